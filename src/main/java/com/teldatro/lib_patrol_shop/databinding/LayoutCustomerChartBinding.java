/*
 * Maps the layout_customer_chart layout onto typed fields, so callers reach its views without
 * doing their own id lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up thirty required descendants in a fixed order and hands them, with the root, to the
 * private constructor. The first lookup that comes back empty stops the walk and raises a
 * NullPointerException naming that id, so a binding object exists only when every view was found.
 * All fields are final and set once, so a binding stays tied to the view tree it was built from,
 * and a new tree needs a new call to bind.
 */
package com.teldatro.lib_patrol_shop.databinding;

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
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.CircularPercentAreaView2;

/**
 * Holds one reference per required view. The root stays private and is exposed through getRoot as
 * a ConstraintLayout, so bind only succeeds for a root of that class.
 */
public final class LayoutCustomerChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of seven plain View slots, color1 to color7, found under ids color_1 to color_7. Their
   * declared type is View, so callers get only the base View API for them.
   */
  @NonNull
  public final View color1;

  @NonNull
  public final View color2;

  @NonNull
  public final View color3;

  @NonNull
  public final View color4;

  @NonNull
  public final View color5;

  @NonNull
  public final View color6;

  @NonNull
  public final View color7;

  /**
   * line1 and line2 are also typed as plain View and are found under ids line_1 and line_2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Chart type from the MPAndroidChart library, found under id lineChart2, the only id in this
   * layout written without underscores.
   */
  @NonNull
  public final CombinedChart lineChart2;

  @NonNull
  public final LinearLayout lineIndicatorChart;

  /**
   * tv1 to tv7 pair with tv1Desc to tv7Desc. Each pair is found under ids tv_N and tv_N_desc, with
   * the plain id looked up before the desc id.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Desc;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Desc;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Desc;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Desc;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv5Desc;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv6Desc;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv7Desc;

  @NonNull
  public final TextView tvBadTalkType;

  @NonNull
  public final TextView tvProblemChartTitle;

  @NonNull
  public final TextView tvProblemCirTitle;

  /**
   * The findChildViewById result is assigned to this declared type. A view under that id with a
   * different class therefore raises ClassCastException instead of the missing-view error, and the
   * same holds for every typed lookup here.
   */
  @NonNull
  public final CircularPercentAreaView2 viewThreeMonthBadTypeCir;

  @NonNull
  public final CircularPercentAreaView2 viewThreeMonthInfoCir;

  /**
   * Only bind calls this constructor, passing arguments in field declaration order. Swapping two
   * arguments of the same type, such as two TextViews, would still compile but wire the wrong view
   * to a field.
   */
  private LayoutCustomerChartBinding(@NonNull ConstraintLayout rootView, @NonNull View color1,
      @NonNull View color2, @NonNull View color3, @NonNull View color4, @NonNull View color5,
      @NonNull View color6, @NonNull View color7, @NonNull View line1, @NonNull View line2,
      @NonNull CombinedChart lineChart2, @NonNull LinearLayout lineIndicatorChart,
      @NonNull TextView tv1, @NonNull TextView tv1Desc, @NonNull TextView tv2,
      @NonNull TextView tv2Desc, @NonNull TextView tv3, @NonNull TextView tv3Desc,
      @NonNull TextView tv4, @NonNull TextView tv4Desc, @NonNull TextView tv5,
      @NonNull TextView tv5Desc, @NonNull TextView tv6, @NonNull TextView tv6Desc,
      @NonNull TextView tv7, @NonNull TextView tv7Desc, @NonNull TextView tvBadTalkType,
      @NonNull TextView tvProblemChartTitle, @NonNull TextView tvProblemCirTitle,
      @NonNull CircularPercentAreaView2 viewThreeMonthBadTypeCir,
      @NonNull CircularPercentAreaView2 viewThreeMonthInfoCir) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.line1 = line1;
    this.line2 = line2;
    this.lineChart2 = lineChart2;
    this.lineIndicatorChart = lineIndicatorChart;
    this.tv1 = tv1;
    this.tv1Desc = tv1Desc;
    this.tv2 = tv2;
    this.tv2Desc = tv2Desc;
    this.tv3 = tv3;
    this.tv3Desc = tv3Desc;
    this.tv4 = tv4;
    this.tv4Desc = tv4Desc;
    this.tv5 = tv5;
    this.tv5Desc = tv5Desc;
    this.tv6 = tv6;
    this.tv6Desc = tv6Desc;
    this.tv7 = tv7;
    this.tv7Desc = tv7Desc;
    this.tvBadTalkType = tvBadTalkType;
    this.tvProblemChartTitle = tvProblemChartTitle;
    this.tvProblemCirTitle = tvProblemCirTitle;
    this.viewThreeMonthBadTypeCir = viewThreeMonthBadTypeCir;
    this.viewThreeMonthInfoCir = viewThreeMonthInfoCir;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and its layout_ attributes get no parent to build
   * layout params from. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutCustomerChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it. The add below then happens only on request.
    View root = inflater.inflate(R.layout.layout_customer_chart, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block and skips the return inside it. The code after the block
    // therefore runs only when some lookup found nothing.
    missingId: {
      id = R.id.color_1;
      // Lookups stop at the first miss. If both color_1 and line_1 are absent, only color_1 is
      // reported, and line_1 shows up on the next run once color_1 exists.
      View color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color_2;
      View color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color_3;
      View color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color_4;
      View color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color_5;
      View color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color_6;
      View color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color_7;
      View color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineChart2;
      CombinedChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.line_indicator_chart;
      LinearLayout lineIndicatorChart = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicatorChart == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_desc;
      TextView tv1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv1Desc == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_desc;
      TextView tv2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv2Desc == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_3_desc;
      TextView tv3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv3Desc == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_4_desc;
      TextView tv4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv4Desc == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_5_desc;
      TextView tv5Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv5Desc == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_6_desc;
      TextView tv6Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv6Desc == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_7_desc;
      TextView tv7Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv7Desc == null) {
        break missingId;
      }

      id = R.id.tv_bad_talk_type;
      TextView tvBadTalkType = ViewBindings.findChildViewById(rootView, id);
      if (tvBadTalkType == null) {
        break missingId;
      }

      id = R.id.tv_problem_chart_title;
      TextView tvProblemChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_problem_cir_title;
      TextView tvProblemCirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemCirTitle == null) {
        break missingId;
      }

      id = R.id.view_three_month_bad_type_cir;
      CircularPercentAreaView2 viewThreeMonthBadTypeCir = ViewBindings.findChildViewById(rootView, id);
      if (viewThreeMonthBadTypeCir == null) {
        break missingId;
      }

      id = R.id.view_three_month_info_cir;
      CircularPercentAreaView2 viewThreeMonthInfoCir = ViewBindings.findChildViewById(rootView, id);
      if (viewThreeMonthInfoCir == null) {
        break missingId;
      }

      // rootView is cast only after all thirty lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, after every child check has
      // passed.
      return new LayoutCustomerChartBinding((ConstraintLayout) rootView, color1, color2, color3,
          color4, color5, color6, color7, line1, line2, lineChart2, lineIndicatorChart, tv1, tv1Desc,
          tv2, tv2Desc, tv3, tv3Desc, tv4, tv4Desc, tv5, tv5Desc, tv6, tv6Desc, tv7, tv7Desc,
          tvBadTalkType, tvProblemChartTitle, tvProblemCirTitle, viewThreeMonthBadTypeCir,
          viewThreeMonthInfoCir);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For a missing tv_3,
    // the message ends with ":id/tv_3".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
