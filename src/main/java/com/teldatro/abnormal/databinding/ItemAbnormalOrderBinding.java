/*
 * Gives typed access to the ten required child views of the item_abnormal_order layout. inflate
 * creates the view tree and passes its root to bind. bind looks up each child by id; at the first
 * one that is missing it throws with that id's resource name, and otherwise it passes all of them
 * to the private constructor. A returned binding therefore always has every field set to a
 * non-null view, fixed for its lifetime.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;
import com.teldatro.widget.NoTouchRecyclerView;

public final class ItemAbnormalOrderBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAbnormalOrderIcon;

  @NonNull
  public final LinearLayout llAbnormalOrderItem;

  @NonNull
  public final NoTouchRecyclerView rvAbnormalOrderReasonList;

  @NonNull
  public final TextView tvAbnormalOrderExamine;

  @NonNull
  public final TextView tvAbnormalOrderNo;

  @NonNull
  public final TextView tvAbnormalReasons;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Declared as plain View, so the element with this id may be of any view type without breaking
   * the lookup.
   */
  @NonNull
  public final View viewOrderLine;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private ItemAbnormalOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAbnormalOrderIcon, @NonNull LinearLayout llAbnormalOrderItem,
      @NonNull NoTouchRecyclerView rvAbnormalOrderReasonList,
      @NonNull TextView tvAbnormalOrderExamine, @NonNull TextView tvAbnormalOrderNo,
      @NonNull TextView tvAbnormalReasons, @NonNull TextView tvOrderAddress,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderTime, @NonNull View viewOrderLine) {
    this.rootView = rootView;
    this.imgAbnormalOrderIcon = imgAbnormalOrderIcon;
    this.llAbnormalOrderItem = llAbnormalOrderItem;
    this.rvAbnormalOrderReasonList = rvAbnormalOrderReasonList;
    this.tvAbnormalOrderExamine = tvAbnormalOrderExamine;
    this.tvAbnormalOrderNo = tvAbnormalOrderNo;
    this.tvAbnormalReasons = tvAbnormalReasons;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderName = tvOrderName;
    this.tvOrderTime = tvOrderTime;
    this.viewOrderLine = viewOrderLine;
  }

  /**
   * Returns the root bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to be resolved
    // against and are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout parameters suited to
    // that parent, while the view passed to bind stays the item's own root. Attachment, if
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_abnormal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is a LinearLayout that holds all ten
   * ids.
   */
  @NonNull
  public static ItemAbnormalOrderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still held in "id".
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing, the earliest in the sequence
      // is reported, for example img_abnormal_order_icon before tv_order_time.
      id = R.id.img_abnormal_order_icon;
      ImageView imgAbnormalOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAbnormalOrderIcon == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_order_item;
      LinearLayout llAbnormalOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalOrderItem == null) {
        break missingId;
      }

      id = R.id.rv_abnormal_order_reason_list;
      NoTouchRecyclerView rvAbnormalOrderReasonList = ViewBindings.findChildViewById(rootView, id);
      if (rvAbnormalOrderReasonList == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_order_examine;
      TextView tvAbnormalOrderExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalOrderExamine == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_order_no;
      TextView tvAbnormalOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_reasons;
      TextView tvAbnormalReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalReasons == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      TextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.view_order_line;
      View viewOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderLine == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeeded. The cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new ItemAbnormalOrderBinding((LinearLayout) rootView, imgAbnormalOrderIcon,
          llAbnormalOrderItem, rvAbnormalOrderReasonList, tvAbnormalOrderExamine, tvAbnormalOrderNo,
          tvAbnormalReasons, tvOrderAddress, tvOrderName, tvOrderTime, viewOrderLine);
    }
    // Resolves the failing id to its package:type/entry resource name, so the exception message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
