/*
 * Binds the con_device_overview_1 layout to typed fields: its three statistics rows, its count and
 * percent text views and two CircularPercentView instances. inflate creates the tree without
 * attaching during inflation, optionally adds it to the parent, and calls bind. bind uses the
 * ConstraintLayout root as conDeviceOverview1 and checks thirteen required children by id in a
 * fixed order. Only when all are present does it pass them to the private constructor. The first
 * absent id ends the search with a NullPointerException that names its resource.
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

public final class ConDeviceOverview1Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills both this and conDeviceOverview1 from the same cast root, so
   * they always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDeviceOverview1;

  @NonNull
  public final ImageView imRightArrow1;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsLin1;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsLin2;

  @NonNull
  public final LinearLayout linDeviceOverviewStatisticsLin3;

  @NonNull
  public final TextView tvDeviceOverview1Desc;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsAbnormalCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsDeviceCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsOnlineCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsOnlinePercent;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsVideoDeviceOnlineCount;

  @NonNull
  public final TextView tvDeviceOverviewStatisticsVideoDeviceOnlinePercent;

  /**
   * Typed as CircularPercentView, so bind accepts only a view of that class or a subclass under
   * this id; any other class fails at the assignment.
   */
  @NonNull
  public final CircularPercentView viewDeviceOverviewStatisticsOnlinePercent;

  @NonNull
  public final CircularPercentView viewDeviceOverviewStatisticsVideoDeviceOnlinePercent;

  /**
   * Private and called only from bind after every lookup succeeded, which is what allows each
   * field to be marked NonNull. The final fields are set exactly once here.
   */
  private ConDeviceOverview1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDeviceOverview1, @NonNull ImageView imRightArrow1,
      @NonNull LinearLayout linDeviceOverviewStatisticsLin1,
      @NonNull LinearLayout linDeviceOverviewStatisticsLin2,
      @NonNull LinearLayout linDeviceOverviewStatisticsLin3,
      @NonNull TextView tvDeviceOverview1Desc,
      @NonNull TextView tvDeviceOverviewStatisticsAbnormalCount,
      @NonNull TextView tvDeviceOverviewStatisticsDeviceCount,
      @NonNull TextView tvDeviceOverviewStatisticsOnlineCount,
      @NonNull TextView tvDeviceOverviewStatisticsOnlinePercent,
      @NonNull TextView tvDeviceOverviewStatisticsVideoDeviceOnlineCount,
      @NonNull TextView tvDeviceOverviewStatisticsVideoDeviceOnlinePercent,
      @NonNull CircularPercentView viewDeviceOverviewStatisticsOnlinePercent,
      @NonNull CircularPercentView viewDeviceOverviewStatisticsVideoDeviceOnlinePercent) {
    this.rootView = rootView;
    this.conDeviceOverview1 = conDeviceOverview1;
    this.imRightArrow1 = imRightArrow1;
    this.linDeviceOverviewStatisticsLin1 = linDeviceOverviewStatisticsLin1;
    this.linDeviceOverviewStatisticsLin2 = linDeviceOverviewStatisticsLin2;
    this.linDeviceOverviewStatisticsLin3 = linDeviceOverviewStatisticsLin3;
    this.tvDeviceOverview1Desc = tvDeviceOverview1Desc;
    this.tvDeviceOverviewStatisticsAbnormalCount = tvDeviceOverviewStatisticsAbnormalCount;
    this.tvDeviceOverviewStatisticsDeviceCount = tvDeviceOverviewStatisticsDeviceCount;
    this.tvDeviceOverviewStatisticsOnlineCount = tvDeviceOverviewStatisticsOnlineCount;
    this.tvDeviceOverviewStatisticsOnlinePercent = tvDeviceOverviewStatisticsOnlinePercent;
    this.tvDeviceOverviewStatisticsVideoDeviceOnlineCount = tvDeviceOverviewStatisticsVideoDeviceOnlineCount;
    this.tvDeviceOverviewStatisticsVideoDeviceOnlinePercent = tvDeviceOverviewStatisticsVideoDeviceOnlinePercent;
    this.viewDeviceOverviewStatisticsOnlinePercent = viewDeviceOverviewStatisticsOnlinePercent;
    this.viewDeviceOverviewStatisticsVideoDeviceOnlinePercent = viewDeviceOverviewStatisticsVideoDeviceOnlinePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConDeviceOverview1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConDeviceOverview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root and not the parent,
    // while the parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.con_device_overview_1, parent, false);
    // Adds the view only on request, after inflation. The parent must then be non-null, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root checks that the layout resource contains every required child before
    // a binding is returned.
    return bind(root);
  }

  @NonNull
  public static ConDeviceOverview1Binding bind(@NonNull View rootView) {
    // Taken by cast rather than searched, because findChildViewById looks only at descendants of
    // rootView. A root of another class throws ClassCastException before any child is checked.
    ConstraintLayout conDeviceOverview1 = (ConstraintLayout) rootView;

    int id;
    // Labeled block: any failed check breaks out to the error path after the block and skips
    // construction entirely.
    missingId: {
      // id is always assigned before its lookup, so after a break it holds the id that was not
      // found.
      id = R.id.im_right_arrow_1;
      ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow1 == null) {
        break missingId;
      }

      // The three statistics rows are checked one after another; if two are missing, only the one
      // looked up earlier is reported.
      id = R.id.lin_device_overview_statistics_lin_1;
      LinearLayout linDeviceOverviewStatisticsLin1 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsLin1 == null) {
        break missingId;
      }

      id = R.id.lin_device_overview_statistics_lin_2;
      LinearLayout linDeviceOverviewStatisticsLin2 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsLin2 == null) {
        break missingId;
      }

      id = R.id.lin_device_overview_statistics_lin_3;
      LinearLayout linDeviceOverviewStatisticsLin3 = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceOverviewStatisticsLin3 == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_1_desc;
      TextView tvDeviceOverview1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverview1Desc == null) {
        break missingId;
      }

      // These text views are typed by their local variables, so a view with a matching id but a
      // different class throws ClassCastException instead of being reported as missing.
      id = R.id.tv_device_overview_statistics_abnormal_count;
      TextView tvDeviceOverviewStatisticsAbnormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsAbnormalCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_device_count;
      TextView tvDeviceOverviewStatisticsDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_online_count;
      TextView tvDeviceOverviewStatisticsOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_online_percent;
      TextView tvDeviceOverviewStatisticsOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsOnlinePercent == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_video_device_online_count;
      TextView tvDeviceOverviewStatisticsVideoDeviceOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsVideoDeviceOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_statistics_video_device_online_percent;
      TextView tvDeviceOverviewStatisticsVideoDeviceOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewStatisticsVideoDeviceOnlinePercent == null) {
        break missingId;
      }

      // The two CircularPercentView lookups come last, so a missing percent ring is reported only
      // when every text view before it was found.
      id = R.id.view_device_overview_statistics_online_percent;
      CircularPercentView viewDeviceOverviewStatisticsOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceOverviewStatisticsOnlinePercent == null) {
        break missingId;
      }

      id = R.id.view_device_overview_statistics_video_device_online_percent;
      CircularPercentView viewDeviceOverviewStatisticsVideoDeviceOnlinePercent = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceOverviewStatisticsVideoDeviceOnlinePercent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast repeats the one
      // above, so rootView and conDeviceOverview1 get the same object.
      return new ConDeviceOverview1Binding((ConstraintLayout) rootView, conDeviceOverview1,
          imRightArrow1, linDeviceOverviewStatisticsLin1, linDeviceOverviewStatisticsLin2,
          linDeviceOverviewStatisticsLin3, tvDeviceOverview1Desc,
          tvDeviceOverviewStatisticsAbnormalCount, tvDeviceOverviewStatisticsDeviceCount,
          tvDeviceOverviewStatisticsOnlineCount, tvDeviceOverviewStatisticsOnlinePercent,
          tvDeviceOverviewStatisticsVideoDeviceOnlineCount,
          tvDeviceOverviewStatisticsVideoDeviceOnlinePercent,
          viewDeviceOverviewStatisticsOnlinePercent,
          viewDeviceOverviewStatisticsVideoDeviceOnlinePercent);
    }
    // Only reached through a break, and getResourceName turns the saved integer id into its full
    // resource name for the message. The local can share the name missingId with the label because
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
