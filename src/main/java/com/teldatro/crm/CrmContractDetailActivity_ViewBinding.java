/*
 * Binds fifteen view fields of a CrmContractDetailActivity and routes clicks on three buttons,
 * agree, refuse and add-sign, to the single onViewClick method. Those three buttons are not stored
 * on the activity; the binding keeps its own references to them only so unbind can remove their
 * listeners. Every lookup is required, so a layout missing any of these ids fails in the
 * constructor. After unbind the activity's fields are null and the three listeners are detached.
 */
package com.teldatro.crm;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.framework.xpager.XViewPager;
import com.teldatro.framework.xpager.indicator.FixedIndicatorView;

public class CrmContractDetailActivity_ViewBinding implements Unbinder {
  private CrmContractDetailActivity target;

  /**
   * One of three button references held here rather than on the activity, used only to detach
   * listeners in unbind.
   */
  private View agreeView;

  private View refuseView;

  private View addSignView;

  @UiThread
  public CrmContractDetailActivity_ViewBinding(CrmContractDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and the first missing or mistyped id throws, leaving the fields above it
   * assigned and the rest untouched.
   */
  @UiThread
  public CrmContractDetailActivity_ViewBinding(final CrmContractDetailActivity target, View source) {
    this.target = target;

    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.contract_type, "field 'tvContractType'", TextView.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.contract_item_indicator, "field 'mIndicatorView'", FixedIndicatorView.class);
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.contract_item_pager, "field 'mXViewPager'", XViewPager.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLl'", LinearLayout.class);
    target.approveLl = Utils.findRequiredViewAsType(source, R.id.ll_approve_layout, "field 'approveLl'", LinearLayout.class);
    target.commonLl = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'commonLl'", LinearLayout.class);
    target.contractStatusBtn = Utils.findRequiredViewAsType(source, R.id.btn_contract_status, "field 'contractStatusBtn'", Button.class);
    target.contractDownloadBtn = Utils.findRequiredViewAsType(source, R.id.btn_contract_download, "field 'contractDownloadBtn'", Button.class);
    target.contractModifyBtn = Utils.findRequiredViewAsType(source, R.id.btn_contract_modify, "field 'contractModifyBtn'", Button.class);
    target.approveRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_crm_approve_info, "field 'approveRecyclerView'", RecyclerView.class);
    target.approveHeadRl = Utils.findRequiredViewAsType(source, R.id.rl_crm_approve_head, "field 'approveHeadRl'", RelativeLayout.class);
    target.approveRootLl = Utils.findRequiredViewAsType(source, R.id.ll_crm_approve_root, "field 'approveRootLl'", LinearLayout.class);
    target.contractPreviewTv = Utils.findRequiredViewAsType(source, R.id.tv_contract_preview, "field 'contractPreviewTv'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameTv'", TextView.class);
    // The message names only the method because this button has no activity field; the View is
    // kept solely for its listener.
    View view = Utils.findRequiredView(source, R.id.btn_contract_agree, "method 'onViewClick'");
    agreeView = view;
    // All three listeners call the same onViewClick with the clicked view p0, which is the only
    // thing that tells agree, refuse and add-sign apart for that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The local variable is reused for the next button; the agree button stays reachable only
    // through agreeView.
    view = Utils.findRequiredView(source, R.id.btn_contract_refuse, "method 'onViewClick'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contract_addsign, "method 'onViewClick'");
    addSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmContractDetailActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractName = null;
    target.tvContractType = null;
    target.mIndicatorView = null;
    target.mXViewPager = null;
    target.bottomLl = null;
    target.approveLl = null;
    target.commonLl = null;
    target.contractStatusBtn = null;
    target.contractDownloadBtn = null;
    target.contractModifyBtn = null;
    target.approveRecyclerView = null;
    target.approveHeadRl = null;
    target.approveRootLl = null;
    target.contractPreviewTv = null;
    target.customerNameTv = null;

    // These three fields are non-null here, because the constructor either set all of them or
    // threw before the binding existed.
    agreeView.setOnClickListener(null);
    agreeView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    addSignView.setOnClickListener(null);
    addSignView = null;
  }
}
