/*
 * Binds one swipeable abnormal-order row. inflate reads the view_download_abnormal_order layout,
 * then bind looks up each required child by ID and hands the views to the private constructor,
 * which stores them in public final fields. The root must itself be a SwipeItemLayout, because it
 * is both the returned root and the llAbnormalOrderItem field. If the layout lacks any required
 * ID, bind throws rather than returning a partly filled binding.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;
import com.teldatro.widget.NoTouchRecyclerView;
import com.teldatro.widget.SwipeItemLayout;

public final class ViewDownloadAbnormalOrderBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView imgAbnormalOrderIcon;

  @NonNull
  public final TextView itemTicketDelete;

  @NonNull
  public final SwipeItemLayout llAbnormalOrderItem;

  /**
   * The found child is cast to this custom RecyclerView type on assignment, so a different view
   * class under that ID fails with ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView rvAbnormalOrderReasonList;

  @NonNull
  public final TextView tvAbnormalOrderExamine;

  @NonNull
  public final TextView tvAbnormalOrderNo;

  @NonNull
  public final TextView tvAbnormalOrderReasons;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final View viewOrderLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ViewDownloadAbnormalOrderBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView imgAbnormalOrderIcon, @NonNull TextView itemTicketDelete,
      @NonNull SwipeItemLayout llAbnormalOrderItem,
      @NonNull NoTouchRecyclerView rvAbnormalOrderReasonList,
      @NonNull TextView tvAbnormalOrderExamine, @NonNull TextView tvAbnormalOrderNo,
      @NonNull TextView tvAbnormalOrderReasons, @NonNull TextView tvOrderAddress,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderTime, @NonNull View viewOrderLine) {
    this.rootView = rootView;
    this.imgAbnormalOrderIcon = imgAbnormalOrderIcon;
    this.itemTicketDelete = itemTicketDelete;
    this.llAbnormalOrderItem = llAbnormalOrderItem;
    this.rvAbnormalOrderReasonList = rvAbnormalOrderReasonList;
    this.tvAbnormalOrderExamine = tvAbnormalOrderExamine;
    this.tvAbnormalOrderNo = tvAbnormalOrderNo;
    this.tvAbnormalOrderReasons = tvAbnormalOrderReasons;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderName = tvOrderName;
    this.tvOrderTime = tvOrderTime;
    this.viewOrderLine = viewOrderLine;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadAbnormalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadAbnormalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so bind gets
    // the same root either way; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_download_abnormal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadAbnormalOrderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the error message can name the exact
    // view that was absent.
    int id;
    // Lookups run one after another. The first missing child breaks out of this labelled block and
    // skips the rest, so reaching the return means all ten were found.
    missingId: {
      id = R.id.img_abnormal_order_icon;
      ImageView imgAbnormalOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAbnormalOrderIcon == null) {
        break missingId;
      }

      id = R.id.item_ticket_delete;
      TextView itemTicketDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDelete == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself, so the cast throws ClassCastException
      // if the layout root is another type.
      SwipeItemLayout llAbnormalOrderItem = (SwipeItemLayout) rootView;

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

      id = R.id.tv_abnormal_order_reasons;
      TextView tvAbnormalOrderReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalOrderReasons == null) {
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

      return new ViewDownloadAbnormalOrderBinding((SwipeItemLayout) rootView, imgAbnormalOrderIcon,
          itemTicketDelete, llAbnormalOrderItem, rvAbnormalOrderReasonList, tvAbnormalOrderExamine,
          tvAbnormalOrderNo, tvAbnormalOrderReasons, tvOrderAddress, tvOrderName, tvOrderTime,
          viewOrderLine);
    }
    // Turns the numeric ID into its package:id/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
