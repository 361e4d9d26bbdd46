/*
 * Binds the bill-list layout's root LinearLayout, which getRoot returns and which is also stored
 * as clueDrawerLayout, together with six descendant views looked up by id. inflate creates the
 * tree from R.layout.activity_crm_bill_list and passes it to bind. bind builds the binding only
 * when all six ids resolve; otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout clueDrawerLayout;

  @NonNull
  public final CommonTabLayout ctlStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrmBillListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clueDrawerLayout, @NonNull CommonTabLayout ctlStatus,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clueDrawerLayout = clueDrawerLayout;
    this.ctlStatus = ctlStatus;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_bill_list, parent, false);
    // A null parent with attachToParent true throws here. When attachToParent is false, parent
    // only shapes the root's LayoutParams in the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBillListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast requires the layout's top element to be a LinearLayout. No null check is needed,
      // since rootView is the argument itself.
      LinearLayout clueDrawerLayout = (LinearLayout) rootView;

      // Checks run in a fixed order, ctl_status first and tv_title last. If both iv_back and
      // stateview are absent, the break at iv_back leaves id equal to R.id.iv_back, and only that
      // name appears in the exception.
      id = R.id.ctl_status;
      CommonTabLayout ctlStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctlStatus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCrmBillListBinding((LinearLayout) rootView, clueDrawerLayout, ctlStatus,
          ivBack, recyclerview, smartRefreshLayout, stateview, tvTitle);
    }
    // Runs only after a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
