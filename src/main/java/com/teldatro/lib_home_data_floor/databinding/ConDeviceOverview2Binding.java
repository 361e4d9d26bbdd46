/*
 * Binds the con_device_overview_2 layout to typed fields: two statistics rows, a description, the
 * count and percent text views, and one CircularPercentView. inflate builds the tree without
 * attaching during inflation, optionally adds it to the parent, and hands it to bind. bind reuses
 * the ConstraintLayout root as conDeviceOverview2, then looks up nine required children by id in a
 * fixed order before calling the private constructor. The first id with no matching child ends the
 * search with a NullPointerException naming that resource.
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

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentView;
import com.teldatro.lib_home_data_floor.R;

public final class ConDeviceOverview2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as conDeviceOverview2, since bind fills both from
   * one cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDeviceOverview2;

  @NonNull
  public final ImageView imRightArrow2;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsIotLin1;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsIotLin2;

  @NonNull
  public final TextView tvDeviceOverview2Desc;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsIotAbnormalCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsIotDeviceCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsIotOnlineCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsIotOnlinePercent;

  /**
   * Bound only if the view under this id is a CircularPercentView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularPercentView viewDeviceOverviewStatisticsIotOnlinePercent;

  /**
   * Reachable only through bind, after every lookup has succeeded, so none of these final fields
   * can be null.
   */
  private ConDeviceOverview2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDeviceOverview2, @NonNull ImageView imRightArrow2,
      @NonNull LinearLayout linDeviceOverviewStatisticsIotLin1,
      @NonNull LinearLayout linDeviceOverviewStatisticsIotLin2,
      @NonNull TextView tvDeviceOverview2Desc,
      @NonNull TextView tvDeviceOverviewStatisticsIotAbnormalCount,
      @NonNull TextView tvDeviceOverviewStatisticsIotDeviceCount,
      @NonNull TextView tvDeviceOverviewStatisticsIotOnlineCount,
      @NonNull TextView tvDeviceOverviewStatisticsIotOnlinePercent,
      @NonNull CircularPercentView viewDeviceOverviewStatisticsIotOnlinePercent) {
    this.rootView = rootView;
    this.conDeviceOverview2 = conDeviceOverview2;
    this.imRightArrow2 = imRightArrow2;
    this.linDeviceOverviewStatisticsIotLin1 = linDeviceOverviewStatisticsIotLin1;
    this.linDeviceOverviewStatisticsIotLin2 = linDeviceOverviewStatisticsIotLin2;
    this.tvDeviceOverview2Desc = tvDeviceOverview2Desc;
    this.tvDeviceOverviewStatisticsIotAbnormalCount = tvDeviceOverviewStatisticsIotAbnormalCount;
    this.tvDeviceOverviewStatisticsIotDeviceCount = tvDeviceOverviewStatisticsIotDeviceCount;
    this.tvDeviceOverviewStatisticsIotOnlineCount = tvDeviceOverviewStatisticsIotOnlineCount;
    this.tvDeviceOverviewStatisticsIotOnlinePercent = tvDeviceOverviewStatisticsIotOnlinePercent;
    this.viewDeviceOverviewStatisticsIotOnlinePercent = viewDeviceOverviewStatisticsIotOnlinePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConDeviceOverview2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConDeviceOverview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns this layout's root even when a parent is
    // passed; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.con_device_overview_2, parent, false);
    // Attaching is a separate step and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConDeviceOverview2Binding bind(@NonNull View rootView) {
    // The root is cast rather than found by id, because findChildViewById searches only below
    // rootView. A non-ConstraintLayout root fails here before any child lookup.
    ConstraintLayout conDeviceOverview2 = (ConstraintLayout) rootView;

    int id;
    // A failed check breaks out of this labeled block, skipping construction and jumping to the
    // error path.
    missingId: {
      // Writing id before each lookup means a break leaves it set to the view that was not found.
      id = R.id.im_right_arrow_2;
      ImageView imRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow2 == null) {
        break missingId;
      }

      // Rows are checked in order, so if both are absent only the first row's id appears in the
      // message.
      id = R.id.lin_device_overview_statistics_iot_lin_1;
      LinearLayout linDeviceOverviewStatisticsIotLin1 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsIotLin1 == null) {
        break missingId;
      }

      id = R.id.lin_device_overview_statistics_iot_lin_2;
      LinearLayout linDeviceOverviewStatisticsIotLin2 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsIotLin2 == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_2_desc;
      TextView tvDeviceOverview2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverview2Desc == null) {
        break missingId;
      }

      // The TextView type is inferred from the local, so a different class under this id raises
      // ClassCastException rather than the missing-view error.
      id = R.id.tv_device_overview_statistics_iot_abnormal_count;
      TextView tvDeviceOverviewStatisticsIotAbnormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsIotAbnormalCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_iot_device_count;
      TextView tvDeviceOverviewStatisticsIotDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsIotDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_iot_online_count;
      TextView tvDeviceOverviewStatisticsIotOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsIotOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_iot_online_percent;
      TextView tvDeviceOverviewStatisticsIotOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsIotOnlinePercent == null) {
        break missingId;
      }

      // Checked last; its absence is reported only when all eight earlier lookups succeeded.
      id = R.id.view_device_overview_statistics_iot_online_percent;
      CircularPercentView viewDeviceOverviewStatisticsIotOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceOverviewStatisticsIotOnlinePercent == null) {
        break missingId;
      }

      // Runs only when all nine children were found, and the repeated root cast gives rootView and
      // conDeviceOverview2 the same view.
      return new ConDeviceOverview2Binding((ConstraintLayout) rootView, conDeviceOverview2,
          imRightArrow2, linDeviceOverviewStatisticsIotLin1, linDeviceOverviewStatisticsIotLin2,
          tvDeviceOverview2Desc, tvDeviceOverviewStatisticsIotAbnormalCount,
          tvDeviceOverviewStatisticsIotDeviceCount, tvDeviceOverviewStatisticsIotOnlineCount,
          tvDeviceOverviewStatisticsIotOnlinePercent, viewDeviceOverviewStatisticsIotOnlinePercent);
    }
    // Only reached via a break; the stored integer id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
