/*
 * Exposes typed references to the view_info_detail_dialog_fragment layout: four nested
 * LinearLayouts, a close image, six text views and the LinearLayout root, which is also held as
 * clBottomSheet. Both inflate overloads end in bind, which searches the eleven ids in a fixed
 * order and throws naming the first one with no matching descendant. The private constructor is
 * reached only through bind, so no field of an instance is null.
 */
package com.teldatro.xinfa.databinding;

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

import com.teldatro.xinfa.R;

public final class ViewInfoDetailDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(); bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final LinearLayout clBottomSheet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llMissionName;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvPlayValidity;

  @NonNull
  public final TextView tvSendUser;

  @NonNull
  public final TextView tvTitle;

  private ViewInfoDetailDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBottomSheet, @NonNull ImageView ivClose, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llMissionName,
      @NonNull LinearLayout llSend, @NonNull TextView tvConfirm, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMissionName, @NonNull TextView tvPlayValidity,
      @NonNull TextView tvSendUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.ivClose = ivClose;
    this.llDate = llDate;
    this.llDevice = llDevice;
    this.llMissionName = llMissionName;
    this.llSend = llSend;
    this.tvConfirm = tvConfirm;
    this.tvDeviceName = tvDeviceName;
    this.tvMissionName = tvMissionName;
    this.tvPlayValidity = tvPlayValidity;
    this.tvSendUser = tvSendUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root that bind
    // expects; addView then attaches it, and throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.view_info_detail_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoDetailDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException before a single child is searched.
      LinearLayout clBottomSheet = (LinearLayout) rootView;

      id = R.id.iv_close;
      // ViewBindings.findChildViewById searches only below the root and returns the first match it
      // reaches in child order, so a duplicated iv_close binds the earliest one.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_mission_name;
      LinearLayout llMissionName = ViewBindings.findChildViewById(rootView, id);
      if (llMissionName == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // through the generic return type, instead of breaking out as missing.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mission_name;
      TextView tvMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      id = R.id.tv_play_validity;
      TextView tvPlayValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayValidity == null) {
        break missingId;
      }

      id = R.id.tv_send_user;
      TextView tvSendUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSendUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewInfoDetailDialogFragmentBinding((LinearLayout) rootView, clBottomSheet, ivClose,
          llDate, llDevice, llMissionName, llSend, tvConfirm, tvDeviceName, tvMissionName,
          tvPlayValidity, tvSendUser, tvTitle);
    }
    // For example, if every view up to tv_send_user is present but tv_title is absent, id still
    // holds R.id.tv_title here, and getResourceName turns it into a package:id/tv_title name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
