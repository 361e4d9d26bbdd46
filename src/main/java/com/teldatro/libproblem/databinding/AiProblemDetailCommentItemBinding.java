/*
 * Holds typed references to the sixteen child views of the ai_problem_detail_comment_item layout,
 * all under a LinearLayout root. Both inflate methods end in bind, and bind can also be called on
 * a root that is already inflated. bind looks up every required id in a fixed order. It builds the
 * holder only when all sixteen views are found; otherwise it throws a NullPointerException naming
 * the first id that is absent, so a half-filled holder never exists. getRoot hands back the root
 * that all the other fields sit under.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.libproblem.R;
import com.teldatro.widget.ExpandIconView;

public final class AiProblemDetailCommentItemBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, as the ViewBinding interface expects; its
   * declared type matches the cast that bind makes on the passed root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealName;

  @NonNull
  public final ExpandIconView eivTextturePreset;

  /**
   * Declared as a plain View, so callers get only View methods on it and must cast if they need
   * anything more specific.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearAiType;

  @NonNull
  public final LinearLayout linearReason;

  @NonNull
  public final LinearLayout llPreset;

  @NonNull
  public final ImageView problemDetailCommentIcon;

  @NonNull
  public final ProgressBar problemDetailCommentLoading;

  @NonNull
  public final NoneScrollGridView problemDetailCommentPhoto;

  @NonNull
  public final TextView problemDetailCommentText;

  @NonNull
  public final TextView problemDetailCommentTime;

  @NonNull
  public final LinearLayout problemDetailCommentTimeLayout;

  /**
   * The recycle_category and recycle_reason ids are also used by DialogBottomAppealBinding; each
   * binding searches only beneath its own root, so the two never pick up each other's views.
   */
  @NonNull
  public final RecyclerView recycleCategory;

  @NonNull
  public final RecyclerView recycleReason;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * argument has been checked against null.
   */
  private AiProblemDetailCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealName, @NonNull ExpandIconView eivTextturePreset, @NonNull View line,
      @NonNull LinearLayout linearAiType, @NonNull LinearLayout linearReason,
      @NonNull LinearLayout llPreset, @NonNull ImageView problemDetailCommentIcon,
      @NonNull ProgressBar problemDetailCommentLoading,
      @NonNull NoneScrollGridView problemDetailCommentPhoto,
      @NonNull TextView problemDetailCommentText, @NonNull TextView problemDetailCommentTime,
      @NonNull LinearLayout problemDetailCommentTimeLayout, @NonNull RecyclerView recycleCategory,
      @NonNull RecyclerView recycleReason, @NonNull TextView tvAppeal,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.dealName = dealName;
    this.eivTextturePreset = eivTextturePreset;
    this.line = line;
    this.linearAiType = linearAiType;
    this.linearReason = linearReason;
    this.llPreset = llPreset;
    this.problemDetailCommentIcon = problemDetailCommentIcon;
    this.problemDetailCommentLoading = problemDetailCommentLoading;
    this.problemDetailCommentPhoto = problemDetailCommentPhoto;
    this.problemDetailCommentText = problemDetailCommentText;
    this.problemDetailCommentTime = problemDetailCommentTime;
    this.problemDetailCommentTimeLayout = problemDetailCommentTimeLayout;
    this.recycleCategory = recycleCategory;
    this.recycleReason = recycleReason;
    this.tvAppeal = tvAppeal;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params; a
   * caller that will add the root to a container should prefer the three-argument form.
   */
  @NonNull
  public static AiProblemDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiProblemDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, so the view bound next is the
    // layout's own root rather than the parent; passing parent still lets the inflater build
    // layout params suited to it.
    View root = inflater.inflate(R.layout.ai_problem_detail_comment_item, parent, false);
    // With attachToParent true and a null parent, this branch throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiProblemDetailCommentItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when one fails it holds exactly that view's id;
      // for example, if only tv_state is absent, fifteen lookups succeed and the block exits with
      // id equal to R.id.tv_state.
      id = R.id.deal_name;
      TextView dealName = ViewBindings.findChildViewById(rootView, id);
      if (dealName == null) {
        break missingId;
      }

      id = R.id.eiv_textture_preset;
      ExpandIconView eivTextturePreset = ViewBindings.findChildViewById(rootView, id);
      if (eivTextturePreset == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_aiType;
      LinearLayout linearAiType = ViewBindings.findChildViewById(rootView, id);
      if (linearAiType == null) {
        break missingId;
      }

      id = R.id.linear_reason;
      LinearLayout linearReason = ViewBindings.findChildViewById(rootView, id);
      if (linearReason == null) {
        break missingId;
      }

      id = R.id.ll_preset;
      LinearLayout llPreset = ViewBindings.findChildViewById(rootView, id);
      if (llPreset == null) {
        break missingId;
      }

      id = R.id.problem_detail_comment_icon;
      ImageView problemDetailCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommentIcon == null) {
        break missingId;
      }

      id = R.id.problem_detail_comment_loading;
      ProgressBar problemDetailCommentLoading = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommentLoading == null) {
        break missingId;
      }

      id = R.id.problem_detail_comment_photo;
      NoneScrollGridView problemDetailCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommentPhoto == null) {
        break missingId;
      }

      id = R.id.problem_detail_comment_text;
      TextView problemDetailCommentText = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommentText == null) {
        break missingId;
      }

      id = R.id.problem_detail_comment_time;
      TextView problemDetailCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommentTime == null) {
        break missingId;
      }

      id = R.id.problem_detail_comment_time_layout;
      LinearLayout problemDetailCommentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommentTimeLayout == null) {
        break missingId;
      }

      id = R.id.recycle_category;
      RecyclerView recycleCategory = ViewBindings.findChildViewById(rootView, id);
      if (recycleCategory == null) {
        break missingId;
      }

      id = R.id.recycle_reason;
      RecyclerView recycleReason = ViewBindings.findChildViewById(rootView, id);
      if (recycleReason == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout still passes all sixteen lookups
      // and then fails with a ClassCastException here.
      return new AiProblemDetailCommentItemBinding((LinearLayout) rootView, dealName,
          eivTextturePreset, line, linearAiType, linearReason, llPreset, problemDetailCommentIcon,
          problemDetailCommentLoading, problemDetailCommentPhoto, problemDetailCommentText,
          problemDetailCommentTime, problemDetailCommentTimeLayout, recycleCategory, recycleReason,
          tvAppeal, tvState);
    }
    // getResourceName turns the int id into its full package:type/entry name, ending in
    // id/tv_state in the example above, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
