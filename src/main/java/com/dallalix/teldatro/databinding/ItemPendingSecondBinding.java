/*
 * Holds the views of the item_pending_second row: a SwipeItemLayout root plus eight children,
 * among them the TextViews tvContent, tvCreateTime and tvDealTime and the LinearLayouts llClean
 * and llFinish. bind checks the children one by one in field order and either returns a fully
 * filled binding or throws, naming the first absent id. The inflate overloads only create the tree
 * and then defer to bind. Unlike item_pending_new, there is no ctvNum, ivIcon or tvDeadline field.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemPendingSecondBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPra;

  @NonNull
  public final FrameLayout flSelectLayout;

  /**
   * Refers to the root itself, so this field and getRoot() return the same SwipeItemLayout.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDealTime;

  private ItemPendingSecondBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ConstraintLayout ctlPra, @NonNull FrameLayout flSelectLayout,
      @NonNull SwipeItemLayout itemMessageSwipeLayout, @NonNull ImageView ivSelectIcon,
      @NonNull LinearLayout llClean, @NonNull LinearLayout llFinish, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDealTime) {
    this.rootView = rootView;
    this.ctlPra = ctlPra;
    this.flSelectLayout = flSelectLayout;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.ivSelectIcon = ivSelectIcon;
    this.llClean = llClean;
    this.llFinish = llFinish;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDealTime = tvDealTime;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because inflate with
    // attachToRoot true would return parent; the root is added separately and kept for bind.
    View root = inflater.inflate(R.layout.item_pending_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingSecondBinding bind(@NonNull View rootView) {
    // The labeled block gives one exit for every failed lookup. id is reassigned before each
    // lookup, so the throw after the block reports whichever view was missing, for example
    // tv_deal_time when the last check fails after the seven before it passed.
    int id;
    missingId: {
      id = R.id.ctl_pra;
      ConstraintLayout ctlPra = ViewBindings.findChildViewById(rootView, id);
      if (ctlPra == null) {
        break missingId;
      }

      id = R.id.fl_select_layout;
      FrameLayout flSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSelectLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and cannot return it, so the root is cast
      // directly; this also makes bind require a SwipeItemLayout root.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_clean;
      LinearLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      TextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every argument is non-null as the
      // @NonNull fields promise.
      return new ItemPendingSecondBinding((SwipeItemLayout) rootView, ctlPra, flSelectLayout,
          itemMessageSwipeLayout, ivSelectIcon, llClean, llFinish, tvContent, tvCreateTime,
          tvDealTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
