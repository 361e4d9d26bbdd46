/*
 * Connects the activity's tab layout and pager fields to their views in the window's view tree,
 * and unbind sets both references to null.
 */
package com.teldatro.libtask.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libtask.R;
import com.teldatro.widget.NoScrollViewPager;

public final class TaskReadRecordActivity_ViewBinding implements Unbinder {
  private TaskReadRecordActivity target;

  public TaskReadRecordActivity_ViewBinding(TaskReadRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskReadRecordActivity_ViewBinding(TaskReadRecordActivity target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_read_status, "field 'commonTabLayout'", CommonTabLayout.class);
    // The pager field is typed as the project's NoScrollViewPager, so the view at this id must be
    // that class or a subclass, or the type-checked lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_user_list, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TaskReadRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.viewPager = null;
  }
}
