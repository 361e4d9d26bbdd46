/*
 * Holds typed references to the views of the item_new_store_list_v2 layout, letting a store row be
 * filled through fields instead of id lookups. inflate builds the tree from that layout and passes
 * the root to bind, which can also be called on a row inflated elsewhere. bind looks up each
 * required child in a fixed order and constructs the binding only after all are found, so no field
 * is ever null. The first missing child ends bind with a NullPointerException naming its id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Immutable holder: all fields are final and assigned once by the private constructor, reached
 * only from bind.
 */
public final class ItemNewStoreListV2Binding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the passed view to that class and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final NoneScrollGridView gvStore;

  @NonNull
  public final ImageView itemShopListCheck;

  /**
   * Refers to the root itself, the same object getRoot returns, not to a separate child view.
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
  public final ImageView ivStoreStatus;

  @NonNull
  public final LinearLayout llActionButtons;

  @NonNull
  public final LinearLayout llBottomPills;

  @NonNull
  public final TagFlowLayout tlShopStatus;

  @NonNull
  public final TextView tvExpireWarning;

  @NonNull
  public final TextView tvLastMetrics;

  @NonNull
  public final TextView tvPointCount;

  @NonNull
  public final TextView tvStoreTime;

  @NonNull
  public final TextView tvTodayMetrics;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewClose;

  /**
   * Reachable only from bind, after every reference has been checked for null; parameters are
   * stored as given, in field order.
   */
  private ItemNewStoreListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull NoneScrollGridView gvStore,
      @NonNull ImageView itemShopListCheck, @NonNull ConstraintLayout itemShopListContainer,
      @NonNull ImageButton itemShopListFavor, @NonNull TextView itemShopListName,
      @NonNull LinearLayout itemShopListNameLayout, @NonNull ImageButton itemShopListSplit,
      @NonNull ImageView ivStoreStatus, @NonNull LinearLayout llActionButtons,
      @NonNull LinearLayout llBottomPills, @NonNull TagFlowLayout tlShopStatus,
      @NonNull TextView tvExpireWarning, @NonNull TextView tvLastMetrics,
      @NonNull TextView tvPointCount, @NonNull TextView tvStoreTime, @NonNull TextView tvTodayMetrics,
      @NonNull View viewBottomDivider, @NonNull View viewClose) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.gvStore = gvStore;
    this.itemShopListCheck = itemShopListCheck;
    this.itemShopListContainer = itemShopListContainer;
    this.itemShopListFavor = itemShopListFavor;
    this.itemShopListName = itemShopListName;
    this.itemShopListNameLayout = itemShopListNameLayout;
    this.itemShopListSplit = itemShopListSplit;
    this.ivStoreStatus = ivStoreStatus;
    this.llActionButtons = llActionButtons;
    this.llBottomPills = llBottomPills;
    this.tlShopStatus = tlShopStatus;
    this.tvExpireWarning = tvExpireWarning;
    this.tvLastMetrics = tvLastMetrics;
    this.tvPointCount = tvPointCount;
    this.tvStoreTime = tvStoreTime;
    this.tvTodayMetrics = tvTodayMetrics;
    this.viewBottomDivider = viewBottomDivider;
    this.viewClose = viewClose;
  }

  /**
   * Returns the root passed to bind, the view to place in a list or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached row: passing no parent means the root's layout attributes yield no
   * LayoutParams.
   */
  @NonNull
  public static ItemNewStoreListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the returned view is the row root and
   * not the parent; the parent, if any, is used only to build the root's LayoutParams.
   */
  @NonNull
  public static ItemNewStoreListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_store_list_v2, parent, false);
    // Manual attach after inflation; requesting it with a null parent fails at addView, so a
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the row is attached, so a missing id still throws with the row already
    // inside parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout with every id below among its descendants; lookups
   * search below the root, never the root itself.
   */
  @NonNull
  public static ItemNewStoreListV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Every break lands after this block; a full pass instead returns from inside it, so the code
    // after the block is the failure path only.
    missingId: {
      id = R.id.cl_layout;
      // Order matters for reporting: with cl_layout present but both gv_store and view_close
      // missing, the exception names gv_store and the later ids are never checked.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.gv_store;
      NoneScrollGridView gvStore = ViewBindings.findChildViewById(rootView, id);
      if (gvStore == null) {
        break missingId;
      }

      id = R.id.item_shop_list_check;
      ImageView itemShopListCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListCheck == null) {
        break missingId;
      }

      // Taken from the root directly because a child lookup would not match the root; the
      // unchanged id is not read here.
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

      id = R.id.iv_store_status;
      ImageView ivStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStatus == null) {
        break missingId;
      }

      id = R.id.ll_action_buttons;
      LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      id = R.id.ll_bottom_pills;
      LinearLayout llBottomPills = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPills == null) {
        break missingId;
      }

      id = R.id.tl_shop_status;
      TagFlowLayout tlShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tlShopStatus == null) {
        break missingId;
      }

      id = R.id.tv_expire_warning;
      TextView tvExpireWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireWarning == null) {
        break missingId;
      }

      id = R.id.tv_last_metrics;
      TextView tvLastMetrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMetrics == null) {
        break missingId;
      }

      id = R.id.tv_point_count;
      TextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCount == null) {
        break missingId;
      }

      id = R.id.tv_store_time;
      TextView tvStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTime == null) {
        break missingId;
      }

      id = R.id.tv_today_metrics;
      TextView tvTodayMetrics = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMetrics == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // All lookups succeeded; the root is cast and supplied twice, as rootView and as
      // itemShopListContainer.
      return new ItemNewStoreListV2Binding((ConstraintLayout) rootView, clLayout, gvStore,
          itemShopListCheck, itemShopListContainer, itemShopListFavor, itemShopListName,
          itemShopListNameLayout, itemShopListSplit, ivStoreStatus, llActionButtons, llBottomPills,
          tlShopStatus, tvExpireWarning, tvLastMetrics, tvPointCount, tvStoreTime, tvTodayMetrics,
          viewBottomDivider, viewClose);
    }
    // id holds the failed constant, and getResourceName expands it into the package:id/name form,
    // such as a name ending in id/tv_point_count.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller never receives a partly filled binding: it gets all references or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
