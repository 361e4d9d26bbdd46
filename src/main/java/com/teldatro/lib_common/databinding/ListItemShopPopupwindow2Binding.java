/*
 * Binds list_item_shop_popupwindow2, whose single named child is a TextView with id
 * list_item_shop_popupwindow_name; ListItemShopPopupwindow3Binding uses the same id and field
 * name. The inflate pair produces the row and hands it to bind. bind looks the label up, casts the
 * root to LinearLayout, and throws naming the id when the label is absent.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ListItemShopPopupwindow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemShopPopupwindowName;

  private ListItemShopPopupwindow2Binding(@NonNull LinearLayout rootView,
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
  public static ListItemShopPopupwindow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopPopupwindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_shop_popupwindow2, parent, false);
    // attachToParent true with a null parent throws at addView; only the three-argument overload
    // can reach that case, since the one-argument form passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShopPopupwindow2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, this check is the only path from the block to the throw below.
      id = R.id.list_item_shop_popupwindow_name;
      TextView listItemShopPopupwindowName = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopPopupwindowName == null) {
        break missingId;
      }

      return new ListItemShopPopupwindow2Binding((LinearLayout) rootView,
          listItemShopPopupwindowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
