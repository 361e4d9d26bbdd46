/*
 * Binds the item_problem_filter_check layout, a LinearLayout root, to eight typed views: a clear
 * icon, two AppCompatCheckBox views and five TextViews, including problemFilterMulti, tvAll and
 * tvSelect. Both inflate methods end in bind. bind resolves the eight child ids one after another
 * in field order and only then calls the private constructor, so a holder exists only when every
 * view was found. The first absent id stops the lookup and is named in a NullPointerException.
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

public final class ItemProblemFilterCheckBinding implements ViewBinding {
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
  public final TextView problemFilterMulti;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSelect;

  private ItemProblemFilterCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull AppCompatCheckBox problemFilterCheckHistory1,
      @NonNull AppCompatCheckBox problemFilterCheckHistory2, @NonNull TextView problemFilterCheckName,
      @NonNull TextView problemFilterCheckSelected, @NonNull TextView problemFilterMulti,
      @NonNull TextView tvAll, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.problemFilterCheckHistory1 = problemFilterCheckHistory1;
    this.problemFilterCheckHistory2 = problemFilterCheckHistory2;
    this.problemFilterCheckName = problemFilterCheckName;
    this.problemFilterCheckSelected = problemFilterCheckSelected;
    this.problemFilterMulti = problemFilterMulti;
    this.tvAll = tvAll;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFilterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the parent's layout params on the
    // root. Only the explicit addView attaches it, and that addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_filter_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterCheckBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.filter_clean;
      ImageView filterClean = ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = R.id.problem_filter_check_history_1;
      // The AppCompatCheckBox type comes from the assignment through the generic
      // findChildViewById. A view of another class under this id is therefore a
      // ClassCastException, not a missing-view error.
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

      // problem_filter_multi is required here. ItemProblemFilterCheckNewBinding binds the same
      // views except this one, so a holder of that class has no problemFilterMulti field.
      id = R.id.problem_filter_multi;
      TextView problemFilterMulti = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterMulti == null) {
        break missingId;
      }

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

      // The root cast comes after all eight lookups, so a wrong root type shows up only when every
      // child exists.
      return new ItemProblemFilterCheckBinding((LinearLayout) rootView, filterClean,
          problemFilterCheckHistory1, problemFilterCheckHistory2, problemFilterCheckName,
          problemFilterCheckSelected, problemFilterMulti, tvAll, tvSelect);
    }
    // This line is reachable only through a break. For example, if filter_clean and both check
    // boxes are found but problem_filter_check_name is absent, id was last set to
    // problem_filter_check_name and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
