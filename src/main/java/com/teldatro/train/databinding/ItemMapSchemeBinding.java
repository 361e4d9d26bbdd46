/*
 * Binds the item_map_scheme layout, whose root is a CardView, to eight child references, among
 * them a nested CardView and a plain View. Either inflate overload ends in bind, which resolves
 * each child by ID in a fixed order. The object is built only when every child is found; a missing
 * child ends the call with NullPointerException. All fields are final and set once, so each
 * instance stays tied to the tree it was built from.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMapSchemeBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is kept apart from cvSchemeCover, which is looked up only among
   * the root's children and so is never the root itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvSchemeCover;

  @NonNull
  public final ImageView ivSchemeCover;

  @NonNull
  public final TextView tvImportance;

  @NonNull
  public final TextView tvSchemeName;

  @NonNull
  public final TextView tvSchemeProgress;

  @NonNull
  public final TextView tvSchemeTaskCount;

  @NonNull
  public final TextView tvSchemeTime;

  /**
   * Declared as plain View, so any widget class carrying view_divide satisfies the lookup.
   */
  @NonNull
  public final View viewDivide;

  private ItemMapSchemeBinding(@NonNull CardView rootView, @NonNull CardView cvSchemeCover,
      @NonNull ImageView ivSchemeCover, @NonNull TextView tvImportance,
      @NonNull TextView tvSchemeName, @NonNull TextView tvSchemeProgress,
      @NonNull TextView tvSchemeTaskCount, @NonNull TextView tvSchemeTime,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.cvSchemeCover = cvSchemeCover;
    this.ivSchemeCover = ivSchemeCover;
    this.tvImportance = tvImportance;
    this.tvSchemeName = tvSchemeName;
    this.tvSchemeProgress = tvSchemeProgress;
    this.tvSchemeTaskCount = tvSchemeTaskCount;
    this.tvSchemeTime = tvSchemeTime;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the CardView root itself. That
    // root is what bind receives and casts.
    View root = inflater.inflate(R.layout.item_map_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSchemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // cv_scheme_cover is checked first. If it and view_divide are both absent, only
    // cv_scheme_cover appears in the exception.
    missingId: {
      id = R.id.cv_scheme_cover;
      CardView cvSchemeCover = ViewBindings.findChildViewById(rootView, id);
      if (cvSchemeCover == null) {
        break missingId;
      }

      id = R.id.iv_scheme_cover;
      ImageView ivSchemeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSchemeCover == null) {
        break missingId;
      }

      id = R.id.tv_importance;
      TextView tvImportance = ViewBindings.findChildViewById(rootView, id);
      if (tvImportance == null) {
        break missingId;
      }

      id = R.id.tv_scheme_name;
      TextView tvSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeName == null) {
        break missingId;
      }

      id = R.id.tv_scheme_progress;
      TextView tvSchemeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeProgress == null) {
        break missingId;
      }

      id = R.id.tv_scheme_task_count;
      TextView tvSchemeTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_scheme_time;
      TextView tvSchemeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeTime == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The cast to CardView comes after all child checks. A root of another class passes them and
      // fails only here.
      return new ItemMapSchemeBinding((CardView) rootView, cvSchemeCover, ivSchemeCover,
          tvImportance, tvSchemeName, tvSchemeProgress, tvSchemeTaskCount, tvSchemeTime,
          viewDivide);
    }
    // The ID still holds the failed lookup. For example, a missing tv_scheme_time yields
    // "<package>:id/tv_scheme_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
