/*
 * Gives typed access to the views of the problem_data_analysis_marker_view layout, whose root must
 * be a LinearLayout. Both inflate overloads build the view hierarchy and then call bind. bind
 * looks up each required child id in a fixed order and either builds the binding or throws. The
 * fields are final and set once in the private constructor, so a binding keeps the views that were
 * found at bind time.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.CircleTextView;

public final class ProblemDataAnalysisMarkerViewBinding implements ViewBinding {
  /**
   * Root of the hierarchy. It is private and reached only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextView ctvChartOne;

  @NonNull
  public final CircleTextView ctvChartTwo;

  @NonNull
  public final TextView tvChartOne;

  @NonNull
  public final TextView tvChartTwo;

  @NonNull
  public final TextView tvDate;

  private ProblemDataAnalysisMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextView ctvChartOne, @NonNull CircleTextView ctvChartTwo,
      @NonNull TextView tvChartOne, @NonNull TextView tvChartTwo, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ctvChartOne = ctvChartOne;
    this.ctvChartTwo = ctvChartTwo;
    this.tvChartOne = tvChartOne;
    this.tvChartTwo = tvChartTwo;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemDataAnalysisMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemDataAnalysisMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it. Attachment is always false here
    // and done by hand below, because attaching during inflate would make it return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.problem_data_analysis_marker_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemDataAnalysisMarkerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // Each step sets id before it searches, so a break leaves id on the missing view. For example,
    // if ctv_chart_two and tv_date are both absent, the second check breaks first and the message
    // names ctv_chart_two.
    missingId: {
      id = R.id.ctv_chart_one;
      CircleTextView ctvChartOne = ViewBindings.findChildViewById(rootView, id);
      if (ctvChartOne == null) {
        break missingId;
      }

      id = R.id.ctv_chart_two;
      CircleTextView ctvChartTwo = ViewBindings.findChildViewById(rootView, id);
      if (ctvChartTwo == null) {
        break missingId;
      }

      id = R.id.tv_chart_one;
      TextView tvChartOne = ViewBindings.findChildViewById(rootView, id);
      if (tvChartOne == null) {
        break missingId;
      }

      id = R.id.tv_chart_two;
      TextView tvChartTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTwo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout. Any other root type fails here with a
      // ClassCastException, even though every child was found.
      return new ProblemDataAnalysisMarkerViewBinding((LinearLayout) rootView, ctvChartOne,
          ctvChartTwo, tvChartOne, tvChartTwo, tvDate);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
