/*
 * Gives typed access to the view_work_circle_date_sort layout: a LinearLayout root with a select
 * ImageView and a time TextView. Both inflate overloads end in bind, which looks up the two
 * children by ID, image first, and names the first missing one in a NullPointerException before
 * casting the root.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ViewWorkCircleDateSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateSortSelect;

  @NonNull
  public final TextView dateSortTime;

  private ViewWorkCircleDateSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dateSortSelect, @NonNull TextView dateSortTime) {
    this.rootView = rootView;
    this.dateSortSelect = dateSortSelect;
    this.dateSortTime = dateSortTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkCircleDateSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkCircleDateSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attaching happens through addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_work_circle_date_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkCircleDateSortBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names date_sort_select.
      id = R.id.date_sort_select;
      ImageView dateSortSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateSortSelect == null) {
        break missingId;
      }

      id = R.id.date_sort_time;
      TextView dateSortTime = ViewBindings.findChildViewById(rootView, id);
      if (dateSortTime == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after both lookups succeed.
      return new ViewWorkCircleDateSortBinding((LinearLayout) rootView, dateSortSelect,
          dateSortTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
