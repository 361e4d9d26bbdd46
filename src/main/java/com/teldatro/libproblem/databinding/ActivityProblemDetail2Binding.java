/*
 * Binds the views of the layout R.layout.activity_problem_detail2 into one object that holds a
 * typed, non-null reference to each of 66 child views plus the root. Callers either inflate the
 * layout through one of the two inflate factories, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up every child by id in a fixed order. It then either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find. After construction the object is read-only: every field is final, and the root is reached
 * through getRoot.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.DrawableText;
import com.teldatro.widget.recyclerviewbanner.VideoControlSliding;

/**
 * Holds the root RelativeLayout and 66 child views. The constructor is private, so instances come
 * only from bind, either directly or through inflate, which means no field is null by the time a
 * caller sees the object.
 */
public final class ActivityProblemDetail2Binding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and returned by getRoot. bind casts it to
   * RelativeLayout, so the layout's top element must be that class or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public child references below are final and set once by the constructor. Because bind
   * returns only after each lookup succeeded, a caller can use any of them without a null check.
   * Each name is its id with snake_case turned into camelCase, as attachmentLayout comes from
   * R.id.attachment_layout; ids already in camelCase, such as bannerTitle, are kept as they are.
   */
  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final RecyclerView attachmentRecycle;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final BorderTextView btvDelayApply;

  @NonNull
  public final BorderTextView btvReturnPoints;

  @NonNull
  public final LinearLayout circleIndicator;

  @NonNull
  public final LinearLayout detailRuleLayout;

  @NonNull
  public final RecyclerView detailRuleRecycle;

  @NonNull
  public final DrawableText exceptionBtn;

  @NonNull
  public final ImageView ivBirdHelp;

  @NonNull
  public final ImageView ivBirdRegularTerm;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llBirdLayout;

  /**
   * Declared as RelativeLayout, unlike its LinearLayout neighbours. This type, the constructor
   * parameter and the lookup variable in bind must all agree with the element in the layout,
   * otherwise bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout llBirdRegularTerm;

  @NonNull
  public final LinearLayout llBirdSelectType;

  @NonNull
  public final LinearLayout llCheckLayout;

  @NonNull
  public final LinearLayout llCreatePersonLayout;

  @NonNull
  public final LinearLayout llPriorityLayout;

  @NonNull
  public final LinearLayout llProcessStateLayout;

  @NonNull
  public final LinearLayout llReturnPoints;

  @NonNull
  public final LinearLayout llRewardPrice;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llSubmitTime;

  @NonNull
  public final NestedScrollView netProblemDetail;

  @NonNull
  public final TextView numIndicatorInside;

  @NonNull
  public final DrawableText problemAppealActionDt;

  @NonNull
  public final TextView problemCheckDetail;

  @NonNull
  public final DrawableText problemDetailBtForwarding;

  @NonNull
  public final TextView problemDetailCategoryName;

  @NonNull
  public final TextView problemDetailCategorySimple;

  @NonNull
  public final LinearLayout problemDetailCommitLayout;

  @NonNull
  public final LinearLayout problemDetailContentLayout;

  @NonNull
  public final TextView problemDetailDescription;

  @NonNull
  public final TextView problemDetailFromWhere;

  @NonNull
  public final LinearLayout problemDetailGroupBtn;

  @NonNull
  public final ImageView problemDetailNopicture;

  @NonNull
  public final TextView problemDetailPeopleName;

  /**
   * Typed as RecyclerView whatever its name suggests; the declared type, not the name, decides
   * which methods are available on it and which view class bind accepts under
   * R.id.problem_detail_scrollview.
   */
  @NonNull
  public final RecyclerView problemDetailScrollview;

  @NonNull
  public final TextView problemDetailShopName;

  @NonNull
  public final ImageView problemDetailSmallPhoto;

  @NonNull
  public final TextView problemDetailsComment;

  @NonNull
  public final DrawableText problemDoubleAppeal;

  @NonNull
  public final ImageButton problemOpratePlayVideo;

  @NonNull
  public final TextView problemPriorityDetail;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final DrawableText rejectBtn;

  @NonNull
  public final RecyclerView rvBird;

  /**
   * A RelativeLayout child found under R.id.titleView; it is a separate reference from the private
   * rootView even though both share that class.
   */
  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvBirdRegularTermDesc;

  /**
   * Typed BorderTextView where the neighbouring score fields are plain TextView, so the layout
   * element under R.id.tv_bird_regular_term_score must be that class or a subclass.
   */
  @NonNull
  public final BorderTextView tvBirdRegularTermScore;

  @NonNull
  public final TextView tvBirdRegularTermTotalScore;

  @NonNull
  public final TextView tvBirdScore;

  @NonNull
  public final TextView tvBirdTotalScore;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvProcessState;

  @NonNull
  public final TextView tvRewardPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final VideoControlSliding videoControlSlide;

  /**
   * The last five fields follow the same rules but sit after videoControlSlide, out of the name
   * order the earlier fields follow. The constructor parameters, assignments, lookups and the
   * constructor call all keep this same order, so a new view should be appended at the same
   * position in each of them.
   */
  @NonNull
  public final DrawableText problemDetailBtSave;

  @NonNull
  public final TextView problemDetailDate;

  @NonNull
  public final TextView problemDetailStatusText;

  @NonNull
  public final LinearLayout problemDetailStatusTextLayout;

  @NonNull
  public final TextView problemStatusTagText;

  /**
   * Takes the root and the 66 children positionally, in the same order as the fields. Many
   * neighbouring parameters share a type, such as the TextView run from tvDueDate to tvWaterMark,
   * so swapping two of them in bind's call still compiles and silently binds a view to the wrong
   * field. Any added view therefore needs a matching field, parameter, assignment, lookup and
   * argument, each in one consistent position.
   */
  private ActivityProblemDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull RecyclerView attachmentRecycle,
      @NonNull TextView bannerTitle, @NonNull BorderTextView btvDelayApply,
      @NonNull BorderTextView btvReturnPoints, @NonNull LinearLayout circleIndicator,
      @NonNull LinearLayout detailRuleLayout, @NonNull RecyclerView detailRuleRecycle,
      @NonNull DrawableText exceptionBtn, @NonNull ImageView ivBirdHelp,
      @NonNull ImageView ivBirdRegularTerm, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llBirdLayout, @NonNull RelativeLayout llBirdRegularTerm,
      @NonNull LinearLayout llBirdSelectType, @NonNull LinearLayout llCheckLayout,
      @NonNull LinearLayout llCreatePersonLayout, @NonNull LinearLayout llPriorityLayout,
      @NonNull LinearLayout llProcessStateLayout, @NonNull LinearLayout llReturnPoints,
      @NonNull LinearLayout llRewardPrice, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llSubmitTime, @NonNull NestedScrollView netProblemDetail,
      @NonNull TextView numIndicatorInside, @NonNull DrawableText problemAppealActionDt,
      @NonNull TextView problemCheckDetail, @NonNull DrawableText problemDetailBtForwarding,
      @NonNull TextView problemDetailCategoryName, @NonNull TextView problemDetailCategorySimple,
      @NonNull LinearLayout problemDetailCommitLayout,
      @NonNull LinearLayout problemDetailContentLayout, @NonNull TextView problemDetailDescription,
      @NonNull TextView problemDetailFromWhere, @NonNull LinearLayout problemDetailGroupBtn,
      @NonNull ImageView problemDetailNopicture, @NonNull TextView problemDetailPeopleName,
      @NonNull RecyclerView problemDetailScrollview, @NonNull TextView problemDetailShopName,
      @NonNull ImageView problemDetailSmallPhoto, @NonNull TextView problemDetailsComment,
      @NonNull DrawableText problemDoubleAppeal, @NonNull ImageButton problemOpratePlayVideo,
      @NonNull TextView problemPriorityDetail, @NonNull RecyclerView recycleView,
      @NonNull DrawableText rejectBtn, @NonNull RecyclerView rvBird, @NonNull RelativeLayout titleView,
      @NonNull TextView tvBirdRegularTermDesc, @NonNull BorderTextView tvBirdRegularTermScore,
      @NonNull TextView tvBirdRegularTermTotalScore, @NonNull TextView tvBirdScore,
      @NonNull TextView tvBirdTotalScore, @NonNull TextView tvDueDate,
      @NonNull TextView tvProcessState, @NonNull TextView tvRewardPrice, @NonNull TextView tvScore,
      @NonNull TextView tvSelectType, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvWaterMark, @NonNull VideoControlSliding videoControlSlide, @NonNull DrawableText problemDetailBtSave, @NonNull TextView problemDetailDate, @NonNull TextView problemDetailStatusText, @NonNull LinearLayout problemDetailStatusTextLayout, @NonNull TextView problemStatusTagText) {
    // Plain assignments only; the constructor does no checking of its own, and the non-null
    // guarantee comes from its only caller, bind.
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.attachmentRecycle = attachmentRecycle;
    this.bannerTitle = bannerTitle;
    this.btvDelayApply = btvDelayApply;
    this.btvReturnPoints = btvReturnPoints;
    this.circleIndicator = circleIndicator;
    this.detailRuleLayout = detailRuleLayout;
    this.detailRuleRecycle = detailRuleRecycle;
    this.exceptionBtn = exceptionBtn;
    this.ivBirdHelp = ivBirdHelp;
    this.ivBirdRegularTerm = ivBirdRegularTerm;
    this.ivHelp = ivHelp;
    this.llBirdLayout = llBirdLayout;
    this.llBirdRegularTerm = llBirdRegularTerm;
    this.llBirdSelectType = llBirdSelectType;
    this.llCheckLayout = llCheckLayout;
    this.llCreatePersonLayout = llCreatePersonLayout;
    this.llPriorityLayout = llPriorityLayout;
    this.llProcessStateLayout = llProcessStateLayout;
    this.llReturnPoints = llReturnPoints;
    this.llRewardPrice = llRewardPrice;
    this.llScore = llScore;
    this.llSubmitTime = llSubmitTime;
    this.netProblemDetail = netProblemDetail;
    this.numIndicatorInside = numIndicatorInside;
    this.problemAppealActionDt = problemAppealActionDt;
    this.problemCheckDetail = problemCheckDetail;
    this.problemDetailBtForwarding = problemDetailBtForwarding;
    this.problemDetailCategoryName = problemDetailCategoryName;
    this.problemDetailCategorySimple = problemDetailCategorySimple;
    this.problemDetailCommitLayout = problemDetailCommitLayout;
    this.problemDetailContentLayout = problemDetailContentLayout;
    this.problemDetailDescription = problemDetailDescription;
    this.problemDetailFromWhere = problemDetailFromWhere;
    this.problemDetailGroupBtn = problemDetailGroupBtn;
    this.problemDetailNopicture = problemDetailNopicture;
    this.problemDetailPeopleName = problemDetailPeopleName;
    this.problemDetailScrollview = problemDetailScrollview;
    this.problemDetailShopName = problemDetailShopName;
    this.problemDetailSmallPhoto = problemDetailSmallPhoto;
    this.problemDetailsComment = problemDetailsComment;
    this.problemDoubleAppeal = problemDoubleAppeal;
    this.problemOpratePlayVideo = problemOpratePlayVideo;
    this.problemPriorityDetail = problemPriorityDetail;
    this.recycleView = recycleView;
    this.rejectBtn = rejectBtn;
    this.rvBird = rvBird;
    this.titleView = titleView;
    this.tvBirdRegularTermDesc = tvBirdRegularTermDesc;
    this.tvBirdRegularTermScore = tvBirdRegularTermScore;
    this.tvBirdRegularTermTotalScore = tvBirdRegularTermTotalScore;
    this.tvBirdScore = tvBirdScore;
    this.tvBirdTotalScore = tvBirdTotalScore;
    this.tvDueDate = tvDueDate;
    this.tvProcessState = tvProcessState;
    this.tvRewardPrice = tvRewardPrice;
    this.tvScore = tvScore;
    this.tvSelectType = tvSelectType;
    this.tvSubmitTime = tvSubmitTime;
    this.tvWaterMark = tvWaterMark;
    this.videoControlSlide = videoControlSlide;
    this.problemDetailBtSave = problemDetailBtSave;
    this.problemDetailDate = problemDetailDate;
    this.problemDetailStatusText = problemDetailStatusText;
    this.problemDetailStatusTextLayout = problemDetailStatusTextLayout;
    // With this last assignment every field is set, so the object is complete as soon as the
    // constructor returns.
    this.problemStatusTagText = problemStatusTagText;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * root as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, equal to inflate(inflater, null, false). The root is created without
   * parent-generated layout params and is not attached anywhere, so the caller must place it in a
   * window or container itself.
   */
  @NonNull
  public static ActivityProblemDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then binds it. The returned object's
   * getRoot is the inflated view, never parent.
   */
  @NonNull
  public static ActivityProblemDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the new view when it attaches. A non-null parent still supplies
    // layout params built from the root element's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_problem_detail2, parent, false);
    // Attachment is done by hand instead. parent is @Nullable, but when attachToParent is true it
    // must be non-null, since addView is called on it directly. When attachToParent is false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing, the root has already been added to
    // parent when the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Builds the binding from a root that is already inflated. Each of the 66 children is fetched
   * with ViewBindings.findChildViewById, which yields null when no view under rootView carries the
   * id. The method returns only when every lookup found a view; otherwise it throws
   * NullPointerException carrying the resource name of the first id that was not found.
   */
  @NonNull
  public static ActivityProblemDetail2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    // missingId labels a block: break missingId jumps past the return to the error path after the
    // block, so the shared id variable is the only state carried out of it. The label and the
    // later local String missingId live in different namespaces in Java, so they do not clash.
    missingId: {
      // id is assigned before each lookup, not after, so whichever check breaks leaves id equal to
      // the view that was absent. Trace: if attachment_layout and attachment_recycle are found but
      // bannerTitle is not, id holds R.id.bannerTitle at the break and the message names that id.
      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachment_recycle;
      // findChildViewById is generic, so this assignment casts to the declared type. A view of
      // another class under this id raises ClassCastException here instead of the missing-view
      // error.
      RecyclerView attachmentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycle == null) {
        break missingId;
      }

      // Ids appear in both camelCase (bannerTitle, circleIndicator, numIndicatorInside, titleView)
      // and snake_case; each R.id constant must match the layout's spelling exactly.
      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.btv_delay_apply;
      BorderTextView btvDelayApply = ViewBindings.findChildViewById(rootView, id);
      if (btvDelayApply == null) {
        break missingId;
      }

      id = R.id.btv_return_points;
      BorderTextView btvReturnPoints = ViewBindings.findChildViewById(rootView, id);
      if (btvReturnPoints == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      LinearLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.detail_rule_layout;
      LinearLayout detailRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailRuleLayout == null) {
        break missingId;
      }

      id = R.id.detail_rule_recycle;
      RecyclerView detailRuleRecycle = ViewBindings.findChildViewById(rootView, id);
      if (detailRuleRecycle == null) {
        break missingId;
      }

      id = R.id.exception_btn;
      DrawableText exceptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (exceptionBtn == null) {
        break missingId;
      }

      id = R.id.iv_bird_help;
      ImageView ivBirdHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivBirdHelp == null) {
        break missingId;
      }

      id = R.id.iv_bird_regular_term;
      ImageView ivBirdRegularTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivBirdRegularTerm == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_bird_layout;
      LinearLayout llBirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBirdLayout == null) {
        break missingId;
      }

      id = R.id.ll_bird_regular_term;
      // Looked up as RelativeLayout to match its field; changing this element's class in the
      // layout means changing the field, the parameter and this variable together.
      RelativeLayout llBirdRegularTerm = ViewBindings.findChildViewById(rootView, id);
      if (llBirdRegularTerm == null) {
        break missingId;
      }

      id = R.id.ll_bird_select_type;
      LinearLayout llBirdSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llBirdSelectType == null) {
        break missingId;
      }

      id = R.id.ll_check_layout;
      LinearLayout llCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCheckLayout == null) {
        break missingId;
      }

      id = R.id.ll_create_person_layout;
      LinearLayout llCreatePersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePersonLayout == null) {
        break missingId;
      }

      id = R.id.ll_priority_layout;
      LinearLayout llPriorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPriorityLayout == null) {
        break missingId;
      }

      id = R.id.ll_process_state_layout;
      LinearLayout llProcessStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProcessStateLayout == null) {
        break missingId;
      }

      id = R.id.ll_return_points;
      LinearLayout llReturnPoints = ViewBindings.findChildViewById(rootView, id);
      if (llReturnPoints == null) {
        break missingId;
      }

      id = R.id.ll_reward_price;
      LinearLayout llRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRewardPrice == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_submit_time;
      LinearLayout llSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitTime == null) {
        break missingId;
      }

      id = R.id.net_problem_detail;
      NestedScrollView netProblemDetail = ViewBindings.findChildViewById(rootView, id);
      if (netProblemDetail == null) {
        break missingId;
      }

      id = R.id.numIndicatorInside;
      TextView numIndicatorInside = ViewBindings.findChildViewById(rootView, id);
      if (numIndicatorInside == null) {
        break missingId;
      }

      id = R.id.problem_appeal_action_dt;
      DrawableText problemAppealActionDt = ViewBindings.findChildViewById(rootView, id);
      if (problemAppealActionDt == null) {
        break missingId;
      }

      id = R.id.problem_check_detail;
      TextView problemCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (problemCheckDetail == null) {
        break missingId;
      }

      id = R.id.problem_detail_bt_forwarding;
      DrawableText problemDetailBtForwarding = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailBtForwarding == null) {
        break missingId;
      }

      id = R.id.problem_detail_category_name;
      TextView problemDetailCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCategoryName == null) {
        break missingId;
      }

      id = R.id.problem_detail_category_simple;
      TextView problemDetailCategorySimple = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCategorySimple == null) {
        break missingId;
      }

      id = R.id.problem_detail_commit_layout;
      LinearLayout problemDetailCommitLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommitLayout == null) {
        break missingId;
      }

      id = R.id.problem_detail_content_layout;
      LinearLayout problemDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.problem_detail_description;
      TextView problemDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailDescription == null) {
        break missingId;
      }

      id = R.id.problem_detail_from_where;
      TextView problemDetailFromWhere = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailFromWhere == null) {
        break missingId;
      }

      id = R.id.problem_detail_group_btn;
      LinearLayout problemDetailGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailGroupBtn == null) {
        break missingId;
      }

      id = R.id.problem_detail_nopicture;
      ImageView problemDetailNopicture = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailNopicture == null) {
        break missingId;
      }

      id = R.id.problem_detail_people_name;
      TextView problemDetailPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailPeopleName == null) {
        break missingId;
      }

      id = R.id.problem_detail_scrollview;
      // Looked up as RecyclerView, matching its field; the word scrollview in the id does not
      // change the class bind expects.
      RecyclerView problemDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailScrollview == null) {
        break missingId;
      }

      id = R.id.problem_detail_shop_name;
      TextView problemDetailShopName = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailShopName == null) {
        break missingId;
      }

      id = R.id.problem_detail_small_photo;
      ImageView problemDetailSmallPhoto = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailSmallPhoto == null) {
        break missingId;
      }

      id = R.id.problem_details_comment;
      TextView problemDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailsComment == null) {
        break missingId;
      }

      id = R.id.problem_double_appeal;
      DrawableText problemDoubleAppeal = ViewBindings.findChildViewById(rootView, id);
      if (problemDoubleAppeal == null) {
        break missingId;
      }

      id = R.id.problem_oprate_play_video;
      ImageButton problemOpratePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (problemOpratePlayVideo == null) {
        break missingId;
      }

      id = R.id.problem_priority_detail;
      TextView problemPriorityDetail = ViewBindings.findChildViewById(rootView, id);
      if (problemPriorityDetail == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      DrawableText rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.rv_bird;
      RecyclerView rvBird = ViewBindings.findChildViewById(rootView, id);
      if (rvBird == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_bird_regular_term_desc;
      TextView tvBirdRegularTermDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdRegularTermDesc == null) {
        break missingId;
      }

      id = R.id.tv_bird_regular_term_score;
      BorderTextView tvBirdRegularTermScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdRegularTermScore == null) {
        break missingId;
      }

      id = R.id.tv_bird_regular_term_total_score;
      TextView tvBirdRegularTermTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdRegularTermTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_bird_score;
      TextView tvBirdScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdScore == null) {
        break missingId;
      }

      id = R.id.tv_bird_total_score;
      TextView tvBirdTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_process_state;
      TextView tvProcessState = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessState == null) {
        break missingId;
      }

      id = R.id.tv_reward_price;
      TextView tvRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPrice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // The only VideoControlSliding in the binding; its lookup works like the rest, so the layout
      // must hold that class or a subclass under R.id.video_control_slide.
      id = R.id.video_control_slide;
      VideoControlSliding videoControlSlide = ViewBindings.findChildViewById(rootView, id);
      if (videoControlSlide == null) {
        break missingId;
      }

      // These five lookups come last, in the same order as the five trailing fields and
      // parameters, so they are checked only after all earlier ones succeed. An absent
      // problem_detail_bt_save is reported only when the 61 views before it are present.
      id = R.id.problem_detail_bt_save;
      DrawableText problemDetailBtSave = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailBtSave == null) {
        break missingId;
      }

      id = R.id.problem_detail_date;
      TextView problemDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailDate == null) {
        break missingId;
      }

      id = R.id.problem_detail_status_text;
      TextView problemDetailStatusText = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailStatusText == null) {
        break missingId;
      }

      id = R.id.problem_detail_status_text_layout;
      LinearLayout problemDetailStatusTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailStatusTextLayout == null) {
        break missingId;
      }

      // Last check. Passing it leaves the labeled block by falling through to the return, so the
      // error path after the block is reached only through a break.
      id = R.id.problem_status_tag_text;
      TextView problemStatusTagText = ViewBindings.findChildViewById(rootView, id);
      if (problemStatusTagText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all children were found. A root of
      // another class passes every lookup and then fails with ClassCastException at this cast.
      return new ActivityProblemDetail2Binding((RelativeLayout) rootView, attachmentLayout,
          attachmentRecycle, bannerTitle, btvDelayApply, btvReturnPoints, circleIndicator,
          detailRuleLayout, detailRuleRecycle, exceptionBtn, ivBirdHelp, ivBirdRegularTerm, ivHelp,
          llBirdLayout, llBirdRegularTerm, llBirdSelectType, llCheckLayout, llCreatePersonLayout,
          llPriorityLayout, llProcessStateLayout, llReturnPoints, llRewardPrice, llScore, llSubmitTime,
          netProblemDetail, numIndicatorInside, problemAppealActionDt, problemCheckDetail,
          problemDetailBtForwarding, problemDetailCategoryName, problemDetailCategorySimple,
          problemDetailCommitLayout, problemDetailContentLayout, problemDetailDescription,
          problemDetailFromWhere, problemDetailGroupBtn, problemDetailNopicture, problemDetailPeopleName,
          problemDetailScrollview, problemDetailShopName, problemDetailSmallPhoto, problemDetailsComment,
          problemDoubleAppeal, problemOpratePlayVideo, problemPriorityDetail, recycleView, rejectBtn,
          rvBird, titleView, tvBirdRegularTermDesc, tvBirdRegularTermScore,
          tvBirdRegularTermTotalScore, tvBirdScore, tvBirdTotalScore, tvDueDate, tvProcessState,
          tvRewardPrice, tvScore, tvSelectType, tvSubmitTime, tvWaterMark, videoControlSlide, problemDetailBtSave, problemDetailDate, problemDetailStatusText, problemDetailStatusTextLayout, problemStatusTagText);
    }
    // Reached only through a break, with id naming the absent view. getResourceName turns the id
    // into its full package:type/entry form, which ends in id/reject_btn when that lookup failed.
    // It throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so neither inflate nor bind
    // declares a throws clause and callers meet the failure only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
