/*
 * Gives typed access to the dialog_pie_chart layout: a LinearLayout root containing a MyPieChart,
 * a MultiLineRadioGroup, a title text and a close image. The inflate overloads create the tree and
 * delegate to bind. bind resolves the four children and throws if any is absent, so a returned
 * instance has every field set.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.chart.MultiLineRadioGroup;
import com.teldatro.widget.chart.MyPieChart;

public final class DialogPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyPieChart membershipPieChartDialogChart;

  @NonNull
  public final ImageView membershipPieChartDialogClose;

  @NonNull
  public final MultiLineRadioGroup membershipPieChartDialogRg;

  @NonNull
  public final TextView membershipPieChartDialogTitle;

  private DialogPieChartBinding(@NonNull LinearLayout rootView,
      @NonNull MyPieChart membershipPieChartDialogChart,
      @NonNull ImageView membershipPieChartDialogClose,
      @NonNull MultiLineRadioGroup membershipPieChartDialogRg,
      @NonNull TextView membershipPieChartDialogTitle) {
    this.rootView = rootView;
    this.membershipPieChartDialogChart = membershipPieChartDialogChart;
    this.membershipPieChartDialogClose = membershipPieChartDialogClose;
    this.membershipPieChartDialogRg = membershipPieChartDialogRg;
    this.membershipPieChartDialogTitle = membershipPieChartDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added as the last child of parent and the binding still
   * wraps the root. parent must then be non-null or addView fails.
   */
  @NonNull
  public static DialogPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPieChartBinding bind(@NonNull View rootView) {
    int id;
    // Checks run chart, close, radio group, title. A break leaves id on the failing entry, so if
    // both chart and title were missing, the exception names only the chart's ID.
    missingId: {
      id = R.id.membership_pie_chart_dialog_chart;
      MyPieChart membershipPieChartDialogChart = ViewBindings.findChildViewById(rootView, id);
      if (membershipPieChartDialogChart == null) {
        break missingId;
      }

      id = R.id.membership_pie_chart_dialog_close;
      ImageView membershipPieChartDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (membershipPieChartDialogClose == null) {
        break missingId;
      }

      id = R.id.membership_pie_chart_dialog_rg;
      MultiLineRadioGroup membershipPieChartDialogRg = ViewBindings.findChildViewById(rootView, id);
      if (membershipPieChartDialogRg == null) {
        break missingId;
      }

      id = R.id.membership_pie_chart_dialog_title;
      TextView membershipPieChartDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipPieChartDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here rather than searched for.
      return new DialogPieChartBinding((LinearLayout) rootView, membershipPieChartDialogChart,
          membershipPieChartDialogClose, membershipPieChartDialogRg, membershipPieChartDialogTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message,
    // then an unchecked exception stops binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
