/*
 * Gives typed access to the nine required views of the activity_propose_message layout. inflate
 * produces the tree and bind walks the ids one at a time, keeping each found view in a local. The
 * binding is built only once every lookup has returned non-null. The views are a set of TextViews,
 * an ImageView, a RecyclerView, a SmartRefreshLayout and a StateView, all stored with the
 * LinearLayout root. The first missing id aborts the walk and is reported by its resource name
 * through a NullPointerException.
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

public final class ActivityProposeMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allAgreeTv;

  @NonNull
  public final TextView allRejectTv;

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

  @NonNull
  public final TextView unGrantTv;

  private ActivityProposeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allAgreeTv, @NonNull TextView allRejectTv, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyMessageList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateViewApprove, @NonNull TextView tvEnter, @NonNull TextView tvTitle,
      @NonNull TextView unGrantTv) {
    this.rootView = rootView;
    this.allAgreeTv = allAgreeTv;
    this.allRejectTv = allRejectTv;
    this.ivBack = ivBack;
    this.rcyMessageList = rcyMessageList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateViewApprove = stateViewApprove;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
    this.unGrantTv = unGrantTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided by attachToParent alone. A true flag with
    // a null parent cannot be honoured by the addView call.
    View root = inflater.inflate(R.layout.activity_propose_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProposeMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameter order. Each null jumps straight out of
      // the labelled block, skipping the rest.
      id = R.id.all_agree_tv;
      TextView allAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (allAgreeTv == null) {
        break missingId;
      }

      id = R.id.all_reject_tv;
      TextView allRejectTv = ViewBindings.findChildViewById(rootView, id);
      if (allRejectTv == null) {
        break missingId;
      }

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

      id = R.id.un_grant_tv;
      TextView unGrantTv = ViewBindings.findChildViewById(rootView, id);
      if (unGrantTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the child views were already typed by the
      // generic lookups above.
      return new ActivityProposeMessageBinding((LinearLayout) rootView, allAgreeTv, allRejectTv,
          ivBack, rcyMessageList, smartRefreshLayout, stateViewApprove, tvEnter, tvTitle,
          unGrantTv);
    }
    // The first failure decides the message. Example: if all_agree_tv and all_reject_tv are found
    // but iv_back is absent, id holds R.id.iv_back and the other six views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
