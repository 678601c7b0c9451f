/*
 * Focus listener that ignores every focus change; it is attached only to Button views.
 */
package com.bralato;

import android.view.View;

final class FocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
