/*
 * Wraps the item_address_list layout, whose root is a SwipeItemLayout, and exposes eight required
 * child views plus the root itself. Callers get an instance from one of the inflate overloads or
 * by passing an existing view to bind. bind resolves each ID in a fixed order and throws on the
 * first one missing, so a returned binding has every field non-null. The fields are final and set
 * once in the private constructor.
 */
package com.teldatro.lib_shopping_mall.databinding;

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

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.SwipeItemLayout;

/**
 * Use the {@link ItemAddressListBinding#inflate} and
 * {@link ItemAddressListBinding#bind} methods to work with it.
 */
public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final LinearLayout llCartDeleteLayout;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself instead of searching
   * by ID.
   */
  @NonNull
  public final SwipeItemLayout llSwipeItemLayout;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvMallUserCompany;

  @NonNull
  public final TextView tvUpdateAddress;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private ItemAddressListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView ivDeleteIcon, @NonNull LinearLayout llCartDeleteLayout,
      @NonNull SwipeItemLayout llSwipeItemLayout, @NonNull TextView tvDefaultAddress,
      @NonNull TextView tvMallUserCompany, @NonNull TextView tvUpdateAddress,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.ivDeleteIcon = ivDeleteIcon;
    this.llCartDeleteLayout = llCartDeleteLayout;
    this.llSwipeItemLayout = llSwipeItemLayout;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvMallUserCompany = tvMallUserCompany;
    this.tvUpdateAddress = tvUpdateAddress;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root get layout params for that
    // parent, and addView below attaches it only when asked; a null parent with attachToParent set
    // to true throws there.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before searching, so a break leaves id naming the first
    // missing view. For example, if tv_default_address is absent, the checks for iv_delete_icon
    // and ll_cart_delete_layout pass, id is left at R.id.tv_default_address, and the later lookups
    // are skipped.
    missingId: {
      id = R.id.iv_delete_icon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.ll_cart_delete_layout;
      LinearLayout llCartDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCartDeleteLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a SwipeItemLayout fails here with
      // ClassCastException rather than with the missing-ID exception below.
      SwipeItemLayout llSwipeItemLayout = (SwipeItemLayout) rootView;

      id = R.id.tv_default_address;
      TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_mall_user_company;
      TextView tvMallUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvMallUserCompany == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      TextView tvUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      return new ItemAddressListBinding((SwipeItemLayout) rootView, ivDeleteIcon,
          llCartDeleteLayout, llSwipeItemLayout, tvDefaultAddress, tvMallUserCompany,
          tvUpdateAddress, tvUserAddress, tvUserName, tvUserPhone);
    }
    // getResourceName yields the full package:id/entry form, so the message names the view; in the
    // case traced above it ends in id/tv_default_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
