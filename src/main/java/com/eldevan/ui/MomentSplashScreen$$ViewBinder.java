/*
 * Wires the splash screen's background layout: bind looks up the view with id rel_moment_splash in
 * the source, failing if it is absent, and casts it into the target field, while unbind clears
 * that field.
 */
package com.eldevan.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.peldavel.R;

public class MomentSplashScreen$$ViewBinder<T extends MomentSplashScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_moment_splash, "field 'relativeLayoutBackground'");
    target.relativeLayoutBackground = finder.castView(view, R.id.rel_moment_splash, "field 'relativeLayoutBackground'");
  }

  @Override public void unbind(T target) {
    target.relativeLayoutBackground = null;
  }
}
