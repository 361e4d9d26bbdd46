/*
 * Binds the activity_sign_confirm layout to eighteen typed, final view fields under a LinearLayout
 * root. Both inflate overloads create the tree from that one layout resource and delegate to bind.
 * bind walks a fixed list of ids, stops at the first that finds no view, and otherwise calls the
 * private constructor with every lookup result. Callers then reach each child through the public
 * fields and the root through getRoot, with no further lookups.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ActivitySignConfirmBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout there. getRoot returns this exact view, so the
   * binding and the tree it wraps stay paired for the instance's lifetime.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its suffix with tvReconfirmSignType but uses a different id, so the two fields are
   * separate views of different classes.
   */
  @NonNull
  public final ImageView ivReconfirmSignType;

  @NonNull
  public final ImageView ivTaskCover;

  @NonNull
  public final LinearLayoutCompat llMessage;

  /**
   * This and the next two containers are each required, so bind needs all three present in the
   * tree at once. Lookup by id finds a view whatever its visibility, so a hidden container still
   * satisfies bind.
   */
  @NonNull
  public final LinearLayoutCompat llSignStatusComplete;

  @NonNull
  public final LinearLayoutCompat llSignStatusNotMatch;

  @NonNull
  public final LinearLayoutCompat llSignStatusReconfirm;

  @NonNull
  public final TextView tvCompleteConfirm;

  @NonNull
  public final TextView tvNotMatchConfirm;

  @NonNull
  public final TextView tvNotMatchReason;

  @NonNull
  public final TextView tvReconfirmSignCancel;

  @NonNull
  public final TextView tvReconfirmSignType;

  @NonNull
  public final TextView tvSignCompleteTime;

  @NonNull
  public final TextView tvSignName;

  @NonNull
  public final TextView tvSignPlace;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignUserName;

  @NonNull
  public final TextView tvSignWithCodeType;

  @NonNull
  public final TextView tvSpecialStatus;

  private ActivitySignConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReconfirmSignType, @NonNull ImageView ivTaskCover,
      @NonNull LinearLayoutCompat llMessage, @NonNull LinearLayoutCompat llSignStatusComplete,
      @NonNull LinearLayoutCompat llSignStatusNotMatch,
      @NonNull LinearLayoutCompat llSignStatusReconfirm, @NonNull TextView tvCompleteConfirm,
      @NonNull TextView tvNotMatchConfirm, @NonNull TextView tvNotMatchReason,
      @NonNull TextView tvReconfirmSignCancel, @NonNull TextView tvReconfirmSignType,
      @NonNull TextView tvSignCompleteTime, @NonNull TextView tvSignName,
      @NonNull TextView tvSignPlace, @NonNull TextView tvSignTime, @NonNull TextView tvSignUserName,
      @NonNull TextView tvSignWithCodeType, @NonNull TextView tvSpecialStatus) {
    this.rootView = rootView;
    this.ivReconfirmSignType = ivReconfirmSignType;
    this.ivTaskCover = ivTaskCover;
    this.llMessage = llMessage;
    this.llSignStatusComplete = llSignStatusComplete;
    this.llSignStatusNotMatch = llSignStatusNotMatch;
    this.llSignStatusReconfirm = llSignStatusReconfirm;
    this.tvCompleteConfirm = tvCompleteConfirm;
    this.tvNotMatchConfirm = tvNotMatchConfirm;
    this.tvNotMatchReason = tvNotMatchReason;
    this.tvReconfirmSignCancel = tvReconfirmSignCancel;
    this.tvReconfirmSignType = tvReconfirmSignType;
    this.tvSignCompleteTime = tvSignCompleteTime;
    this.tvSignName = tvSignName;
    this.tvSignPlace = tvSignPlace;
    this.tvSignTime = tvSignTime;
    this.tvSignUserName = tvSignUserName;
    this.tvSignWithCodeType = tvSignWithCodeType;
    this.tvSpecialStatus = tvSpecialStatus;
  }

  /**
   * Returns the LinearLayout that bind received, the view a caller would place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root element's own layout_ size
   * attributes are dropped by LayoutInflater.
   */
  @NonNull
  public static ActivitySignConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to generate layout params; its third argument is false, so
    // attaching happens solely through the addView call below.
    View root = inflater.inflate(R.layout.activity_sign_confirm, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks to the code after this block, so only a complete set of views
    // reaches the constructor.
    missingId: {
      // Setting id first means a break always leaves it at the id just tried, which the error
      // message then reports.
      id = R.id.iv_reconfirm_sign_type;
      ImageView ivReconfirmSignType = ViewBindings.findChildViewById(rootView, id);
      if (ivReconfirmSignType == null) {
        break missingId;
      }

      id = R.id.iv_task_cover;
      ImageView ivTaskCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCover == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayoutCompat llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_sign_status_complete;
      LinearLayoutCompat llSignStatusComplete = ViewBindings.findChildViewById(rootView, id);
      if (llSignStatusComplete == null) {
        break missingId;
      }

      id = R.id.ll_sign_status_not_match;
      LinearLayoutCompat llSignStatusNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (llSignStatusNotMatch == null) {
        break missingId;
      }

      id = R.id.ll_sign_status_reconfirm;
      LinearLayoutCompat llSignStatusReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (llSignStatusReconfirm == null) {
        break missingId;
      }

      id = R.id.tv_complete_confirm;
      TextView tvCompleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_match_confirm;
      TextView tvNotMatchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMatchConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_match_reason;
      TextView tvNotMatchReason = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMatchReason == null) {
        break missingId;
      }

      id = R.id.tv_reconfirm_sign_cancel;
      TextView tvReconfirmSignCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvReconfirmSignCancel == null) {
        break missingId;
      }

      id = R.id.tv_reconfirm_sign_type;
      TextView tvReconfirmSignType = ViewBindings.findChildViewById(rootView, id);
      if (tvReconfirmSignType == null) {
        break missingId;
      }

      id = R.id.tv_sign_complete_time;
      TextView tvSignCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tv_sign_place;
      TextView tvSignPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPlace == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_user_name;
      TextView tvSignUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUserName == null) {
        break missingId;
      }

      id = R.id.tv_sign_with_code_type;
      TextView tvSignWithCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignWithCodeType == null) {
        break missingId;
      }

      id = R.id.tv_special_status;
      TextView tvSpecialStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another class throws
      // ClassCastException here even if all eighteen children were found.
      return new ActivitySignConfirmBinding((LinearLayout) rootView, ivReconfirmSignType,
          ivTaskCover, llMessage, llSignStatusComplete, llSignStatusNotMatch, llSignStatusReconfirm,
          tvCompleteConfirm, tvNotMatchConfirm, tvNotMatchReason, tvReconfirmSignCancel,
          tvReconfirmSignType, tvSignCompleteTime, tvSignName, tvSignPlace, tvSignTime,
          tvSignUserName, tvSignWithCodeType, tvSpecialStatus);
    }
    // For example, with every view present except tv_special_status, the last lookup fails, id
    // holds R.id.tv_special_status, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
