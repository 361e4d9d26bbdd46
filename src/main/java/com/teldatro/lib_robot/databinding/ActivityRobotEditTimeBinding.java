/*
 * Finds the views of the robot edit time screen once and holds them in final fields: three
 * constraint containers, a text, an image, a time list and two descriptions, plus a title bar
 * included as its own nested binding. Both inflate methods end in bind. bind checks nine ids in a
 * fixed order and returns a binding only when every one is found, otherwise it throws naming the
 * first missing id.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * All public fields are non-null for any instance, since only bind builds one and it stops at the
 * first lookup that fails.
 */
public final class ActivityRobotEditTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAddPathBtn;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ConstraintLayout conContentTime;

  /**
   * Typed as TextView, so only TextView methods are reachable through it, whatever subclass the
   * layout declares.
   */
  @NonNull
  public final TextView editContent;

  @NonNull
  public final ImageView imAddPathList;

  /**
   * Nested binding of the included two-title toolbar; its child views are reached through it.
   */
  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  /**
   * Only located here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvChooseTimeDesc;

  @NonNull
  public final TextView tvPointPosName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityRobotEditTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAddPathBtn, @NonNull ConstraintLayout conContent,
      @NonNull ConstraintLayout conContentTime, @NonNull TextView editContent,
      @NonNull ImageView imAddPathList, @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
      @NonNull RecyclerView rvTime, @NonNull TextView tvChooseTimeDesc,
      @NonNull TextView tvPointPosName) {
    this.rootView = rootView;
    this.conAddPathBtn = conAddPathBtn;
    this.conContent = conContent;
    this.conContentTime = conContentTime;
    this.editContent = editContent;
    this.imAddPathList = imAddPathList;
    this.inTitleBar = inTitleBar;
    this.rvTime = rvTime;
    this.tvChooseTimeDesc = tvChooseTimeDesc;
    this.tvPointPosName = tvPointPosName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params but returns the
    // root itself, which is what bind must search; attaching is done afterwards only on request.
    View root = inflater.inflate(R.layout.activity_robot_edit_time, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotEditTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The check order decides which id is reported: with both im_add_path_list and rv_time absent,
    // the error names im_add_path_list.
    missingId: {
      id = R.id.con_add_path_btn;
      ConstraintLayout conAddPathBtn = ViewBindings.findChildViewById(rootView, id);
      if (conAddPathBtn == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.con_content_time;
      ConstraintLayout conContentTime = ViewBindings.findChildViewById(rootView, id);
      if (conContentTime == null) {
        break missingId;
      }

      id = R.id.edit_content;
      TextView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.im_add_path_list;
      ImageView imAddPathList = ViewBindings.findChildViewById(rootView, id);
      if (imAddPathList == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // The include is bound through its own binding class, after the plain View lookup has
      // confirmed it exists.
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_time_desc;
      TextView tvChooseTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_pos_name;
      TextView tvPointPosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to ConstraintLayout, so the
      // layout's top view must be one.
      return new ActivityRobotEditTimeBinding((ConstraintLayout) rootView, conAddPathBtn,
          conContent, conContentTime, editContent, imAddPathList, binding_inTitleBar, rvTime,
          tvChooseTimeDesc, tvPointPosName);
    }
    // Converts the failing numeric id into its resource name, such as one ending in id/rv_time,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
