/*
 * Holds typed references to every required child view of the problem audit details layout, so
 * callers reach them without repeated id lookups. Either inflate overload builds the view tree
 * from R.layout.activity_problem_audit_details and passes its root to bind. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent and throws
 * NullPointerException naming it, and otherwise hands all references to the private constructor.
 * The root must be a RelativeLayout because bind casts it. Every field is final and set once, so a
 * binding keeps the views found at bind time and holds no other state.
 */
package com.teldatro.lib_problem_audit.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.TAGImageView;

/**
 * Instances come only from bind, directly or through either inflate overload, because the
 * constructor is private; a binding therefore exists only when all fifty-one child lookups
 * succeeded.
 */
public final class ActivityProblemAuditDetailsBinding implements ViewBinding {
  /**
   * The same view object passed to bind, cast to RelativeLayout and returned by getRoot; it is
   * kept private while the children are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and tvAppear are typed as BorderTextView rather than TextView, so the layout must
   * declare that class for their ids or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final BorderTextView btSceneNotApplicable;

  @NonNull
  public final BorderTextView btnSendProblem;

  @NonNull
  public final BorderTextView btvScene;

  @NonNull
  public final CardView cardviewAiAppeal;

  @NonNull
  public final CardView cardviewAppeal;

  @NonNull
  public final CardView cardviewSendProblem;

  /**
   * No adapter or layout manager is set on this RecyclerView here; a RecyclerView shows no items
   * until the caller sets both.
   */
  @NonNull
  public final RecyclerView contentRecycle;

  @NonNull
  public final TextView detectionType;

  @NonNull
  public final ImageView ivErroneous;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout linearAiCorridorCheck;

  @NonNull
  public final LinearLayout llNoSend;

  @NonNull
  public final LinearLayout llSendProblem;

  @NonNull
  public final LinearLayout problemDetailCommitLayout;

  @NonNull
  public final StateView rlStateView;

  /**
   * Being a NestedScrollView, it accepts only one direct child, so views added at runtime must go
   * into that child rather than into this view.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CardView storeHomeCardviewScore;

  @NonNull
  public final TAGImageView tagImageView;

  @NonNull
  public final BorderTextView tvAppear;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeName;

  @NonNull
  public final TextView tvDataSource;

  @NonNull
  public final TextView tvDataSourceName;

  @NonNull
  public final TextView tvDetectionArea;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvEquipmentName;

  @NonNull
  public final TextView tvErroneousDescribe;

  @NonNull
  public final TextView tvErroneousDescribeTitle;

  @NonNull
  public final TextView tvErroneousItem;

  @NonNull
  public final TextView tvErroneousItemTitle;

  @NonNull
  public final TextView tvErroneousReason;

  @NonNull
  public final TextView tvErroneousReasonTitle;

  @NonNull
  public final TextView tvErroneousTitle;

  @NonNull
  public final TextView tvErroneousType;

  @NonNull
  public final TextView tvErroneousTypeTitle;

  @NonNull
  public final TextView tvExecutionTime;

  @NonNull
  public final TextView tvExecutionTimeName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvOperationName;

  @NonNull
  public final TextView tvOperationTime;

  @NonNull
  public final TextView tvOperationTimeName;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProblemName;

  @NonNull
  public final TextView tvRecheck;

  @NonNull
  public final TextView tvRectification;

  @NonNull
  public final TextView tvRelevanceCheck;

  @NonNull
  public final TextView tvRelevanceCheckName;

  @NonNull
  public final TextView tvSence;

  @NonNull
  public final TextView tvSenceName;

  @NonNull
  public final TextView tvUserState;

  /**
   * Parameters come in the same order as the fields, and bind's call must follow exactly that
   * order. Most are TextView, so swapping two of them still compiles but silently wires one field
   * to the other's view.
   */
  private ActivityProblemAuditDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btSceneNotApplicable, @NonNull BorderTextView btnSendProblem,
      @NonNull BorderTextView btvScene, @NonNull CardView cardviewAiAppeal,
      @NonNull CardView cardviewAppeal, @NonNull CardView cardviewSendProblem,
      @NonNull RecyclerView contentRecycle, @NonNull TextView detectionType,
      @NonNull ImageView ivErroneous, @NonNull ImageView ivSend,
      @NonNull LinearLayout linearAiCorridorCheck, @NonNull LinearLayout llNoSend,
      @NonNull LinearLayout llSendProblem, @NonNull LinearLayout problemDetailCommitLayout,
      @NonNull StateView rlStateView, @NonNull NestedScrollView scroll,
      @NonNull CardView storeHomeCardviewScore, @NonNull TAGImageView tagImageView,
      @NonNull BorderTextView tvAppear, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeName, @NonNull TextView tvDataSource,
      @NonNull TextView tvDataSourceName, @NonNull TextView tvDetectionArea,
      @NonNull TextView tvEquipment, @NonNull TextView tvEquipmentName,
      @NonNull TextView tvErroneousDescribe, @NonNull TextView tvErroneousDescribeTitle,
      @NonNull TextView tvErroneousItem, @NonNull TextView tvErroneousItemTitle,
      @NonNull TextView tvErroneousReason, @NonNull TextView tvErroneousReasonTitle,
      @NonNull TextView tvErroneousTitle, @NonNull TextView tvErroneousType,
      @NonNull TextView tvErroneousTypeTitle, @NonNull TextView tvExecutionTime,
      @NonNull TextView tvExecutionTimeName, @NonNull TextView tvMore,
      @NonNull TextView tvOperation, @NonNull TextView tvOperationName,
      @NonNull TextView tvOperationTime, @NonNull TextView tvOperationTimeName,
      @NonNull TextView tvProblem, @NonNull TextView tvProblemName, @NonNull TextView tvRecheck,
      @NonNull TextView tvRectification, @NonNull TextView tvRelevanceCheck,
      @NonNull TextView tvRelevanceCheckName, @NonNull TextView tvSence,
      @NonNull TextView tvSenceName, @NonNull TextView tvUserState) {
    // Each assignment stores its argument unchanged with no null check, because bind calls this
    // constructor only after every lookup has returned a non-null view.
    this.rootView = rootView;
    this.btSceneNotApplicable = btSceneNotApplicable;
    this.btnSendProblem = btnSendProblem;
    this.btvScene = btvScene;
    this.cardviewAiAppeal = cardviewAiAppeal;
    this.cardviewAppeal = cardviewAppeal;
    this.cardviewSendProblem = cardviewSendProblem;
    this.contentRecycle = contentRecycle;
    this.detectionType = detectionType;
    this.ivErroneous = ivErroneous;
    this.ivSend = ivSend;
    this.linearAiCorridorCheck = linearAiCorridorCheck;
    this.llNoSend = llNoSend;
    this.llSendProblem = llSendProblem;
    this.problemDetailCommitLayout = problemDetailCommitLayout;
    this.rlStateView = rlStateView;
    this.scroll = scroll;
    this.storeHomeCardviewScore = storeHomeCardviewScore;
    this.tagImageView = tagImageView;
    this.tvAppear = tvAppear;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeName = tvCreateTimeName;
    this.tvDataSource = tvDataSource;
    this.tvDataSourceName = tvDataSourceName;
    this.tvDetectionArea = tvDetectionArea;
    this.tvEquipment = tvEquipment;
    this.tvEquipmentName = tvEquipmentName;
    this.tvErroneousDescribe = tvErroneousDescribe;
    this.tvErroneousDescribeTitle = tvErroneousDescribeTitle;
    this.tvErroneousItem = tvErroneousItem;
    this.tvErroneousItemTitle = tvErroneousItemTitle;
    this.tvErroneousReason = tvErroneousReason;
    this.tvErroneousReasonTitle = tvErroneousReasonTitle;
    this.tvErroneousTitle = tvErroneousTitle;
    this.tvErroneousType = tvErroneousType;
    this.tvErroneousTypeTitle = tvErroneousTypeTitle;
    this.tvExecutionTime = tvExecutionTime;
    this.tvExecutionTimeName = tvExecutionTimeName;
    this.tvMore = tvMore;
    this.tvOperation = tvOperation;
    this.tvOperationName = tvOperationName;
    this.tvOperationTime = tvOperationTime;
    this.tvOperationTimeName = tvOperationTimeName;
    this.tvProblem = tvProblem;
    this.tvProblemName = tvProblemName;
    this.tvRecheck = tvRecheck;
    this.tvRectification = tvRectification;
    this.tvRelevanceCheck = tvRelevanceCheck;
    this.tvRelevanceCheckName = tvRelevanceCheckName;
    this.tvSence = tvSence;
    this.tvSenceName = tvSenceName;
    this.tvUserState = tvUserState;
  }

  /**
   * Returns the RelativeLayout type instead of the plain View that ViewBinding declares, so
   * callers get the root's own type without casting; this is the view to hand to setContentView or
   * to return from onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemAuditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the
    // layout_width, layout_height and other layout_ attributes on the root element are dropped; a
    // container that adds the view later supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemAuditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. With attach set to
    // true, LayoutInflater returns the parent instead of the inflated root, and bind needs the
    // root. Passing parent still lets the inflater generate layout params from it, so the root
    // keeps its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_problem_audit_details, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true; otherwise addView is
    // called on null and throws NullPointerException before any binding exists.
    if (attachToParent) {
      // No index is given, so the root is added after parent's existing children, using the params
      // generated during inflate.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and reports only the first one missing. For example, if both
   * tv_more and tv_user_state are absent, the exception names tv_more because it is looked up
   * earlier. A view found under the right id but of another class fails differently, as a
   * ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityProblemAuditDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // The labeled block's only normal exit is the return at its end, so the code after the block
    // runs only through a break. Because id is reassigned just before each lookup, it always holds
    // the id that has just failed.
    missingId: {
      id = R.id.bt_scene_not_applicable;
      // findChildViewById is generic and takes its result type from this assignment, so a view of
      // a different class under this id raises ClassCastException here instead of reaching the
      // missing-view exception.
      BorderTextView btSceneNotApplicable = ViewBindings.findChildViewById(rootView, id);
      if (btSceneNotApplicable == null) {
        break missingId;
      }

      id = R.id.btn_send_problem;
      BorderTextView btnSendProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnSendProblem == null) {
        break missingId;
      }

      id = R.id.btv_scene;
      BorderTextView btvScene = ViewBindings.findChildViewById(rootView, id);
      if (btvScene == null) {
        break missingId;
      }

      id = R.id.cardview_ai_appeal;
      CardView cardviewAiAppeal = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAiAppeal == null) {
        break missingId;
      }

      id = R.id.cardview_appeal;
      CardView cardviewAppeal = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAppeal == null) {
        break missingId;
      }

      id = R.id.cardview_send_problem;
      CardView cardviewSendProblem = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSendProblem == null) {
        break missingId;
      }

      id = R.id.content_recycle;
      RecyclerView contentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycle == null) {
        break missingId;
      }

      id = R.id.detection_type;
      TextView detectionType = ViewBindings.findChildViewById(rootView, id);
      if (detectionType == null) {
        break missingId;
      }

      id = R.id.iv_erroneous;
      ImageView ivErroneous = ViewBindings.findChildViewById(rootView, id);
      if (ivErroneous == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.linear_ai_corridor_check;
      LinearLayout linearAiCorridorCheck = ViewBindings.findChildViewById(rootView, id);
      if (linearAiCorridorCheck == null) {
        break missingId;
      }

      id = R.id.ll_no_send;
      LinearLayout llNoSend = ViewBindings.findChildViewById(rootView, id);
      if (llNoSend == null) {
        break missingId;
      }

      id = R.id.ll_send_problem;
      LinearLayout llSendProblem = ViewBindings.findChildViewById(rootView, id);
      if (llSendProblem == null) {
        break missingId;
      }

      id = R.id.problem_detail_commit_layout;
      LinearLayout problemDetailCommitLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommitLayout == null) {
        break missingId;
      }

      // The mixed-case spelling rl_stateView is kept because R field names mirror the layout's id
      // names exactly; renaming the id in the layout means renaming it here.
      id = R.id.rl_stateView;
      StateView rlStateView = ViewBindings.findChildViewById(rootView, id);
      if (rlStateView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.store_home_cardview_score;
      CardView storeHomeCardviewScore = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeCardviewScore == null) {
        break missingId;
      }

      id = R.id.tag_image_view;
      TAGImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      // Unlike its plain TextView neighbours with the tv_ prefix, tv_appear must be a
      // BorderTextView; changing only the layout class or only this type makes the lookup fail.
      id = R.id.tv_appear;
      BorderTextView tvAppear = ViewBindings.findChildViewById(rootView, id);
      if (tvAppear == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_name;
      TextView tvCreateTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeName == null) {
        break missingId;
      }

      id = R.id.tv_data_source;
      TextView tvDataSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.tv_data_source_name;
      TextView tvDataSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSourceName == null) {
        break missingId;
      }

      id = R.id.tv_detection_area;
      TextView tvDetectionArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionArea == null) {
        break missingId;
      }

      id = R.id.tv_equipment;
      TextView tvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipment == null) {
        break missingId;
      }

      id = R.id.tv_equipment_name;
      TextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_describe;
      TextView tvErroneousDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousDescribe == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_describe_title;
      TextView tvErroneousDescribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousDescribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_item;
      TextView tvErroneousItem = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousItem == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_item_title;
      TextView tvErroneousItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_reason;
      TextView tvErroneousReason = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousReason == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_reason_title;
      TextView tvErroneousReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_title;
      TextView tvErroneousTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousTitle == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_type;
      TextView tvErroneousType = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousType == null) {
        break missingId;
      }

      id = R.id.tv_erroneous_type_title;
      TextView tvErroneousTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErroneousTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_execution_time;
      TextView tvExecutionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionTime == null) {
        break missingId;
      }

      id = R.id.tv_execution_time_name;
      TextView tvExecutionTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionTimeName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_operation_name;
      TextView tvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      id = R.id.tv_operation_time;
      TextView tvOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTime == null) {
        break missingId;
      }

      id = R.id.tv_operation_time_name;
      TextView tvOperationTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTimeName == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_problem_name;
      TextView tvProblemName = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemName == null) {
        break missingId;
      }

      id = R.id.tv_recheck;
      TextView tvRecheck = ViewBindings.findChildViewById(rootView, id);
      if (tvRecheck == null) {
        break missingId;
      }

      id = R.id.tv_rectification;
      TextView tvRectification = ViewBindings.findChildViewById(rootView, id);
      if (tvRectification == null) {
        break missingId;
      }

      id = R.id.tv_relevance_check;
      TextView tvRelevanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevanceCheck == null) {
        break missingId;
      }

      id = R.id.tv_relevance_check_name;
      TextView tvRelevanceCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevanceCheckName == null) {
        break missingId;
      }

      id = R.id.tv_sence;
      TextView tvSence = ViewBindings.findChildViewById(rootView, id);
      if (tvSence == null) {
        break missingId;
      }

      id = R.id.tv_sence_name;
      TextView tvSenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenceName == null) {
        break missingId;
      }

      // This is the last of fifty-one lookups, so reaching the return below means every required
      // child was found under rootView.
      id = R.id.tv_user_state;
      TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a layout whose root is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view
      // NullPointerException. The argument order must match the constructor's parameter order one
      // for one.
      return new ActivityProblemAuditDetailsBinding((RelativeLayout) rootView, btSceneNotApplicable,
          btnSendProblem, btvScene, cardviewAiAppeal, cardviewAppeal, cardviewSendProblem,
          contentRecycle, detectionType, ivErroneous, ivSend, linearAiCorridorCheck, llNoSend,
          llSendProblem, problemDetailCommitLayout, rlStateView, scroll, storeHomeCardviewScore,
          tagImageView, tvAppear, tvCreateTime, tvCreateTimeName, tvDataSource, tvDataSourceName,
          tvDetectionArea, tvEquipment, tvEquipmentName, tvErroneousDescribe,
          tvErroneousDescribeTitle, tvErroneousItem, tvErroneousItemTitle, tvErroneousReason,
          tvErroneousReasonTitle, tvErroneousTitle, tvErroneousType, tvErroneousTypeTitle,
          tvExecutionTime, tvExecutionTimeName, tvMore, tvOperation, tvOperationName, tvOperationTime,
          tvOperationTimeName, tvProblem, tvProblemName, tvRecheck, tvRectification, tvRelevanceCheck,
          tvRelevanceCheckName, tvSence, tvSenceName, tvUserState);
    }
    // Resolves the failed id to its full resource name, such as
    // "com.teldatro.lib_problem_audit:id/tv_more", so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no binding is returned, so a caller gets either every view or none. A caller
    // that catches only NullPointerException will not catch the ClassCastException cases that can
    // arise from the lookups or from the root cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
