/*
 * Connects SinglePhoto's relativeLayout_background field to the rel_single_photo view in bind and
 * clears it in unbind. The lookup is required, so binding fails if the layout lacks that id.
 */
package com.obvara;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.peldavel.R;

public class SinglePhoto$$ViewBinder<T extends com.obvara.SinglePhoto> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_single_photo, "field 'relativeLayout_background'");
    target.relativeLayout_background = finder.castView(view, R.id.rel_single_photo, "field 'relativeLayout_background'");
  }

  @Override public void unbind(T target) {
    target.relativeLayout_background = null;
  }
}
