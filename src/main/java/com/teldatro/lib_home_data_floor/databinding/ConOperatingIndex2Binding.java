/*
 * Maps the con_operating_index_2 layout onto typed fields: a title block, an arrow, a rank
 * container, four text views and three rank rows. Each rank row is wrapped in its own
 * HomeItemStoreRank1Binding. inflate builds the layout and passes its root to bind, which casts
 * the root to ConstraintLayout and looks up ten children by ID in a fixed order. Each rank row is
 * handed to HomeItemStoreRank1Binding.bind right after it is found and before the next lookup
 * starts. The first null lookup ends binding with a NullPointerException that names that ID, so no
 * partial object is ever built.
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
 * Instances exist only through bind, because the constructor is private and both inflate methods
 * finish by calling bind.
 */
@SuppressWarnings("all")
public final class ConOperatingIndex2Binding implements ViewBinding {
  /**
   * This is the root of the tree and the value getRoot returns. It is the same object as
   * conOperatingIndex2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, exposed under its layout ID, and not a separate child view.
   */
  @NonNull
  public final ConstraintLayout conOperatingIndex2;

  /**
   * Typed as ConstraintLayout, so the view under this ID must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout conOperatingIndexHotCommodityTitle;

  @NonNull
  public final ImageView imRightArrow2;

  @NonNull
  public final LinearLayout linOperatingIndexHotCommodityRank;

  @NonNull
  public final TextView tvOperatingIndex2Desc;

  @NonNull
  public final TextView tvOperatingIndexHotCommodityRankCount;

  @NonNull
  public final TextView tvOperatingIndexHotCommodityRankStore;

  @NonNull
  public final TextView tvOperatingIndexHotCommodityRankSymbol;

  /**
   * The three rank rows share one binding type, so each exposes the same set of fields. They
   * differ only in which included view they wrap.
   */
  @NonNull
  public final HomeItemStoreRank1Binding viewOperatingIndexHotCommodityRank1;

  @NonNull
  public final HomeItemStoreRank1Binding viewOperatingIndexHotCommodityRank2;

  @NonNull
  public final HomeItemStoreRank1Binding viewOperatingIndexHotCommodityRank3;

  private ConOperatingIndex2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOperatingIndex2,
      @NonNull ConstraintLayout conOperatingIndexHotCommodityTitle,
      @NonNull ImageView imRightArrow2, @NonNull LinearLayout linOperatingIndexHotCommodityRank,
      @NonNull TextView tvOperatingIndex2Desc,
      @NonNull TextView tvOperatingIndexHotCommodityRankCount,
      @NonNull TextView tvOperatingIndexHotCommodityRankStore,
      @NonNull TextView tvOperatingIndexHotCommodityRankSymbol,
      @NonNull HomeItemStoreRank1Binding viewOperatingIndexHotCommodityRank1,
      @NonNull HomeItemStoreRank1Binding viewOperatingIndexHotCommodityRank2,
      @NonNull HomeItemStoreRank1Binding viewOperatingIndexHotCommodityRank3) {
    this.rootView = rootView;
    this.conOperatingIndex2 = conOperatingIndex2;
    this.conOperatingIndexHotCommodityTitle = conOperatingIndexHotCommodityTitle;
    this.imRightArrow2 = imRightArrow2;
    this.linOperatingIndexHotCommodityRank = linOperatingIndexHotCommodityRank;
    this.tvOperatingIndex2Desc = tvOperatingIndex2Desc;
    this.tvOperatingIndexHotCommodityRankCount = tvOperatingIndexHotCommodityRankCount;
    this.tvOperatingIndexHotCommodityRankStore = tvOperatingIndexHotCommodityRankStore;
    this.tvOperatingIndexHotCommodityRankSymbol = tvOperatingIndexHotCommodityRankSymbol;
    this.viewOperatingIndexHotCommodityRank1 = viewOperatingIndexHotCommodityRank1;
    this.viewOperatingIndexHotCommodityRank2 = viewOperatingIndexHotCommodityRank2;
    this.viewOperatingIndexHotCommodityRank3 = viewOperatingIndexHotCommodityRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConOperatingIndex2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConOperatingIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies LayoutParams for the root, and any
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.con_operating_index_2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConOperatingIndex2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below, while success
    // returns from inside it.
    missingId: {
      // The root serves as conOperatingIndex2, so it needs no lookup and cannot be the missing
      // view.
      ConstraintLayout conOperatingIndex2 = (ConstraintLayout) rootView;

      id = R.id.con_operating_index_hot_commodity_title;
      // Lookups run top to bottom and stop at the first null, so only the earliest missing ID is
      // ever reported.
      ConstraintLayout conOperatingIndexHotCommodityTitle = ViewBindings.findChildViewById(rootView, id);
      if (conOperatingIndexHotCommodityTitle == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_2;
      ImageView imRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow2 == null) {
        break missingId;
      }

      id = R.id.lin_operating_index_hot_commodity_rank;
      LinearLayout linOperatingIndexHotCommodityRank = ViewBindings.findChildViewById(rootView, id);
      if (linOperatingIndexHotCommodityRank == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_2_desc;
      TextView tvOperatingIndex2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndex2Desc == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_hot_commodity_rank_count;
      TextView tvOperatingIndexHotCommodityRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexHotCommodityRankCount == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_hot_commodity_rank_store;
      TextView tvOperatingIndexHotCommodityRankStore = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexHotCommodityRankStore == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_hot_commodity_rank_symbol;
      TextView tvOperatingIndexHotCommodityRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexHotCommodityRankSymbol == null) {
        break missingId;
      }

      id = R.id.view_operating_index_hot_commodity_rank_1;
      // Found as a plain View, because the row's own binding class, not this one, looks up the
      // views inside it.
      View viewOperatingIndexHotCommodityRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexHotCommodityRank1 == null) {
        break missingId;
      }
      // The row is bound at once, before rank 2 is looked up, so the nested bind calls run in row
      // order 1, 2, 3.
      HomeItemStoreRank1Binding binding_viewOperatingIndexHotCommodityRank1 = HomeItemStoreRank1Binding.bind(viewOperatingIndexHotCommodityRank1);

      id = R.id.view_operating_index_hot_commodity_rank_2;
      View viewOperatingIndexHotCommodityRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexHotCommodityRank2 == null) {
        break missingId;
      }
      // Same pattern as rank 1: the row must exist under its ID before its nested binding is
      // created.
      HomeItemStoreRank1Binding binding_viewOperatingIndexHotCommodityRank2 = HomeItemStoreRank1Binding.bind(viewOperatingIndexHotCommodityRank2);

      id = R.id.view_operating_index_hot_commodity_rank_3;
      View viewOperatingIndexHotCommodityRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexHotCommodityRank3 == null) {
        break missingId;
      }
      HomeItemStoreRank1Binding binding_viewOperatingIndexHotCommodityRank3 = HomeItemStoreRank1Binding.bind(viewOperatingIndexHotCommodityRank3);

      // Reached only when all ten lookups succeeded. It receives the nested binding objects, not
      // the raw row views, which is why the row fields are typed HomeItemStoreRank1Binding.
      return new ConOperatingIndex2Binding((ConstraintLayout) rootView, conOperatingIndex2,
          conOperatingIndexHotCommodityTitle, imRightArrow2, linOperatingIndexHotCommodityRank,
          tvOperatingIndex2Desc, tvOperatingIndexHotCommodityRankCount,
          tvOperatingIndexHotCommodityRankStore, tvOperatingIndexHotCommodityRankSymbol,
          binding_viewOperatingIndexHotCommodityRank1, binding_viewOperatingIndexHotCommodityRank2,
          binding_viewOperatingIndexHotCommodityRank3);
    }
    // id still holds the failed ID, so the message carries its full resource name. For example, a
    // missing third row gives <package>:id/view_operating_index_hot_commodity_rank_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
