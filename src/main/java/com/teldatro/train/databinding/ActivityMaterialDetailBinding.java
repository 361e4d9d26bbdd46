/*
 * Binds the ten views of the material detail layout to final fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks each id in field-name order and constructs the
 * binding only after every view is found. The first absent id ends the search with a
 * NullPointerException naming that field. Several fields use app or library classes rather than
 * platform widgets, and each found view must be of exactly the declared type or a subclass of it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.train.R;
import com.teldatro.train.widgets.RatingBar;

/**
 * All field values come from one call to bind on the same root, so they are always views of a
 * single inflated tree.
 */
public final class ActivityMaterialDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMaterialContainer;

  @NonNull
  public final ImageView ivLikeStatus;

  /**
   * Declared as FrameLayout, so the view with id ll_photo_container must be a FrameLayout or a
   * subclass; any other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout llPhotoContainer;

  @NonNull
  public final SubsamplingScaleImageView longImageView;

  @NonNull
  public final PhotoView pvMaterialPhoto;

  /**
   * The app's own RatingBar class, not android.widget.RatingBar; a platform RatingBar under this
   * id would fail the typed assignment in bind.
   */
  @NonNull
  public final RatingBar rbSatisfaction;

  @NonNull
  public final RelativeLayout rlSatisfaction;

  /**
   * The appcompat Toolbar, so a platform android.widget.Toolbar under toolbar_file_reader would
   * fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbarFileReader;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind with arguments already checked against null, in field
   * order.
   */
  private ActivityMaterialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMaterialContainer, @NonNull ImageView ivLikeStatus,
      @NonNull FrameLayout llPhotoContainer, @NonNull SubsamplingScaleImageView longImageView,
      @NonNull PhotoView pvMaterialPhoto, @NonNull RatingBar rbSatisfaction,
      @NonNull RelativeLayout rlSatisfaction, @NonNull Toolbar toolbarFileReader,
      @NonNull TextView tvLikeNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMaterialContainer = flMaterialContainer;
    this.ivLikeStatus = ivLikeStatus;
    this.llPhotoContainer = llPhotoContainer;
    this.longImageView = longImageView;
    this.pvMaterialPhoto = pvMaterialPhoto;
    this.rbSatisfaction = rbSatisfaction;
    this.rlSatisfaction = rlSatisfaction;
    this.toolbarFileReader = toolbarFileReader;
    this.tvLikeNum = tvLikeNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the parent, if any, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_material_detail, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a RelativeLayout for the cast at the end; the ten ids may sit anywhere
   * in its subtree, as findViewById searches the root and its descendants.
   */
  @NonNull
  public static ActivityMaterialDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Order matters only for the message: with pv_material_photo and tv_title both absent,
    // pvMaterialPhoto is reported because it is checked first.
    missingId: {
      id = R.id.fl_material_container;
      FrameLayout flMaterialContainer = rootView.findViewById(id);
      if (flMaterialContainer == null) {
        missingId = "flMaterialContainer";
        break missingId;
      }

      id = R.id.iv_like_status;
      ImageView ivLikeStatus = rootView.findViewById(id);
      if (ivLikeStatus == null) {
        missingId = "ivLikeStatus";
        break missingId;
      }

      id = R.id.ll_photo_container;
      FrameLayout llPhotoContainer = rootView.findViewById(id);
      if (llPhotoContainer == null) {
        missingId = "llPhotoContainer";
        break missingId;
      }

      id = R.id.long_image_view;
      SubsamplingScaleImageView longImageView = rootView.findViewById(id);
      if (longImageView == null) {
        missingId = "longImageView";
        break missingId;
      }

      id = R.id.pv_material_photo;
      PhotoView pvMaterialPhoto = rootView.findViewById(id);
      if (pvMaterialPhoto == null) {
        missingId = "pvMaterialPhoto";
        break missingId;
      }

      id = R.id.rb_satisfaction;
      RatingBar rbSatisfaction = rootView.findViewById(id);
      if (rbSatisfaction == null) {
        missingId = "rbSatisfaction";
        break missingId;
      }

      id = R.id.rl_satisfaction;
      RelativeLayout rlSatisfaction = rootView.findViewById(id);
      if (rlSatisfaction == null) {
        missingId = "rlSatisfaction";
        break missingId;
      }

      id = R.id.toolbar_file_reader;
      Toolbar toolbarFileReader = rootView.findViewById(id);
      if (toolbarFileReader == null) {
        missingId = "toolbarFileReader";
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        missingId = "tvLikeNum";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityMaterialDetailBinding((RelativeLayout) rootView, flMaterialContainer,
          ivLikeStatus, llPhotoContainer, longImageView, pvMaterialPhoto, rbSatisfaction,
          rlSatisfaction, toolbarFileReader, tvLikeNum, tvTitle);
    }
    // Names the field, e.g. Missing required view with ID: tvLikeNum, rather than the numeric
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
