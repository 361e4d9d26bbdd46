/*
 * Binds the item_data_center_manager layout, a LinearLayout root holding one LineChart, to a final
 * field. Inflation and direct binding both end in bind. bind throws a NullPointerException naming
 * the chart's id when the chart is absent, so a returned instance always holds a non-null chart.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dallalix.teldatro.R;

public final class ItemDataCenterManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart dataCenterManagerLinechart;

  private ItemDataCenterManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart dataCenterManagerLinechart) {
    this.rootView = rootView;
    this.dataCenterManagerLinechart = dataCenterManagerLinechart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataCenterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataCenterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_center_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataCenterManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.data_center_manager_linechart;
      // findChildViewById looks only beneath rootView, never at rootView itself. Its generic
      // result is cast to LineChart on assignment, so another view class under this id throws
      // ClassCastException.
      LineChart dataCenterManagerLinechart = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterManagerLinechart == null) {
        break missingId;
      }

      return new ItemDataCenterManagerBinding((LinearLayout) rootView,
          dataCenterManagerLinechart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
