/*
 * Binds item_goods_lib_finish: a ConstraintLayout root with a CardView, an ImageView and two
 * TextViews. inflate creates the view tree and passes its root to bind. bind looks up the four
 * children in order, throws naming the first one missing, and otherwise builds the binding through
 * the private constructor, so every final field is set once and is never null.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class ItemGoodsLibFinishBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root to ConstraintLayout, unlike the CardView root
   * used by the same ids in item_goods_lib.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned only after its lookup in bind succeeded.
   */
  @NonNull
  public final CardView cvGoods;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  private ItemGoodsLibFinishBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGoods,
      @NonNull ImageView ivGoods, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum) {
    this.rootView = rootView;
    this.cvGoods = cvGoods;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLibFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLibFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is attached by addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_lib_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLibFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order cv_goods, iv_goods, tv_goods_name, tv_goods_num decides which id is named;
      // for example, if only tv_goods_num is absent, the first three succeed and tv_goods_num is
      // reported.
      id = R.id.cv_goods;
      CardView cvGoods = ViewBindings.findChildViewById(rootView, id);
      if (cvGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ItemGoodsLibFinishBinding((ConstraintLayout) rootView, cvGoods, ivGoods,
          tvGoodsName, tvGoodsNum);
    }
    // id holds the id of the failed lookup at this point, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
