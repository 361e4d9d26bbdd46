/*
 * Binds the list_item_handover_sort layout, giving typed access to an ImageView and two TextViews
 * inside a LinearLayout root. inflate builds the row and passes it to bind, which resolves the
 * three children by id, icon first, then name, then type. Any missing child stops the lookup and
 * raises NullPointerException naming that child, so a returned binding always has every field set.
 * bind also accepts a row inflated elsewhere, letting a recycled row be rebound directly.
 */
package com.teldatro.libworkgroup.databinding;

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

import com.teldatro.libworkgroup.R;

public final class ListItemHandoverSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemShopPopupwindowIcon;

  @NonNull
  public final TextView listItemShopPopupwindowName;

  @NonNull
  public final TextView listItemShopPopupwindowType;

  private ListItemHandoverSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemShopPopupwindowIcon,
      @NonNull TextView listItemShopPopupwindowName, @NonNull TextView listItemShopPopupwindowType) {
    this.rootView = rootView;
    this.listItemShopPopupwindowIcon = listItemShopPopupwindowIcon;
    this.listItemShopPopupwindowName = listItemShopPopupwindowName;
    this.listItemShopPopupwindowType = listItemShopPopupwindowType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHandoverSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHandoverSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row correct layout params; the explicit
    // addView below is then the only place it gets attached.
    View root = inflater.inflate(R.layout.list_item_handover_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHandoverSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every missing lookup jump to one shared error path; id has been set
    // just before each lookup, so after a break it names the view not found. If the name TextView
    // is missing, id is R.id.list_item_shop_popupwindow_name and the type lookup is skipped.
    missingId: {
      id = R.id.list_item_shop_popupwindow_icon;
      // A child of the wrong class under this id fails with ClassCastException on assignment, not
      // through the missing-view path.
      ImageView listItemShopPopupwindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopPopupwindowIcon == null) {
        break missingId;
      }

      id = R.id.list_item_shop_popupwindow_name;
      TextView listItemShopPopupwindowName = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopPopupwindowName == null) {
        break missingId;
      }

      id = R.id.list_item_shop_popupwindow_type;
      TextView listItemShopPopupwindowType = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopPopupwindowType == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's top element has that type.
      return new ListItemHandoverSortBinding((LinearLayout) rootView, listItemShopPopupwindowIcon,
          listItemShopPopupwindowName, listItemShopPopupwindowType);
    }
    // The resource name gives the thrown message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
