/*
 * Binds the view_workcircle_report layout to its LinearLayout root, three TextViews and one plain
 * View. inflate loads the layout without attaching it and then adds the root to parent if asked
 * before calling bind. bind checks the four ids in field order and builds the binding only if all
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class ViewWorkcircleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWorkcircleReportCalender;

  @NonNull
  public final TextView itemWorkcircleReportCalenderS;

  @NonNull
  public final TextView itemWorkcircleReportCount;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and callers get only
   * View methods.
   */
  @NonNull
  public final View itemWorkcircleReportProgress;

  private ViewWorkcircleReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWorkcircleReportCalender,
      @NonNull TextView itemWorkcircleReportCalenderS,
      @NonNull TextView itemWorkcircleReportCount,
      @NonNull View itemWorkcircleReportProgress) {
    this.rootView = rootView;
    this.itemWorkcircleReportCalender = itemWorkcircleReportCalender;
    this.itemWorkcircleReportCalenderS = itemWorkcircleReportCalenderS;
    this.itemWorkcircleReportCount = itemWorkcircleReportCount;
    this.itemWorkcircleReportProgress = itemWorkcircleReportProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkcircleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkcircleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; attachToParent true needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.view_workcircle_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkcircleReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If both item_workcircle_report_calender and item_workcircle_report_count are missing, the
      // message names item_workcircle_report_calender, since it is checked first.
      id = R.id.item_workcircle_report_calender;
      TextView itemWorkcircleReportCalender = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkcircleReportCalender == null) {
        break missingId;
      }

      id = R.id.item_workcircle_report_calender_s;
      TextView itemWorkcircleReportCalenderS = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkcircleReportCalenderS == null) {
        break missingId;
      }

      id = R.id.item_workcircle_report_count;
      TextView itemWorkcircleReportCount = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkcircleReportCount == null) {
        break missingId;
      }

      id = R.id.item_workcircle_report_progress;
      // Any view with this id passes, whatever its class, because the target type is View.
      View itemWorkcircleReportProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkcircleReportProgress == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewWorkcircleReportBinding((LinearLayout) rootView, itemWorkcircleReportCalender,
          itemWorkcircleReportCalenderS, itemWorkcircleReportCount, itemWorkcircleReportProgress);
    }
    // Reports the id left by the break under its full resource name; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
