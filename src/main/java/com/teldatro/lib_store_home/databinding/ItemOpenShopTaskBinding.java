/*
 * Wraps the item_open_shop_task layout, exposing a CircleImageView, an ImageView, four TextViews
 * and a plain View under a RelativeLayout root. The inflate overloads create the tree and pass it
 * to bind, which resolves the seven children by ID in a fixed order before calling the private
 * constructor. A missing child stops bind with a NullPointerException that names it, so callers
 * never receive an instance with unset fields.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircleImageView;

public final class ItemOpenShopTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to CircleImageView, so a view of another class under
   * civ_report_user_head would fail with a ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView civReportUserHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvReportTimeCalculate;

  @NonNull
  public final TextView tvReportUserName;

  @NonNull
  public final TextView tvShopStatus;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Typed only as View, so bind accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores the seven references unchecked; bind guarantees each is non-null.
   */
  private ItemOpenShopTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civReportUserHead, @NonNull ImageView ivIcon,
      @NonNull TextView tvReportTimeCalculate, @NonNull TextView tvReportUserName,
      @NonNull TextView tvShopStatus, @NonNull TextView tvTaskName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.civReportUserHead = civReportUserHead;
    this.ivIcon = ivIcon;
    this.tvReportTimeCalculate = tvReportTimeCalculate;
    this.tvReportUserName = tvReportUserName;
    this.tvShopStatus = tvShopStatus;
    this.tvTaskName = tvTaskName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root instead of parent, while a given parent still lends
    // layout params. Attaching, which requires a non-null parent, follows by hand.
    View root = inflater.inflate(R.layout.item_open_shop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.civ_report_user_head;
      CircleImageView civReportUserHead = ViewBindings.findChildViewById(rootView, id);
      if (civReportUserHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_report_time_calculate;
      TextView tvReportTimeCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeCalculate == null) {
        break missingId;
      }

      id = R.id.tv_report_user_name;
      TextView tvReportUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUserName == null) {
        break missingId;
      }

      id = R.id.tv_shop_status;
      TextView tvShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShopStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; the cast requires the layout root to
      // be a RelativeLayout.
      return new ItemOpenShopTaskBinding((RelativeLayout) rootView, civReportUserHead, ivIcon,
          tvReportTimeCalculate, tvReportUserName, tvShopStatus, tvTaskName, viewLine);
    }
    // If tv_shop_status is missing, id still holds R.id.tv_shop_status and the message ends with
    // id/tv_shop_status; tv_task_name and view_line are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
