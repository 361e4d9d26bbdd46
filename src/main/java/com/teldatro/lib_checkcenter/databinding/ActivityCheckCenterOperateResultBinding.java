/*
 * Binds activity_check_center_operate_result, a LinearLayout root with two BorderTextView children
 * and eleven TextView children, each held in a public final field. inflate loads the layout and
 * passes the root to bind, which resolves the thirteen ids one after another. The first absent id
 * ends the search with a NullPointerException naming it. Only a full set of views reaches the
 * constructor. Callers reach the children through the fields and the whole tree through getRoot.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityCheckCenterOperateResultBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the looked-up view to the com.teldatro.widget BorderTextView type. A view of
   * another class under check_center_operate_result_back_list therefore fails with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final BorderTextView checkCenterOperateResultBackList;

  @NonNull
  public final BorderTextView checkCenterOperateResultBackScene;

  /**
   * Field names follow their ids with the underscores dropped and the next letter capitalized. So
   * check_center_operate_result_Check_count becomes checkCenterOperateResultCheckCount, even
   * though the id keeps its own capital C.
   */
  @NonNull
  public final TextView checkCenterOperateResultCheckCount;

  @NonNull
  public final TextView checkCenterOperateResultEvaluationScore;

  @NonNull
  public final TextView checkCenterOperateResultFinishedPoints;

  @NonNull
  public final TextView checkCenterOperateResultMoney;

  /**
   * In the same way, check_center_operate_result_NoApplyCount_points keeps its inner capitals:
   * NoApplyCount passes through unchanged and points becomes Points.
   */
  @NonNull
  public final TextView checkCenterOperateResultNoApplyCountPoints;

  @NonNull
  public final TextView checkCenterOperateResultPointsCount;

  @NonNull
  public final TextView checkCenterOperateResultQualifiedPoints;

  @NonNull
  public final TextView checkCenterOperateResultScore;

  @NonNull
  public final TextView checkCenterOperateResultTitle;

  @NonNull
  public final TextView checkCenterOperateResultUnfinishedPoints;

  @NonNull
  public final TextView checkCenterOperateResultUnqualifiedPoints;

  /**
   * Eleven of the thirteen child parameters share the type TextView, so a swapped pair in the call
   * from bind still compiles. The order here must match the order of the arguments at that call.
   */
  private ActivityCheckCenterOperateResultBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView checkCenterOperateResultBackList,
      @NonNull BorderTextView checkCenterOperateResultBackScene,
      @NonNull TextView checkCenterOperateResultCheckCount,
      @NonNull TextView checkCenterOperateResultEvaluationScore,
      @NonNull TextView checkCenterOperateResultFinishedPoints,
      @NonNull TextView checkCenterOperateResultMoney,
      @NonNull TextView checkCenterOperateResultNoApplyCountPoints,
      @NonNull TextView checkCenterOperateResultPointsCount,
      @NonNull TextView checkCenterOperateResultQualifiedPoints,
      @NonNull TextView checkCenterOperateResultScore,
      @NonNull TextView checkCenterOperateResultTitle,
      @NonNull TextView checkCenterOperateResultUnfinishedPoints,
      @NonNull TextView checkCenterOperateResultUnqualifiedPoints) {
    this.rootView = rootView;
    this.checkCenterOperateResultBackList = checkCenterOperateResultBackList;
    this.checkCenterOperateResultBackScene = checkCenterOperateResultBackScene;
    this.checkCenterOperateResultCheckCount = checkCenterOperateResultCheckCount;
    this.checkCenterOperateResultEvaluationScore = checkCenterOperateResultEvaluationScore;
    this.checkCenterOperateResultFinishedPoints = checkCenterOperateResultFinishedPoints;
    this.checkCenterOperateResultMoney = checkCenterOperateResultMoney;
    this.checkCenterOperateResultNoApplyCountPoints = checkCenterOperateResultNoApplyCountPoints;
    this.checkCenterOperateResultPointsCount = checkCenterOperateResultPointsCount;
    this.checkCenterOperateResultQualifiedPoints = checkCenterOperateResultQualifiedPoints;
    this.checkCenterOperateResultScore = checkCenterOperateResultScore;
    this.checkCenterOperateResultTitle = checkCenterOperateResultTitle;
    this.checkCenterOperateResultUnfinishedPoints = checkCenterOperateResultUnfinishedPoints;
    this.checkCenterOperateResultUnqualifiedPoints = checkCenterOperateResultUnqualifiedPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCenterOperateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // In the one-argument form there is no parent, so no LayoutParams are built for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCenterOperateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_center_operate_result, parent, false);
    // A true attachToParent with a null parent calls addView on null, so that combination needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCenterOperateResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the field declarations. If back_list is present and back_scene
      // is absent, id equals R.id.check_center_operate_result_back_scene at the break and the
      // eleven later ids are never searched.
      id = R.id.check_center_operate_result_back_list;
      BorderTextView checkCenterOperateResultBackList = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultBackList == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_back_scene;
      BorderTextView checkCenterOperateResultBackScene = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultBackScene == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_Check_count;
      TextView checkCenterOperateResultCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultCheckCount == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_evaluation_score;
      TextView checkCenterOperateResultEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultEvaluationScore == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_finished_points;
      TextView checkCenterOperateResultFinishedPoints = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultFinishedPoints == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_money;
      TextView checkCenterOperateResultMoney = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultMoney == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this lookup depends on the exact mixed-case id
      // check_center_operate_result_NoApplyCount_points being present under the root.
      id = R.id.check_center_operate_result_NoApplyCount_points;
      TextView checkCenterOperateResultNoApplyCountPoints = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultNoApplyCountPoints == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_points_count;
      TextView checkCenterOperateResultPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultPointsCount == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_qualified_points;
      TextView checkCenterOperateResultQualifiedPoints = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultQualifiedPoints == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_score;
      TextView checkCenterOperateResultScore = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultScore == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_title;
      TextView checkCenterOperateResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultTitle == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_unfinished_points;
      TextView checkCenterOperateResultUnfinishedPoints = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultUnfinishedPoints == null) {
        break missingId;
      }

      id = R.id.check_center_operate_result_unqualified_points;
      TextView checkCenterOperateResultUnqualifiedPoints = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterOperateResultUnqualifiedPoints == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views. The cast requires the
      // layout's root to be a LinearLayout.
      return new ActivityCheckCenterOperateResultBinding((LinearLayout) rootView,
          checkCenterOperateResultBackList, checkCenterOperateResultBackScene,
          checkCenterOperateResultCheckCount, checkCenterOperateResultEvaluationScore,
          checkCenterOperateResultFinishedPoints, checkCenterOperateResultMoney,
          checkCenterOperateResultNoApplyCountPoints, checkCenterOperateResultPointsCount,
          checkCenterOperateResultQualifiedPoints, checkCenterOperateResultScore,
          checkCenterOperateResultTitle, checkCenterOperateResultUnfinishedPoints,
          checkCenterOperateResultUnqualifiedPoints);
    }
    // id holds the value last assigned before the break, so the message names the view that
    // failed; getResourceName expands it to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
