/*
 * Gives typed access to the views of the activity_choose_wifi_manual layout, including two
 * editable fields, etWifiName and etWifiPassword. Callers get an instance from either inflate
 * overload or from bind on a view already inflated; inflation always ends in bind. bind looks up
 * all eight required children by id in order and builds the binding only when every one is found.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityChooseWifiManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivIconPassword;

  @NonNull
  public final ImageView ivIconWifi;

  @NonNull
  public final ImageView ivWifiPasswordHide;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ActivityChooseWifiManualBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWifiName, @NonNull EditText etWifiPassword, @NonNull ImageView ivHomeBack,
      @NonNull ImageView ivIconPassword, @NonNull ImageView ivIconWifi,
      @NonNull ImageView ivWifiPasswordHide, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivHomeBack = ivHomeBack;
    this.ivIconPassword = ivIconPassword;
    this.ivIconWifi = ivIconWifi;
    this.ivWifiPasswordHide = ivWifiPasswordHide;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWifiManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, which is what a full-screen content view
    // needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWifiManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve layout params; the inflater is told not to
    // attach, so attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_choose_wifi_manual, parent, false);
    // With attachToParent true the parent must be non-null, as addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWifiManualBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can report exactly which view was absent.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor; the order here decides
    // which id is reported if more than one view is missing, e.g. absent et_wifi_name is reported
    // before any later view.
    missingId: {
      id = R.id.et_wifi_name;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_password;
      ImageView ivIconPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPassword == null) {
        break missingId;
      }

      id = R.id.iv_icon_wifi;
      ImageView ivIconWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWifi == null) {
        break missingId;
      }

      id = R.id.iv_wifi_password_hide;
      ImageView ivWifiPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiPasswordHide == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // ClassCastException after all lookups succeed.
      return new ActivityChooseWifiManualBinding((LinearLayout) rootView, etWifiName, etWifiPassword,
          ivHomeBack, ivIconPassword, ivIconWifi, ivWifiPasswordHide, tvNext, tvTitle);
    }
    // Converts the leftover id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
