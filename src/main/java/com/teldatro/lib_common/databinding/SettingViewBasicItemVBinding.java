/*
 * Gives typed access to the views of a LinearLayout item with an arrow, icon, title and subtitle,
 * the V counterpart of the horizontal item with its own layout and ids. Inflation and binding
 * follow a fixed path: inflate builds the tree, bind looks up the four children plus the root, and
 * the private constructor stores them. bind throws when any required child is absent, so a
 * returned instance never has a null field.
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

public final class SettingViewBasicItemVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingViewBasicItemVArrow;

  @NonNull
  public final LinearLayout settingViewBasicItemVContainer;

  @NonNull
  public final ImageView settingViewBasicItemVIcon;

  @NonNull
  public final TextView settingViewBasicItemVSubtitle;

  @NonNull
  public final TextView settingViewBasicItemVTitle;

  private SettingViewBasicItemVBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingViewBasicItemVArrow,
      @NonNull LinearLayout settingViewBasicItemVContainer, @NonNull ImageView settingViewBasicItemVIcon,
      @NonNull TextView settingViewBasicItemVSubtitle, @NonNull TextView settingViewBasicItemVTitle) {
    this.rootView = rootView;
    this.settingViewBasicItemVArrow = settingViewBasicItemVArrow;
    this.settingViewBasicItemVContainer = settingViewBasicItemVContainer;
    this.settingViewBasicItemVIcon = settingViewBasicItemVIcon;
    this.settingViewBasicItemVSubtitle = settingViewBasicItemVSubtitle;
    this.settingViewBasicItemVTitle = settingViewBasicItemVTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewBasicItemVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewBasicItemVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the result is the layout root. When attachToParent is
    // true, the root is then added to parent by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.setting_view_basic_item_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingViewBasicItemVBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.setting_view_basic_item_v_arrow;
      // The lookup is generic, so if the id belongs to a view that is not an ImageView, the
      // assignment fails with ClassCastException rather than the missing-view error.
      ImageView settingViewBasicItemVArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemVArrow == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself serves as the container, and a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout settingViewBasicItemVContainer = (LinearLayout) rootView;

      id = R.id.setting_view_basic_item_v_icon;
      ImageView settingViewBasicItemVIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemVIcon == null) {
        break missingId;
      }

      id = R.id.setting_view_basic_item_v_subtitle;
      TextView settingViewBasicItemVSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemVSubtitle == null) {
        break missingId;
      }

      id = R.id.setting_view_basic_item_v_title;
      TextView settingViewBasicItemVTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemVTitle == null) {
        break missingId;
      }

      return new SettingViewBasicItemVBinding((LinearLayout) rootView, settingViewBasicItemVArrow,
          settingViewBasicItemVContainer, settingViewBasicItemVIcon, settingViewBasicItemVSubtitle,
          settingViewBasicItemVTitle);
    }
    // Only a break gets here, and id still names the child that failed, for example
    // package:id/setting_view_basic_item_v_subtitle when the subtitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
