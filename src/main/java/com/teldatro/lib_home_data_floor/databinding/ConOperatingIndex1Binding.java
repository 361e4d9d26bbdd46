/*
 * Maps the views of the con_operating_index_1 layout onto typed fields, so callers can use them
 * without looking each one up. inflate builds the layout and passes its root to bind, and bind
 * also accepts a tree inflated elsewhere. bind casts the root to ConstraintLayout and looks up
 * twelve child views by ID in a fixed order. It creates the object only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first missing ID. Every
 * field is final and set once, so a binding stays tied to the tree it was made from.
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

import com.teldatro.floor.lib_home_data_floor.homeV2View.CustomLineChart;
import com.teldatro.lib_home_data_floor.R;

/**
 * The only way to get an instance is through bind, because the constructor is private and the
 * inflate methods end by calling bind.
 */
@SuppressWarnings("all")
public final class ConOperatingIndex1Binding implements ViewBinding {
  /**
   * This is the root of the bound tree and the value getRoot returns. It is the same object as
   * conOperatingIndex1.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field exposes the root itself under its layout ID and is not a separate child, so changes
   * made through it apply to the whole block.
   */
  @NonNull
  public final ConstraintLayout conOperatingIndex1;

  @NonNull
  public final ImageView imRightArrow1;

  @NonNull
  public final LinearLayout linSalesStatisticsOrderCount;

  @NonNull
  public final LinearLayout linSalesStatisticsPerCustomer;

  @NonNull
  public final LinearLayout linSalesStatisticsSalesVolume;

  /**
   * Typed as CustomLineChart, so callers use the chart without casting. The cast to that type
   * happens once, when bind assigns the lookup result.
   */
  @NonNull
  public final CustomLineChart lineChart;

  @NonNull
  public final TextView tvOperatingIndex1Desc;

  @NonNull
  public final TextView tvSalesStatisticsOrderCount;

  @NonNull
  public final TextView tvSalesStatisticsOrderCountDesc;

  @NonNull
  public final TextView tvSalesStatisticsPerCustomer;

  @NonNull
  public final TextView tvSalesStatisticsPerCustomerDesc;

  @NonNull
  public final TextView tvSalesStatisticsSalesVolume;

  @NonNull
  public final TextView tvSalesStatisticsSalesVolumeDesc;

  private ConOperatingIndex1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOperatingIndex1, @NonNull ImageView imRightArrow1,
      @NonNull LinearLayout linSalesStatisticsOrderCount,
      @NonNull LinearLayout linSalesStatisticsPerCustomer,
      @NonNull LinearLayout linSalesStatisticsSalesVolume, @NonNull CustomLineChart lineChart,
      @NonNull TextView tvOperatingIndex1Desc, @NonNull TextView tvSalesStatisticsOrderCount,
      @NonNull TextView tvSalesStatisticsOrderCountDesc,
      @NonNull TextView tvSalesStatisticsPerCustomer,
      @NonNull TextView tvSalesStatisticsPerCustomerDesc,
      @NonNull TextView tvSalesStatisticsSalesVolume,
      @NonNull TextView tvSalesStatisticsSalesVolumeDesc) {
    this.rootView = rootView;
    this.conOperatingIndex1 = conOperatingIndex1;
    this.imRightArrow1 = imRightArrow1;
    this.linSalesStatisticsOrderCount = linSalesStatisticsOrderCount;
    this.linSalesStatisticsPerCustomer = linSalesStatisticsPerCustomer;
    this.linSalesStatisticsSalesVolume = linSalesStatisticsSalesVolume;
    this.lineChart = lineChart;
    this.tvOperatingIndex1Desc = tvOperatingIndex1Desc;
    this.tvSalesStatisticsOrderCount = tvSalesStatisticsOrderCount;
    this.tvSalesStatisticsOrderCountDesc = tvSalesStatisticsOrderCountDesc;
    this.tvSalesStatisticsPerCustomer = tvSalesStatisticsPerCustomer;
    this.tvSalesStatisticsPerCustomerDesc = tvSalesStatisticsPerCustomerDesc;
    this.tvSalesStatisticsSalesVolume = tvSalesStatisticsSalesVolume;
    this.tvSalesStatisticsSalesVolumeDesc = tvSalesStatisticsSalesVolumeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConOperatingIndex1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConOperatingIndex1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build
    // LayoutParams for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.con_operating_index_1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks as any tree a caller passes to bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static ConOperatingIndex1Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, while the success
    // path returns from inside the block.
    missingId: {
      // The root stands in for conOperatingIndex1, so that view is never looked up and cannot be
      // reported missing.
      ConstraintLayout conOperatingIndex1 = (ConstraintLayout) rootView;

      id = R.id.im_right_arrow_1;
      // findChildViewById searches below rootView. A null result stops binding at once, and the
      // IDs after it are never checked.
      ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow1 == null) {
        break missingId;
      }

      id = R.id.lin_sales_statistics_order_count;
      LinearLayout linSalesStatisticsOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (linSalesStatisticsOrderCount == null) {
        break missingId;
      }

      id = R.id.lin_sales_statistics_per_customer;
      LinearLayout linSalesStatisticsPerCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linSalesStatisticsPerCustomer == null) {
        break missingId;
      }

      id = R.id.lin_sales_statistics_sales_volume;
      LinearLayout linSalesStatisticsSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (linSalesStatisticsSalesVolume == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The generic result is cast to CustomLineChart on assignment, so a view of a different
      // class under this ID throws ClassCastException before the null check runs.
      CustomLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_1_desc;
      TextView tvOperatingIndex1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndex1Desc == null) {
        break missingId;
      }

      id = R.id.tv_sales_statistics_order_count;
      TextView tvSalesStatisticsOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesStatisticsOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_sales_statistics_order_count_desc;
      TextView tvSalesStatisticsOrderCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesStatisticsOrderCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_sales_statistics_per_customer;
      TextView tvSalesStatisticsPerCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesStatisticsPerCustomer == null) {
        break missingId;
      }

      id = R.id.tv_sales_statistics_per_customer_desc;
      TextView tvSalesStatisticsPerCustomerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesStatisticsPerCustomerDesc == null) {
        break missingId;
      }

      id = R.id.tv_sales_statistics_sales_volume;
      TextView tvSalesStatisticsSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesStatisticsSalesVolume == null) {
        break missingId;
      }

      id = R.id.tv_sales_statistics_sales_volume_desc;
      TextView tvSalesStatisticsSalesVolumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesStatisticsSalesVolumeDesc == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups were non-null. rootView is passed twice: once
      // as the root and once as conOperatingIndex1.
      return new ConOperatingIndex1Binding((ConstraintLayout) rootView, conOperatingIndex1,
          imRightArrow1, linSalesStatisticsOrderCount, linSalesStatisticsPerCustomer,
          linSalesStatisticsSalesVolume, lineChart, tvOperatingIndex1Desc,
          tvSalesStatisticsOrderCount, tvSalesStatisticsOrderCountDesc, tvSalesStatisticsPerCustomer,
          tvSalesStatisticsPerCustomerDesc, tvSalesStatisticsSalesVolume,
          tvSalesStatisticsSalesVolumeDesc);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a full name.
    // For example, a missing arrow reports <package>:id/im_right_arrow_1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands out a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
