package com.Cytalor.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener set on the event list for swipes. Nothing reads a swipe yet, and it never
 * consumes the touch, so the list still gets its clicks and scrolling.
 */
public class SwipeDetector implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
