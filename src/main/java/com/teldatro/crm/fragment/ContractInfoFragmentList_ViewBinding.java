/*
 * Binds a parent LinearLayout and four RecyclerViews of a contract screen into fields of
 * ContractInfoFragmentList, and clears them again on unbind. There is no window to fall back on,
 * so the fragment's inflated view must be passed as source.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class ContractInfoFragmentList_ViewBinding implements Unbinder {
  private ContractInfoFragmentList target;

  @UiThread
  public ContractInfoFragmentList_ViewBinding(ContractInfoFragmentList target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing or mistyped view throws and leaves the later
    // fields unassigned.
    target.fatherLayout = Utils.findRequiredViewAsType(source, R.id.contract_father, "field 'fatherLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contract_info_list, "field 'recyclerView'", RecyclerView.class);
    target.mDetailList = Utils.findRequiredViewAsType(source, R.id.contract_detail_list, "field 'mDetailList'", RecyclerView.class);
    target.mOtherList = Utils.findRequiredViewAsType(source, R.id.contract_other_list, "field 'mOtherList'", RecyclerView.class);
    target.mAttachmentList = Utils.findRequiredViewAsType(source, R.id.contract_attachment_list, "field 'mAttachmentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractInfoFragmentList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with the exception above instead of
    // quietly succeeding.
    this.target = null;

    target.fatherLayout = null;
    target.recyclerView = null;
    target.mDetailList = null;
    target.mOtherList = null;
    target.mAttachmentList = null;
  }
}
