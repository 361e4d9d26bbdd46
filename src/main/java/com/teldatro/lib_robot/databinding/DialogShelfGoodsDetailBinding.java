/*
 * Wraps the dialog_shelf_goods_detail layout in an object with one public final field per child
 * view it needs. That is sixteen children: two custom view types, an ImageView, a RelativeLayout
 * and twelve TextViews, all under a ConstraintLayout root. Construction always goes through bind,
 * which either returns a fully populated binding or throws. The two inflate overloads only create
 * the view tree and then hand its root to bind.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.DragZoomCommRelativeLayout;
import com.teldatro.lib_robot.wiget.ImageMarkerView;

public final class DialogShelfGoodsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view a caller attaches or shows; the public fields are all
   * descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type is a custom view. bind assigns the looked-up view to this type, so the
   * layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final DragZoomCommRelativeLayout draggableZoomableFrameLayout;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final RelativeLayout rlGoodsDesc;

  /**
   * Like the field above, this relies on the layout element at tag_image_view being an
   * ImageMarkerView or a subclass of it.
   */
  @NonNull
  public final ImageMarkerView tagImageView;

  @NonNull
  public final TextView tvFullTagDesc;

  @NonNull
  public final TextView tvGoodsCheckTime;

  @NonNull
  public final TextView tvGoodsCheckTimeDesc;

  @NonNull
  public final TextView tvGoodsLocation;

  @NonNull
  public final TextView tvGoodsLocationDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOutOfDeskCount;

  @NonNull
  public final TextView tvGoodsOutOfDeskCountDesc;

  @NonNull
  public final TextView tvGoodsOutOfDeskDay;

  @NonNull
  public final TextView tvGoodsOutOfDeskDayDesc;

  @NonNull
  public final TextView tvGoodsPos;

  @NonNull
  public final TextView tvGoodsPosDesc;

  /**
   * Only bind calls this, after all sixteen lookups succeed. Twelve of the seventeen parameters
   * are TextViews, so the argument order in bind's new expression must match this list exactly.
   * Swapping two of them would still compile but would wire the wrong views to the fields.
   */
  private DialogShelfGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragZoomCommRelativeLayout draggableZoomableFrameLayout,
      @NonNull ImageView imCloseDialog, @NonNull RelativeLayout rlGoodsDesc,
      @NonNull ImageMarkerView tagImageView, @NonNull TextView tvFullTagDesc,
      @NonNull TextView tvGoodsCheckTime, @NonNull TextView tvGoodsCheckTimeDesc,
      @NonNull TextView tvGoodsLocation, @NonNull TextView tvGoodsLocationDesc,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsOutOfDeskCount,
      @NonNull TextView tvGoodsOutOfDeskCountDesc, @NonNull TextView tvGoodsOutOfDeskDay,
      @NonNull TextView tvGoodsOutOfDeskDayDesc, @NonNull TextView tvGoodsPos,
      @NonNull TextView tvGoodsPosDesc) {
    this.rootView = rootView;
    this.draggableZoomableFrameLayout = draggableZoomableFrameLayout;
    this.imCloseDialog = imCloseDialog;
    this.rlGoodsDesc = rlGoodsDesc;
    this.tagImageView = tagImageView;
    this.tvFullTagDesc = tvFullTagDesc;
    this.tvGoodsCheckTime = tvGoodsCheckTime;
    this.tvGoodsCheckTimeDesc = tvGoodsCheckTimeDesc;
    this.tvGoodsLocation = tvGoodsLocation;
    this.tvGoodsLocationDesc = tvGoodsLocationDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOutOfDeskCount = tvGoodsOutOfDeskCount;
    this.tvGoodsOutOfDeskCountDesc = tvGoodsOutOfDeskCountDesc;
    this.tvGoodsOutOfDeskDay = tvGoodsOutOfDeskDay;
    this.tvGoodsOutOfDeskDayDesc = tvGoodsOutOfDeskDayDesc;
    this.tvGoodsPos = tvGoodsPos;
    this.tvGoodsPosDesc = tvGoodsPosDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShelfGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShelfGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout root
    // itself and not the parent. Attaching is then done by hand through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shelf_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShelfGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field-declaration order, and the block is left at the first null. Only the
    // first missing id is reported: if rl_goods_desc and tv_goods_pos were both absent, the
    // message would name rl_goods_desc alone.
    missingId: {
      id = R.id.draggable_zoomable_frame_layout;
      // findChildViewById returns whatever view has this id under rootView, cast to the declared
      // type without a check. A mismatched element type therefore shows up as a ClassCastException
      // on this assignment, not as a missing-id error.
      DragZoomCommRelativeLayout draggableZoomableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableZoomableFrameLayout == null) {
        break missingId;
      }

      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.rl_goods_desc;
      RelativeLayout rlGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tag_image_view;
      ImageMarkerView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tv_full_tag_desc;
      TextView tvFullTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTagDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_check_time;
      TextView tvGoodsCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_check_time_desc;
      TextView tvGoodsCheckTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCheckTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_location;
      TextView tvGoodsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLocation == null) {
        break missingId;
      }

      id = R.id.tv_goods_location_desc;
      TextView tvGoodsLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_out_of_desk_count;
      TextView tvGoodsOutOfDeskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOutOfDeskCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_out_of_desk_count_desc;
      TextView tvGoodsOutOfDeskCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOutOfDeskCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_out_of_desk_day;
      TextView tvGoodsOutOfDeskDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOutOfDeskDay == null) {
        break missingId;
      }

      id = R.id.tv_goods_out_of_desk_day_desc;
      TextView tvGoodsOutOfDeskDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOutOfDeskDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_pos;
      TextView tvGoodsPos = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPos == null) {
        break missingId;
      }

      id = R.id.tv_goods_pos_desc;
      TextView tvGoodsPosDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPosDesc == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast needs the layout's top element
      // to be a ConstraintLayout.
      return new DialogShelfGoodsDetailBinding((ConstraintLayout) rootView,
          draggableZoomableFrameLayout, imCloseDialog, rlGoodsDesc, tagImageView, tvFullTagDesc,
          tvGoodsCheckTime, tvGoodsCheckTimeDesc, tvGoodsLocation, tvGoodsLocationDesc, tvGoodsName,
          tvGoodsOutOfDeskCount, tvGoodsOutOfDeskCountDesc, tvGoodsOutOfDeskDay,
          tvGoodsOutOfDeskDayDesc, tvGoodsPos, tvGoodsPosDesc);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.teldatro.lib_robot:id/tv_goods_pos", so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
