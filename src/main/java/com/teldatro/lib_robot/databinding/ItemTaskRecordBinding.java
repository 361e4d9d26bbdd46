/*
 * Inflates item_task_record, or wraps an existing view of it, and holds typed references to its
 * ConstraintLayout root and seven descendants: a CardView, a nested ConstraintLayout, an ImageView
 * and four TextViews. Both inflate overloads end in bind. bind looks up each descendant by id in a
 * fixed order and throws NullPointerException naming the first id not found, so no instance is
 * built with a missing view. Fields are final and set once by the private constructor.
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

import com.teldatro.lib_robot.R;

public final class ItemTaskRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id card_tv_state_bg must be a CardView. Any other class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CardView cardTvStateBg;

  /**
   * This is a ConstraintLayout distinct from rootView. It is found by id under the root, not taken
   * from the root itself.
   */
  @NonNull
  public final ConstraintLayout conRecordContent;

  @NonNull
  public final ImageView imRobotTaskRecordType;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * There are two separate time text views, tvRecordTime and tvRobotTaskRecordTime, each bound
   * from its own id. Neither is derived from the other.
   */
  @NonNull
  public final TextView tvRobotTaskRecordTime;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskState;

  private ItemTaskRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTvStateBg, @NonNull ConstraintLayout conRecordContent,
      @NonNull ImageView imRobotTaskRecordType, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRobotTaskRecordTime, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.cardTvStateBg = cardTvStateBg;
    this.conRecordContent = conRecordContent;
    this.imRobotTaskRecordType = imRobotTaskRecordType;
    this.tvRecordTime = tvRecordTime;
    this.tvRobotTaskRecordTime = tvRobotTaskRecordTime;
    this.tvTaskName = tvTaskName;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it yet.
    View root = inflater.inflate(R.layout.item_task_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The seven lookups run in this order. If con_record_content and tv_task_state are both
      // missing, the exception names con_record_content only.
      id = R.id.card_tv_state_bg;
      CardView cardTvStateBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTvStateBg == null) {
        break missingId;
      }

      id = R.id.con_record_content;
      ConstraintLayout conRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (conRecordContent == null) {
        break missingId;
      }

      id = R.id.im_robot_task_record_type;
      ImageView imRobotTaskRecordType = ViewBindings.findChildViewById(rootView, id);
      if (imRobotTaskRecordType == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_robot_task_record_time;
      TextView tvRobotTaskRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotTaskRecordTime == null) {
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

      // The root cast happens only after all seven children were found. It throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ItemTaskRecordBinding((ConstraintLayout) rootView, cardTvStateBg,
          conRecordContent, imRobotTaskRecordType, tvRecordTime, tvRobotTaskRecordTime, tvTaskName,
          tvTaskState);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here is
    // that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
