/*
 * Binds the view_form_input_loan_amount layout to nine typed child views under a LinearLayout
 * root. The inflate overloads create the tree and pass it to bind, which checks each id in a fixed
 * order from et_content to v_divider. If one is absent, bind throws a NullPointerException
 * carrying that id's resource name. Nothing is configured here; the binding only holds references,
 * so a layout edit that renames or drops one of these ids makes every caller fail at bind time.
 */
package com.teldatro.libformwidget.databinding;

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

import com.teldatro.libformwidget.R;

public final class ViewFormInputLoanAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivScan;

  /**
   * A separate view found under the root by id; getRoot returns rootView, not this one.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvLoanMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so any view class carrying v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  private ViewFormInputLoanAmountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivScan, @NonNull LinearLayout llRoot,
      @NonNull TextView tvClick, @NonNull TextView tvContent, @NonNull TextView tvFlag,
      @NonNull TextView tvLoanMoney, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivScan = ivScan;
    this.llRoot = llRoot;
    this.tvClick = tvClick;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvLoanMoney = tvLoanMoney;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormInputLoanAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormInputLoanAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view as the layout root while
    // parent still provides layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_form_input_loan_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormInputLoanAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order here decides which id is reported. For example, a layout missing both iv_scan and
    // tv_title reports iv_scan.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_loan_money;
      TextView tvLoanMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ViewFormInputLoanAmountBinding((LinearLayout) rootView, etContent, ivScan, llRoot,
          tvClick, tvContent, tvFlag, tvLoanMoney, tvTitle, vDivider);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
