/*
 * Binds the view_my_waiting_new layout: a LinearLayout root and five TextViews. bind looks up each
 * TextView by id in order and builds the binding once all five exist; otherwise it throws, naming
 * the missing id. inflate is the entry that creates the layout first and delegates to bind, and
 * getRoot returns the root to display.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

/**
 * 【自动生成】
 * 我的待办（新版）控件 ViewBinding
 * 展示我的待办分类统计，如审批、巡店、店务、培训和其他待办项
 */
public final class ViewMyWaitingNewBinding implements ViewBinding {
  /**
   * Same object as llDeviceinfoRoot; both come from the cast root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 根布局
   */
  @NonNull
  public final LinearLayout llDeviceinfoRoot;

  /**
   * 审批数量TextView
   */
  @NonNull
  public final TextView tvApprove;

  /**
   * 巡店数量TextView
   */
  @NonNull
  public final TextView tvCruise;

  /**
   * 其他数量TextView
   */
  @NonNull
  public final TextView tvOther;

  /**
   * 店务数量TextView
   */
  @NonNull
  public final TextView tvShopAffairs;

  /**
   * 培训数量TextView
   */
  @NonNull
  public final TextView tvTraining;

  /**
   * All five text parameters share the TextView type, so the compiler cannot catch a swapped
   * argument; the call in bind must keep this order.
   */
  private ViewMyWaitingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeviceinfoRoot, @NonNull TextView tvApprove,
      @NonNull TextView tvCruise, @NonNull TextView tvOther, @NonNull TextView tvShopAffairs,
      @NonNull TextView tvTraining) {
    this.rootView = rootView;
    this.llDeviceinfoRoot = llDeviceinfoRoot;
    this.tvApprove = tvApprove;
    this.tvCruise = tvCruise;
    this.tvOther = tvOther;
    this.tvShopAffairs = tvShopAffairs;
    this.tvTraining = tvTraining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyWaitingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyWaitingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, is returned. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_my_waiting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyWaitingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A miss breaks to the throw below with id set to the failed lookup. For example, if tv_cruise
    // is absent, tvApprove was already found and the message names tv_cruise.
    missingId: {
      LinearLayout llDeviceinfoRoot = (LinearLayout) rootView;

      id = R.id.tv_approve;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_cruise;
      TextView tvCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvCruise == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_shop_affairs;
      TextView tvShopAffairs = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAffairs == null) {
        break missingId;
      }

      id = R.id.tv_training;
      TextView tvTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvTraining == null) {
        break missingId;
      }

      return new ViewMyWaitingNewBinding((LinearLayout) rootView, llDeviceinfoRoot, tvApprove,
          tvCruise, tvOther, tvShopAffairs, tvTraining);
    }
    // The numeric id is resolved to its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
