/*
 * Stand-in for SwipeBack's SwipeBackLayout (com.github.liuguangqiang.swipeback), which no registry
 * serves here. Written from the app's callers: only the DragEdge values they pass to
 * SwipeBackActivity.setDragEdge.
 */
package com.liuguangqiang.swipeback;

/**
 * Holds the swipe options the callers name. There is no swipe layout in this stand-in.
 */
public final class SwipeBackLayout {

    private SwipeBackLayout() {
    }

    /** The edge a closing swipe starts from. */
    public enum DragEdge {
        TOP
    }
}
