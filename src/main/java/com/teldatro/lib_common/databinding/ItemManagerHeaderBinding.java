/*
 * Binds the item_manager_header layout, a RelativeLayout root, to typed references for its Banner
 * view and a top image. Both inflate overloads end in bind, which can also be given a view
 * inflated elsewhere. bind finds banner first and item_manager_top_image second, and throws a
 * NullPointerException naming the first that is missing, so a returned binding never holds a null
 * view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.youth.banner.Banner;

public final class ItemManagerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView itemManagerTopImage;

  private ItemManagerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView itemManagerTopImage) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemManagerTopImage = itemManagerTopImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the root stays detached. The explicit addView below
    // runs only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_manager_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so the result is typed as Banner without a cast here. A view
      // with this ID of another type would fail at this assignment with ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.item_manager_top_image;
      ImageView itemManagerTopImage = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerTopImage == null) {
        break missingId;
      }

      return new ItemManagerHeaderBinding((RelativeLayout) rootView, banner, itemManagerTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
