/*
 * Gives typed access to the views of the dialog_contract_pay_code layout: one card view, two image
 * views and five text views. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up each required child by id in a fixed order and hands them all to the private
 * constructor. A binding is returned only when every child was found; otherwise bind stops at the
 * first absent id and throws.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class DialogContractPayCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayeeReason;

  @NonNull
  public final TextView tvSaveCode;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind after all eight lookups returned non-null views, so every public field
   * is set for the life of the binding.
   */
  private DialogContractPayCodeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMain,
      @NonNull ImageView ivCode, @NonNull ImageView ivDownload, @NonNull TextView tvAmount,
      @NonNull TextView tvName, @NonNull TextView tvPayeeReason, @NonNull TextView tvSaveCode,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivCode = ivCode;
    this.ivDownload = ivDownload;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPayeeReason = tvPayeeReason;
    this.tvSaveCode = tvSaveCode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs. The parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_contract_pay_code, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractPayCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, with id still
    // holding the resource id that was not found.
    missingId: {
      id = R.id.cv_main;
      CardView cvMain = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payee_reason;
      TextView tvPayeeReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeReason == null) {
        break missingId;
      }

      id = R.id.tv_save_code;
      TextView tvSaveCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type makes
      // this throw ClassCastException.
      return new DialogContractPayCodeBinding((LinearLayout) rootView, cvMain, ivCode, ivDownload,
          tvAmount, tvName, tvPayeeReason, tvSaveCode, tvTime);
    }
    // For example, if only tv_time is absent, the first seven lookups succeed and id is
    // R.id.tv_time. The message then names it in package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
