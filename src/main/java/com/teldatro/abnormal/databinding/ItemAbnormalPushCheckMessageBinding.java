/*
 * Wraps the item_abnormal_push_check_message layout, whose root is a RelativeLayout, and exposes
 * its two text views. Inflation and direct binding both go through bind, which requires both ids
 * to resolve before constructing and otherwise throws naming the first missing one.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

public final class ItemAbnormalPushCheckMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAbnormalCheckMessage;

  @NonNull
  public final TextView tvAbnormalShopName;

  /**
   * Private, so a binding is built only after bind has found both views and neither field can be
   * null.
   */
  private ItemAbnormalPushCheckMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAbnormalCheckMessage, @NonNull TextView tvAbnormalShopName) {
    this.rootView = rootView;
    this.tvAbnormalCheckMessage = tvAbnormalCheckMessage;
    this.tvAbnormalShopName = tvAbnormalShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalPushCheckMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalPushCheckMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root, then attaches manually
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_abnormal_push_check_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalPushCheckMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_abnormal_check_message;
      TextView tvAbnormalCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalCheckMessage == null) {
        break missingId;
      }

      // The same tv_abnormal_shop_name id is looked up under the order detail layout too; each
      // bind searches only under the root it is given.
      id = R.id.tv_abnormal_shop_name;
      TextView tvAbnormalShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalShopName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException
      // here even when both ids resolved.
      return new ItemAbnormalPushCheckMessageBinding((RelativeLayout) rootView,
          tvAbnormalCheckMessage, tvAbnormalShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
