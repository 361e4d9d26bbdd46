/*
 * Binds the single-input form layout: an EditText, an ImageView, five TextViews, a nested
 * LinearLayout and a divider under a LinearLayout root. inflate builds the layout from its
 * resource and delegates to bind, which fetches the eight children by id, one after another, and
 * stops at the first that is absent. A successful bind freezes those references in final fields,
 * so callers read views straight from the binding instead of searching the tree again.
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

/**
 * Only bind constructs instances, through the private constructor, so every public field is
 * non-null once an object exists.
 */
public final class ViewFormInputSingleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it receives to LinearLayout once every child has
   * been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivScan;

  /**
   * Looked up beneath the root with the root itself skipped, so this is a separate LinearLayout
   * from rootView.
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

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ViewFormInputSingleBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivScan, @NonNull LinearLayout llRoot, @NonNull TextView tvClick,
      @NonNull TextView tvContent, @NonNull TextView tvFlag, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivScan = ivScan;
    this.llRoot = llRoot;
    this.tvClick = tvClick;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormInputSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from its layout_ attributes; supply
    // the container through the other overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormInputSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call, so the parent only shapes LayoutParams
    // and the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.view_form_input_single, parent, false);
    // parent is nullable in the signature, yet addView runs on it here, so true together with a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormInputSingleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // The lookups run in this fixed order, and that order decides which id an error names when
      // more than one view is missing.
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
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

      // Reached only when all eight lookups returned a view; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewFormInputSingleBinding((LinearLayout) rootView, etContent, ivScan, llRoot,
          tvClick, tvContent, tvFlag, tvHint, tvTitle, vDivider);
    }
    // Example: a layout lacking tv_hint passes the first six lookups, breaks with id equal to
    // R.id.tv_hint, and the NullPointerException message ends in the full resource name for
    // tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
