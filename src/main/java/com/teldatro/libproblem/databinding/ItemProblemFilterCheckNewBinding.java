/*
 * Binds the item_problem_filter_check_new layout, a LinearLayout root, to seven typed views: a
 * clear icon, two AppCompatCheckBox views and four TextViews. It matches
 * ItemProblemFilterCheckBinding minus the problemFilterMulti view, so the new layout may lack that
 * id without bind failing. inflate always routes through bind. bind finds the ids in field order
 * and throws a NullPointerException naming the first one missing, so a holder is built only once
 * all seven are present.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemProblemFilterCheckNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterClean;

  @NonNull
  public final AppCompatCheckBox problemFilterCheckHistory1;

  @NonNull
  public final AppCompatCheckBox problemFilterCheckHistory2;

  @NonNull
  public final TextView problemFilterCheckName;

  @NonNull
  public final TextView problemFilterCheckSelected;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSelect;

  private ItemProblemFilterCheckNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull AppCompatCheckBox problemFilterCheckHistory1,
      @NonNull AppCompatCheckBox problemFilterCheckHistory2, @NonNull TextView problemFilterCheckName,
      @NonNull TextView problemFilterCheckSelected, @NonNull TextView tvAll,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.problemFilterCheckHistory1 = problemFilterCheckHistory1;
    this.problemFilterCheckHistory2 = problemFilterCheckHistory2;
    this.problemFilterCheckName = problemFilterCheckName;
    this.problemFilterCheckSelected = problemFilterCheckSelected;
    this.tvAll = tvAll;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFilterCheckNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterCheckNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for the root's layout params, with attaching done
    // by the addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_filter_check_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterCheckNewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.filter_clean;
      ImageView filterClean = ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = R.id.problem_filter_check_history_1;
      // The target type is set by the assignment through the generic findChildViewById. A view
      // under this id that is not an AppCompatCheckBox throws ClassCastException instead of the
      // missing-view NullPointerException.
      AppCompatCheckBox problemFilterCheckHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterCheckHistory1 == null) {
        break missingId;
      }

      id = R.id.problem_filter_check_history_2;
      AppCompatCheckBox problemFilterCheckHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterCheckHistory2 == null) {
        break missingId;
      }

      id = R.id.problem_filter_check_name;
      TextView problemFilterCheckName = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterCheckName == null) {
        break missingId;
      }

      id = R.id.problem_filter_check_selected;
      TextView problemFilterCheckSelected = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterCheckSelected == null) {
        break missingId;
      }

      // tv_all follows problem_filter_check_selected directly, because no multi view is looked up
      // between them. A missing tv_all is reported only after the five earlier ids were found.
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a root that is not a
      // LinearLayout is noticed last.
      return new ItemProblemFilterCheckNewBinding((LinearLayout) rootView, filterClean,
          problemFilterCheckHistory1, problemFilterCheckHistory2, problemFilterCheckName,
          problemFilterCheckSelected, tvAll, tvSelect);
    }
    // id holds the lookup that came back null. For example, with every view present except
    // tv_select, the message names tv_select, the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
