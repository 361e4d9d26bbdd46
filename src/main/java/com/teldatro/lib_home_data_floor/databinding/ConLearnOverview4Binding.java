/*
 * Gives typed access to the con_learn_overview_4 layout: a root ConstraintLayout with three linear
 * containers, six text views and a CircularPercentView. Both inflate overloads end in bind, which
 * resolves the ten required children by id one after another and hands them with the root to the
 * private constructor. If any lookup returns null, bind stops at that point and throws a
 * NullPointerException naming the missing id, so a returned binding never has an absent view. The
 * fields are public and final, so callers read them directly after construction.
 */
package com.teldatro.lib_home_data_floor.databinding;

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

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentView;
import com.teldatro.lib_home_data_floor.R;

public final class ConLearnOverview4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout
   * from the View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLearnOverview4;

  @NonNull
  public final LinearLayout linLearnOverviewExaminationStatisticsCount;

  @NonNull
  public final LinearLayout linLearnOverviewExaminationStatisticsTimes;

  @NonNull
  public final LinearLayout linLearnOverviewStatisticsTitle4;

  @NonNull
  public final TextView tvLearnOverview4Title1;

  @NonNull
  public final TextView tvLearnOverview4Title2;

  @NonNull
  public final TextView tvLearnOverviewExaminationStatisticsCount;

  @NonNull
  public final TextView tvLearnOverviewExaminationStatisticsCountDesc;

  @NonNull
  public final TextView tvLearnOverviewExaminationStatisticsTimes;

  @NonNull
  public final TextView tvLearnOverviewExaminationStatisticsTimesDesc;

  /**
   * Typed as the module's own CircularPercentView; bind requires the view with this id to be an
   * instance of that class, or the assignment there fails with ClassCastException.
   */
  @NonNull
  public final CircularPercentView viewLearnOverviewExaminationStatisticsPercent;

  /**
   * Parameters follow the order bind passes them; swapping two of the same type, such as the two
   * title TextViews, would still compile but bind the fields to the wrong views.
   */
  private ConLearnOverview4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLearnOverview4,
      @NonNull LinearLayout linLearnOverviewExaminationStatisticsCount,
      @NonNull LinearLayout linLearnOverviewExaminationStatisticsTimes,
      @NonNull LinearLayout linLearnOverviewStatisticsTitle4,
      @NonNull TextView tvLearnOverview4Title1, @NonNull TextView tvLearnOverview4Title2,
      @NonNull TextView tvLearnOverviewExaminationStatisticsCount,
      @NonNull TextView tvLearnOverviewExaminationStatisticsCountDesc,
      @NonNull TextView tvLearnOverviewExaminationStatisticsTimes,
      @NonNull TextView tvLearnOverviewExaminationStatisticsTimesDesc,
      @NonNull CircularPercentView viewLearnOverviewExaminationStatisticsPercent) {
    this.rootView = rootView;
    this.conLearnOverview4 = conLearnOverview4;
    this.linLearnOverviewExaminationStatisticsCount = linLearnOverviewExaminationStatisticsCount;
    this.linLearnOverviewExaminationStatisticsTimes = linLearnOverviewExaminationStatisticsTimes;
    this.linLearnOverviewStatisticsTitle4 = linLearnOverviewStatisticsTitle4;
    this.tvLearnOverview4Title1 = tvLearnOverview4Title1;
    this.tvLearnOverview4Title2 = tvLearnOverview4Title2;
    this.tvLearnOverviewExaminationStatisticsCount = tvLearnOverviewExaminationStatisticsCount;
    this.tvLearnOverviewExaminationStatisticsCountDesc = tvLearnOverviewExaminationStatisticsCountDesc;
    this.tvLearnOverviewExaminationStatisticsTimes = tvLearnOverviewExaminationStatisticsTimes;
    this.tvLearnOverviewExaminationStatisticsTimesDesc = tvLearnOverviewExaminationStatisticsTimesDesc;
    this.viewLearnOverviewExaminationStatisticsPercent = viewLearnOverviewExaminationStatisticsPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConLearnOverview4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is created detached and its XML layout_
    // attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConLearnOverview4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards because inflating with attachToRoot true
    // would return parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.con_learn_overview_4, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConLearnOverview4Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Labeled block: a break jumps past the return to the error path, with id still holding the id
    // whose lookup failed.
    missingId: {
      // The root is not searched for; it is the view passed in, cast directly.
      ConstraintLayout conLearnOverview4 = (ConstraintLayout) rootView;

      // Lookups run in declaration order, so with several views absent only the first is reported,
      // e.g. lin_learn_overview_examination_statistics_count before tv_learn_overview_4_title_1.
      id = R.id.lin_learn_overview_examination_statistics_count;
      LinearLayout linLearnOverviewExaminationStatisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (linLearnOverviewExaminationStatisticsCount == null) {
        break missingId;
      }

      id = R.id.lin_learn_overview_examination_statistics_times;
      LinearLayout linLearnOverviewExaminationStatisticsTimes = ViewBindings.findChildViewById(rootView, id);
      if (linLearnOverviewExaminationStatisticsTimes == null) {
        break missingId;
      }

      id = R.id.lin_learn_overview_statistics_title_4;
      LinearLayout linLearnOverviewStatisticsTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (linLearnOverviewStatisticsTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_4_title_1;
      TextView tvLearnOverview4Title1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview4Title1 == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_4_title_2;
      TextView tvLearnOverview4Title2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview4Title2 == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_examination_statistics_count;
      TextView tvLearnOverviewExaminationStatisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewExaminationStatisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_examination_statistics_count_desc;
      TextView tvLearnOverviewExaminationStatisticsCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewExaminationStatisticsCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_examination_statistics_times;
      TextView tvLearnOverviewExaminationStatisticsTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewExaminationStatisticsTimes == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_examination_statistics_times_desc;
      TextView tvLearnOverviewExaminationStatisticsTimesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewExaminationStatisticsTimesDesc == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all ten children were found.
      id = R.id.view_learn_overview_examination_statistics_percent;
      CircularPercentView viewLearnOverviewExaminationStatisticsPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnOverviewExaminationStatisticsPercent == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as
      // conLearnOverview4.
      return new ConLearnOverview4Binding((ConstraintLayout) rootView, conLearnOverview4,
          linLearnOverviewExaminationStatisticsCount, linLearnOverviewExaminationStatisticsTimes,
          linLearnOverviewStatisticsTitle4, tvLearnOverview4Title1, tvLearnOverview4Title2,
          tvLearnOverviewExaminationStatisticsCount, tvLearnOverviewExaminationStatisticsCountDesc,
          tvLearnOverviewExaminationStatisticsTimes, tvLearnOverviewExaminationStatisticsTimesDesc,
          viewLearnOverviewExaminationStatisticsPercent);
    }
    // The message is built from the resource name of the failing id, e.g. one ending in
    // :id/tv_learn_overview_4_title_2 if that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
