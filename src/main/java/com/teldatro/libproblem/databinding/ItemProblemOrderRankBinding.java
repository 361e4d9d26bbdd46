/*
 * Binds layout item_problem_order_rank, whose LinearLayout root holds five required children: a
 * nested LinearLayout, a TextView, a BorderTextView, a MarqueeTextView and a plain View. Inflate
 * builds the tree and passes it to bind. Bind looks the children up in that order and stops at the
 * first missing one. It constructs the binding only when all five exist, so every field is
 * non-null.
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
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.MarqueeTextView;

public final class ItemProblemOrderRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final BorderTextView tvRank;

  @NonNull
  public final MarqueeTextView tvShop;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewProgress;

  private ItemProblemOrderRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShop, @NonNull TextView tvNum, @NonNull BorderTextView tvRank,
      @NonNull MarqueeTextView tvShop, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.llShop = llShop;
    this.tvNum = tvNum;
    this.tvRank = tvRank;
    this.tvShop = tvShop;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemOrderRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemOrderRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, so the inflated root rather than the parent
    // is what bind receives.
    View root = inflater.inflate(R.layout.item_problem_order_rank, parent, false);
    // Callers passing true must also pass a parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemOrderRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id. If tv_rank is
    // absent, ll_shop and tv_num were found, the last two lookups are skipped, and the message
    // names R.id.tv_rank.
    missingId: {
      id = R.id.ll_shop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      BorderTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      // The result is cast to the declared type on assignment, so a view with this id of another
      // type throws ClassCastException.
      MarqueeTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ItemProblemOrderRankBinding((LinearLayout) rootView, llShop, tvNum, tvRank, tvShop,
          viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
