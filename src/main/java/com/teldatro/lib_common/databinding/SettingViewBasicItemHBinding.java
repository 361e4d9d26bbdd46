/*
 * Wraps an inflated row layout, a LinearLayout holding an arrow image, an icon image, a title and
 * a subtitle, in an object whose public final fields point straight at those views. Both inflate
 * overloads build the tree and pass its root to bind, which resolves each child by id and either
 * returns a fully populated binding or throws. Callers that already hold an inflated view call
 * bind themselves. The private constructor sets every field once, so a binding never changes
 * afterwards.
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

public final class SettingViewBasicItemHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingViewBasicItemHArrow;

  /**
   * Same object as rootView: bind reuses the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout settingViewBasicItemHContainer;

  @NonNull
  public final ImageView settingViewBasicItemHIcon;

  @NonNull
  public final TextView settingViewBasicItemHSubtitle;

  @NonNull
  public final TextView settingViewBasicItemHTitle;

  private SettingViewBasicItemHBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingViewBasicItemHArrow,
      @NonNull LinearLayout settingViewBasicItemHContainer, @NonNull ImageView settingViewBasicItemHIcon,
      @NonNull TextView settingViewBasicItemHSubtitle, @NonNull TextView settingViewBasicItemHTitle) {
    this.rootView = rootView;
    this.settingViewBasicItemHArrow = settingViewBasicItemHArrow;
    this.settingViewBasicItemHContainer = settingViewBasicItemHContainer;
    this.settingViewBasicItemHIcon = settingViewBasicItemHIcon;
    this.settingViewBasicItemHSubtitle = settingViewBasicItemHSubtitle;
    this.settingViewBasicItemHTitle = settingViewBasicItemHTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewBasicItemHBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewBasicItemHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the call returns the layout's own
    // root rather than the parent, and bind receives the LinearLayout. A true attachToParent needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.setting_view_basic_item_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingViewBasicItemHBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.setting_view_basic_item_h_arrow;
      ImageView settingViewBasicItemHArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemHArrow == null) {
        break missingId;
      }

      LinearLayout settingViewBasicItemHContainer = (LinearLayout) rootView;

      id = R.id.setting_view_basic_item_h_icon;
      ImageView settingViewBasicItemHIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemHIcon == null) {
        break missingId;
      }

      id = R.id.setting_view_basic_item_h_subtitle;
      TextView settingViewBasicItemHSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemHSubtitle == null) {
        break missingId;
      }

      id = R.id.setting_view_basic_item_h_title;
      TextView settingViewBasicItemHTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemHTitle == null) {
        break missingId;
      }

      return new SettingViewBasicItemHBinding((LinearLayout) rootView, settingViewBasicItemHArrow,
          settingViewBasicItemHContainer, settingViewBasicItemHIcon, settingViewBasicItemHSubtitle,
          settingViewBasicItemHTitle);
    }
    // Reached only by a break, with id holding the first missing child in check order. If icon and
    // title are both absent, the message names the icon, in the form
    // package:id/setting_view_basic_item_h_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
