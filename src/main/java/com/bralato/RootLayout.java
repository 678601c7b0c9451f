/*
 * Root wrapper whose view is an AbsoluteLayout, a container that places each child at an absolute
 * x and y position.
 */
package com.bralato;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public final class RootLayout extends ContainerView {
    public RootLayout(Context context) {
        super(context);
    }

    @Override
    public final View getView() {
        return super.getViewGroup();
    }

    @Override
    public final View createView() {
        return new AbsoluteLayout(this.context);
    }

    public final AbsoluteLayout getContainer() {
        // The cast holds because createView always returns an AbsoluteLayout.
        return (AbsoluteLayout) super.getViewGroup();
    }
}
