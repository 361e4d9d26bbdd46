/*
 * Attaches WorkCircleDateSortView's sort-time text and selection image fields to their child
 * views, and releases them through ButterKnife's Unbinder. Binding happens in the constructor, and
 * unbind may be called once.
 */
package com.teldatro.widget.workcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class WorkCircleDateSortView_ViewBinding implements Unbinder {
  private WorkCircleDateSortView target;

  /**
   * Passes the view as its own lookup root, so the date_sort ids must lie inside it.
   */
  public WorkCircleDateSortView_ViewBinding(WorkCircleDateSortView target) {
    this(target, target);
  }

  public WorkCircleDateSortView_ViewBinding(WorkCircleDateSortView target, View source) {
    this.target = target;

    // Throws when a required id is absent or its view does not match the requested class.
    target.mSortTime = Utils.findRequiredViewAsType(source, R.id.date_sort_time, "field 'mSortTime'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.date_sort_select, "field 'mSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkCircleDateSortView target = this.target;
    // Guards against a repeated unbind, which throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortTime = null;
    target.mSelect = null;
  }
}
