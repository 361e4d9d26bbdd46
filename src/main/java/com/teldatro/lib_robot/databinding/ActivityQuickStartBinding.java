/*
 * Binds the views of the activity_quick_start layout to typed public fields, one per required ID,
 * including a nested binding for the included title bar. inflate builds the tree from the layout,
 * optionally adds it to a parent, and then delegates to bind. bind checks each ID in a fixed
 * alphabetical order before constructing anything. As a result, a returned instance always has
 * every field set, and a layout missing any view fails immediately with a NullPointerException
 * naming that view's resource. The root view must be a ConstraintLayout.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View;

public final class ActivityQuickStartBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot; bind's cast to ConstraintLayout is what
   * enforces the root type of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSavePath;

  /**
   * The layout element under cb_loop_config must be an AppCompatCheckBox or a subclass; a plain
   * CheckBox there would fail with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatCheckBox cbLoopConfig;

  @NonNull
  public final ConstraintLayout conActionChooseShow;

  @NonNull
  public final ConstraintLayout conMarketingMoreConfig;

  @NonNull
  public final EditText etLoopCount;

  @NonNull
  public final ImageView icoShowHideInfo;

  @NonNull
  public final ImageView imActiveSalesModeTips;

  /**
   * A nested binding built by ViewToolbarTranslateDouTitleBinding.bind from the in_title_bar view,
   * not the view itself; reach the title bar's contents through this object.
   */
  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  @NonNull
  public final LinearLayout linActiveSalesMode;

  @NonNull
  public final LinearLayout linLoopConfig;

  /**
   * Typed as QuadrilateralV2View, so the element under quadrilateral_view must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final QuadrilateralV2View quadrilateralView;

  @NonNull
  public final RelativeLayout relMapCon;

  /**
   * Declared as android.widget.Switch, so a layout using a different switch class under
   * switch_task would fail with a ClassCastException during bind.
   */
  @NonNull
  public final Switch switchTask;

  @NonNull
  public final TextView tvChoosePushPerson;

  @NonNull
  public final TextView tvChooseRobot;

  @NonNull
  public final TextView tvChooseShelfOrPath;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvLoopUnit;

  @NonNull
  public final TextView tvMarketingMoreConfig;

  @NonNull
  public final TextView tvQuickStartChooseRobotTitle;

  @NonNull
  public final TextView tvQuickStartChooseShelfOrPathTitle;

  @NonNull
  public final TextView tvQuickStartPushTitle;

  @NonNull
  public final TextView tvQuickStartTypeTitle;

  /**
   * Private constructor reachable only from bind; each argument has already passed its null check
   * there and is stored unchanged in the matching final field.
   */
  private ActivityQuickStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSavePath, @NonNull AppCompatCheckBox cbLoopConfig,
      @NonNull ConstraintLayout conActionChooseShow,
      @NonNull ConstraintLayout conMarketingMoreConfig, @NonNull EditText etLoopCount,
      @NonNull ImageView icoShowHideInfo, @NonNull ImageView imActiveSalesModeTips,
      @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
      @NonNull LinearLayout linActiveSalesMode, @NonNull LinearLayout linLoopConfig,
      @NonNull QuadrilateralV2View quadrilateralView, @NonNull RelativeLayout relMapCon,
      @NonNull Switch switchTask, @NonNull TextView tvChoosePushPerson,
      @NonNull TextView tvChooseRobot, @NonNull TextView tvChooseShelfOrPath,
      @NonNull TextView tvChooseType, @NonNull TextView tvLoopUnit,
      @NonNull TextView tvMarketingMoreConfig, @NonNull TextView tvQuickStartChooseRobotTitle,
      @NonNull TextView tvQuickStartChooseShelfOrPathTitle, @NonNull TextView tvQuickStartPushTitle,
      @NonNull TextView tvQuickStartTypeTitle) {
    this.rootView = rootView;
    this.btnSavePath = btnSavePath;
    this.cbLoopConfig = cbLoopConfig;
    this.conActionChooseShow = conActionChooseShow;
    this.conMarketingMoreConfig = conMarketingMoreConfig;
    this.etLoopCount = etLoopCount;
    this.icoShowHideInfo = icoShowHideInfo;
    this.imActiveSalesModeTips = imActiveSalesModeTips;
    this.inTitleBar = inTitleBar;
    this.linActiveSalesMode = linActiveSalesMode;
    this.linLoopConfig = linLoopConfig;
    this.quadrilateralView = quadrilateralView;
    this.relMapCon = relMapCon;
    this.switchTask = switchTask;
    this.tvChoosePushPerson = tvChoosePushPerson;
    this.tvChooseRobot = tvChooseRobot;
    this.tvChooseShelfOrPath = tvChooseShelfOrPath;
    this.tvChooseType = tvChooseType;
    this.tvLoopUnit = tvLoopUnit;
    this.tvMarketingMoreConfig = tvMarketingMoreConfig;
    this.tvQuickStartChooseRobotTitle = tvQuickStartChooseRobotTitle;
    this.tvQuickStartChooseShelfOrPathTitle = tvQuickStartChooseShelfOrPathTitle;
    this.tvQuickStartPushTitle = tvQuickStartPushTitle;
    this.tvQuickStartTypeTitle = tvQuickStartTypeTitle;
  }

  /**
   * Hands back the exact view bind was called with, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so any layout params on the layout root are
   * not applied and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate layout params suited to
    // that parent without adding the view; the add, if any, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_quick_start, parent, false);
    // With attachToParent true, a null parent ends in a NullPointerException from addView; a
    // non-null parent receives the root before bind checks any ID.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces from inflate too; if attachToParent was true, the partly
    // unusable root has by then already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, as long as it contains every required ID below rootView; id
   * is reassigned before each lookup, so at any break it holds the ID that came back null.
   */
  @NonNull
  public static ActivityQuickStartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block is the only route to the exception below; a full pass
    // returns from inside the block and never reaches that code.
    missingId: {
      // Order matters only for the error message: if btn_save_path and tv_loop_unit were both
      // missing, the exception would name btn_save_path, since the search stops at the first null.
      id = R.id.btn_save_path;
      TextView btnSavePath = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePath == null) {
        break missingId;
      }

      id = R.id.cb_loop_config;
      AppCompatCheckBox cbLoopConfig = ViewBindings.findChildViewById(rootView, id);
      if (cbLoopConfig == null) {
        break missingId;
      }

      id = R.id.con_action_choose_show;
      ConstraintLayout conActionChooseShow = ViewBindings.findChildViewById(rootView, id);
      if (conActionChooseShow == null) {
        break missingId;
      }

      id = R.id.con_marketing_more_config;
      ConstraintLayout conMarketingMoreConfig = ViewBindings.findChildViewById(rootView, id);
      if (conMarketingMoreConfig == null) {
        break missingId;
      }

      id = R.id.et_loop_count;
      EditText etLoopCount = ViewBindings.findChildViewById(rootView, id);
      if (etLoopCount == null) {
        break missingId;
      }

      id = R.id.ico_show_hide_info;
      ImageView icoShowHideInfo = ViewBindings.findChildViewById(rootView, id);
      if (icoShowHideInfo == null) {
        break missingId;
      }

      id = R.id.im_active_sales_mode_tips;
      ImageView imActiveSalesModeTips = ViewBindings.findChildViewById(rootView, id);
      if (imActiveSalesModeTips == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // Looked up as a generic View; after its null check it is handed to the nested binding's
      // bind, which receives only a view known to be present.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // Binding the included title bar happens mid-sequence, so a failure inside the nested bind
      // would stop this bind before the later IDs are checked.
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      id = R.id.lin_active_sales_mode;
      LinearLayout linActiveSalesMode = ViewBindings.findChildViewById(rootView, id);
      if (linActiveSalesMode == null) {
        break missingId;
      }

      id = R.id.lin_loop_config;
      LinearLayout linLoopConfig = ViewBindings.findChildViewById(rootView, id);
      if (linLoopConfig == null) {
        break missingId;
      }

      id = R.id.quadrilateral_view;
      QuadrilateralV2View quadrilateralView = ViewBindings.findChildViewById(rootView, id);
      if (quadrilateralView == null) {
        break missingId;
      }

      id = R.id.rel_map_con;
      RelativeLayout relMapCon = ViewBindings.findChildViewById(rootView, id);
      if (relMapCon == null) {
        break missingId;
      }

      id = R.id.switch_task;
      Switch switchTask = ViewBindings.findChildViewById(rootView, id);
      if (switchTask == null) {
        break missingId;
      }

      id = R.id.tv_choose_push_person;
      TextView tvChoosePushPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePushPerson == null) {
        break missingId;
      }

      id = R.id.tv_choose_robot;
      TextView tvChooseRobot = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRobot == null) {
        break missingId;
      }

      id = R.id.tv_choose_shelf_or_path;
      TextView tvChooseShelfOrPath = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseShelfOrPath == null) {
        break missingId;
      }

      id = R.id.tv_choose_type;
      TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tv_loop_unit;
      TextView tvLoopUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopUnit == null) {
        break missingId;
      }

      id = R.id.tv_marketing_more_config;
      TextView tvMarketingMoreConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingMoreConfig == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_choose_robot_title;
      TextView tvQuickStartChooseRobotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartChooseRobotTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_choose_shelf_or_path_title;
      TextView tvQuickStartChooseShelfOrPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartChooseShelfOrPathTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_push_title;
      TextView tvQuickStartPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartPushTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_type_title;
      TextView tvQuickStartTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartTypeTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned non-null views; the cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityQuickStartBinding((ConstraintLayout) rootView, btnSavePath, cbLoopConfig,
          conActionChooseShow, conMarketingMoreConfig, etLoopCount, icoShowHideInfo,
          imActiveSalesModeTips, binding_inTitleBar, linActiveSalesMode, linLoopConfig,
          quadrilateralView, relMapCon, switchTask, tvChoosePushPerson, tvChooseRobot,
          tvChooseShelfOrPath, tvChooseType, tvLoopUnit, tvMarketingMoreConfig,
          tvQuickStartChooseRobotTitle, tvQuickStartChooseShelfOrPathTitle, tvQuickStartPushTitle,
          tvQuickStartTypeTitle);
    }
    // getResourceName maps the numeric ID to a name such as package:id/tv_loop_unit, which keeps
    // the message readable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a checked exception, so callers are not
    // forced to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
