/*
 * Wraps the view tree inflated from R.layout.fragment_train_mine_new and exposes its 28 identified
 * descendant views as public final fields, so callers reach them without repeated id lookups. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each required
 * child by id in a fixed order, then either builds the binding through the private constructor or
 * throws, naming the first absent id. A binding holds nothing beyond these references, and its
 * root is a RelativeLayout returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class FragmentTrainMineNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very View given to bind, cast to
   * RelativeLayout, not the result of a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the descendant whose id is its name in snake case, for example
   * civUserAvater from R.id.civ_user_avater. bind guarantees every one is non-null, so callers
   * need no null checks.
   */
  @NonNull
  public final CircleImageView civUserAvater;

  @NonNull
  public final CardView cvStudyPlanCard;

  @NonNull
  public final ImageView ivCloseCourse;

  @NonNull
  public final ImageView ivMyCollection;

  @NonNull
  public final ImageView ivMyDownload;

  @NonNull
  public final ImageView ivMyHistory;

  @NonNull
  public final ImageView ivMyLiveShow;

  @NonNull
  public final ImageView ivMyRecord;

  @NonNull
  public final ImageView ivReportCenter;

  @NonNull
  public final LinearLayout llCertificateEntry;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTimeLayout;

  @NonNull
  public final RelativeLayout rlMyCollection;

  @NonNull
  public final RelativeLayout rlMyDownload;

  @NonNull
  public final RelativeLayout rlMyHistory;

  @NonNull
  public final RelativeLayout rlMyLiveShow;

  @NonNull
  public final RelativeLayout rlMyRecord;

  @NonNull
  public final RelativeLayout rlReportCenter;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RelativeLayout rlTrainMineHead;

  @NonNull
  public final RecyclerView rvStudyModule;

  @NonNull
  public final RecyclerView rvStudyPlan;

  @NonNull
  public final TextView tvMineLearnCertificate;

  @NonNull
  public final TextView tvMineLearnTime;

  @NonNull
  public final TextView tvMineScore;

  @NonNull
  public final TextView tvStudyPlanMore;

  @NonNull
  public final TextView tvTrainMineName;

  @NonNull
  public final TextView tvTrainMineRole;

  private FragmentTrainMineNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civUserAvater, @NonNull CardView cvStudyPlanCard,
      @NonNull ImageView ivCloseCourse, @NonNull ImageView ivMyCollection,
      @NonNull ImageView ivMyDownload, @NonNull ImageView ivMyHistory,
      @NonNull ImageView ivMyLiveShow, @NonNull ImageView ivMyRecord,
      @NonNull ImageView ivReportCenter, @NonNull LinearLayout llCertificateEntry,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llTimeLayout,
      @NonNull RelativeLayout rlMyCollection, @NonNull RelativeLayout rlMyDownload,
      @NonNull RelativeLayout rlMyHistory, @NonNull RelativeLayout rlMyLiveShow,
      @NonNull RelativeLayout rlMyRecord, @NonNull RelativeLayout rlReportCenter,
      @NonNull RelativeLayout rlTagHeader, @NonNull RelativeLayout rlTrainMineHead,
      @NonNull RecyclerView rvStudyModule, @NonNull RecyclerView rvStudyPlan,
      @NonNull TextView tvMineLearnCertificate, @NonNull TextView tvMineLearnTime,
      @NonNull TextView tvMineScore, @NonNull TextView tvStudyPlanMore,
      @NonNull TextView tvTrainMineName, @NonNull TextView tvTrainMineRole) {
    this.rootView = rootView;
    this.civUserAvater = civUserAvater;
    this.cvStudyPlanCard = cvStudyPlanCard;
    this.ivCloseCourse = ivCloseCourse;
    this.ivMyCollection = ivMyCollection;
    this.ivMyDownload = ivMyDownload;
    this.ivMyHistory = ivMyHistory;
    this.ivMyLiveShow = ivMyLiveShow;
    this.ivMyRecord = ivMyRecord;
    this.ivReportCenter = ivReportCenter;
    this.llCertificateEntry = llCertificateEntry;
    this.llScore = llScore;
    this.llTimeLayout = llTimeLayout;
    this.rlMyCollection = rlMyCollection;
    this.rlMyDownload = rlMyDownload;
    this.rlMyHistory = rlMyHistory;
    this.rlMyLiveShow = rlMyLiveShow;
    this.rlMyRecord = rlMyRecord;
    this.rlReportCenter = rlReportCenter;
    this.rlTagHeader = rlTagHeader;
    this.rlTrainMineHead = rlTrainMineHead;
    this.rvStudyModule = rvStudyModule;
    this.rvStudyPlan = rvStudyPlan;
    this.tvMineLearnCertificate = tvMineLearnCertificate;
    this.tvMineLearnTime = tvMineLearnTime;
    this.tvMineScore = tvMineScore;
    this.tvStudyPlanMore = tvStudyPlanMore;
    this.tvTrainMineName = tvTrainMineName;
    this.tvTrainMineRole = tvTrainMineRole;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For when no parent is known: passes null and false, so the root gets no layout params from a
   * parent and is attached nowhere.
   */
  @NonNull
  public static FragmentTrainMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to that parent. Inflating with
   * attachToRoot false makes it return the layout's own root rather than the parent, which is what
   * bind needs.
   */
  @NonNull
  public static FragmentTrainMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_mine_new, parent, false);
    // The attach is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one from inflate. rootView must be
   * a RelativeLayout and must contain every required id among its descendants.
   */
  @NonNull
  public static FragmentTrainMineNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and the error below can name it.
    int id;
    // Each lookup sets id first, then breaks out on null, so the first absent view stops the scan
    // and later ids are never checked. Example: if iv_my_history is absent, the five earlier
    // lookups succeed, id is left at R.id.iv_my_history, and only that id is reported.
    missingId: {
      id = R.id.civ_user_avater;
      // findChildViewById searches the descendants of rootView and returns null when rootView is
      // not a ViewGroup or nothing matches. The result takes the declared type, so a view of
      // another class under this id fails with ClassCastException rather than the missing-id
      // error.
      CircleImageView civUserAvater = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvater == null) {
        break missingId;
      }

      id = R.id.cv_study_plan_card;
      CardView cvStudyPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (cvStudyPlanCard == null) {
        break missingId;
      }

      id = R.id.iv_close_course;
      ImageView ivCloseCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCourse == null) {
        break missingId;
      }

      id = R.id.iv_my_collection;
      ImageView ivMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCollection == null) {
        break missingId;
      }

      id = R.id.iv_my_download;
      ImageView ivMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivMyDownload == null) {
        break missingId;
      }

      id = R.id.iv_my_history;
      ImageView ivMyHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHistory == null) {
        break missingId;
      }

      id = R.id.iv_my_live_show;
      ImageView ivMyLiveShow = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLiveShow == null) {
        break missingId;
      }

      id = R.id.iv_my_record;
      ImageView ivMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRecord == null) {
        break missingId;
      }

      id = R.id.iv_report_center;
      ImageView ivReportCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivReportCenter == null) {
        break missingId;
      }

      id = R.id.ll_certificate_entry;
      LinearLayout llCertificateEntry = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateEntry == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_time_layout;
      LinearLayout llTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_collection;
      RelativeLayout rlMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCollection == null) {
        break missingId;
      }

      id = R.id.rl_my_download;
      RelativeLayout rlMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDownload == null) {
        break missingId;
      }

      id = R.id.rl_my_history;
      RelativeLayout rlMyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlMyHistory == null) {
        break missingId;
      }

      id = R.id.rl_my_live_show;
      RelativeLayout rlMyLiveShow = ViewBindings.findChildViewById(rootView, id);
      if (rlMyLiveShow == null) {
        break missingId;
      }

      id = R.id.rl_my_record;
      RelativeLayout rlMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlMyRecord == null) {
        break missingId;
      }

      id = R.id.rl_report_center;
      RelativeLayout rlReportCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlReportCenter == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rl_train_mine_head;
      RelativeLayout rlTrainMineHead = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainMineHead == null) {
        break missingId;
      }

      id = R.id.rv_study_module;
      RecyclerView rvStudyModule = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyModule == null) {
        break missingId;
      }

      id = R.id.rv_study_plan;
      RecyclerView rvStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_mine_learn_certificate;
      TextView tvMineLearnCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLearnCertificate == null) {
        break missingId;
      }

      id = R.id.tv_mine_learn_time;
      TextView tvMineLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLearnTime == null) {
        break missingId;
      }

      id = R.id.tv_mine_score;
      TextView tvMineScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMineScore == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_more;
      TextView tvStudyPlanMore = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlanMore == null) {
        break missingId;
      }

      id = R.id.tv_train_mine_name;
      TextView tvTrainMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainMineName == null) {
        break missingId;
      }

      id = R.id.tv_train_mine_role;
      TextView tvTrainMineRole = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainMineRole == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast assumes the layout's top element is a
      // RelativeLayout; any other root type throws ClassCastException here, after every child was
      // found.
      return new FragmentTrainMineNewBinding((RelativeLayout) rootView, civUserAvater,
          cvStudyPlanCard, ivCloseCourse, ivMyCollection, ivMyDownload, ivMyHistory, ivMyLiveShow,
          ivMyRecord, ivReportCenter, llCertificateEntry, llScore, llTimeLayout, rlMyCollection,
          rlMyDownload, rlMyHistory, rlMyLiveShow, rlMyRecord, rlReportCenter, rlTagHeader,
          rlTrainMineHead, rvStudyModule, rvStudyPlan, tvMineLearnCertificate, tvMineLearnTime,
          tvMineScore, tvStudyPlanMore, tvTrainMineName, tvTrainMineRole);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ and the
    // entry name, so the message is readable. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
