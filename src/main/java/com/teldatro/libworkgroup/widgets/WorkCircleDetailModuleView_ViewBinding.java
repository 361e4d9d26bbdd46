/*
 * Binds the title text and image grid of a WorkCircleDetailModuleView into its fields, and nulls
 * them on unbind.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class WorkCircleDetailModuleView_ViewBinding implements Unbinder {
  private WorkCircleDetailModuleView target;

  @UiThread
  public WorkCircleDetailModuleView_ViewBinding(WorkCircleDetailModuleView target) {
    this(target, target);
  }

  @UiThread
  public WorkCircleDetailModuleView_ViewBinding(WorkCircleDetailModuleView target, View source) {
    this.target = target;

    // The head module binding looks up this same title id optionally, but here it is required and
    // a missing view throws.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_workcircle_detail_title, "field 'textView'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.handover_sub_module_gridview, "field 'mGridView'", WorkCircleGridView.class);
  }

  @Override
  public void unbind() {
    WorkCircleDetailModuleView target = this.target;
    // Reaching this with target null means unbind already ran; the reference is nulled first, so
    // each instance can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mGridView = null;
  }
}
