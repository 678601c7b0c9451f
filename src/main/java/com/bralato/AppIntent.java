/*
 * An Intent subclass that adds no behaviour; both constructors pass straight to Intent.
 */
package com.bralato;

import android.content.Intent;

public final class AppIntent extends Intent {
    public AppIntent() {
        super();
    }

    public AppIntent(Intent intent) {
        super(intent);
    }
}
