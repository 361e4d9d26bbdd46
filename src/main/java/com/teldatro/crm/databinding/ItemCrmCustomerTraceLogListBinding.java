/*
 * Holds typed references to the views of the item_crm_customer_trace_log_list layout, whose root
 * is a LinearLayout. Both inflate overloads create the layout and pass its root to bind. bind
 * finds the sixteen required child views by ID and hands them to the private constructor, so a
 * binding exists only when every view was found. Callers then reach the views through the public
 * final fields and reach the root through getRoot.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Every field is final and is set once in the constructor, and bind is the only caller of that
 * constructor.
 */
public final class ItemCrmCustomerTraceLogListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as LinearLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkCircleGridView gridView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llClickArea;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llOperateLayout;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvFollowDataSource;

  @NonNull
  public final TextView tvFollowPerson;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeAndDevice;

  @NonNull
  public final WebView wvContent;

  /**
   * Private, so instances come only from bind after every lookup returned non-null; it stores the
   * references without checking them again.
   */
  private ItemCrmCustomerTraceLogListBinding(@NonNull LinearLayout rootView,
      @NonNull WorkCircleGridView gridView, @NonNull ImageView ivHead, @NonNull ImageView ivMore,
      @NonNull LinearLayout llClickArea, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llOperateLayout,
      @NonNull RecyclerView rvAttachment, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvExpectTime, @NonNull TextView tvFollowDataSource,
      @NonNull TextView tvFollowPerson, @NonNull TextView tvName, @NonNull TextView tvTimeAndDevice,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.llClickArea = llClickArea;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llOperateLayout = llOperateLayout;
    this.rvAttachment = rvAttachment;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvExpectTime = tvExpectTime;
    this.tvFollowDataSource = tvFollowDataSource;
    this.tvFollowPerson = tvFollowPerson;
    this.tvName = tvName;
    this.tvTimeAndDevice = tvTimeAndDevice;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root are not resolved against any
   * container.
   */
  @NonNull
  public static ItemCrmCustomerTraceLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCustomerTraceLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the root; the add, if wanted, happens just below.
    View root = inflater.inflate(R.layout.item_crm_customer_trace_log_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown while root is
    // already in parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView. rootView itself must be a
   * LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemCrmCustomerTraceLogListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if both iv_head and tv_name are absent, the
      // break happens at iv_head, so only iv_head appears in the error.
      id = R.id.grid_view;
      WorkCircleGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_click_area;
      LinearLayout llClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llClickArea == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_operate_layout;
      LinearLayout llOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOperateLayout == null) {
        break missingId;
      }

      id = R.id.rv_attachment;
      RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expect_time;
      TextView tvExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_data_source;
      TextView tvFollowDataSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDataSource == null) {
        break missingId;
      }

      id = R.id.tv_follow_person;
      TextView tvFollowPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowPerson == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_and_device;
      TextView tvTimeAndDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndDevice == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ItemCrmCustomerTraceLogListBinding((LinearLayout) rootView, gridView, ivHead,
          ivMore, llClickArea, llDelete, llEdit, llOperateLayout, rvAttachment, tvAddress,
          tvContent, tvExpectTime, tvFollowDataSource, tvFollowPerson, tvName, tvTimeAndDevice,
          wvContent);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
