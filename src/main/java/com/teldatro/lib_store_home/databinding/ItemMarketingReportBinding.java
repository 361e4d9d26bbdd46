/*
 * Gives typed access to the eleven child views of the item_marketing_report layout and to its
 * LinearLayout root. inflate creates the tree from the layout resource, and bind walks the
 * required IDs in a fixed sequence, building an instance only when every one resolves. The private
 * constructor just stores what bind found, so an instance never holds a null view. A missing ID
 * aborts with a NullPointerException that names it.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemMarketingReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final TextView marketingTotalSalesIncrease;

  @NonNull
  public final LinearLayout marketingTotalSalesLayout;

  @NonNull
  public final TextView marketingTotalSalesNum;

  @NonNull
  public final TextView marketingTotalSalesRank;

  @NonNull
  public final LinearLayout marketingTotalTransLayout;

  @NonNull
  public final TextView marketingTotalTransNum;

  @NonNull
  public final TextView marketingTotalTransRank;

  @NonNull
  public final LinearLayout storeHomeGoodsRankLayout;

  @NonNull
  public final LinearLayout storeHomeTicketRankLayout;

  @NonNull
  public final TextView tvTicketRankHead;

  /**
   * Reachable only from bind, which calls it once every lookup has succeeded. Each parameter goes
   * straight into its final field.
   */
  private ItemMarketingReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWeb,
      @NonNull TextView marketingTotalSalesIncrease,
      @NonNull LinearLayout marketingTotalSalesLayout, @NonNull TextView marketingTotalSalesNum,
      @NonNull TextView marketingTotalSalesRank, @NonNull LinearLayout marketingTotalTransLayout,
      @NonNull TextView marketingTotalTransNum, @NonNull TextView marketingTotalTransRank,
      @NonNull LinearLayout storeHomeGoodsRankLayout,
      @NonNull LinearLayout storeHomeTicketRankLayout, @NonNull TextView tvTicketRankHead) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.marketingTotalSalesIncrease = marketingTotalSalesIncrease;
    this.marketingTotalSalesLayout = marketingTotalSalesLayout;
    this.marketingTotalSalesNum = marketingTotalSalesNum;
    this.marketingTotalSalesRank = marketingTotalSalesRank;
    this.marketingTotalTransLayout = marketingTotalTransLayout;
    this.marketingTotalTransNum = marketingTotalTransNum;
    this.marketingTotalTransRank = marketingTotalTransRank;
    this.storeHomeGoodsRankLayout = storeHomeGoodsRankLayout;
    this.storeHomeTicketRankLayout = storeHomeTicketRankLayout;
    this.tvTicketRankHead = tvTicketRankHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind, typed as LinearLayout to spare callers a cast.
    return rootView;
  }

  @NonNull
  public static ItemMarketingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's root even when a
    // parent is given. The parent still shapes the layout parameters the root receives.
    View root = inflater.inflate(R.layout.item_marketing_report, parent, false);
    // Attachment is done by hand after inflation. This requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingReportBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the error path it names the view that broke the sequence.
    int id;
    // Any null lookup breaks out of this block to the exception code. For example, with ll_web
    // present but marketing_total_sales_increase absent, id holds
    // R.id.marketing_total_sales_increase at the break, and the remaining nine IDs are never
    // looked up.
    missingId: {
      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.marketing_total_sales_increase;
      TextView marketingTotalSalesIncrease = ViewBindings.findChildViewById(rootView, id);
      if (marketingTotalSalesIncrease == null) {
        break missingId;
      }

      id = R.id.marketing_total_sales_layout;
      LinearLayout marketingTotalSalesLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingTotalSalesLayout == null) {
        break missingId;
      }

      id = R.id.marketing_total_sales_num;
      TextView marketingTotalSalesNum = ViewBindings.findChildViewById(rootView, id);
      if (marketingTotalSalesNum == null) {
        break missingId;
      }

      id = R.id.marketing_total_sales_rank;
      TextView marketingTotalSalesRank = ViewBindings.findChildViewById(rootView, id);
      if (marketingTotalSalesRank == null) {
        break missingId;
      }

      id = R.id.marketing_total_trans_layout;
      LinearLayout marketingTotalTransLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingTotalTransLayout == null) {
        break missingId;
      }

      id = R.id.marketing_total_trans_num;
      TextView marketingTotalTransNum = ViewBindings.findChildViewById(rootView, id);
      if (marketingTotalTransNum == null) {
        break missingId;
      }

      id = R.id.marketing_total_trans_rank;
      TextView marketingTotalTransRank = ViewBindings.findChildViewById(rootView, id);
      if (marketingTotalTransRank == null) {
        break missingId;
      }

      id = R.id.store_home_goods_rank_layout;
      LinearLayout storeHomeGoodsRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeGoodsRankLayout == null) {
        break missingId;
      }

      id = R.id.store_home_ticket_rank_layout;
      LinearLayout storeHomeTicketRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeTicketRankLayout == null) {
        break missingId;
      }

      id = R.id.tv_ticket_rank_head;
      TextView tvTicketRankHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketRankHead == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemMarketingReportBinding((LinearLayout) rootView, llWeb,
          marketingTotalSalesIncrease, marketingTotalSalesLayout, marketingTotalSalesNum,
          marketingTotalSalesRank, marketingTotalTransLayout, marketingTotalTransNum,
          marketingTotalTransRank, storeHomeGoodsRankLayout, storeHomeTicketRankLayout,
          tvTicketRankHead);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
