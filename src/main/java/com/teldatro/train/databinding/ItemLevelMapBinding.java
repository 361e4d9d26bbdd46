/*
 * Holds the item_level_map layout root, a LinearLayout, along with nine child views: an ImageView,
 * a RelativeLayout, six TextViews and one plain View. Callers get an instance from inflate, which
 * inflates the layout resource and hands the root to bind, or by calling bind on an existing root.
 * bind walks the nine ids in a fixed order and reaches the private constructor only after every
 * lookup has returned a view, so each public field is non-null.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

public final class ItemLevelMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelCover;

  /**
   * This is a RelativeLayout child located by id anywhere below rootView, not necessarily as a
   * direct child.
   */
  @NonNull
  public final RelativeLayout rlCurriculumCover;

  @NonNull
  public final TextView tvLearnerCountTag;

  @NonNull
  public final TextView tvLearnerCountValue;

  @NonNull
  public final TextView tvLevelMapName;

  @NonNull
  public final TextView tvMapLevelNumber;

  @NonNull
  public final TextView tvMaterialFileType;

  @NonNull
  public final TextView tvWatchMap;

  /**
   * Typed as plain View, so the lookup accepts a widget of any class with this id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The argument order mirrors the field order, and bind passes the views in exactly this
   * sequence.
   */
  private ItemLevelMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelCover,
      @NonNull RelativeLayout rlCurriculumCover, @NonNull TextView tvLearnerCountTag,
      @NonNull TextView tvLearnerCountValue, @NonNull TextView tvLevelMapName,
      @NonNull TextView tvMapLevelNumber, @NonNull TextView tvMaterialFileType,
      @NonNull TextView tvWatchMap, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivLevelCover = ivLevelCover;
    this.rlCurriculumCover = rlCurriculumCover;
    this.tvLearnerCountTag = tvLearnerCountTag;
    this.tvLearnerCountValue = tvLearnerCountValue;
    this.tvLevelMapName = tvLevelMapName;
    this.tvMapLevelNumber = tvMapLevelNumber;
    this.tvMaterialFileType = tvMaterialFileType;
    this.tvWatchMap = tvWatchMap;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_* attributes from the XML are not
    // applied until a container provides layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params for the root, while attaching is left to the
    // step below so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.item_level_map, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // For example, if every child except view_divider exists, eight lookups succeed and the
      // ninth leaves the block with id equal to R.id.view_divider.
      id = R.id.iv_level_cover;
      ImageView ivLevelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelCover == null) {
        break missingId;
      }

      id = R.id.rl_curriculum_cover;
      RelativeLayout rlCurriculumCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCurriculumCover == null) {
        break missingId;
      }

      id = R.id.tv_learner_count_tag;
      TextView tvLearnerCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerCountTag == null) {
        break missingId;
      }

      id = R.id.tv_learner_count_value;
      TextView tvLearnerCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerCountValue == null) {
        break missingId;
      }

      id = R.id.tv_level_map_name;
      TextView tvLevelMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMapName == null) {
        break missingId;
      }

      id = R.id.tv_map_level_number;
      TextView tvMapLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLevelNumber == null) {
        break missingId;
      }

      id = R.id.tv_material_file_type;
      TextView tvMaterialFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialFileType == null) {
        break missingId;
      }

      id = R.id.tv_watch_map;
      TextView tvWatchMap = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchMap == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLevelMapBinding((LinearLayout) rootView, ivLevelCover, rlCurriculumCover,
          tvLearnerCountTag, tvLearnerCountValue, tvLevelMapName, tvMapLevelNumber, tvMaterialFileType,
          tvWatchMap, viewDivider);
    }
    // id holds the first id whose lookup returned null, and it is reported by its full
    // package:type/entry resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
