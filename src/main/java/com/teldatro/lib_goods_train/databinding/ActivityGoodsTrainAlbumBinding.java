/*
 * Holds typed references to the views of the activity_goods_train_album layout, so callers need no
 * repeated id lookups. Callers get an instance from an inflate overload, which inflates the layout
 * and passes the tree to bind, or by calling bind on a tree they already inflated. bind resolves
 * all twelve child views by id and only then calls the private constructor, so every public field
 * of a returned instance is non-null. A layout that lacks any of these ids makes bind throw
 * instead of returning a partly filled object.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityGoodsTrainAlbumBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reachable only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvUpload;

  @NonNull
  public final ConstraintLayout cslHorizontalPic;

  @NonNull
  public final ConstraintLayout cslPic;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flHorizontalAdd;

  @NonNull
  public final ImageFilterView ifvHorizontalPic;

  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHorizontalRemove;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llHorizontalPerspective;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityGoodsTrainAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvUpload, @NonNull ConstraintLayout cslHorizontalPic,
      @NonNull ConstraintLayout cslPic, @NonNull FrameLayout flAdd,
      @NonNull FrameLayout flHorizontalAdd, @NonNull ImageFilterView ifvHorizontalPic,
      @NonNull ImageFilterView ifvPic, @NonNull ImageView ivBack,
      @NonNull ImageView ivHorizontalRemove, @NonNull ImageView ivRemove,
      @NonNull ImageView ivTakePhoto, @NonNull LinearLayout llHorizontalPerspective) {
    this.rootView = rootView;
    this.btvUpload = btvUpload;
    this.cslHorizontalPic = cslHorizontalPic;
    this.cslPic = cslPic;
    this.flAdd = flAdd;
    this.flHorizontalAdd = flHorizontalAdd;
    this.ifvHorizontalPic = ifvHorizontalPic;
    this.ifvPic = ifvPic;
    this.ivBack = ivBack;
    this.ivHorizontalRemove = ivHorizontalRemove;
    this.ivRemove = ivRemove;
    this.ivTakePhoto = ivTakePhoto;
    this.llHorizontalPerspective = llHorizontalPerspective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsTrainAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // nowhere until the caller adds it, for example via setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsTrainAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: the parent is passed only so
    // the inflater can build matching LayoutParams for the root, and attaching is done explicitly
    // below. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_train_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsTrainAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block knows which view was missing. Lookups run in a fixed order and the
    // first miss ends the search, e.g. if fl_add is absent, btv_upload, csl_horizontal_pic and
    // csl_pic were found, the later ids are never searched, and the exception names fl_add.
    missingId: {
      id = R.id.btv_upload;
      // The result type is inferred from the declared variable, so a view with this id but of
      // another class fails with ClassCastException rather than a null result.
      BorderTextView btvUpload = ViewBindings.findChildViewById(rootView, id);
      if (btvUpload == null) {
        break missingId;
      }

      id = R.id.csl_horizontal_pic;
      ConstraintLayout cslHorizontalPic = ViewBindings.findChildViewById(rootView, id);
      if (cslHorizontalPic == null) {
        break missingId;
      }

      id = R.id.csl_pic;
      ConstraintLayout cslPic = ViewBindings.findChildViewById(rootView, id);
      if (cslPic == null) {
        break missingId;
      }

      id = R.id.fl_add;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.fl_horizontal_add;
      FrameLayout flHorizontalAdd = ViewBindings.findChildViewById(rootView, id);
      if (flHorizontalAdd == null) {
        break missingId;
      }

      id = R.id.ifv_horizontal_pic;
      ImageFilterView ifvHorizontalPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvHorizontalPic == null) {
        break missingId;
      }

      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_horizontal_remove;
      ImageView ivHorizontalRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalRemove == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_perspective;
      LinearLayout llHorizontalPerspective = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalPerspective == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the given root itself to
      // be a LinearLayout.
      return new ActivityGoodsTrainAlbumBinding((LinearLayout) rootView, btvUpload,
          cslHorizontalPic, cslPic, flAdd, flHorizontalAdd, ifvHorizontalPic, ifvPic, ivBack,
          ivHorizontalRemove, ivRemove, ivTakePhoto, llHorizontalPerspective);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
