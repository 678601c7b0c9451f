package com.bralato;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Every handler returns true, which marks the gesture as consumed for the detector.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Distances are start minus end, so a positive dx means the finger moved left.
        int dx = (int)(e1.getRawX() - e2.getRawX());
        int dy = (int)(e1.getRawY() - e2.getRawY());
        Math.abs(dx);
        Math.abs(dy);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Math.abs(distanceX);
        Math.abs(distanceY);
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }
}
