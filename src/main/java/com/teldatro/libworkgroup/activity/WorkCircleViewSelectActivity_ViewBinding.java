/*
 * Assigns seven LinearLayout, TextView and ImageView fields of a WorkCircleViewSelectActivity from
 * its layout, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view, so the activity's content must already be set when it runs. The two-argument form
 * searches any given root. Fields are written straight onto the target, so they cannot be private
 * to the activity.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;

public final class WorkCircleViewSelectActivity_ViewBinding implements Unbinder {
  private WorkCircleViewSelectActivity target;

  @UiThread
  public WorkCircleViewSelectActivity_ViewBinding(WorkCircleViewSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleViewSelectActivity_ViewBinding(WorkCircleViewSelectActivity target,
      View source) {
    this.target = target;

    // Each call finds the view by ID under source and casts it to the stated class. The quoted
    // field description is used in the error message when the view cannot be bound.
    target.mPublic = Utils.findRequiredViewAsType(source, R.id.handover_view_public, "field 'mPublic'", LinearLayout.class);
    target.mSecret = Utils.findRequiredViewAsType(source, R.id.handover_view_secret, "field 'mSecret'", LinearLayout.class);
    target.mPart = Utils.findRequiredViewAsType(source, R.id.handover_view_part, "field 'mPart'", LinearLayout.class);
    target.mPartText = Utils.findRequiredViewAsType(source, R.id.handover_view_part_text, "field 'mPartText'", TextView.class);
    target.mIconPublic = Utils.findRequiredViewAsType(source, R.id.handover_view_icon_public, "field 'mIconPublic'", ImageView.class);
    target.mIconSecret = Utils.findRequiredViewAsType(source, R.id.handover_view_icon_secret, "field 'mIconSecret'", ImageView.class);
    target.mIconPart = Utils.findRequiredViewAsType(source, R.id.handover_view_icon_part, "field 'mIconPart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCircleViewSelectActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails at this check
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublic = null;
    target.mSecret = null;
    target.mPart = null;
    target.mPartText = null;
    target.mIconPublic = null;
    target.mIconSecret = null;
    target.mIconPart = null;
  }
}
