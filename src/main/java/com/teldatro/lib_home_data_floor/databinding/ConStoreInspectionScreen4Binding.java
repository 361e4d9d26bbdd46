/*
 * Binds the views of the con_store_inspection_screen_4 layout to final fields, the same way the
 * screen-3 binding does. The difference is that three child views are wrapped in nested
 * HomeItemStoreRank1Binding objects instead of being stored as plain views. inflate builds the
 * tree and passes its root to bind. bind looks up each child, calls HomeItemStoreRank1Binding.bind
 * on the three rank slots, and only then constructs the binding. A missing child or a root that is
 * not a ConstraintLayout stops bind with an exception, so no instance is left with unset fields.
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

public final class ConStoreInspectionScreen4Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as conStoreInspectionScreen4, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conStoreInspectionScorePercentRankTitle;

  @NonNull
  public final ConstraintLayout conStoreInspectionScreen4;

  @NonNull
  public final ImageView imRightArrow4;

  @NonNull
  public final LinearLayout linStoreInspectionScorePercentRank;

  @NonNull
  public final TextView tvStoreInspectionScorePercentRankPercent;

  @NonNull
  public final TextView tvStoreInspectionScorePercentRankStore;

  @NonNull
  public final TextView tvStoreInspectionScorePercentRankSymbol;

  @NonNull
  public final TextView tvStoreInspectionScreen4Desc;

  /**
   * The three rank slots share one binding type, so each exposes the same child fields, bound
   * within its own slot view.
   */
  @NonNull
  public final HomeItemStoreRank1Binding viewStoreInspectionScorePercentRank1;

  @NonNull
  public final HomeItemStoreRank1Binding viewStoreInspectionScorePercentRank2;

  @NonNull
  public final HomeItemStoreRank1Binding viewStoreInspectionScorePercentRank3;

  /**
   * Private so that instances come only from bind, after every view and nested binding has been
   * resolved. The body just stores the references.
   */
  private ConStoreInspectionScreen4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreInspectionScorePercentRankTitle,
      @NonNull ConstraintLayout conStoreInspectionScreen4, @NonNull ImageView imRightArrow4,
      @NonNull LinearLayout linStoreInspectionScorePercentRank,
      @NonNull TextView tvStoreInspectionScorePercentRankPercent,
      @NonNull TextView tvStoreInspectionScorePercentRankStore,
      @NonNull TextView tvStoreInspectionScorePercentRankSymbol,
      @NonNull TextView tvStoreInspectionScreen4Desc,
      @NonNull HomeItemStoreRank1Binding viewStoreInspectionScorePercentRank1,
      @NonNull HomeItemStoreRank1Binding viewStoreInspectionScorePercentRank2,
      @NonNull HomeItemStoreRank1Binding viewStoreInspectionScorePercentRank3) {
    this.rootView = rootView;
    this.conStoreInspectionScorePercentRankTitle = conStoreInspectionScorePercentRankTitle;
    this.conStoreInspectionScreen4 = conStoreInspectionScreen4;
    this.imRightArrow4 = imRightArrow4;
    this.linStoreInspectionScorePercentRank = linStoreInspectionScorePercentRank;
    this.tvStoreInspectionScorePercentRankPercent = tvStoreInspectionScorePercentRankPercent;
    this.tvStoreInspectionScorePercentRankStore = tvStoreInspectionScorePercentRankStore;
    this.tvStoreInspectionScorePercentRankSymbol = tvStoreInspectionScorePercentRankSymbol;
    this.tvStoreInspectionScreen4Desc = tvStoreInspectionScreen4Desc;
    this.viewStoreInspectionScorePercentRank1 = viewStoreInspectionScorePercentRank1;
    this.viewStoreInspectionScorePercentRank2 = viewStoreInspectionScorePercentRank2;
    this.viewStoreInspectionScorePercentRank3 = viewStoreInspectionScorePercentRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ConStoreInspectionScreen4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConStoreInspectionScreen4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so the
    // layout's own root is what reaches bind.
    View root = inflater.inflate(R.layout.con_store_inspection_screen_4, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including an included or recycled one.
   */
  @NonNull
  public static ConStoreInspectionScreen4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.con_store_inspection_score_percent_rank_title;
      ConstraintLayout conStoreInspectionScorePercentRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (conStoreInspectionScorePercentRankTitle == null) {
        break missingId;
      }

      // Unlike the screen-3 binding, this cast runs after the title lookup. A non-ConstraintLayout
      // root that also lacks the title child therefore reports the missing ID instead of failing
      // the cast.
      ConstraintLayout conStoreInspectionScreen4 = (ConstraintLayout) rootView;

      id = R.id.im_right_arrow_4;
      ImageView imRightArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow4 == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_score_percent_rank;
      LinearLayout linStoreInspectionScorePercentRank = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionScorePercentRank == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_score_percent_rank_percent;
      TextView tvStoreInspectionScorePercentRankPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScorePercentRankPercent == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_score_percent_rank_store;
      TextView tvStoreInspectionScorePercentRankStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScorePercentRankStore == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_score_percent_rank_symbol;
      TextView tvStoreInspectionScorePercentRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScorePercentRankSymbol == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_screen_4_desc;
      TextView tvStoreInspectionScreen4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScreen4Desc == null) {
        break missingId;
      }

      // Each rank slot is found as a plain View and passed to HomeItemStoreRank1Binding.bind, and
      // the returned binding is what gets stored. The null check here covers only the slot view
      // itself.
      id = R.id.view_store_inspection_score_percent_rank_1;
      View viewStoreInspectionScorePercentRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionScorePercentRank1 == null) {
        break missingId;
      }
      HomeItemStoreRank1Binding binding_viewStoreInspectionScorePercentRank1 = HomeItemStoreRank1Binding.bind(viewStoreInspectionScorePercentRank1);

      id = R.id.view_store_inspection_score_percent_rank_2;
      View viewStoreInspectionScorePercentRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionScorePercentRank2 == null) {
        break missingId;
      }
      HomeItemStoreRank1Binding binding_viewStoreInspectionScorePercentRank2 = HomeItemStoreRank1Binding.bind(viewStoreInspectionScorePercentRank2);

      id = R.id.view_store_inspection_score_percent_rank_3;
      View viewStoreInspectionScorePercentRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionScorePercentRank3 == null) {
        break missingId;
      }
      HomeItemStoreRank1Binding binding_viewStoreInspectionScorePercentRank3 = HomeItemStoreRank1Binding.bind(viewStoreInspectionScorePercentRank3);

      // Reached only when all ten lookups succeeded and the three nested bindings were built.
      return new ConStoreInspectionScreen4Binding((ConstraintLayout) rootView,
          conStoreInspectionScorePercentRankTitle, conStoreInspectionScreen4, imRightArrow4,
          linStoreInspectionScorePercentRank, tvStoreInspectionScorePercentRankPercent,
          tvStoreInspectionScorePercentRankStore, tvStoreInspectionScorePercentRankSymbol,
          tvStoreInspectionScreen4Desc, binding_viewStoreInspectionScorePercentRank1,
          binding_viewStoreInspectionScorePercentRank2, binding_viewStoreInspectionScorePercentRank3);
    }
    // Example: the title and arrow are found but lin_store_inspection_score_percent_rank is not.
    // id still holds that ID, so the message names it and not any later rank slot that may also be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
