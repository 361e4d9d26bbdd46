/*
 * Exposes the five child views of an inflated layout rooted at a ConstraintLayout: two
 * CircleImageViews and three TextViews. Either inflate method inflates the layout and passes the
 * root to bind, or a caller hands bind a root it already has. bind checks the children in a fixed
 * order and builds the binding only when all of them are present; otherwise it throws naming the
 * first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.CircleImageView;

public final class ItemProblemMarkerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imColor1 and imColor2 are separate children with their own ids, so each must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final CircleImageView imColor1;

  @NonNull
  public final CircleImageView imColor2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  private ItemProblemMarkerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imColor1, @NonNull CircleImageView imColor2, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imColor1 = imColor1;
    this.imColor2 = imColor2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemMarkerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemMarkerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself. A true attachToParent is handled
    // by the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_problem_marker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemMarkerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that after a break it still identifies the child that
    // was null, which the lines after this block turn into the error message.
    missingId: {
      id = R.id.im_color_1;
      CircleImageView imColor1 = ViewBindings.findChildViewById(rootView, id);
      if (imColor1 == null) {
        break missingId;
      }

      id = R.id.im_color_2;
      CircleImageView imColor2 = ViewBindings.findChildViewById(rootView, id);
      if (imColor2 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast fails with ClassCastException
      // for a non-ConstraintLayout root.
      return new ItemProblemMarkerDialogBinding((ConstraintLayout) rootView, imColor1, imColor2, tv1,
          tv2, tvTitle);
    }
    // Converts the failing id into its resource name; only the first absent child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
