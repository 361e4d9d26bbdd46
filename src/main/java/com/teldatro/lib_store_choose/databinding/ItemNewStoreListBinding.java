/*
 * Keeps typed references to every view of the item_new_store_list layout, so code filling a store
 * row reaches each child through a field instead of repeated id lookups. The inflate overloads
 * build the view tree from that layout and pass its root to bind; a caller that already holds an
 * inflated row can call bind directly. bind resolves each required child in a fixed order and
 * calls the private constructor only when all are found, so a returned binding never holds a null
 * field. A missing child stops bind with a NullPointerException that names the missing id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_store_choose.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances never change after construction: every field is final and set once by the constructor,
 * which only bind reaches.
 */
public final class ItemNewStoreListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other class makes bind
   * throw ClassCastException instead of returning.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final NoneScrollGridView gvStore;

  @NonNull
  public final TextView itemDutyGuard;

  @NonNull
  public final TextView itemHumidity;

  @NonNull
  public final ImageView itemShopListCheck;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemShopListContainer;

  @NonNull
  public final ImageButton itemShopListFavor;

  @NonNull
  public final TextView itemShopListName;

  @NonNull
  public final LinearLayout itemShopListNameLayout;

  @NonNull
  public final ImageButton itemShopListSplit;

  @NonNull
  public final TextView itemShopType;

  @NonNull
  public final TextView itemTemperature;

  @NonNull
  public final ImageView ivStoreStatus;

  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final LinearLayout llStatusType;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final RelativeLayout rlRentLayout;

  @NonNull
  public final TagFlowLayout tlShopStatus;

  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final TextView tvStoreTime;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind after every lookup succeeded; arguments follow
   * the field declaration order and are stored without checks.
   */
  private ItemNewStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull NoneScrollGridView gvStore,
      @NonNull TextView itemDutyGuard, @NonNull TextView itemHumidity,
      @NonNull ImageView itemShopListCheck, @NonNull ConstraintLayout itemShopListContainer,
      @NonNull ImageButton itemShopListFavor, @NonNull TextView itemShopListName,
      @NonNull LinearLayout itemShopListNameLayout, @NonNull ImageButton itemShopListSplit,
      @NonNull TextView itemShopType, @NonNull TextView itemTemperature,
      @NonNull ImageView ivStoreStatus, @NonNull LinearLayout llHumidity,
      @NonNull LinearLayout llStatusType, @NonNull LinearLayout llTemperature,
      @NonNull RelativeLayout rlRentLayout, @NonNull TagFlowLayout tlShopStatus,
      @NonNull TextView tvStoreStatus, @NonNull TextView tvStoreTime, @NonNull View viewClose,
      @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.gvStore = gvStore;
    this.itemDutyGuard = itemDutyGuard;
    this.itemHumidity = itemHumidity;
    this.itemShopListCheck = itemShopListCheck;
    this.itemShopListContainer = itemShopListContainer;
    this.itemShopListFavor = itemShopListFavor;
    this.itemShopListName = itemShopListName;
    this.itemShopListNameLayout = itemShopListNameLayout;
    this.itemShopListSplit = itemShopListSplit;
    this.itemShopType = itemShopType;
    this.itemTemperature = itemTemperature;
    this.ivStoreStatus = ivStoreStatus;
    this.llHumidity = llHumidity;
    this.llStatusType = llStatusType;
    this.llTemperature = llTemperature;
    this.rlRentLayout = rlRentLayout;
    this.tlShopStatus = tlShopStatus;
    this.tvStoreStatus = tvStoreStatus;
    this.tvStoreTime = tvStoreTime;
    this.viewClose = viewClose;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  /**
   * Returns the root that was handed to bind, which is the view an adapter or parent container
   * displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row: with no parent, the root's layout attributes are not turned into
   * LayoutParams during inflation.
   */
  @NonNull
  public static ItemNewStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false so LayoutInflater returns the row's own root rather
   * than the parent; a non-null parent still supplies LayoutParams for that root.
   */
  @NonNull
  public static ItemNewStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_store_list, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a missing view throws even though the row has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout whose descendants carry every id below;
   * ViewBindings.findChildViewById searches beneath the root, so the root is not matched by these
   * lookups.
   */
  @NonNull
  public static ItemNewStoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Each null lookup breaks out of this block; the block itself ends with a return, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.cl_layout;
      // Lookups stop at the first miss, so only the first absent id is reported: if gv_store and
      // view_top are both missing, the message names gv_store.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.gv_store;
      NoneScrollGridView gvStore = ViewBindings.findChildViewById(rootView, id);
      if (gvStore == null) {
        break missingId;
      }

      id = R.id.item_duty_guard;
      TextView itemDutyGuard = ViewBindings.findChildViewById(rootView, id);
      if (itemDutyGuard == null) {
        break missingId;
      }

      id = R.id.item_humidity;
      TextView itemHumidity = ViewBindings.findChildViewById(rootView, id);
      if (itemHumidity == null) {
        break missingId;
      }

      id = R.id.item_shop_list_check;
      ImageView itemShopListCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListCheck == null) {
        break missingId;
      }

      // No lookup here because the container is the root itself; id keeps its previous value,
      // which is never read since no break follows before id is reassigned.
      ConstraintLayout itemShopListContainer = (ConstraintLayout) rootView;

      id = R.id.item_shop_list_favor;
      ImageButton itemShopListFavor = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListFavor == null) {
        break missingId;
      }

      id = R.id.item_shop_list_name;
      TextView itemShopListName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListName == null) {
        break missingId;
      }

      id = R.id.item_shop_list_name_layout;
      LinearLayout itemShopListNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListNameLayout == null) {
        break missingId;
      }

      id = R.id.item_shop_list_split;
      ImageButton itemShopListSplit = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListSplit == null) {
        break missingId;
      }

      id = R.id.item_shop_type;
      TextView itemShopType = ViewBindings.findChildViewById(rootView, id);
      if (itemShopType == null) {
        break missingId;
      }

      id = R.id.item_temperature;
      TextView itemTemperature = ViewBindings.findChildViewById(rootView, id);
      if (itemTemperature == null) {
        break missingId;
      }

      id = R.id.iv_store_status;
      ImageView ivStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStatus == null) {
        break missingId;
      }

      id = R.id.ll_humidity;
      LinearLayout llHumidity = ViewBindings.findChildViewById(rootView, id);
      if (llHumidity == null) {
        break missingId;
      }

      id = R.id.ll_status_type;
      LinearLayout llStatusType = ViewBindings.findChildViewById(rootView, id);
      if (llStatusType == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.rl_rent_layout;
      RelativeLayout rlRentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRentLayout == null) {
        break missingId;
      }

      id = R.id.tl_shop_status;
      TagFlowLayout tlShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tlShopStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_time;
      TextView tvStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTime == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again and passed both
      // as rootView and as itemShopListContainer.
      return new ItemNewStoreListBinding((ConstraintLayout) rootView, clLayout, gvStore,
          itemDutyGuard, itemHumidity, itemShopListCheck, itemShopListContainer, itemShopListFavor,
          itemShopListName, itemShopListNameLayout, itemShopListSplit, itemShopType,
          itemTemperature, ivStoreStatus, llHumidity, llStatusType, llTemperature, rlRentLayout,
          tlShopStatus, tvStoreStatus, tvStoreTime, viewClose, viewLine, viewTop);
    }
    // id still holds the constant of the failed lookup; getResourceName turns it into the full
    // package:id/name string, for example one ending in id/tv_store_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
