/*
 * Gives typed access to the views of the item_robot_task_list_v2_lite layout, so callers use
 * fields instead of looking each view up by id. A caller can use either inflate method, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up all nine
 * child views in a fixed order and builds an instance only when every one is found, so each public
 * field is non-null once an object exists. Fields are final and set once in the private
 * constructor; the class holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemRobotTaskListV2LiteBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind gets it by casting the view it
   * is given, so the layout root has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTvStateBg;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ImageView imRobotTaskRecordType;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final Switch  switchTask;

  @NonNull
  public final TextView tvOutOfDeskItemAttitude;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTimeOrMonthOrOnce;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * constructor only stores the references.
   */
  private ItemRobotTaskListV2LiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTvStateBg, @NonNull ConstraintLayout conContent,
      @NonNull ImageView imRobotTaskRecordType, @NonNull ImageView ivLine,
      @NonNull Switch  switchTask, @NonNull TextView tvOutOfDeskItemAttitude,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskState,
      @NonNull TextView tvTimeOrMonthOrOnce) {
    this.rootView = rootView;
    this.cardTvStateBg = cardTvStateBg;
    this.conContent = conContent;
    this.imRobotTaskRecordType = imRobotTaskRecordType;
    this.ivLine = ivLine;
    this.switchTask = switchTask;
    this.tvOutOfDeskItemAttitude = tvOutOfDeskItemAttitude;
    this.tvTaskName = tvTaskName;
    this.tvTaskState = tvTaskState;
    this.tvTimeOrMonthOrOnce = tvTimeOrMonthOrOnce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotTaskListV2LiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters for the
   * root, and then adds the root by hand when attachToParent is true; in that case parent must not
   * be null, because addView is called on it.
   */
  @NonNull
  public static ItemRobotTaskListV2LiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robot_task_list_v2_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotTaskListV2LiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, and only the path where all
    // nine lookups succeed reaches the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.card_tv_state_bg;
      CardView cardTvStateBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTvStateBg == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.im_robot_task_record_type;
      ImageView imRobotTaskRecordType = ViewBindings.findChildViewById(rootView, id);
      if (imRobotTaskRecordType == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.switch_task;
      // findChildViewById is generic, so the result is cast to Switch here; if the layout's view
      // with this id is of another class, a ClassCastException is thrown instead of the
      // missing-view error.
      Switch  switchTask = ViewBindings.findChildViewById(rootView, id);
      if (switchTask == null) {
        break missingId;
      }

      id = R.id.tv_out_of_desk_item_attitude;
      TextView tvOutOfDeskItemAttitude = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfDeskItemAttitude == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tv_time_or_month_or_once;
      TextView tvTimeOrMonthOrOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOrMonthOrOnce == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a ConstraintLayout, even
      // after every child was found.
      return new ItemRobotTaskListV2LiteBinding((ConstraintLayout) rootView, cardTvStateBg,
          conContent, imRobotTaskRecordType, ivLine, switchTask, tvOutOfDeskItemAttitude,
          tvTaskName, tvTaskState, tvTimeOrMonthOrOnce);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so a missing task-name
    // view is reported as ...:id/tv_task_name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
