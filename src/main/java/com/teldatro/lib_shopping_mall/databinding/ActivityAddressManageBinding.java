/*
 * Binds the address-management screen: a header with a close icon, a frame container, an address
 * list, a state view and an add-address text. inflate builds the tree and passes it to bind, which
 * resolves six children by id in order. Callers then read the public fields. bind throws naming
 * the first absent id.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.StateView;

/**
 * Instances are only created by bind, so every field is non-null once a binding exists.
 */
public final class ActivityAddressManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flAddressContent;

  @NonNull
  public final ImageView ivMallClose;

  @NonNull
  public final RelativeLayout llAddressHead;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAddAddress;

  private ActivityAddressManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flAddressContent, @NonNull ImageView ivMallClose,
      @NonNull RelativeLayout llAddressHead, @NonNull RecyclerView rvAddressList,
      @NonNull StateView stateview, @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.flAddressContent = flAddressContent;
    this.ivMallClose = ivMallClose;
    this.llAddressHead = llAddressHead;
    this.rvAddressList = rvAddressList;
    this.stateview = stateview;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view bind received, the top of the tree the fields live in.
    return rootView;
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-param resolution. The optional attach happens
    // afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManageBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups matters for error reporting only: whichever id is assigned last before a
    // null result is the one named in the exception.
    missingId: {
      id = R.id.fl_address_content;
      FrameLayout flAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (flAddressContent == null) {
        break missingId;
      }

      id = R.id.iv_mall_close;
      ImageView ivMallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallClose == null) {
        break missingId;
      }

      id = R.id.ll_address_head;
      RelativeLayout llAddressHead = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHead == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.stateview;
      // StateView comes from com.teldatro.widget. The view with this id must be that type for the
      // lookup to bind.
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat ties this binding to a layout whose root is that type.
      return new ActivityAddressManageBinding((LinearLayoutCompat) rootView, flAddressContent,
          ivMallClose, llAddressHead, rvAddressList, stateview, tvAddAddress);
    }
    // Example: a layout without stateview binds the first four views, sets id to R.id.stateview
    // and gets null, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
