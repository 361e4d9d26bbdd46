/*
 * Binds the views of the inflated activtiy_task_config layout to typed, non-null fields so callers
 * can reach each child without their own lookups. The control path runs from either inflate
 * overload, through bind, into the private constructor. bind looks up 61 child ids one after
 * another and stops at the first one that is absent, throwing a NullPointerException that names
 * that id. The constructor runs only once every lookup has returned a view. Every field is final
 * and assigned once, so a binding stays tied to the one view tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.libtask.customview.CreateTaskItemViewNew;
import com.teldatro.widget.SwitchButton;

/**
 * Holds 17 SwitchButton, 27 LinearLayout and 14 TextView references, plus one ImageView, one
 * Toolbar and one CreateTaskItemViewNew, all children of a LinearLayout root. Instances come only
 * from bind, so every public field is non-null for the binding's whole life.
 */
public final class ActivtiyTaskConfigBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. It is private and exposed only through getRoot,
   * which keeps the ViewBinding contract in one place.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton btnCoinConfigAmount;

  @NonNull
  public final SwitchButton btnExecutorVisible;

  @NonNull
  public final SwitchButton btnForbidComment;

  @NonNull
  public final SwitchButton btnNotSuitable;

  @NonNull
  public final SwitchButton btnProgressDragEnable;

  @NonNull
  public final SwitchButton btnReject;

  @NonNull
  public final SwitchButton btnRequireUploadAttachment;

  @NonNull
  public final SwitchButton btnSubmitRangeLimit;

  @NonNull
  public final SwitchButton btnSwitchDescMustRequire;

  @NonNull
  public final SwitchButton btnSwitchExpiredCanExecute;

  @NonNull
  public final SwitchButton btnSwitchExpiredTaskAutoStop;

  @NonNull
  public final SwitchButton btnSwitchForbidExpiredExecute;

  @NonNull
  public final SwitchButton btnSwitchForceRemind;

  @NonNull
  public final SwitchButton btnSwitchInspectionDescMustRequire;

  @NonNull
  public final SwitchButton btnSwitchNotSuitableReason;

  @NonNull
  public final SwitchButton btnSwitchPicVideoMustUpload;

  @NonNull
  public final SwitchButton btnSwitchRefusedCannotSubmitAgain;

  /**
   * A single ImageView sits among the switches and layouts; its id is looked up right after the
   * last switch id.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * The LinearLayout fields are child containers found by id; they are separate objects from
   * rootView even though they share its type.
   */
  @NonNull
  public final LinearLayout llCoinConfig;

  @NonNull
  public final LinearLayout llCoinGetSelect;

  @NonNull
  public final LinearLayout llExecutorVisible;

  @NonNull
  public final LinearLayout llExpiredCanExecute;

  @NonNull
  public final LinearLayout llExpiredTaskAutoStop;

  @NonNull
  public final LinearLayout llExpiredTimeLimit;

  @NonNull
  public final LinearLayout llForbidComment;

  @NonNull
  public final LinearLayout llForbidExpiredExecute;

  @NonNull
  public final LinearLayout llForceRemind;

  @NonNull
  public final LinearLayout llForceRemindType;

  @NonNull
  public final LinearLayout llInStoreRangeLimit;

  @NonNull
  public final LinearLayout llNotSuitable;

  @NonNull
  public final LinearLayout llNotSuitableReason;

  @NonNull
  public final LinearLayout llOtherBottom;

  @NonNull
  public final LinearLayout llOtherTop;

  @NonNull
  public final LinearLayout llPicVideoUploadCount;

  @NonNull
  public final LinearLayout llRangeLimit;

  @NonNull
  public final LinearLayout llRefuseCannotSubmitAgain;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final LinearLayout llRejectTimes;

  @NonNull
  public final LinearLayout llRequireUploadAttachment;

  @NonNull
  public final LinearLayout llSelectSupportFormats;

  @NonNull
  public final LinearLayout llSwitchDescMustRequire;

  @NonNull
  public final LinearLayout llSwitchInspectionDescMustRequire;

  @NonNull
  public final LinearLayout llSwitchPicVideoMustUpload;

  @NonNull
  public final LinearLayout llTaskType;

  @NonNull
  public final LinearLayout llVideoProgressDragEnable;

  /**
   * Typed as the custom CreateTaskItemViewNew, so the view found under task_type_layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CreateTaskItemViewNew taskTypeLayout;

  /**
   * This is the androidx AppCompat Toolbar and not the platform android.widget.Toolbar; a view of
   * the platform class under this id would fail the cast inside bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The TextView fields are the last group looked up, so a missing text view is reported only when
   * every earlier id was found.
   */
  @NonNull
  public final TextView tvCoinGetLimit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoldLimitShow;

  @NonNull
  public final TextView tvGoldShowModel;

  @NonNull
  public final TextView tvHourLimit;

  @NonNull
  public final TextView tvHourLimitTitle;

  @NonNull
  public final TextView tvInStoreLimit;

  @NonNull
  public final TextView tvPicCountRange;

  @NonNull
  public final TextView tvRejectTimes;

  @NonNull
  public final TextView tvRemoveRemindTip;

  @NonNull
  public final TextView tvRemoveRemindType;

  @NonNull
  public final TextView tvSupportFormats;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after its null checks, can build a binding. The parameters are
   * positional and many share a type, so two swapped SwitchButton or LinearLayout arguments would
   * still compile but wire each field to the wrong widget. This order must stay in step with the
   * call in bind.
   */
  private ActivtiyTaskConfigBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnCoinConfigAmount, @NonNull SwitchButton btnExecutorVisible,
      @NonNull SwitchButton btnForbidComment, @NonNull SwitchButton btnNotSuitable,
      @NonNull SwitchButton btnProgressDragEnable, @NonNull SwitchButton btnReject,
      @NonNull SwitchButton btnRequireUploadAttachment, @NonNull SwitchButton btnSubmitRangeLimit,
      @NonNull SwitchButton btnSwitchDescMustRequire,
      @NonNull SwitchButton btnSwitchExpiredCanExecute,
      @NonNull SwitchButton btnSwitchExpiredTaskAutoStop,
      @NonNull SwitchButton btnSwitchForbidExpiredExecute,
      @NonNull SwitchButton btnSwitchForceRemind,
      @NonNull SwitchButton btnSwitchInspectionDescMustRequire,
      @NonNull SwitchButton btnSwitchNotSuitableReason,
      @NonNull SwitchButton btnSwitchPicVideoMustUpload,
      @NonNull SwitchButton btnSwitchRefusedCannotSubmitAgain, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCoinConfig, @NonNull LinearLayout llCoinGetSelect,
      @NonNull LinearLayout llExecutorVisible, @NonNull LinearLayout llExpiredCanExecute,
      @NonNull LinearLayout llExpiredTaskAutoStop, @NonNull LinearLayout llExpiredTimeLimit,
      @NonNull LinearLayout llForbidComment, @NonNull LinearLayout llForbidExpiredExecute,
      @NonNull LinearLayout llForceRemind, @NonNull LinearLayout llForceRemindType,
      @NonNull LinearLayout llInStoreRangeLimit, @NonNull LinearLayout llNotSuitable,
      @NonNull LinearLayout llNotSuitableReason, @NonNull LinearLayout llOtherBottom,
      @NonNull LinearLayout llOtherTop, @NonNull LinearLayout llPicVideoUploadCount,
      @NonNull LinearLayout llRangeLimit, @NonNull LinearLayout llRefuseCannotSubmitAgain,
      @NonNull LinearLayout llReject, @NonNull LinearLayout llRejectTimes,
      @NonNull LinearLayout llRequireUploadAttachment, @NonNull LinearLayout llSelectSupportFormats,
      @NonNull LinearLayout llSwitchDescMustRequire,
      @NonNull LinearLayout llSwitchInspectionDescMustRequire,
      @NonNull LinearLayout llSwitchPicVideoMustUpload, @NonNull LinearLayout llTaskType,
      @NonNull LinearLayout llVideoProgressDragEnable,
      @NonNull CreateTaskItemViewNew taskTypeLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCoinGetLimit, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvGoldLimitShow, @NonNull TextView tvGoldShowModel,
      @NonNull TextView tvHourLimit, @NonNull TextView tvHourLimitTitle,
      @NonNull TextView tvInStoreLimit, @NonNull TextView tvPicCountRange,
      @NonNull TextView tvRejectTimes, @NonNull TextView tvRemoveRemindTip,
      @NonNull TextView tvRemoveRemindType, @NonNull TextView tvSupportFormats,
      @NonNull TextView tvTitle) {
    // Plain stores with no checks of their own; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.btnCoinConfigAmount = btnCoinConfigAmount;
    this.btnExecutorVisible = btnExecutorVisible;
    this.btnForbidComment = btnForbidComment;
    this.btnNotSuitable = btnNotSuitable;
    this.btnProgressDragEnable = btnProgressDragEnable;
    this.btnReject = btnReject;
    this.btnRequireUploadAttachment = btnRequireUploadAttachment;
    this.btnSubmitRangeLimit = btnSubmitRangeLimit;
    this.btnSwitchDescMustRequire = btnSwitchDescMustRequire;
    this.btnSwitchExpiredCanExecute = btnSwitchExpiredCanExecute;
    this.btnSwitchExpiredTaskAutoStop = btnSwitchExpiredTaskAutoStop;
    this.btnSwitchForbidExpiredExecute = btnSwitchForbidExpiredExecute;
    this.btnSwitchForceRemind = btnSwitchForceRemind;
    this.btnSwitchInspectionDescMustRequire = btnSwitchInspectionDescMustRequire;
    this.btnSwitchNotSuitableReason = btnSwitchNotSuitableReason;
    this.btnSwitchPicVideoMustUpload = btnSwitchPicVideoMustUpload;
    this.btnSwitchRefusedCannotSubmitAgain = btnSwitchRefusedCannotSubmitAgain;
    this.ivBack = ivBack;
    this.llCoinConfig = llCoinConfig;
    this.llCoinGetSelect = llCoinGetSelect;
    this.llExecutorVisible = llExecutorVisible;
    this.llExpiredCanExecute = llExpiredCanExecute;
    this.llExpiredTaskAutoStop = llExpiredTaskAutoStop;
    this.llExpiredTimeLimit = llExpiredTimeLimit;
    this.llForbidComment = llForbidComment;
    this.llForbidExpiredExecute = llForbidExpiredExecute;
    this.llForceRemind = llForceRemind;
    this.llForceRemindType = llForceRemindType;
    this.llInStoreRangeLimit = llInStoreRangeLimit;
    this.llNotSuitable = llNotSuitable;
    this.llNotSuitableReason = llNotSuitableReason;
    this.llOtherBottom = llOtherBottom;
    this.llOtherTop = llOtherTop;
    this.llPicVideoUploadCount = llPicVideoUploadCount;
    this.llRangeLimit = llRangeLimit;
    this.llRefuseCannotSubmitAgain = llRefuseCannotSubmitAgain;
    this.llReject = llReject;
    this.llRejectTimes = llRejectTimes;
    this.llRequireUploadAttachment = llRequireUploadAttachment;
    this.llSelectSupportFormats = llSelectSupportFormats;
    this.llSwitchDescMustRequire = llSwitchDescMustRequire;
    this.llSwitchInspectionDescMustRequire = llSwitchInspectionDescMustRequire;
    this.llSwitchPicVideoMustUpload = llSwitchPicVideoMustUpload;
    this.llTaskType = llTaskType;
    this.llVideoProgressDragEnable = llVideoProgressDragEnable;
    this.taskTypeLayout = taskTypeLayout;
    this.toolbar = toolbar;
    this.tvCoinGetLimit = tvCoinGetLimit;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvGoldLimitShow = tvGoldLimitShow;
    this.tvGoldShowModel = tvGoldShowModel;
    this.tvHourLimit = tvHourLimit;
    this.tvHourLimitTitle = tvHourLimitTitle;
    this.tvInStoreLimit = tvInStoreLimit;
    this.tvPicCountRange = tvPicCountRange;
    this.tvRejectTimes = tvRejectTimes;
    this.tvRemoveRemindTip = tvRemoveRemindTip;
    this.tvRemoveRemindType = tvRemoveRemindType;
    this.tvSupportFormats = tvSupportFormats;
    this.tvTitle = tvTitle;
  }

  /**
   * Implements ViewBinding, so code written against that interface can get the root without
   * knowing this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object on every call, the one whose children the fields point
    // into.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must place the returned
   * root somewhere itself.
   */
  @NonNull
  public static ActivtiyTaskConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // own layout_ attributes from XML are not applied to it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A non-null parent is used to create layout params for the
   * root. When attachToParent is true, parent must be non-null, because addView is then called on
   * it.
   */
  @NonNull
  public static ActivtiyTaskConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate returns the parent instead
    // of the new root when attaching, and bind needs the layout's own root. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activtiy_task_config, parent, false);
    // Adds the root as the last child of parent; a true flag with a null parent ends in a
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree, for example one from a Fragment or from
   * another inflater. The lookups run in a fixed order and stop at the first null. If tv_content
   * and tv_title were both missing, only tv_content would be reported, since it comes first.
   */
  @NonNull
  public static ActivtiyTaskConfigBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Every break out of this labeled block skips the return and lands on the throw below, so the
    // only way out without an exception is the constructor call at the end of the block.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.btn_coin_config_amount;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic result is cast to the declared type, so a view of the wrong class under
      // this id raises ClassCastException instead of the named missing-view error.
      SwitchButton btnCoinConfigAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinConfigAmount == null) {
        break missingId;
      }

      id = R.id.btn_executor_visible;
      SwitchButton btnExecutorVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnExecutorVisible == null) {
        break missingId;
      }

      id = R.id.btn_forbid_comment;
      SwitchButton btnForbidComment = ViewBindings.findChildViewById(rootView, id);
      if (btnForbidComment == null) {
        break missingId;
      }

      id = R.id.btn_not_suitable;
      SwitchButton btnNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSuitable == null) {
        break missingId;
      }

      id = R.id.btn_progress_drag_enable;
      SwitchButton btnProgressDragEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnProgressDragEnable == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      SwitchButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_require_upload_attachment;
      SwitchButton btnRequireUploadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnRequireUploadAttachment == null) {
        break missingId;
      }

      id = R.id.btn_submit_range_limit;
      SwitchButton btnSubmitRangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRangeLimit == null) {
        break missingId;
      }

      id = R.id.btn_switch_desc_must_require;
      SwitchButton btnSwitchDescMustRequire = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchDescMustRequire == null) {
        break missingId;
      }

      id = R.id.btn_switch_expired_can_execute;
      SwitchButton btnSwitchExpiredCanExecute = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchExpiredCanExecute == null) {
        break missingId;
      }

      id = R.id.btn_switch_expired_task_auto_stop;
      SwitchButton btnSwitchExpiredTaskAutoStop = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchExpiredTaskAutoStop == null) {
        break missingId;
      }

      id = R.id.btn_switch_forbid_expired_execute;
      SwitchButton btnSwitchForbidExpiredExecute = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchForbidExpiredExecute == null) {
        break missingId;
      }

      id = R.id.btn_switch_force_remind;
      SwitchButton btnSwitchForceRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchForceRemind == null) {
        break missingId;
      }

      id = R.id.btn_switch_inspection_desc_must_require;
      SwitchButton btnSwitchInspectionDescMustRequire = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchInspectionDescMustRequire == null) {
        break missingId;
      }

      id = R.id.btn_switch_not_suitable_reason;
      SwitchButton btnSwitchNotSuitableReason = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchNotSuitableReason == null) {
        break missingId;
      }

      id = R.id.btn_switch_pic_video_must_upload;
      SwitchButton btnSwitchPicVideoMustUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchPicVideoMustUpload == null) {
        break missingId;
      }

      id = R.id.btn_switch_refused_cannot_submit_again;
      SwitchButton btnSwitchRefusedCannotSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchRefusedCannotSubmitAgain == null) {
        break missingId;
      }

      // From here on the same lookup-then-break pattern repeats for the other view types; only the
      // declared type and the id change.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The LinearLayout lookups begin here; ll_ ids are checked in the same order the fields are
      // declared.
      id = R.id.ll_coin_config;
      LinearLayout llCoinConfig = ViewBindings.findChildViewById(rootView, id);
      if (llCoinConfig == null) {
        break missingId;
      }

      id = R.id.ll_coin_get_select;
      LinearLayout llCoinGetSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCoinGetSelect == null) {
        break missingId;
      }

      id = R.id.ll_executor_visible;
      LinearLayout llExecutorVisible = ViewBindings.findChildViewById(rootView, id);
      if (llExecutorVisible == null) {
        break missingId;
      }

      id = R.id.ll_expired_can_execute;
      LinearLayout llExpiredCanExecute = ViewBindings.findChildViewById(rootView, id);
      if (llExpiredCanExecute == null) {
        break missingId;
      }

      id = R.id.ll_expired_task_auto_stop;
      LinearLayout llExpiredTaskAutoStop = ViewBindings.findChildViewById(rootView, id);
      if (llExpiredTaskAutoStop == null) {
        break missingId;
      }

      id = R.id.ll_expired_time_limit;
      LinearLayout llExpiredTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llExpiredTimeLimit == null) {
        break missingId;
      }

      id = R.id.ll_forbid_comment;
      LinearLayout llForbidComment = ViewBindings.findChildViewById(rootView, id);
      if (llForbidComment == null) {
        break missingId;
      }

      id = R.id.ll_forbid_expired_execute;
      LinearLayout llForbidExpiredExecute = ViewBindings.findChildViewById(rootView, id);
      if (llForbidExpiredExecute == null) {
        break missingId;
      }

      id = R.id.ll_force_remind;
      LinearLayout llForceRemind = ViewBindings.findChildViewById(rootView, id);
      if (llForceRemind == null) {
        break missingId;
      }

      id = R.id.ll_force_remind_type;
      LinearLayout llForceRemindType = ViewBindings.findChildViewById(rootView, id);
      if (llForceRemindType == null) {
        break missingId;
      }

      id = R.id.ll_in_store_range_limit;
      LinearLayout llInStoreRangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llInStoreRangeLimit == null) {
        break missingId;
      }

      id = R.id.ll_not_suitable;
      LinearLayout llNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (llNotSuitable == null) {
        break missingId;
      }

      id = R.id.ll_not_suitable_reason;
      LinearLayout llNotSuitableReason = ViewBindings.findChildViewById(rootView, id);
      if (llNotSuitableReason == null) {
        break missingId;
      }

      id = R.id.ll_other_bottom;
      LinearLayout llOtherBottom = ViewBindings.findChildViewById(rootView, id);
      if (llOtherBottom == null) {
        break missingId;
      }

      id = R.id.ll_other_top;
      LinearLayout llOtherTop = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTop == null) {
        break missingId;
      }

      id = R.id.ll_pic_video_upload_count;
      LinearLayout llPicVideoUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (llPicVideoUploadCount == null) {
        break missingId;
      }

      id = R.id.ll_range_limit;
      LinearLayout llRangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llRangeLimit == null) {
        break missingId;
      }

      id = R.id.ll_refuse_cannot_submit_again;
      LinearLayout llRefuseCannotSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseCannotSubmitAgain == null) {
        break missingId;
      }

      id = R.id.ll_reject;
      LinearLayout llReject = ViewBindings.findChildViewById(rootView, id);
      if (llReject == null) {
        break missingId;
      }

      id = R.id.ll_reject_times;
      LinearLayout llRejectTimes = ViewBindings.findChildViewById(rootView, id);
      if (llRejectTimes == null) {
        break missingId;
      }

      id = R.id.ll_require_upload_attachment;
      LinearLayout llRequireUploadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llRequireUploadAttachment == null) {
        break missingId;
      }

      id = R.id.ll_select_support_formats;
      LinearLayout llSelectSupportFormats = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSupportFormats == null) {
        break missingId;
      }

      id = R.id.ll_switch_desc_must_require;
      LinearLayout llSwitchDescMustRequire = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchDescMustRequire == null) {
        break missingId;
      }

      id = R.id.ll_switch_inspection_desc_must_require;
      LinearLayout llSwitchInspectionDescMustRequire = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchInspectionDescMustRequire == null) {
        break missingId;
      }

      id = R.id.ll_switch_pic_video_must_upload;
      LinearLayout llSwitchPicVideoMustUpload = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchPicVideoMustUpload == null) {
        break missingId;
      }

      id = R.id.ll_task_type;
      LinearLayout llTaskType = ViewBindings.findChildViewById(rootView, id);
      if (llTaskType == null) {
        break missingId;
      }

      id = R.id.ll_video_progress_drag_enable;
      LinearLayout llVideoProgressDragEnable = ViewBindings.findChildViewById(rootView, id);
      if (llVideoProgressDragEnable == null) {
        break missingId;
      }

      // The one custom view type; a match requires the inflated class under task_type_layout to be
      // CreateTaskItemViewNew.
      id = R.id.task_type_layout;
      CreateTaskItemViewNew taskTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeLayout == null) {
        break missingId;
      }

      // The id is named plainly toolbar, and the result is cast to the androidx Toolbar class
      // imported above.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The TextView lookups start here and, like the groups before them, run only when every
      // earlier id was found.
      id = R.id.tv_coin_get_limit;
      TextView tvCoinGetLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinGetLimit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gold_limit_show;
      TextView tvGoldLimitShow = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldLimitShow == null) {
        break missingId;
      }

      id = R.id.tv_gold_show_model;
      TextView tvGoldShowModel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldShowModel == null) {
        break missingId;
      }

      id = R.id.tv_hour_limit;
      TextView tvHourLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourLimit == null) {
        break missingId;
      }

      id = R.id.tv_hour_limit_title;
      TextView tvHourLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHourLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_in_store_limit;
      TextView tvInStoreLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInStoreLimit == null) {
        break missingId;
      }

      id = R.id.tv_pic_count_range;
      TextView tvPicCountRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCountRange == null) {
        break missingId;
      }

      id = R.id.tv_reject_times;
      TextView tvRejectTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTimes == null) {
        break missingId;
      }

      id = R.id.tv_remove_remind_tip;
      TextView tvRemoveRemindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveRemindTip == null) {
        break missingId;
      }

      id = R.id.tv_remove_remind_type;
      TextView tvRemoveRemindType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveRemindType == null) {
        break missingId;
      }

      id = R.id.tv_support_formats;
      TextView tvSupportFormats = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportFormats == null) {
        break missingId;
      }

      // The last lookup. Reaching past this check means all 61 child views exist.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // class throws ClassCastException here rather than the missing-view error. The arguments
      // follow the constructor's parameter order one for one.
      return new ActivtiyTaskConfigBinding((LinearLayout) rootView, btnCoinConfigAmount,
          btnExecutorVisible, btnForbidComment, btnNotSuitable, btnProgressDragEnable, btnReject,
          btnRequireUploadAttachment, btnSubmitRangeLimit, btnSwitchDescMustRequire,
          btnSwitchExpiredCanExecute, btnSwitchExpiredTaskAutoStop,
          btnSwitchForbidExpiredExecute, btnSwitchForceRemind, btnSwitchInspectionDescMustRequire,
          btnSwitchNotSuitableReason, btnSwitchPicVideoMustUpload,
          btnSwitchRefusedCannotSubmitAgain, ivBack, llCoinConfig, llCoinGetSelect,
          llExecutorVisible, llExpiredCanExecute, llExpiredTaskAutoStop, llExpiredTimeLimit,
          llForbidComment, llForbidExpiredExecute, llForceRemind, llForceRemindType,
          llInStoreRangeLimit, llNotSuitable, llNotSuitableReason, llOtherBottom, llOtherTop,
          llPicVideoUploadCount, llRangeLimit, llRefuseCannotSubmitAgain, llReject, llRejectTimes,
          llRequireUploadAttachment, llSelectSupportFormats, llSwitchDescMustRequire,
          llSwitchInspectionDescMustRequire, llSwitchPicVideoMustUpload, llTaskType,
          llVideoProgressDragEnable, taskTypeLayout, toolbar, tvCoinGetLimit, tvContent, tvCount,
          tvGoldLimitShow, tvGoldShowModel, tvHourLimit, tvHourLimitTitle, tvInStoreLimit,
          tvPicCountRange, tvRejectTimes, tvRemoveRemindTip, tvRemoveRemindType, tvSupportFormats,
          tvTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the full package:type/entry form, so a missing tv_title gives
    // a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resource name, so a log shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
