/*
 * Binds a CRM form message row whose root is a LinearLayout holding an icon and four text views
 * for task name, detail, date and unread count. bind resolves each child by id in a fixed order
 * and stops at the first one missing with an exception that names it. The inflate overloads only
 * create the tree and leave the rest to bind. The root is exposed twice, through getRoot and
 * through llRoot.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ItemCrmFormCloudMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskDetail;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvUnreadNum;

  private ItemCrmFormCloudMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llRoot, @NonNull TextView tvTaskDate,
      @NonNull TextView tvTaskDetail, @NonNull TextView tvTaskName,
      @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskDetail = tvTaskDetail;
    this.tvTaskName = tvTaskName;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmFormCloudMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmFormCloudMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // When a parent is given, it only supplies layout params here. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_form_cloud_message, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmFormCloudMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The child search looks only beneath the root, so the root is cast directly. This step sets
      // no id and cannot break, so a later failure still reports the id of that later lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_detail;
      TextView tvTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetail == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      return new ItemCrmFormCloudMessageBinding((LinearLayout) rootView, ivIcon, llRoot, tvTaskDate,
          tvTaskDetail, tvTaskName, tvUnreadNum);
    }
    // Reached only through a break, with id still set to the lookup that failed. An id unknown to
    // these resources makes getResourceName throw instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
