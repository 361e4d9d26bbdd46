/*
 * Binds the activity_task_record_analysis layout to typed fields so callers reach its views
 * without repeated lookups. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind finds each required child by ID, wraps the included title bar with
 * ViewToolbarTranslateBinding, and only then calls the private constructor. A built instance only
 * holds references and reads or changes nothing in the views. If a required child is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;

public final class ActivityTaskRecordAnalysisBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it stays private and is reached only
   * through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conOutOfDeskStatistics;

  /**
   * Holds a nested binding, not a view: bind looks up the included root and wraps it with
   * ViewToolbarTranslateBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout linOutOfDeskDataOverview;

  @NonNull
  public final LinearLayout linTypeDataContent;

  @NonNull
  public final LinearLayout linTypeDataTitle;

  @NonNull
  public final TextView tvComparison1;

  @NonNull
  public final TextView tvComparison2;

  @NonNull
  public final TextView tvComparison3;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvTitleOutOfDesk;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null; no field of a returned binding is null.
   */
  private ActivityTaskRecordAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOutOfDeskStatistics,
      @NonNull ViewToolbarTranslateBinding inTitleBar, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout linOutOfDeskDataOverview, @NonNull LinearLayout linTypeDataContent,
      @NonNull LinearLayout linTypeDataTitle, @NonNull TextView tvComparison1,
      @NonNull TextView tvComparison2, @NonNull TextView tvComparison3,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3,
      @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPercent3,
      @NonNull TextView tvTitleOutOfDesk) {
    this.rootView = rootView;
    this.conOutOfDeskStatistics = conOutOfDeskStatistics;
    this.inTitleBar = inTitleBar;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.linOutOfDeskDataOverview = linOutOfDeskDataOverview;
    this.linTypeDataContent = linTypeDataContent;
    this.linTypeDataTitle = linTypeDataTitle;
    this.tvComparison1 = tvComparison1;
    this.tvComparison2 = tvComparison2;
    this.tvComparison3 = tvComparison3;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvTitleOutOfDesk = tvTitleOutOfDesk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityTaskRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; with true, inflate
    // would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_task_record_analysis, parent, false);
    // Attaching is done by hand after inflation; callers must pass a non-null parent whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRecordAnalysisBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block on the first null, so later IDs are never
    // searched and only the first missing view in this order is reported; reaching the return
    // means all seventeen children were found.
    missingId: {
      id = R.id.con_out_of_desk_statistics;
      ConstraintLayout conOutOfDeskStatistics = ViewBindings.findChildViewById(rootView, id);
      if (conOutOfDeskStatistics == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // The included title bar's root is passed to its own binding class, so its children are
      // looked up under that root rather than here.
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

      id = R.id.lin_1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin_out_of_desk_data_overview;
      LinearLayout linOutOfDeskDataOverview = ViewBindings.findChildViewById(rootView, id);
      if (linOutOfDeskDataOverview == null) {
        break missingId;
      }

      id = R.id.lin_type_data_content;
      LinearLayout linTypeDataContent = ViewBindings.findChildViewById(rootView, id);
      if (linTypeDataContent == null) {
        break missingId;
      }

      id = R.id.lin_type_data_title;
      LinearLayout linTypeDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTypeDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_comparison_1;
      TextView tvComparison1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison1 == null) {
        break missingId;
      }

      id = R.id.tv_comparison_2;
      TextView tvComparison2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison2 == null) {
        break missingId;
      }

      id = R.id.tv_comparison_3;
      TextView tvComparison3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison3 == null) {
        break missingId;
      }

      id = R.id.tv_count_1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count_2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count_3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_percent_1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_percent_2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_percent_3;
      TextView tvPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_title_out_of_desk;
      TextView tvTitleOutOfDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutOfDesk == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type would raise
      // ClassCastException here rather than the missing-view error below.
      return new ActivityTaskRecordAnalysisBinding((ConstraintLayout) rootView,
          conOutOfDeskStatistics, binding_inTitleBar, lin1, lin2, lin3, linOutOfDeskDataOverview,
          linTypeDataContent, linTypeDataTitle, tvComparison1, tvComparison2, tvComparison3,
          tvCount1, tvCount2, tvCount3, tvPercent1, tvPercent2, tvPercent3, tvTitleOutOfDesk);
    }
    // Reached only through a break: if tv_count_2 were absent, id would still be R.id.tv_count_2,
    // and the message would end with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
