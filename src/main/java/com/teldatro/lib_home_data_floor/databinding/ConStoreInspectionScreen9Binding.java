/*
 * Wraps the views of the con_store_inspection_screen_9 layout in one object with a typed field for
 * each view. inflate builds the view tree and always hands its root to bind, which can also be
 * called on a root that already exists. bind first takes the root itself as
 * conStoreInspectionScreen9. It then looks up each child id in order and throws a
 * NullPointerException naming the first one that is absent. The three included rank rows each
 * become a HomeItemStoreRank1Binding, bound as soon as their own view is found.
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

public final class ConStoreInspectionScreen9Binding implements ViewBinding {
  /**
   * Returned by getRoot and set from the root that bind cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root without any lookup.
   */
  @NonNull
  public final ConstraintLayout conStoreInspectionScreen9;

  @NonNull
  public final ConstraintLayout conStoreInspectionStoreUndercoverRankTitle;

  @NonNull
  public final ImageView imRightArrow9;

  @NonNull
  public final LinearLayout linStoreInspectionStoreUndercoverRank;

  @NonNull
  public final TextView tvStoreInspectionScreen9Desc;

  @NonNull
  public final TextView tvStoreInspectionStoreUndercoverRankCount;

  @NonNull
  public final TextView tvStoreInspectionStoreUndercoverRankSymbol;

  @NonNull
  public final TextView tvStoreInspectionStoreUndercoverRankTemp;

  /**
   * The three rank fields share one binding type. Each wraps a distinct included view:
   * view_store_inspection_store_undercover_rank_1, _2 and _3 respectively.
   */
  @NonNull
  public final HomeItemStoreRank1Binding viewStoreInspectionStoreUndercoverRank1;

  @NonNull
  public final HomeItemStoreRank1Binding viewStoreInspectionStoreUndercoverRank2;

  @NonNull
  public final HomeItemStoreRank1Binding viewStoreInspectionStoreUndercoverRank3;

  /**
   * Private, so the only way in is bind, after every lookup has succeeded.
   */
  private ConStoreInspectionScreen9Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreInspectionScreen9,
      @NonNull ConstraintLayout conStoreInspectionStoreUndercoverRankTitle,
      @NonNull ImageView imRightArrow9,
      @NonNull LinearLayout linStoreInspectionStoreUndercoverRank,
      @NonNull TextView tvStoreInspectionScreen9Desc,
      @NonNull TextView tvStoreInspectionStoreUndercoverRankCount,
      @NonNull TextView tvStoreInspectionStoreUndercoverRankSymbol,
      @NonNull TextView tvStoreInspectionStoreUndercoverRankTemp,
      @NonNull HomeItemStoreRank1Binding viewStoreInspectionStoreUndercoverRank1,
      @NonNull HomeItemStoreRank1Binding viewStoreInspectionStoreUndercoverRank2,
      @NonNull HomeItemStoreRank1Binding viewStoreInspectionStoreUndercoverRank3) {
    this.rootView = rootView;
    this.conStoreInspectionScreen9 = conStoreInspectionScreen9;
    this.conStoreInspectionStoreUndercoverRankTitle = conStoreInspectionStoreUndercoverRankTitle;
    this.imRightArrow9 = imRightArrow9;
    this.linStoreInspectionStoreUndercoverRank = linStoreInspectionStoreUndercoverRank;
    this.tvStoreInspectionScreen9Desc = tvStoreInspectionScreen9Desc;
    this.tvStoreInspectionStoreUndercoverRankCount = tvStoreInspectionStoreUndercoverRankCount;
    this.tvStoreInspectionStoreUndercoverRankSymbol = tvStoreInspectionStoreUndercoverRankSymbol;
    this.tvStoreInspectionStoreUndercoverRankTemp = tvStoreInspectionStoreUndercoverRankTemp;
    this.viewStoreInspectionStoreUndercoverRank1 = viewStoreInspectionStoreUndercoverRank1;
    this.viewStoreInspectionStoreUndercoverRank2 = viewStoreInspectionStoreUndercoverRank2;
    this.viewStoreInspectionStoreUndercoverRank3 = viewStoreInspectionStoreUndercoverRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static ConStoreInspectionScreen9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so that the inflater returns the layout root and not the parent.
   * Attaching is done afterwards with addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ConStoreInspectionScreen9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.con_store_inspection_screen_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every required child is present; otherwise it throws before any binding is
   * built.
   */
  @NonNull
  public static ConStoreInspectionScreen9Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the id of the lookup that failed. Because id has no initial
    // value, Java rejects any new break placed before an assignment to id.
    missingId: {
      // Here the cast comes first, before any id is set. A root of another type throws
      // ClassCastException at once and never reaches the name lookup after the block.
      ConstraintLayout conStoreInspectionScreen9 = (ConstraintLayout) rootView;

      // The order of these lookups decides which id the error names. If both the title and
      // im_right_arrow_9 are absent, only con_store_inspection_store_undercover_rank_title is
      // reported.
      id = R.id.con_store_inspection_store_undercover_rank_title;
      ConstraintLayout conStoreInspectionStoreUndercoverRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (conStoreInspectionStoreUndercoverRankTitle == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_9;
      ImageView imRightArrow9 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow9 == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_store_undercover_rank;
      LinearLayout linStoreInspectionStoreUndercoverRank = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionStoreUndercoverRank == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_screen_9_desc;
      TextView tvStoreInspectionScreen9Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScreen9Desc == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_undercover_rank_count;
      TextView tvStoreInspectionStoreUndercoverRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreUndercoverRankCount == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_undercover_rank_symbol;
      TextView tvStoreInspectionStoreUndercoverRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreUndercoverRankSymbol == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_undercover_rank_temp;
      TextView tvStoreInspectionStoreUndercoverRankTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreUndercoverRankTemp == null) {
        break missingId;
      }

      id = R.id.view_store_inspection_store_undercover_rank_1;
      View viewStoreInspectionStoreUndercoverRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionStoreUndercoverRank1 == null) {
        break missingId;
      }
      // Each row is bound right after its own lookup and before the next row is searched. If the
      // nested bind for row 1 throws, rows 2 and 3 are never looked up.
      HomeItemStoreRank1Binding binding_viewStoreInspectionStoreUndercoverRank1 = HomeItemStoreRank1Binding.bind(viewStoreInspectionStoreUndercoverRank1);

      id = R.id.view_store_inspection_store_undercover_rank_2;
      View viewStoreInspectionStoreUndercoverRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionStoreUndercoverRank2 == null) {
        break missingId;
      }
      HomeItemStoreRank1Binding binding_viewStoreInspectionStoreUndercoverRank2 = HomeItemStoreRank1Binding.bind(viewStoreInspectionStoreUndercoverRank2);

      id = R.id.view_store_inspection_store_undercover_rank_3;
      View viewStoreInspectionStoreUndercoverRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionStoreUndercoverRank3 == null) {
        break missingId;
      }
      HomeItemStoreRank1Binding binding_viewStoreInspectionStoreUndercoverRank3 = HomeItemStoreRank1Binding.bind(viewStoreInspectionStoreUndercoverRank3);

      // The cast root fills both rootView and conStoreInspectionScreen9, so those two fields
      // always refer to one view.
      return new ConStoreInspectionScreen9Binding((ConstraintLayout) rootView,
          conStoreInspectionScreen9, conStoreInspectionStoreUndercoverRankTitle, imRightArrow9,
          linStoreInspectionStoreUndercoverRank, tvStoreInspectionScreen9Desc,
          tvStoreInspectionStoreUndercoverRankCount, tvStoreInspectionStoreUndercoverRankSymbol,
          tvStoreInspectionStoreUndercoverRankTemp, binding_viewStoreInspectionStoreUndercoverRank1,
          binding_viewStoreInspectionStoreUndercoverRank2,
          binding_viewStoreInspectionStoreUndercoverRank3);
    }
    // Only reachable through a break. It converts the last assigned id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the absent view, so the error points straight at the layout entry that
    // lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
