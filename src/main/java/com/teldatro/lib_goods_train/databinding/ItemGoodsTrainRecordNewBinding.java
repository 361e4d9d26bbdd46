/*
 * Binds a layout whose CardView root holds one image filter view and two text views. The fields
 * let callers fill each view without their own lookups. Inflation builds the tree without
 * attaching it, optionally adds it to a parent, and then bind checks every child before the
 * private constructor stores them. A missing child means no instance at all.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;

public final class ItemGoodsTrainRecordNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each view field is assigned once in the constructor, and only after bind confirmed that the
   * view exists.
   */
  @NonNull
  public final ImageFilterView ifvGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvTime;

  private ItemGoodsTrainRecordNewBinding(@NonNull CardView rootView,
      @NonNull ImageFilterView ifvGoods, @NonNull TextView tvGoodsName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ifvGoods = ifvGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTrainRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTrainRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of the parent. Attaching, when requested, happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_train_record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTrainRecordNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is ifv_goods, tv_goods_name, tv_time. If the image view and tv_time are both absent,
    // the exception names ifv_goods because it is checked first and the later lookups never run.
    missingId: {
      id = R.id.ifv_goods;
      ImageFilterView ifvGoods = ViewBindings.findChildViewById(rootView, id);
      if (ifvGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The CardView cast runs only after all three children are found.
      return new ItemGoodsTrainRecordNewBinding((CardView) rootView, ifvGoods, tvGoodsName, tvTime);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
