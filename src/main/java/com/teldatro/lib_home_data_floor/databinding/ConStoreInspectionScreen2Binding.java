/*
 * Binds the views of the con_store_inspection_screen_2 layout to typed final fields. These are a
 * frame, an arrow icon, four included level items, a no-data container, a list view, a description
 * text and a circular area view. Both inflate methods build the tree and delegate to bind, which
 * can also be given an inflated root directly. bind finds each child by id, wraps the four
 * included items in their own binding class, and passes everything to the private constructor. Any
 * absent child makes bind throw instead of returning.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentAreaView;
import com.teldatro.floor.lib_home_data_floor.homeV2View.MaxRecyclerView;
import com.teldatro.lib_home_data_floor.R;

public final class ConStoreInspectionScreen2Binding implements ViewBinding {

  /**
   * This is the same object as conStoreInspectionScreen2; bind takes both from the same root cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conStoreInspectionScreen2;

  @NonNull
  public final FrameLayout frameStoreInspectionStoreLevel2;

  @NonNull
  public final ImageView imRightArrow2;

  /**
   * The four level items share one binding type and are told apart only by their ids:
   * below_standard_2, good_2, out_standing_2 and up_to_standard_2.
   */
  @NonNull
  public final HomeItemStoreLevelBinding itemViewStoreLevelBelowStandard2;

  @NonNull
  public final HomeItemStoreLevelBinding itemViewStoreLevelGood2;

  @NonNull
  public final HomeItemStoreLevelBinding itemViewStoreLevelOutStanding2;

  @NonNull
  public final HomeItemStoreLevelBinding itemViewStoreLevelUpToStandard2;

  @NonNull
  public final LinearLayout linStoreInspectionStoreLevelNoData2;

  /**
   * The field's type comes from the homeV2View package, so the view at this id must be of that
   * exact class or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView recViewStoreInspectionStoreLevel2;

  @NonNull
  public final TextView tvStoreInspectionScreen2Desc;

  @NonNull
  public final CircularPercentAreaView viewStoreInspectionStoreLevel2;

  /**
   * The constructor is private, so instances come only through bind once every child has been
   * found.
   */
  private ConStoreInspectionScreen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreInspectionScreen2,
      @NonNull FrameLayout frameStoreInspectionStoreLevel2, @NonNull ImageView imRightArrow2,
      @NonNull HomeItemStoreLevelBinding itemViewStoreLevelBelowStandard2,
      @NonNull HomeItemStoreLevelBinding itemViewStoreLevelGood2,
      @NonNull HomeItemStoreLevelBinding itemViewStoreLevelOutStanding2,
      @NonNull HomeItemStoreLevelBinding itemViewStoreLevelUpToStandard2,
      @NonNull LinearLayout linStoreInspectionStoreLevelNoData2,
      @NonNull MaxRecyclerView recViewStoreInspectionStoreLevel2,
      @NonNull TextView tvStoreInspectionScreen2Desc,
      @NonNull CircularPercentAreaView viewStoreInspectionStoreLevel2) {
    this.rootView = rootView;
    this.conStoreInspectionScreen2 = conStoreInspectionScreen2;
    this.frameStoreInspectionStoreLevel2 = frameStoreInspectionStoreLevel2;
    this.imRightArrow2 = imRightArrow2;
    this.itemViewStoreLevelBelowStandard2 = itemViewStoreLevelBelowStandard2;
    this.itemViewStoreLevelGood2 = itemViewStoreLevelGood2;
    this.itemViewStoreLevelOutStanding2 = itemViewStoreLevelOutStanding2;
    this.itemViewStoreLevelUpToStandard2 = itemViewStoreLevelUpToStandard2;
    this.linStoreInspectionStoreLevelNoData2 = linStoreInspectionStoreLevelNoData2;
    this.recViewStoreInspectionStoreLevel2 = recViewStoreInspectionStoreLevel2;
    this.tvStoreInspectionScreen2Desc = tvStoreInspectionScreen2Desc;
    this.viewStoreInspectionStoreLevel2 = viewStoreInspectionStoreLevel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConStoreInspectionScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the no-container case: the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConStoreInspectionScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done separately so that the
    // returned view is the layout root handed to bind.
    View root = inflater.inflate(R.layout.con_store_inspection_screen_2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConStoreInspectionScreen2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves id holding the id of the child that was not found. Every break follows an
    // assignment to id, which Java requires because id is read after the block.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // before any missing child can be named.
      ConstraintLayout conStoreInspectionScreen2 = (ConstraintLayout) rootView;

      id = R.id.frame_store_inspection_store_level_2;
      FrameLayout frameStoreInspectionStoreLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (frameStoreInspectionStoreLevel2 == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_2;
      ImageView imRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow2 == null) {
        break missingId;
      }

      id = R.id.item_view_store_level_below_standard_2;
      // Included items are fetched as plain View and bound only after the null check, so a missing
      // include is reported by its own id.
      View itemViewStoreLevelBelowStandard2 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewStoreLevelBelowStandard2 == null) {
        break missingId;
      }
      // The included root found above is passed to the item's own bind, and the result is what the
      // field stores.
      HomeItemStoreLevelBinding binding_itemViewStoreLevelBelowStandard2 = HomeItemStoreLevelBinding.bind(itemViewStoreLevelBelowStandard2);

      id = R.id.item_view_store_level_good_2;
      View itemViewStoreLevelGood2 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewStoreLevelGood2 == null) {
        break missingId;
      }
      HomeItemStoreLevelBinding binding_itemViewStoreLevelGood2 = HomeItemStoreLevelBinding.bind(itemViewStoreLevelGood2);

      id = R.id.item_view_store_level_out_standing_2;
      View itemViewStoreLevelOutStanding2 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewStoreLevelOutStanding2 == null) {
        break missingId;
      }
      HomeItemStoreLevelBinding binding_itemViewStoreLevelOutStanding2 = HomeItemStoreLevelBinding.bind(itemViewStoreLevelOutStanding2);

      id = R.id.item_view_store_level_up_to_standard_2;
      View itemViewStoreLevelUpToStandard2 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewStoreLevelUpToStandard2 == null) {
        break missingId;
      }
      HomeItemStoreLevelBinding binding_itemViewStoreLevelUpToStandard2 = HomeItemStoreLevelBinding.bind(itemViewStoreLevelUpToStandard2);

      // If the no-data container is missing, the message names
      // lin_store_inspection_store_level_no_data_2, because that id was assigned just before the
      // break.
      id = R.id.lin_store_inspection_store_level_no_data_2;
      LinearLayout linStoreInspectionStoreLevelNoData2 = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionStoreLevelNoData2 == null) {
        break missingId;
      }

      id = R.id.rec_view_store_inspection_store_level_2;
      MaxRecyclerView recViewStoreInspectionStoreLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (recViewStoreInspectionStoreLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_screen_2_desc;
      TextView tvStoreInspectionScreen2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScreen2Desc == null) {
        break missingId;
      }

      id = R.id.view_store_inspection_store_level_2;
      CircularPercentAreaView viewStoreInspectionStoreLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionStoreLevel2 == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded; rootView is cast again for
      // the private root field.
      return new ConStoreInspectionScreen2Binding((ConstraintLayout) rootView,
          conStoreInspectionScreen2, frameStoreInspectionStoreLevel2, imRightArrow2,
          binding_itemViewStoreLevelBelowStandard2, binding_itemViewStoreLevelGood2,
          binding_itemViewStoreLevelOutStanding2, binding_itemViewStoreLevelUpToStandard2,
          linStoreInspectionStoreLevelNoData2, recViewStoreInspectionStoreLevel2,
          tvStoreInspectionScreen2Desc, viewStoreInspectionStoreLevel2);
    }
    // getResourceName maps the integer id to its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than return a binding with a null field, which would break the
    // @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
