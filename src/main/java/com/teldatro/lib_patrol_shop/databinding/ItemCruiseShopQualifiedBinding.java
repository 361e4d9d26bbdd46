/*
 * Holds typed references to the views of the item_cruise_shop_qualified layout, a LinearLayout
 * root with one TextView child. Both inflate overloads end in bind, and bind can also be called on
 * a view tree that is already built. When the child is missing, bind throws with that child's
 * resource name and returns no partly filled object.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseShopQualifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllRight;

  private ItemCruiseShopQualifiedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllRight) {
    this.rootView = rootView;
    this.tvAllRight = tvAllRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseShopQualifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseShopQualifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false because inflating with attach true would return the parent instead of the new root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.item_cruise_shop_qualified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseShopQualifiedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_all_right;
      TextView tvAllRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRight == null) {
        break missingId;
      }

      return new ItemCruiseShopQualifiedBinding((LinearLayout) rootView, tvAllRight);
    }
    // getResourceName turns the failing id into the package:id/tv_all_right form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
