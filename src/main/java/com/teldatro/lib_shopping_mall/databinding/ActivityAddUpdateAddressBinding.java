/*
 * Binds the add-or-update-address form: name, phone, address and detail fields, a default-address
 * switch, a submit text, a close icon, and the header and content containers. inflate builds the
 * tree from the layout and hands it to bind. bind resolves all nine children by id in a fixed
 * order. It either returns a binding holding them with the root, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.train.widgets.SwitchView;

/**
 * Fields are public and final and set once by the private constructor, so callers reach the views
 * directly rather than through getters.
 */
public final class ActivityAddUpdateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etUserAddress;

  @NonNull
  public final EditText etUserAddressDetail;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final ImageView ivMallClose;

  @NonNull
  public final LinearLayoutCompat llAddressContent;

  @NonNull
  public final RelativeLayout llAddressHead;

  @NonNull
  public final SwitchView svDefaultAddress;

  @NonNull
  public final TextView tvAddOrUpdateAddress;

  private ActivityAddUpdateAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etUserAddress, @NonNull EditText etUserAddressDetail,
      @NonNull EditText etUserName, @NonNull EditText etUserPhone, @NonNull ImageView ivMallClose,
      @NonNull LinearLayoutCompat llAddressContent, @NonNull RelativeLayout llAddressHead,
      @NonNull SwitchView svDefaultAddress, @NonNull TextView tvAddOrUpdateAddress) {
    this.rootView = rootView;
    this.etUserAddress = etUserAddress;
    this.etUserAddressDetail = etUserAddressDetail;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.ivMallClose = ivMallClose;
    this.llAddressContent = llAddressContent;
    this.llAddressHead = llAddressHead;
    this.svDefaultAddress = svDefaultAddress;
    this.tvAddOrUpdateAddress = tvAddOrUpdateAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one code path for both cases. A
    // null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.activity_add_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUpdateAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all lookups: id is updated before each search,
    // so after a break it holds the id that came back null. Example: if et_user_name is absent,
    // the first two fields bind, id is set to R.id.et_user_name, the lookup returns null and the
    // message names that resource.
    missingId: {
      id = R.id.et_user_address;
      EditText etUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (etUserAddress == null) {
        break missingId;
      }

      id = R.id.et_user_address_detail;
      EditText etUserAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etUserAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.iv_mall_close;
      ImageView ivMallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallClose == null) {
        break missingId;
      }

      id = R.id.ll_address_content;
      LinearLayoutCompat llAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContent == null) {
        break missingId;
      }

      id = R.id.ll_address_head;
      RelativeLayout llAddressHead = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHead == null) {
        break missingId;
      }

      id = R.id.sv_default_address;
      // The SwitchView class is the training module's switch. The layout must declare the
      // same class, or the typed lookup fails with a cast error.
      SwitchView svDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (svDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_or_update_address;
      TextView tvAddOrUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrUpdateAddress == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat. Otherwise the cast throws ClassCastException, after
      // all nine lookups have already succeeded.
      return new ActivityAddUpdateAddressBinding((LinearLayoutCompat) rootView, etUserAddress,
          etUserAddressDetail, etUserName, etUserPhone, ivMallClose, llAddressContent,
          llAddressHead, svDefaultAddress, tvAddOrUpdateAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
