/*
 * Gives typed access to the views of the item_shop_choose_list layout, a LinearLayout root holding
 * text rows, arrow images, dividers and a RecyclerView. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated root to bind. Both routes end in
 * bind, which looks up each required child by id and builds an immutable holder. A holder exists
 * only when every child was found. Otherwise bind throws before any object is created, naming the
 * first id that was missing.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

/**
 * Instances come only from bind because the constructor is private, so every public field is set
 * once and is never null.
 */
public final class ItemShopChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveCruiseTv;

  @NonNull
  public final ImageView approveIv;

  @NonNull
  public final ConstraintLayout approveLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView itemShopChooseListItem;

  /**
   * Not a child: bind stores the root view itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemShopChooseListLayout;

  @NonNull
  public final TextView itemShopChooseListLocation;

  @NonNull
  public final LinearLayout itemShopChooseLocationLayout;

  @NonNull
  public final TextView itemShopListPermissionTv;

  @NonNull
  public final ImageView ivFlowArrow;

  @NonNull
  public final ImageView ivSaleArrow;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvMonthlyCompliance;

  @NonNull
  public final TextView tvTodayFlow;

  @NonNull
  public final TextView tvTodaySale;

  @NonNull
  public final View vericalLine;

  @NonNull
  public final View view;

  private ItemShopChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approveCruiseTv, @NonNull ImageView approveIv,
      @NonNull ConstraintLayout approveLayout, @NonNull View dividerTop,
      @NonNull TextView itemShopChooseListItem, @NonNull LinearLayout itemShopChooseListLayout,
      @NonNull TextView itemShopChooseListLocation,
      @NonNull LinearLayout itemShopChooseLocationLayout,
      @NonNull TextView itemShopListPermissionTv, @NonNull ImageView ivFlowArrow,
      @NonNull ImageView ivSaleArrow, @NonNull RecyclerView recycle,
      @NonNull TextView tvMonthlyCompliance, @NonNull TextView tvTodayFlow,
      @NonNull TextView tvTodaySale, @NonNull View vericalLine, @NonNull View view) {
    this.rootView = rootView;
    this.approveCruiseTv = approveCruiseTv;
    this.approveIv = approveIv;
    this.approveLayout = approveLayout;
    this.dividerTop = dividerTop;
    this.itemShopChooseListItem = itemShopChooseListItem;
    this.itemShopChooseListLayout = itemShopChooseListLayout;
    this.itemShopChooseListLocation = itemShopChooseListLocation;
    this.itemShopChooseLocationLayout = itemShopChooseLocationLayout;
    this.itemShopListPermissionTv = itemShopListPermissionTv;
    this.ivFlowArrow = ivFlowArrow;
    this.ivSaleArrow = ivSaleArrow;
    this.recycle = recycle;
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
  public static ItemShopChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are built for that parent type, and attaching, if asked, is done by hand below.
    View root = inflater.inflate(R.layout.item_shop_choose_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here fails with
      // a NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attaching, so the returned holder wraps the same root the parent
    // now contains.
    return bind(root);
  }

  @NonNull
  public static ItemShopChooseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path; reaching the return
    // inside means all sixteen lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both approve_cruise_tv
      // and view were absent, only approve_cruise_tv would be reported.
      id = R.id.approve_cruise_tv;
      TextView approveCruiseTv = ViewBindings.findChildViewById(rootView, id);
      if (approveCruiseTv == null) {
        break missingId;
      }

      id = R.id.approve_iv;
      ImageView approveIv = ViewBindings.findChildViewById(rootView, id);
      if (approveIv == null) {
        break missingId;
      }

      id = R.id.approve_layout;
      ConstraintLayout approveLayout = ViewBindings.findChildViewById(rootView, id);
      if (approveLayout == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.item_shop_choose_list_item;
      TextView itemShopChooseListItem = ViewBindings.findChildViewById(rootView, id);
      if (itemShopChooseListItem == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id, so id is not updated and no miss is possible
      // here; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout itemShopChooseListLayout = (LinearLayout) rootView;

      id = R.id.item_shop_choose_list_location;
      TextView itemShopChooseListLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemShopChooseListLocation == null) {
        break missingId;
      }

      id = R.id.item_shop_choose_location_layout;
      LinearLayout itemShopChooseLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemShopChooseLocationLayout == null) {
        break missingId;
      }

      id = R.id.item_shop_list_permission_tv;
      TextView itemShopListPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListPermissionTv == null) {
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

      // The root is cast again here and passed both as rootView and, through
      // itemShopChooseListLayout, as a public field.
      return new ItemShopChooseListBinding((LinearLayout) rootView, approveCruiseTv, approveIv,
          approveLayout, dividerTop, itemShopChooseListItem, itemShopChooseListLayout,
          itemShopChooseListLocation, itemShopChooseLocationLayout, itemShopListPermissionTv,
          ivFlowArrow, ivSaleArrow, recycle, tvMonthlyCompliance, tvTodayFlow, tvTodaySale,
          vericalLine, view);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, never as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
