/*
 * Application class that adds nothing to AppBase.
 */
package com.bralato;

public class MyApplication extends AppBase {
}
