/*
 * Wraps the LinearLayout root of item_add_collect_goods, which exposes no child views, so bind
 * needs no id lookups and only checks and casts the root. inflate builds the layout and passes the
 * root to bind.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_good_mark.R;

public final class ItemAddCollectGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAddCollectGoodsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCollectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCollectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_collect_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent is handled by the addView above rather than by the inflater; that call throws
    // a NullPointerException when parent is null.
    return bind(root);
  }

  @NonNull
  public static ItemAddCollectGoodsBinding bind(@NonNull View rootView) {
    // With no child lookups this check is the only guard against a null root; it throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemAddCollectGoodsBinding((LinearLayout) rootView);
  }
}
