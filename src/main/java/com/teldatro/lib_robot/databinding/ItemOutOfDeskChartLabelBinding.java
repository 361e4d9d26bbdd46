/*
 * Binds the item_out_of_desk_chart_label layout, whose LinearLayout root holds a CardView and a
 * TextView. The root is exposed twice, through getRoot and through the lineIndicatorChart field,
 * and bind fills that field by casting the root instead of looking it up by ID. Only
 * card_label_color and tv_label_name can trigger the NullPointerException that names a missing ID.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemOutOfDeskChartLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLabelColor;

  /**
   * Same object as rootView, since bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final LinearLayout lineIndicatorChart;

  @NonNull
  public final TextView tvLabelName;

  private ItemOutOfDeskChartLabelBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLabelColor, @NonNull LinearLayout lineIndicatorChart,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.cardLabelColor = cardLabelColor;
    this.lineIndicatorChart = lineIndicatorChart;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutOfDeskChartLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfDeskChartLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_out_of_desk_chart_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfDeskChartLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_label_color;
      CardView cardLabelColor = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelColor == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step can never cause a break, and the root counts
      // as the line_indicator_chart view.
      LinearLayout lineIndicatorChart = (LinearLayout) rootView;

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      // The root is passed both as rootView and as lineIndicatorChart.
      return new ItemOutOfDeskChartLabelBinding((LinearLayout) rootView, cardLabelColor,
          lineIndicatorChart, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
