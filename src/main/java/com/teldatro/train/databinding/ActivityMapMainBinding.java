/*
 * Holds typed references to the views of the activity_map_main layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand it
 * to bind. bind looks up eighteen required children by id in a fixed order, stops at the first one
 * that is absent and throws, and otherwise passes them all to the private constructor. Every field
 * is final and set once, so a binding keeps pointing at the tree it was made from.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

/**
 * Instances come only from bind, because the constructor is private; each holds the root plus
 * eighteen public child references.
 */
public final class ActivityMapMainBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, exposed through getRoot. bind casts it to
   * LinearLayoutCompat, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvGradeMap;

  @NonNull
  public final CardView cvLevelMap;

  @NonNull
  public final FrameLayout flGradeMap;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapCover;

  @NonNull
  public final ImageView ivMapIcon;

  @NonNull
  public final LinearLayoutCompat llGradeMapEntry;

  @NonNull
  public final LinearLayoutCompat llLevelMapEntry;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvStudyMap;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvShowMoreLevel;

  private ActivityMapMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cvGradeMap,
      @NonNull CardView cvLevelMap, @NonNull FrameLayout flGradeMap, @NonNull FrameLayout flMap,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBack, @NonNull ImageView ivMapCover,
      @NonNull ImageView ivMapIcon, @NonNull LinearLayoutCompat llGradeMapEntry,
      @NonNull LinearLayoutCompat llLevelMapEntry, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvStudyMap,
      @NonNull StateView stateview, @NonNull Toolbar toolbar, @NonNull TextView tvDisplayName,
      @NonNull TextView tvPostName, @NonNull TextView tvShowMoreLevel) {
    this.rootView = rootView;
    this.cvGradeMap = cvGradeMap;
    this.cvLevelMap = cvLevelMap;
    this.flGradeMap = flGradeMap;
    this.flMap = flMap;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivMapCover = ivMapCover;
    this.ivMapIcon = ivMapIcon;
    this.llGradeMapEntry = llGradeMapEntry;
    this.llLevelMapEntry = llLevelMapEntry;
    this.rlEmpty = rlEmpty;
    this.rlTagHeader = rlTagHeader;
    this.rvStudyMap = rvStudyMap;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.tvDisplayName = tvDisplayName;
    this.tvPostName = tvPostName;
    this.tvShowMoreLevel = tvShowMoreLevel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent, when given, only supplies layout
    // params for the root. Attaching with the explicit addView below means bind receives the
    // layout's own root, not the parent that inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_map_main, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids under rootView, including one inflated by other
   * means. The lookups need only the ids, and the final cast needs only the root type.
   */
  @NonNull
  public static ActivityMapMainBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. For example, if cv_grade_map is found but cv_level_map is not, the message
      // names cv_level_map and no later id is checked.
      id = R.id.cv_grade_map;
      // The generic return type lets the result go straight into a CardView. A view with this id
      // but of another class fails on assignment with ClassCastException.
      CardView cvGradeMap = ViewBindings.findChildViewById(rootView, id);
      if (cvGradeMap == null) {
        break missingId;
      }

      id = R.id.cv_level_map;
      CardView cvLevelMap = ViewBindings.findChildViewById(rootView, id);
      if (cvLevelMap == null) {
        break missingId;
      }

      id = R.id.fl_grade_map;
      FrameLayout flGradeMap = ViewBindings.findChildViewById(rootView, id);
      if (flGradeMap == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_map_cover;
      ImageView ivMapCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCover == null) {
        break missingId;
      }

      id = R.id.iv_map_icon;
      ImageView ivMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapIcon == null) {
        break missingId;
      }

      id = R.id.ll_grade_map_entry;
      LinearLayoutCompat llGradeMapEntry = ViewBindings.findChildViewById(rootView, id);
      if (llGradeMapEntry == null) {
        break missingId;
      }

      id = R.id.ll_level_map_entry;
      LinearLayoutCompat llLevelMapEntry = ViewBindings.findChildViewById(rootView, id);
      if (llLevelMapEntry == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_study_map;
      RecyclerView rvStudyMap = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyMap == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_show_more_level;
      TextView tvShowMoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreLevel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed, so no field of the new binding is null.
      return new ActivityMapMainBinding((LinearLayoutCompat) rootView, cvGradeMap, cvLevelMap,
          flGradeMap, flMap, ivArrowRight, ivBack, ivMapCover, ivMapIcon, llGradeMapEntry,
          llLevelMapEntry, rlEmpty, rlTagHeader, rvStudyMap, stateview, toolbar, tvDisplayName,
          tvPostName, tvShowMoreLevel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than left as a null field, so a layout
    // that lacks one of these ids fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
