/*
 * Binds the title TextView of a WorkCircleDetailHeadModuleView by finding it under a source view,
 * and clears that reference again on unbind.
 */
package com.dallalix.teldatro.widgets.WorkCircle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class WorkCircleDetailHeadModuleView_ViewBinding implements Unbinder {
  private WorkCircleDetailHeadModuleView target;

  @UiThread
  public WorkCircleDetailHeadModuleView_ViewBinding(WorkCircleDetailHeadModuleView target) {
    // With one argument, the target itself is the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public WorkCircleDetailHeadModuleView_ViewBinding(WorkCircleDetailHeadModuleView target,
      View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView, so a layout without it fails at bind time.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_workcircle_detail_title, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCircleDetailHeadModuleView target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
