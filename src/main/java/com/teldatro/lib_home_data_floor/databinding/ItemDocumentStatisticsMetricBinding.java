/*
 * Binds item_document_statistics_metric, a LinearLayout holding a label TextView and a value
 * TextView. inflate builds the view and calls bind; bind finds both children, so a binding exists
 * only when the layout has both.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ItemDocumentStatisticsMetricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDocumentStatisticsMetricLabel;

  @NonNull
  public final TextView tvDocumentStatisticsMetricValue;

  private ItemDocumentStatisticsMetricBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDocumentStatisticsMetricLabel,
      @NonNull TextView tvDocumentStatisticsMetricValue) {
    this.rootView = rootView;
    this.tvDocumentStatisticsMetricLabel = tvDocumentStatisticsMetricLabel;
    this.tvDocumentStatisticsMetricValue = tvDocumentStatisticsMetricValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentStatisticsMetricBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params; the three-argument form is needed to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentStatisticsMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself; with true it would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_document_statistics_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentStatisticsMetricBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // With two lookups, the label is checked first: a layout lacking both ids reports
    // tv_document_statistics_metric_label.
    missingId: {
      id = R.id.tv_document_statistics_metric_label;
      TextView tvDocumentStatisticsMetricLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentStatisticsMetricLabel == null) {
        break missingId;
      }

      id = R.id.tv_document_statistics_metric_value;
      TextView tvDocumentStatisticsMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentStatisticsMetricValue == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the root is not a LinearLayout.
      return new ItemDocumentStatisticsMetricBinding((LinearLayout) rootView,
          tvDocumentStatisticsMetricLabel, tvDocumentStatisticsMetricValue);
    }
    // Converts the leftover id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
