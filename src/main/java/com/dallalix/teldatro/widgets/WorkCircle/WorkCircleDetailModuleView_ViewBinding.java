/*
 * Binds textView and mGridView of a WorkCircleDetailModuleView from the view tree under source,
 * and clears both references on unbind, so the view's fields are usable only between binding and
 * unbind.
 */
package com.dallalix.teldatro.widgets.WorkCircle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.WorkCircleGridView;

public class WorkCircleDetailModuleView_ViewBinding implements Unbinder {
  private WorkCircleDetailModuleView target;

  @UiThread
  public WorkCircleDetailModuleView_ViewBinding(WorkCircleDetailModuleView target) {
    this(target, target);
  }

  @UiThread
  public WorkCircleDetailModuleView_ViewBinding(WorkCircleDetailModuleView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_workcircle_detail_title, "field 'textView'", TextView.class);
    // Throws if the grid id is missing or its view is not a WorkCircleGridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.handover_sub_module_gridview, "field 'mGridView'", WorkCircleGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCircleDetailModuleView target = this.target;
    // Calling unbind twice is rejected, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mGridView = null;
  }
}
