/*
 * Binds the views of the activity_quick_start_a_i_flow layout to typed public fields, so callers
 * can reach them without repeated lookups. Callers either use inflate, which builds the view tree
 * from the layout and then hands its root to bind, or call bind directly on a tree that is already
 * inflated. bind resolves each required ID in a fixed order and wraps the included title bar in
 * its own binding. Only after every lookup succeeds does it call the private constructor, so no
 * field of a returned instance is null. A missing ID stops binding with a NullPointerException
 * that carries the ID's resource name.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.ConfigFlowRangeView;

public final class ActivityQuickStartAIFlowBinding implements ViewBinding {
  /**
   * The top-level view handed to bind, reachable only through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveData;

  @NonNull
  public final CardView cardVideoPlayContainer;

  @NonNull
  public final ImageView closeFullScreen;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ConstraintLayout conFlowDetail;

  /**
   * Typed as ConfigFlowRangeView, so the view under fra_video_play_container must be that class or
   * a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConfigFlowRangeView fraVideoPlayContainer;

  @NonNull
  public final ConstraintLayout fullScreenControl;

  @NonNull
  public final ImageView imAddRangeFullScreen;

  @NonNull
  public final ImageView imDelRangeFullScreen;

  @NonNull
  public final ImageView imRobotPointPos;

  /**
   * Holds a nested binding rather than a View: bind finds the in_title_bar view and passes it to
   * ViewToolbarTranslateDouTitleBinding.bind, and the title bar's children are reached through
   * that object.
   */
  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  @NonNull
  public final TextView jumpAddTask;

  @NonNull
  public final LinearLayout linCaptureAPhotograph;

  @NonNull
  public final LinearLayout linControlCenter;

  @NonNull
  public final LinearLayout linRemoteControl;

  @NonNull
  public final LinearLayout linRobotPointPos;

  @NonNull
  public final LinearLayout linRobotSnapshot;

  @NonNull
  public final TextView tvFlowDetail;

  @NonNull
  public final TextView tvFlowDetailDesc;

  @NonNull
  public final TextView tvRemoteControlDesc;

  @NonNull
  public final TextView tvRobotPointPos;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; each
   * argument is stored unchanged in its matching final field.
   */
  private ActivityQuickStartAIFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveData, @NonNull CardView cardVideoPlayContainer,
      @NonNull ImageView closeFullScreen, @NonNull ConstraintLayout conContent,
      @NonNull ConstraintLayout conFlowDetail,
      @NonNull ConfigFlowRangeView fraVideoPlayContainer,
      @NonNull ConstraintLayout fullScreenControl, @NonNull ImageView imAddRangeFullScreen,
      @NonNull ImageView imDelRangeFullScreen, @NonNull ImageView imRobotPointPos,
      @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar, @NonNull TextView jumpAddTask,
      @NonNull LinearLayout linCaptureAPhotograph, @NonNull LinearLayout linControlCenter,
      @NonNull LinearLayout linRemoteControl, @NonNull LinearLayout linRobotPointPos,
      @NonNull LinearLayout linRobotSnapshot, @NonNull TextView tvFlowDetail,
      @NonNull TextView tvFlowDetailDesc, @NonNull TextView tvRemoteControlDesc,
      @NonNull TextView tvRobotPointPos) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.cardVideoPlayContainer = cardVideoPlayContainer;
    this.closeFullScreen = closeFullScreen;
    this.conContent = conContent;
    this.conFlowDetail = conFlowDetail;
    this.fraVideoPlayContainer = fraVideoPlayContainer;
    this.fullScreenControl = fullScreenControl;
    this.imAddRangeFullScreen = imAddRangeFullScreen;
    this.imDelRangeFullScreen = imDelRangeFullScreen;
    this.imRobotPointPos = imRobotPointPos;
    this.inTitleBar = inTitleBar;
    this.jumpAddTask = jumpAddTask;
    this.linCaptureAPhotograph = linCaptureAPhotograph;
    this.linControlCenter = linControlCenter;
    this.linRemoteControl = linRemoteControl;
    this.linRobotPointPos = linRobotPointPos;
    this.linRobotSnapshot = linRobotSnapshot;
    this.tvFlowDetail = tvFlowDetail;
    this.tvFlowDetailDesc = tvFlowDetailDesc;
    this.tvRemoteControlDesc = tvRemoteControlDesc;
    this.tvRobotPointPos = tvRobotPointPos;
  }

  /**
   * Returns exactly the view that bind received, typed as ConstraintLayout through the covariant
   * return the ViewBinding interface allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout root gets no layout params
   * from a container and stays detached.
   */
  @NonNull
  public static ActivityQuickStartAIFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickStartAIFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false here, so attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_quick_start_a_i_flow, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it; the
    // root is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required ID makes inflate throw as well, since bind performs the
    // checks.
    return bind(root);
  }

  /**
   * Works on any view tree, whether inflated here or elsewhere; each
   * ViewBindings.findChildViewById call searches below rootView, and id always holds the ID being
   * looked up, so after a break it names the view that was not found.
   */
  @NonNull
  public static ActivityQuickStartAIFlowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Every null check leaves the labeled block with break to share one error path; only the
    // success path reaches the return inside the block, so the code after the block runs only for
    // a missing view.
    missingId: {
      // Lookups follow alphabetical field order; for example, if both btn_save_data and
      // tv_flow_detail are absent, only btn_save_data is reported, because the block is left at
      // the first null.
      id = R.id.btn_save_data;
      TextView btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.card_video_play_container;
      CardView cardVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoPlayContainer == null) {
        break missingId;
      }

      id = R.id.close_full_screen;
      ImageView closeFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeFullScreen == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.con_flow_detail;
      ConstraintLayout conFlowDetail = ViewBindings.findChildViewById(rootView, id);
      if (conFlowDetail == null) {
        break missingId;
      }

      id = R.id.fra_video_play_container;
      ConfigFlowRangeView fraVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoPlayContainer == null) {
        break missingId;
      }

      id = R.id.full_screen_control;
      ConstraintLayout fullScreenControl = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenControl == null) {
        break missingId;
      }

      id = R.id.im_add_range_full_screen;
      ImageView imAddRangeFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imAddRangeFullScreen == null) {
        break missingId;
      }

      id = R.id.im_del_range_full_screen;
      ImageView imDelRangeFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imDelRangeFullScreen == null) {
        break missingId;
      }

      id = R.id.im_robot_point_pos;
      ImageView imRobotPointPos = ViewBindings.findChildViewById(rootView, id);
      if (imRobotPointPos == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // Fetched as a plain View because its children are bound by the nested class; the null check
      // must come first, since the nested bind is given this view.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      id = R.id.jump_add_task;
      TextView jumpAddTask = ViewBindings.findChildViewById(rootView, id);
      if (jumpAddTask == null) {
        break missingId;
      }

      id = R.id.lin_capture_a_photograph;
      LinearLayout linCaptureAPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (linCaptureAPhotograph == null) {
        break missingId;
      }

      id = R.id.lin_control_center;
      LinearLayout linControlCenter = ViewBindings.findChildViewById(rootView, id);
      if (linControlCenter == null) {
        break missingId;
      }

      id = R.id.lin_remote_control;
      LinearLayout linRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (linRemoteControl == null) {
        break missingId;
      }

      id = R.id.lin_robot_point_pos;
      LinearLayout linRobotPointPos = ViewBindings.findChildViewById(rootView, id);
      if (linRobotPointPos == null) {
        break missingId;
      }

      id = R.id.lin_robot_snapshot;
      LinearLayout linRobotSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (linRobotSnapshot == null) {
        break missingId;
      }

      id = R.id.tv_flow_detail;
      TextView tvFlowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDetail == null) {
        break missingId;
      }

      id = R.id.tv_flow_detail_desc;
      TextView tvFlowDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_remote_control_desc;
      TextView tvRemoteControlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteControlDesc == null) {
        break missingId;
      }

      id = R.id.tv_robot_point_pos;
      TextView tvRobotPointPos = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotPointPos == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityQuickStartAIFlowBinding((ConstraintLayout) rootView, btnSaveData,
          cardVideoPlayContainer, closeFullScreen, conContent, conFlowDetail,
          fraVideoPlayContainer, fullScreenControl, imAddRangeFullScreen, imDelRangeFullScreen,
          imRobotPointPos, binding_inTitleBar, jumpAddTask, linCaptureAPhotograph,
          linControlCenter, linRemoteControl, linRobotPointPos, linRobotSnapshot, tvFlowDetail,
          tvFlowDetailDesc, tvRemoteControlDesc, tvRobotPointPos);
    }
    // getResourceName turns the numeric ID into a readable name of the form
    // package:id/close_full_screen, looked up through the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so callers that want to
    // catch a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
