/*
 * Binds the item_open_shop_expand_header layout, exposing its RelativeLayout root, an ImageView
 * and a TextView. inflate builds the tree and calls bind, which looks up both children by ID and
 * constructs the binding only if neither is missing. If one is absent, binding fails with a
 * NullPointerException naming that ID.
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

public final class ItemOpenShopExpandHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * Private, so instances come only from bind, which passes non-null views it has already found.
   */
  private ItemOpenShopExpandHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExpandArrow, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShopExpandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopExpandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the header's root rather than the parent. When
    // attachToParent is true, the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_open_shop_expand_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopExpandHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both IDs are missing, the message names iv_expand_arrow.
      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups pass.
      return new ItemOpenShopExpandHeaderBinding((RelativeLayout) rootView, ivExpandArrow,
          tvGroupTitle);
    }
    // Reached only through a break, with id holding the missing view's ID, which becomes its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
