/*
 * Gives typed access to a LinearLayout-rooted input row with nine required children: an EditText,
 * an ImageView, an inner LinearLayout, five TextViews and a plain View. Inflation goes through
 * bind. bind resolves every id in a fixed order and builds the holder only when all nine are
 * present. The first missing id aborts the lookups and is reported in a NullPointerException. All
 * fields are final and set once.
 */
package com.teldatro.lib_crm_work_order.databinding;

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

import com.teldatro.lib_crm_work_order.R;

public final class ViewDynamicSortInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivScan;

  /**
   * Found by id under the root; this is a separate field from the rootView that getRoot returns.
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

  /**
   * Typed as a plain View, so any widget carrying the v_divider id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * bind is the only caller, and it passes nine views each already checked for null.
   */
  private ViewDynamicSortInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivScan, @NonNull LinearLayout llRoot,
      @NonNull TextView tvClick, @NonNull TextView tvContent, @NonNull TextView tvFlag,
      @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull View vDivider) {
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
  public static ViewDynamicSortInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicSortInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below attaches it, and throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_dynamic_sort_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicSortInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_content, iv_scan, ll_root, tv_click, tv_content, tv_flag, tv_hint, tv_title,
    // v_divider. id always holds the one in progress. If both iv_scan and tv_hint are absent, the
    // break happens at iv_scan, so only iv_scan is named and the later ids are never checked.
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

      // The inner container must also exist; its absence fails the whole bind just like a missing
      // text view.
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

      // The last check. Reaching the return means all nine lookups succeeded.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the outer root is not a LinearLayout, even when every child
      // was found.
      return new ViewDynamicSortInputBinding((LinearLayout) rootView, etContent, ivScan, llRoot,
          tvClick, tvContent, tvFlag, tvHint, tvTitle, vDivider);
    }
    // getResourceName turns the integer id into its package-qualified resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
