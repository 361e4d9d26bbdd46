/*
 * Binds the shop-address input layout, which adds a RelativeLayout and a limit TextView to the
 * single-input set: eleven children under a LinearLayout root. The no-parent inflate forwards to
 * the three-argument one, which inflates the resource, optionally attaches it, and passes the root
 * to bind. bind checks the ten children in a fixed order, builds the binding only when every one
 * is present, and otherwise converts the first missing id into a resource name for the exception.
 * Fields never change after construction, so a binding stays tied to the tree it was bound to.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;

public final class ViewFormInputSingleShopAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast ties it to LinearLayout, so the layout's
   * top element has to be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivScan;

  /**
   * Declared as RelativeLayout despite its prefix; the generic lookup casts to the declared type,
   * so a view with this id of any other class throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout llEdit;

  /**
   * Found with the starting view skipped, so it is a distinct LinearLayout inside the root.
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
  public final TextView tvHint;

  /**
   * Lookups for tv_limit and the other TextViews only require a TextView or subclass under the
   * root; text and visibility are left to callers.
   */
  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ViewFormInputSingleShopAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivScan, @NonNull RelativeLayout llEdit,
      @NonNull LinearLayout llRoot, @NonNull TextView tvClick, @NonNull TextView tvContent,
      @NonNull TextView tvFlag, @NonNull TextView tvHint, @NonNull TextView tvLimit,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivScan = ivScan;
    this.llEdit = llEdit;
    this.llRoot = llRoot;
    this.tvClick = tvClick;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvHint = tvHint;
    this.tvLimit = tvLimit;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormInputSingleShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating against a null parent drops the root's layout_ attributes, because no container is
    // available to generate LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormInputSingleShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only supplies LayoutParams, and
    // addView below performs the attach.
    View root = inflater.inflate(R.layout.view_form_input_single_shop_address, parent, false);
    // A true flag needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormInputSingleShopAddressBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // Ten lookups follow in a set sequence; only the first absent one can be named, since bind
      // stops there.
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

      id = R.id.ll_edit;
      RelativeLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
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

      // Runs only when all ten lookups succeeded; the LinearLayout cast is the last check that can
      // still fail.
      return new ViewFormInputSingleShopAddressBinding((LinearLayout) rootView, etContent, ivScan,
          llEdit, llRoot, tvClick, tvContent, tvFlag, tvHint, tvLimit, tvTitle, vDivider);
    }
    // Example: with et_content, iv_scan and ll_edit all absent, the break happens at et_content
    // and only that id's package:id/et_content name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
