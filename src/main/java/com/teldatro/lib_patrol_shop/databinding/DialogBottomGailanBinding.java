/*
 * Gives typed access to the twenty-eight child views of the dialog_bottom_gailan layout, whose
 * root is a LinearLayout. The inflate overloads build the tree and hand the root to bind. bind
 * looks up each child by id and stops at the first that is absent; otherwise it passes all of them
 * to the private constructor. Because construction happens only after every lookup succeeded, each
 * public field is set for the whole life of the binding. The binding sets no text, visibility or
 * listeners; it only finds and holds views.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.CircleTextView;

public final class DialogBottomGailanBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns this same object, which is also the view the fields were
   * found under.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BorderTextView, so the views with ids btv_filter and btv_time must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BorderTextView btvFilter;

  @NonNull
  public final BorderTextView btvTime;

  @NonNull
  public final ConstraintLayout cslEvaluation;

  /**
   * Both ConstraintLayout fields are found by id like any other view; bind does not look inside
   * them or treat their children specially.
   */
  @NonNull
  public final ConstraintLayout ctlProblem;

  /**
   * The same type rule holds for CircleTextView: the ctv_msg_num view must be of that type for
   * bind to succeed.
   */
  @NonNull
  public final CircleTextView ctvMsgNum;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivTodo;

  @NonNull
  public final ImageView ivTodoArrow;

  @NonNull
  public final ImageView ivUnqualified;

  /**
   * Nine LinearLayout children are bound from here on, separate from the root LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout llAppendix;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final LinearLayout llProblemOverdue;

  @NonNull
  public final LinearLayout llReform;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llShopHistory;

  @NonNull
  public final LinearLayout llShopInformation;

  @NonNull
  public final RecyclerView recycle;

  /**
   * All eight TextView fields are plain TextView references, so a subclass in the layout also
   * fits.
   */
  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvProblemOverdue;

  @NonNull
  public final TextView tvReform;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodoTitle;

  @NonNull
  public final TextView tvUnqualifiedTitle;

  /**
   * Takes the views in the same order bind finds them. Several parameters share a type, such as
   * the eight TextViews, so swapping two arguments in the call would still compile but bind the
   * wrong views.
   */
  private DialogBottomGailanBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvFilter, @NonNull BorderTextView btvTime,
      @NonNull ConstraintLayout cslEvaluation, @NonNull ConstraintLayout ctlProblem,
      @NonNull CircleTextView ctvMsgNum, @NonNull ImageView ivCancle,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivTodo, @NonNull ImageView ivTodoArrow,
      @NonNull ImageView ivUnqualified, @NonNull LinearLayout llAppendix,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llClaim,
      @NonNull LinearLayout llProblemOverdue, @NonNull LinearLayout llReform,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llReview,
      @NonNull LinearLayout llShopHistory, @NonNull LinearLayout llShopInformation,
      @NonNull RecyclerView recycle, @NonNull TextView tvCheck, @NonNull TextView tvClaim,
      @NonNull TextView tvProblemOverdue, @NonNull TextView tvReform, @NonNull TextView tvReview,
      @NonNull TextView tvTitle, @NonNull TextView tvTodoTitle,
      @NonNull TextView tvUnqualifiedTitle) {
    this.rootView = rootView;
    this.btvFilter = btvFilter;
    this.btvTime = btvTime;
    this.cslEvaluation = cslEvaluation;
    this.ctlProblem = ctlProblem;
    this.ctvMsgNum = ctvMsgNum;
    this.ivCancle = ivCancle;
    this.ivRightArrow = ivRightArrow;
    this.ivTodo = ivTodo;
    this.ivTodoArrow = ivTodoArrow;
    this.ivUnqualified = ivUnqualified;
    this.llAppendix = llAppendix;
    this.llCheck = llCheck;
    this.llClaim = llClaim;
    this.llProblemOverdue = llProblemOverdue;
    this.llReform = llReform;
    this.llReport = llReport;
    this.llReview = llReview;
    this.llShopHistory = llShopHistory;
    this.llShopInformation = llShopInformation;
    this.recycle = recycle;
    this.tvCheck = tvCheck;
    this.tvClaim = tvClaim;
    this.tvProblemOverdue = tvProblemOverdue;
    this.tvReform = tvReform;
    this.tvReview = tvReview;
    this.tvTitle = tvTitle;
    this.tvTodoTitle = tvTodoTitle;
    this.tvUnqualifiedTitle = tvUnqualifiedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the rootView field itself, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogBottomGailanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGailanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done below so
    // that bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_gailan, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGailanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so when a lookup fails and breaks out, id names
      // exactly that view.
      id = R.id.btv_filter;
      BorderTextView btvFilter = ViewBindings.findChildViewById(rootView, id);
      if (btvFilter == null) {
        break missingId;
      }

      id = R.id.btv_time;
      BorderTextView btvTime = ViewBindings.findChildViewById(rootView, id);
      if (btvTime == null) {
        break missingId;
      }

      id = R.id.csl_evaluation;
      ConstraintLayout cslEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (cslEvaluation == null) {
        break missingId;
      }

      id = R.id.ctl_problem;
      ConstraintLayout ctlProblem = ViewBindings.findChildViewById(rootView, id);
      if (ctlProblem == null) {
        break missingId;
      }

      id = R.id.ctv_msg_num;
      CircleTextView ctvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvMsgNum == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_todo;
      ImageView ivTodo = ViewBindings.findChildViewById(rootView, id);
      if (ivTodo == null) {
        break missingId;
      }

      id = R.id.iv_todo_arrow;
      ImageView ivTodoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoArrow == null) {
        break missingId;
      }

      id = R.id.iv_unqualified;
      ImageView ivUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (ivUnqualified == null) {
        break missingId;
      }

      // Checks run in alphabetical order of id, from btv_filter to tv_unqualified_title, so if
      // several views are missing only the first is reported: with ll_check and tv_title both
      // absent, the error names ll_check.
      id = R.id.ll_appendix;
      LinearLayout llAppendix = ViewBindings.findChildViewById(rootView, id);
      if (llAppendix == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_claim;
      LinearLayout llClaim = ViewBindings.findChildViewById(rootView, id);
      if (llClaim == null) {
        break missingId;
      }

      id = R.id.ll_problem_overdue;
      LinearLayout llProblemOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llProblemOverdue == null) {
        break missingId;
      }

      id = R.id.ll_reform;
      LinearLayout llReform = ViewBindings.findChildViewById(rootView, id);
      if (llReform == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_review;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.ll_shop_history;
      LinearLayout llShopHistory = ViewBindings.findChildViewById(rootView, id);
      if (llShopHistory == null) {
        break missingId;
      }

      id = R.id.ll_shop_information;
      LinearLayout llShopInformation = ViewBindings.findChildViewById(rootView, id);
      if (llShopInformation == null) {
        break missingId;
      }

      // Returned already typed as RecyclerView; no adapter or layout manager is set here.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_problem_overdue;
      TextView tvProblemOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemOverdue == null) {
        break missingId;
      }

      id = R.id.tv_reform;
      TextView tvReform = ViewBindings.findChildViewById(rootView, id);
      if (tvReform == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo_title;
      TextView tvTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitle == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_title;
      TextView tvUnqualifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogBottomGailanBinding((LinearLayout) rootView, btvFilter, btvTime, cslEvaluation,
          ctlProblem, ctvMsgNum, ivCancle, ivRightArrow, ivTodo, ivTodoArrow, ivUnqualified,
          llAppendix, llCheck, llClaim, llProblemOverdue, llReform, llReport, llReview,
          llShopHistory, llShopInformation, recycle, tvCheck, tvClaim, tvProblemOverdue, tvReform,
          tvReview, tvTitle, tvTodoTitle, tvUnqualifiedTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into a package:type/entry
    // string, ending in id/iv_todo_arrow if that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
