/*
 * Binds the activity_alarm_setting_detail layout into one object whose public fields hold its
 * commit text view, scroll view, device list, no-device text, select-all checked text and three
 * SettingView rows. Both inflate overloads inflate that layout and pass the resulting root to
 * bind. bind looks up each required child by id and then either builds the instance through the
 * private constructor or throws, naming the first id it could not find. getRoot returns the
 * top-level RelativeLayout, which a caller sets as content or adds to a container.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollListView;
import com.teldatro.libalarm.R;
import com.teldatro.widget.settingview.SettingView;

public final class ActivityAlarmSettingDetailBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind. It stays private and is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView alarmSettingCommit;

  @NonNull
  public final ScrollView alarmSettingDetailScrollLayout;

  @NonNull
  public final NoneScrollListView alarmSettingDeviceList;

  @NonNull
  public final TextView alarmSettingNoneDevice;

  @NonNull
  public final AppCompatCheckedTextView alarmSettingSelectAll;

  @NonNull
  public final SettingView settingviewBottom;

  @NonNull
  public final SettingView settingviewMiddle;

  @NonNull
  public final SettingView settingviewTop;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each stored field is
   * non-null.
   */
  private ActivityAlarmSettingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView alarmSettingCommit,
      @NonNull ScrollView alarmSettingDetailScrollLayout,
      @NonNull NoneScrollListView alarmSettingDeviceList, @NonNull TextView alarmSettingNoneDevice,
      @NonNull AppCompatCheckedTextView alarmSettingSelectAll,
      @NonNull SettingView settingviewBottom, @NonNull SettingView settingviewMiddle,
      @NonNull SettingView settingviewTop) {
    this.rootView = rootView;
    this.alarmSettingCommit = alarmSettingCommit;
    this.alarmSettingDetailScrollLayout = alarmSettingDetailScrollLayout;
    this.alarmSettingDeviceList = alarmSettingDeviceList;
    this.alarmSettingNoneDevice = alarmSettingNoneDevice;
    this.alarmSettingSelectAll = alarmSettingSelectAll;
    this.settingviewBottom = settingviewBottom;
    this.settingviewMiddle = settingviewMiddle;
    this.settingviewTop = settingviewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is the view bind expects and casts. A non-null parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_alarm_setting_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSettingDetailBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the absent view and no
    // later view is searched. If both the commit view and the device list are missing, only
    // alarm_setting_commit is reported.
    missingId: {
      id = R.id.alarm_setting_commit;
      // The found view is cast to the declared local type in this assignment. A view of another
      // class under this id therefore throws ClassCastException instead of reaching the null
      // check.
      AppCompatTextView alarmSettingCommit = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingCommit == null) {
        break missingId;
      }

      id = R.id.alarm_setting_detail_scroll_layout;
      ScrollView alarmSettingDetailScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingDetailScrollLayout == null) {
        break missingId;
      }

      id = R.id.alarm_setting_device_list;
      NoneScrollListView alarmSettingDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingDeviceList == null) {
        break missingId;
      }

      id = R.id.alarm_setting_none_device;
      TextView alarmSettingNoneDevice = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingNoneDevice == null) {
        break missingId;
      }

      id = R.id.alarm_setting_select_all;
      AppCompatCheckedTextView alarmSettingSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingSelectAll == null) {
        break missingId;
      }

      id = R.id.settingview_bottom;
      SettingView settingviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (settingviewBottom == null) {
        break missingId;
      }

      id = R.id.settingview_middle;
      SettingView settingviewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (settingviewMiddle == null) {
        break missingId;
      }

      id = R.id.settingview_top;
      SettingView settingviewTop = ViewBindings.findChildViewById(rootView, id);
      if (settingviewTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so binding a view whose top level is another type
      // throws ClassCastException.
      return new ActivityAlarmSettingDetailBinding((RelativeLayout) rootView, alarmSettingCommit,
          alarmSettingDetailScrollLayout, alarmSettingDeviceList, alarmSettingNoneDevice,
          alarmSettingSelectAll, settingviewBottom, settingviewMiddle, settingviewTop);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
