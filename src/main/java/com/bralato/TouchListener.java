/*
 * Forwards each touch on a wrapped Button to that wrapper's gesture detector.
 */
package com.bralato;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener  {

    private InteractiveView parent;

    TouchListener(InteractiveView view) {
        parent = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        parent.gestureDetector.onTouchEvent(motionEvent);
        // Returning false leaves the event unconsumed, so click and long-click handling still run.
        return false;
    }
}
