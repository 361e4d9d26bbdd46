/*
 * Binds the children of the activity_problem_submit layout to typed final fields, so callers reach
 * each view without their own id lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up every required child by id in a fixed order. It then either builds
 * the object through the private constructor or throws, naming the first id it could not find. The
 * root must be a LinearLayout and is handed back by getRoot, and an instance keeps only the
 * references it was given.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.UISwitchView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that is what lets every field be declared non-null.
 */
public final class ActivityProblemSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the id whose name matches it in snake case, here
   * R.id.btv_add_tag. The field type is the type the lookup result is cast to in bind, so a view
   * of another class under that id fails there with a ClassCastException rather than producing a
   * binding.
   */
  @NonNull
  public final BorderTextView btvAddTag;

  @NonNull
  public final BorderTextView btvAttachmentTag;

  @NonNull
  public final BorderTextView btvBackScore;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final ConstraintLayout cslAttachment;

  @NonNull
  public final ConstraintLayout cslBackScore;

  @NonNull
  public final ConstraintLayout cslLabel;

  @NonNull
  public final ConstraintLayout cslReminder;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final ImageView ivAttachmentHelp;

  @NonNull
  public final ImageView ivReminderRightArrow;

  @NonNull
  public final LinearLayout llSyncRemark;

  @NonNull
  public final TextView nbInputTv;

  /**
   * The four RecyclerView fields are plain references; no adapter or layout manager is set here,
   * so the caller must attach both before the lists show anything.
   */
  @NonNull
  public final RecyclerView recycleAttachment;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final TextView tvAttachmentStar;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvBackScore;

  @NonNull
  public final TextView tvBackScoreTip;

  @NonNull
  public final TextView tvLabelStar;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvPicStar;

  @NonNull
  public final TextView tvPicTitle;

  @NonNull
  public final TextView tvQuickExpressions;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvReminderTitle;

  @NonNull
  public final TextView tvRepresentationStar;

  @NonNull
  public final TextView tvRepresentationTitle;

  @NonNull
  public final TextView tvSyncRemark;

  /**
   * usvItem is last in bind's lookup order, so it is reported as missing only when all thirty-two
   * earlier views were found.
   */
  @NonNull
  public final UISwitchView usvItem;

  /**
   * Receives every view already checked for null by bind and stores it unchanged; it does no
   * lookups or checks of its own.
   */
  private ActivityProblemSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvAddTag, @NonNull BorderTextView btvAttachmentTag,
      @NonNull BorderTextView btvBackScore, @NonNull BorderTextView btvConfirm,
      @NonNull ConstraintLayout cslAttachment, @NonNull ConstraintLayout cslBackScore,
      @NonNull ConstraintLayout cslLabel, @NonNull ConstraintLayout cslReminder,
      @NonNull EditText edtRemark, @NonNull ImageView ivAttachmentHelp,
      @NonNull ImageView ivReminderRightArrow, @NonNull LinearLayout llSyncRemark,
      @NonNull TextView nbInputTv, @NonNull RecyclerView recycleAttachment,
      @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvPic, @NonNull RecyclerView rvRules,
      @NonNull TextView tvAttachmentStar, @NonNull TextView tvAttachmentTitle,
      @NonNull TextView tvBackScore, @NonNull TextView tvBackScoreTip,
      @NonNull TextView tvLabelStar, @NonNull TextView tvLabelTitle, @NonNull TextView tvPicCount,
      @NonNull TextView tvPicStar, @NonNull TextView tvPicTitle,
      @NonNull TextView tvQuickExpressions, @NonNull TextView tvReminder,
      @NonNull TextView tvReminderTitle, @NonNull TextView tvRepresentationStar,
      @NonNull TextView tvRepresentationTitle, @NonNull TextView tvSyncRemark,
      @NonNull UISwitchView usvItem) {
    this.rootView = rootView;
    this.btvAddTag = btvAddTag;
    this.btvAttachmentTag = btvAttachmentTag;
    this.btvBackScore = btvBackScore;
    this.btvConfirm = btvConfirm;
    this.cslAttachment = cslAttachment;
    this.cslBackScore = cslBackScore;
    this.cslLabel = cslLabel;
    this.cslReminder = cslReminder;
    this.edtRemark = edtRemark;
    this.ivAttachmentHelp = ivAttachmentHelp;
    this.ivReminderRightArrow = ivReminderRightArrow;
    this.llSyncRemark = llSyncRemark;
    this.nbInputTv = nbInputTv;
    this.recycleAttachment = recycleAttachment;
    this.rvLabel = rvLabel;
    this.rvPic = rvPic;
    this.rvRules = rvRules;
    this.tvAttachmentStar = tvAttachmentStar;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvBackScore = tvBackScore;
    this.tvBackScoreTip = tvBackScoreTip;
    this.tvLabelStar = tvLabelStar;
    this.tvLabelTitle = tvLabelTitle;
    this.tvPicCount = tvPicCount;
    this.tvPicStar = tvPicStar;
    this.tvPicTitle = tvPicTitle;
    this.tvQuickExpressions = tvQuickExpressions;
    this.tvReminder = tvReminder;
    this.tvReminderTitle = tvReminderTitle;
    this.tvRepresentationStar = tvRepresentationStar;
    this.tvRepresentationTitle = tvRepresentationTitle;
    this.tvSyncRemark = tvSyncRemark;
    this.usvItem = usvItem;
  }

  /**
   * Returns the same view passed to bind, already cast there, so it can be used directly as a
   * LinearLayout content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the layout's root get no container to turn them
    // into layout parameters, and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent generate layout parameters for
    // the root while keeping the returned view the layout's own root; with true, LayoutInflater
    // would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_problem_submit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes when the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a LinearLayout holding every
   * required id; on success it returns a new binding, never null.
   */
  @NonNull
  public static ActivityProblemSubmitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Apart from the return, the only way out of this block is a break, so the code after it runs
    // only when a lookup failed and id still holds that lookup's id.
    missingId: {
      // Lookups run in alphabetical order of field name, and the first missing one stops the
      // search; if both edt_remark and tv_pic_count are absent, only edt_remark is reported.
      id = R.id.btv_add_tag;
      // findChildViewById searches below rootView and returns null when the id is absent; its
      // generic return type means the cast to BorderTextView happens at this assignment.
      BorderTextView btvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btvAddTag == null) {
        break missingId;
      }

      id = R.id.btv_attachment_tag;
      BorderTextView btvAttachmentTag = ViewBindings.findChildViewById(rootView, id);
      if (btvAttachmentTag == null) {
        break missingId;
      }

      id = R.id.btv_back_score;
      BorderTextView btvBackScore = ViewBindings.findChildViewById(rootView, id);
      if (btvBackScore == null) {
        break missingId;
      }

      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.csl_attachment;
      ConstraintLayout cslAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cslAttachment == null) {
        break missingId;
      }

      id = R.id.csl_back_score;
      ConstraintLayout cslBackScore = ViewBindings.findChildViewById(rootView, id);
      if (cslBackScore == null) {
        break missingId;
      }

      id = R.id.csl_label;
      ConstraintLayout cslLabel = ViewBindings.findChildViewById(rootView, id);
      if (cslLabel == null) {
        break missingId;
      }

      id = R.id.csl_reminder;
      ConstraintLayout cslReminder = ViewBindings.findChildViewById(rootView, id);
      if (cslReminder == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.iv_attachment_help;
      ImageView ivAttachmentHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentHelp == null) {
        break missingId;
      }

      id = R.id.iv_reminder_right_arrow;
      ImageView ivReminderRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_sync_remark;
      LinearLayout llSyncRemark = ViewBindings.findChildViewById(rootView, id);
      if (llSyncRemark == null) {
        break missingId;
      }

      id = R.id.nb_input_tv;
      TextView nbInputTv = ViewBindings.findChildViewById(rootView, id);
      if (nbInputTv == null) {
        break missingId;
      }

      id = R.id.recycle_attachment;
      RecyclerView recycleAttachment = ViewBindings.findChildViewById(rootView, id);
      if (recycleAttachment == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.tv_attachment_star;
      TextView tvAttachmentStar = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentStar == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_back_score;
      TextView tvBackScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBackScore == null) {
        break missingId;
      }

      id = R.id.tv_back_score_tip;
      TextView tvBackScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBackScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_label_star;
      TextView tvLabelStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStar == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_pic_star;
      TextView tvPicStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPicStar == null) {
        break missingId;
      }

      id = R.id.tv_pic_title;
      TextView tvPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_expressions;
      TextView tvQuickExpressions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickExpressions == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_reminder_title;
      TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tv_representation_star;
      TextView tvRepresentationStar = ViewBindings.findChildViewById(rootView, id);
      if (tvRepresentationStar == null) {
        break missingId;
      }

      id = R.id.tv_representation_title;
      TextView tvRepresentationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepresentationTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync_remark;
      TextView tvSyncRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncRemark == null) {
        break missingId;
      }

      id = R.id.usv_item;
      UISwitchView usvItem = ViewBindings.findChildViewById(rootView, id);
      if (usvItem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, only after all lookups have succeeded.
      return new ActivityProblemSubmitBinding((LinearLayout) rootView, btvAddTag,
          btvAttachmentTag, btvBackScore, btvConfirm, cslAttachment, cslBackScore, cslLabel,
          cslReminder, edtRemark, ivAttachmentHelp, ivReminderRightArrow, llSyncRemark, nbInputTv,
          recycleAttachment, rvLabel, rvPic, rvRules, tvAttachmentStar, tvAttachmentTitle,
          tvBackScore, tvBackScoreTip, tvLabelStar, tvLabelTitle, tvPicCount, tvPicStar, tvPicTitle,
          tvQuickExpressions, tvReminder, tvReminderTitle, tvRepresentationStar,
          tvRepresentationTitle, tvSyncRemark, usvItem);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/edt_remark" instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException, so callers that expect this failure
    // must catch that type; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
