/*
 * Holds typed references to the views of the item_oa_3_child_black layout, a LinearLayout root
 * with one ConstraintLayout and six TextViews. The ids and field names match ItemOa3ChildBinding,
 * and only the inflated layout differs. Every path to an instance goes through bind, which checks
 * all seven children in order and throws before construction if any is absent, so a returned
 * binding never has a null field.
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

public final class ItemOa3ChildBlackBinding implements ViewBinding {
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
   * Only reachable from bind, after it has found every argument.
   */
  private ItemOa3ChildBlackBinding(@NonNull LinearLayout rootView,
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
  public static ItemOa3ChildBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOa3ChildBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is passed only for layout params, and attaching happens
    // in the check below.
    View root = inflater.inflate(R.layout.item_oa_3_child_black, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOa3ChildBlackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction while id keeps the id that
    // failed, which the code after the block turns into a message.
    missingId: {
      // Order decides which id is reported: if con_gold_rank_title is missing, nothing after it is
      // looked up.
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemOa3ChildBlackBinding((LinearLayout) rootView, conGoldRankTitle, tvCheckRate,
          tvCompleteRate, tvExecuteRate, tvRank1, tvShopCount, tvShopName);
    }
    // Converts the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
