/*
 * Keeps typed references to the views of the activity_goods_list layout, including a nested
 * ActivityTrainResultBinding for the view under layout_result. inflate inflates the layout and
 * passes its root to bind. bind looks up each required view by id in a fixed order, wraps the
 * layout_result view in its own binding, and calls the private constructor only when nothing is
 * missing. A missing id ends the lookups and raises a NullPointerException that names that id, so
 * a returned instance has every reference set.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;

/**
 * Only bind creates instances, and every field is final, so the references stay fixed for the one
 * inflated tree they came from.
 */
public final class ActivityGoodsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslOperation;

  @NonNull
  public final EditText etGooodsName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMainPhoto;

  @NonNull
  public final ImageView ivMainPhotoSelected;

  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb1Selected;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final ImageView ivThumb2Selected;

  @NonNull
  public final ImageView ivThumb3;

  @NonNull
  public final ImageView ivThumb3Selected;

  /**
   * A binding rather than a view. It is built by ActivityTrainResultBinding.bind from the view
   * found under id layout_result, so that layout's views are reached through this object.
   */
  @NonNull
  public final ActivityTrainResultBinding layoutResult;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout rightImagesContainer;

  @NonNull
  public final RecyclerView rvPhotoGrid;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubmit;

  private ActivityGoodsListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslOperation, @NonNull EditText etGooodsName,
      @NonNull ImageView ivBack, @NonNull ImageView ivMainPhoto,
      @NonNull ImageView ivMainPhotoSelected, @NonNull ImageView ivThumb1,
      @NonNull ImageView ivThumb1Selected, @NonNull ImageView ivThumb2,
      @NonNull ImageView ivThumb2Selected, @NonNull ImageView ivThumb3,
      @NonNull ImageView ivThumb3Selected, @NonNull ActivityTrainResultBinding layoutResult,
      @NonNull LinearLayout llPic, @NonNull LinearLayout rightImagesContainer,
      @NonNull RecyclerView rvPhotoGrid, @NonNull TextView tvChoose, @NonNull TextView tvSelect,
      @NonNull TextView tvSubmit) {
    // Stores the arguments unchecked, because bind has already rejected each null.
    this.rootView = rootView;
    this.cslOperation = cslOperation;
    this.etGooodsName = etGooodsName;
    this.ivBack = ivBack;
    this.ivMainPhoto = ivMainPhoto;
    this.ivMainPhotoSelected = ivMainPhotoSelected;
    this.ivThumb1 = ivThumb1;
    this.ivThumb1Selected = ivThumb1Selected;
    this.ivThumb2 = ivThumb2;
    this.ivThumb2Selected = ivThumb2Selected;
    this.ivThumb3 = ivThumb3;
    this.ivThumb3Selected = ivThumb3Selected;
    this.layoutResult = layoutResult;
    this.llPic = llPic;
    this.rightImagesContainer = rightImagesContainer;
    this.rvPhotoGrid = rvPhotoGrid;
    this.tvChoose = tvChoose;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent only supplies layout params here, and
    // attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so the break leaves it on the first absent view.
    // Example: if csl_operation is found but et_gooods_name is not, id equals R.id.et_gooods_name
    // and nothing after it is searched.
    missingId: {
      id = R.id.csl_operation;
      ConstraintLayout cslOperation = ViewBindings.findChildViewById(rootView, id);
      if (cslOperation == null) {
        break missingId;
      }

      id = R.id.et_gooods_name;
      // The assignment casts to EditText, so a view with this id of another class throws
      // ClassCastException before the null check.
      EditText etGooodsName = ViewBindings.findChildViewById(rootView, id);
      if (etGooodsName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_main_photo;
      ImageView ivMainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPhoto == null) {
        break missingId;
      }

      id = R.id.iv_main_photo_selected;
      ImageView ivMainPhotoSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPhotoSelected == null) {
        break missingId;
      }

      id = R.id.iv_thumb_1;
      ImageView ivThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_1_selected;
      ImageView ivThumb1Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb1Selected == null) {
        break missingId;
      }

      id = R.id.iv_thumb_2;
      ImageView ivThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_2_selected;
      ImageView ivThumb2Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb2Selected == null) {
        break missingId;
      }

      id = R.id.iv_thumb_3;
      ImageView ivThumb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb3 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_3_selected;
      ImageView ivThumb3Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb3Selected == null) {
        break missingId;
      }

      id = R.id.layout_result;
      // Looked up as a plain View because only its presence is tested here; its type is not used
      // for this field.
      View layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }
      // The views inside this one are left to ActivityTrainResultBinding.bind. This method's own
      // failure path covers only the ids it looks up itself.
      ActivityTrainResultBinding binding_layoutResult = ActivityTrainResultBinding.bind(layoutResult);

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.right_images_container;
      LinearLayout rightImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightImagesContainer == null) {
        break missingId;
      }

      id = R.id.rv_photo_grid;
      RecyclerView rvPhotoGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoGrid == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new ActivityGoodsListBinding((FrameLayout) rootView, cslOperation, etGooodsName,
          ivBack, ivMainPhoto, ivMainPhotoSelected, ivThumb1, ivThumb1Selected, ivThumb2,
          ivThumb2Selected, ivThumb3, ivThumb3Selected, binding_layoutResult, llPic,
          rightImagesContainer, rvPhotoGrid, tvChoose, tvSelect, tvSubmit);
    }
    // Converts the last attempted id into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
