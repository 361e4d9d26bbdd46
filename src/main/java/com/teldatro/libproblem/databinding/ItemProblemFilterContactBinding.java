/*
 * Wraps the view tree inflated from layout item_problem_filter_contact and exposes its five
 * required child views (one image, four text views) as final fields. Both inflate overloads build
 * the tree and hand its root to bind. Bind looks up each child by id, gives up at the first one it
 * cannot find, and only then runs the private constructor, so a returned instance never holds a
 * null child. getRoot gives back the outer LinearLayout for placing in a parent or list row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemProblemFilterContactBinding implements ViewBinding {

  /**
   * Set from the view passed to bind, cast to LinearLayout; a layout whose root is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterClean;

  @NonNull
  public final TextView problemFilterContactSelectNum;

  @NonNull
  public final TextView problemFilterContactTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSelect;

  private ItemProblemFilterContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull TextView problemFilterContactSelectNum,
      @NonNull TextView problemFilterContactTitle, @NonNull TextView tvAll,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.problemFilterContactSelectNum = problemFilterContactSelectNum;
    this.problemFilterContactTitle = problemFilterContactTitle;
    this.tvAll = tvAll;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFilterContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout parameters, and
    // returns the new root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_problem_filter_contact, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break the error names the view that was
    // missing. For example, if tv_all is absent, the first three lookups succeed and the message
    // carries the resource name of R.id.tv_all.
    missingId: {
      id = R.id.filter_clean;
      ImageView filterClean = ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = R.id.problem_filter_contact_select_num;
      TextView problemFilterContactSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterContactSelectNum == null) {
        break missingId;
      }

      id = R.id.problem_filter_contact_title;
      TextView problemFilterContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterContactTitle == null) {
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

      return new ItemProblemFilterContactBinding((LinearLayout) rootView, filterClean,
          problemFilterContactSelectNum, problemFilterContactTitle, tvAll, tvSelect);
    }
    // getResourceName returns the full package:type/entry name, which is clearer in a crash report
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
