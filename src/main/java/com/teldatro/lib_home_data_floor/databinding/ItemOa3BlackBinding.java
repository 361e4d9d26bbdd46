/*
 * Holds typed references to the views of the item_oa_3_black layout, so callers read fields
 * instead of repeating id lookups. Both inflate methods build the view tree and pass it to bind,
 * and callers holding an already inflated view call bind directly. bind resolves all twelve
 * required children by id in a fixed order and calls the private constructor only when every
 * lookup succeeds. The instance only stores references, so it stays tied to the one view tree it
 * was built from.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ItemOa3BlackBinding implements ViewBinding {
  /**
   * Returned by getRoot instead of being a public field like the child views below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleTop;

  /**
   * Only held here; this class sets no adapter or layout manager on it, so the caller must.
   */
  @NonNull
  public final RecyclerView rvOa3Child;

  @NonNull
  public final TextView tvAreaManager;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvArrowMore;

  @NonNull
  public final TextView tvCheckRateTitle;

  @NonNull
  public final TextView tvCompleteRateTitle;

  @NonNull
  public final TextView tvExecuteRateTitle;

  @NonNull
  public final TextView tvGoldRankSymbol;

  @NonNull
  public final TextView tvShopOrUserName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * child lookup returned a non-null view.
   */
  private ItemOa3BlackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitleTop,
      @NonNull RecyclerView rvOa3Child, @NonNull TextView tvAreaManager,
      @NonNull TextView tvAreaName, @NonNull TextView tvArrowMore,
      @NonNull TextView tvCheckRateTitle, @NonNull TextView tvCompleteRateTitle,
      @NonNull TextView tvExecuteRateTitle, @NonNull TextView tvGoldRankSymbol,
      @NonNull TextView tvShopOrUserName, @NonNull TextView tvTotal, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTitleTop = llTitleTop;
    this.rvOa3Child = rvOa3Child;
    this.tvAreaManager = tvAreaManager;
    this.tvAreaName = tvAreaName;
    this.tvArrowMore = tvArrowMore;
    this.tvCheckRateTitle = tvCheckRateTitle;
    this.tvCompleteRateTitle = tvCompleteRateTitle;
    this.tvExecuteRateTitle = tvExecuteRateTitle;
    this.tvGoldRankSymbol = tvGoldRankSymbol;
    this.tvShopOrUserName = tvShopOrUserName;
    this.tvTotal = tvTotal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOa3BlackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOa3BlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done separately below and never by the inflater.
    View root = inflater.inflate(R.layout.item_oa_3_black, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOa3BlackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was missing,
    // so the code after the block can name it; reaching the return means all twelve lookups
    // succeeded.
    missingId: {
      // Lookups stop at the first miss, so if both tv_total and view_line are absent, the message
      // names only tv_total.
      id = R.id.ll_title_top;
      LinearLayout llTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTop == null) {
        break missingId;
      }

      id = R.id.rv_oa_3_child;
      RecyclerView rvOa3Child = ViewBindings.findChildViewById(rootView, id);
      if (rvOa3Child == null) {
        break missingId;
      }

      id = R.id.tv_area_manager;
      TextView tvAreaManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaManager == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_arrow_more;
      TextView tvArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowMore == null) {
        break missingId;
      }

      id = R.id.tv_check_rate_title;
      TextView tvCheckRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete_rate_title;
      TextView tvCompleteRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_execute_rate_title;
      TextView tvExecuteRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_rank_symbol;
      TextView tvGoldRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRankSymbol == null) {
        break missingId;
      }

      id = R.id.tv_shop_or_user_name;
      TextView tvShopOrUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopOrUserName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemOa3BlackBinding((LinearLayout) rootView, llTitleTop, rvOa3Child, tvAreaManager,
          tvAreaName, tvArrowMore, tvCheckRateTitle, tvCompleteRateTitle, tvExecuteRateTitle,
          tvGoldRankSymbol, tvShopOrUserName, tvTotal, viewLine);
    }
    // Turns the numeric id into its resource name in package:id/name form, so the exception
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
