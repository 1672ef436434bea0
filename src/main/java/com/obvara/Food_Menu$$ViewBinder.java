/*
 * Wires a Food_Menu screen's views for ButterKnife. bind looks up the border layout and title text
 * by id, casts them and stores them in the target's fields, failing if either is absent. It
 * attaches debounced click handlers to the back and home buttons only when the layout has them.
 * unbind clears the two fields so the screen's views are not held after it goes away.
 */
package com.obvara;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class Food_Menu$$ViewBinder<T extends com.obvara.Food_Menu> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.food_border, "field 'lnr_foodmenu_border'");
        target.lnr_foodmenu_border = finder.<LinearLayout>castView(view, R.id.food_border, "field 'lnr_foodmenu_border'");
        view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
        target.tvActivityTitle = finder.<TextView>castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
        // An optional lookup: a layout without btn_back gets no handler instead of an error.
        view = finder.findOptionalView(source, R.id.btn_back, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onBackPressed();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.btn_home, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.homeBtnClick();
                }
            });
        }
    }

    @Override public void unbind(T target) {
        target.lnr_foodmenu_border = null;
        target.tvActivityTitle = null;
    }
}
