package com.bralato;

import android.view.View;

/**
 * Long-click listener that consumes every long press without acting, so no click follows it.
 */
final class LongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
