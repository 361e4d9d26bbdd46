/*
 * Fills the work group main activity's tab bar, non-scrolling view pager, search text and
 * search-clear icon from a view tree, and nulls them again on unbind. The decor-view constructor
 * needs the content view set first, or the required lookups fail. After unbind the stored target
 * is null, so a second unbind throws instead of clearing twice.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.NoScrollViewPager;

public final class WorkGroupMainActivity_ViewBinding implements Unbinder {
  private WorkGroupMainActivity target;

  @UiThread
  public WorkGroupMainActivity_ViewBinding(WorkGroupMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkGroupMainActivity_ViewBinding(WorkGroupMainActivity target, View source) {
    this.target = target;

    // Each of these four ids must exist in the layout with a matching view class, or construction
    // throws with the field's name.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_workgroup_tab, "field 'commonTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_workgroup_content, "field 'viewPager'", NoScrollViewPager.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.tv_handover_search, "field 'searchTv'", TextView.class);
    target.searchClearIv = Utils.findRequiredViewAsType(source, R.id.iv_handover_search_clear, "field 'searchClearIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkGroupMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.viewPager = null;
    target.searchTv = null;
    target.searchClearIv = null;
  }
}
