/*
 * Gives typed access to the views of the dialog_main_plan_teach_task_filter layout. inflate builds
 * the view tree, and bind then finds sixteen required child views by id and passes them, together
 * with the root, to the private constructor. The lookups run in a fixed sequence, and the first
 * absent id ends the chain, so bind either returns a complete binding or throws a
 * NullPointerException that names that id. The root must be a LinearLayout because bind casts it.
 * Callers read the views through the public final fields and getRoot.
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

public final class DialogMainPlanTeachTaskFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is exposed only through getRoot, and it is a LinearLayout
   * because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final CheckBox cbHaveDeadline;

  @NonNull
  public final CheckBox cbNoneDeadline;

  /**
   * The five sort checkboxes are held as separate references. This class sets no checked state and
   * no listeners on them or on any other field.
   */
  @NonNull
  public final CheckBox cbSortDefault;

  @NonNull
  public final CheckBox cbSortEndTimeA;

  @NonNull
  public final CheckBox cbSortEndTimeD;

  @NonNull
  public final CheckBox cbSortStartTimeA;

  @NonNull
  public final CheckBox cbSortStartTimeD;

  @NonNull
  public final CheckBox cbStudyItem;

  @NonNull
  public final CheckBox cbWorkReviews;

  @NonNull
  public final LinearLayout llFilterController;

  /**
   * Declared as LinearLayoutCompat, so the assignment in bind casts the found view to that class,
   * and a view of another class under rg_level throws ClassCastException there.
   */
  @NonNull
  public final LinearLayoutCompat rgLevel;

  @NonNull
  public final TextView tvTitleLevel;

  @NonNull
  public final TextView tvTitleSort;

  @NonNull
  public final View viewOutside;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so every field stays
   * non-null for the life of the binding.
   */
  private DialogMainPlanTeachTaskFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull TextView btnReset, @NonNull CheckBox cbHaveDeadline,
      @NonNull CheckBox cbNoneDeadline, @NonNull CheckBox cbSortDefault,
      @NonNull CheckBox cbSortEndTimeA, @NonNull CheckBox cbSortEndTimeD,
      @NonNull CheckBox cbSortStartTimeA, @NonNull CheckBox cbSortStartTimeD,
      @NonNull CheckBox cbStudyItem, @NonNull CheckBox cbWorkReviews,
      @NonNull LinearLayout llFilterController, @NonNull LinearLayoutCompat rgLevel,
      @NonNull TextView tvTitleLevel, @NonNull TextView tvTitleSort, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.cbHaveDeadline = cbHaveDeadline;
    this.cbNoneDeadline = cbNoneDeadline;
    this.cbSortDefault = cbSortDefault;
    this.cbSortEndTimeA = cbSortEndTimeA;
    this.cbSortEndTimeD = cbSortEndTimeD;
    this.cbSortStartTimeA = cbSortStartTimeA;
    this.cbSortStartTimeD = cbSortStartTimeD;
    this.cbStudyItem = cbStudyItem;
    this.cbWorkReviews = cbWorkReviews;
    this.llFilterController = llFilterController;
    this.rgLevel = rgLevel;
    this.tvTitleLevel = tvTitleLevel;
    this.tvTitleSort = tvTitleSort;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPlanTeachTaskFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not turned into LayoutParams until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPlanTeachTaskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout
    // attributes. The inflater never attaches here; attachment happens only through addView below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_main_plan_teach_task_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPlanTeachTaskFilterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // A failed lookup can leave the labelled block only by break, which skips the return and falls
    // through to the throw. For example, if btn_commit is found but btn_reset is not, id still
    // holds R.id.btn_reset and the exception names that resource.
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

      id = R.id.cb_have_deadline;
      CheckBox cbHaveDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cbHaveDeadline == null) {
        break missingId;
      }

      id = R.id.cb_none_deadline;
      CheckBox cbNoneDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cbNoneDeadline == null) {
        break missingId;
      }

      id = R.id.cb_sort_default;
      CheckBox cbSortDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSortDefault == null) {
        break missingId;
      }

      id = R.id.cb_sort_end_time_a;
      CheckBox cbSortEndTimeA = ViewBindings.findChildViewById(rootView, id);
      if (cbSortEndTimeA == null) {
        break missingId;
      }

      id = R.id.cb_sort_end_time_d;
      CheckBox cbSortEndTimeD = ViewBindings.findChildViewById(rootView, id);
      if (cbSortEndTimeD == null) {
        break missingId;
      }

      id = R.id.cb_sort_start_time_a;
      CheckBox cbSortStartTimeA = ViewBindings.findChildViewById(rootView, id);
      if (cbSortStartTimeA == null) {
        break missingId;
      }

      id = R.id.cb_sort_start_time_d;
      CheckBox cbSortStartTimeD = ViewBindings.findChildViewById(rootView, id);
      if (cbSortStartTimeD == null) {
        break missingId;
      }

      id = R.id.cb_study_item;
      CheckBox cbStudyItem = ViewBindings.findChildViewById(rootView, id);
      if (cbStudyItem == null) {
        break missingId;
      }

      id = R.id.cb_work_reviews;
      CheckBox cbWorkReviews = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkReviews == null) {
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

      id = R.id.tv_title_sort;
      TextView tvTitleSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSort == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. If the root is not a LinearLayout, this
      // cast throws ClassCastException instead of a missing-view error.
      return new DialogMainPlanTeachTaskFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
          cbHaveDeadline, cbNoneDeadline, cbSortDefault, cbSortEndTimeA, cbSortEndTimeD,
          cbSortStartTimeA, cbSortStartTimeD, cbStudyItem, cbWorkReviews, llFilterController,
          rgLevel, tvTitleLevel, tvTitleSort, viewOutside);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. If several views are missing, only the first in the lookup sequence is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
