/*
 * Inflates or wraps the activity_job_detail layout and exposes 39 of its descendant views, plus
 * the RelativeLayout root, as typed final fields. Both inflate overloads end in bind, which
 * resolves each id in field order, stops at the first missing one and throws with that id's
 * resource name. When every id is present, bind casts the root and calls the private constructor.
 * Because that constructor can only be reached through bind, every field of an instance is
 * non-null and fixed for the instance's lifetime. Callers read the fields directly, and no method
 * here sets text, visibility or listeners on the views.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.ScrollEditText;
import com.teldatro.widget.CircleTextView;

/**
 * Every field is assigned once and never reassigned, so a binding keeps all 40 view objects
 * reachable for as long as the binding itself is referenced.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  /**
   * This is the same object bind received, already checked to be a RelativeLayout by the cast in
   * bind, and getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * As with every field, the declared type is checked when bind assigns the lookup result. A view
   * of another class under ctv_attach_notify fails with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  public final CircleTextView ctvAttachNotify;

  @NonNull
  public final CircleTextView ctvMediaNotify;

  @NonNull
  public final CardView cvAnswer;

  @NonNull
  public final CardView cvAttachment;

  @NonNull
  public final ScrollEditText etMyAnswer;

  @NonNull
  public final FrameLayout flAttachment;

  @NonNull
  public final FrameLayout flBottomNavigator;

  @NonNull
  public final FrameLayout flChoose;

  @NonNull
  public final FrameLayout flJobStandard;

  @NonNull
  public final ImageView ivAttchIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivJobStandard;

  @NonNull
  public final ImageView ivMediaIcon;

  /**
   * LinearLayoutCompat does not extend LinearLayout, so the element under ll_job_finish_tips must
   * be a LinearLayoutCompat or a subclass of it. Changing that element to a plain LinearLayout in
   * the layout breaks bind.
   */
  @NonNull
  public final LinearLayoutCompat llJobFinishTips;

  @NonNull
  public final LinearLayout llJobInfoHeader;

  @NonNull
  public final LinearLayout llMeasureInfoLayout;

  @NonNull
  public final LinearLayout llMyAnswer;

  @NonNull
  public final LinearLayout llMyAnswerLayout;

  @NonNull
  public final NestedScrollView nsvJobContent;

  @NonNull
  public final RelativeLayout rlAnswerAgainOperation;

  @NonNull
  public final RelativeLayout rlJobTaskOperation;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvAnswerRecords;

  @NonNull
  public final RecyclerView rvAttachList;

  @NonNull
  public final RecyclerView rvGalleryOpenShop;

  @NonNull
  public final RecyclerView rvJobStandard;

  @NonNull
  public final TextView tvAnswerAgain;

  @NonNull
  public final TextView tvAnswerTurns;

  @NonNull
  public final TextView tvJobCacheStatus;

  @NonNull
  public final TextView tvJobConditionPassStatus;

  @NonNull
  public final TextView tvJobConditionRequest;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvJobTimeStatus;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyTag;

  @NonNull
  public final TextView tvSaveCache;

  @NonNull
  public final TextView tvSaveCommit;

  @NonNull
  public final TextView tvTextSizeIndicator;

  /**
   * viewMask is the only field typed as a bare View, so any view class under view_mask satisfies
   * bind. Callers that need a specific subtype have to cast it themselves.
   */
  @NonNull
  public final View viewMask;

  /**
   * The parameters follow the field order exactly and bind passes them by position. Neighbours of
   * the same type, such as the twelve TextViews, would silently trade places if the order here and
   * the order in bind stopped matching.
   */
  private ActivityJobDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleTextView ctvAttachNotify, @NonNull CircleTextView ctvMediaNotify,
      @NonNull CardView cvAnswer, @NonNull CardView cvAttachment, @NonNull ScrollEditText etMyAnswer,
      @NonNull FrameLayout flAttachment, @NonNull FrameLayout flBottomNavigator,
      @NonNull FrameLayout flChoose, @NonNull FrameLayout flJobStandard,
      @NonNull ImageView ivAttchIcon, @NonNull ImageView ivBack, @NonNull ImageView ivJobStandard,
      @NonNull ImageView ivMediaIcon, @NonNull LinearLayoutCompat llJobFinishTips,
      @NonNull LinearLayout llJobInfoHeader, @NonNull LinearLayout llMeasureInfoLayout,
      @NonNull LinearLayout llMyAnswer, @NonNull LinearLayout llMyAnswerLayout,
      @NonNull NestedScrollView nsvJobContent, @NonNull RelativeLayout rlAnswerAgainOperation,
      @NonNull RelativeLayout rlJobTaskOperation, @NonNull RelativeLayout rlTagHeader,
      @NonNull RecyclerView rvAnswerRecords, @NonNull RecyclerView rvAttachList,
      @NonNull RecyclerView rvGalleryOpenShop, @NonNull RecyclerView rvJobStandard,
      @NonNull TextView tvAnswerAgain, @NonNull TextView tvAnswerTurns,
      @NonNull TextView tvJobCacheStatus, @NonNull TextView tvJobConditionPassStatus,
      @NonNull TextView tvJobConditionRequest, @NonNull TextView tvJobName,
      @NonNull TextView tvJobTimeStatus, @NonNull TextView tvMyAnswer, @NonNull TextView tvMyTag,
      @NonNull TextView tvSaveCache, @NonNull TextView tvSaveCommit,
      @NonNull TextView tvTextSizeIndicator, @NonNull View viewMask) {
    // Only references are stored here; no view is inspected or modified, so creating a binding has
    // no effect on the layout.
    this.rootView = rootView;
    this.ctvAttachNotify = ctvAttachNotify;
    this.ctvMediaNotify = ctvMediaNotify;
    this.cvAnswer = cvAnswer;
    this.cvAttachment = cvAttachment;
    this.etMyAnswer = etMyAnswer;
    this.flAttachment = flAttachment;
    this.flBottomNavigator = flBottomNavigator;
    this.flChoose = flChoose;
    this.flJobStandard = flJobStandard;
    this.ivAttchIcon = ivAttchIcon;
    this.ivBack = ivBack;
    this.ivJobStandard = ivJobStandard;
    this.ivMediaIcon = ivMediaIcon;
    this.llJobFinishTips = llJobFinishTips;
    this.llJobInfoHeader = llJobInfoHeader;
    this.llMeasureInfoLayout = llMeasureInfoLayout;
    this.llMyAnswer = llMyAnswer;
    this.llMyAnswerLayout = llMyAnswerLayout;
    this.nsvJobContent = nsvJobContent;
    this.rlAnswerAgainOperation = rlAnswerAgainOperation;
    this.rlJobTaskOperation = rlJobTaskOperation;
    this.rlTagHeader = rlTagHeader;
    this.rvAnswerRecords = rvAnswerRecords;
    this.rvAttachList = rvAttachList;
    this.rvGalleryOpenShop = rvGalleryOpenShop;
    this.rvJobStandard = rvJobStandard;
    this.tvAnswerAgain = tvAnswerAgain;
    this.tvAnswerTurns = tvAnswerTurns;
    this.tvJobCacheStatus = tvJobCacheStatus;
    this.tvJobConditionPassStatus = tvJobConditionPassStatus;
    this.tvJobConditionRequest = tvJobConditionRequest;
    this.tvJobName = tvJobName;
    this.tvJobTimeStatus = tvJobTimeStatus;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyTag = tvMyTag;
    this.tvSaveCache = tvSaveCache;
    this.tvSaveCommit = tvSaveCommit;
    this.tvTextSizeIndicator = tvTextSizeIndicator;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the layout_
    // attributes on the layout's top element are dropped. The three-argument form keeps them when
    // the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a non-null parent still lends layout params, and the addView
    // below does the attaching. That way root is the inflated RelativeLayout rather than parent,
    // which bind requires for its cast. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the root whether or not it was attached, so if a view is missing, the exception
    // comes after addView has already put root into parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the absent view. findChildViewById
    // searches the descendants of rootView but not rootView itself, and if an id occurs more than
    // once, the first match in child order is used.
    missingId: {
      id = R.id.ctv_attach_notify;
      CircleTextView ctvAttachNotify = ViewBindings.findChildViewById(rootView, id);
      if (ctvAttachNotify == null) {
        break missingId;
      }

      id = R.id.ctv_media_notify;
      CircleTextView ctvMediaNotify = ViewBindings.findChildViewById(rootView, id);
      if (ctvMediaNotify == null) {
        break missingId;
      }

      id = R.id.cv_answer;
      CardView cvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cvAnswer == null) {
        break missingId;
      }

      id = R.id.cv_attachment;
      CardView cvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cvAttachment == null) {
        break missingId;
      }

      id = R.id.et_my_answer;
      ScrollEditText etMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etMyAnswer == null) {
        break missingId;
      }

      id = R.id.fl_attachment;
      FrameLayout flAttachment = ViewBindings.findChildViewById(rootView, id);
      if (flAttachment == null) {
        break missingId;
      }

      id = R.id.fl_bottom_navigator;
      FrameLayout flBottomNavigator = ViewBindings.findChildViewById(rootView, id);
      if (flBottomNavigator == null) {
        break missingId;
      }

      id = R.id.fl_choose;
      FrameLayout flChoose = ViewBindings.findChildViewById(rootView, id);
      if (flChoose == null) {
        break missingId;
      }

      id = R.id.fl_job_standard;
      FrameLayout flJobStandard = ViewBindings.findChildViewById(rootView, id);
      if (flJobStandard == null) {
        break missingId;
      }

      id = R.id.iv_attch_icon;
      ImageView ivAttchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttchIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_job_standard;
      ImageView ivJobStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivJobStandard == null) {
        break missingId;
      }

      id = R.id.iv_media_icon;
      ImageView ivMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaIcon == null) {
        break missingId;
      }

      id = R.id.ll_job_finish_tips;
      LinearLayoutCompat llJobFinishTips = ViewBindings.findChildViewById(rootView, id);
      if (llJobFinishTips == null) {
        break missingId;
      }

      id = R.id.ll_job_info_header;
      LinearLayout llJobInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llJobInfoHeader == null) {
        break missingId;
      }

      id = R.id.ll_measure_info_layout;
      LinearLayout llMeasureInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMeasureInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_answer;
      LinearLayout llMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llMyAnswer == null) {
        break missingId;
      }

      id = R.id.ll_my_answer_layout;
      LinearLayout llMyAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMyAnswerLayout == null) {
        break missingId;
      }

      id = R.id.nsv_job_content;
      NestedScrollView nsvJobContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvJobContent == null) {
        break missingId;
      }

      id = R.id.rl_answer_again_operation;
      RelativeLayout rlAnswerAgainOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerAgainOperation == null) {
        break missingId;
      }

      id = R.id.rl_job_task_operation;
      RelativeLayout rlJobTaskOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlJobTaskOperation == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_answer_records;
      RecyclerView rvAnswerRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerRecords == null) {
        break missingId;
      }

      id = R.id.rv_attach_list;
      RecyclerView rvAttachList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachList == null) {
        break missingId;
      }

      id = R.id.rv_gallery_open_shop;
      RecyclerView rvGalleryOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryOpenShop == null) {
        break missingId;
      }

      id = R.id.rv_job_standard;
      RecyclerView rvJobStandard = ViewBindings.findChildViewById(rootView, id);
      if (rvJobStandard == null) {
        break missingId;
      }

      id = R.id.tv_answer_again;
      TextView tvAnswerAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerAgain == null) {
        break missingId;
      }

      id = R.id.tv_answer_turns;
      TextView tvAnswerTurns = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTurns == null) {
        break missingId;
      }

      id = R.id.tv_job_cache_status;
      TextView tvJobCacheStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCacheStatus == null) {
        break missingId;
      }

      id = R.id.tv_job_condition_pass_status;
      TextView tvJobConditionPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobConditionPassStatus == null) {
        break missingId;
      }

      id = R.id.tv_job_condition_request;
      TextView tvJobConditionRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvJobConditionRequest == null) {
        break missingId;
      }

      id = R.id.tv_job_name;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tv_job_time_status;
      TextView tvJobTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTimeStatus == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      TextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
        break missingId;
      }

      id = R.id.tv_save_cache;
      TextView tvSaveCache = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCache == null) {
        break missingId;
      }

      id = R.id.tv_save_commit;
      TextView tvSaveCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCommit == null) {
        break missingId;
      }

      id = R.id.tv_text_size_indicator;
      TextView tvTextSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSizeIndicator == null) {
        break missingId;
      }

      // This is the last of the 39 lookups. If only view_mask is absent, all 38 views before it
      // are found and then discarded when the exception is thrown.
      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Otherwise it throws
      // ClassCastException even though every lookup succeeded, instead of the missing-view
      // exception.
      return new ActivityJobDetailBinding((RelativeLayout) rootView, ctvAttachNotify,
          ctvMediaNotify, cvAnswer, cvAttachment, etMyAnswer, flAttachment, flBottomNavigator,
          flChoose, flJobStandard, ivAttchIcon, ivBack, ivJobStandard, ivMediaIcon, llJobFinishTips,
          llJobInfoHeader, llMeasureInfoLayout, llMyAnswer, llMyAnswerLayout, nsvJobContent,
          rlAnswerAgainOperation, rlJobTaskOperation, rlTagHeader, rvAnswerRecords, rvAttachList,
          rvGalleryOpenShop, rvJobStandard, tvAnswerAgain, tvAnswerTurns, tvJobCacheStatus,
          tvJobConditionPassStatus, tvJobConditionRequest, tvJobName, tvJobTimeStatus, tvMyAnswer,
          tvMyTag, tvSaveCache, tvSaveCommit, tvTextSizeIndicator, viewMask);
    }
    // Example: if cv_answer is the first id not found, the two notify views are found first, id
    // holds R.id.cv_answer, and the message is the fixed prefix followed by a name of the form
    // package:id/cv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
