/*
 * Binds a LinearLayout row with an icon, a title and a UISwitchButton to final public fields, with
 * the root doubling as the container. inflate builds the tree from the switch-item layout and
 * delegates to bind. bind casts the root and then looks up three children, throwing with the
 * missing id's name if any is absent. The binding only holds references; it sets no listener or
 * state on the switch.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;
import com.teldatro.widget.UISwitchButton;

public final class SettingViewSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingViewSwitchItemContainer;

  @NonNull
  public final ImageView settingViewSwitchItemIcon;

  @NonNull
  public final UISwitchButton settingViewSwitchItemSwitch;

  @NonNull
  public final TextView settingViewSwitchItemTitle;

  private SettingViewSwitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingViewSwitchItemContainer, @NonNull ImageView settingViewSwitchItemIcon,
      @NonNull UISwitchButton settingViewSwitchItemSwitch,
      @NonNull TextView settingViewSwitchItemTitle) {
    this.rootView = rootView;
    this.settingViewSwitchItemContainer = settingViewSwitchItemContainer;
    this.settingViewSwitchItemIcon = settingViewSwitchItemIcon;
    this.settingViewSwitchItemSwitch = settingViewSwitchItemSwitch;
    this.settingViewSwitchItemTitle = settingViewSwitchItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the row root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_view_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingViewSwitchItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Unlike the other bindings, this cast comes before any lookup, so a non-LinearLayout root
      // fails with ClassCastException before any child is checked.
      LinearLayout settingViewSwitchItemContainer = (LinearLayout) rootView;

      id = R.id.setting_view_switch_item_icon;
      ImageView settingViewSwitchItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingViewSwitchItemIcon == null) {
        break missingId;
      }

      id = R.id.setting_view_switch_item_switch;
      // The generic lookup returns the view cast to UISwitchButton; a view of another type under
      // this id throws ClassCastException instead of the missing-view error.
      UISwitchButton settingViewSwitchItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingViewSwitchItemSwitch == null) {
        break missingId;
      }

      id = R.id.setting_view_switch_item_title;
      TextView settingViewSwitchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewSwitchItemTitle == null) {
        break missingId;
      }

      return new SettingViewSwitchItemBinding((LinearLayout) rootView,
          settingViewSwitchItemContainer, settingViewSwitchItemIcon, settingViewSwitchItemSwitch,
          settingViewSwitchItemTitle);
    }
    // Only a break reaches here, for example with package:id/setting_view_switch_item_switch when
    // the switch is missing but the icon exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
