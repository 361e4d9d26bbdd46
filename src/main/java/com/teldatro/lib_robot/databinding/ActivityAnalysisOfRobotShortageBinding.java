/*
 * Wraps the activity_analysis_of_robot_shortage layout in an object with one typed, non-null field
 * per view id that the screen uses. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root view to bind. Both paths end in bind, which looks up
 * every id in a fixed order and then calls the private constructor. The title bar is an included
 * layout, so it is exposed as a nested ViewToolbarTranslateBinding rather than as a plain view. If
 * any view is absent, no object is built and a NullPointerException names the first missing id.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.DragZoomCommRelativeLayout;
import com.teldatro.lib_robot.wiget.ImageMarkerView;
import com.teldatro.widget.FlowLayout;

/**
 * Instances exist only through bind, so holding one means every listed view was found beneath the
 * root. All fields are final and are set once, which makes the object a fixed snapshot of that
 * view tree.
 */
public final class ActivityAnalysisOfRobotShortageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; bind casts
   * the root to ConstraintLayout, so it is always that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conOutOfDeskChart;

  @NonNull
  public final ConstraintLayout conOutOfDeskStatistics;

  @NonNull
  public final ConstraintLayout conOutOfDeskStatisticsTop;

  /**
   * Typed as the custom class so callers reach its own methods without a cast; bind obtains it
   * through a generic lookup whose type comes from the variable it is assigned to.
   */
  @NonNull
  public final DragZoomCommRelativeLayout draggableZoomableFrameLayout;

  /**
   * A nested binding rather than a View: bind finds the included layout's root by in_title_bar and
   * hands it to ViewToolbarTranslateBinding.bind, so its inner views are reached as inTitleBar's
   * fields.
   */
  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout linChangeChartType;

  @NonNull
  public final LinearLayout linDateChoose;

  @NonNull
  public final LinearLayout linOutOfDeskDataOverview;

  @NonNull
  public final LinearLayout linTypeDataContent;

  @NonNull
  public final LinearLayout linTypeDataContentTop;

  @NonNull
  public final LinearLayout linTypeDataTitle;

  @NonNull
  public final LinearLayout linTypeDataTitleTop;

  /**
   * Held as the chart library's CombinedChart type; a view with this id that is not a
   * CombinedChart would make bind fail with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final FlowLayout lineIndicatorChart;

  @NonNull
  public final LinearLayout lineNoChartData;

  @NonNull
  public final LinearLayout lineNoTableData;

  @NonNull
  public final LinearLayout lineNoTableDataTop;

  @NonNull
  public final ImageMarkerView tagImageView;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvComparison1;

  @NonNull
  public final TextView tvComparison2;

  @NonNull
  public final TextView tvComparison3;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvRobotInMonth;

  @NonNull
  public final TextView tvRobotSevenDay;

  @NonNull
  public final TextView tvRobotToday;

  @NonNull
  public final TextView tvRobotYesterday;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvShortageTrend;

  @NonNull
  public final TextView tvTitleOutOfDesk;

  @NonNull
  public final TextView tvTitleOutOfDeskTop;

  private ActivityAnalysisOfRobotShortageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOutOfDeskChart, @NonNull ConstraintLayout conOutOfDeskStatistics,
      @NonNull ConstraintLayout conOutOfDeskStatisticsTop,
      @NonNull DragZoomCommRelativeLayout draggableZoomableFrameLayout,
      @NonNull ViewToolbarTranslateBinding inTitleBar, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull LinearLayout lin3, @NonNull LinearLayout linChangeChartType,
      @NonNull LinearLayout linDateChoose, @NonNull LinearLayout linOutOfDeskDataOverview,
      @NonNull LinearLayout linTypeDataContent, @NonNull LinearLayout linTypeDataContentTop,
      @NonNull LinearLayout linTypeDataTitle, @NonNull LinearLayout linTypeDataTitleTop,
      @NonNull CombinedChart lineChart, @NonNull FlowLayout lineIndicatorChart,
      @NonNull LinearLayout lineNoChartData, @NonNull LinearLayout lineNoTableData,
      @NonNull LinearLayout lineNoTableDataTop, @NonNull ImageMarkerView tagImageView,
      @NonNull TextView tvChooseTitle, @NonNull TextView tvComparison1,
      @NonNull TextView tvComparison2, @NonNull TextView tvComparison3, @NonNull TextView tvCount1,
      @NonNull TextView tvCount2, @NonNull TextView tvCount3, @NonNull TextView tvGoods,
      @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPercent3,
      @NonNull TextView tvRobotInMonth, @NonNull TextView tvRobotSevenDay,
      @NonNull TextView tvRobotToday, @NonNull TextView tvRobotYesterday, @NonNull TextView tvShelf,
      @NonNull TextView tvShortageTrend, @NonNull TextView tvTitleOutOfDesk,
      @NonNull TextView tvTitleOutOfDeskTop) {
    this.rootView = rootView;
    this.conOutOfDeskChart = conOutOfDeskChart;
    this.conOutOfDeskStatistics = conOutOfDeskStatistics;
    this.conOutOfDeskStatisticsTop = conOutOfDeskStatisticsTop;
    this.draggableZoomableFrameLayout = draggableZoomableFrameLayout;
    this.inTitleBar = inTitleBar;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.linChangeChartType = linChangeChartType;
    this.linDateChoose = linDateChoose;
    this.linOutOfDeskDataOverview = linOutOfDeskDataOverview;
    this.linTypeDataContent = linTypeDataContent;
    this.linTypeDataContentTop = linTypeDataContentTop;
    this.linTypeDataTitle = linTypeDataTitle;
    this.linTypeDataTitleTop = linTypeDataTitleTop;
    this.lineChart = lineChart;
    this.lineIndicatorChart = lineIndicatorChart;
    this.lineNoChartData = lineNoChartData;
    this.lineNoTableData = lineNoTableData;
    this.lineNoTableDataTop = lineNoTableDataTop;
    this.tagImageView = tagImageView;
    this.tvChooseTitle = tvChooseTitle;
    this.tvComparison1 = tvComparison1;
    this.tvComparison2 = tvComparison2;
    this.tvComparison3 = tvComparison3;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvGoods = tvGoods;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvRobotInMonth = tvRobotInMonth;
    this.tvRobotSevenDay = tvRobotSevenDay;
    this.tvRobotToday = tvRobotToday;
    this.tvRobotYesterday = tvRobotYesterday;
    this.tvShelf = tvShelf;
    this.tvShortageTrend = tvShortageTrend;
    this.tvTitleOutOfDesk = tvTitleOutOfDesk;
    this.tvTitleOutOfDeskTop = tvTitleOutOfDeskTop;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, which an activity would hand to
   * setContentView or a parent would add.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout params from a
   * parent and its own layout_width and layout_height are not resolved against any container.
   */
  @NonNull
  public static ActivityAnalysisOfRobotShortageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisOfRobotShortageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attachToRoot is false, so the view is not added here, and adding is decided on the next
    // line.
    View root = inflater.inflate(R.layout.activity_analysis_of_robot_shortage, parent, false);
    // Adding happens only when asked, so a caller such as a list adapter can keep the view
    // detached; if attachToParent is true while parent is null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds the listed ids, whether it came from inflate or from
   * elsewhere. Each id is looked up under rootView in the order the fields are declared, and the
   * first lookup that returns null ends the search, so later views are never looked up and the
   * error names only that first gap.
   */
  @NonNull
  public static ActivityAnalysisOfRobotShortageBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Leaving this labeled block with break skips the return at its end and falls through to the
    // error path below; reaching the end of the block means every view was found. The label shares
    // its name with the string variable further down, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.con_out_of_desk_chart;
      // findChildViewById is generic, so the result is cast to the type of the variable it is
      // assigned to; a view of another type under this id throws ClassCastException on this
      // assignment instead of taking the missing-view path.
      ConstraintLayout conOutOfDeskChart = ViewBindings.findChildViewById(rootView, id);
      if (conOutOfDeskChart == null) {
        break missingId;
      }

      id = R.id.con_out_of_desk_statistics;
      ConstraintLayout conOutOfDeskStatistics = ViewBindings.findChildViewById(rootView, id);
      if (conOutOfDeskStatistics == null) {
        break missingId;
      }

      id = R.id.con_out_of_desk_statistics_top;
      ConstraintLayout conOutOfDeskStatisticsTop = ViewBindings.findChildViewById(rootView, id);
      if (conOutOfDeskStatisticsTop == null) {
        break missingId;
      }

      id = R.id.draggable_zoomable_frame_layout;
      DragZoomCommRelativeLayout draggableZoomableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableZoomableFrameLayout == null) {
        break missingId;
      }

      // The included title bar is fetched as a plain View because only its root is needed here;
      // its own child views are checked in the next step by the nested binding.
      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // Runs the nested binding's own checks on the included root, so a missing view inside the
      // title bar surfaces from ViewToolbarTranslateBinding.bind with its own error message, not
      // through this method's label.
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

      id = R.id.lin_1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin_change_chart_type;
      LinearLayout linChangeChartType = ViewBindings.findChildViewById(rootView, id);
      if (linChangeChartType == null) {
        break missingId;
      }

      id = R.id.lin_date_choose;
      LinearLayout linDateChoose = ViewBindings.findChildViewById(rootView, id);
      if (linDateChoose == null) {
        break missingId;
      }

      id = R.id.lin_out_of_desk_data_overview;
      LinearLayout linOutOfDeskDataOverview = ViewBindings.findChildViewById(rootView, id);
      if (linOutOfDeskDataOverview == null) {
        break missingId;
      }

      id = R.id.lin_type_data_content;
      LinearLayout linTypeDataContent = ViewBindings.findChildViewById(rootView, id);
      if (linTypeDataContent == null) {
        break missingId;
      }

      id = R.id.lin_type_data_content_top;
      LinearLayout linTypeDataContentTop = ViewBindings.findChildViewById(rootView, id);
      if (linTypeDataContentTop == null) {
        break missingId;
      }

      id = R.id.lin_type_data_title;
      LinearLayout linTypeDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTypeDataTitle == null) {
        break missingId;
      }

      id = R.id.lin_type_data_title_top;
      LinearLayout linTypeDataTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (linTypeDataTitleTop == null) {
        break missingId;
      }

      // This id is written in camelCase unlike the others, so renaming it in the layout means
      // changing this reference and the field name that is tied to it.
      id = R.id.lineChart;
      CombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_indicator_chart;
      FlowLayout lineIndicatorChart = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicatorChart == null) {
        break missingId;
      }

      id = R.id.line_no_chart_data;
      LinearLayout lineNoChartData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoChartData == null) {
        break missingId;
      }

      id = R.id.line_no_table_data;
      LinearLayout lineNoTableData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoTableData == null) {
        break missingId;
      }

      id = R.id.line_no_table_data_top;
      LinearLayout lineNoTableDataTop = ViewBindings.findChildViewById(rootView, id);
      if (lineNoTableDataTop == null) {
        break missingId;
      }

      id = R.id.tag_image_view;
      ImageMarkerView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_comparison_1;
      TextView tvComparison1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison1 == null) {
        break missingId;
      }

      id = R.id.tv_comparison_2;
      TextView tvComparison2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison2 == null) {
        break missingId;
      }

      id = R.id.tv_comparison_3;
      TextView tvComparison3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison3 == null) {
        break missingId;
      }

      id = R.id.tv_count_1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count_2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count_3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_percent_1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_percent_2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_percent_3;
      TextView tvPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_robot_in_month;
      TextView tvRobotInMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotInMonth == null) {
        break missingId;
      }

      id = R.id.tv_robot_seven_day;
      TextView tvRobotSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotSevenDay == null) {
        break missingId;
      }

      id = R.id.tv_robot_today;
      TextView tvRobotToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotToday == null) {
        break missingId;
      }

      id = R.id.tv_robot_yesterday;
      TextView tvRobotYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotYesterday == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_shortage_trend;
      TextView tvShortageTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvShortageTrend == null) {
        break missingId;
      }

      id = R.id.tv_title_out_of_desk;
      TextView tvTitleOutOfDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutOfDesk == null) {
        break missingId;
      }

      id = R.id.tv_title_out_of_desk_top;
      TextView tvTitleOutOfDeskTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutOfDeskTop == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new ActivityAnalysisOfRobotShortageBinding((ConstraintLayout) rootView,
          conOutOfDeskChart, conOutOfDeskStatistics, conOutOfDeskStatisticsTop,
          draggableZoomableFrameLayout, binding_inTitleBar, lin1, lin2, lin3, linChangeChartType,
          linDateChoose, linOutOfDeskDataOverview, linTypeDataContent, linTypeDataContentTop,
          linTypeDataTitle, linTypeDataTitleTop, lineChart, lineIndicatorChart, lineNoChartData,
          lineNoTableData, lineNoTableDataTop, tagImageView, tvChooseTitle, tvComparison1,
          tvComparison2, tvComparison3, tvCount1, tvCount2, tvCount3, tvGoods, tvPercent1,
          tvPercent2, tvPercent3, tvRobotInMonth, tvRobotSevenDay, tvRobotToday, tvRobotYesterday,
          tvShelf, tvShortageTrend, tvTitleOutOfDesk, tvTitleOutOfDeskTop);
    }
    // Turns the numeric id kept from the last lookup into its full resource name of the form
    // package:id/entry; for example, if tv_goods were the first missing view, the message would
    // end in id/tv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name, so a broken layout fails as soon as it
    // is bound instead of failing later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
