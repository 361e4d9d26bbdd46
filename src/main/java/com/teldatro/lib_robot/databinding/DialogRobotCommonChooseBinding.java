/*
 * Binds the dialog_robot_common_choose layout, whose root is a ConstraintLayout, to a RecyclerView
 * and two TextViews. inflate creates the view tree and passes its root to bind, and bind looks up
 * the three children by id. bind returns an instance only if all three are found. Otherwise it
 * throws NullPointerException with the first missing id's name.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * The private constructor means instances come only from bind, with final references.
 */
public final class DialogRobotCommonChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located by bind; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recTagList;

  @NonNull
  public final TextView tvConfirmChoose;

  @NonNull
  public final TextView tvFullTagDesc;

  private DialogRobotCommonChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recTagList, @NonNull TextView tvConfirmChoose,
      @NonNull TextView tvFullTagDesc) {
    this.rootView = rootView;
    this.recTagList = recTagList;
    this.tvConfirmChoose = tvConfirmChoose;
    this.tvFullTagDesc = tvFullTagDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRobotCommonChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRobotCommonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and parent only provides layout params. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_robot_common_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRobotCommonChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Storing id before each search means a break exits with the id of the first child not found.
    missingId: {
      id = R.id.rec_tag_list;
      RecyclerView recTagList = ViewBindings.findChildViewById(rootView, id);
      if (recTagList == null) {
        break missingId;
      }

      id = R.id.tv_confirm_choose;
      TextView tvConfirmChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChoose == null) {
        break missingId;
      }

      id = R.id.tv_full_tag_desc;
      TextView tvFullTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTagDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and fails with ClassCastException
      // otherwise.
      return new DialogRobotCommonChooseBinding((ConstraintLayout) rootView, recTagList,
          tvConfirmChoose, tvFullTagDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
