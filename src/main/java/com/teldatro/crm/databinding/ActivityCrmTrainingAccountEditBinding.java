/*
 * Binds the training-account edit screen to typed fields. inflate builds
 * R.layout.activity_crm_training_account_edit and hands the root to bind, which looks up twelve
 * required child views in order. bind then builds the binding through the private constructor, or
 * throws naming the first id not found. The four recommend-password text views are separate
 * fields, each with its own id and check, and getRoot returns the LinearLayout root.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;

public final class ActivityCrmTrainingAccountEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrmItemView itemTrainingAccount;

  @NonNull
  public final CrmItemView itemTrainingPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRecommendPassword;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvRecommendPassword1;

  @NonNull
  public final TextView tvRecommendPassword2;

  @NonNull
  public final TextView tvRecommendPassword3;

  @NonNull
  public final TextView tvRecommendPassword4;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all twelve views were found; argument order
   * must match the fields, since several parameters share a type and a swap would still compile.
   */
  private ActivityCrmTrainingAccountEditBinding(@NonNull LinearLayout rootView,
      @NonNull CrmItemView itemTrainingAccount, @NonNull CrmItemView itemTrainingPassword,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRecommendPassword, @NonNull Button tvCancel,
      @NonNull Button tvConfirm, @NonNull TextView tvRecommendPassword1,
      @NonNull TextView tvRecommendPassword2, @NonNull TextView tvRecommendPassword3,
      @NonNull TextView tvRecommendPassword4, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemTrainingAccount = itemTrainingAccount;
    this.itemTrainingPassword = itemTrainingPassword;
    this.ivBack = ivBack;
    this.llRecommendPassword = llRecommendPassword;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvRecommendPassword1 = tvRecommendPassword1;
    this.tvRecommendPassword2 = tvRecommendPassword2;
    this.tvRecommendPassword3 = tvRecommendPassword3;
    this.tvRecommendPassword4 = tvRecommendPassword4;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmTrainingAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmTrainingAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for LayoutParams; the optional
    // addView below attaches, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crm_training_account_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmTrainingAccountEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: with item_training_account found but item_training_password absent, id is
    // item_training_password at the break and the ten remaining lookups are skipped.
    missingId: {
      id = R.id.item_training_account;
      CrmItemView itemTrainingAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingAccount == null) {
        break missingId;
      }

      id = R.id.item_training_password;
      CrmItemView itemTrainingPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_recommend_password;
      LinearLayout llRecommendPassword = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tv_cancel and tv_confirm are declared as Button, so the views under these ids must be
      // Button instances; another class throws ClassCastException at this assignment.
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The four recommend-password lookups are separate checks, so a missing
      // tv_recommend_password_3 is reported even when 1, 2 and 4 exist.
      id = R.id.tv_recommend_password_1;
      TextView tvRecommendPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_password_2;
      TextView tvRecommendPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_password_3;
      TextView tvRecommendPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPassword3 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_password_4;
      TextView tvRecommendPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPassword4 == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Last lookup; its id is reported only if the eleven views before it were all found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all twelve views non-null; the root cast throws ClassCastException if
      // the top-level view is not a LinearLayout.
      return new ActivityCrmTrainingAccountEditBinding((LinearLayout) rootView, itemTrainingAccount,
          itemTrainingPassword, ivBack, llRecommendPassword, tvCancel, tvConfirm,
          tvRecommendPassword1, tvRecommendPassword2, tvRecommendPassword3, tvRecommendPassword4,
          tvReset, tvTitle);
    }
    // getResourceName gives the package:type/name form of the failed id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
