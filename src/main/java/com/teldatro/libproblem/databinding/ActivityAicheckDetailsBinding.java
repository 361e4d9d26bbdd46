/*
 * Holds typed, non-null references to the child views of the activity_aicheck_details layout,
 * whose root is a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind on a view tree they already have. bind looks
 * up every required id in a fixed order, stops at the first one it cannot find and throws with
 * that id's name. Only when all are present does it hand the views to the private constructor.
 * After construction nothing is reassigned; the object only stores the references it was given.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.teldatro.widget.TAGImageView;
import com.teldatro.widget.DrawableText;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.libproblem.R;
import com.teldatro.widget.AiDrawableText;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.StateView;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot without
 * knowing the concrete layout.
 */
public final class ActivityAicheckDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated tree; kept private and exposed through getRoot, whose return type is
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and each public one after it are final and set once by the constructor; bind only
   * constructs the object after finding every one of them, so callers can use them without null
   * checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AiDrawableText exceptionBtn;

  @NonNull
  public final View exceptionLine;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final AiDrawableText problemDetailBtAiRectification;

  @NonNull
  public final AiDrawableText problemDetailBtForwarding;

  @NonNull
  public final TextView problemDetailCategorySimple;

  @NonNull
  public final LinearLayout problemDetailCommitLayout;

  @NonNull
  public final TextView problemDetailCreateTime;

  @NonNull
  public final TextView problemDetailCreator;

  @NonNull
  public final TextView problemDetailDate;

  @NonNull
  public final TextView problemDetailDescription;

  @NonNull
  public final LinearLayout problemDetailGroupBtn;

  @NonNull
  public final TextView problemDetailPeopleName;

  @NonNull
  public final TextView problemDetailPriority;

  @NonNull
  public final TextView problemDetailProcessState;

  /**
   * Typed as RecyclerView, so the view carrying this id in the layout must be a RecyclerView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RecyclerView problemDetailScrollview;

  @NonNull
  public final TextView problemDetailsComment;

  @NonNull
  public final TextView problemNameDescribe;

  @NonNull
  public final RecyclerView recycleAiCard;

  @NonNull
  public final AiDrawableText rejectBtn;

  @NonNull
  public final StateView rlStateView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ExpandIconView toolbarTitleAction;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  @NonNull
  public final TextView tvCheckItem;

  @NonNull
  public final TextView tvCheckItemContent;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLogIndex;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvProcessState;

  @NonNull
  public final RecyclerView contentRecycle;

  @NonNull
  public final TextView corridorDetailShopName;

  @NonNull
  public final TextView detectionType;

  @NonNull
  public final DrawableText problemDetailBtAppeal;

  @NonNull
  public final DrawableText problemDetailBtSave;

  @NonNull
  public final TextView problemDetailStatusText;

  @NonNull
  public final LinearLayout problemDetailStatusTextLayout;

  @NonNull
  public final TAGImageView tagImageView;

  @NonNull
  public final TextView tvUserState;

  /**
   * Only bind calls this. Arguments are matched by position, and many neighbouring parameters
   * share a type such as TextView, so reordering parameters here or arguments in bind still
   * compiles but wires fields to the wrong views; keep both lists in the same order.
   */
  private ActivityAicheckDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardView,
      @NonNull AiDrawableText exceptionBtn, @NonNull View exceptionLine,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow, @NonNull View line,
      @NonNull View line1, @NonNull AiDrawableText problemDetailBtAiRectification,
      @NonNull AiDrawableText problemDetailBtForwarding,
      @NonNull TextView problemDetailCategorySimple,
      @NonNull LinearLayout problemDetailCommitLayout, @NonNull TextView problemDetailCreateTime,
      @NonNull TextView problemDetailCreator, @NonNull TextView problemDetailDate,
      @NonNull TextView problemDetailDescription, @NonNull LinearLayout problemDetailGroupBtn,
      @NonNull TextView problemDetailPeopleName, @NonNull TextView problemDetailPriority,
      @NonNull TextView problemDetailProcessState, @NonNull RecyclerView problemDetailScrollview,
      @NonNull TextView problemDetailsComment, @NonNull TextView problemNameDescribe,
      @NonNull RecyclerView recycleAiCard, @NonNull AiDrawableText rejectBtn,
      @NonNull StateView rlStateView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull ExpandIconView toolbarTitleAction,
      @NonNull LinearLayout toolbarTitleLayout, @NonNull TextView tvCheckItem,
      @NonNull TextView tvCheckItemContent, @NonNull TextView tvCreate, @NonNull TextView tvDetail,
      @NonNull TextView tvLogIndex, @NonNull TextView tvPriority,
      @NonNull TextView tvProcessState, @NonNull RecyclerView contentRecycle, @NonNull TextView corridorDetailShopName, @NonNull TextView detectionType, @NonNull DrawableText problemDetailBtAppeal, @NonNull DrawableText problemDetailBtSave, @NonNull TextView problemDetailStatusText, @NonNull LinearLayout problemDetailStatusTextLayout, @NonNull TAGImageView tagImageView, @NonNull TextView tvUserState) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.exceptionBtn = exceptionBtn;
    this.exceptionLine = exceptionLine;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.line = line;
    this.line1 = line1;
    this.problemDetailBtAiRectification = problemDetailBtAiRectification;
    this.problemDetailBtForwarding = problemDetailBtForwarding;
    this.problemDetailCategorySimple = problemDetailCategorySimple;
    this.problemDetailCommitLayout = problemDetailCommitLayout;
    this.problemDetailCreateTime = problemDetailCreateTime;
    this.problemDetailCreator = problemDetailCreator;
    this.problemDetailDate = problemDetailDate;
    this.problemDetailDescription = problemDetailDescription;
    this.problemDetailGroupBtn = problemDetailGroupBtn;
    this.problemDetailPeopleName = problemDetailPeopleName;
    this.problemDetailPriority = problemDetailPriority;
    this.problemDetailProcessState = problemDetailProcessState;
    this.problemDetailScrollview = problemDetailScrollview;
    this.problemDetailsComment = problemDetailsComment;
    this.problemNameDescribe = problemNameDescribe;
    this.recycleAiCard = recycleAiCard;
    this.rejectBtn = rejectBtn;
    this.rlStateView = rlStateView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleAction = toolbarTitleAction;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.tvCheckItem = tvCheckItem;
    this.tvCheckItemContent = tvCheckItemContent;
    this.tvCreate = tvCreate;
    this.tvDetail = tvDetail;
    this.tvLogIndex = tvLogIndex;
    this.tvPriority = tvPriority;
    this.tvProcessState = tvProcessState;
    this.contentRecycle = contentRecycle;
    this.corridorDetailShopName = corridorDetailShopName;
    this.detectionType = detectionType;
    this.problemDetailBtAppeal = problemDetailBtAppeal;
    this.problemDetailBtSave = problemDetailBtSave;
    this.problemDetailStatusText = problemDetailStatusText;
    this.problemDetailStatusTextLayout = problemDetailStatusTextLayout;
    this.tagImageView = tagImageView;
    this.tvUserState = tvUserState;
  }

  /**
   * Returns the RelativeLayout that bind received; every call returns that same instance, which is
   * the view to show on screen or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAicheckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false skips the addView step in the overload below, and
    // the root gets no layout params derived from a parent, so the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAicheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes; attachment is always false here and done by hand below, so the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_aicheck_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree whose root must be a RelativeLayout. Ids are checked
   * one at a time in the order below; the first absent one ends the lookup and is reported, so
   * with several missing views only the earliest in this order appears in the message.
   */
  @NonNull
  public static ActivityAicheckDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; each step assigns it before searching.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // after it; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the subtrees of the root's direct children and returns the
      // first match in child order, or null when the root is not a ViewGroup or no child subtree
      // has the id; the root itself is never matched. The result is cast to the declared type, so
      // a view with the right id but an incompatible class throws ClassCastException here instead
      // of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result stops all further lookups at once; the views already found are discarded.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.exception_btn;
      AiDrawableText exceptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (exceptionBtn == null) {
        break missingId;
      }

      id = R.id.exception_line;
      View exceptionLine = ViewBindings.findChildViewById(rootView, id);
      if (exceptionLine == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.problem_detail_bt_ai_rectification;
      AiDrawableText problemDetailBtAiRectification = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailBtAiRectification == null) {
        break missingId;
      }

      id = R.id.problem_detail_bt_forwarding;
      AiDrawableText problemDetailBtForwarding = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailBtForwarding == null) {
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

      id = R.id.problem_detail_create_time;
      TextView problemDetailCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCreateTime == null) {
        break missingId;
      }

      id = R.id.problem_detail_creator;
      TextView problemDetailCreator = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCreator == null) {
        break missingId;
      }

      id = R.id.problem_detail_date;
      TextView problemDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailDate == null) {
        break missingId;
      }

      id = R.id.problem_detail_description;
      TextView problemDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailDescription == null) {
        break missingId;
      }

      id = R.id.problem_detail_group_btn;
      LinearLayout problemDetailGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailGroupBtn == null) {
        break missingId;
      }

      id = R.id.problem_detail_people_name;
      TextView problemDetailPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailPeopleName == null) {
        break missingId;
      }

      id = R.id.problem_detail_priority;
      TextView problemDetailPriority = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailPriority == null) {
        break missingId;
      }

      id = R.id.problem_detail_process_state;
      TextView problemDetailProcessState = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailProcessState == null) {
        break missingId;
      }

      id = R.id.problem_detail_scrollview;
      RecyclerView problemDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailScrollview == null) {
        break missingId;
      }

      id = R.id.problem_details_comment;
      TextView problemDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailsComment == null) {
        break missingId;
      }

      id = R.id.problem_name_describe;
      TextView problemNameDescribe = ViewBindings.findChildViewById(rootView, id);
      if (problemNameDescribe == null) {
        break missingId;
      }

      id = R.id.recycle_ai_card;
      RecyclerView recycleAiCard = ViewBindings.findChildViewById(rootView, id);
      if (recycleAiCard == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      AiDrawableText rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.rl_stateView;
      StateView rlStateView = ViewBindings.findChildViewById(rootView, id);
      if (rlStateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_action;
      ExpandIconView toolbarTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleAction == null) {
        break missingId;
      }

      id = R.id.toolbar_title_layout;
      LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_check_item_content;
      TextView tvCheckItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItemContent == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_log_index;
      TextView tvLogIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvLogIndex == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_process_state;
      TextView tvProcessState = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessState == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. Adding a view means adding a step here, a
      // field, a constructor parameter and a constructor argument, each in the same relative
      // position.
      id = R.id.content_recycle;
      RecyclerView contentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycle == null) {
        break missingId;
      }

      id = R.id.corridor_detail_shop_name;
      TextView corridorDetailShopName = ViewBindings.findChildViewById(rootView, id);
      if (corridorDetailShopName == null) {
        break missingId;
      }

      id = R.id.detection_type;
      TextView detectionType = ViewBindings.findChildViewById(rootView, id);
      if (detectionType == null) {
        break missingId;
      }

      id = R.id.problem_detail_bt_appeal;
      DrawableText problemDetailBtAppeal = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailBtAppeal == null) {
        break missingId;
      }

      id = R.id.problem_detail_bt_save;
      DrawableText problemDetailBtSave = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailBtSave == null) {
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

      id = R.id.tag_image_view;
      TAGImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root class throws
      // ClassCastException at this point, even though every child lookup has passed.
      return new ActivityAicheckDetailsBinding((RelativeLayout) rootView, appBarLayout, cardView,
          exceptionBtn, exceptionLine, ivLeftArrow, ivRightArrow, line, line1,
          problemDetailBtAiRectification, problemDetailBtForwarding, problemDetailCategorySimple,
          problemDetailCommitLayout, problemDetailCreateTime, problemDetailCreator,
          problemDetailDate, problemDetailDescription, problemDetailGroupBtn, problemDetailPeopleName,
          problemDetailPriority, problemDetailProcessState, problemDetailScrollview,
          problemDetailsComment, problemNameDescribe, recycleAiCard, rejectBtn, rlStateView, toolbar,
          toolbarTitle, toolbarTitleAction, toolbarTitleLayout, tvCheckItem, tvCheckItemContent,
          tvCreate, tvDetail, tvLogIndex, tvPriority, tvProcessState, contentRecycle, corridorDetailShopName, detectionType, problemDetailBtAppeal, problemDetailBtSave, problemDetailStatusText, problemDetailStatusTextLayout, tagImageView, tvUserState);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry; for
    // example, the name ends in id/card_view when the card view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, and it propagates out
    // of bind and out of both inflate overloads that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
