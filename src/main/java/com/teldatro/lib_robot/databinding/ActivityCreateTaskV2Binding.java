/*
 * Connects the activity_create_task_v2 layout to typed, non-null fields, so callers reach each
 * required view directly instead of calling findViewById again and again. A caller either calls
 * one of the two inflate methods, which build the view tree and pass its root to bind, or calls
 * bind on a tree that is already inflated. bind looks up every listed id under the root in a fixed
 * order, wraps the included title bar in its own binding, and hands all results to the private
 * constructor, which only stores them. If any id is absent, bind stops at the first gap and
 * throws, so a half-filled binding is never returned. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.lib_robot.R;

public final class ActivityCreateTaskV2Binding implements ViewBinding {
  /**
   * The view that bind received, already cast to ConstraintLayout; it stays private so the only
   * way to reach it is getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and never reassigned, and
   * bind only stores it after the lookup under the matching id returned non-null.
   */
  @NonNull
  public final AppCompatCheckBox cbLoopConfig;

  /**
   * These ConstraintLayout fields are the containers found under the con_ ids; this class only
   * holds them and sets no visibility, listeners or children on them.
   */
  @NonNull
  public final ConstraintLayout conActionChooseMarketConfig;

  @NonNull
  public final ConstraintLayout conActionChooseRepeat;

  @NonNull
  public final ConstraintLayout conActionChooseTime;

  @NonNull
  public final ConstraintLayout conActionContent;

  @NonNull
  public final ConstraintLayout conChoosePath;

  @NonNull
  public final ConstraintLayout conChoosePoint;

  @NonNull
  public final ConstraintLayout conChooseShelf;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ConstraintLayout conCreateTask1;

  @NonNull
  public final ConstraintLayout conCreateTask2;

  @NonNull
  public final ConstraintLayout conMarketConfigContent;

  @NonNull
  public final ConstraintLayout conOpenPush;

  @NonNull
  public final ConstraintLayout conOpenPushFinish;

  @NonNull
  public final ConstraintLayout conPriceTagInspection;

  @NonNull
  public final ConstraintLayout conRemindPerson;

  @NonNull
  public final ConstraintLayout conRemindPersonFinish;

  @NonNull
  public final ConstraintLayout conSelectRemindPerson;

  @NonNull
  public final ConstraintLayout conSelectRemindPersonFinish;

  @NonNull
  public final ConstraintLayout conTaskStartType;

  @NonNull
  public final ConstraintLayout conTaskTypeChoose;

  /**
   * The EditText under et_loop_count; no input filter or text is applied here, so any parsing of
   * its content belongs to the caller.
   */
  @NonNull
  public final EditText etLoopCount;

  @NonNull
  public final ImageView imActiveSalesModeTips;

  @NonNull
  public final ImageView imMarketConfig;

  /**
   * A nested binding, not a view: bind finds the included view under in_title_bar and passes it to
   * ViewToolbarTranslateDouTitleBinding.bind, so the title bar's own children are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  @NonNull
  public final LinearLayout linActiveSalesMode;

  @NonNull
  public final LinearLayout linLoopConfig;

  /**
   * These ImageView fields under the line_ ids are bound like the others, and their lookups are
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line11;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final ImageView line8;

  @NonNull
  public final ImageView line9;

  /**
   * The RecyclerView is only located here; no adapter or layout manager is attached, so the caller
   * must set both before it shows items.
   */
  @NonNull
  public final RecyclerView recRepeat;

  /**
   * The four Switch fields are bound with their current checked state untouched; any initial state
   * comes from the layout or from the caller.
   */
  @NonNull
  public final Switch switchOpenPush;

  @NonNull
  public final Switch switchOpenPushFinish;

  @NonNull
  public final Switch switchPriceTagInspection;

  @NonNull
  public final Switch switchTask;

  /**
   * The TabLayout is located but given no tabs or listener here.
   */
  @NonNull
  public final TabLayout tabChooseType;

  /**
   * The TextView fields from here to the end of the list follow the same rule: each comes from the
   * tv_ id of matching name and is stored without changing its text.
   */
  @NonNull
  public final TextView tvChoosePath;

  @NonNull
  public final TextView tvChoosePathDesc;

  @NonNull
  public final TextView tvChoosePoint;

  @NonNull
  public final TextView tvChoosePointDesc;

  @NonNull
  public final TextView tvChooseRepeat;

  @NonNull
  public final TextView tvChooseRepeatDesc;

  @NonNull
  public final TextView tvChooseRobot;

  @NonNull
  public final TextView tvChooseRobotDesc;

  @NonNull
  public final TextView tvChooseShelf;

  @NonNull
  public final TextView tvChooseShelfDesc;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvChooseTimeDesc;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvLoopUnit;

  @NonNull
  public final TextView tvOpenPush;

  @NonNull
  public final TextView tvOpenPushFinish;

  @NonNull
  public final TextView tvPriceTagInspection;

  @NonNull
  public final TextView tvRobotAdvancedConfig;

  @NonNull
  public final TextView tvSelectRemindPerson;

  @NonNull
  public final TextView tvSelectRemindPersonDesc;

  @NonNull
  public final TextView tvSelectRemindPersonDescFinish;

  @NonNull
  public final TextView tvSelectRemindPersonFinish;

  @NonNull
  public final TextView tvTaskExecuteTypeDesc;

  @NonNull
  public final TextView tvTaskStartTypeQa;

  @NonNull
  public final TextView tvTaskTypeDesc;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup succeeded; each
   * argument is therefore non-null. bind passes arguments by position in exactly this order, and
   * many neighbours share a type, so swapping two same-typed parameters would still compile but
   * would store the wrong view in a field. Any change here must be mirrored in the call inside
   * bind.
   */
  private ActivityCreateTaskV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbLoopConfig,
      @NonNull ConstraintLayout conActionChooseMarketConfig,
      @NonNull ConstraintLayout conActionChooseRepeat,
      @NonNull ConstraintLayout conActionChooseTime, @NonNull ConstraintLayout conActionContent,
      @NonNull ConstraintLayout conChoosePath, @NonNull ConstraintLayout conChoosePoint,
      @NonNull ConstraintLayout conChooseShelf, @NonNull ConstraintLayout conContent,
      @NonNull ConstraintLayout conCreateTask1, @NonNull ConstraintLayout conCreateTask2,
      @NonNull ConstraintLayout conMarketConfigContent, @NonNull ConstraintLayout conOpenPush,
      @NonNull ConstraintLayout conOpenPushFinish,
      @NonNull ConstraintLayout conPriceTagInspection, @NonNull ConstraintLayout conRemindPerson,
      @NonNull ConstraintLayout conRemindPersonFinish,
      @NonNull ConstraintLayout conSelectRemindPerson,
      @NonNull ConstraintLayout conSelectRemindPersonFinish,
      @NonNull ConstraintLayout conTaskStartType, @NonNull ConstraintLayout conTaskTypeChoose,
      @NonNull EditText etLoopCount, @NonNull ImageView imActiveSalesModeTips,
      @NonNull ImageView imMarketConfig, @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
      @NonNull LinearLayout linActiveSalesMode, @NonNull LinearLayout linLoopConfig,
      @NonNull ImageView line1, @NonNull ImageView line11, @NonNull ImageView line2,
      @NonNull ImageView line3, @NonNull ImageView line4, @NonNull ImageView line8,
      @NonNull ImageView line9, @NonNull RecyclerView recRepeat, @NonNull Switch switchOpenPush,
      @NonNull Switch switchOpenPushFinish, @NonNull Switch switchPriceTagInspection,
      @NonNull Switch switchTask, @NonNull TabLayout tabChooseType, @NonNull TextView tvChoosePath,
      @NonNull TextView tvChoosePathDesc, @NonNull TextView tvChoosePoint,
      @NonNull TextView tvChoosePointDesc, @NonNull TextView tvChooseRepeat,
      @NonNull TextView tvChooseRepeatDesc, @NonNull TextView tvChooseRobot,
      @NonNull TextView tvChooseRobotDesc, @NonNull TextView tvChooseShelf,
      @NonNull TextView tvChooseShelfDesc, @NonNull TextView tvChooseTime,
      @NonNull TextView tvChooseTimeDesc, @NonNull TextView tvChooseType,
      @NonNull TextView tvCreate, @NonNull TextView tvLoopUnit, @NonNull TextView tvOpenPush,
      @NonNull TextView tvOpenPushFinish, @NonNull TextView tvPriceTagInspection,
      @NonNull TextView tvRobotAdvancedConfig, @NonNull TextView tvSelectRemindPerson,
      @NonNull TextView tvSelectRemindPersonDesc,
      @NonNull TextView tvSelectRemindPersonDescFinish,
      @NonNull TextView tvSelectRemindPersonFinish, @NonNull TextView tvTaskExecuteTypeDesc,
      @NonNull TextView tvTaskStartTypeQa, @NonNull TextView tvTaskTypeDesc) {
    // Plain assignments; the constructor reads, changes and listens to none of the views.
    this.rootView = rootView;
    this.cbLoopConfig = cbLoopConfig;
    this.conActionChooseMarketConfig = conActionChooseMarketConfig;
    this.conActionChooseRepeat = conActionChooseRepeat;
    this.conActionChooseTime = conActionChooseTime;
    this.conActionContent = conActionContent;
    this.conChoosePath = conChoosePath;
    this.conChoosePoint = conChoosePoint;
    this.conChooseShelf = conChooseShelf;
    this.conContent = conContent;
    this.conCreateTask1 = conCreateTask1;
    this.conCreateTask2 = conCreateTask2;
    this.conMarketConfigContent = conMarketConfigContent;
    this.conOpenPush = conOpenPush;
    this.conOpenPushFinish = conOpenPushFinish;
    this.conPriceTagInspection = conPriceTagInspection;
    this.conRemindPerson = conRemindPerson;
    this.conRemindPersonFinish = conRemindPersonFinish;
    this.conSelectRemindPerson = conSelectRemindPerson;
    this.conSelectRemindPersonFinish = conSelectRemindPersonFinish;
    this.conTaskStartType = conTaskStartType;
    this.conTaskTypeChoose = conTaskTypeChoose;
    this.etLoopCount = etLoopCount;
    this.imActiveSalesModeTips = imActiveSalesModeTips;
    this.imMarketConfig = imMarketConfig;
    this.inTitleBar = inTitleBar;
    this.linActiveSalesMode = linActiveSalesMode;
    this.linLoopConfig = linLoopConfig;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line8 = line8;
    this.line9 = line9;
    this.recRepeat = recRepeat;
    this.switchOpenPush = switchOpenPush;
    this.switchOpenPushFinish = switchOpenPushFinish;
    this.switchPriceTagInspection = switchPriceTagInspection;
    this.switchTask = switchTask;
    this.tabChooseType = tabChooseType;
    this.tvChoosePath = tvChoosePath;
    this.tvChoosePathDesc = tvChoosePathDesc;
    this.tvChoosePoint = tvChoosePoint;
    this.tvChoosePointDesc = tvChoosePointDesc;
    this.tvChooseRepeat = tvChooseRepeat;
    this.tvChooseRepeatDesc = tvChooseRepeatDesc;
    this.tvChooseRobot = tvChooseRobot;
    this.tvChooseRobotDesc = tvChooseRobotDesc;
    this.tvChooseShelf = tvChooseShelf;
    this.tvChooseShelfDesc = tvChooseShelfDesc;
    this.tvChooseTime = tvChooseTime;
    this.tvChooseTimeDesc = tvChooseTimeDesc;
    this.tvChooseType = tvChooseType;
    this.tvCreate = tvCreate;
    this.tvLoopUnit = tvLoopUnit;
    this.tvOpenPush = tvOpenPush;
    this.tvOpenPushFinish = tvOpenPushFinish;
    this.tvPriceTagInspection = tvPriceTagInspection;
    this.tvRobotAdvancedConfig = tvRobotAdvancedConfig;
    this.tvSelectRemindPerson = tvSelectRemindPerson;
    this.tvSelectRemindPersonDesc = tvSelectRemindPersonDesc;
    this.tvSelectRemindPersonDescFinish = tvSelectRemindPersonDescFinish;
    this.tvSelectRemindPersonFinish = tvSelectRemindPersonFinish;
    this.tvTaskExecuteTypeDesc = tvTaskExecuteTypeDesc;
    this.tvTaskStartTypeQa = tvTaskStartTypeQa;
    this.tvTaskTypeDesc = tvTaskTypeDesc;
  }

  /**
   * Satisfies the ViewBinding contract with a narrower return type, so callers get a
   * ConstraintLayout without casting; this is the view a caller would hand to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. Because LayoutInflater is given no parent, the
   * root's layout_ attributes are not turned into LayoutParams, which fits the case where the root
   * becomes an activity's content view.
   */
  @NonNull
  public static ActivityCreateTaskV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally adds the root to the parent, then binds. Passing a parent lets the
   * inflater build LayoutParams for the root from the parent's type, even when attachToParent is
   * false. A call with attachToParent true needs a non-null parent, because addView is called on
   * it. Example: inflate(inflater, container, true) inflates with container's LayoutParams, adds
   * the root to container, then binds the root.
   */
  @NonNull
  public static ActivityCreateTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent rather than the
    // layout root when it attaches; keeping it false means root is always the layout's own top
    // view, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_create_task_v2, parent, false);
    // Adding by hand after inflation gives the same result as attaching during inflation, but
    // keeps a reference to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException thrown from bind, after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate here.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself, so an id on the root would not be found. The result is either a binding
   * holding all 66 views or an exception; no partial state leaks out.
   */
  @NonNull
  public static ActivityCreateTaskV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // A labelled block rather than a loop: a break jumps straight to the error code after the
    // block, and the normal path leaves only through the return inside it. Because lookups run in
    // a fixed order, the error names the earliest missing id; if both et_loop_count and tv_create
    // are absent, the message names et_loop_count.
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared type at each
      // assignment. A view that has the right id but the wrong class fails with a
      // ClassCastException at that point, not through the missing-id path.
      id = R.id.cb_loop_config;
      AppCompatCheckBox cbLoopConfig = ViewBindings.findChildViewById(rootView, id);
      if (cbLoopConfig == null) {
        break missingId;
      }

      // Each step reassigns id before its lookup, so after a break id always holds the id that
      // failed, never a stale one.
      id = R.id.con_action_choose_market_config;
      ConstraintLayout conActionChooseMarketConfig = ViewBindings.findChildViewById(rootView, id);
      if (conActionChooseMarketConfig == null) {
        break missingId;
      }

      id = R.id.con_action_choose_repeat;
      ConstraintLayout conActionChooseRepeat = ViewBindings.findChildViewById(rootView, id);
      if (conActionChooseRepeat == null) {
        break missingId;
      }

      id = R.id.con_action_choose_time;
      ConstraintLayout conActionChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (conActionChooseTime == null) {
        break missingId;
      }

      id = R.id.con_action_content;
      ConstraintLayout conActionContent = ViewBindings.findChildViewById(rootView, id);
      if (conActionContent == null) {
        break missingId;
      }

      id = R.id.con_choose_path;
      ConstraintLayout conChoosePath = ViewBindings.findChildViewById(rootView, id);
      if (conChoosePath == null) {
        break missingId;
      }

      id = R.id.con_choose_point;
      ConstraintLayout conChoosePoint = ViewBindings.findChildViewById(rootView, id);
      if (conChoosePoint == null) {
        break missingId;
      }

      id = R.id.con_choose_shelf;
      ConstraintLayout conChooseShelf = ViewBindings.findChildViewById(rootView, id);
      if (conChooseShelf == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.con_create_task_1;
      ConstraintLayout conCreateTask1 = ViewBindings.findChildViewById(rootView, id);
      if (conCreateTask1 == null) {
        break missingId;
      }

      id = R.id.con_create_task_2;
      ConstraintLayout conCreateTask2 = ViewBindings.findChildViewById(rootView, id);
      if (conCreateTask2 == null) {
        break missingId;
      }

      id = R.id.con_market_config_content;
      ConstraintLayout conMarketConfigContent = ViewBindings.findChildViewById(rootView, id);
      if (conMarketConfigContent == null) {
        break missingId;
      }

      id = R.id.con_open_push;
      ConstraintLayout conOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (conOpenPush == null) {
        break missingId;
      }

      id = R.id.con_open_push_finish;
      ConstraintLayout conOpenPushFinish = ViewBindings.findChildViewById(rootView, id);
      if (conOpenPushFinish == null) {
        break missingId;
      }

      id = R.id.con_price_tag_inspection;
      ConstraintLayout conPriceTagInspection = ViewBindings.findChildViewById(rootView, id);
      if (conPriceTagInspection == null) {
        break missingId;
      }

      id = R.id.con_remind_person;
      ConstraintLayout conRemindPerson = ViewBindings.findChildViewById(rootView, id);
      if (conRemindPerson == null) {
        break missingId;
      }

      id = R.id.con_remind_person_finish;
      ConstraintLayout conRemindPersonFinish = ViewBindings.findChildViewById(rootView, id);
      if (conRemindPersonFinish == null) {
        break missingId;
      }

      id = R.id.con_select_remind_person;
      ConstraintLayout conSelectRemindPerson = ViewBindings.findChildViewById(rootView, id);
      if (conSelectRemindPerson == null) {
        break missingId;
      }

      id = R.id.con_select_remind_person_finish;
      ConstraintLayout conSelectRemindPersonFinish = ViewBindings.findChildViewById(rootView, id);
      if (conSelectRemindPersonFinish == null) {
        break missingId;
      }

      id = R.id.con_task_start_type;
      ConstraintLayout conTaskStartType = ViewBindings.findChildViewById(rootView, id);
      if (conTaskStartType == null) {
        break missingId;
      }

      id = R.id.con_task_type_choose;
      ConstraintLayout conTaskTypeChoose = ViewBindings.findChildViewById(rootView, id);
      if (conTaskTypeChoose == null) {
        break missingId;
      }

      // An EditText is required here; if the layout gives this id to some other view type, binding
      // fails at this assignment.
      id = R.id.et_loop_count;
      EditText etLoopCount = ViewBindings.findChildViewById(rootView, id);
      if (etLoopCount == null) {
        break missingId;
      }

      id = R.id.im_active_sales_mode_tips;
      ImageView imActiveSalesModeTips = ViewBindings.findChildViewById(rootView, id);
      if (imActiveSalesModeTips == null) {
        break missingId;
      }

      id = R.id.im_market_config;
      ImageView imMarketConfig = ViewBindings.findChildViewById(rootView, id);
      if (imMarketConfig == null) {
        break missingId;
      }

      // Looked up as a plain View, since the included layout's root type does not matter here;
      // only its presence is checked before it is wrapped.
      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later id is missing this
      // object is simply dropped. Any exception thrown inside the nested bind leaves this method
      // directly, without going through the missing-id message below.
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

      // The line_ lookups are as strict as the rest: a missing image fails the whole binding, not
      // just that field.
      id = R.id.line_1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_11;
      ImageView line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line_2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_8;
      ImageView line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line_9;
      ImageView line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // Only its presence and class are checked; its adapter state is untouched.
      id = R.id.rec_repeat;
      RecyclerView recRepeat = ViewBindings.findChildViewById(rootView, id);
      if (recRepeat == null) {
        break missingId;
      }

      id = R.id.switch_open_push;
      Switch switchOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (switchOpenPush == null) {
        break missingId;
      }

      id = R.id.switch_open_push_finish;
      Switch switchOpenPushFinish = ViewBindings.findChildViewById(rootView, id);
      if (switchOpenPushFinish == null) {
        break missingId;
      }

      id = R.id.switch_price_tag_inspection;
      Switch switchPriceTagInspection = ViewBindings.findChildViewById(rootView, id);
      if (switchPriceTagInspection == null) {
        break missingId;
      }

      // Last of the Switch lookups; all four must be present as Switch instances.
      id = R.id.switch_task;
      Switch switchTask = ViewBindings.findChildViewById(rootView, id);
      if (switchTask == null) {
        break missingId;
      }

      // A TabLayout from the Material library is expected; a different tab widget under this id
      // would fail the implicit cast.
      id = R.id.tab_choose_type;
      TabLayout tabChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tabChooseType == null) {
        break missingId;
      }

      id = R.id.tv_choose_path;
      TextView tvChoosePath = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePath == null) {
        break missingId;
      }

      id = R.id.tv_choose_path_desc;
      TextView tvChoosePathDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePathDesc == null) {
        break missingId;
      }

      id = R.id.tv_choose_point;
      TextView tvChoosePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePoint == null) {
        break missingId;
      }

      id = R.id.tv_choose_point_desc;
      TextView tvChoosePointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePointDesc == null) {
        break missingId;
      }

      id = R.id.tv_choose_repeat;
      TextView tvChooseRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRepeat == null) {
        break missingId;
      }

      id = R.id.tv_choose_repeat_desc;
      TextView tvChooseRepeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRepeatDesc == null) {
        break missingId;
      }

      id = R.id.tv_choose_robot;
      TextView tvChooseRobot = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRobot == null) {
        break missingId;
      }

      id = R.id.tv_choose_robot_desc;
      TextView tvChooseRobotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRobotDesc == null) {
        break missingId;
      }

      id = R.id.tv_choose_shelf;
      TextView tvChooseShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseShelf == null) {
        break missingId;
      }

      id = R.id.tv_choose_shelf_desc;
      TextView tvChooseShelfDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseShelfDesc == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_time_desc;
      TextView tvChooseTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_choose_type;
      TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      // Found like the text labels around it; any click handling is left to the caller.
      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_loop_unit;
      TextView tvLoopUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopUnit == null) {
        break missingId;
      }

      id = R.id.tv_open_push;
      TextView tvOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPush == null) {
        break missingId;
      }

      id = R.id.tv_open_push_finish;
      TextView tvOpenPushFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPushFinish == null) {
        break missingId;
      }

      id = R.id.tv_price_tag_inspection;
      TextView tvPriceTagInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTagInspection == null) {
        break missingId;
      }

      id = R.id.tv_robot_advanced_config;
      TextView tvRobotAdvancedConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotAdvancedConfig == null) {
        break missingId;
      }

      id = R.id.tv_select_remind_person;
      TextView tvSelectRemindPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRemindPerson == null) {
        break missingId;
      }

      id = R.id.tv_select_remind_person_desc;
      TextView tvSelectRemindPersonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRemindPersonDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_remind_person_desc_finish;
      TextView tvSelectRemindPersonDescFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRemindPersonDescFinish == null) {
        break missingId;
      }

      id = R.id.tv_select_remind_person_finish;
      TextView tvSelectRemindPersonFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRemindPersonFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_execute_type_desc;
      TextView tvTaskExecuteTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskExecuteTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_start_type_qa;
      TextView tvTaskStartTypeQa = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStartTypeQa == null) {
        break missingId;
      }

      // The final lookup. Passing it means every required view was found, and control reaches the
      // return below.
      id = R.id.tv_task_type_desc;
      TextView tvTaskTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeDesc == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a tree whose root is not a
      // ConstraintLayout fails here with a ClassCastException, even if every child was found.
      // binding_inTitleBar is passed in place of the raw included view.
      return new ActivityCreateTaskV2Binding((ConstraintLayout) rootView, cbLoopConfig,
          conActionChooseMarketConfig, conActionChooseRepeat, conActionChooseTime, conActionContent,
          conChoosePath, conChoosePoint, conChooseShelf, conContent, conCreateTask1,
          conCreateTask2, conMarketConfigContent, conOpenPush, conOpenPushFinish,
          conPriceTagInspection, conRemindPerson, conRemindPersonFinish, conSelectRemindPerson,
          conSelectRemindPersonFinish, conTaskStartType, conTaskTypeChoose, etLoopCount,
          imActiveSalesModeTips, imMarketConfig, binding_inTitleBar, linActiveSalesMode,
          linLoopConfig, line1, line11, line2, line3, line4, line8, line9, recRepeat,
          switchOpenPush, switchOpenPushFinish, switchPriceTagInspection, switchTask, tabChooseType,
          tvChoosePath, tvChoosePathDesc, tvChoosePoint, tvChoosePointDesc, tvChooseRepeat,
          tvChooseRepeatDesc, tvChooseRobot, tvChooseRobotDesc, tvChooseShelf, tvChooseShelfDesc,
          tvChooseTime, tvChooseTimeDesc, tvChooseType, tvCreate, tvLoopUnit, tvOpenPush,
          tvOpenPushFinish, tvPriceTagInspection, tvRobotAdvancedConfig, tvSelectRemindPerson,
          tvSelectRemindPersonDesc, tvSelectRemindPersonDescFinish, tvSelectRemindPersonFinish,
          tvTaskExecuteTypeDesc, tvTaskStartTypeQa, tvTaskTypeDesc);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName gives
    // the full package:type/entry form; a missing tv_create yields "Missing required view with ID:
    // <package>:id/tv_create".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report a missing view, so a caller that wants to recover
    // from a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
