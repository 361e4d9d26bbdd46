/*
 * Binds the enterprise-management row item_manage_enterprise, a ConstraintLayout carrying a logo
 * image, a LinearLayout and four text views. The inflate overloads inflate that layout and pass
 * its root to bind. bind resolves the six children in field order, stops at the first absent one
 * and reports it by resource name, or else builds the binding. The instance only holds references;
 * it sets no text, images or listeners.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * 企业管理子布局
 */
public final class ItemManageEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReviewProgress;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvTitle;

  private ItemManageEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llOut, @NonNull TextView tvName,
      @NonNull TextView tvReviewProgress, @NonNull TextView tvShowName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llOut = llOut;
    this.tvName = tvName;
    this.tvReviewProgress = tvReviewProgress;
    this.tvShowName = tvShowName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new view tree, so two bindings never share views.
    View root = inflater.inflate(R.layout.item_manage_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageEnterpriseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_out;
      // This must be a LinearLayout in the layout. A view of another type under ll_out throws
      // ClassCastException on assignment rather than the missing-view exception.
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_review_progress;
      TextView tvReviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewProgress == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional. Four of them are TextViews, so swapping two of those would
      // compile and bind the wrong views.
      return new ItemManageEnterpriseBinding((ConstraintLayout) rootView, ivLogo, llOut, tvName,
          tvReviewProgress, tvShowName, tvTitle);
    }
    // Runs only through a break. getResourceName gives the id in its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
