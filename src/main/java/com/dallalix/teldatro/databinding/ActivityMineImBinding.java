/*
 * Binds the activity_mine_im layout to twenty-two public view fields. inflate builds the tree from
 * the layout resource and calls bind, which resolves each required view by id and passes them,
 * with the LinearLayout root, to the private constructor. One field, fragmentMineRoot, is the root
 * itself rather than a looked-up child. bind stops at the first id that finds nothing and throws
 * with that id's resource name, so a returned instance never holds a null field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityMineImBinding implements ViewBinding {
  /**
   * The layout root. fragmentMineRoot holds the same object, so either reference reaches the same
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendMsg;

  /**
   * Set from the root itself in bind rather than from an id lookup, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentMineRoot;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linearMain;

  /**
   * Declared as plain View, so bind accepts any view class under ll_line, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View llLine;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final LinearLayout llOtherTask;

  @NonNull
  public final LinearLayout llOtherWorkCycle;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView mineDesc;

  @NonNull
  public final TextView mineEmail;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final StateView svLoadingView;

  @NonNull
  public final TextView tvMinePhone;

  @NonNull
  public final TextView tvOtherContent;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvOtherTaskContent;

  @NonNull
  public final TextView tvOtherTaskTime;

  @NonNull
  public final TextView tvOtherTime;

  @NonNull
  public final TextView tvScore;

  /**
   * Called only from bind once every lookup has succeeded. The argument order must match the
   * parameter order, since many parameters share a type and a swapped pair would still compile.
   */
  private ActivityMineImBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendMsg,
      @NonNull LinearLayout fragmentMineRoot, @NonNull FrameLayout frameMain,
      @NonNull FrameLayout itemIcon, @NonNull ImageView ivArrow, @NonNull LinearLayout linearMain,
      @NonNull View llLine, @NonNull LinearLayout llMyInfo, @NonNull LinearLayout llOtherTask,
      @NonNull LinearLayout llOtherWorkCycle, @NonNull LinearLayout llScore,
      @NonNull TextView mineDesc, @NonNull TextView mineEmail, @NonNull TextView mineName,
      @NonNull StateView svLoadingView, @NonNull TextView tvMinePhone,
      @NonNull TextView tvOtherContent, @NonNull TextView tvOtherName,
      @NonNull TextView tvOtherTaskContent, @NonNull TextView tvOtherTaskTime,
      @NonNull TextView tvOtherTime, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnSendMsg = btnSendMsg;
    this.fragmentMineRoot = fragmentMineRoot;
    this.frameMain = frameMain;
    this.itemIcon = itemIcon;
    this.ivArrow = ivArrow;
    this.linearMain = linearMain;
    this.llLine = llLine;
    this.llMyInfo = llMyInfo;
    this.llOtherTask = llOtherTask;
    this.llOtherWorkCycle = llOtherWorkCycle;
    this.llScore = llScore;
    this.mineDesc = mineDesc;
    this.mineEmail = mineEmail;
    this.mineName = mineName;
    this.svLoadingView = svLoadingView;
    this.tvMinePhone = tvMinePhone;
    this.tvOtherContent = tvOtherContent;
    this.tvOtherName = tvOtherName;
    this.tvOtherTaskContent = tvOtherTaskContent;
    this.tvOtherTaskTime = tvOtherTaskTime;
    this.tvOtherTime = tvOtherTime;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineImBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs.
    // Attaching, when asked, is done by addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mine_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineImBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every lookup assigns id before searching, so a break leaves id at the view that failed. The
    // order is fixed: if both btn_send_msg and tv_score are missing, the message names
    // btn_send_msg and the later lookups never run.
    missingId: {
      id = R.id.btn_send_msg;
      // findChildViewById takes its return type from the variable. A view under btn_send_msg that
      // is not a Button therefore raises ClassCastException here rather than a missing-view error.
      Button btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      // No lookup is made for this field; the root is cast directly. The root must be a
      // LinearLayout, or this line throws ClassCastException before any later lookup runs.
      LinearLayout fragmentMineRoot = (LinearLayout) rootView;

      id = R.id.frame_main;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.item_icon;
      FrameLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linear_main;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.ll_line;
      View llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_my_info;
      LinearLayout llMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = R.id.ll_other_task;
      LinearLayout llOtherTask = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTask == null) {
        break missingId;
      }

      id = R.id.ll_other_work_cycle;
      LinearLayout llOtherWorkCycle = ViewBindings.findChildViewById(rootView, id);
      if (llOtherWorkCycle == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.mine_desc;
      TextView mineDesc = ViewBindings.findChildViewById(rootView, id);
      if (mineDesc == null) {
        break missingId;
      }

      id = R.id.mine_email;
      TextView mineEmail = ViewBindings.findChildViewById(rootView, id);
      if (mineEmail == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.sv_loading_view;
      StateView svLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (svLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone;
      TextView tvMinePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePhone == null) {
        break missingId;
      }

      id = R.id.tv_other_content;
      TextView tvOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_other_task_content;
      TextView tvOtherTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_other_task_time;
      TextView tvOtherTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_other_time;
      TextView tvOtherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The root is passed twice, once as
      // rootView and once as fragmentMineRoot.
      return new ActivityMineImBinding((LinearLayout) rootView, btnSendMsg, fragmentMineRoot,
          frameMain, itemIcon, ivArrow, linearMain, llLine, llMyInfo, llOtherTask,
          llOtherWorkCycle, llScore, mineDesc, mineEmail, mineName, svLoadingView, tvMinePhone,
          tvOtherContent, tvOtherName, tvOtherTaskContent, tvOtherTaskTime, tvOtherTime, tvScore);
    }
    // Only a break reaches here. The numeric id is turned into its resource name so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
