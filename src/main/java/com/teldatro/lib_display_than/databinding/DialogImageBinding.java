/*
 * Binds the image dialog layout: a RelativeLayout root with a dismiss image, a standard image, a
 * text and two container layouts. inflate creates the layout unattached and optionally adds it to
 * the parent. bind then looks up every child by id and throws on the first one that is missing.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

/**
 * 图片 Dialog
 */
public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivStandardImage;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Held as its own field, apart from rootView, which is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvStandard;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private DialogImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivStandardImage, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivStandardImage = ivStandardImage;
    this.llLayout = llLayout;
    this.rlLayout = rlLayout;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_dismiss, iv_standard_image, ll_layout, rl_layout,
    // tv_standard. Because id is set before each search, a break leaves it on the first absent
    // view.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_standard_image;
      ImageView ivStandardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStandardImage == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new DialogImageBinding((RelativeLayout) rootView, ivDismiss, ivStandardImage, llLayout,
          rlLayout, tvStandard);
    }
    // Converts the numeric id into its resource name, so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
