/*
 * Stand-in for SwipeBack's SwipeBackActivity (com.github.liuguangqiang.swipeback), which no
 * registry serves here. Written from the app's callers: a plain AppCompatActivity; the
 * swipe-to-close gesture is not rebuilt.
 */
package com.liuguangqiang.swipeback;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of screens meant to close by a swipe from one edge.
 */
public class SwipeBackActivity extends AppCompatActivity {

    /**
     * Names the edge the closing swipe would start from. No swipe is tracked in this stand-in, so
     * the screen behaves the same whatever the edge.
     */
    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
    }
}
