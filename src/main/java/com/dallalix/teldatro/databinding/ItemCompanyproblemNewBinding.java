/*
 * Wraps the item_companyproblem_new layout, a LinearLayout root holding an MPAndroidChart PieChart
 * and three TextViews. bind resolves the chart, then the three text views, in that order, and also
 * exposes the root as llroot. Any missing child stops bind with a NullPointerException carrying
 * that child's resource name, and inflate always goes through bind.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dallalix.teldatro.R;

public final class ItemCompanyproblemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart homev2ProblemPiechart;

  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final TextView tvResolved;

  @NonNull
  public final TextView tvUnresolved;

  @NonNull
  public final TextView tvWilltimeout;

  private ItemCompanyproblemNewBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart homev2ProblemPiechart, @NonNull LinearLayout llroot,
      @NonNull TextView tvResolved, @NonNull TextView tvUnresolved,
      @NonNull TextView tvWilltimeout) {
    this.rootView = rootView;
    this.homev2ProblemPiechart = homev2ProblemPiechart;
    this.llroot = llroot;
    this.tvResolved = tvResolved;
    this.tvUnresolved = tvUnresolved;
    this.tvWilltimeout = tvWilltimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyproblemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyproblemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left detached; the following addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.item_companyproblem_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyproblemNewBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out so its ID can be reported.
    int id;
    missingId: {
      // The chart comes first, so a layout missing both the chart and a text view reports
      // homev2_problem_piechart.
      id = R.id.homev2_problem_piechart;
      PieChart homev2ProblemPiechart = ViewBindings.findChildViewById(rootView, id);
      if (homev2ProblemPiechart == null) {
        break missingId;
      }

      // llroot needs no lookup and cannot be missing; it is the root cast to LinearLayout, the
      // same object getRoot returns.
      LinearLayout llroot = (LinearLayout) rootView;

      id = R.id.tv_resolved;
      TextView tvResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvResolved == null) {
        break missingId;
      }

      id = R.id.tv_unresolved;
      TextView tvUnresolved = ViewBindings.findChildViewById(rootView, id);
      if (tvUnresolved == null) {
        break missingId;
      }

      // When the chart, tv_resolved and tv_unresolved are found but tv_willtimeout is not, id
      // holds tv_willtimeout at the break and the exception names it.
      id = R.id.tv_willtimeout;
      TextView tvWilltimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvWilltimeout == null) {
        break missingId;
      }

      return new ItemCompanyproblemNewBinding((LinearLayout) rootView, homev2ProblemPiechart, llroot,
          tvResolved, tvUnresolved, tvWilltimeout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
