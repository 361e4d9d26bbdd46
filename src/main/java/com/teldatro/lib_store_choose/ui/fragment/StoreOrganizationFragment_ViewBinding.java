/*
 * Binds a StoreOrganizationFragment to six views found under the view it is given, including a
 * SmartRefreshLayout and two RecyclerViews. The constructor writes them into the fragment's fields
 * and unbind() nulls them. All lookups are required, so the layout must contain every id with a
 * matching type, and unbind() may be called once.
 */
package com.teldatro.lib_store_choose.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreOrganizationFragment_ViewBinding implements Unbinder {
  private StoreOrganizationFragment target;

  /**
   * Source is the fragment's root view; it must already be inflated, since lookups run
   * immediately.
   */
  public StoreOrganizationFragment_ViewBinding(StoreOrganizationFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view cannot
    // be cast to the given class.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.contact_org_stateview, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_org_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrgTitle = Utils.findRequiredViewAsType(source, R.id.contact_org_title, "field 'mOrgTitle'", AppCompatTextView.class);
    // The refresh container comes from the SmartRefreshLayout library, so the layout must use that
    // class or a subclass at this id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewName = Utils.findRequiredViewAsType(source, R.id.recycler_view_name, "field 'recyclerViewName'", RecyclerView.class);
    target.tvWaterMark = Utils.findRequiredViewAsType(source, R.id.tv_water_mark, "field 'tvWaterMark'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreOrganizationFragment target = this.target;
    // Clearing the target first turns a second unbind() into an exception rather than a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object itself lives on.
    target.mStateView = null;
    target.mRecyclerView = null;
    target.mOrgTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerViewName = null;
    target.tvWaterMark = null;
  }
}
