/*
 * Wraps the con_device_overview_4 layout in an object whose final fields point straight at its
 * views, for code that fills in the signaling statistics texts and percent view. Instances come
 * only from inflate or bind, because the constructor is private. inflate builds the view tree and
 * delegates to bind, which looks up nine children by id one after another. bind throws on the
 * first child it cannot find, so every field of a returned binding is non-null. The root
 * ConstraintLayout serves both as rootView for getRoot and as the public conDeviceOverview4.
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

public final class ConDeviceOverview4Binding implements ViewBinding {
  /**
   * Backs getRoot and is identical to conDeviceOverview4, since bind passes the same cast view for
   * both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind takes it from the root by a cast, with no lookup by id.
   */
  @NonNull
  public final ConstraintLayout conDeviceOverview4;

  @NonNull
  public final ImageView imRightArrow4;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsSignalingLin1;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsSignalingLin2;

  @NonNull
  public final TextView tvDeviceOverview4Desc;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsSignalingAbnormalCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsSignalingDeviceCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsSignalingOnlineCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsSignalingOnlinePercent;

  /**
   * Assigned from the generic findChildViewById result with an implicit cast, so the layout must
   * use CircularPercentView for this id, or bind throws ClassCastException.
   */
  @NonNull
  public final CircularPercentView viewDeviceOverviewStatisticsSignalingOnlinePercent;

  private ConDeviceOverview4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDeviceOverview4, @NonNull ImageView imRightArrow4,
      @NonNull LinearLayout linDeviceOverviewStatisticsSignalingLin1,
      @NonNull LinearLayout linDeviceOverviewStatisticsSignalingLin2,
      @NonNull TextView tvDeviceOverview4Desc,
      @NonNull TextView tvDeviceOverviewStatisticsSignalingAbnormalCount,
      @NonNull TextView tvDeviceOverviewStatisticsSignalingDeviceCount,
      @NonNull TextView tvDeviceOverviewStatisticsSignalingOnlineCount,
      @NonNull TextView tvDeviceOverviewStatisticsSignalingOnlinePercent,
      @NonNull CircularPercentView viewDeviceOverviewStatisticsSignalingOnlinePercent) {
    // Plain assignments with no checks of their own, because bind is the only caller and passes
    // only non-null views.
    this.rootView = rootView;
    this.conDeviceOverview4 = conDeviceOverview4;
    this.imRightArrow4 = imRightArrow4;
    this.linDeviceOverviewStatisticsSignalingLin1 = linDeviceOverviewStatisticsSignalingLin1;
    this.linDeviceOverviewStatisticsSignalingLin2 = linDeviceOverviewStatisticsSignalingLin2;
    this.tvDeviceOverview4Desc = tvDeviceOverview4Desc;
    this.tvDeviceOverviewStatisticsSignalingAbnormalCount = tvDeviceOverviewStatisticsSignalingAbnormalCount;
    this.tvDeviceOverviewStatisticsSignalingDeviceCount = tvDeviceOverviewStatisticsSignalingDeviceCount;
    this.tvDeviceOverviewStatisticsSignalingOnlineCount = tvDeviceOverviewStatisticsSignalingOnlineCount;
    this.tvDeviceOverviewStatisticsSignalingOnlinePercent = tvDeviceOverviewStatisticsSignalingOnlinePercent;
    this.viewDeviceOverviewStatisticsSignalingOnlinePercent = viewDeviceOverviewStatisticsSignalingOnlinePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConDeviceOverview4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params that depend on a parent are not built from the
    // root's attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConDeviceOverview4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the new root rather than the parent. The parent
    // argument only supplies layout params.
    View root = inflater.inflate(R.layout.con_device_overview_4, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the new root through bind, so a layout missing any expected id fails here too.
    return bind(root);
  }

  @NonNull
  public static ConDeviceOverview4Binding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // A root of any other class than ConstraintLayout makes this cast throw ClassCastException
      // before any child lookup.
      ConstraintLayout conDeviceOverview4 = (ConstraintLayout) rootView;

      // Each lookup writes id first, so a missing view leaves its own id behind for the error
      // message after the block.
      id = R.id.im_right_arrow_4;
      // Looks only among views under rootView; rootView itself is not matched even if it carries
      // this id.
      ImageView imRightArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow4 == null) {
        break missingId;
      }

      id = R.id.lin_device_overview_statistics_signaling_lin_1;
      LinearLayout linDeviceOverviewStatisticsSignalingLin1 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsSignalingLin1 == null) {
        break missingId;
      }

      id = R.id.lin_device_overview_statistics_signaling_lin_2;
      LinearLayout linDeviceOverviewStatisticsSignalingLin2 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsSignalingLin2 == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_4_desc;
      TextView tvDeviceOverview4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverview4Desc == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_signaling_abnormal_count;
      TextView tvDeviceOverviewStatisticsSignalingAbnormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsSignalingAbnormalCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_signaling_device_count;
      TextView tvDeviceOverviewStatisticsSignalingDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsSignalingDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_signaling_online_count;
      TextView tvDeviceOverviewStatisticsSignalingOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsSignalingOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_signaling_online_percent;
      TextView tvDeviceOverviewStatisticsSignalingOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsSignalingOnlinePercent == null) {
        break missingId;
      }

      // Final check: falling through it means all nine lookups succeeded and the binding can be
      // built.
      id = R.id.view_device_overview_statistics_signaling_online_percent;
      CircularPercentView viewDeviceOverviewStatisticsSignalingOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceOverviewStatisticsSignalingOnlinePercent == null) {
        break missingId;
      }

      return new ConDeviceOverview4Binding((ConstraintLayout) rootView, conDeviceOverview4,
          imRightArrow4, linDeviceOverviewStatisticsSignalingLin1,
          linDeviceOverviewStatisticsSignalingLin2, tvDeviceOverview4Desc,
          tvDeviceOverviewStatisticsSignalingAbnormalCount,
          tvDeviceOverviewStatisticsSignalingDeviceCount,
          tvDeviceOverviewStatisticsSignalingOnlineCount,
          tvDeviceOverviewStatisticsSignalingOnlinePercent,
          viewDeviceOverviewStatisticsSignalingOnlinePercent);
    }
    // id still holds the id of the lookup that came back null; getResourceName turns it into
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name in the message points straight to the id the layout lacks, for
    // example one ending in id/im_right_arrow_4.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
