/*
 * Binds item_goods_lib: a CardView root, a CardView field cvGoods found by id beneath it, an
 * ImageView and three TextViews. Calls flow from either inflate overload into bind. bind looks up
 * the five children by id and throws naming the first one absent; otherwise it calls the private
 * constructor, and the binding cannot be changed afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class ItemGoodsLibBinding implements ViewBinding {
  /**
   * The card returned by getRoot; it is kept apart from cvGoods, which bind finds by id under this
   * root rather than taking from the root itself.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is non-null, because the constructor runs only after all five lookups
   * succeeded.
   */
  @NonNull
  public final CardView cvGoods;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvTime;

  private ItemGoodsLibBinding(@NonNull CardView rootView, @NonNull CardView cvGoods,
      @NonNull ImageView ivGoods, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvGoods = cvGoods;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching depends only on attachToParent; passing true with a null
    // parent leaves addView no container to use.
    View root = inflater.inflate(R.layout.item_goods_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order cv_goods, iv_goods, tv_goods_name, tv_goods_num, tv_time picks the reported id;
      // for example, with iv_goods and tv_time both absent, the error names iv_goods.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a CardView.
      return new ItemGoodsLibBinding((CardView) rootView, cvGoods, ivGoods, tvGoodsName,
          tvGoodsNum, tvTime);
    }
    // Resolves the id left by the failed lookup to its resource name, such as
    // "<package>:id/tv_time", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
