/*
 * Connects a fragment's list, filter drawer and animation views from an inflated view tree to the
 * fragment's fields, and nulls all of them on unbind. The only constructor takes the source view
 * explicitly, since a fragment has no window of its own, so the caller passes its inflated root.
 * Every lookup is required, so the layout must hold all twenty-nine ids with the stated view
 * classes, or construction throws before the remaining fields are set. Unbind clears the same
 * twenty-nine fields and may be called only once.
 */
package com.teldatro.libworkgroup.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.GridSelectLayout;
import com.teldatro.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WorkGroupMainFragment_ViewBinding implements Unbinder {
  private WorkGroupMainFragment target;

  /**
   * Fields are assigned top to bottom, so a failed lookup leaves the earlier fields set and the
   * later ones untouched, because the exception stops the constructor.
   */
  @UiThread
  public WorkGroupMainFragment_ViewBinding(WorkGroupMainFragment target, View source) {
    this.target = target;

    target.mListStateview = Utils.findRequiredViewAsType(source, R.id.handover_list_stateview, "field 'mListStateview'", StateView.class);
    target.mSortLayout = Utils.findRequiredViewAsType(source, R.id.handover_sort_layout, "field 'mSortLayout'", RelativeLayout.class);
    target.mAtMeCheckBox = Utils.findRequiredViewAsType(source, R.id.handover_at_me_checkbox, "field 'mAtMeCheckBox'", CheckBox.class);
    target.mNotificationIcon = Utils.findRequiredViewAsType(source, R.id.handover_atme_notification, "field 'mNotificationIcon'", CircleTextView.class);
    target.mAtMeLayout = Utils.findRequiredViewAsType(source, R.id.handover_atme_layout, "field 'mAtMeLayout'", RelativeLayout.class);
    target.mIsMeCheckBox = Utils.findRequiredViewAsType(source, R.id.handover_is_me_checkbox, "field 'mIsMeCheckBox'", CheckBox.class);
    target.mIsMeLayout = Utils.findRequiredViewAsType(source, R.id.handover_is_me_layout, "field 'mIsMeLayout'", RelativeLayout.class);
    // The class check here requires this root id to be a DrawerLayout in the layout, whatever its
    // field name suggests.
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'llRootView'", DrawerLayout.class);
    // The recycler view and the refresh layout are both required, so a layout variant without the
    // refresh layout cannot use this binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.handover_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.new_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // From here to mSubmit the ids share the handover_sort prefix: the grid selector, the drawer,
    // the creator, department and module rows with their value labels, and the reset and submit
    // views.
    target.mGridSelectLayout = Utils.findRequiredViewAsType(source, R.id.handover_sort_select_layout, "field 'mGridSelectLayout'", GridSelectLayout.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.handover_sort_drawer_layout, "field 'mDrawer'", LinearLayout.class);
    target.mCreatorLayout = Utils.findRequiredViewAsType(source, R.id.handover_sort_creator_layout, "field 'mCreatorLayout'", LinearLayout.class);
    target.mCreator = Utils.findRequiredViewAsType(source, R.id.handover_sort_selected_creator, "field 'mCreator'", TextView.class);
    target.mDepartmentLayout = Utils.findRequiredViewAsType(source, R.id.handover_sort_department_layout, "field 'mDepartmentLayout'", LinearLayout.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.handover_sort_selected_department, "field 'mDepartment'", TextView.class);
    target.moduleLayoutBtn = Utils.findRequiredViewAsType(source, R.id.handover_sort_moudule_layout, "field 'moduleLayoutBtn'", LinearLayout.class);
    target.moduleTv = Utils.findRequiredViewAsType(source, R.id.handover_sort_selected_module, "field 'moduleTv'", TextView.class);
    target.mReset = Utils.findRequiredViewAsType(source, R.id.handover_sort_reset, "field 'mReset'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.handover_sort_submit, "field 'mSubmit'", TextView.class);
    // tvRefreshNum uses the workcircle_item_num id rather than a handover one, so that view must
    // also be present in this fragment's layout.
    target.tvRefreshNum = Utils.findRequiredViewAsType(source, R.id.workcircle_item_num, "field 'tvRefreshNum'", TextView.class);
    // The start and end times each bind a row as a LinearLayout and its label as a TextView, and
    // the row and label ids differ only by their ll_ and tv_ prefixes.
    target.startTimeBtn = Utils.findRequiredViewAsType(source, R.id.ll_handover_sort_select_time_start, "field 'startTimeBtn'", LinearLayout.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_handover_sort_select_time_start, "field 'startTimeTv'", TextView.class);
    target.endTimeBtn = Utils.findRequiredViewAsType(source, R.id.ll_handover_sort_select_time_end, "field 'endTimeBtn'", LinearLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_handover_sort_select_time_end, "field 'endTimeTv'", TextView.class);
    target.sortTextview = Utils.findRequiredViewAsType(source, R.id.handover_text_sort, "field 'sortTextview'", TextView.class);
    target.reportFormRl = Utils.findRequiredViewAsType(source, R.id.rl_handover_report_form, "field 'reportFormRl'", RelativeLayout.class);
    target.llLav = Utils.findRequiredViewAsType(source, R.id.ll_lav, "field 'llLav'", LinearLayout.class);
    // The animation view must be a LottieAnimationView, and its container llLav is bound
    // separately on the line above.
    target.lavGood = Utils.findRequiredViewAsType(source, R.id.lav_good, "field 'lavGood'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the member is cleared, so the field resets below
    // still reach the fragment after this binding has let it go.
    WorkGroupMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the fragment keeps nothing from the old view tree, and
    // this list must match the fields the constructor sets.
    target.mListStateview = null;
    target.mSortLayout = null;
    target.mAtMeCheckBox = null;
    target.mNotificationIcon = null;
    target.mAtMeLayout = null;
    target.mIsMeCheckBox = null;
    target.mIsMeLayout = null;
    target.llRootView = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mGridSelectLayout = null;
    target.mDrawer = null;
    target.mCreatorLayout = null;
    target.mCreator = null;
    target.mDepartmentLayout = null;
    target.mDepartment = null;
    target.moduleLayoutBtn = null;
    target.moduleTv = null;
    target.mReset = null;
    target.mSubmit = null;
    target.tvRefreshNum = null;
    target.startTimeBtn = null;
    target.startTimeTv = null;
    target.endTimeBtn = null;
    target.endTimeTv = null;
    target.sortTextview = null;
    target.reportFormRl = null;
    target.llLav = null;
    target.lavGood = null;
  }
}
