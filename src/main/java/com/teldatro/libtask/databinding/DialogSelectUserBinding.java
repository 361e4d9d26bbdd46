/*
 * Binds the dialog_select_user layout: two image views, a nested LinearLayout, a RecyclerView and
 * two text views under a LinearLayout root. inflate creates the view tree, and bind fills every
 * field from it. The binding exists only when all six children are present; if any is absent, bind
 * throws and reports the first missing ID in its lookup order.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class DialogSelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llFillInQuestionnaire;

  /**
   * The list view is exposed bare. Its adapter and layout manager must be set by the caller, since
   * nothing here configures them.
   */
  @NonNull
  public final RecyclerView rcyUserList;

  @NonNull
  public final TextView tvBtnTips;

  @NonNull
  public final TextView tvStoreName;

  private DialogSelectUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llFillInQuestionnaire,
      @NonNull RecyclerView rcyUserList, @NonNull TextView tvBtnTips,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivStatus = ivStatus;
    this.llFillInQuestionnaire = llFillInQuestionnaire;
    this.rcyUserList = rcyUserList;
    this.tvBtnTips = tvBtnTips;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUserBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // The lookups run top to bottom, each one setting id first. If iv_status and tv_store_name are
    // both absent, the exception names iv_status, because it is searched earlier.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_fill_in_questionnaire;
      LinearLayout llFillInQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (llFillInQuestionnaire == null) {
        break missingId;
      }

      id = R.id.rcy_user_list;
      RecyclerView rcyUserList = ViewBindings.findChildViewById(rootView, id);
      if (rcyUserList == null) {
        break missingId;
      }

      id = R.id.tv_btn_tips;
      TextView tvBtnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTips == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check; any other root type fails here with a
      // ClassCastException.
      return new DialogSelectUserBinding((LinearLayout) rootView, ivCancel, ivStatus,
          llFillInQuestionnaire, rcyUserList, tvBtnTips, tvStoreName);
    }
    // The numeric ID is converted to its package:id/entry name so that the message shows the
    // layout ID that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
