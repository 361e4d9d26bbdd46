/*
 * Holds typed references to the views of the alarm setting row, so callers reach the arrow, the
 * switch and the title without repeated lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind checks each child in turn and throws if one is absent, and it is the only
 * caller of the private constructor, so every public field is non-null on any instance. The
 * container field and the root are the same RelativeLayout object.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libalarm.R;

public final class ItemAlarmSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAlarmSettingArrow;

  @NonNull
  public final SwitchCompat itemAlarmSettingSwitch;

  @NonNull
  public final RelativeLayout listItemAlarmContainer;

  @NonNull
  public final TextView listItemAlarmTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private ItemAlarmSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAlarmSettingArrow, @NonNull SwitchCompat itemAlarmSettingSwitch,
      @NonNull RelativeLayout listItemAlarmContainer, @NonNull TextView listItemAlarmTitle) {
    this.rootView = rootView;
    this.itemAlarmSettingArrow = itemAlarmSettingArrow;
    this.itemAlarmSettingSwitch = itemAlarmSettingSwitch;
    this.listItemAlarmContainer = listItemAlarmContainer;
    this.listItemAlarmTitle = listItemAlarmTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; attaching happens
    // separately below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSettingBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item_alarm_setting_arrow;
      ImageView itemAlarmSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmSettingArrow == null) {
        break missingId;
      }

      id = R.id.item_alarm_setting_switch;
      SwitchCompat itemAlarmSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmSettingSwitch == null) {
        break missingId;
      }

      // The root itself is the container, so it is not looked up by id and can never be the view
      // reported missing. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout listItemAlarmContainer = (RelativeLayout) rootView;

      id = R.id.list_item_alarm_title;
      TextView listItemAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemAlarmTitle == null) {
        break missingId;
      }

      return new ItemAlarmSettingBinding((RelativeLayout) rootView, itemAlarmSettingArrow,
          itemAlarmSettingSwitch, listItemAlarmContainer, listItemAlarmTitle);
    }
    // For example, if the arrow and switch are found but the title is not, id still holds
    // R.id.list_item_alarm_title. getResourceName then gives the package-qualified name ending in
    // id/list_item_alarm_title, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
