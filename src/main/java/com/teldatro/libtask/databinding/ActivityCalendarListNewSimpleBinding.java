/*
 * Holds typed references to the 37 required child views of one layout whose root is a
 * RelativeLayout: a Toolbar, RadioGroups with their RadioButtons, HorizontalScrollViews,
 * FrameLayouts, LinearLayouts, ImageViews and TextViews. inflate loads the layout and hands the
 * root to bind. bind resolves every child by id in a fixed order and either constructs the holder
 * or throws, naming the first id it could not find. Callers reach the views through the public
 * final fields, which are set once, and reach the tree itself through getRoot.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ActivityCalendarListNewSimpleBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose return type is narrowed from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarListCreate;

  @NonNull
  public final LinearLayout calendarListLlPoproot;

  @NonNull
  public final TextView calendarListTvSort;

  @NonNull
  public final TextView calendarListUser;

  @NonNull
  public final FrameLayout calendarMonthContainer;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final HorizontalScrollView hsvStatus;

  @NonNull
  public final HorizontalScrollView hsvSummarize;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAddCreate;

  @NonNull
  public final LinearLayout llAddDraft;

  @NonNull
  public final LinearLayout llCreateOrDraft;

  @NonNull
  public final LinearLayout llTaskExecuteType;

  /**
   * The five popFilterTaskRb buttons are looked up on their own. bind only checks that each id
   * exists somewhere under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup popFilterRgStatus;

  @NonNull
  public final RadioButton popFilterTaskRbAll;

  @NonNull
  public final RadioButton popFilterTaskRbDoing;

  @NonNull
  public final RadioButton popFilterTaskRbFinish;

  @NonNull
  public final RadioButton popFilterTaskRbNotwork;

  @NonNull
  public final RadioButton popFilterTaskRbReject;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCooperationMode;

  @NonNull
  public final RadioButton rbCopyToMe;

  @NonNull
  public final RadioButton rbList;

  @NonNull
  public final RadioButton rbMyCheck;

  @NonNull
  public final RadioButton rbMyFinished;

  @NonNull
  public final RadioButton rbOverview;

  @NonNull
  public final RadioButton rbPersonMode;

  @NonNull
  public final RadioButton rbPic;

  @NonNull
  public final RadioButton rbStoreMode;

  @NonNull
  public final RadioButton rbSummarize;

  @NonNull
  public final RadioButton rbWaitingForMe;

  /**
   * As with the filter group, bind does not tie any rb button to rgMode, rgTaskExecuteType or
   * rgTopTitle. Which button belongs to which group comes only from the layout.
   */
  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioGroup rgTaskExecuteType;

  @NonNull
  public final RadioGroup rgTopTitle;

  /**
   * This is the AndroidX AppCompat Toolbar, so the view at R.id.toolbar must be that class or a
   * subclass. A platform android.widget.Toolbar there passes the null check in bind but fails the
   * implicit cast with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDraftCount;

  /**
   * Private, so instances exist only after bind has found all 37 children. Many parameters share a
   * type (17 are RadioButtons), so swapping two arguments still compiles but wires a field to the
   * wrong view.
   */
  private ActivityCalendarListNewSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarListCreate, @NonNull LinearLayout calendarListLlPoproot,
      @NonNull TextView calendarListTvSort, @NonNull TextView calendarListUser,
      @NonNull FrameLayout calendarMonthContainer, @NonNull FrameLayout flBg,
      @NonNull HorizontalScrollView hsvStatus, @NonNull HorizontalScrollView hsvSummarize,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull LinearLayout llAddCreate,
      @NonNull LinearLayout llAddDraft, @NonNull LinearLayout llCreateOrDraft,
      @NonNull LinearLayout llTaskExecuteType, @NonNull RadioGroup popFilterRgStatus,
      @NonNull RadioButton popFilterTaskRbAll, @NonNull RadioButton popFilterTaskRbDoing,
      @NonNull RadioButton popFilterTaskRbFinish, @NonNull RadioButton popFilterTaskRbNotwork,
      @NonNull RadioButton popFilterTaskRbReject, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbCooperationMode, @NonNull RadioButton rbCopyToMe,
      @NonNull RadioButton rbList, @NonNull RadioButton rbMyCheck, @NonNull RadioButton rbMyFinished,
      @NonNull RadioButton rbOverview, @NonNull RadioButton rbPersonMode, @NonNull RadioButton rbPic,
      @NonNull RadioButton rbStoreMode, @NonNull RadioButton rbSummarize,
      @NonNull RadioButton rbWaitingForMe, @NonNull RadioGroup rgMode,
      @NonNull RadioGroup rgTaskExecuteType, @NonNull RadioGroup rgTopTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvDraftCount) {
    this.rootView = rootView;
    this.calendarListCreate = calendarListCreate;
    this.calendarListLlPoproot = calendarListLlPoproot;
    this.calendarListTvSort = calendarListTvSort;
    this.calendarListUser = calendarListUser;
    this.calendarMonthContainer = calendarMonthContainer;
    this.flBg = flBg;
    this.hsvStatus = hsvStatus;
    this.hsvSummarize = hsvSummarize;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llAddCreate = llAddCreate;
    this.llAddDraft = llAddDraft;
    this.llCreateOrDraft = llCreateOrDraft;
    this.llTaskExecuteType = llTaskExecuteType;
    this.popFilterRgStatus = popFilterRgStatus;
    this.popFilterTaskRbAll = popFilterTaskRbAll;
    this.popFilterTaskRbDoing = popFilterTaskRbDoing;
    this.popFilterTaskRbFinish = popFilterTaskRbFinish;
    this.popFilterTaskRbNotwork = popFilterTaskRbNotwork;
    this.popFilterTaskRbReject = popFilterTaskRbReject;
    this.rbAll = rbAll;
    this.rbCooperationMode = rbCooperationMode;
    this.rbCopyToMe = rbCopyToMe;
    this.rbList = rbList;
    this.rbMyCheck = rbMyCheck;
    this.rbMyFinished = rbMyFinished;
    this.rbOverview = rbOverview;
    this.rbPersonMode = rbPersonMode;
    this.rbPic = rbPic;
    this.rbStoreMode = rbStoreMode;
    this.rbSummarize = rbSummarize;
    this.rbWaitingForMe = rbWaitingForMe;
    this.rgMode = rgMode;
    this.rgTaskExecuteType = rgTaskExecuteType;
    this.rgTopTitle = rgTopTitle;
    this.toolbar = toolbar;
    this.tvDraftCount = tvDraftCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarListNewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no LayoutParams from a container. Use the
    // three-argument form when the root must fit a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarListNewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so the inflater can build matching LayoutParams; attaching is done
    // separately below. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_calendar_list_new_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing, so it can also bind a tree inflated elsewhere, as long as the root is a
   * RelativeLayout and all 37 ids are found under it.
   */
  @NonNull
  public static ActivityCalendarListNewSimpleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the labeled
    // block past the return. id then still holds the failed id for the message below.
    missingId: {
      id = R.id.calendar_list_create;
      // findChildViewById is generic in its return type, so this assignment carries an implicit
      // cast. A view with the right id but an incompatible class throws ClassCastException here
      // rather than taking the break.
      ImageView calendarListCreate = ViewBindings.findChildViewById(rootView, id);
      if (calendarListCreate == null) {
        break missingId;
      }

      id = R.id.calendar_list_ll_poproot;
      LinearLayout calendarListLlPoproot = ViewBindings.findChildViewById(rootView, id);
      if (calendarListLlPoproot == null) {
        break missingId;
      }

      id = R.id.calendar_list_tv_sort;
      TextView calendarListTvSort = ViewBindings.findChildViewById(rootView, id);
      if (calendarListTvSort == null) {
        break missingId;
      }

      id = R.id.calendar_list_user;
      TextView calendarListUser = ViewBindings.findChildViewById(rootView, id);
      if (calendarListUser == null) {
        break missingId;
      }

      id = R.id.calendar_month_container;
      FrameLayout calendarMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthContainer == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.hsv_status;
      HorizontalScrollView hsvStatus = ViewBindings.findChildViewById(rootView, id);
      if (hsvStatus == null) {
        break missingId;
      }

      id = R.id.hsv_summarize;
      HorizontalScrollView hsvSummarize = ViewBindings.findChildViewById(rootView, id);
      if (hsvSummarize == null) {
        break missingId;
      }

      // Ids are checked in this fixed order, so when several are missing only the earliest is
      // reported. If both iv_back and tv_draft_count are absent, the message names iv_back, and
      // tv_draft_count shows up only after iv_back is restored.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_add_create;
      LinearLayout llAddCreate = ViewBindings.findChildViewById(rootView, id);
      if (llAddCreate == null) {
        break missingId;
      }

      id = R.id.ll_add_draft;
      LinearLayout llAddDraft = ViewBindings.findChildViewById(rootView, id);
      if (llAddDraft == null) {
        break missingId;
      }

      id = R.id.ll_create_or_draft;
      LinearLayout llCreateOrDraft = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrDraft == null) {
        break missingId;
      }

      id = R.id.ll_task_execute_type;
      LinearLayout llTaskExecuteType = ViewBindings.findChildViewById(rootView, id);
      if (llTaskExecuteType == null) {
        break missingId;
      }

      id = R.id.pop_filter_rg_status;
      RadioGroup popFilterRgStatus = ViewBindings.findChildViewById(rootView, id);
      if (popFilterRgStatus == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_rb_all;
      RadioButton popFilterTaskRbAll = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskRbAll == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_rb_doing;
      RadioButton popFilterTaskRbDoing = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskRbDoing == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_rb_finish;
      RadioButton popFilterTaskRbFinish = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskRbFinish == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_rb_notwork;
      RadioButton popFilterTaskRbNotwork = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskRbNotwork == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_rb_reject;
      RadioButton popFilterTaskRbReject = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskRbReject == null) {
        break missingId;
      }

      // rb_all is a separate id from pop_filter_task_rb_all, and both must be present. Giving two
      // views one id would let the first found satisfy whichever lookup uses it.
      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_cooperation_mode;
      RadioButton rbCooperationMode = ViewBindings.findChildViewById(rootView, id);
      if (rbCooperationMode == null) {
        break missingId;
      }

      id = R.id.rb_copy_to_me;
      RadioButton rbCopyToMe = ViewBindings.findChildViewById(rootView, id);
      if (rbCopyToMe == null) {
        break missingId;
      }

      id = R.id.rb_list;
      RadioButton rbList = ViewBindings.findChildViewById(rootView, id);
      if (rbList == null) {
        break missingId;
      }

      id = R.id.rb_my_check;
      RadioButton rbMyCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbMyCheck == null) {
        break missingId;
      }

      id = R.id.rb_my_finished;
      RadioButton rbMyFinished = ViewBindings.findChildViewById(rootView, id);
      if (rbMyFinished == null) {
        break missingId;
      }

      id = R.id.rb_overview;
      RadioButton rbOverview = ViewBindings.findChildViewById(rootView, id);
      if (rbOverview == null) {
        break missingId;
      }

      id = R.id.rb_person_mode;
      RadioButton rbPersonMode = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonMode == null) {
        break missingId;
      }

      id = R.id.rb_pic;
      RadioButton rbPic = ViewBindings.findChildViewById(rootView, id);
      if (rbPic == null) {
        break missingId;
      }

      id = R.id.rb_store_mode;
      RadioButton rbStoreMode = ViewBindings.findChildViewById(rootView, id);
      if (rbStoreMode == null) {
        break missingId;
      }

      id = R.id.rb_summarize;
      RadioButton rbSummarize = ViewBindings.findChildViewById(rootView, id);
      if (rbSummarize == null) {
        break missingId;
      }

      id = R.id.rb_waiting_for_me;
      RadioButton rbWaitingForMe = ViewBindings.findChildViewById(rootView, id);
      if (rbWaitingForMe == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.rg_task_execute_type;
      RadioGroup rgTaskExecuteType = ViewBindings.findChildViewById(rootView, id);
      if (rgTaskExecuteType == null) {
        break missingId;
      }

      id = R.id.rg_top_title;
      RadioGroup rgTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTopTitle == null) {
        break missingId;
      }

      // The Toolbar type requirement noted on the field is enforced at this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the constructor call, so
      // a holder never has a null field.
      id = R.id.tv_draft_count;
      TextView tvDraftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftCount == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other root class throws ClassCastException
      // here, even when every child was found.
      return new ActivityCalendarListNewSimpleBinding((RelativeLayout) rootView, calendarListCreate,
          calendarListLlPoproot, calendarListTvSort, calendarListUser, calendarMonthContainer, flBg,
          hsvStatus, hsvSummarize, ivBack, ivMore, llAddCreate, llAddDraft, llCreateOrDraft,
          llTaskExecuteType, popFilterRgStatus, popFilterTaskRbAll, popFilterTaskRbDoing,
          popFilterTaskRbFinish, popFilterTaskRbNotwork, popFilterTaskRbReject, rbAll,
          rbCooperationMode, rbCopyToMe, rbList, rbMyCheck, rbMyFinished, rbOverview, rbPersonMode,
          rbPic, rbStoreMode, rbSummarize, rbWaitingForMe, rgMode, rgTaskExecuteType, rgTopTitle,
          toolbar, tvDraftCount);
    }
    // getResourceName returns the package:type/entry form, so the message ends with text such as
    // id/tv_draft_count. It runs only when the block was left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
