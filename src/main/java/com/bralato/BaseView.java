/*
 * Base for the view wrappers: it holds a Context, converts dp to pixels, and supplies a hidden
 * placeholder View that subclasses replace, along with the update and setWidth hooks.
 */
package com.bralato;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class BaseView {

    Context context;

    public BaseView(Context context) {
        this.context = context;
    }

    public final int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 15 dp gives
        // 22.5 + 0.5 = 23.0, so 23 px.
        int px = (int) (dp * (displayMetrics.density) + 0.5f);
        return px;
    }

    public View getView() {
        // With a null context the result is null rather than a placeholder.
        View view = null;
        if(context != null) {
            view = new View(context);
            view.setVisibility(View.GONE);
        }
        return view;
    }

    public void update() {}

    public void setWidth(int width) {}
}
