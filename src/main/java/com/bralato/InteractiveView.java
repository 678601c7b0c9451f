/*
 * Wraps an Android View made by a subclass's createView, tags the View with its wrapper, and for
 * Button views hooks listeners that pass touches to a gesture detector. Width and height share one
 * LayoutParams object that setWidth and update create on first use and reapply each time.
 */
package com.bralato;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class InteractiveView extends BaseView {

    /**
     * Subclasses must return a non-null View from createView, because the constructor dereferences
     * it straight away.
     */
    public View view;
    public ViewGroup.LayoutParams layoutParams;
    GestureDetector gestureDetector;

    public InteractiveView(Context context) {
        super(context);

        // createView runs from this constructor before any subclass fields are initialised, so
        // overrides may rely only on context, which BaseView has already set.
        View createdView = createView();
        if(createdView != null)
        {
            view = createdView;
        }

        // The tag lets code that holds only the View get back to this wrapper through getTag.
        view.setTag(this);

        gestureDetector = new GestureDetector(new GestureListener());
        // Listeners are attached only for Button views; any other view gets none.
        if(view instanceof Button)
        {
            view.setOnClickListener(new ClickListener());
            view.setOnLongClickListener(new LongClickListener());
            view.setOnTouchListener(new TouchListener(this));
            view.setOnFocusChangeListener(new FocusListener());
        }
    }

    public View createView() {
        return null;
    }

    @Override
    public View getView()
    {
        return view;
    }

    @Override
    public final void update()
    {
        if(layoutParams == null)
        {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: update always makes the height match the
            // parent, and new params start with wrap-content width.
            layoutParams = new ViewGroup.LayoutParams(-2, -1);
        }
        else
        {
            layoutParams.height = -1;
        }

        view.setLayoutParams(layoutParams);
    }

    @Override
    public final void setWidth(int width)
    {
        // Width -1 means MATCH_PARENT and -2 means WRAP_CONTENT; any other value is taken as dp,
        // so 100 at density 2.0 gives 200 px. New params start with wrap-content height, which
        // update later changes.
        if(width == -1)
        {
            if(layoutParams == null)
            {
                layoutParams = new ViewGroup.LayoutParams(-1, -2);
            }
            else
            {
                layoutParams.width = -1;
            }
        }
        else
        {
            if(width == -2)
            {
                if(layoutParams == null)
                {
                    layoutParams = new ViewGroup.LayoutParams(-2, -2);
                }
                else
                {
                    layoutParams.width = -2;
                }
            }
            else
            {
                if(layoutParams == null)
                {
                    layoutParams = new ViewGroup.LayoutParams(dpToPx(width), -2);
                }
                else
                {
                    layoutParams.width = dpToPx(width);
                }
            }
        }

        view.setLayoutParams(layoutParams);
    }
}
