/*
 * Binds the payee-amount screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_crm_set_payee_amount and passes the root to bind. bind looks up six required
 * child views by id and keeps them together with the root. A caller either gets every view in one
 * object or an exception naming the first id that was not found, and getRoot returns the
 * LinearLayout root.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ActivityCrmSetPayeeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPayeeReason;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrmSetPayeeAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull EditText etAmount, @NonNull EditText etPayeeReason,
      @NonNull ImageView ivBack, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etAmount = etAmount;
    this.etPayeeReason = etPayeeReason;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmSetPayeeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSetPayeeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a non-null parent only supplies fitting
    // LayoutParams; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_crm_set_payee_amount, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmSetPayeeAmountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed; e.g.
    // with et_amount found but et_payee_reason absent, the message names et_payee_reason and the
    // later views are never searched.
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_payee_reason;
      EditText etPayeeReason = ViewBindings.findChildViewById(rootView, id);
      if (etPayeeReason == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's top-level view is not a LinearLayout.
      return new ActivityCrmSetPayeeAmountBinding((LinearLayout) rootView, clTitle, etAmount,
          etPayeeReason, ivBack, tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
