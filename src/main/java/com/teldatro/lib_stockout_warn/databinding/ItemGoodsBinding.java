/*
 * Holds the views of the item_goods layout, whose root is a ConstraintLayout, so code that fills
 * in one goods entry can reach its image, state label and text fields directly. The inflate
 * overloads create the tree and route it through bind. bind checks the ten child IDs one by one
 * and returns a binding only when all are found. The first missing ID ends the search and becomes
 * the subject of a NullPointerException. The binding keeps only final references and does no work
 * after construction.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

public final class ItemGoodsBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a ConstraintLayout, and getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvState;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llGoodsLocation;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvReplenish;

  /**
   * Private, so every instance comes from bind with all ten views already checked to be non-null.
   */
  private ItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvState, @NonNull FrameLayout flImg, @NonNull ImageView img,
      @NonNull LinearLayout llGoodsInfo, @NonNull LinearLayout llGoodsLocation,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvReplenish) {
    this.rootView = rootView;
    this.btvState = btvState;
    this.flImg = flImg;
    this.img = img;
    this.llGoodsInfo = llGoodsInfo;
    this.llGoodsLocation = llGoodsLocation;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvReplenish = tvReplenish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The row root is then unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true the root is added manually below,
    // and the binding still points at the item's own root instead of the parent.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    // The true case calls addView on parent directly, so a null parent is not allowed there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before looking up the view, so a break hands the first missing ID to
    // the error path. The order is btv_state, fl_img, img, ll_goods_info, ll_goods_location and
    // then the five text views.
    missingId: {
      id = R.id.btv_state;
      BorderTextView btvState = ViewBindings.findChildViewById(rootView, id);
      if (btvState == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      // R.id.img is the same ID constant that ActivityShelfDetailBinding looks up. Each lookup is
      // limited to the given rootView, so the two layouts do not interfere.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_goods_location;
      LinearLayout llGoodsLocation = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsLocation == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_replenish;
      TextView tvReplenish = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenish == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGoodsBinding((ConstraintLayout) rootView, btvState, flImg, img, llGoodsInfo,
          llGoodsLocation, tvGoodsName, tvGoodsTitle, tvLocation, tvLocationTitle, tvReplenish);
    }
    // Only a break gets here. The numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null result, which bind's @NonNull annotation rules out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
