/*
 * Wraps the item_favor_shop layout in an object holding direct, typed references to its
 * LinearLayout root and eleven child views, so callers reach them through fields instead of
 * repeated lookups. Both inflate overloads build the view tree from the layout and hand its root
 * to bind. bind is also the entry point for a tree that already exists. It resolves every child by
 * id and builds the holder only when all of them are found. The private constructor assigns each
 * field once, and it never changes afterwards.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemFavorShopBinding implements ViewBinding {
  /**
   * Root of the row, kept private and exposed through getRoot, whose return type is narrowed to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtFavor;

  @NonNull
  public final ImageFilterView ifvLogo;

  @NonNull
  public final ImageView ivFlowArrow;

  @NonNull
  public final ImageView ivSaleArrow;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvMonthlyCompliance;

  @NonNull
  public final TextView tvTodayFlow;

  @NonNull
  public final TextView tvTodaySale;

  /**
   * Typed only as View, so any view class placed under verical_line satisfies the lookup in bind.
   */
  @NonNull
  public final View vericalLine;

  @NonNull
  public final View view;

  /**
   * Private so instances come only from bind, which passes only views already checked to be
   * non-null.
   */
  private ItemFavorShopBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibtFavor,
      @NonNull ImageFilterView ifvLogo, @NonNull ImageView ivFlowArrow, @NonNull ImageView ivSaleArrow,
      @NonNull RecyclerView recycle, @NonNull TextView tvDepName,
      @NonNull TextView tvMonthlyCompliance, @NonNull TextView tvTodayFlow,
      @NonNull TextView tvTodaySale, @NonNull View vericalLine, @NonNull View view) {
    this.rootView = rootView;
    this.ibtFavor = ibtFavor;
    this.ifvLogo = ifvLogo;
    this.ivFlowArrow = ivFlowArrow;
    this.ivSaleArrow = ivSaleArrow;
    this.recycle = recycle;
    this.tvDepName = tvDepName;
    this.tvMonthlyCompliance = tvMonthlyCompliance;
    this.tvTodayFlow = tvTodayFlow;
    this.tvTodaySale = tvTodaySale;
    this.vericalLine = vericalLine;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavorShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes are not turned into layout
    // parameters and nothing is attached; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavorShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters matching its type.
    // attachToRoot is always false here, so the returned view is the layout's own root and not
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_favor_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child is reported by an exception after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemFavorShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibt_favor;
      // findChildViewById searches beneath rootView by id and returns null when nothing matches.
      // Lookups run in field order, and each null jumps out of the block and skips the remaining
      // ones.
      ImageButton ibtFavor = ViewBindings.findChildViewById(rootView, id);
      if (ibtFavor == null) {
        break missingId;
      }

      id = R.id.ifv_logo;
      ImageFilterView ifvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ifvLogo == null) {
        break missingId;
      }

      id = R.id.iv_flow_arrow;
      ImageView ivFlowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowArrow == null) {
        break missingId;
      }

      id = R.id.iv_sale_arrow;
      ImageView ivSaleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleArrow == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_dep_name;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tv_monthly_compliance;
      TextView tvMonthlyCompliance = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyCompliance == null) {
        break missingId;
      }

      id = R.id.tv_today_flow;
      TextView tvTodayFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFlow == null) {
        break missingId;
      }

      id = R.id.tv_today_sale;
      TextView tvTodaySale = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySale == null) {
        break missingId;
      }

      id = R.id.verical_line;
      View vericalLine = ViewBindings.findChildViewById(rootView, id);
      if (vericalLine == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. The cast assumes a LinearLayout
      // root, so a root of another class passed to bind fails here with ClassCastException.
      return new ItemFavorShopBinding((LinearLayout) rootView, ibtFavor, ifvLogo, ivFlowArrow,
          ivSaleArrow, recycle, tvDepName, tvMonthlyCompliance, tvTodayFlow, tvTodaySale,
          vericalLine, view);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in lookup order. For example, if tv_today_flow and view are both absent, only
    // tv_today_flow is reported. getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
