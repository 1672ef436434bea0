/*
 * Connects an EventsDashboard to its layout for ButterKnife. bind looks up the title view and the
 * pager, and attaches debounced click listeners to the back and home buttons when the layout has
 * them. unbind clears the two view fields again.
 */
package com.obvara;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class EventsDashboard$$ViewBinder<T extends com.obvara.EventsDashboard> implements ButterKnife.ViewBinder<T> {
    /**
     * Required views make findRequiredView throw if they are absent. The two buttons are optional,
     * so a layout without them binds without error and simply gets no listener.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
        target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
        view = finder.findRequiredView(source, R.id.event_pager, "field '_pager'");
        target._pager = finder.castView(view, R.id.event_pager, "field '_pager'");
        view = finder.findOptionalView(source, R.id.btn_back, null);
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        target.onBackPressed();
                    }
                });
        }
        view = finder.findOptionalView(source, R.id.btn_home, null);
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        target.homeBtnClick();
                    }
                });
        }
    }

    /**
     * Only the two field references are cleared; the click listeners attached in bind stay on
     * their views.
     */
    @Override public void unbind(T target) {
        target.tvActivityTitle = null;
        target._pager = null;
    }
}
