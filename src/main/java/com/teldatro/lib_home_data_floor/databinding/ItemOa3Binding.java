/*
 * Binds item_oa_3, a LinearLayout root with a header LinearLayout, a RecyclerView, a divider View
 * and ten TextViews. Both inflate overloads create the view and pass it to bind, which can also
 * wrap a view inflated elsewhere. bind resolves thirteen children in a fixed order and constructs
 * the binding only if every one is found, after which the final fields never change.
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

public final class ItemOa3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleTop;

  /**
   * Bound as a reference only; this class sets nothing on the RecyclerView.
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
  public final TextView tvMore;

  @NonNull
  public final TextView tvShopOrUserName;

  @NonNull
  public final TextView tvTotal;

  /**
   * Typed as a plain View, so any view class under view_line matches.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameter order matches the order of the lookups in bind, which passes them positionally;
   * since ten of them are TextViews, reordering one side without the other would put views into
   * the wrong fields without a compile error.
   */
  private ItemOa3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitleTop,
      @NonNull RecyclerView rvOa3Child, @NonNull TextView tvAreaManager,
      @NonNull TextView tvAreaName, @NonNull TextView tvArrowMore,
      @NonNull TextView tvCheckRateTitle, @NonNull TextView tvCompleteRateTitle,
      @NonNull TextView tvExecuteRateTitle, @NonNull TextView tvGoldRankSymbol,
      @NonNull TextView tvMore, @NonNull TextView tvShopOrUserName, @NonNull TextView tvTotal,
      @NonNull View viewLine) {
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
    this.tvMore = tvMore;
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
  public static ItemOa3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOa3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below so the returned view
    // is the item root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_oa_3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOa3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each of the thirteen lookups overwrites id before searching, so on a break id names exactly
    // the first absent child; if tv_more is missing, tv_shop_or_user_name, tv_total and view_line
    // are never searched.
    missingId: {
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

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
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

      // Every lookup succeeded; the LinearLayout cast throws ClassCastException if the root is
      // some other class.
      return new ItemOa3Binding((LinearLayout) rootView, llTitleTop, rvOa3Child, tvAreaManager,
          tvAreaName, tvArrowMore, tvCheckRateTitle, tvCompleteRateTitle, tvExecuteRateTitle,
          tvGoldRankSymbol, tvMore, tvShopOrUserName, tvTotal, viewLine);
    }
    // getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
