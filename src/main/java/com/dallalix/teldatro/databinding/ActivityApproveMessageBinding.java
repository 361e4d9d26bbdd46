/*
 * Binds the six id'd views of activity_approve_message to typed fields under a LinearLayout root.
 * inflate builds the layout and delegates to bind. bind resolves the ids in alphabetical order and
 * constructs the binding only once all of them are found; otherwise it throws NullPointerException
 * with the first missing id's resource name.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityApproveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyMessageList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateViewApprove;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, which guarantees every field is non-null.
   */
  private ActivityApproveMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyMessageList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateViewApprove, @NonNull TextView tvEnter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcyMessageList = rcyMessageList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateViewApprove = stateViewApprove;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApproveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_approve_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApproveMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path, so the return below is reached only when all six
    // views exist. With both iv_back and tv_title missing, only iv_back is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_message_list;
      RecyclerView rcyMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcyMessageList == null) {
        break missingId;
      }

      // smart_refresh_layout is also used in other layouts. Resolving it below this root keeps the
      // result within this layout.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view_approve;
      StateView stateViewApprove = ViewBindings.findChildViewById(rootView, id);
      if (stateViewApprove == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout, as getRoot declares.
      return new ActivityApproveMessageBinding((LinearLayout) rootView, ivBack, rcyMessageList,
          smartRefreshLayout, stateViewApprove, tvEnter, tvTitle);
    }
    // id still holds the value that failed, so its resource name, for example one ending in
    // id/tv_enter, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
