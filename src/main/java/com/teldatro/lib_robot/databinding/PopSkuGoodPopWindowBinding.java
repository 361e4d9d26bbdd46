/*
 * Gives typed access to the two text views of the pop_sku_good_pop_window layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from that layout and hand its root to
 * bind. bind resolves tv_sku_goods_name and then tv_sku_info_title beneath the root and returns a
 * binding only if both are found, otherwise it throws, so every field of a returned instance
 * refers to a view of the same tree.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class PopSkuGoodPopWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSkuGoodsName;

  @NonNull
  public final TextView tvSkuInfoTitle;

  private PopSkuGoodPopWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSkuGoodsName, @NonNull TextView tvSkuInfoTitle) {
    this.rootView = rootView;
    this.tvSkuGoodsName = tvSkuGoodsName;
    this.tvSkuInfoTitle = tvSkuInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSkuGoodPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSkuGoodPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only supplies layout params; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_sku_good_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSkuGoodPopWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the failed lookup, so the exception names the first missing view;
    // if tv_sku_goods_name is absent, tv_sku_info_title is not searched.
    missingId: {
      id = R.id.tv_sku_goods_name;
      TextView tvSkuGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_sku_info_title;
      TextView tvSkuInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuInfoTitle == null) {
        break missingId;
      }

      return new PopSkuGoodPopWindowBinding((ConstraintLayout) rootView, tvSkuGoodsName,
          tvSkuInfoTitle);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
