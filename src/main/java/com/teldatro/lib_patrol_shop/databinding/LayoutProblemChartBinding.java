/*
 * Binds the layout_problem_chart layout, a ConstraintLayout root with twenty-four required
 * children: a CombinedChart, a CircularPercentAreaView2, a LinearLayout, seven plain Views and
 * fourteen TextViews. The inflate overloads create the hierarchy and hand its root to bind, and
 * bind can also be called on an existing root. bind resolves the ids one after another in a fixed
 * order and stops with a NullPointerException at the first absent one. Only after all are found
 * does it call the private constructor, so every public field of an instance is non-null.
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

public final class LayoutProblemChartBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * color1 to color6 are held as plain View, so bind performs no cast on them and accepts a view
     * of any class under these ids.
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

    /**
     * Kept as a plain View like the color fields, so bind checks only that the id exists.
     */
    @NonNull
    public final View line1;

    /**
     * Typed as the chart library's CombinedChart; bind casts the found view, so the layout must
     * declare this id with that class or a subclass.
     */
    @NonNull
    public final CombinedChart lineChart;

    /**
     * Found under the id line_indicator_chart and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout lineIndicatorChart;

    /**
     * tv1 through tv6 each pair with a matching Desc field; bind resolves every pair as TextView
     * and checks the plain one before its Desc.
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

    /**
     * Both title TextViews are resolved after the six numbered pairs.
     */
    @NonNull
    public final TextView tvProblemChartTitle;

    @NonNull
    public final TextView tvProblemCirTitle;

    /**
     * Custom widget from this library's widgets package, found under view_three_month_info_cir,
     * which is the last id bind checks.
     */
    @NonNull
    public final CircularPercentAreaView2 viewThreeMonthInfoCir;

    /**
     * Takes the root plus twenty-four children in the same order bind resolves them; it only
     * stores references and does no checks of its own.
     */
    private LayoutProblemChartBinding(@NonNull ConstraintLayout rootView, @NonNull View color1,
            @NonNull View color2, @NonNull View color3, @NonNull View color4, @NonNull View color5,
            @NonNull View color6, @NonNull View line1, @NonNull CombinedChart lineChart,
            @NonNull LinearLayout lineIndicatorChart, @NonNull TextView tv1,
            @NonNull TextView tv1Desc, @NonNull TextView tv2, @NonNull TextView tv2Desc,
            @NonNull TextView tv3, @NonNull TextView tv3Desc, @NonNull TextView tv4,
            @NonNull TextView tv4Desc, @NonNull TextView tv5, @NonNull TextView tv5Desc,
            @NonNull TextView tv6, @NonNull TextView tv6Desc, @NonNull TextView tvProblemChartTitle,
            @NonNull TextView tvProblemCirTitle, @NonNull CircularPercentAreaView2 viewThreeMonthInfoCir) {
        this.rootView = rootView;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.line1 = line1;
        this.lineChart = lineChart;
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
        this.tvProblemChartTitle = tvProblemChartTitle;
        this.tvProblemCirTitle = tvProblemCirTitle;
        this.viewThreeMonthInfoCir = viewThreeMonthInfoCir;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attachment, the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static LayoutProblemChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProblemChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own ConstraintLayout root; if
        // it were true, the returned view would be parent, and bind would search and cast the
        // wrong view.
        View view = inflater.inflate(R.layout.layout_problem_chart, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutProblemChartBinding bind(@NonNull View rootView) {
        // Each lookup below follows one pattern: find the view by id, and on null turn the int id
        // into its resource name for the exception message, so the failure shows which layout
        // entry is absent.
        int id = R.id.color_1;
        // No cast here because the field type is View.
        View color1 = ViewBindings.findChildViewById(rootView, id);
        if (color1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.color_2;
        View color2 = ViewBindings.findChildViewById(rootView, id);
        if (color2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.color_3;
        View color3 = ViewBindings.findChildViewById(rootView, id);
        if (color3 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.color_4;
        View color4 = ViewBindings.findChildViewById(rootView, id);
        if (color4 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.color_5;
        View color5 = ViewBindings.findChildViewById(rootView, id);
        if (color5 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.color_6;
        View color6 = ViewBindings.findChildViewById(rootView, id);
        if (color6 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // A missing id stops bind at once; if both line_1 and tv_3 are absent, only line_1 is
        // reported, since it is checked first.
        id = R.id.line_1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.lineChart;
        // The cast comes before the null check: a null result casts without error, while a view of
        // another class throws ClassCastException instead of the NullPointerException below.
        CombinedChart lineChart = (CombinedChart) ViewBindings.findChildViewById(rootView, id);
        if (lineChart == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.line_indicator_chart;
        LinearLayout lineIndicatorChart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (lineIndicatorChart == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // From here the twelve numbered TextViews are resolved in pairs, tv_n before tv_n_desc.
        id = R.id.tv_1;
        TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_1_desc;
        TextView tv1Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv1Desc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_2;
        TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_2_desc;
        TextView tv2Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv2Desc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_3;
        TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv3 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_3_desc;
        TextView tv3Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv3Desc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_4;
        TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv4 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_4_desc;
        TextView tv4Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv4Desc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_5;
        TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv5 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_5_desc;
        TextView tv5Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv5Desc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_6;
        TextView tv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv6 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_6_desc;
        TextView tv6Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv6Desc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The two title TextViews come next, tv_problem_chart_title first, then
        // tv_problem_cir_title.
        id = R.id.tv_problem_chart_title;
        TextView tvProblemChartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvProblemChartTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_problem_cir_title;
        TextView tvProblemCirTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvProblemCirTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Last required view; reaching the return below means all twenty-four lookups succeeded.
        id = R.id.view_three_month_info_cir;
        CircularPercentAreaView2 viewThreeMonthInfoCir =
                (CircularPercentAreaView2) ViewBindings.findChildViewById(rootView, id);
        if (viewThreeMonthInfoCir == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root is cast to ConstraintLayout only here, after every child was found, so a wrong
        // root type shows up only when all ids exist.
        return new LayoutProblemChartBinding((ConstraintLayout) rootView, color1, color2, color3,
                color4, color5, color6, line1, lineChart, lineIndicatorChart, tv1, tv1Desc, tv2,
                tv2Desc, tv3, tv3Desc, tv4, tv4Desc, tv5, tv5Desc, tv6, tv6Desc, tvProblemChartTitle,
                tvProblemCirTitle, viewThreeMonthInfoCir);
    }
}
