/*
 * Binds the layout_cruise_score_view layout, a LinearLayout with five required children: a
 * DecimalEditText, minus and plus images, and two text views for sum and title. The inflate
 * overloads create the tree and delegate to bind. bind looks the children up in a fixed order and
 * throws a NullPointerException naming the first missing one, so a returned binding holds all five
 * views and the root. The references stay fixed for the binding's lifetime.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.DecimalEditText;

public final class LayoutCruiseScoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the custom DecimalEditText, so the view with this id must be that class or a
   * subclass, otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DecimalEditText layoutCruiseScoreEdit;

  @NonNull
  public final ImageView layoutCruiseScoreMinus;

  @NonNull
  public final ImageView layoutCruiseScorePlus;

  @NonNull
  public final TextView layoutCruiseScoreSum;

  @NonNull
  public final TextView layoutCruiseScoreTitle;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private LayoutCruiseScoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull DecimalEditText layoutCruiseScoreEdit, @NonNull ImageView layoutCruiseScoreMinus,
      @NonNull ImageView layoutCruiseScorePlus, @NonNull TextView layoutCruiseScoreSum,
      @NonNull TextView layoutCruiseScoreTitle) {
    this.rootView = rootView;
    this.layoutCruiseScoreEdit = layoutCruiseScoreEdit;
    this.layoutCruiseScoreMinus = layoutCruiseScoreMinus;
    this.layoutCruiseScorePlus = layoutCruiseScorePlus;
    this.layoutCruiseScoreSum = layoutCruiseScoreSum;
    this.layoutCruiseScoreTitle = layoutCruiseScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the explicit addView attaches the root
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cruise_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseScoreViewBinding bind(@NonNull View rootView) {
    // Lookups run edit, minus, plus, sum, title; a layout missing both the plus and sum ids
    // reports only layoutCruiseScorePlus, because the third check throws before the fourth lookup
    // runs.
    DecimalEditText layoutCruiseScoreEdit = rootView.findViewById(R.id.layout_cruise_score_edit);
    if (layoutCruiseScoreEdit == null) {
      String missingId = "layoutCruiseScoreEdit";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView layoutCruiseScoreMinus = rootView.findViewById(R.id.layout_cruise_score_minus);
    if (layoutCruiseScoreMinus == null) {
      String missingId = "layoutCruiseScoreMinus";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView layoutCruiseScorePlus = rootView.findViewById(R.id.layout_cruise_score_plus);
    if (layoutCruiseScorePlus == null) {
      String missingId = "layoutCruiseScorePlus";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView layoutCruiseScoreSum = rootView.findViewById(R.id.layout_cruise_score_sum);
    if (layoutCruiseScoreSum == null) {
      String missingId = "layoutCruiseScoreSum";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView layoutCruiseScoreTitle = rootView.findViewById(R.id.layout_cruise_score_title);
    if (layoutCruiseScoreTitle == null) {
      String missingId = "layoutCruiseScoreTitle";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires bind's argument to be a LinearLayout, otherwise a ClassCastException
    // is thrown.
    return new LayoutCruiseScoreViewBinding((LinearLayout) rootView, layoutCruiseScoreEdit,
        layoutCruiseScoreMinus, layoutCruiseScorePlus, layoutCruiseScoreSum, layoutCruiseScoreTitle);
  }
}
