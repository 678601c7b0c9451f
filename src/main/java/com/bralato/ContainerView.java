/*
 * Wrapper for views that hold other wrappers, kept in items, and whose view is always handed out
 * as a ViewGroup.
 */
package com.bralato;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ContainerView extends InteractiveView {

    public List<InteractiveView> items = new ArrayList<>();

    public ContainerView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return getViewGroup();
    }

    public ViewGroup getViewGroup() {
        // Returns the view held by InteractiveView; the cast throws ClassCastException if that
        // view is not a ViewGroup.
        return (ViewGroup) super.getView();
    }
}
