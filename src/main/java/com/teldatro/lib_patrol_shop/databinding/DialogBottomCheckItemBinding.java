/*
 * Wraps a bottom check-item dialog: a LinearLayout root with a header LinearLayout, an included
 * item view wrapped in its own ItemCruiseShopSimpleBinding, a ScrollView, a content LinearLayout
 * and three TextViews. The rootLayout field refers to the same root object as rootView. bind
 * resolves the children in a fixed order and passes the included view to the nested binding's bind
 * before going on. The first absent id stops it with a NullPointerException naming that id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class DialogBottomCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Holds a nested binding object rather than a View; bind builds it from the view found under the
   * item_cruise_shop id.
   */
  @NonNull
  public final ItemCruiseShopSimpleBinding itemCruiseShop;

  /**
   * The same object as rootView, typed as LinearLayout and exposed publicly.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout swipeContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ItemCruiseShopSimpleBinding itemCruiseShop,
      @NonNull LinearLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout swipeContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.itemCruiseShop = itemCruiseShop;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.swipeContent = swipeContent;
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
  public static DialogBottomCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCheckItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding created next.
      View itemCruiseShop = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShop == null) {
        break missingId;
      }
      // The nested bind runs before scroll_view and the remaining ids are checked.
      ItemCruiseShopSimpleBinding binditemCruiseShop = ItemCruiseShopSimpleBinding.bind(itemCruiseShop);

      // The root is taken by a cast rather than a lookup, because findChildViewById searches only
      // the descendants of rootView and would not match the root itself.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      LinearLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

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

      // This cast and the one above succeed only if the bound view is a LinearLayout.
      return new DialogBottomCheckItemBinding((LinearLayout) rootView, headerLayout, binditemCruiseShop,
          rootLayout, scrollView, swipeContent, tvCancel, tvConfirm, tvTitle);
    }
    // Only a break reaches this line, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
