/*
 * Declares an Application subclass that adds no behavior of its own.
 */
package com.bralato;

import android.app.Application;

public class AppBase extends Application {
}
