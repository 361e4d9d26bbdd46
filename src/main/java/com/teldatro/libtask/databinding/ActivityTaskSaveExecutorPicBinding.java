/*
 * Binds activity_task_save_executor_pic: twelve child views (a ConstraintLayout, two
 * LinearLayouts, two ImageViews, a RecyclerView, a StateView and five TextViews) under a
 * LinearLayout root. An instance is made only by bind, which each inflate overload calls after
 * inflating. bind succeeds only when all twelve IDs are found, and the constructor then stores
 * each view in a final public field.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;

public final class ActivityTaskSaveExecutorPicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout itemTaskDate;

  @NonNull
  public final ImageView itemTaskIvJt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTimeEnd;

  @NonNull
  public final TextView tvTaskTimeStart;

  private ActivityTaskSaveExecutorPicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout itemTaskDate,
      @NonNull ImageView itemTaskIvJt, @NonNull ImageView ivBack, @NonNull LinearLayout llSavePic,
      @NonNull RecyclerView rcyList, @NonNull StateView stateview, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectNum, @NonNull TextView tvTaskName, @NonNull TextView tvTaskTimeEnd,
      @NonNull TextView tvTaskTimeStart) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.itemTaskDate = itemTaskDate;
    this.itemTaskIvJt = itemTaskIvJt;
    this.ivBack = ivBack;
    this.llSavePic = llSavePic;
    this.rcyList = rcyList;
    this.stateview = stateview;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
    this.tvTaskName = tvTaskName;
    this.tvTaskTimeEnd = tvTaskTimeEnd;
    this.tvTaskTimeStart = tvTaskTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSaveExecutorPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout_ attributes get no parent to apply
    // to and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSaveExecutorPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets parent size the root while deferring the
    // attach; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_task_save_executor_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSaveExecutorPicBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so on a break it holds the ID of the view that came
    // back null.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported; if both stateview and tv_select_all are
      // absent, stateview comes first and is the one named.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.item_task_date;
      LinearLayout itemTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskDate == null) {
        break missingId;
      }

      id = R.id.item_task_iv_jt;
      ImageView itemTaskIvJt = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskIvJt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_save_pic;
      LinearLayout llSavePic = ViewBindings.findChildViewById(rootView, id);
      if (llSavePic == null) {
        break missingId;
      }

      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.stateview;
      // findChildViewById is generic, so the assignment casts to StateView; a view with this ID
      // but another class raises ClassCastException instead of the missing-view exception.
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_time_end;
      TextView tvTaskTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_task_time_start;
      TextView tvTaskTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeStart == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all twelve lookups have succeeded.
      return new ActivityTaskSaveExecutorPicBinding((LinearLayout) rootView, clTitle, itemTaskDate,
          itemTaskIvJt, ivBack, llSavePic, rcyList, stateview, tvSelectAll, tvSelectNum, tvTaskName,
          tvTaskTimeEnd, tvTaskTimeStart);
    }
    // Reached only through a break, with id set to the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
