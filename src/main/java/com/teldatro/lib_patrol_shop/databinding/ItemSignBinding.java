/*
 * Binds the item_sign layout, a ConstraintLayout root holding two ImageViews, three TextViews and
 * a divider View. inflate creates the view, optionally attaches it by hand and hands it to bind.
 * bind reads the root directly as one field and looks up six children in order. It returns a
 * holder only when all six are found and otherwise throws with the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout ctlShopperSignArea;

  @NonNull
  public final ImageView ivShopperResign;

  @NonNull
  public final ImageView shopperSignIv;

  @NonNull
  public final TextView tipsShopperSignTv;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final View viewSignDivider;

  private ItemSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlShopperSignArea, @NonNull ImageView ivShopperResign,
      @NonNull ImageView shopperSignIv, @NonNull TextView tipsShopperSignTv,
      @NonNull TextView tvRemove, @NonNull TextView tvSignTitle, @NonNull View viewSignDivider) {
    this.rootView = rootView;
    this.ctlShopperSignArea = ctlShopperSignArea;
    this.ivShopperResign = ivShopperResign;
    this.shopperSignIv = shopperSignIv;
    this.tipsShopperSignTv = tipsShopperSignTv;
    this.tvRemove = tvRemove;
    this.tvSignTitle = tvSignTitle;
    this.viewSignDivider = viewSignDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, leaving that to the
    // addView call below.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Every break leaves this block with id set to the lookup that just failed, which the error
    // path turns into a name.
    missingId: {
      // The root is taken by cast, not by id, so no miss is possible for this field. id is still
      // unassigned here, and the first break can only come after id is set below.
      ConstraintLayout ctlShopperSignArea = (ConstraintLayout) rootView;

      id = R.id.iv_shopper_resign;
      ImageView ivShopperResign = ViewBindings.findChildViewById(rootView, id);
      if (ivShopperResign == null) {
        break missingId;
      }

      id = R.id.shopper_sign_iv;
      ImageView shopperSignIv = ViewBindings.findChildViewById(rootView, id);
      if (shopperSignIv == null) {
        break missingId;
      }

      id = R.id.tips_shopper_sign_tv;
      TextView tipsShopperSignTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsShopperSignTv == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // Last of the six lookups; passing it means every field of the holder is non-null.
      id = R.id.view_sign_divider;
      View viewSignDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSignDivider == null) {
        break missingId;
      }

      return new ItemSignBinding((ConstraintLayout) rootView, ctlShopperSignArea, ivShopperResign,
          shopperSignIv, tipsShopperSignTv, tvRemove, tvSignTitle, viewSignDivider);
    }
    // getResourceName gives the package:type/name form of the failed id, so a missing tv_remove is
    // reported by its id/tv_remove entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
