/*
 * Binds the item_alarm_devices layout, a RelativeLayout holding a SwitchCompat and two text views.
 * The inflate overloads inflate the layout detached and then pass the root to bind. bind takes the
 * container from the root itself, finds the three children by id, and either constructs the
 * instance or throws a NullPointerException naming the first missing id.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libalarm.R;

public final class ItemAlarmDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changing this container's properties changes the
   * root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout listItemAlarmDevicesContainer;

  @NonNull
  public final SwitchCompat listItemAlarmDevicesSwitch;

  @NonNull
  public final TextView listItemAlarmDevicesTitle;

  @NonNull
  public final TextView listItemAlarmDevicesType;

  /**
   * Only bind calls this. It passes the root twice, once as rootView and once as
   * listItemAlarmDevicesContainer.
   */
  private ItemAlarmDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItemAlarmDevicesContainer,
      @NonNull SwitchCompat listItemAlarmDevicesSwitch,
      @NonNull TextView listItemAlarmDevicesTitle, @NonNull TextView listItemAlarmDevicesType) {
    this.rootView = rootView;
    this.listItemAlarmDevicesContainer = listItemAlarmDevicesContainer;
    this.listItemAlarmDevicesSwitch = listItemAlarmDevicesSwitch;
    this.listItemAlarmDevicesTitle = listItemAlarmDevicesTitle;
    this.listItemAlarmDevicesType = listItemAlarmDevicesType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the RelativeLayout itself, which bind needs. Attaching happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_alarm_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmDevicesBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      RelativeLayout listItemAlarmDevicesContainer = (RelativeLayout) rootView;

      id = R.id.list_item_alarm_devices_switch;
      // The switch is searched first. If it is missing, id stays list_item_alarm_devices_switch,
      // and neither text view is looked up.
      SwitchCompat listItemAlarmDevicesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listItemAlarmDevicesSwitch == null) {
        break missingId;
      }

      id = R.id.list_item_alarm_devices_title;
      TextView listItemAlarmDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemAlarmDevicesTitle == null) {
        break missingId;
      }

      id = R.id.list_item_alarm_devices_type;
      // The type text is searched last, so the message names it only when the switch and the title
      // were both found.
      TextView listItemAlarmDevicesType = ViewBindings.findChildViewById(rootView, id);
      if (listItemAlarmDevicesType == null) {
        break missingId;
      }

      return new ItemAlarmDevicesBinding((RelativeLayout) rootView, listItemAlarmDevicesContainer,
          listItemAlarmDevicesSwitch, listItemAlarmDevicesTitle, listItemAlarmDevicesType);
    }
    // Converts the numeric id into a package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
