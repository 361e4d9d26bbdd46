/*
 * Wraps the item_open_shop_subprocess layout, a LinearLayout root whose two ImageViews and two
 * TextViews are held as typed fields. inflate builds the view tree and delegates to bind, which
 * resolves the four children by ID in field order and then calls the private constructor. A
 * returned instance therefore never has a null field; a missing child makes bind throw instead.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

public final class ItemOpenShopSubprocessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final ImageView ivReportStatus;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvToDo;

  /**
   * Stores references only; all validation happens in bind before this is called.
   */
  private ItemOpenShopSubprocessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpired, @NonNull ImageView ivReportStatus,
      @NonNull TextView tvReportName, @NonNull TextView tvToDo) {
    this.rootView = rootView;
    this.ivExpired = ivExpired;
    this.ivReportStatus = ivReportStatus;
    this.tvReportName = tvReportName;
    this.tvToDo = tvToDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShopSubprocessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so its XML layout params have no container to
    // resolve against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopSubprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root, not parent. The optional parent supplies layout
    // params, and attaching, which needs a non-null parent, is done below.
    View root = inflater.inflate(R.layout.item_open_shop_subprocess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopSubprocessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_expired;
      ImageView ivExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivExpired == null) {
        break missingId;
      }

      id = R.id.iv_report_status;
      ImageView ivReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReportStatus == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_to_do;
      TextView tvToDo = ViewBindings.findChildViewById(rootView, id);
      if (tvToDo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemOpenShopSubprocessBinding((LinearLayout) rootView, ivExpired, ivReportStatus,
          tvReportName, tvToDo);
    }
    // For example, with iv_report_status missing, id was last set to R.id.iv_report_status, so the
    // message names that entry and the two TextViews are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
