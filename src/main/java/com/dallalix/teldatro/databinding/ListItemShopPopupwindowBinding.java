/*
 * Wraps the list_item_shop_popupwindow layout, whose one required child is a TextView under a
 * LinearLayout root. Both inflate overloads create the view and hand it to bind, which builds the
 * instance once that TextView is found.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ListItemShopPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemShopPopupwindowName;

  private ListItemShopPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemShopPopupwindowName) {
    this.rootView = rootView;
    this.listItemShopPopupwindowName = listItemShopPopupwindowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShopPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_shop_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup no labeled block is needed: the null check throws at once and names the
   * fixed id.
   */
  @NonNull
  public static ListItemShopPopupwindowBinding bind(@NonNull View rootView) {
    // The explicit cast adds nothing to the generic return type, but it still throws
    // ClassCastException if the view under this id is not a TextView.
    TextView listItemShopPopupwindowName = (TextView) ViewBindings.findChildViewById(rootView, R.id.list_item_shop_popupwindow_name);
    if (listItemShopPopupwindowName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list_item_shop_popupwindow_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type fails with ClassCastException here.
    return new ListItemShopPopupwindowBinding((LinearLayout) rootView,
        listItemShopPopupwindowName);
  }
}
