/*
 * Binds the item_dialog_out_of_desk_goods layout, a ConstraintLayout root with a LinearLayout, a
 * plain View and three TextViews beneath it. inflate creates the views and passes the root to
 * bind, which resolves five children by ID in a fixed order and throws naming the first absent
 * one. conItemDialogTag is not looked up: it is the root itself, so it and getRoot return the same
 * object.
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

public final class ItemDialogOutOfDeskGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemDialogTag;

  @NonNull
  public final LinearLayout linShelfInfo;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLayerOutOutStockTypeCount;

  @NonNull
  public final TextView tvShelfLayer;

  private ItemDialogOutOfDeskGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemDialogTag, @NonNull LinearLayout linShelfInfo,
      @NonNull View line1, @NonNull TextView tvGoodsName,
      @NonNull TextView tvLayerOutOutStockTypeCount, @NonNull TextView tvShelfLayer) {
    this.rootView = rootView;
    this.conItemDialogTag = conItemDialogTag;
    this.linShelfInfo = linShelfInfo;
    this.line1 = line1;
    this.tvGoodsName = tvGoodsName;
    this.tvLayerOutOutStockTypeCount = tvLayerOutOutStockTypeCount;
    this.tvShelfLayer = tvShelfLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogOutOfDeskGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogOutOfDeskGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_out_of_desk_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogOutOfDeskGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout conItemDialogTag = (ConstraintLayout) rootView;

      id = R.id.lin_shelf_info;
      LinearLayout linShelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (linShelfInfo == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if both tv_goods_name and
      // tv_layer_out_out_stock_type_count are absent, only tv_goods_name is named.
      id = R.id.tv_layer_out_out_stock_type_count;
      TextView tvLayerOutOutStockTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerOutOutStockTypeCount == null) {
        break missingId;
      }

      id = R.id.tv_shelf_layer;
      TextView tvShelfLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfLayer == null) {
        break missingId;
      }

      return new ItemDialogOutOfDeskGoodsBinding((ConstraintLayout) rootView, conItemDialogTag,
          linShelfInfo, line1, tvGoodsName, tvLayerOutOutStockTypeCount, tvShelfLayer);
    }
    // The labelled block can only be left by a break, since its last statement returns; id
    // therefore always holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
