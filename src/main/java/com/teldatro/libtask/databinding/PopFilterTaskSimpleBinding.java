/*
 * Binds the views of the pop_filter_task_simple layout to typed, final fields, so callers can
 * reach the filter popup's radio groups, radio buttons, text views and submit control without
 * their own id lookups. The inflate overloads build the view tree from that layout and pass its
 * root to bind; bind can also be called directly on a tree inflated elsewhere. bind resolves each
 * required child by resource id in a fixed order, stops at the first one it cannot find, and
 * throws a NullPointerException naming that id, so a returned binding has no null fields. The root
 * must be a RelativeLayout; it becomes the binding's root and is also exposed as
 * popFilterTaskRlRoot.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.RoundStokeTextView;

/**
 * Filter task pop window.
 */
public final class PopFilterTaskSimpleBinding implements ViewBinding {

  /**
   * Holds the same object as popFilterTaskRlRoot. It is returned by getRoot so that generic
   * ViewBinding code can add or remove the whole popup tree.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor from bind, so each
   * stays non-null and points at the same view for the binding's life; none is looked up again if
   * the tree changes later.
   */
  @NonNull public final ConstraintLayout clTime;

  /**
   * Object type group.
   */
  @NonNull public final RadioGroup popFilterRgObj;

  /**
   * The close-status, overdue-status, sort-type and task-type groups below are the containers; the
   * RadioButton fields further down are their options, looked up by their own ids rather than
   * reached through the group.
   */
  @NonNull public final RadioGroup popFilterRgTaskCloseStatus;

  @NonNull public final RadioGroup popFilterRgTaskOverdueStatus;

  @NonNull public final RadioGroup popFilterRgTaskSortType;

  @NonNull public final RadioGroup popFilterRgTaskType;

  /**
   * Submit button.
   */
  @NonNull public final RoundStokeTextView popFilterTaskBtnSubmit;

  /**
   * All type.
   */
  @NonNull public final RadioButton popFilterTaskCloseStatusAll;

  /**
   * Layout content view.
   */
  @NonNull public final RelativeLayout popFilterTaskContent;

  /**
   * Closed tasks.
   */
  @NonNull public final RadioButton popFilterTaskHasClose;

  /**
   * Overdue tasks.
   */
  @NonNull public final RadioButton popFilterTaskHasOverdue;

  /**
   * I join.
   */
  @NonNull public final RadioButton popFilterTaskMyJoin;

  /**
   * Not closed tasks.
   */
  @NonNull public final RadioButton popFilterTaskNotClose;

  /**
   * Not overdue tasks.
   */
  @NonNull public final RadioButton popFilterTaskNotOverdue;

  /**
   * All type.
   */
  @NonNull public final RadioButton popFilterTaskOverdueStatusAll;

  /**
   * Create by me.
   */
  @NonNull public final RadioButton popFilterTaskRbMeCreate;

  /**
   * Object all type.
   */
  @NonNull public final RadioButton popFilterTaskRbObjAll;

  /**
   * Layout root view.
   */
  @NonNull public final RelativeLayout popFilterTaskRlRoot;

  /**
   * Create time.
   */
  @NonNull public final RadioButton popFilterTaskSortTypeCreateTime;

  /**
   * Importance first.
   */
  @NonNull public final RadioButton popFilterTaskSortTypeImportance;

  /**
   * Start time first.
   */
  @NonNull public final RadioButton popFilterTaskSortTypeStartTime;

  /**
   * All type.
   */
  @NonNull public final RadioButton popFilterTaskTypeAll;

  /**
   * Normal task type.
   */
  @NonNull public final RadioButton popFilterTaskTypeNormal;

  /**
   * Period task type.
   */
  @NonNull public final RadioButton popFilterTaskTypePeriod;

  /**
   * popFilterTv1 and popFilterTv2 are required lookups like every other child, so removing either
   * id from the layout makes bind throw.
   */
  @NonNull public final TextView popFilterTv1;

  @NonNull public final TextView popFilterTv2;

  /**
   * All task types.
   */
  @NonNull public final RadioButton rbTaskTypeAll;

  /**
   * Execute task type.
   */
  @NonNull public final RadioButton rbTaskTypeExecute;

  /**
   * Read task type.
   */
  @NonNull public final RadioButton rbTaskTypeRead;

  /**
   * 任务类型
   */
  @NonNull public final RadioGroup rgTaskType;

  /**
   * This field and the TextView fields that follow are plain TextView lookups; only the submit
   * control uses the RoundStokeTextView type.
   */
  @NonNull public final TextView tvCloseStatus;

  @NonNull public final TextView tvEndTime;

  @NonNull public final TextView tvLine;

  @NonNull public final TextView tvOverdueStatus;

  /**
   * Reset button.
   */
  @NonNull public final TextView tvReset;

  /**
   * Sort type.
   */
  @NonNull public final TextView tvSortType;

  @NonNull public final TextView tvStartTime;

  @NonNull public final TextView tvTaskType;

  @NonNull public final TextView tvTaskTypeFrom;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without null
   * checks because bind has already rejected every missing view.
   */
  private PopFilterTaskSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull RadioGroup popFilterRgObj,
      @NonNull RadioGroup popFilterRgTaskCloseStatus,
      @NonNull RadioGroup popFilterRgTaskOverdueStatus,
      @NonNull RadioGroup popFilterRgTaskSortType, @NonNull RadioGroup popFilterRgTaskType,
      @NonNull RoundStokeTextView popFilterTaskBtnSubmit,
      @NonNull RadioButton popFilterTaskCloseStatusAll,
      @NonNull RelativeLayout popFilterTaskContent, @NonNull RadioButton popFilterTaskHasClose,
      @NonNull RadioButton popFilterTaskHasOverdue, @NonNull RadioButton popFilterTaskMyJoin,
      @NonNull RadioButton popFilterTaskNotClose, @NonNull RadioButton popFilterTaskNotOverdue,
      @NonNull RadioButton popFilterTaskOverdueStatusAll,
      @NonNull RadioButton popFilterTaskRbMeCreate, @NonNull RadioButton popFilterTaskRbObjAll,
      @NonNull RelativeLayout popFilterTaskRlRoot,
      @NonNull RadioButton popFilterTaskSortTypeCreateTime,
      @NonNull RadioButton popFilterTaskSortTypeImportance,
      @NonNull RadioButton popFilterTaskSortTypeStartTime,
      @NonNull RadioButton popFilterTaskTypeAll, @NonNull RadioButton popFilterTaskTypeNormal,
      @NonNull RadioButton popFilterTaskTypePeriod, @NonNull TextView popFilterTv1,
      @NonNull TextView popFilterTv2, @NonNull RadioButton rbTaskTypeAll,
      @NonNull RadioButton rbTaskTypeExecute, @NonNull RadioButton rbTaskTypeRead,
      @NonNull RadioGroup rgTaskType, @NonNull TextView tvCloseStatus,
      @NonNull TextView tvEndTime, @NonNull TextView tvLine, @NonNull TextView tvOverdueStatus,
      @NonNull TextView tvReset, @NonNull TextView tvSortType, @NonNull TextView tvStartTime,
      @NonNull TextView tvTaskType, @NonNull TextView tvTaskTypeFrom) {
    // The parameter order must match the argument order at the call in bind. Many parameters share
    // a type (RadioButton, TextView, RadioGroup), so swapping two of them still compiles but wires
    // a field to the wrong view.
    this.rootView = rootView;
    this.clTime = clTime;
    this.popFilterRgObj = popFilterRgObj;
    this.popFilterRgTaskCloseStatus = popFilterRgTaskCloseStatus;
    this.popFilterRgTaskOverdueStatus = popFilterRgTaskOverdueStatus;
    this.popFilterRgTaskSortType = popFilterRgTaskSortType;
    this.popFilterRgTaskType = popFilterRgTaskType;
    this.popFilterTaskBtnSubmit = popFilterTaskBtnSubmit;
    this.popFilterTaskCloseStatusAll = popFilterTaskCloseStatusAll;
    this.popFilterTaskContent = popFilterTaskContent;
    this.popFilterTaskHasClose = popFilterTaskHasClose;
    this.popFilterTaskHasOverdue = popFilterTaskHasOverdue;
    this.popFilterTaskMyJoin = popFilterTaskMyJoin;
    this.popFilterTaskNotClose = popFilterTaskNotClose;
    this.popFilterTaskNotOverdue = popFilterTaskNotOverdue;
    this.popFilterTaskOverdueStatusAll = popFilterTaskOverdueStatusAll;
    this.popFilterTaskRbMeCreate = popFilterTaskRbMeCreate;
    this.popFilterTaskRbObjAll = popFilterTaskRbObjAll;
    this.popFilterTaskRlRoot = popFilterTaskRlRoot;
    this.popFilterTaskSortTypeCreateTime = popFilterTaskSortTypeCreateTime;
    this.popFilterTaskSortTypeImportance = popFilterTaskSortTypeImportance;
    this.popFilterTaskSortTypeStartTime = popFilterTaskSortTypeStartTime;
    this.popFilterTaskTypeAll = popFilterTaskTypeAll;
    this.popFilterTaskTypeNormal = popFilterTaskTypeNormal;
    this.popFilterTaskTypePeriod = popFilterTaskTypePeriod;
    this.popFilterTv1 = popFilterTv1;
    this.popFilterTv2 = popFilterTv2;
    this.rbTaskTypeAll = rbTaskTypeAll;
    this.rbTaskTypeExecute = rbTaskTypeExecute;
    this.rbTaskTypeRead = rbTaskTypeRead;
    this.rgTaskType = rgTaskType;
    this.tvCloseStatus = tvCloseStatus;
    this.tvEndTime = tvEndTime;
    this.tvLine = tvLine;
    this.tvOverdueStatus = tvOverdueStatus;
    this.tvReset = tvReset;
    this.tvSortType = tvSortType;
    this.tvStartTime = tvStartTime;
    this.tvTaskType = tvTaskType;
    this.tvTaskTypeFrom = tvTaskTypeFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view passed to bind, cast to RelativeLayout, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static PopFilterTaskSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, LayoutInflater cannot build layout
    // params for the root, so the root's layout_* attributes are not applied until some parent
    // assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterTaskSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root rather than the parent. The
    // parent, when given, still supplies the root's layout params, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.pop_filter_task_simple, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, the addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static PopFilterTaskSimpleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failing one can be named in the exception.
    int id;
    // The labeled block is the single failure path. Each failed lookup breaks out with id still
    // holding the id that failed, and control skips to the exception after the block. The label
    // and the String declared later share the name missingId, which Java allows because labels and
    // variables have separate namespaces.
    missingId: {
      id = R.id.cl_time;
      // findChildViewById is generic and searches the root's descendants. The result is cast to
      // the declared type on assignment, so a view with this id but a different class causes a
      // ClassCastException instead of the missing-id exception.
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.pop_filter_rg_obj;
      RadioGroup popFilterRgObj = ViewBindings.findChildViewById(rootView, id);
      if (popFilterRgObj == null) {
        break missingId;
      }

      id = R.id.pop_filter_rg_task_close_status;
      RadioGroup popFilterRgTaskCloseStatus = ViewBindings.findChildViewById(rootView, id);
      if (popFilterRgTaskCloseStatus == null) {
        break missingId;
      }

      id = R.id.pop_filter_rg_task_overdue_status;
      RadioGroup popFilterRgTaskOverdueStatus = ViewBindings.findChildViewById(rootView, id);
      if (popFilterRgTaskOverdueStatus == null) {
        break missingId;
      }

      id = R.id.pop_filter_rg_task_sort_type;
      RadioGroup popFilterRgTaskSortType = ViewBindings.findChildViewById(rootView, id);
      if (popFilterRgTaskSortType == null) {
        break missingId;
      }

      id = R.id.pop_filter_rg_task_type;
      RadioGroup popFilterRgTaskType = ViewBindings.findChildViewById(rootView, id);
      if (popFilterRgTaskType == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_btn_submit;
      // The submit view must be a RoundStokeTextView, not just any TextView, or the assignment
      // fails with a ClassCastException.
      RoundStokeTextView popFilterTaskBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskBtnSubmit == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_close_status_all;
      RadioButton popFilterTaskCloseStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskCloseStatusAll == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_content;
      RelativeLayout popFilterTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskContent == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_has_close;
      RadioButton popFilterTaskHasClose = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskHasClose == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_has_overdue;
      RadioButton popFilterTaskHasOverdue = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskHasOverdue == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_my_join;
      RadioButton popFilterTaskMyJoin = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskMyJoin == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_not_close;
      RadioButton popFilterTaskNotClose = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskNotClose == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_not_overdue;
      RadioButton popFilterTaskNotOverdue = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskNotOverdue == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_overdue_status_all;
      RadioButton popFilterTaskOverdueStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskOverdueStatusAll == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_rb_me_create;
      RadioButton popFilterTaskRbMeCreate = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskRbMeCreate == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_rb_obj_all;
      RadioButton popFilterTaskRbObjAll = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskRbObjAll == null) {
        break missingId;
      }

      // This field is the root itself, so it is taken by casting rootView instead of a child
      // lookup. A root that is not a RelativeLayout throws a ClassCastException here, but only
      // after the seventeen lookups above have succeeded.
      RelativeLayout popFilterTaskRlRoot = (RelativeLayout) rootView;

      // The remaining lookups keep the same pattern, and their order only decides which id is
      // reported when several are missing. For example, if both tv_reset and tv_task_type are
      // absent, tv_reset is checked first, so it is the one named.
      id = R.id.pop_filter_task_sort_type_create_time;
      RadioButton popFilterTaskSortTypeCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskSortTypeCreateTime == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_sort_type_importance;
      RadioButton popFilterTaskSortTypeImportance = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskSortTypeImportance == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_sort_type_start_time;
      RadioButton popFilterTaskSortTypeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskSortTypeStartTime == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_type_all;
      RadioButton popFilterTaskTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskTypeAll == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_type_normal;
      RadioButton popFilterTaskTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskTypeNormal == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_type_period;
      RadioButton popFilterTaskTypePeriod = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskTypePeriod == null) {
        break missingId;
      }

      id = R.id.pop_filter_tv1;
      TextView popFilterTv1 = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTv1 == null) {
        break missingId;
      }

      id = R.id.pop_filter_tv2;
      TextView popFilterTv2 = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTv2 == null) {
        break missingId;
      }

      id = R.id.rb_task_type_all;
      RadioButton rbTaskTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskTypeAll == null) {
        break missingId;
      }

      id = R.id.rb_task_type_execute;
      RadioButton rbTaskTypeExecute = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskTypeExecute == null) {
        break missingId;
      }

      id = R.id.rb_task_type_read;
      RadioButton rbTaskTypeRead = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskTypeRead == null) {
        break missingId;
      }

      // rgTaskType and popFilterRgTaskType are separate required groups with separate ids; bind
      // checks each one on its own.
      id = R.id.rg_task_type;
      RadioGroup rgTaskType = ViewBindings.findChildViewById(rootView, id);
      if (rgTaskType == null) {
        break missingId;
      }

      id = R.id.tv_close_status;
      TextView tvCloseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseStatus == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_overdue_status;
      TextView tvOverdueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueStatus == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every child id resolved to a view
      // of the declared type.
      id = R.id.tv_task_type_from;
      TextView tvTaskTypeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeFrom == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, while popFilterTaskRlRoot is the same
      // object passed a second time, so the two fields always refer to one view.
      return new PopFilterTaskSimpleBinding((RelativeLayout) rootView, clTime, popFilterRgObj,
          popFilterRgTaskCloseStatus, popFilterRgTaskOverdueStatus, popFilterRgTaskSortType,
          popFilterRgTaskType, popFilterTaskBtnSubmit, popFilterTaskCloseStatusAll,
          popFilterTaskContent, popFilterTaskHasClose, popFilterTaskHasOverdue, popFilterTaskMyJoin,
          popFilterTaskNotClose, popFilterTaskNotOverdue, popFilterTaskOverdueStatusAll,
          popFilterTaskRbMeCreate, popFilterTaskRbObjAll, popFilterTaskRlRoot,
          popFilterTaskSortTypeCreateTime, popFilterTaskSortTypeImportance,
          popFilterTaskSortTypeStartTime, popFilterTaskTypeAll, popFilterTaskTypeNormal,
          popFilterTaskTypePeriod, popFilterTv1, popFilterTv2, rbTaskTypeAll, rbTaskTypeExecute,
          rbTaskTypeRead, rgTaskType, tvCloseStatus, tvEndTime, tvLine, tvOverdueStatus, tvReset,
          tvSortType, tvStartTime, tvTaskType, tvTaskTypeFrom);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the "package:id/entry" form, for example ending in ":id/tv_reset" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a checked or resource exception, so
    // callers that catch only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
