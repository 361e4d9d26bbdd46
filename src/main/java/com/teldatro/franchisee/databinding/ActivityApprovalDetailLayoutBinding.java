/*
 * Wraps the activity_approval_detail_layout view tree: a header with back, delete and edit icons,
 * name, title and address text, plus a progress bar and a WebView. Both inflate methods end in
 * bind, which looks up each of the eleven child views by id in a fixed order. Only if none is
 * missing does it pass them to the private constructor; otherwise it throws, naming the first
 * absent id. The root is exposed as a LinearLayout through getRoot.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class ActivityApprovalDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * The view found under rl_header must be a ConstraintLayout, because bind assigns the lookup
   * result to this type and a different view class fails there.
   */
  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar webProProgress;

  @NonNull
  public final WebView webProWebview;

  private ActivityApprovalDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llHeader,
      @NonNull ConstraintLayout rlHeader, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull ProgressBar webProProgress,
      @NonNull WebView webProWebview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llAddress = llAddress;
    this.llHeader = llHeader;
    this.rlHeader = rlHeader;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.webProProgress = webProProgress;
    this.webProWebview = webProWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller is responsible for placing getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind
    // requires; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_approval_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still holding that view's id; for example, a missing
    // web_pro_webview leaves id at R.id.web_pro_webview and skips the return below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_pro_progress;
      ProgressBar webProProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProProgress == null) {
        break missingId;
      }

      id = R.id.web_pro_webview;
      WebView webProWebview = ViewBindings.findChildViewById(rootView, id);
      if (webProWebview == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; rootView must itself be a LinearLayout or this
      // cast fails with ClassCastException.
      return new ActivityApprovalDetailLayoutBinding((LinearLayout) rootView, ivBack, ivDelete,
          ivEdit, llAddress, llHeader, rlHeader, tvAddress, tvName, tvTitle, webProProgress,
          webProWebview);
    }
    // Resolves the id that caused the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
