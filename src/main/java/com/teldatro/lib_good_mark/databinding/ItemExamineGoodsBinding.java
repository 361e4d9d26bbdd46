/*
 * Binds the item_examine_goods layout, a CardView root holding one RatioImageView with id
 * iv_goods. inflate creates the view tree and passes it to bind, which looks up the image and
 * either builds the binding or throws an exception naming the missing id.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.RatioImageView;

public final class ItemExamineGoodsBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatioImageView ivGoods;

  private ItemExamineGoodsBinding(@NonNull CardView rootView, @NonNull RatioImageView ivGoods) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamineGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_examine_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Since this is the only lookup, leaving the block early always leaves id at iv_goods.
      id = R.id.iv_goods;
      RatioImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      return new ItemExamineGoodsBinding((CardView) rootView, ivGoods);
    }
    // So the message always ends with the full resource name of iv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
