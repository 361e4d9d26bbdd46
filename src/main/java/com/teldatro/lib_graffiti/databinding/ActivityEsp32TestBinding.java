/*
 * Collects typed references to the ScrollView root and thirteen child views of the
 * activity_esp32_test layout: eight buttons, two text inputs, a RecyclerView and two TextViews.
 * Callers get an instance from either inflate overload, which builds the view tree, or from bind
 * on a tree that already exists; both paths end in bind. bind resolves the ids one at a time in
 * the order written and stops at the first one that is absent, so no partly filled instance can
 * exist. The fields are final and public, so callers read the views directly and never repeat a
 * lookup.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityEsp32TestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCheckStatus;

  @NonNull
  public final Button btnConfigWifi;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnScanWifi;

  @NonNull
  public final Button btnStopScan;

  @NonNull
  public final Button btnStopScanWifi;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final EditText etWifiSsid;

  /**
   * Declared as RecyclerView, so the view with rv_wifi_list must be a RecyclerView or a subclass.
   * Any other class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RecyclerView rvWifiList;

  @NonNull
  public final TextView tvDeviceList;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private constructor: bind is the only caller, and it passes each value only after the matching
   * lookup returned non-null.
   */
  private ActivityEsp32TestBinding(@NonNull ScrollView rootView, @NonNull Button btnCheckStatus,
      @NonNull Button btnConfigWifi, @NonNull Button btnConnect, @NonNull Button btnDisconnect,
      @NonNull Button btnScan, @NonNull Button btnScanWifi, @NonNull Button btnStopScan,
      @NonNull Button btnStopScanWifi, @NonNull EditText etWifiPassword,
      @NonNull EditText etWifiSsid, @NonNull RecyclerView rvWifiList,
      @NonNull TextView tvDeviceList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCheckStatus = btnCheckStatus;
    this.btnConfigWifi = btnConfigWifi;
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.btnScan = btnScan;
    this.btnScanWifi = btnScanWifi;
    this.btnStopScan = btnStopScan;
    this.btnStopScanWifi = btnStopScanWifi;
    this.etWifiPassword = etWifiPassword;
    this.etWifiSsid = etWifiSsid;
    this.rvWifiList = rvWifiList;
    this.tvDeviceList = tvDeviceList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsp32TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsp32TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose. A given parent only contributes layout params here, and
    // attaching happens in the next step, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_esp32_test, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsp32TestBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported when several views are missing. With both
    // btn_scan and tv_status absent, btn_scan is checked first, so its name is the one in the
    // message.
    missingId: {
      id = R.id.btn_check_status;
      Button btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.btn_config_wifi;
      Button btnConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigWifi == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_scan_wifi;
      Button btnScanWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnScanWifi == null) {
        break missingId;
      }

      id = R.id.btn_stop_scan;
      Button btnStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScan == null) {
        break missingId;
      }

      id = R.id.btn_stop_scan_wifi;
      Button btnStopScanWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScanWifi == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.et_wifi_ssid;
      EditText etWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (etWifiSsid == null) {
        break missingId;
      }

      id = R.id.rv_wifi_list;
      RecyclerView rvWifiList = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiList == null) {
        break missingId;
      }

      id = R.id.tv_device_list;
      TextView tvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ScrollView; any other root class throws
      // ClassCastException here.
      return new ActivityEsp32TestBinding((ScrollView) rootView, btnCheckStatus, btnConfigWifi,
          btnConnect, btnDisconnect, btnScan, btnScanWifi, btnStopScan, btnStopScanWifi,
          etWifiPassword, etWifiSsid, rvWifiList, tvDeviceList, tvStatus);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // missing view in readable form instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
