/*
 * Inflates or wraps the item_banner layout, a FrameLayout root that holds one Banner view from the
 * com.youth.banner library. bind requires that Banner somewhere under the root and throws with its
 * resource name if it is missing; otherwise it returns a binding that holds both views.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;
import com.youth.banner.Banner;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner itemBannerRecyclerview;

  private ItemBannerBinding(@NonNull FrameLayout rootView,
      @NonNull Banner itemBannerRecyclerview) {
    this.rootView = rootView;
    this.itemBannerRecyclerview = itemBannerRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the FrameLayout itself is returned; a non-null parent
    // still supplies its layout params, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_banner_recyclerview;
      Banner itemBannerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerRecyclerview == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a missing Banner is reported before a
      // wrong root type would be detected.
      return new ItemBannerBinding((FrameLayout) rootView, itemBannerRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
