/*
 * Binds the settings layout to typed fields: thirteen SettingView rows and twelve plain View
 * fields whose names begin with viewLine. inflate expands R.layout.activity_setting and passes its
 * root to bind. bind looks up all twenty-five ids in a fixed order and passes them to the private
 * constructor, so any binding it returns holds every one of them. A missing id stops the search at
 * once and is reported in a NullPointerException. Every SettingView id is checked before any
 * viewLine id, so a missing row is always reported ahead of a missing line.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * SettingView is the rows' own widget type. This binding only finds and stores these views and
   * does not configure them.
   */
  @NonNull
  public final SettingView sbApply;

  @NonNull
  public final SettingView sbBlacklist;

  @NonNull
  public final SettingView sbDevice;

  @NonNull
  public final SettingView sbFloatSetting;

  @NonNull
  public final SettingView sbInspectionTipsSetting;

  @NonNull
  public final SettingView sbInvite;

  @NonNull
  public final SettingView sbList;

  @NonNull
  public final SettingView sbMember;

  /**
   * Of the thirteen SettingView fields, this is the only one with no viewLine field sharing its
   * suffix. The viewLine fields number twelve.
   */
  @NonNull
  public final SettingView sbMoveEnterpriseSetting;

  @NonNull
  public final SettingView sbNotificationSetting;

  @NonNull
  public final SettingView sbReceptionBook;

  @NonNull
  public final SettingView sbShop;

  @NonNull
  public final SettingView sbTags;

  /**
   * The viewLine fields are typed as plain View, so callers get no widget-specific methods from
   * them without a cast.
   */
  @NonNull
  public final View viewLineApply;

  @NonNull
  public final View viewLineBlacklist;

  @NonNull
  public final View viewLineDevice;

  @NonNull
  public final View viewLineFloatSetting;

  @NonNull
  public final View viewLineInspectionTipsSetting;

  @NonNull
  public final View viewLineInvite;

  @NonNull
  public final View viewLineList;

  @NonNull
  public final View viewLineMember;

  @NonNull
  public final View viewLineNotificationSetting;

  @NonNull
  public final View viewLineReceptionBook;

  @NonNull
  public final View viewLineShop;

  @NonNull
  public final View viewLineTags;

  /**
   * Takes all twenty-six references: the root, thirteen SettingViews and twelve Views. Parameter
   * order must match both the field list and the call in bind, because most arguments share a type
   * and a swap would still compile.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SettingView sbApply,
      @NonNull SettingView sbBlacklist, @NonNull SettingView sbDevice,
      @NonNull SettingView sbFloatSetting, @NonNull SettingView sbInspectionTipsSetting,
      @NonNull SettingView sbInvite, @NonNull SettingView sbList, @NonNull SettingView sbMember,
      @NonNull SettingView sbMoveEnterpriseSetting, @NonNull SettingView sbNotificationSetting,
      @NonNull SettingView sbReceptionBook, @NonNull SettingView sbShop,
      @NonNull SettingView sbTags, @NonNull View viewLineApply, @NonNull View viewLineBlacklist,
      @NonNull View viewLineDevice, @NonNull View viewLineFloatSetting,
      @NonNull View viewLineInspectionTipsSetting, @NonNull View viewLineInvite,
      @NonNull View viewLineList, @NonNull View viewLineMember,
      @NonNull View viewLineNotificationSetting, @NonNull View viewLineReceptionBook,
      @NonNull View viewLineShop, @NonNull View viewLineTags) {
    this.rootView = rootView;
    this.sbApply = sbApply;
    this.sbBlacklist = sbBlacklist;
    this.sbDevice = sbDevice;
    this.sbFloatSetting = sbFloatSetting;
    this.sbInspectionTipsSetting = sbInspectionTipsSetting;
    this.sbInvite = sbInvite;
    this.sbList = sbList;
    this.sbMember = sbMember;
    this.sbMoveEnterpriseSetting = sbMoveEnterpriseSetting;
    this.sbNotificationSetting = sbNotificationSetting;
    this.sbReceptionBook = sbReceptionBook;
    this.sbShop = sbShop;
    this.sbTags = sbTags;
    this.viewLineApply = viewLineApply;
    this.viewLineBlacklist = viewLineBlacklist;
    this.viewLineDevice = viewLineDevice;
    this.viewLineFloatSetting = viewLineFloatSetting;
    this.viewLineInspectionTipsSetting = viewLineInspectionTipsSetting;
    this.viewLineInvite = viewLineInvite;
    this.viewLineList = viewLineList;
    this.viewLineMember = viewLineMember;
    this.viewLineNotificationSetting = viewLineNotificationSetting;
    this.viewLineReceptionBook = viewLineReceptionBook;
    this.viewLineShop = viewLineShop;
    this.viewLineTags = viewLineTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs to
    // find the children; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // was absent. If sb_tags and view_line_tags were both missing, only sb_tags would be reported,
    // since it is checked first.
    missingId: {
      id = R.id.sb_apply;
      // findChildViewById searches under rootView and returns null when no view there carries the
      // id.
      SettingView sbApply = ViewBindings.findChildViewById(rootView, id);
      if (sbApply == null) {
        break missingId;
      }

      id = R.id.sb_blacklist;
      SettingView sbBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (sbBlacklist == null) {
        break missingId;
      }

      id = R.id.sb_device;
      SettingView sbDevice = ViewBindings.findChildViewById(rootView, id);
      if (sbDevice == null) {
        break missingId;
      }

      id = R.id.sb_float_setting;
      SettingView sbFloatSetting = ViewBindings.findChildViewById(rootView, id);
      if (sbFloatSetting == null) {
        break missingId;
      }

      id = R.id.sb_inspection_tips_setting;
      SettingView sbInspectionTipsSetting = ViewBindings.findChildViewById(rootView, id);
      if (sbInspectionTipsSetting == null) {
        break missingId;
      }

      id = R.id.sb_invite;
      SettingView sbInvite = ViewBindings.findChildViewById(rootView, id);
      if (sbInvite == null) {
        break missingId;
      }

      id = R.id.sb_list;
      SettingView sbList = ViewBindings.findChildViewById(rootView, id);
      if (sbList == null) {
        break missingId;
      }

      id = R.id.sb_member;
      SettingView sbMember = ViewBindings.findChildViewById(rootView, id);
      if (sbMember == null) {
        break missingId;
      }

      id = R.id.sb_move_enterprise_setting;
      SettingView sbMoveEnterpriseSetting = ViewBindings.findChildViewById(rootView, id);
      if (sbMoveEnterpriseSetting == null) {
        break missingId;
      }

      id = R.id.sb_notification_setting;
      SettingView sbNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (sbNotificationSetting == null) {
        break missingId;
      }

      id = R.id.sb_reception_book;
      SettingView sbReceptionBook = ViewBindings.findChildViewById(rootView, id);
      if (sbReceptionBook == null) {
        break missingId;
      }

      id = R.id.sb_shop;
      SettingView sbShop = ViewBindings.findChildViewById(rootView, id);
      if (sbShop == null) {
        break missingId;
      }

      id = R.id.sb_tags;
      SettingView sbTags = ViewBindings.findChildViewById(rootView, id);
      if (sbTags == null) {
        break missingId;
      }

      id = R.id.view_line_apply;
      // The typed variable here is plain View, so any view with this id is accepted whatever its
      // class.
      View viewLineApply = ViewBindings.findChildViewById(rootView, id);
      if (viewLineApply == null) {
        break missingId;
      }

      id = R.id.view_line_blacklist;
      View viewLineBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBlacklist == null) {
        break missingId;
      }

      id = R.id.view_line_device;
      View viewLineDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDevice == null) {
        break missingId;
      }

      id = R.id.view_line_float_setting;
      View viewLineFloatSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFloatSetting == null) {
        break missingId;
      }

      id = R.id.view_line_inspection_tips_setting;
      View viewLineInspectionTipsSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewLineInspectionTipsSetting == null) {
        break missingId;
      }

      id = R.id.view_line_invite;
      View viewLineInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewLineInvite == null) {
        break missingId;
      }

      id = R.id.view_line_list;
      View viewLineList = ViewBindings.findChildViewById(rootView, id);
      if (viewLineList == null) {
        break missingId;
      }

      id = R.id.view_line_member;
      View viewLineMember = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMember == null) {
        break missingId;
      }

      id = R.id.view_line_notification_setting;
      View viewLineNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNotificationSetting == null) {
        break missingId;
      }

      id = R.id.view_line_reception_book;
      View viewLineReceptionBook = ViewBindings.findChildViewById(rootView, id);
      if (viewLineReceptionBook == null) {
        break missingId;
      }

      id = R.id.view_line_shop;
      View viewLineShop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineShop == null) {
        break missingId;
      }

      id = R.id.view_line_tags;
      View viewLineTags = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTags == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      // Argument order here mirrors the constructor's parameter list exactly.
      return new ActivitySettingBinding((LinearLayout) rootView, sbApply, sbBlacklist, sbDevice,
          sbFloatSetting, sbInspectionTipsSetting, sbInvite, sbList, sbMember,
          sbMoveEnterpriseSetting, sbNotificationSetting, sbReceptionBook, sbShop, sbTags,
          viewLineApply, viewLineBlacklist, viewLineDevice, viewLineFloatSetting,
          viewLineInspectionTipsSetting, viewLineInvite, viewLineList, viewLineMember,
          viewLineNotificationSetting, viewLineReceptionBook, viewLineShop, viewLineTags);
    }
    // Runs only after a break, and converts id into its full package:type/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by that resource name, for example one ending in
    // id/view_line_shop when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
