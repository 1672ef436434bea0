package com.Cytalor.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that notes whether the last gesture on a view was a horizontal swipe. It never
 * consumes the touch, so the view still gets its clicks and scrolling.
 */
public class SwipeDetector implements View.OnTouchListener {
    private static final int MIN_DISTANCE = 100;
    private float downX;
    private boolean swipeDetected;

    public boolean swipeDetected() {
        return swipeDetected;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                swipeDetected = false;
                break;
            case MotionEvent.ACTION_UP:
                swipeDetected = Math.abs(event.getX() - downX) > MIN_DISTANCE;
                break;
        }
        return false;
    }
}
