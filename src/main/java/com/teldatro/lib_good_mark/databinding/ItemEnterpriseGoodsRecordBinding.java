/*
 * Holds the views of the item_enterprise_goods_record layout: a LinearLayout root, a
 * RatioImageView, an ImageView and a TextView. The inflate overloads create the view tree and pass
 * its root to bind. bind looks up the three children by id and calls the private constructor only
 * once all three are found, so a built binding never lacks a view.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.RatioImageView;

public final class ItemEnterpriseGoodsRecordBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RatioImageView, so the view with id iv_goods must be that class, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final RatioImageView ivGoods;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final TextView tvUserName;

  private ItemEnterpriseGoodsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivGoods, @NonNull ImageView ivMultiple,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivMultiple = ivMultiple;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseGoodsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseGoodsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Only addView does that, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_enterprise_goods_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseGoodsRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If several children are missing, the first in the order iv_goods, iv_multiple,
      // tv_user_name is the one reported.
      id = R.id.iv_goods;
      RatioImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemEnterpriseGoodsRecordBinding((LinearLayout) rootView, ivGoods, ivMultiple,
          tvUserName);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text; for
    // example, a missing tv_user_name gives "Missing required view with ID:
    // <package>:id/tv_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
