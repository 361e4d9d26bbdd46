/*
 * Wraps the item_search_device_review layout: a ConstraintLayout root holding an ImageView and two
 * TextViews, exposed as imDeviceIcon, tvDeviceName and tvGroupShopName. The inflate overloads
 * create the tree and route it through bind. bind looks up the three children in order and either
 * returns a fully populated binding or throws with the resource name of the first one absent.
 * Because bind is public, a tree inflated by other means can be wrapped the same way, as long as
 * its root is a ConstraintLayout.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemSearchDeviceReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvGroupShopName;

  private ItemSearchDeviceReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imDeviceIcon, @NonNull TextView tvDeviceName,
      @NonNull TextView tvGroupShopName) {
    this.rootView = rootView;
    this.imDeviceIcon = imDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvGroupShopName = tvGroupShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDeviceReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root's layout params from the layout file are
    // not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDeviceReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_device_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDeviceReviewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only tv_group_shop_name is absent, the first two lookups succeed, id holds
    // R.id.tv_group_shop_name at the break, and the exception reports that name.
    missingId: {
      id = R.id.im_device_icon;
      ImageView imDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_group_shop_name;
      TextView tvGroupShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupShopName == null) {
        break missingId;
      }

      return new ItemSearchDeviceReviewBinding((ConstraintLayout) rootView, imDeviceIcon,
          tvDeviceName, tvGroupShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
