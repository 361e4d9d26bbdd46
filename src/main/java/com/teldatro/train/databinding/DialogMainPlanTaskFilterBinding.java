/*
 * Binds the dialog_main_plan_task_filter layout, rooted in a LinearLayout, to 14 fields: a commit
 * Button, a reset TextView, eight CheckBox fields, two containers, a title TextView and a plain
 * View. inflate produces the root and passes it to bind. bind resolves the 14 child IDs in field
 * order and calls the constructor only once all of them exist; otherwise it throws with the
 * resource name of the first one missing. The fields are public and final, so callers read and
 * wire the views directly but cannot replace them.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogMainPlanTaskFilterBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot. bind casts the passed view to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Typed as TextView, unlike btnCommit, so the element with btn_reset only needs to be a
   * TextView; a Button there still binds because Button extends TextView.
   */
  @NonNull
  public final TextView btnReset;

  /**
   * Each CheckBox is bound on its own. Nothing here groups them or enforces exclusivity between
   * them; that is left to the code using the binding.
   */
  @NonNull
  public final CheckBox cbCourse;

  @NonNull
  public final CheckBox cbExam;

  @NonNull
  public final CheckBox cbHaveDeadline;

  @NonNull
  public final CheckBox cbMap;

  @NonNull
  public final CheckBox cbNoneDeadline;

  @NonNull
  public final CheckBox cbStudyItem;

  @NonNull
  public final CheckBox cbTrainPlan;

  @NonNull
  public final CheckBox cbTrainProgram;

  @NonNull
  public final LinearLayout llFilterController;

  /**
   * The element with rg_level must be a LinearLayoutCompat or a subclass of it, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rgLevel;

  @NonNull
  public final TextView tvTitleLevel;

  /**
   * Typed as plain View, so an element of any type with view_outside satisfies bind.
   */
  @NonNull
  public final View viewOutside;

  private DialogMainPlanTaskFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull TextView btnReset, @NonNull CheckBox cbCourse,
      @NonNull CheckBox cbExam, @NonNull CheckBox cbHaveDeadline, @NonNull CheckBox cbMap,
      @NonNull CheckBox cbNoneDeadline, @NonNull CheckBox cbStudyItem,
      @NonNull CheckBox cbTrainPlan, @NonNull CheckBox cbTrainProgram,
      @NonNull LinearLayout llFilterController, @NonNull LinearLayoutCompat rgLevel,
      @NonNull TextView tvTitleLevel, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.cbCourse = cbCourse;
    this.cbExam = cbExam;
    this.cbHaveDeadline = cbHaveDeadline;
    this.cbMap = cbMap;
    this.cbNoneDeadline = cbNoneDeadline;
    this.cbStudyItem = cbStudyItem;
    this.cbTrainPlan = cbTrainPlan;
    this.cbTrainProgram = cbTrainProgram;
    this.llFilterController = llFilterController;
    this.rgLevel = rgLevel;
    this.tvTitleLevel = tvTitleLevel;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPlanTaskFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPlanTaskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_main_plan_task_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPlanTaskFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order. Example: if cb_exam were absent, the break happens with id equal
    // to R.id.cb_exam, cb_have_deadline and later IDs are never searched, and the message names
    // cb_exam.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_course;
      CheckBox cbCourse = ViewBindings.findChildViewById(rootView, id);
      if (cbCourse == null) {
        break missingId;
      }

      id = R.id.cb_exam;
      CheckBox cbExam = ViewBindings.findChildViewById(rootView, id);
      if (cbExam == null) {
        break missingId;
      }

      id = R.id.cb_have_deadline;
      CheckBox cbHaveDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cbHaveDeadline == null) {
        break missingId;
      }

      id = R.id.cb_map;
      CheckBox cbMap = ViewBindings.findChildViewById(rootView, id);
      if (cbMap == null) {
        break missingId;
      }

      id = R.id.cb_none_deadline;
      CheckBox cbNoneDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cbNoneDeadline == null) {
        break missingId;
      }

      id = R.id.cb_study_item;
      CheckBox cbStudyItem = ViewBindings.findChildViewById(rootView, id);
      if (cbStudyItem == null) {
        break missingId;
      }

      id = R.id.cb_train_plan;
      CheckBox cbTrainPlan = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainPlan == null) {
        break missingId;
      }

      id = R.id.cb_train_program;
      CheckBox cbTrainProgram = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainProgram == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      LinearLayout llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.rg_level;
      LinearLayoutCompat rgLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgLevel == null) {
        break missingId;
      }

      id = R.id.tv_title_level;
      TextView tvTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // Reached only when all 14 views were found. The root cast throws ClassCastException if the
      // top element is not a LinearLayout.
      return new DialogMainPlanTaskFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
          cbCourse, cbExam, cbHaveDeadline, cbMap, cbNoneDeadline, cbStudyItem, cbTrainPlan,
          cbTrainProgram, llFilterController, rgLevel, tvTitleLevel, viewOutside);
    }
    // id still holds the ID whose lookup failed, because the assignment before each lookup is its
    // last change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
