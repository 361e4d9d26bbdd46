/*
 * Binds the item_standard_pic layout, a LinearLayout root wrapping one ImageFilterView, which is
 * the only field beyond the root. Both inflate overloads create the view and pass it to bind,
 * which throws if that child is absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemStandardPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvPic;

  private ItemStandardPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvPic) {
    this.rootView = rootView;
    this.ifvPic = ifvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. When attachToParent is true the addView below does
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_standard_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      // Reached only after ifv_pic was found; the cast fails if the root is not a LinearLayout.
      return new ItemStandardPicBinding((LinearLayout) rootView, ifvPic);
    }
    // Only ifv_pic can fail, so this always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
