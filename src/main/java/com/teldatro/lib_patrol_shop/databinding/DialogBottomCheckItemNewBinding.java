/*
 * Wraps a bottom check-item dialog whose LinearLayout root holds an included item view, wrapped in
 * an ItemCruiseShopDetailListBinding, plus three TextViews. inflate creates the root and calls
 * bind. bind first finds the included view and builds its nested binding, then finds the three
 * TextViews. It throws a NullPointerException with the resource name of the first id it cannot
 * find.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class DialogBottomCheckItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding that bind builds from the view under the item_cruise_shop id; it is not the
   * view itself.
   */
  @NonNull
  public final ItemCruiseShopDetailListBinding itemCruiseShop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomCheckItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCruiseShopDetailListBinding itemCruiseShop, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCruiseShop = itemCruiseShop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCheckItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCheckItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the new root for bind; when a parent is
    // given, it only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_check_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCheckItemNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_cruise_shop;
      // The found view is passed whole to the nested binding's bind on the next line.
      View itemCruiseShop = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShop == null) {
        break missingId;
      }
      ItemCruiseShopDetailListBinding binditemCruiseShop = ItemCruiseShopDetailListBinding.bind(itemCruiseShop);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when the included view and all three TextViews were found.
      return new DialogBottomCheckItemNewBinding((LinearLayout) rootView, binditemCruiseShop,
          tvCancel, tvConfirm, tvTitle);
    }
    // Example: if tv_confirm is absent, the included item and tv_cancel pass, id is left at
    // tv_confirm, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
