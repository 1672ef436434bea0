/*
 * Connects the eight views that Event_splash_screen declares with @Bind to its fields, and
 * disconnects them again. bind looks up each view in source by its resource id and assigns it,
 * cast to the field's type, to the matching field. unbind sets the same eight fields back to null.
 */
package com.Bridato;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavel.R;

public class Event_splash_screen$$ViewBinder<T extends com.Bridato.Event_splash_screen> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here, and the quoted
   * field name travels with the lookup so the failure can name the field. The single view variable
   * is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_groomname, "field 'GroomName'");
    target.GroomName = finder.castView(view, R.id.txt_groomname, "field 'GroomName'");
    view = finder.findRequiredView(source, R.id.txt_bridename, "field 'BrideName'");
    target.BrideName = finder.castView(view, R.id.txt_bridename, "field 'BrideName'");
    view = finder.findRequiredView(source, R.id.txt_groom_parent, "field 'GroomParent'");
    target.GroomParent = finder.castView(view, R.id.txt_groom_parent, "field 'GroomParent'");
    view = finder.findRequiredView(source, R.id.txt_bride_parent, "field 'BrideParent'");
    target.BrideParent = finder.castView(view, R.id.txt_bride_parent, "field 'BrideParent'");
    view = finder.findRequiredView(source, R.id.rel_event_splashscreen, "field 'relativeLayout_background'");
    target.relativeLayout_background = finder.castView(view, R.id.rel_event_splashscreen, "field 'relativeLayout_background'");
    view = finder.findRequiredView(source, R.id.god1, "field 'txtgod1'");
    target.txtgod1 = finder.castView(view, R.id.god1, "field 'txtgod1'");
    view = finder.findRequiredView(source, R.id.god2, "field 'txtgod2'");
    target.txtgod2 = finder.castView(view, R.id.god2, "field 'txtgod2'");
    view = finder.findRequiredView(source, R.id.god3, "field 'txtgod3'");
    target.txtgod3 = finder.castView(view, R.id.god3, "field 'txtgod3'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.GroomName = null;
    target.BrideName = null;
    target.GroomParent = null;
    target.BrideParent = null;
    target.relativeLayout_background = null;
    target.txtgod1 = null;
    target.txtgod2 = null;
    target.txtgod3 = null;
  }
}
