/*
 * Maps the con_operating_index_3 layout onto typed fields: a title block, an arrow, a rank
 * container, four text views and three store sales volume rows. Each row is wrapped in a
 * HomeItemStoreRank1Binding. inflate creates the layout and then runs bind on its root, and bind
 * can also be given a tree inflated elsewhere. bind casts the root to ConstraintLayout and checks
 * ten child IDs in a fixed order, binding each row as soon as its view is found. A missing ID
 * aborts with a NullPointerException that names it, so an object is built only when the whole tree
 * matches.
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
 * The private constructor means every instance passes through bind and its checks, including those
 * made by inflate.
 */
@SuppressWarnings("all")
public final class ConOperatingIndex3Binding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the same object that conOperatingIndex3 refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself under its layout ID. Changes made through it affect the whole block,
   * not just one child.
   */
  @NonNull
  public final ConstraintLayout conOperatingIndex3;

  /**
   * Typed as ConstraintLayout. bind's assignment throws ClassCastException if the view under this
   * ID is another class.
   */
  @NonNull
  public final ConstraintLayout conOperatingIndexStoreSalesVolumeTitle;

  @NonNull
  public final ImageView imRightArrow3;

  @NonNull
  public final LinearLayout linOperatingIndexStoreSalesVolumeRank;

  @NonNull
  public final TextView tvOperatingIndex3Desc;

  @NonNull
  public final TextView tvOperatingIndexStoreSalesVolumeRankCount;

  @NonNull
  public final TextView tvOperatingIndexStoreSalesVolumeRankStore;

  @NonNull
  public final TextView tvOperatingIndexStoreSalesVolumeRankSymbol;

  /**
   * The three rows use one binding type, so they offer the same fields and differ only in which
   * included view each wraps.
   */
  @NonNull
  public final HomeItemStoreRank1Binding viewOperatingIndexStoreSalesVolumeRank1;

  @NonNull
  public final HomeItemStoreRank1Binding viewOperatingIndexStoreSalesVolumeRank2;

  @NonNull
  public final HomeItemStoreRank1Binding viewOperatingIndexStoreSalesVolumeRank3;

  private ConOperatingIndex3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOperatingIndex3,
      @NonNull ConstraintLayout conOperatingIndexStoreSalesVolumeTitle,
      @NonNull ImageView imRightArrow3,
      @NonNull LinearLayout linOperatingIndexStoreSalesVolumeRank,
      @NonNull TextView tvOperatingIndex3Desc,
      @NonNull TextView tvOperatingIndexStoreSalesVolumeRankCount,
      @NonNull TextView tvOperatingIndexStoreSalesVolumeRankStore,
      @NonNull TextView tvOperatingIndexStoreSalesVolumeRankSymbol,
      @NonNull HomeItemStoreRank1Binding viewOperatingIndexStoreSalesVolumeRank1,
      @NonNull HomeItemStoreRank1Binding viewOperatingIndexStoreSalesVolumeRank2,
      @NonNull HomeItemStoreRank1Binding viewOperatingIndexStoreSalesVolumeRank3) {
    this.rootView = rootView;
    this.conOperatingIndex3 = conOperatingIndex3;
    this.conOperatingIndexStoreSalesVolumeTitle = conOperatingIndexStoreSalesVolumeTitle;
    this.imRightArrow3 = imRightArrow3;
    this.linOperatingIndexStoreSalesVolumeRank = linOperatingIndexStoreSalesVolumeRank;
    this.tvOperatingIndex3Desc = tvOperatingIndex3Desc;
    this.tvOperatingIndexStoreSalesVolumeRankCount = tvOperatingIndexStoreSalesVolumeRankCount;
    this.tvOperatingIndexStoreSalesVolumeRankStore = tvOperatingIndexStoreSalesVolumeRankStore;
    this.tvOperatingIndexStoreSalesVolumeRankSymbol = tvOperatingIndexStoreSalesVolumeRankSymbol;
    this.viewOperatingIndexStoreSalesVolumeRank1 = viewOperatingIndexStoreSalesVolumeRank1;
    this.viewOperatingIndexStoreSalesVolumeRank2 = viewOperatingIndexStoreSalesVolumeRank2;
    this.viewOperatingIndexStoreSalesVolumeRank3 = viewOperatingIndexStoreSalesVolumeRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConOperatingIndex3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConOperatingIndex3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is given only so the root gets LayoutParams, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.con_operating_index_3, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root is checked by bind like any other tree, so inflate fails the same way bind does
    // if an ID is absent.
    return bind(root);
  }

  @NonNull
  public static ConOperatingIndex3Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // A break from this block skips to the shared error path below, and the success path returns
    // before reaching it.
    missingId: {
      // The root doubles as conOperatingIndex3, so that view is never searched for.
      ConstraintLayout conOperatingIndex3 = (ConstraintLayout) rootView;

      id = R.id.con_operating_index_store_sales_volume_title;
      // Each lookup stores its ID in id before searching, and the first null result ends binding
      // without checking the IDs after it.
      ConstraintLayout conOperatingIndexStoreSalesVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (conOperatingIndexStoreSalesVolumeTitle == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_3;
      ImageView imRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow3 == null) {
        break missingId;
      }

      id = R.id.lin_operating_index_store_sales_volume_rank;
      LinearLayout linOperatingIndexStoreSalesVolumeRank = ViewBindings.findChildViewById(rootView, id);
      if (linOperatingIndexStoreSalesVolumeRank == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_3_desc;
      TextView tvOperatingIndex3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndex3Desc == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_store_sales_volume_rank_count;
      TextView tvOperatingIndexStoreSalesVolumeRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexStoreSalesVolumeRankCount == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_store_sales_volume_rank_store;
      TextView tvOperatingIndexStoreSalesVolumeRankStore = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexStoreSalesVolumeRankStore == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_store_sales_volume_rank_symbol;
      TextView tvOperatingIndexStoreSalesVolumeRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexStoreSalesVolumeRankSymbol == null) {
        break missingId;
      }

      id = R.id.view_operating_index_store_sales_volume_rank_1;
      // A row is fetched as a plain View. Its nested binding class, not this one, handles the
      // views inside the row.
      View viewOperatingIndexStoreSalesVolumeRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexStoreSalesVolumeRank1 == null) {
        break missingId;
      }
      // The row is bound before rank 2 is looked up, so nested bind calls follow row order, and a
      // later missing row is only noticed after rank 1 is bound.
      HomeItemStoreRank1Binding binding_viewOperatingIndexStoreSalesVolumeRank1 = HomeItemStoreRank1Binding.bind(viewOperatingIndexStoreSalesVolumeRank1);

      id = R.id.view_operating_index_store_sales_volume_rank_2;
      View viewOperatingIndexStoreSalesVolumeRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexStoreSalesVolumeRank2 == null) {
        break missingId;
      }
      // Follows the same order as rank 1: first the row's presence is checked, then its nested
      // binding is created.
      HomeItemStoreRank1Binding binding_viewOperatingIndexStoreSalesVolumeRank2 = HomeItemStoreRank1Binding.bind(viewOperatingIndexStoreSalesVolumeRank2);

      id = R.id.view_operating_index_store_sales_volume_rank_3;
      View viewOperatingIndexStoreSalesVolumeRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexStoreSalesVolumeRank3 == null) {
        break missingId;
      }
      HomeItemStoreRank1Binding binding_viewOperatingIndexStoreSalesVolumeRank3 = HomeItemStoreRank1Binding.bind(viewOperatingIndexStoreSalesVolumeRank3);

      // Reached only when all ten lookups were non-null. The nested binding objects are passed
      // instead of the row views, and rootView appears both as the root and as conOperatingIndex3.
      return new ConOperatingIndex3Binding((ConstraintLayout) rootView, conOperatingIndex3,
          conOperatingIndexStoreSalesVolumeTitle, imRightArrow3, linOperatingIndexStoreSalesVolumeRank,
          tvOperatingIndex3Desc, tvOperatingIndexStoreSalesVolumeRankCount,
          tvOperatingIndexStoreSalesVolumeRankStore, tvOperatingIndexStoreSalesVolumeRankSymbol,
          binding_viewOperatingIndexStoreSalesVolumeRank1, binding_viewOperatingIndexStoreSalesVolumeRank2,
          binding_viewOperatingIndexStoreSalesVolumeRank3);
    }
    // id names the lookup that failed. For example, a missing title reports
    // <package>:id/con_operating_index_store_sales_volume_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
