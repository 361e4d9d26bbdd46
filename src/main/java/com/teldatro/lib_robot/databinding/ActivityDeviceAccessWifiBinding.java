/*
 * Gives the activity_device_access_wifi layout one object whose public fields are its views, so
 * callers use typed references instead of repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind searches for each required child by ID in a fixed order and
 * calls the private constructor only after every search has succeeded. Every field is final, so
 * the references never change after construction.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.CustomView;

public final class ActivityDeviceAccessWifiBinding implements ViewBinding {
  /**
   * Same object as main, because bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomView cvWifi;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectWifi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiName;

  private ActivityDeviceAccessWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomView cvWifi, @NonNull EditText etWifiName, @NonNull EditText etWifiPwd,
      @NonNull ConstraintLayout main, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tvNext,
      @NonNull TextView tvSelectWifi, @NonNull TextView tvTitle, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.cvWifi = cvWifi;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.main = main;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNext = tvNext;
    this.tvSelectWifi = tvSelectWifi;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a container; use
   * the three-argument form when those matter.
   */
  @NonNull
  public static ActivityDeviceAccessWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and then adds the root itself, so bind receives the layout's
   * own root and not the parent that LayoutInflater returns when it attaches. When attachToParent
   * is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityDeviceAccessWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_access_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAccessWifiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so after a break id holds the first absent
    // view. If et_wifi_pwd and tv_next are both missing, the message cites et_wifi_pwd, because it
    // is checked third and tv_next sixth.
    missingId: {
      id = R.id.cv_wifi;
      CustomView cvWifi = ViewBindings.findChildViewById(rootView, id);
      if (cvWifi == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }

      // main takes the root itself with no lookup. A root of another type fails here with
      // ClassCastException, not with the missing-view error, and only after the first three
      // children were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_select_wifi;
      TextView tvSelectWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifi == null) {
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

      return new ActivityDeviceAccessWifiBinding((ConstraintLayout) rootView, cvWifi, etWifiName,
          etWifiPwd, main, toolbar, toolbarTitle, tvNext, tvSelectWifi, tvTitle, tvWifiName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
