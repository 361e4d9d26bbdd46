/*
 * Binds the item_abnormal_flow_list row, whose root is a SwipeItemLayout. Inside it are a
 * ConstraintLayout content area, a delete TextView and six TextViews for shop name, creation time,
 * and the period and description titles and contents. inflate builds the tree and hands it to
 * bind, which checks seven children by id and builds the binding only when each is present. The
 * root is exposed twice, through getRoot and itemContactFlowSwipeLayout, because bind reuses it
 * instead of searching for it.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemAbnormalFlowListBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ConstraintLayout itemAbnormalFlowLayout;

  @NonNull
  public final TextView itemContactFlowDelete;

  /**
   * This is always the same SwipeItemLayout instance as rootView.
   */
  @NonNull
  public final SwipeItemLayout itemContactFlowSwipeLayout;

  @NonNull
  public final TextView tvAbnormalCreateTime;

  @NonNull
  public final TextView tvAbnormalDesContent;

  @NonNull
  public final TextView tvAbnormalDesTitle;

  @NonNull
  public final TextView tvAbnormalPeriodContent;

  @NonNull
  public final TextView tvAbnormalPeriodTitle;

  @NonNull
  public final TextView tvAbnormalShopName;

  private ItemAbnormalFlowListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ConstraintLayout itemAbnormalFlowLayout, @NonNull TextView itemContactFlowDelete,
      @NonNull SwipeItemLayout itemContactFlowSwipeLayout, @NonNull TextView tvAbnormalCreateTime,
      @NonNull TextView tvAbnormalDesContent, @NonNull TextView tvAbnormalDesTitle,
      @NonNull TextView tvAbnormalPeriodContent, @NonNull TextView tvAbnormalPeriodTitle,
      @NonNull TextView tvAbnormalShopName) {
    this.rootView = rootView;
    this.itemAbnormalFlowLayout = itemAbnormalFlowLayout;
    this.itemContactFlowDelete = itemContactFlowDelete;
    this.itemContactFlowSwipeLayout = itemContactFlowSwipeLayout;
    this.tvAbnormalCreateTime = tvAbnormalCreateTime;
    this.tvAbnormalDesContent = tvAbnormalDesContent;
    this.tvAbnormalDesTitle = tvAbnormalDesTitle;
    this.tvAbnormalPeriodContent = tvAbnormalPeriodContent;
    this.tvAbnormalPeriodTitle = tvAbnormalPeriodTitle;
    this.tvAbnormalShopName = tvAbnormalShopName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Adding to the parent is done explicitly,
    // so attachToParent false leaves the row detached.
    View root = inflater.inflate(R.layout.item_abnormal_flow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalFlowListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both the delete view and the shop name were absent, the
      // message would name item_contact_flow_delete, the earlier one.
      id = R.id.item_abnormal_flow_layout;
      ConstraintLayout itemAbnormalFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbnormalFlowLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_flow_delete;
      TextView itemContactFlowDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemContactFlowDelete == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so it is assigned by cast with no lookup. id keeps
      // the delete view's id until the next lookup overwrites it.
      SwipeItemLayout itemContactFlowSwipeLayout = (SwipeItemLayout) rootView;

      // The six text views follow in field order, and each failure breaks out with its own id.
      id = R.id.tv_abnormal_create_time;
      TextView tvAbnormalCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_des_content;
      TextView tvAbnormalDesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalDesContent == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_des_title;
      TextView tvAbnormalDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_period_content;
      TextView tvAbnormalPeriodContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalPeriodContent == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_period_title;
      TextView tvAbnormalPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_shop_name;
      TextView tvAbnormalShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalShopName == null) {
        break missingId;
      }

      // The root, already cast once above, is passed in both the root and swipe-layout positions.
      return new ItemAbnormalFlowListBinding((SwipeItemLayout) rootView, itemAbnormalFlowLayout,
          itemContactFlowDelete, itemContactFlowSwipeLayout, tvAbnormalCreateTime,
          tvAbnormalDesContent, tvAbnormalDesTitle, tvAbnormalPeriodContent, tvAbnormalPeriodTitle,
          tvAbnormalShopName);
    }
    // The failed id is resolved to its resource name. For instance, the entry would be
    // tv_abnormal_period_title if only that view were absent, so the message points at the gap in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
