/*
 * Binds the fragment_train_activity_center_share layout, whose LinearLayout root contains two
 * image views, a RelativeLayout, a RecyclerView and two text views. Both inflate overloads end in
 * bind. bind finds the six required children by ID in a fixed order and returns a holder with
 * final fields. The RecyclerView is only looked up, never set up, so the caller must give it a
 * layout manager and an adapter before it shows anything.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;

public final class FragmentTrainActivityCenterShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires this root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTrainInfo;

  @NonNull
  public final ImageView ivTrainInfoCover;

  @NonNull
  public final RelativeLayout rlHeaderInfo;

  /**
   * Found by ID only; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvShareList;

  @NonNull
  public final TextView tvShareTag;

  @NonNull
  public final TextView tvTrainInfoName;

  private FragmentTrainActivityCenterShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseTrainInfo, @NonNull ImageView ivTrainInfoCover,
      @NonNull RelativeLayout rlHeaderInfo, @NonNull RecyclerView rvShareList,
      @NonNull TextView tvShareTag, @NonNull TextView tvTrainInfoName) {
    this.rootView = rootView;
    this.ivCloseTrainInfo = ivCloseTrainInfo;
    this.ivTrainInfoCover = ivTrainInfoCover;
    this.rlHeaderInfo = rlHeaderInfo;
    this.rvShareList = rvShareList;
    this.tvShareTag = tvShareTag;
    this.tvTrainInfoName = tvTrainInfoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainActivityCenterShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree stays detached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainActivityCenterShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the inflater from attaching and
    // from returning the parent. The manual addView below runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_activity_center_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainActivityCenterShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report after the block.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it identifies the child that was not
      // found.
      id = R.id.iv_close_train_info;
      ImageView ivCloseTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTrainInfo == null) {
        break missingId;
      }

      id = R.id.iv_train_info_cover;
      ImageView ivTrainInfoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainInfoCover == null) {
        break missingId;
      }

      id = R.id.rl_header_info;
      RelativeLayout rlHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderInfo == null) {
        break missingId;
      }

      id = R.id.rv_share_list;
      RecyclerView rvShareList = ViewBindings.findChildViewById(rootView, id);
      if (rvShareList == null) {
        break missingId;
      }

      id = R.id.tv_share_tag;
      TextView tvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTag == null) {
        break missingId;
      }

      id = R.id.tv_train_info_name;
      TextView tvTrainInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainInfoName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentTrainActivityCenterShareBinding((LinearLayout) rootView, ivCloseTrainInfo,
          ivTrainInfoCover, rlHeaderInfo, rvShareList, tvShareTag, tvTrainInfoName);
    }
    // For example, if the first three views are found but rv_share_list is absent, the message
    // names rv_share_list and tv_share_tag is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
