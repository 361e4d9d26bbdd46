/*
 * Wraps the item_approve_message layout: a LinearLayout root and four TextViews found beneath it.
 * inflate builds the layout and defers to bind, and bind resolves the TextViews in a fixed order,
 * stopping at the first one absent and reporting its resource name in a NullPointerException. The
 * itemShopTagContainer field holds the root view itself, so it and getRoot return the same object.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemApproveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemShopTagContainer;

  @NonNull
  public final TextView tvApplyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemApproveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemShopTagContainer, @NonNull TextView tvApplyName,
      @NonNull TextView tvDate, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemShopTagContainer = itemShopTagContainer;
    this.tvApplyName = tvApplyName;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_approve_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveMessageBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out so its ID can be reported.
    int id;
    missingId: {
      // The container is the root, cast directly rather than searched for; no ID lookup can fail
      // for it, but a root of another type throws ClassCastException.
      LinearLayout itemShopTagContainer = (LinearLayout) rootView;

      // Lookups run tv_apply_name, tv_date, tv_status, tv_title; if tv_date and tv_status were
      // both missing, id would still be tv_date at the break, so only that one is reported.
      id = R.id.tv_apply_name;
      TextView tvApplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemApproveMessageBinding((LinearLayout) rootView, itemShopTagContainer,
          tvApplyName, tvDate, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
