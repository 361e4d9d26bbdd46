/*
 * Binds list_item_shop_popupwindow3, a LinearLayout row with a message label and a name label.
 * Both inflate overloads inflate without attaching, optionally add the row to parent, and call
 * bind. bind finds list_item_message first and list_item_shop_popupwindow_name second, so when
 * both are absent the exception names list_item_message.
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

public final class ListItemShopPopupwindow3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemMessage;

  @NonNull
  public final TextView listItemShopPopupwindowName;

  private ListItemShopPopupwindow3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemMessage, @NonNull TextView listItemShopPopupwindowName) {
    this.rootView = rootView;
    this.listItemMessage = listItemMessage;
    this.listItemShopPopupwindowName = listItemShopPopupwindowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShopPopupwindow3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopPopupwindow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; passing false keeps the inflater from adding
    // the row before the flag is checked.
    View root = inflater.inflate(R.layout.list_item_shop_popupwindow3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShopPopupwindow3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_message;
      TextView listItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (listItemMessage == null) {
        break missingId;
      }

      id = R.id.list_item_shop_popupwindow_name;
      TextView listItemShopPopupwindowName = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopPopupwindowName == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a LinearLayout; handing bind a different root
      // type raises ClassCastException even after both labels were found.
      return new ListItemShopPopupwindow3Binding((LinearLayout) rootView, listItemMessage,
          listItemShopPopupwindowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
