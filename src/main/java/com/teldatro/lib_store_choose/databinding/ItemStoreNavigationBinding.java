/*
 * Gives typed access to the item_store_navigation layout: an arrow image and a text inside a
 * navigation container. The inflate methods build the tree from that layout and pass its root to
 * bind. bind checks three children in order and either returns a holder with all fields set or
 * throws naming the first absent one.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemStoreNavigationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgStoreOrgArrow;

  public final RelativeLayout rlNav;

  public final TextView tvStoreOrgNav;

  private ItemStoreNavigationBinding(RelativeLayout rootView, ImageView imgStoreOrgArrow,
      RelativeLayout rlNav, TextView tvStoreOrgNav) {
    this.rootView = rootView;
    this.imgStoreOrgArrow = imgStoreOrgArrow;
    this.rlNav = rlNav;
    this.tvStoreOrgNav = tvStoreOrgNav;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemStoreNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoreNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rlNav is looked up below the root, so it is a separate view from rootView, though both are
   * RelativeLayouts. The root must be a RelativeLayout for the final cast.
   */
  public static ItemStoreNavigationBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_store_org_arrow;
      ImageView imgStoreOrgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreOrgArrow == null) {
        break missingId;
      }

      id = R.id.rl_nav;
      RelativeLayout rlNav = ViewBindings.findChildViewById(rootView, id);
      if (rlNav == null) {
        break missingId;
      }

      id = R.id.tv_store_org_nav;
      TextView tvStoreOrgNav = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOrgNav == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so missing ids are reported before
      // any ClassCastException.
      return new ItemStoreNavigationBinding((RelativeLayout) rootView, imgStoreOrgArrow, rlNav,
          tvStoreOrgNav);
    }
    // For example, if only rl_nav is missing, the arrow check passes and the message names
    // rl_nav's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
