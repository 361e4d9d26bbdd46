/*
 * Holds typed references to the root and five children of the dialog_image layout, built either by
 * inflating that layout or by binding a view tree already inflated from it. Both inflate paths
 * finish in bind, which checks each child in turn and throws, naming the first one not found,
 * before the private constructor runs.
 */
package com.teldatro.lib_display_comparison.databinding;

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

import com.teldatro.lib_display_comparison.R;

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
   * Found by a child lookup, which searches only beneath the root, so this is a different
   * RelativeLayout from the one held in rootView.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvStandard;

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
    // attachToRoot is fixed at false, so the root borrows layout params from parent without being
    // added; the add below happens only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control jumps past the return to the throw, with id left at the
    // value of the failing lookup.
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

      // The cast fails with ClassCastException if bind is given a view whose root is not a
      // RelativeLayout.
      return new DialogImageBinding((RelativeLayout) rootView, ivDismiss, ivStandardImage, llLayout,
          rlLayout, tvStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers get no compile-time
    // prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
