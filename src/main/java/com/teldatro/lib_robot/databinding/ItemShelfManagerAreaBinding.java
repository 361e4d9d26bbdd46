/*
 * Gives typed access to the sixteen child views of the item_shelf_manager_area layout, among them
 * a Material TabLayout and the library's own VirtualShelfView, plus its ConstraintLayout root.
 * Callers inflate through either inflate method, or hand an inflated root to bind; both inflate
 * paths finish in bind. bind searches the root's descendants for each id in declaration order and
 * builds the object only if all sixteen are present. If one is absent, the first missing id in
 * that order is the one reported. Each field is final and set once, so an instance keeps pointing
 * at the same views for its whole life.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.VirtualShelfView;

public final class ItemShelfManagerAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTvStateBg;

  @NonNull
  public final FrameLayout fraContent;

  @NonNull
  public final HorizontalScrollView hScrollContent;

  @NonNull
  public final ImageView imNoSkuGoods;

  @NonNull
  public final ImageView ivSkuGoodMoreAction;

  @NonNull
  public final ImageView ivSkuGoodScaleAction;

  @NonNull
  public final LinearLayout linGoodsListInfo;

  /**
   * Typed as plain View, so whatever widget class carries line_1 in the layout is accepted without
   * a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout lineNoTableData;

  @NonNull
  public final RelativeLayout shelfEmptyView;

  /**
   * Material Components TabLayout, looked up like any other child; this class adds no tabs or
   * listeners.
   */
  @NonNull
  public final TabLayout tabChooseType;

  @NonNull
  public final TextView tvCheckTimeRecord;

  @NonNull
  public final TextView tvLinInfoGoodsName;

  @NonNull
  public final TextView tvManagerDesc;

  @NonNull
  public final TextView tvTaskState;

  /**
   * Library widget held only by its declared type; bind does nothing beyond finding it.
   */
  @NonNull
  public final VirtualShelfView virtualShelfView;

  /**
   * Private, so callers cannot build a half-filled binding; bind passes the root followed by the
   * sixteen children in field order.
   */
  private ItemShelfManagerAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTvStateBg, @NonNull FrameLayout fraContent,
      @NonNull HorizontalScrollView hScrollContent, @NonNull ImageView imNoSkuGoods,
      @NonNull ImageView ivSkuGoodMoreAction, @NonNull ImageView ivSkuGoodScaleAction,
      @NonNull LinearLayout linGoodsListInfo, @NonNull View line1,
      @NonNull LinearLayout lineNoTableData, @NonNull RelativeLayout shelfEmptyView,
      @NonNull TabLayout tabChooseType, @NonNull TextView tvCheckTimeRecord,
      @NonNull TextView tvLinInfoGoodsName, @NonNull TextView tvManagerDesc,
      @NonNull TextView tvTaskState, @NonNull VirtualShelfView virtualShelfView) {
    this.rootView = rootView;
    this.cardTvStateBg = cardTvStateBg;
    this.fraContent = fraContent;
    this.hScrollContent = hScrollContent;
    this.imNoSkuGoods = imNoSkuGoods;
    this.ivSkuGoodMoreAction = ivSkuGoodMoreAction;
    this.ivSkuGoodScaleAction = ivSkuGoodScaleAction;
    this.linGoodsListInfo = linGoodsListInfo;
    this.line1 = line1;
    this.lineNoTableData = lineNoTableData;
    this.shelfEmptyView = shelfEmptyView;
    this.tabChooseType = tabChooseType;
    this.tvCheckTimeRecord = tvCheckTimeRecord;
    this.tvLinInfoGoodsName = tvLinInfoGoodsName;
    this.tvManagerDesc = tvManagerDesc;
    this.tvTaskState = tvTaskState;
    this.virtualShelfView = virtualShelfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfManagerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching, so the root is inflated without a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater size the root for that container
   * without adding it; the root is added only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static ItemShelfManagerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_manager_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfManagerAreaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Every failed lookup breaks to the throw after this block, so the return inside is reached
    // only when all sixteen lookups succeed; changing the order of the lookups changes which id is
    // reported when several are missing.
    missingId: {
      id = R.id.card_tv_state_bg;
      CardView cardTvStateBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTvStateBg == null) {
        break missingId;
      }

      id = R.id.fra_content;
      // The result of the generic lookup is cast to the declared type on assignment, so a layout
      // element of a different class with this id throws ClassCastException here rather than the
      // missing-view exception.
      FrameLayout fraContent = ViewBindings.findChildViewById(rootView, id);
      if (fraContent == null) {
        break missingId;
      }

      id = R.id.h_scroll_content;
      HorizontalScrollView hScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (hScrollContent == null) {
        break missingId;
      }

      id = R.id.im_no_sku_goods;
      ImageView imNoSkuGoods = ViewBindings.findChildViewById(rootView, id);
      if (imNoSkuGoods == null) {
        break missingId;
      }

      id = R.id.iv_sku_good_more_action;
      ImageView ivSkuGoodMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuGoodMoreAction == null) {
        break missingId;
      }

      id = R.id.iv_sku_good_scale_action;
      ImageView ivSkuGoodScaleAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuGoodScaleAction == null) {
        break missingId;
      }

      id = R.id.lin_goods_list_info;
      LinearLayout linGoodsListInfo = ViewBindings.findChildViewById(rootView, id);
      if (linGoodsListInfo == null) {
        break missingId;
      }

      id = R.id.line_1;
      // Because the variable is View, this lookup cannot fail on type; it fails only if no view
      // with line_1 exists.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_no_table_data;
      LinearLayout lineNoTableData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoTableData == null) {
        break missingId;
      }

      id = R.id.shelf_empty_view;
      RelativeLayout shelfEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (shelfEmptyView == null) {
        break missingId;
      }

      id = R.id.tab_choose_type;
      // Needs the Material Components library on the classpath; a view of another class with this
      // id fails the assignment cast.
      TabLayout tabChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tabChooseType == null) {
        break missingId;
      }

      id = R.id.tv_check_time_record;
      TextView tvCheckTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTimeRecord == null) {
        break missingId;
      }

      id = R.id.tv_lin_info_goods_name;
      TextView tvLinInfoGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinInfoGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_manager_desc;
      TextView tvManagerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.virtual_shelf_view;
      // Last lookup; if it and the earlier ones all succeed, the block ends in the return below
      // and the throw is skipped.
      VirtualShelfView virtualShelfView = ViewBindings.findChildViewById(rootView, id);
      if (virtualShelfView == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout, after every child has already
      // been found.
      return new ItemShelfManagerAreaBinding((ConstraintLayout) rootView, cardTvStateBg, fraContent,
          hScrollContent, imNoSkuGoods, ivSkuGoodMoreAction, ivSkuGoodScaleAction, linGoodsListInfo,
          line1, lineNoTableData, shelfEmptyView, tabChooseType, tvCheckTimeRecord,
          tvLinInfoGoodsName, tvManagerDesc, tvTaskState, virtualShelfView);
    }
    // Converts the id of the first missing view into its package:id/entry name for the message,
    // for example ...:id/tab_choose_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
