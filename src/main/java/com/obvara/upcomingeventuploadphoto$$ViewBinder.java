/*
 * ButterKnife binder for the upload-photo activity: it stores the required title TextView into
 * tvActivityTitle and, if the layout has them, wires the back and home buttons with debounced
 * clicks to onBackPressed and homeBtnClick. unbind clears only the title reference.
 */
package com.obvara;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class upcomingeventuploadphoto$$ViewBinder<T extends com.obvara.upcomingeventuploadphoto> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the layout lacks tvActivityTitle.
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    // A null description marks the view as optional, so a layout without this button simply skips
    // the listener.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onBackPressed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.homeBtnClick();
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
    target.tvActivityTitle = null;
  }
}
