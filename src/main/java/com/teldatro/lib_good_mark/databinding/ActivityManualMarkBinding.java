/*
 * Binds the activity_manual_mark layout, rooted in a RelativeLayout, to eight typed child
 * references. The inflate overloads build the tree without attaching it, optionally add it to a
 * parent, and pass the root to bind. bind looks the children up by id in a fixed order and stops
 * at the first absent one, raising an exception that names it. Callers get a binding only when
 * every child exists, so none of its fields is null.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

/**
 * Fields are final and point into one inflated tree; to work with another instance of the layout,
 * bind or inflate again.
 */
public final class ActivityManualMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderTextView btvAddMark;

  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final FrameLayout flNetworkMark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFinish;

  private ActivityManualMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btvAddMark, @NonNull FrameLayout flMark,
      @NonNull FrameLayout flNetworkMark, @NonNull ImageView ivBack, @NonNull ImageView ivPic,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.btvAddMark = btvAddMark;
    this.flMark = flMark;
    this.flNetworkMark = flNetworkMark;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the returned root is detached and the caller attaches the view
   * itself.
   */
  @NonNull
  public static ActivityManualMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root instead of the parent; attachment,
    // if asked for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manual_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all eight ids at any depth below it; the root
   * itself is not searched, only its descendants.
   */
  @NonNull
  public static ActivityManualMarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btv_add_mark;
      BorderTextView btvAddMark = ViewBindings.findChildViewById(rootView, id);
      if (btvAddMark == null) {
        break missingId;
      }

      id = R.id.fl_mark;
      FrameLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.fl_network_mark;
      FrameLayout flNetworkMark = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkMark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast is checked only here, after all lookups, so a wrongly typed root still fails with
      // ClassCastException even when every child was found.
      return new ActivityManualMarkBinding((RelativeLayout) rootView, btvAddMark, flMark,
          flNetworkMark, ivBack, ivPic, rlBottom, rlTop, tvFinish);
    }
    // Only the first missing id is reported; ids later in the order are not checked once one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
