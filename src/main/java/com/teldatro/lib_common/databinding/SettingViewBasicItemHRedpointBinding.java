/*
 * Binds a LinearLayout row that adds a red-point image to the arrow, icon, title and subtitle of
 * the plain horizontal item, exposing each as a final public field. inflate creates the view tree
 * from its own layout and delegates to bind. bind checks each required child in turn and builds
 * the binding only when all are present; otherwise it throws with the name of the first missing
 * id. Every field is assigned once in the private constructor, so callers may read the views but
 * cannot swap one.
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

public final class SettingViewBasicItemHRedpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the other children: a layout without iv_red_point makes bind throw rather than
   * leave this null.
   */
  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final ImageView settingViewBasicItemHArrow;

  @NonNull
  public final LinearLayout settingViewBasicItemHContainer;

  @NonNull
  public final ImageView settingViewBasicItemHIcon;

  @NonNull
  public final TextView settingViewBasicItemHSubtitle;

  @NonNull
  public final TextView settingViewBasicItemHTitle;

  private SettingViewBasicItemHRedpointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRedPoint, @NonNull ImageView settingViewBasicItemHArrow,
      @NonNull LinearLayout settingViewBasicItemHContainer, @NonNull ImageView settingViewBasicItemHIcon,
      @NonNull TextView settingViewBasicItemHSubtitle, @NonNull TextView settingViewBasicItemHTitle) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.settingViewBasicItemHArrow = settingViewBasicItemHArrow;
    this.settingViewBasicItemHContainer = settingViewBasicItemHContainer;
    this.settingViewBasicItemHIcon = settingViewBasicItemHIcon;
    this.settingViewBasicItemHSubtitle = settingViewBasicItemHSubtitle;
    this.settingViewBasicItemHTitle = settingViewBasicItemHTitle;
  }

  /**
   * Returns the same LinearLayout that settingViewBasicItemHContainer holds, since bind passes the
   * root for both.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewBasicItemHRedpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewBasicItemHRedpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view the layout root, which
    // bind needs. With a null parent and attachToParent true, the addView call throws.
    View root = inflater.inflate(R.layout.setting_view_basic_item_h_redpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingViewBasicItemHRedpointBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The red point is checked first, so if it and any later child are missing, only its id is
      // reported.
      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.setting_view_basic_item_h_arrow;
      ImageView settingViewBasicItemHArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingViewBasicItemHArrow == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; any other root type throws ClassCastException
      // here instead of the NullPointerException used for missing children.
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

      return new SettingViewBasicItemHRedpointBinding((LinearLayout) rootView, ivRedPoint,
          settingViewBasicItemHArrow, settingViewBasicItemHContainer, settingViewBasicItemHIcon,
          settingViewBasicItemHSubtitle, settingViewBasicItemHTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
