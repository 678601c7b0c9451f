/*
 * Click listener whose onClick does nothing; InteractiveView attaches it only to Button views.
 */
package com.bralato;

import android.view.View;

final class ClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
