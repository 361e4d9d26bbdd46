/*
 * Gives typed access to the item_shop_rank layout, a LinearLayout with number and rank texts and a
 * MarqueeTextView shop name. inflate builds the tree and passes it to bind, which finds the three
 * children in the order tv_num, tv_rank, tv_shop and throws for the first one that is absent.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.MarqueeTextView;

public final class ItemShopRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final MarqueeTextView tvShop;

  /**
   * Only bind calls this, so all three fields are non-null whenever a binding exists.
   */
  private ItemShopRankBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvRank, @NonNull MarqueeTextView tvShop) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvRank = tvRank;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false sizes the root for that parent without adding
    // it; the next lines add it only when asked.
    View root = inflater.inflate(R.layout.item_shop_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      // The found view is assigned to a MarqueeTextView variable, so a tv_shop of another type
      // fails here with ClassCastException.
      MarqueeTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      return new ItemShopRankBinding((LinearLayout) rootView, tvNum, tvRank, tvShop);
    }
    // id still holds the failed lookup; if only tv_num was found, the message names tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
