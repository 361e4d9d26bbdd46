/*
 * Connects the item_enterprise_check layout to typed view fields: inflate builds the tree and
 * passes its root to bind, which finds each required child by id and either builds the holder or
 * throws naming the first missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemEnterpriseCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llEnterpriseItem;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvSelf;

  /**
   * Reached only through bind, after every view is found, so no field is null.
   */
  private ItemEnterpriseCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llEnterpriseItem, @NonNull RelativeLayout llItem,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvSelf) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llEnterpriseItem = llEnterpriseItem;
    this.llItem = llItem;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvSelf = tvSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit the parent's type; attaching here
    // would make inflate return the parent instead of the new root, so attaching is done below.
    View root = inflater.inflate(R.layout.item_enterprise_check, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseCheckBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Every lookup sets id before searching, so breaking out leaves id on the view that failed;
    // checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_item;
      LinearLayout llEnterpriseItem = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseItem == null) {
        break missingId;
      }

      // Not looked up: llItem is the root itself, so llItem and getRoot() are the same object, and
      // a root of another type fails here with ClassCastException.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      return new ItemEnterpriseCheckBinding((RelativeLayout) rootView, ivCheck, llEnterpriseItem,
          llItem, tvEnterpriseName, tvSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
