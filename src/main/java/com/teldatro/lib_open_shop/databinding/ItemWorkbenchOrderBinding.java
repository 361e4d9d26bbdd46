/*
 * Wraps the item_workbench_order layout and exposes one image and one order-name text under a
 * LinearLayout root. The inflate methods build the tree and delegate to bind. bind requires both
 * children to exist and otherwise throws with the missing id's resource name.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;

public final class ItemWorkbenchOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final TextView tvOrderName;

  /**
   * Private; bind is the sole caller and passes views it has already checked for null.
   */
  private ItemWorkbenchOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOrder,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's XML attributes at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the code below adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_workbench_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If img_order is missing, the block exits at once with id equal to R.id.img_order and
    // tv_order_name is not searched.
    missingId: {
      id = R.id.img_order;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      return new ItemWorkbenchOrderBinding((LinearLayout) rootView, imgOrder, tvOrderName);
    }
    // The missing id becomes its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
