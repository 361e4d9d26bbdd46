/*
 * Binds the item_common_module_list layout, a LinearLayout row with an icon and a name label, to
 * typed fields. The inflate overloads build the tree and delegate to bind. bind requires both
 * children to be present under the root before it constructs the binding.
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

public final class ItemCommonModuleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonIcon;

  @NonNull
  public final TextView tvCommonName;

  private ItemCommonModuleListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonIcon, @NonNull TextView tvCommonName) {
    this.rootView = rootView;
    this.ivCommonIcon = ivCommonIcon;
    this.tvCommonName = tvCommonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is inflated without a parent, so the root's layout_ attributes have no container to
    // produce layout params from until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_module_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonModuleListBinding bind(@NonNull View rootView) {
    // Break out of the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_common_icon;
      // The search covers the descendants of rootView, not rootView itself, and a null result
      // means the ID is absent from this inflated tree.
      ImageView ivCommonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonIcon == null) {
        break missingId;
      }

      id = R.id.tv_common_name;
      TextView tvCommonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to LinearLayout, so binding a
      // view of another type fails here with a ClassCastException.
      return new ItemCommonModuleListBinding((LinearLayout) rootView, ivCommonIcon, tvCommonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
