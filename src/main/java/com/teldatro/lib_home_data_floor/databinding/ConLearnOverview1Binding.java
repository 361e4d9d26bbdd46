/*
 * Binds the con_learn_overview_1 layout. The inflate methods load it and hand the root to bind,
 * which casts the root to ConstraintLayout and fetches six required children by id in a fixed
 * order. It then builds the immutable binding, or throws naming the first child it cannot find.
 * conLearnOverview1 is the root itself rather than a looked-up child.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ConLearnOverview1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout conLearnOverview1;

  @NonNull
  public final ImageView imRightArrow1;

  @NonNull
  public final LinearLayout linProjectStatisticsDetail;

  @NonNull
  public final TextView tvLearnOverview1Desc;

  @NonNull
  public final TextView tvLearnOverviewProjectStatisticsAddCount;

  @NonNull
  public final TextView tvLearnOverviewProjectStatisticsCoverCount;

  @NonNull
  public final TextView tvLearnOverviewProjectStatisticsFinishCount;

  /**
   * Private, with bind as the only caller, which guarantees each argument is non-null. The three
   * count TextViews share a type, so swapping their arguments would compile but bind the wrong
   * views.
   */
  private ConLearnOverview1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLearnOverview1, @NonNull ImageView imRightArrow1,
      @NonNull LinearLayout linProjectStatisticsDetail, @NonNull TextView tvLearnOverview1Desc,
      @NonNull TextView tvLearnOverviewProjectStatisticsAddCount,
      @NonNull TextView tvLearnOverviewProjectStatisticsCoverCount,
      @NonNull TextView tvLearnOverviewProjectStatisticsFinishCount) {
    this.rootView = rootView;
    this.conLearnOverview1 = conLearnOverview1;
    this.imRightArrow1 = imRightArrow1;
    this.linProjectStatisticsDetail = linProjectStatisticsDetail;
    this.tvLearnOverview1Desc = tvLearnOverview1Desc;
    this.tvLearnOverviewProjectStatisticsAddCount = tvLearnOverviewProjectStatisticsAddCount;
    this.tvLearnOverviewProjectStatisticsCoverCount = tvLearnOverviewProjectStatisticsCoverCount;
    this.tvLearnOverviewProjectStatisticsFinishCount = tvLearnOverviewProjectStatisticsFinishCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConLearnOverview1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConLearnOverview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the attach happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.con_learn_overview_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ConLearnOverview1Binding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the bound root is not a ConstraintLayout, before any child is
      // checked.
      ConstraintLayout conLearnOverview1 = (ConstraintLayout) rootView;

      // Lookup order decides the error: if both im_right_arrow_1 and lin_project_statistics_detail
      // are missing, only im_right_arrow_1 is reported.
      id = R.id.im_right_arrow_1;
      ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow1 == null) {
        break missingId;
      }

      id = R.id.lin_project_statistics_detail;
      LinearLayout linProjectStatisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (linProjectStatisticsDetail == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_1_desc;
      TextView tvLearnOverview1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview1Desc == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_project_statistics_add_count;
      TextView tvLearnOverviewProjectStatisticsAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewProjectStatisticsAddCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_project_statistics_cover_count;
      TextView tvLearnOverviewProjectStatisticsCoverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewProjectStatisticsCoverCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_project_statistics_finish_count;
      TextView tvLearnOverviewProjectStatisticsFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewProjectStatisticsFinishCount == null) {
        break missingId;
      }

      return new ConLearnOverview1Binding((ConstraintLayout) rootView, conLearnOverview1,
          imRightArrow1, linProjectStatisticsDetail, tvLearnOverview1Desc,
          tvLearnOverviewProjectStatisticsAddCount, tvLearnOverviewProjectStatisticsCoverCount,
          tvLearnOverviewProjectStatisticsFinishCount);
    }
    // Resolves the int id to its full resource name for the message; the NullPointerException
    // below means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
