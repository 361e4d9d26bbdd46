/*
 * Holds typed references to the views of the activity_create_task_by_video_page layout, so callers
 * can use them without their own id lookups. Either inflate overload inflates the layout and hands
 * its root to bind. Bind finds every required child by id in a fixed order, wraps the included
 * title bar in its own nested binding, and only then calls the private constructor. If any
 * required view is absent, bind stops at it and throws a NullPointerException that carries the
 * view's resource name, so a returned instance always has every field set.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Instances do not change after construction: every field is final and set once, and getRoot
 * returns the same root view each time.
 */
public final class ActivityCreateTaskByVideoPageBinding implements ViewBinding {
  /**
   * Reached only through getRoot, as ViewBinding requires. Bind casts the root to
   * ConstraintLayout, so a layout whose root has any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from a view that bind has already checked for null, so after
   * construction none of them is null and callers can use them without checks.
   */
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
  public final ConstraintLayout conOpenPush;

  @NonNull
  public final ConstraintLayout conRemindPerson;

  @NonNull
  public final ConstraintLayout conSelectRemindPerson;

  @NonNull
  public final ConstraintLayout conTaskTypeChoose;

  /**
   * Holds a nested binding built from the included title bar view rather than a raw view, so the
   * title bar's inner views are reached through that object's fields, not through this class.
   */
  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line9;

  @NonNull
  public final Switch switchOpenPush;

  @NonNull
  public final TextView tvChoosePath;

  @NonNull
  public final TextView tvChoosePathDesc;

  @NonNull
  public final TextView tvChoosePoint;

  @NonNull
  public final TextView tvChoosePointDesc;

  @NonNull
  public final TextView tvChooseRobot;

  @NonNull
  public final TextView tvChooseRobotDesc;

  @NonNull
  public final TextView tvChooseShelf;

  @NonNull
  public final TextView tvChooseShelfDesc;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvOpenPush;

  @NonNull
  public final TextView tvSelectRemindPerson;

  @NonNull
  public final TextView tvSelectRemindPersonDesc;

  @NonNull
  public final TextView tvTaskTypeDesc;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate. Bind
   * passes all 29 values by position, and 11 of them are ConstraintLayout and 14 are TextView.
   * Swapping two arguments of the same type would still compile but would wire a field to the
   * wrong view.
   */
  private ActivityCreateTaskByVideoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conActionContent, @NonNull ConstraintLayout conChoosePath,
      @NonNull ConstraintLayout conChoosePoint, @NonNull ConstraintLayout conChooseShelf,
      @NonNull ConstraintLayout conContent, @NonNull ConstraintLayout conCreateTask1,
      @NonNull ConstraintLayout conOpenPush, @NonNull ConstraintLayout conRemindPerson,
      @NonNull ConstraintLayout conSelectRemindPerson,
      @NonNull ConstraintLayout conTaskTypeChoose,
      @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar, @NonNull ImageView line1,
      @NonNull ImageView line9, @NonNull Switch switchOpenPush, @NonNull TextView tvChoosePath,
      @NonNull TextView tvChoosePathDesc, @NonNull TextView tvChoosePoint,
      @NonNull TextView tvChoosePointDesc, @NonNull TextView tvChooseRobot,
      @NonNull TextView tvChooseRobotDesc, @NonNull TextView tvChooseShelf,
      @NonNull TextView tvChooseShelfDesc, @NonNull TextView tvChooseType,
      @NonNull TextView tvCreate, @NonNull TextView tvOpenPush,
      @NonNull TextView tvSelectRemindPerson, @NonNull TextView tvSelectRemindPersonDesc,
      @NonNull TextView tvTaskTypeDesc) {
    this.rootView = rootView;
    this.conActionContent = conActionContent;
    this.conChoosePath = conChoosePath;
    this.conChoosePoint = conChoosePoint;
    this.conChooseShelf = conChooseShelf;
    this.conContent = conContent;
    this.conCreateTask1 = conCreateTask1;
    this.conOpenPush = conOpenPush;
    this.conRemindPerson = conRemindPerson;
    this.conSelectRemindPerson = conSelectRemindPerson;
    this.conTaskTypeChoose = conTaskTypeChoose;
    this.inTitleBar = inTitleBar;
    this.line1 = line1;
    this.line9 = line9;
    this.switchOpenPush = switchOpenPush;
    this.tvChoosePath = tvChoosePath;
    this.tvChoosePathDesc = tvChoosePathDesc;
    this.tvChoosePoint = tvChoosePoint;
    this.tvChoosePointDesc = tvChoosePointDesc;
    this.tvChooseRobot = tvChooseRobot;
    this.tvChooseRobotDesc = tvChooseRobotDesc;
    this.tvChooseShelf = tvChooseShelf;
    this.tvChooseShelfDesc = tvChooseShelfDesc;
    this.tvChooseType = tvChooseType;
    this.tvCreate = tvCreate;
    this.tvOpenPush = tvOpenPush;
    this.tvSelectRemindPerson = tvSelectRemindPerson;
    this.tvSelectRemindPersonDesc = tvSelectRemindPersonDesc;
    this.tvTaskTypeDesc = tvTaskTypeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached to
   * anything. This suits a view that will be handed to setContentView.
   */
  @NonNull
  public static ActivityCreateTaskByVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCreateTaskByVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachToRoot stays false. With
    // true, LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the wrong view. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_create_task_by_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one from inflate. It makes 28
   * id lookups under the root before constructing the binding.
   */
  @NonNull
  public static ActivityCreateTaskByVideoPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The checks run in field order and stop at the first missing view. If several views are
    // absent, only the earliest one in this order is reported. A complete layout returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.con_action_content;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Its
      // generic result is assigned to the declared type, so a view with this id but an unrelated
      // class fails with a ClassCastException here.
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

      id = R.id.con_open_push;
      ConstraintLayout conOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (conOpenPush == null) {
        break missingId;
      }

      id = R.id.con_remind_person;
      ConstraintLayout conRemindPerson = ViewBindings.findChildViewById(rootView, id);
      if (conRemindPerson == null) {
        break missingId;
      }

      id = R.id.con_select_remind_person;
      ConstraintLayout conSelectRemindPerson = ViewBindings.findChildViewById(rootView, id);
      if (conSelectRemindPerson == null) {
        break missingId;
      }

      id = R.id.con_task_type_choose;
      ConstraintLayout conTaskTypeChoose = ViewBindings.findChildViewById(rootView, id);
      if (conTaskTypeChoose == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind that follows.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run. So if the title bar's own
      // binding fails, that failure surfaces before any later id in this method is checked.
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      id = R.id.line_1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_9;
      ImageView line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.switch_open_push;
      Switch switchOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (switchOpenPush == null) {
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

      id = R.id.tv_choose_type;
      TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_open_push;
      TextView tvOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPush == null) {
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

      id = R.id.tv_task_type_desc;
      TextView tvTaskTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeDesc == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded, so every argument is non-null. The root cast
      // here is the only place a wrongly typed root can fail.
      return new ActivityCreateTaskByVideoPageBinding((ConstraintLayout) rootView,
          conActionContent, conChoosePath, conChoosePoint, conChooseShelf, conContent,
          conCreateTask1, conOpenPush, conRemindPerson, conSelectRemindPerson,
          conTaskTypeChoose, binding_inTitleBar, line1, line9, switchOpenPush, tvChoosePath,
          tvChoosePathDesc, tvChoosePoint, tvChoosePointDesc, tvChooseRobot, tvChooseRobotDesc,
          tvChooseShelf, tvChooseShelfDesc, tvChooseType, tvCreate, tvOpenPush,
          tvSelectRemindPerson, tvSelectRemindPersonDesc, tvTaskTypeDesc);
    }
    // Worked example: if tv_create alone is absent, id still equals R.id.tv_create when the block
    // is left. getResourceName turns it into the package-qualified name ending in "id/tv_create",
    // and the message becomes "Missing required view with ID: " followed by that name. If the id
    // is unknown to these resources, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at binding time, so a layout lacking a required view fails here instead of leaving a
    // null field that would break later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
