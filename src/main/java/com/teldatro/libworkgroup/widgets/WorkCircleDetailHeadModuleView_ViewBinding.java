/*
 * Binds the single title text view of a WorkCircleDetailHeadModuleView and clears it on unbind.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;

public final class WorkCircleDetailHeadModuleView_ViewBinding implements Unbinder {
  private WorkCircleDetailHeadModuleView target;

  @UiThread
  public WorkCircleDetailHeadModuleView_ViewBinding(WorkCircleDetailHeadModuleView target) {
    // Searches children of the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public WorkCircleDetailHeadModuleView_ViewBinding(WorkCircleDetailHeadModuleView target,
      View source) {
    this.target = target;

    // Optional lookup: a layout without this id leaves textView null rather than throwing, though
    // a view of the wrong class still raises an exception.
    target.textView = Utils.findOptionalViewAsType(source, R.id.tv_workcircle_detail_title, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCircleDetailHeadModuleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
