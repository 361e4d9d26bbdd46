/*
 * Binds the item_commodity_list layout, rooted in a ConstraintLayout, exposing one BorderTextView
 * and three TextViews as final fields. An instance is made only by bind, either directly or after
 * inflate has inflated the layout; bind resolves the four children in order and throws, naming the
 * first one absent, so every returned binding holds all four views. No other state is kept, and
 * the fields never change after construction.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class ItemCommodityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvGoodsNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNumTitle;

  @NonNull
  public final TextView tvSku;

  /**
   * Private so that only bind, which has null-checked every view, can create instances.
   */
  private ItemCommodityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvGoodsNum, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNumTitle, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.btvGoodsNum = btvGoodsNum;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNumTitle = tvGoodsNumTitle;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns this layout's root
    // for bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block, with id still set to the view that was
    // sought.
    missingId: {
      id = R.id.btv_goods_num;
      BorderTextView btvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (btvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_title;
      TextView tvGoodsNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemCommodityListBinding((ConstraintLayout) rootView, btvGoodsNum, tvGoodsName,
          tvGoodsNumTitle, tvSku);
    }
    // Only reachable through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
