/*
 * Holds typed references to the views of the item_oa_3_child layout: one ConstraintLayout and six
 * TextViews under a LinearLayout root. Both inflate methods end in bind, which looks up each child
 * by id in a fixed order and only then calls the private constructor, so every field of a returned
 * instance is non-null. ItemOa3ChildBlackBinding looks up the same seven ids with the same field
 * names, so code that fills one can fill the other in the same way.
 */
package com.teldatro.lib_home_data_floor.databinding;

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

import com.teldatro.lib_home_data_floor.R;

public final class ItemOa3ChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conGoldRankTitle;

  @NonNull
  public final TextView tvCheckRate;

  @NonNull
  public final TextView tvCompleteRate;

  @NonNull
  public final TextView tvExecuteRate;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private, so instances only come from bind, after all seven lookups have succeeded.
   */
  private ItemOa3ChildBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conGoldRankTitle, @NonNull TextView tvCheckRate,
      @NonNull TextView tvCompleteRate, @NonNull TextView tvExecuteRate, @NonNull TextView tvRank1,
      @NonNull TextView tvShopCount, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.conGoldRankTitle = conGoldRankTitle;
    this.tvCheckRate = tvCheckRate;
    this.tvCompleteRate = tvCompleteRate;
    this.tvExecuteRate = tvExecuteRate;
    this.tvRank1 = tvRank1;
    this.tvShopCount = tvShopCount;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOa3ChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOa3ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the attach flag is applied by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_oa_3_child, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOa3ChildBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id still set to the missing view's id; falling
    // through to the return means all seven were found.
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so with tv_rank_1 and tv_shop_name
      // both absent, only tv_rank_1 is reported.
      id = R.id.con_gold_rank_title;
      ConstraintLayout conGoldRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (conGoldRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_rate;
      TextView tvCheckRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRate == null) {
        break missingId;
      }

      id = R.id.tv_complete_rate;
      TextView tvCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_execute_rate;
      TextView tvExecuteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteRate == null) {
        break missingId;
      }

      id = R.id.tv_rank_1;
      TextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all children were
      // found.
      return new ItemOa3ChildBinding((LinearLayout) rootView, conGoldRankTitle, tvCheckRate,
          tvCompleteRate, tvExecuteRate, tvRank1, tvShopCount, tvShopName);
    }
    // Resolves the failing id to its resource name so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
