/*
 * Binds the layout_create_task_bottom_view layout: three TextViews and a RecyclerView under a
 * LinearLayout root. A caller reaches a binding by inflating through either overload or by passing
 * an already inflated root to bind. Every path runs bind's ordered lookups, which throw on the
 * first absent child before the private constructor is reached.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class LayoutCreateTaskBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timePeriodCancel;

  @NonNull
  public final TextView timePeriodConfirm;

  @NonNull
  public final TextView timePeriodTitle;

  @NonNull
  public final RecyclerView viewTaskImportanceRc;

  /**
   * Kept private so instances come only from bind, after all four views were found.
   */
  private LayoutCreateTaskBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timePeriodCancel, @NonNull TextView timePeriodConfirm,
      @NonNull TextView timePeriodTitle, @NonNull RecyclerView viewTaskImportanceRc) {
    this.rootView = rootView;
    this.timePeriodCancel = timePeriodCancel;
    this.timePeriodConfirm = timePeriodConfirm;
    this.timePeriodTitle = timePeriodTitle;
    this.viewTaskImportanceRc = viewTaskImportanceRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateTaskBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateTaskBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is passed as false regardless of the flag; the parent only lends layout
    // params, and the view is added below when asked.
    View root = inflater.inflate(R.layout.layout_create_task_bottom_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateTaskBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by id.
    int id;
    // Lookups go time_period_cancel, time_period_confirm, time_period_title, then
    // view_task_importance_rc. If time_period_confirm and the RecyclerView were both missing, id
    // would hold time_period_confirm at the break and that name would be reported.
    missingId: {
      id = R.id.time_period_cancel;
      TextView timePeriodCancel = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodCancel == null) {
        break missingId;
      }

      id = R.id.time_period_confirm;
      TextView timePeriodConfirm = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodConfirm == null) {
        break missingId;
      }

      id = R.id.time_period_title;
      TextView timePeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodTitle == null) {
        break missingId;
      }

      id = R.id.view_task_importance_rc;
      RecyclerView viewTaskImportanceRc = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskImportanceRc == null) {
        break missingId;
      }

      return new LayoutCreateTaskBottomViewBinding((LinearLayout) rootView, timePeriodCancel,
          timePeriodConfirm, timePeriodTitle, viewTaskImportanceRc);
    }
    // The id is mapped back to its resource name so the exception message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
