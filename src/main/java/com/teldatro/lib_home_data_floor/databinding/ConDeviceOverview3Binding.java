/*
 * Holds typed references to the views of the con_device_overview_3 layout, so callers can fill in
 * its texts and percent view without looking them up again. The constructor is private, so an
 * instance comes only from inflate or from bind. inflate creates the layout and passes the new
 * root to bind, and bind can also be called on a view that is already inflated. bind resolves nine
 * child views by id in a fixed order and either builds the binding or throws, so a returned
 * binding never holds a null field. The root ConstraintLayout is kept twice, as rootView for
 * getRoot and as conDeviceOverview3.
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

public final class ConDeviceOverview3Binding implements ViewBinding {
  /**
   * Returned by getRoot, and always the same object as conDeviceOverview3, because bind casts one
   * view and passes it for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the layout root itself, not a child: bind does not search for it by id but reuses the
   * cast root view.
   */
  @NonNull
  public final ConstraintLayout conDeviceOverview3;

  @NonNull
  public final ImageView imRightArrow3;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsMinorToneLin1;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsMinorToneLin2;

  @NonNull
  public final TextView tvDeviceOverview3Desc;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsMinorToneAbnormalCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsMinorToneDeviceCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsMinorToneOnlineCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsMinorToneOnlinePercent;

  /**
   * The layout must declare this id as a CircularPercentView. The generic result of
   * findChildViewById is cast on assignment in bind, and any other class there fails with
   * ClassCastException.
   */
  @NonNull
  public final CircularPercentView viewDeviceOverviewStatisticsMinorToneOnlinePercent;

  private ConDeviceOverview3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDeviceOverview3, @NonNull ImageView imRightArrow3,
      @NonNull LinearLayout linDeviceOverviewStatisticsMinorToneLin1,
      @NonNull LinearLayout linDeviceOverviewStatisticsMinorToneLin2,
      @NonNull TextView tvDeviceOverview3Desc,
      @NonNull TextView tvDeviceOverviewStatisticsMinorToneAbnormalCount,
      @NonNull TextView tvDeviceOverviewStatisticsMinorToneDeviceCount,
      @NonNull TextView tvDeviceOverviewStatisticsMinorToneOnlineCount,
      @NonNull TextView tvDeviceOverviewStatisticsMinorToneOnlinePercent,
      @NonNull CircularPercentView viewDeviceOverviewStatisticsMinorToneOnlinePercent) {
    // Only stores references: bind, the one caller of this private constructor, has already
    // null-checked every argument.
    this.rootView = rootView;
    this.conDeviceOverview3 = conDeviceOverview3;
    this.imRightArrow3 = imRightArrow3;
    this.linDeviceOverviewStatisticsMinorToneLin1 = linDeviceOverviewStatisticsMinorToneLin1;
    this.linDeviceOverviewStatisticsMinorToneLin2 = linDeviceOverviewStatisticsMinorToneLin2;
    this.tvDeviceOverview3Desc = tvDeviceOverview3Desc;
    this.tvDeviceOverviewStatisticsMinorToneAbnormalCount = tvDeviceOverviewStatisticsMinorToneAbnormalCount;
    this.tvDeviceOverviewStatisticsMinorToneDeviceCount = tvDeviceOverviewStatisticsMinorToneDeviceCount;
    this.tvDeviceOverviewStatisticsMinorToneOnlineCount = tvDeviceOverviewStatisticsMinorToneOnlineCount;
    this.tvDeviceOverviewStatisticsMinorToneOnlinePercent = tvDeviceOverviewStatisticsMinorToneOnlinePercent;
    this.viewDeviceOverviewStatisticsMinorToneOnlinePercent = viewDeviceOverviewStatisticsMinorToneOnlinePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConDeviceOverview3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to build layout params from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConDeviceOverview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Attach is
    // always false here because inflating with attach true returns the parent rather than the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.con_device_overview_3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives freshly inflated views the same missing-view check that outside
    // callers get.
    return bind(root);
  }

  @NonNull
  public static ConDeviceOverview3Binding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Throws ClassCastException if the view passed in is not a ConstraintLayout. The root is
      // checked only by type, never by id.
      ConstraintLayout conDeviceOverview3 = (ConstraintLayout) rootView;

      // Ids are checked in this order and the first missing one ends the search. If both
      // im_right_arrow_3 and tv_device_overview_3_desc were absent, the message would name only
      // im_right_arrow_3.
      id = R.id.im_right_arrow_3;
      // Searches the views below rootView, so an id carried by rootView itself would not be found
      // here.
      ImageView imRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow3 == null) {
        break missingId;
      }

      id = R.id.lin_device_overview_statistics_minor_tone_lin_1;
      LinearLayout linDeviceOverviewStatisticsMinorToneLin1 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsMinorToneLin1 == null) {
        break missingId;
      }

      id = R.id.lin_device_overview_statistics_minor_tone_lin_2;
      LinearLayout linDeviceOverviewStatisticsMinorToneLin2 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsMinorToneLin2 == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_3_desc;
      TextView tvDeviceOverview3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverview3Desc == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_minor_tone_abnormal_count;
      TextView tvDeviceOverviewStatisticsMinorToneAbnormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsMinorToneAbnormalCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_minor_tone_device_count;
      TextView tvDeviceOverviewStatisticsMinorToneDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsMinorToneDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_minor_tone_online_count;
      TextView tvDeviceOverviewStatisticsMinorToneOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsMinorToneOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_minor_tone_online_percent;
      TextView tvDeviceOverviewStatisticsMinorToneOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsMinorToneOnlinePercent == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all nine children were present.
      id = R.id.view_device_overview_statistics_minor_tone_online_percent;
      CircularPercentView viewDeviceOverviewStatisticsMinorToneOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceOverviewStatisticsMinorToneOnlinePercent == null) {
        break missingId;
      }

      return new ConDeviceOverview3Binding((ConstraintLayout) rootView, conDeviceOverview3,
          imRightArrow3, linDeviceOverviewStatisticsMinorToneLin1,
          linDeviceOverviewStatisticsMinorToneLin2, tvDeviceOverview3Desc,
          tvDeviceOverviewStatisticsMinorToneAbnormalCount,
          tvDeviceOverviewStatisticsMinorToneDeviceCount,
          tvDeviceOverviewStatisticsMinorToneOnlineCount,
          tvDeviceOverviewStatisticsMinorToneOnlinePercent,
          viewDeviceOverviewStatisticsMinorToneOnlinePercent);
    }
    // id still holds the value set just before the lookup that failed, so this names that view.
    // getResourceName returns the full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name shows a layout and binding mismatch at bind time, not
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
