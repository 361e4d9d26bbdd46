/*
 * Binds the three child views of the item_dept_select layout, whose root is a FrameLayout, to
 * typed fields. inflate creates the layout and passes its root to bind. bind finds the three
 * children by id in order and throws a NullPointerException naming the first one that is absent.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemDeptSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the root passed in to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemShopFrameworkArrowIv;

  @NonNull
  public final TextView itemShopFrameworkNameTv;

  @NonNull
  public final ImageView itemShopFrameworkSelectIv;

  private ItemDeptSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemShopFrameworkArrowIv, @NonNull TextView itemShopFrameworkNameTv,
      @NonNull ImageView itemShopFrameworkSelectIv) {
    this.rootView = rootView;
    this.itemShopFrameworkArrowIv = itemShopFrameworkArrowIv;
    this.itemShopFrameworkNameTv = itemShopFrameworkNameTv;
    this.itemShopFrameworkSelectIv = itemShopFrameworkSelectIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value so that bind receives it. When
    // attachToParent is true, the root is added to parent next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dept_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeptSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the constructor to the throw. Because the arrow image is checked first, a
    // root lacking all three views reports item_shop_framework_arrow_iv.
    missingId: {
      id = R.id.item_shop_framework_arrow_iv;
      ImageView itemShopFrameworkArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (itemShopFrameworkArrowIv == null) {
        break missingId;
      }

      id = R.id.item_shop_framework_name_tv;
      TextView itemShopFrameworkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemShopFrameworkNameTv == null) {
        break missingId;
      }

      id = R.id.item_shop_framework_select_iv;
      ImageView itemShopFrameworkSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (itemShopFrameworkSelectIv == null) {
        break missingId;
      }

      return new ItemDeptSelectBinding((FrameLayout) rootView, itemShopFrameworkArrowIv,
          itemShopFrameworkNameTv, itemShopFrameworkSelectIv);
    }
    // getResourceName resolves the recorded id to a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
