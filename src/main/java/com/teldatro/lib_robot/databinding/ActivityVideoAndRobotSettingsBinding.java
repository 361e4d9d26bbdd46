/*
 * Gives typed access to the views of the activity_video_and_robot_settings layout, so callers skip
 * repeated id lookups. Control enters through either inflate overload, which inflates the layout
 * and hands its root to bind. bind resolves each required child by id in a fixed order and fails
 * on the first one absent. When all are found, it passes them to the private constructor, which
 * fills final fields. The title-bar child is stored as a nested ViewToolbarTranslateBinding rather
 * than a raw view, and getRoot returns the ConstraintLayout root that bind received.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;

/**
 * Holds one final reference per required view. Every field is assigned once and never changes, so
 * a binding reflects the hierarchy as it was at bind time; views added or replaced later are not
 * picked up.
 */
public final class ActivityVideoAndRobotSettingsBinding implements ViewBinding {
  /**
   * The layout root, private and exposed only through getRoot; bind casts the incoming root view
   * to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two cards are looked up like any other child; bind fails if either id is absent, so
   * neither is optional.
   */
  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final CardView cardSettings2;

  @NonNull
  public final ConstraintLayout conChargingSettings;

  @NonNull
  public final ConstraintLayout conDelDevice;

  @NonNull
  public final ConstraintLayout conDeviceInfo;

  @NonNull
  public final ConstraintLayout conGuiSettings;

  @NonNull
  public final ConstraintLayout conPointSetting;

  @NonNull
  public final ConstraintLayout conPosSettings;

  @NonNull
  public final ConstraintLayout conTimeZoneSetting;

  @NonNull
  public final ConstraintLayout conVersionManger;

  @NonNull
  public final ConstraintLayout conVideoParameter;

  /**
   * Stored as a nested binding rather than a View, so the toolbar's own children are reached
   * through this object's fields instead of another lookup.
   */
  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final ImageView ivVersionMangerArrow;

  @NonNull
  public final TextView tvChargingSettingsDesc;

  @NonNull
  public final TextView tvCurrentTimeZone;

  @NonNull
  public final TextView tvDelDeviceDesc;

  @NonNull
  public final TextView tvDeviceInfoDesc;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final TextView tvGuiSettingsDesc;

  @NonNull
  public final TextView tvPointSettingDesc;

  @NonNull
  public final TextView tvPosSettingsDesc;

  /**
   * Declared and looked up as an ImageView, so the element carrying tv_time_zone_arrow in the
   * layout must be an image view for the assignment in bind to hold.
   */
  @NonNull
  public final ImageView tvTimeZoneArrow;

  @NonNull
  public final TextView tvTimeZoneSettingDesc;

  @NonNull
  public final TextView tvVersionMangerDesc;

  @NonNull
  public final TextView tvVersionMangerVersion;

  @NonNull
  public final TextView tvVideoParameterDesc;

  /**
   * The six line views are plain View references; bind only requires that each id exists, not any
   * particular widget type.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  private ActivityVideoAndRobotSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSettings, @NonNull CardView cardSettings2,
      @NonNull ConstraintLayout conChargingSettings, @NonNull ConstraintLayout conDelDevice,
      @NonNull ConstraintLayout conDeviceInfo, @NonNull ConstraintLayout conGuiSettings,
      @NonNull ConstraintLayout conPointSetting, @NonNull ConstraintLayout conPosSettings,
      @NonNull ConstraintLayout conTimeZoneSetting, @NonNull ConstraintLayout conVersionManger,
      @NonNull ConstraintLayout conVideoParameter, @NonNull ViewToolbarTranslateBinding inTitleBar,
      @NonNull ImageView ivVersionMangerArrow, @NonNull TextView tvChargingSettingsDesc,
      @NonNull TextView tvCurrentTimeZone, @NonNull TextView tvDelDeviceDesc,
      @NonNull TextView tvDeviceInfoDesc, @NonNull TextView tvFunTitle,
      @NonNull TextView tvGuiSettingsDesc, @NonNull TextView tvPointSettingDesc,
      @NonNull TextView tvPosSettingsDesc, @NonNull ImageView tvTimeZoneArrow,
      @NonNull TextView tvTimeZoneSettingDesc, @NonNull TextView tvVersionMangerDesc,
      @NonNull TextView tvVersionMangerVersion, @NonNull TextView tvVideoParameterDesc,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.cardSettings = cardSettings;
    this.cardSettings2 = cardSettings2;
    this.conChargingSettings = conChargingSettings;
    this.conDelDevice = conDelDevice;
    this.conDeviceInfo = conDeviceInfo;
    this.conGuiSettings = conGuiSettings;
    this.conPointSetting = conPointSetting;
    this.conPosSettings = conPosSettings;
    this.conTimeZoneSetting = conTimeZoneSetting;
    this.conVersionManger = conVersionManger;
    this.conVideoParameter = conVideoParameter;
    this.inTitleBar = inTitleBar;
    this.ivVersionMangerArrow = ivVersionMangerArrow;
    this.tvChargingSettingsDesc = tvChargingSettingsDesc;
    this.tvCurrentTimeZone = tvCurrentTimeZone;
    this.tvDelDeviceDesc = tvDelDeviceDesc;
    this.tvDeviceInfoDesc = tvDeviceInfoDesc;
    this.tvFunTitle = tvFunTitle;
    this.tvGuiSettingsDesc = tvGuiSettingsDesc;
    this.tvPointSettingDesc = tvPointSettingDesc;
    this.tvPosSettingsDesc = tvPosSettingsDesc;
    this.tvTimeZoneArrow = tvTimeZoneArrow;
    this.tvTimeZoneSettingDesc = tvTimeZoneSettingDesc;
    this.tvVersionMangerDesc = tvVersionMangerDesc;
    this.tvVersionMangerVersion = tvVersionMangerVersion;
    this.tvVideoParameterDesc = tvVideoParameterDesc;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflater has no parent to derive
   * layout params for the root from.
   */
  @NonNull
  public static ActivityVideoAndRobotSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAndRobotSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; passing parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_video_and_robot_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated hierarchy, not only one produced by inflate, provided the root
   * is a ConstraintLayout and every required id is present under it.
   */
  @NonNull
  public static ActivityVideoAndRobotSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The successful path returns from inside the block, so the code after it runs only on
    // failure. For example, if card_settings is found but card_settings_2 is not, the break leaves
    // id equal to R.id.card_settings_2, and the error names that id.
    missingId: {
      id = R.id.card_settings;
      // The generic findChildViewById infers its return type from the variable it is assigned to.
      // A view with the right id but an incompatible class therefore fails on the assignment, not
      // here.
      CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.card_settings_2;
      CardView cardSettings2 = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings2 == null) {
        break missingId;
      }

      id = R.id.con_charging_settings;
      ConstraintLayout conChargingSettings = ViewBindings.findChildViewById(rootView, id);
      if (conChargingSettings == null) {
        break missingId;
      }

      id = R.id.con_del_device;
      ConstraintLayout conDelDevice = ViewBindings.findChildViewById(rootView, id);
      if (conDelDevice == null) {
        break missingId;
      }

      id = R.id.con_device_info;
      ConstraintLayout conDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (conDeviceInfo == null) {
        break missingId;
      }

      id = R.id.con_gui_settings;
      ConstraintLayout conGuiSettings = ViewBindings.findChildViewById(rootView, id);
      if (conGuiSettings == null) {
        break missingId;
      }

      id = R.id.con_point_setting;
      ConstraintLayout conPointSetting = ViewBindings.findChildViewById(rootView, id);
      if (conPointSetting == null) {
        break missingId;
      }

      id = R.id.con_pos_settings;
      ConstraintLayout conPosSettings = ViewBindings.findChildViewById(rootView, id);
      if (conPosSettings == null) {
        break missingId;
      }

      id = R.id.con_time_zone_setting;
      ConstraintLayout conTimeZoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (conTimeZoneSetting == null) {
        break missingId;
      }

      id = R.id.con_version_manger;
      ConstraintLayout conVersionManger = ViewBindings.findChildViewById(rootView, id);
      if (conVersionManger == null) {
        break missingId;
      }

      id = R.id.con_video_parameter;
      ConstraintLayout conVideoParameter = ViewBindings.findChildViewById(rootView, id);
      if (conVideoParameter == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // Fetched as a plain View because only the nested binding built from it is kept, not the
      // view itself.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining lookups, so anything its bind
      // raises surfaces ahead of a missing view later in this list.
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

      id = R.id.iv_version_manger_arrow;
      ImageView ivVersionMangerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionMangerArrow == null) {
        break missingId;
      }

      id = R.id.tv_charging_settings_desc;
      TextView tvChargingSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingSettingsDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_time_zone;
      TextView tvCurrentTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_del_device_desc;
      TextView tvDelDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_info_desc;
      TextView tvDeviceInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_fun_title;
      TextView tvFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      id = R.id.tv_gui_settings_desc;
      TextView tvGuiSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiSettingsDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_setting_desc;
      TextView tvPointSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointSettingDesc == null) {
        break missingId;
      }

      id = R.id.tv_pos_settings_desc;
      TextView tvPosSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPosSettingsDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_zone_arrow;
      // Looked up as an ImageView to match the field type declared above.
      ImageView tvTimeZoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneArrow == null) {
        break missingId;
      }

      id = R.id.tv_time_zone_setting_desc;
      TextView tvTimeZoneSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneSettingDesc == null) {
        break missingId;
      }

      id = R.id.tv_version_manger_desc;
      TextView tvVersionMangerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionMangerDesc == null) {
        break missingId;
      }

      id = R.id.tv_version_manger_version;
      TextView tvVersionMangerVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionMangerVersion == null) {
        break missingId;
      }

      id = R.id.tv_video_parameter_desc;
      TextView tvVideoParameterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoParameterDesc == null) {
        break missingId;
      }

      // The six divider lookups run last in the chain. A layout missing only a divider still
      // passes every earlier check and fails here, naming that divider's id.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityVideoAndRobotSettingsBinding((ConstraintLayout) rootView, cardSettings,
          cardSettings2, conChargingSettings, conDelDevice, conDeviceInfo, conGuiSettings,
          conPointSetting, conPosSettings, conTimeZoneSetting, conVersionManger, conVideoParameter,
          binding_inTitleBar, ivVersionMangerArrow, tvChargingSettingsDesc, tvCurrentTimeZone,
          tvDelDeviceDesc, tvDeviceInfoDesc, tvFunTitle, tvGuiSettingsDesc, tvPointSettingDesc,
          tvPosSettingsDesc, tvTimeZoneArrow, tvTimeZoneSettingDesc, tvVersionMangerDesc,
          tvVersionMangerVersion, tvVideoParameterDesc, viewLine1, viewLine2, viewLine3, viewLine4,
          viewLine5, viewLine6);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resolved name, and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
