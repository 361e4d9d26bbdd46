/*
 * Holds typed references to the views of the activity_device_details layout, whose root must be a
 * LinearLayout: five ImageViews, four RelativeLayouts and nine TextViews, so callers reach them as
 * fields instead of repeated lookups. Instances are created only in bind. Callers either call bind
 * on a view tree they already inflated, or use one of the inflate overloads, which inflate the
 * layout and then hand its root to bind. bind resolves every id before constructing, so a built
 * instance never holds a null field, and a missing id ends in an exception instead.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityDeviceDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevicePicture;

  @NonNull
  public final ImageView ivDeviceRename;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivHumdityWarn;

  @NonNull
  public final ImageView ivTempertureWran;

  @NonNull
  public final RelativeLayout rlHumidityWarn;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlRssisInfo;

  @NonNull
  public final RelativeLayout rlTempertureWarn;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvDeviceNick;

  @NonNull
  public final TextView tvHumdityWarn;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvTempertureWarn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarnManageHint;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneHint;

  /**
   * Private, so bind is the only place instances come from; it receives only views that bind has
   * already found to be non-null, in field declaration order.
   */
  private ActivityDeviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDevicePicture, @NonNull ImageView ivDeviceRename,
      @NonNull ImageView ivHomeBack, @NonNull ImageView ivHumdityWarn,
      @NonNull ImageView ivTempertureWran, @NonNull RelativeLayout rlHumidityWarn,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlRssisInfo,
      @NonNull RelativeLayout rlTempertureWarn, @NonNull TextView tvDeleteDevice,
      @NonNull TextView tvDeviceNick, @NonNull TextView tvHumdityWarn, @NonNull TextView tvMac,
      @NonNull TextView tvTempertureWarn, @NonNull TextView tvTitle,
      @NonNull TextView tvWarnManageHint, @NonNull TextView tvZone, @NonNull TextView tvZoneHint) {
    this.rootView = rootView;
    this.ivDevicePicture = ivDevicePicture;
    this.ivDeviceRename = ivDeviceRename;
    this.ivHomeBack = ivHomeBack;
    this.ivHumdityWarn = ivHumdityWarn;
    this.ivTempertureWran = ivTempertureWran;
    this.rlHumidityWarn = rlHumidityWarn;
    this.rlLoading = rlLoading;
    this.rlRssisInfo = rlRssisInfo;
    this.rlTempertureWarn = rlTempertureWarn;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvDeviceNick = tvDeviceNick;
    this.tvHumdityWarn = tvHumdityWarn;
    this.tvMac = tvMac;
    this.tvTempertureWarn = tvTempertureWarn;
    this.tvTitle = tvTitle;
    this.tvWarnManageHint = tvWarnManageHint;
    this.tvZone = tvZone;
    this.tvZoneHint = tvZoneHint;
  }

  /**
   * Returns the same view object that bind received, so anything done to it acts on the live
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so that inflate returns the layout's own root rather
    // than parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_device_details, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent fails on the next
    // line with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and breaks out
    // of this block, id still holds the id of the missing view. Lookups run in field order, so if
    // several views are absent only the first one is reported.
    missingId: {
      id = R.id.iv_device_picture;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so these views may sit at any depth below the root.
      ImageView ivDevicePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePicture == null) {
        break missingId;
      }

      id = R.id.iv_device_rename;
      ImageView ivDeviceRename = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceRename == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_humdity_warn;
      ImageView ivHumdityWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivHumdityWarn == null) {
        break missingId;
      }

      id = R.id.iv_temperture_wran;
      ImageView ivTempertureWran = ViewBindings.findChildViewById(rootView, id);
      if (ivTempertureWran == null) {
        break missingId;
      }

      id = R.id.rl_humidity_warn;
      RelativeLayout rlHumidityWarn = ViewBindings.findChildViewById(rootView, id);
      if (rlHumidityWarn == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_rssis_info;
      RelativeLayout rlRssisInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRssisInfo == null) {
        break missingId;
      }

      id = R.id.rl_temperture_warn;
      RelativeLayout rlTempertureWarn = ViewBindings.findChildViewById(rootView, id);
      if (rlTempertureWarn == null) {
        break missingId;
      }

      id = R.id.tv_delete_device;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_nick;
      TextView tvDeviceNick = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNick == null) {
        break missingId;
      }

      id = R.id.tv_humdity_warn;
      TextView tvHumdityWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvHumdityWarn == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_temperture_warn;
      TextView tvTempertureWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvTempertureWarn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn_manage_hint;
      TextView tvWarnManageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnManageHint == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tv_zone_hint;
      TextView tvZoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneHint == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout and throws ClassCastException for any other root type.
      return new ActivityDeviceDetailsBinding((LinearLayout) rootView, ivDevicePicture,
          ivDeviceRename, ivHomeBack, ivHumdityWarn, ivTempertureWran, rlHumidityWarn, rlLoading,
          rlRssisInfo, rlTempertureWarn, tvDeleteDevice, tvDeviceNick, tvHumdityWarn, tvMac,
          tvTempertureWarn, tvTitle, tvWarnManageHint, tvZone, tvZoneHint);
    }
    // Converts the numeric id into its resource name for the message. For example, if tv_mac were
    // the first absent view, the message would end with a name of the form package:id/tv_mac
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
