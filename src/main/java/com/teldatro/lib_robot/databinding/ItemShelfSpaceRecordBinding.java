/*
 * Gives typed access to the seven child views of the item_shelf_space_record layout, two of them
 * the library's DragZoomCommRelativeLayout and ImageMarkerView, plus the ConstraintLayout root.
 * Both inflate methods finish in bind, which looks up each child in declaration order and returns
 * a binding only when all are present. Otherwise it throws an exception naming the first missing
 * id.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.DragZoomCommRelativeLayout;
import com.teldatro.lib_robot.wiget.ImageMarkerView;

public final class ItemShelfSpaceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Library container, held by its declared type; bind only finds it and gives it no settings.
   */
  @NonNull
  public final DragZoomCommRelativeLayout draggableZoomableFrameLayout;

  @NonNull
  public final LinearLayout linGoodsListInfo;

  @NonNull
  public final LinearLayout lineNoTableData;

  /**
   * Library image widget, found like any other child; the binding itself does nothing with it.
   */
  @NonNull
  public final ImageMarkerView tagImageView;

  @NonNull
  public final TextView tvLinInfoGoodsName;

  @NonNull
  public final TextView tvMarkShelfName;

  @NonNull
  public final TextView tvTimeUse;

  /**
   * Private; bind is the only caller and passes the root followed by the seven children in field
   * order.
   */
  private ItemShelfSpaceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragZoomCommRelativeLayout draggableZoomableFrameLayout,
      @NonNull LinearLayout linGoodsListInfo, @NonNull LinearLayout lineNoTableData,
      @NonNull ImageMarkerView tagImageView, @NonNull TextView tvLinInfoGoodsName,
      @NonNull TextView tvMarkShelfName, @NonNull TextView tvTimeUse) {
    this.rootView = rootView;
    this.draggableZoomableFrameLayout = draggableZoomableFrameLayout;
    this.linGoodsListInfo = linGoodsListInfo;
    this.lineNoTableData = lineNoTableData;
    this.tagImageView = tagImageView;
    this.tvLinInfoGoodsName = tvLinInfoGoodsName;
    this.tvMarkShelfName = tvMarkShelfName;
    this.tvTimeUse = tvTimeUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfSpaceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only supplies layout parameters because inflation uses attachToRoot false;
   * attaching is done afterwards by addView, which needs parent to be non-null.
   */
  @NonNull
  public static ItemShelfSpaceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_space_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfSpaceRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block; only a full set of seven found
    // views reaches the return.
    missingId: {
      id = R.id.draggable_zoomable_frame_layout;
      // The generic lookup is cast to DragZoomCommRelativeLayout on assignment, so a different
      // widget class with this id throws ClassCastException instead of the missing-view error.
      DragZoomCommRelativeLayout draggableZoomableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableZoomableFrameLayout == null) {
        break missingId;
      }

      id = R.id.lin_goods_list_info;
      LinearLayout linGoodsListInfo = ViewBindings.findChildViewById(rootView, id);
      if (linGoodsListInfo == null) {
        break missingId;
      }

      id = R.id.line_no_table_data;
      LinearLayout lineNoTableData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoTableData == null) {
        break missingId;
      }

      id = R.id.tag_image_view;
      ImageMarkerView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tv_lin_info_goods_name;
      TextView tvLinInfoGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinInfoGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_mark_shelf_name;
      TextView tvMarkShelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkShelfName == null) {
        break missingId;
      }

      id = R.id.tv_time_use;
      TextView tvTimeUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUse == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws even though every child
      // was found.
      return new ItemShelfSpaceRecordBinding((ConstraintLayout) rootView,
          draggableZoomableFrameLayout, linGoodsListInfo, lineNoTableData, tagImageView,
          tvLinInfoGoodsName, tvMarkShelfName, tvTimeUse);
    }
    // The id left in id names the first child not found, turned into its package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
