package com.bralato;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture callbacks that accept double taps, flings, scrolls and confirmed single taps without
 * acting on them; returning true marks each one as handled. TouchListener feeds it the raw touch
 * events.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }
}
