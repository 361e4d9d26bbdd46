/*
 * Binds two header layouts and their two title text views inside a WorkCircleModuleHeader, all
 * four as required lookups, and nulls them on unbind.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;

public final class WorkCircleModuleHeader_ViewBinding implements Unbinder {
  private WorkCircleModuleHeader target;

  @UiThread
  public WorkCircleModuleHeader_ViewBinding(WorkCircleModuleHeader target) {
    // Passing the view as both target and source binds children of the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public WorkCircleModuleHeader_ViewBinding(WorkCircleModuleHeader target, View source) {
    this.target = target;

    // Both header layouts and both titles must exist in the same inflated layout; if any one of
    // the four is missing, construction throws.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.handover_subitem_title, "field 'mTitle'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.handover_create_subitem_header, "field 'mHeader'", LinearLayout.class);
    target.mHeaderRead = Utils.findRequiredViewAsType(source, R.id.handover_detail_subitem_header, "field 'mHeaderRead'", LinearLayout.class);
    target.mTitleRead = Utils.findRequiredViewAsType(source, R.id.handover_detail_subitem_title, "field 'mTitleRead'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCircleModuleHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared on its own, so this order carries no dependency.
    target.mTitle = null;
    target.mHeader = null;
    target.mHeaderRead = null;
    target.mTitleRead = null;
  }
}
