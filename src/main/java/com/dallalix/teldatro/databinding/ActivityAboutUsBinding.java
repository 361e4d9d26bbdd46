/*
 * Holds typed references to the views of the about-us layout, whose root is a LinearLayout. Both
 * inflate methods build that layout and pass it to bind. bind looks up each of the six required
 * views by id and returns a filled binding. If any of them is absent, it throws an exception that
 * names the first missing id.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingView aboutUsSetting;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView tvDownloadTip;

  @NonNull
  public final TextView tvFilingNumber;

  @NonNull
  public final TextView tvSlogan;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull SettingView aboutUsSetting,
      @NonNull ImageView ivDownload, @NonNull ImageView logoIv, @NonNull TextView tvDownloadTip,
      @NonNull TextView tvFilingNumber, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.aboutUsSetting = aboutUsSetting;
    this.ivDownload = ivDownload;
    this.logoIv = logoIv;
    this.tvDownloadTip = tvDownloadTip;
    this.tvFilingNumber = tvFilingNumber;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it
    // without adding the view; adding happens explicitly below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id for the error below. Lookups run in field order, so the first
    // missing view is the one reported.
    missingId: {
      id = R.id.about_us_setting;
      SettingView aboutUsSetting = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsSetting == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.tv_download_tip;
      TextView tvDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTip == null) {
        break missingId;
      }

      id = R.id.tv_filing_number;
      TextView tvFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingNumber == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsSetting, ivDownload,
          logoIv, tvDownloadTip, tvFilingNumber, tvSlogan);
    }
    // getResourceName yields the full resource name, such as package:id/tv_slogan, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
