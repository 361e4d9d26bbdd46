/*
 * Gives typed access to the views of the activity_choose_wifi layout so callers never look them up
 * by id. Both inflate overloads funnel into bind, which finds each of the ten required child views
 * by id in a fixed order and only then calls the private constructor. If any child is absent,
 * construction stops with an exception naming that id. A binding that exists therefore always
 * holds every child plus its LinearLayout root.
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

public final class ActivityChooseWifiBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivIconOther;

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

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiOther;

  private ActivityChooseWifiBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifiPassword,
      @NonNull ImageView ivHomeBack, @NonNull ImageView ivIconOther,
      @NonNull ImageView ivIconPassword, @NonNull ImageView ivIconWifi,
      @NonNull ImageView ivWifiPasswordHide, @NonNull TextView tvNext, @NonNull TextView tvTitle,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiOther) {
    this.rootView = rootView;
    this.etWifiPassword = etWifiPassword;
    this.ivHomeBack = ivHomeBack;
    this.ivIconOther = ivIconOther;
    this.ivIconPassword = ivIconPassword;
    this.ivIconWifi = ivIconWifi;
    this.ivWifiPasswordHide = ivWifiPasswordHide;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
    this.tvWifiOther = tvWifiOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attachToRoot is
    // false so the inflater never adds the view itself, and adding is done just below when
    // requested.
    View root = inflater.inflate(R.layout.activity_choose_wifi, parent, false);
    // Precondition: passing attachToParent as true requires a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWifiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks past the return to the error path; lookups run in the
    // order below, so when several views are absent only the first in this order is reported.
    missingId: {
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

      id = R.id.iv_icon_other;
      ImageView ivIconOther = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOther == null) {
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

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_other;
      TextView tvWifiOther = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiOther == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // after every child was found.
      return new ActivityChooseWifiBinding((LinearLayout) rootView, etWifiPassword, ivHomeBack,
          ivIconOther, ivIconPassword, ivIconWifi, ivWifiPasswordHide, tvNext, tvTitle, tvWifiName,
          tvWifiOther);
    }
    // getResourceName turns the numeric id into its package:type/entry name; e.g. if tv_next is
    // absent but the six views looked up before it exist, id is left at R.id.tv_next and the
    // message ends with id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
