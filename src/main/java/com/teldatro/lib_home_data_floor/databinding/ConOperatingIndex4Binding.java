/*
 * Binds the views of the con_operating_index_4 layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which finds each
 * required child by id, wraps the three rank rows in HomeItemStoreRank2Binding objects and hands
 * everything to the private constructor. The resulting object holds only final references, and
 * getRoot returns the same ConstraintLayout that was inflated or passed in.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

/**
 * Every field is final and set once in the private constructor, which only bind calls, so each
 * public field is non-null once a caller holds an instance.
 */
public final class ConOperatingIndex4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root as both arguments.
   */
  @NonNull
  public final ConstraintLayout conOperatingIndex4;

  @NonNull
  public final ConstraintLayout conOperatingIndexAreaSaleRankTitle;

  @NonNull
  public final ImageView imRightArrow4;

  @NonNull
  public final LinearLayout linOperatingIndexAreaSaleRank;

  @NonNull
  public final TextView tvOperatingIndex4Desc;

  @NonNull
  public final TextView tvOperatingIndexArea;

  @NonNull
  public final TextView tvOperatingIndexAreaSaleCount;

  @NonNull
  public final TextView tvOperatingIndexAreaSaleRankCount;

  @NonNull
  public final TextView tvOperatingIndexAreaSaleRankSymbol;

  /**
   * Each rank field wraps a child view found by id, and the views inside a row are reached through
   * the nested binding rather than through this class.
   */
  @NonNull
  public final HomeItemStoreRank2Binding viewOperatingIndexAreaSaleRank1;

  @NonNull
  public final HomeItemStoreRank2Binding viewOperatingIndexAreaSaleRank2;

  @NonNull
  public final HomeItemStoreRank2Binding viewOperatingIndexAreaSaleRank3;

  /**
   * Reached only from bind, which has already null-checked every argument.
   */
  private ConOperatingIndex4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOperatingIndex4,
      @NonNull ConstraintLayout conOperatingIndexAreaSaleRankTitle,
      @NonNull ImageView imRightArrow4, @NonNull LinearLayout linOperatingIndexAreaSaleRank,
      @NonNull TextView tvOperatingIndex4Desc, @NonNull TextView tvOperatingIndexArea,
      @NonNull TextView tvOperatingIndexAreaSaleCount,
      @NonNull TextView tvOperatingIndexAreaSaleRankCount,
      @NonNull TextView tvOperatingIndexAreaSaleRankSymbol,
      @NonNull HomeItemStoreRank2Binding viewOperatingIndexAreaSaleRank1,
      @NonNull HomeItemStoreRank2Binding viewOperatingIndexAreaSaleRank2,
      @NonNull HomeItemStoreRank2Binding viewOperatingIndexAreaSaleRank3) {
    this.rootView = rootView;
    this.conOperatingIndex4 = conOperatingIndex4;
    this.conOperatingIndexAreaSaleRankTitle = conOperatingIndexAreaSaleRankTitle;
    this.imRightArrow4 = imRightArrow4;
    this.linOperatingIndexAreaSaleRank = linOperatingIndexAreaSaleRank;
    this.tvOperatingIndex4Desc = tvOperatingIndex4Desc;
    this.tvOperatingIndexArea = tvOperatingIndexArea;
    this.tvOperatingIndexAreaSaleCount = tvOperatingIndexAreaSaleCount;
    this.tvOperatingIndexAreaSaleRankCount = tvOperatingIndexAreaSaleRankCount;
    this.tvOperatingIndexAreaSaleRankSymbol = tvOperatingIndexAreaSaleRankSymbol;
    this.viewOperatingIndexAreaSaleRank1 = viewOperatingIndexAreaSaleRank1;
    this.viewOperatingIndexAreaSaleRank2 = viewOperatingIndexAreaSaleRank2;
    this.viewOperatingIndexAreaSaleRank3 = viewOperatingIndexAreaSaleRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no container supplies layout params and the root
   * is left detached for the caller to add later.
   */
  @NonNull
  public static ConOperatingIndex4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ConOperatingIndex4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting parent, when
    // given, supply layout params; the explicit addView below does the single attachment.
    View root = inflater.inflate(R.layout.con_operating_index_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so fresh inflations get the same missing-view
    // check.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, otherwise the cast on entry throws ClassCastException
   * before any child lookup.
   */
  @NonNull
  public static ConOperatingIndex4Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message reports.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and landing on the throw
    // below; because lookups run in a fixed order, only the first missing id is reported.
    missingId: {
      ConstraintLayout conOperatingIndex4 = (ConstraintLayout) rootView;

      // Setting id before each lookup keeps the reported id in step with the failing check; e.g.
      // if the title and arrow are found but lin_operating_index_area_sale_rank is absent, id
      // equals R.id.lin_operating_index_area_sale_rank at the break.
      id = R.id.con_operating_index_area_sale_rank_title;
      ConstraintLayout conOperatingIndexAreaSaleRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (conOperatingIndexAreaSaleRankTitle == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_4;
      ImageView imRightArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow4 == null) {
        break missingId;
      }

      id = R.id.lin_operating_index_area_sale_rank;
      LinearLayout linOperatingIndexAreaSaleRank = ViewBindings.findChildViewById(rootView, id);
      if (linOperatingIndexAreaSaleRank == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_4_desc;
      TextView tvOperatingIndex4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndex4Desc == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_area;
      TextView tvOperatingIndexArea = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexArea == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_area_sale_count;
      TextView tvOperatingIndexAreaSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexAreaSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_area_sale_rank_count;
      TextView tvOperatingIndexAreaSaleRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexAreaSaleRankCount == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_area_sale_rank_symbol;
      TextView tvOperatingIndexAreaSaleRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexAreaSaleRankSymbol == null) {
        break missingId;
      }

      id = R.id.view_operating_index_area_sale_rank_1;
      View viewOperatingIndexAreaSaleRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexAreaSaleRank1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a found view; the
      // second and third rank rows repeat this pattern.
      HomeItemStoreRank2Binding binding_viewOperatingIndexAreaSaleRank1 = HomeItemStoreRank2Binding.bind(viewOperatingIndexAreaSaleRank1);

      id = R.id.view_operating_index_area_sale_rank_2;
      View viewOperatingIndexAreaSaleRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexAreaSaleRank2 == null) {
        break missingId;
      }
      HomeItemStoreRank2Binding binding_viewOperatingIndexAreaSaleRank2 = HomeItemStoreRank2Binding.bind(viewOperatingIndexAreaSaleRank2);

      id = R.id.view_operating_index_area_sale_rank_3;
      View viewOperatingIndexAreaSaleRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexAreaSaleRank3 == null) {
        break missingId;
      }
      HomeItemStoreRank2Binding binding_viewOperatingIndexAreaSaleRank3 = HomeItemStoreRank2Binding.bind(viewOperatingIndexAreaSaleRank3);

      return new ConOperatingIndex4Binding((ConstraintLayout) rootView, conOperatingIndex4,
          conOperatingIndexAreaSaleRankTitle, imRightArrow4, linOperatingIndexAreaSaleRank,
          tvOperatingIndex4Desc, tvOperatingIndexArea, tvOperatingIndexAreaSaleCount,
          tvOperatingIndexAreaSaleRankCount, tvOperatingIndexAreaSaleRankSymbol,
          binding_viewOperatingIndexAreaSaleRank1, binding_viewOperatingIndexAreaSaleRank2,
          binding_viewOperatingIndexAreaSaleRank3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller gets either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
