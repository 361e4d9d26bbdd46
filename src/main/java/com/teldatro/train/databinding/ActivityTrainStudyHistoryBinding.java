/*
 * Holds typed references to the 31 identified views of the activity_train_study_history layout, so
 * callers use fields instead of repeated lookups. Control enters through an inflate method, which
 * builds the view tree from the layout resource and passes its root to bind, or through bind
 * directly when a tree already exists. bind looks up each ID in a fixed order and creates the
 * object only when every one is found. Otherwise it throws, so no instance ever holds a null view.
 * getRoot hands back the LinearLayout at the top of the tree for the caller to attach or display.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.teldatro.train.R;

/**
 * Final, and built only through bind, so every instance comes from a complete lookup; it keeps no
 * state beyond the view references fixed at construction.
 */
public final class ActivityTrainStudyHistoryBinding implements ViewBinding {
  /**
   * Top view of the bound tree, typed as LinearLayout because bind casts the given root to that
   * type; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a view found by its ID under the root; all are final and non-null,
   * set once in the constructor, and stay tied to the same tree for the life of the binding.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * CalendarLayout and CalendarView come from the com.haibin.calendarview library rather than the
   * Android framework, yet bind resolves them with the same ID lookup as the framework widgets.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final ImageView ivMonthNext;

  @NonNull
  public final ImageView ivMonthPre;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llMonthHeader;

  @NonNull
  public final LinearLayout llTabHeader;

  @NonNull
  public final LinearLayout llWeekBar;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlTabAll;

  @NonNull
  public final RelativeLayout rlTabCourse;

  @NonNull
  public final RelativeLayout rlTabExam;

  @NonNull
  public final RelativeLayout rlTabTrain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvHistoryList;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar, so the view with this ID
   * must be of that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabCourse;

  @NonNull
  public final TextView tvTabExam;

  @NonNull
  public final TextView tvTabTrain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDragHandle;

  @NonNull
  public final View viewTabAll;

  @NonNull
  public final View viewTabCourse;

  @NonNull
  public final View viewTabExam;

  @NonNull
  public final View viewTabTrain;

  /**
   * Private so that only bind can create a binding, and only after it has checked every view;
   * arguments follow the field order and are stored as given.
   */
  private ActivityTrainStudyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmptyImg, @NonNull ImageView ivMonthNext,
      @NonNull ImageView ivMonthPre, @NonNull LinearLayout llEmptyState,
      @NonNull LinearLayout llMonthHeader, @NonNull LinearLayout llTabHeader,
      @NonNull LinearLayout llWeekBar, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlTabAll, @NonNull RelativeLayout rlTabCourse,
      @NonNull RelativeLayout rlTabExam, @NonNull RelativeLayout rlTabTrain,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvHistoryList, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptyText, @NonNull TextView tvMonthTitle,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvTabAll, @NonNull TextView tvTabCourse,
      @NonNull TextView tvTabExam, @NonNull TextView tvTabTrain, @NonNull TextView tvTitle,
      @NonNull View viewDragHandle, @NonNull View viewTabAll, @NonNull View viewTabCourse,
      @NonNull View viewTabExam, @NonNull View viewTabTrain) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivEmptyImg = ivEmptyImg;
    this.ivMonthNext = ivMonthNext;
    this.ivMonthPre = ivMonthPre;
    this.llEmptyState = llEmptyState;
    this.llMonthHeader = llMonthHeader;
    this.llTabHeader = llTabHeader;
    this.llWeekBar = llWeekBar;
    this.nsvContent = nsvContent;
    this.rlTabAll = rlTabAll;
    this.rlTabCourse = rlTabCourse;
    this.rlTabExam = rlTabExam;
    this.rlTabTrain = rlTabTrain;
    this.rlTop = rlTop;
    this.rvHistoryList = rvHistoryList;
    this.toolbar = toolbar;
    this.tvEmptyText = tvEmptyText;
    this.tvMonthTitle = tvMonthTitle;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTabAll = tvTabAll;
    this.tvTabCourse = tvTabCourse;
    this.tvTabExam = tvTabExam;
    this.tvTabTrain = tvTabTrain;
    this.tvTitle = tvTitle;
    this.viewDragHandle = viewDragHandle;
    this.viewTabAll = viewTabAll;
    this.viewTabCourse = viewTabCourse;
    this.viewTabExam = viewTabExam;
    this.viewTabTrain = viewTabTrain;
  }

  /**
   * Returns the same LinearLayout that bind received, so changes to it show in the live tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater has no
   * container to build layout params from, so the root's layout_ attributes in XML are not applied
   * until a container gives it params.
   */
  @NonNull
  public static ActivityTrainStudyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainStudyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes inflate return the layout's own root
    // rather than the parent, which is what bind needs; the parent is still given so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.activity_train_study_history, parent, false);
    // Attaching is done by hand after inflation, adding the root as the parent's last child;
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so inflate's result carries the same all-or-nothing guarantee.
    return bind(root);
  }

  /**
   * Works on any existing tree, such as one inflated elsewhere; rootView must be a LinearLayout,
   * because the final step casts it and a different type throws ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static ActivityTrainStudyHistoryBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view ID that was not found.
    int id;
    // The labeled block gives every failed lookup one exit: a null result breaks out, skips the
    // constructor, and falls into the error code after the block.
    missingId: {
      id = R.id.calendarLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // type is inferred from the variable, so a view with this ID but another class fails with
      // ClassCastException rather than returning null.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so later IDs are never searched; for example, if
      // calendarLayout and calendarView are found but iv_back is absent, id is left at
      // R.id.iv_back and the error names that ID.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.iv_month_next;
      ImageView ivMonthNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthNext == null) {
        break missingId;
      }

      id = R.id.iv_month_pre;
      ImageView ivMonthPre = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthPre == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_month_header;
      LinearLayout llMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMonthHeader == null) {
        break missingId;
      }

      id = R.id.ll_tab_header;
      LinearLayout llTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTabHeader == null) {
        break missingId;
      }

      id = R.id.ll_week_bar;
      LinearLayout llWeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llWeekBar == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_tab_all;
      RelativeLayout rlTabAll = ViewBindings.findChildViewById(rootView, id);
      if (rlTabAll == null) {
        break missingId;
      }

      id = R.id.rl_tab_course;
      RelativeLayout rlTabCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlTabCourse == null) {
        break missingId;
      }

      id = R.id.rl_tab_exam;
      RelativeLayout rlTabExam = ViewBindings.findChildViewById(rootView, id);
      if (rlTabExam == null) {
        break missingId;
      }

      id = R.id.rl_tab_train;
      RelativeLayout rlTabTrain = ViewBindings.findChildViewById(rootView, id);
      if (rlTabTrain == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_history_list;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_tab_all;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tv_tab_course;
      TextView tvTabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCourse == null) {
        break missingId;
      }

      id = R.id.tv_tab_exam;
      TextView tvTabExam = ViewBindings.findChildViewById(rootView, id);
      if (tvTabExam == null) {
        break missingId;
      }

      id = R.id.tv_tab_train;
      TextView tvTabTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTrain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_drag_handle;
      View viewDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewDragHandle == null) {
        break missingId;
      }

      id = R.id.view_tab_all;
      View viewTabAll = ViewBindings.findChildViewById(rootView, id);
      if (viewTabAll == null) {
        break missingId;
      }

      id = R.id.view_tab_course;
      View viewTabCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewTabCourse == null) {
        break missingId;
      }

      id = R.id.view_tab_exam;
      View viewTabExam = ViewBindings.findChildViewById(rootView, id);
      if (viewTabExam == null) {
        break missingId;
      }

      id = R.id.view_tab_train;
      View viewTabTrain = ViewBindings.findChildViewById(rootView, id);
      if (viewTabTrain == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null, so every constructor argument is a
      // real view from this tree.
      return new ActivityTrainStudyHistoryBinding((LinearLayout) rootView, calendarLayout,
          calendarView, ivBack, ivEmptyImg, ivMonthNext, ivMonthPre, llEmptyState, llMonthHeader,
          llTabHeader, llWeekBar, nsvContent, rlTabAll, rlTabCourse, rlTabExam, rlTabTrain, rlTop,
          rvHistoryList, toolbar, tvEmptyText, tvMonthTitle, tvSelectedDate, tvTabAll, tvTabCourse,
          tvTabExam, tvTabTrain, tvTitle, viewDragHandle, viewTabAll, viewTabCourse, viewTabExam,
          viewTabTrain);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // package:id/tv_title, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the readable name points straight at the missing ID, rather than letting a
    // null field surface later at some distant call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
