/*
 * Renders the home-page "data center" card (tag type 13) in one of three layouts chosen by the
 * user's grade. bindCustomView shows one stub container and delegates to a binder. For area
 * managers, bindManager builds a labelled sales line chart with trend icons. For supervisors and
 * special grades, bindExecutive shows a growth badge, a monthly count, a bare trend line and a
 * rank list. For clerks, bindShop fills seven metric tiles keyed by dimension code. The chart
 * helpers share the context field for strings, colours and number formatting.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.homepagev2.CustomLineChartRender;
import com.dallalix.teldatro.widgets.homepagev2.RangeDrawable;
import com.dallalix.teldatro.widgets.homepagev2.RateView;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.HomeDataCenter;
import com.teldatro.model.ungroup.HomeDataCenterManager;
import com.teldatro.model.ungroup.HomeDataCenterShop;
import com.teldatro.model.ungroup.HomeDataCenterSupervisor;
import com.teldatro.model.ungroup.User;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataCenterDelegate extends HomeCommonDelegate {

    /**
     * Decides the layout variant in bindCustomView; a null user or null gradeId leads to no
     * binding at all.
     */
    private User user;

    private Context context;

    public DataCenterDelegate(Context context, User user, List<SwipeItemLayout> ItemList) {
        super(context);
        this.context = context;
        this.ItemList = ItemList;
        this.user = user;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        // 13: 数据中心
        return item.getTagType() == 13;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel userShopTagModel, int position) {
        View vsShop = holder.getView(R.id.vs_shop);
        View vsManager = holder.getView(R.id.vs_manager);
        View vsExecutive = holder.getView(R.id.vs_executives);
        if (user != null && user.gradeId != null) {
            if (user.gradeId == User.POSITION_MANAGE) {
                // 区域经理
                vsManager.setVisibility(View.VISIBLE);
                vsShop.setVisibility(View.GONE);
                vsExecutive.setVisibility(View.GONE);
                bindManager(holder, userShopTagModel);
            } else if (user.gradeId == User.POSITION_SUPERVISOR || user.gradeId == User.POSITION_SPECIAL) {
                vsManager.setVisibility(View.GONE);
                vsShop.setVisibility(View.GONE);
                vsExecutive.setVisibility(View.VISIBLE);
                bindExecutive(holder, userShopTagModel);
            } else if (user.gradeId == User.POSITION_CLERK) {
                vsManager.setVisibility(View.GONE);
                vsShop.setVisibility(View.VISIBLE);
                vsExecutive.setVisibility(View.GONE);
                // Only the clerk branch touches tvLastSevenDay, setting both its visibility and
                // its title.
                tvLastSevenDay.setVisibility(View.VISIBLE);
                tvLastSevenDay.setText(context.getResources().getString(R.string.data_center_shop_title));
                bindShop(holder, userShopTagModel);
            }
        }

    }



    /**
     * 绑定店铺数据
     *
     * @param holder
     * @param model
     */
    private void bindShop(ViewHolder holder, UserShopTagModel model) {
        RateView rvSale = holder.getView(R.id.data_center_rv_sale_rate);
        RateView rvOrder = holder.getView(R.id.data_center_rv_order_rate);
        RateView rvKdj = holder.getView(R.id.data_center_rv_kdj_rate);
        RateView rvFlow = holder.getView(R.id.data_center_rv_flow_rate);
        RateView rvCjl = holder.getView(R.id.data_center_rv_cjl_rate);
        RateView rvJdj = holder.getView(R.id.data_center_rv_jdj_rate);
        RateView rvLdl = holder.getView(R.id.data_center_rv_ldl_rate);
        HomeDataCenter homeDataCenter = (HomeDataCenter) model.getHomeBaseModel();
        List<HomeDataCenterShop> homeDataCenterShopList = homeDataCenter.getHomeDataCenterShop();
        for (HomeDataCenterShop homeDataCenterShop : homeDataCenterShopList) {
            if (homeDataCenterShop.getDimension() == 1) {
                // Each badge takes its direction from the sign of the rate and shows the magnitude
                // with one decimal; dimensions 1 and 6 pass true as the last formatCNNumber
                // argument, the others false.
                rvFlow.setContent(isUp(homeDataCenterShop.getRate()), StringUtils.formatENotationString(Math.abs(homeDataCenterShop.getRate().doubleValue()), 1));
                holder.setText(R.id.data_center_tv_flow, StringUtils.formatCNNumber(context, homeDataCenterShop.getCurrentData().doubleValue(), 1, true));
            } else if (homeDataCenterShop.getDimension() == 2) {
                rvSale.setContent(isUp(homeDataCenterShop.getRate()), StringUtils.formatENotationString(Math.abs(homeDataCenterShop.getRate().doubleValue()), 1));
                holder.setText(R.id.data_center_tv_sale, StringUtils.formatCNNumber(context, homeDataCenterShop.getCurrentData().doubleValue(), 1, false));
            } else if (homeDataCenterShop.getDimension() == 3) {
                rvCjl.setContent(isUp(homeDataCenterShop.getRate()), StringUtils.formatENotationString(Math.abs(homeDataCenterShop.getRate().doubleValue()), 1));
                // Dimensions 3 and 4 wrap the formatted value in the percent_home_date_center
                // string resource.
                holder.setText(R.id.data_center_tv_cjl, context.getString(R.string.percent_home_date_center, StringUtils.formatCNNumber(context, homeDataCenterShop.getCurrentData().doubleValue(), 1, false)));
            } else if (homeDataCenterShop.getDimension() == 4) {
                rvLdl.setContent(isUp(homeDataCenterShop.getRate()), StringUtils.formatENotationString(Math.abs(homeDataCenterShop.getRate().doubleValue()), 1));
                holder.setText(R.id.data_center_tv_ldl, context.getString(R.string.percent_home_date_center, StringUtils.formatCNNumber(context, homeDataCenterShop.getCurrentData().doubleValue(), 1, false)));
            } else if (homeDataCenterShop.getDimension() == 5) {
                rvKdj.setContent(isUp(homeDataCenterShop.getRate()), StringUtils.formatENotationString(Math.abs(homeDataCenterShop.getRate().doubleValue()), 1));
                holder.setText(R.id.data_center_tv_unit, StringUtils.formatCNNumber(context, homeDataCenterShop.getCurrentData().doubleValue(), 1, false));
            } else if (homeDataCenterShop.getDimension() == 6) {
                rvOrder.setContent(isUp(homeDataCenterShop.getRate()), StringUtils.formatENotationString(Math.abs(homeDataCenterShop.getRate().doubleValue()), 1));
                holder.setText(R.id.data_center_tv_order_number, StringUtils.formatCNNumber(context, homeDataCenterShop.getCurrentData().doubleValue(), 1, true));
            } else if (homeDataCenterShop.getDimension() == 7) {
                rvJdj.setContent(isUp(homeDataCenterShop.getRate()), StringUtils.formatENotationString(Math.abs(homeDataCenterShop.getRate().doubleValue()), 1));
                holder.setText(R.id.data_center_tv_jdj, StringUtils.formatCNNumber(context, homeDataCenterShop.getCurrentData().doubleValue(), 1, false));
            }
        }
    }

    /**
     * 绑定高管数据
     *
     * @param holder
     * @param model
     */
    private void bindExecutive(ViewHolder holder, UserShopTagModel model) {
        // Unlike bindManager, this path does not check the model or its base model for null before
        // casting and reading the supervisor block.
        HomeDataCenter homeDataCenter = (HomeDataCenter) model.getHomeBaseModel();
        HomeDataCenterSupervisor homeDataCenterSupervisor = homeDataCenter.getHomeDataCenterSupervisor();
        LineChart lineChart = holder.getView(R.id.data_center_executives_line_chart);
        lineChart.setDescription(null);
        // The loading text is set first; initLineChart replaces it with the no-data text when the
        // list is empty.
        lineChart.setNoDataText(context.getResources().getString(R.string.homepage_cusflow_loading));
        lineChart.invalidate();

        RateView rvRate = holder.getView(R.id.data_center_executives_rv_rate);
        // getIncreaseRate is a double, so the double overload of isUp wraps it in a BigDecimal; a
        // rate of exactly 0 counts as up.
        rvRate.setContent(isUp(homeDataCenterSupervisor.getIncreaseRate()),
                StringUtils.formatENotationString(Math.abs(homeDataCenterSupervisor.getIncreaseRate()), 1));
        //月销量
        TextView tvSale = holder.getView(R.id.data_center_executives_tv_sale);
        tvSale.setText(StringUtils.formatCNNumber(context, homeDataCenterSupervisor.getCount(), 1, false));
        initLineChart(lineChart, homeDataCenterSupervisor.getList());

        // A new layout manager and adapter are created on every bind, so the rank list always
        // shows the current model's rank beans.
        RecyclerView recyclerView = holder.getView(R.id.data_center_executives_recyclerview);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DataCenterManagerAdapter dataCenterManagerAdapter =
                new DataCenterManagerAdapter(context, R.layout.item_data_center_executives_adapter, homeDataCenterSupervisor.getRank());
        recyclerView.setAdapter(dataCenterManagerAdapter);
    }

    /**
     * 绑定区域经理数据
     *
     * @param holder
     * @param model
     */
    private void bindManager(ViewHolder holder, UserShopTagModel model) {
        // Returns before the cast when there is no base model, leaving the chart as the holder
        // last showed it.
        if (model == null || model.getHomeBaseModel() == null) {
            return;
        }
        HomeDataCenter homeDataCenter = (HomeDataCenter) model.getHomeBaseModel();
        HomeDataCenterManager homeDataCenterManager = homeDataCenter.getHomeDataCenterManager();
        LineChart combinedChart = holder.getView(R.id.data_center_manager_linechart);
        initCombineChart(combinedChart, homeDataCenterManager.getList());
    }

    /**
     * 区域经理
     *
     * @param combinedChart
     * @param listBeans
     */
    private void initCombineChart(LineChart combinedChart, List<HomeDataCenterManager.ListBean> listBeans) {
        // Draws the manager's sales series as one labelled bezier line. Each point carries a trend
        // icon and a value label with a rise or fall ratio, and the dates run along the bottom
        // axis.
        combinedChart.setDescription(null);
        combinedChart.setNoDataText(context.getResources().getString(R.string.homepage_cusflow_loading));
        combinedChart.invalidate();

        // With an empty list the loading text is swapped for the no-data text, and the method
        // returns before any data or renderer is set.
        if (ListUtils.isEmpty(listBeans)) {
            combinedChart.setNoDataText(context.getResources().getString(R.string.membership_home_current_no_data));
            combinedChart.invalidate();
            return;
        }

        Legend legend = combinedChart.getLegend();
        // The legend is disabled, so the form, orientation and alignment set after this have no
        // visible effect.
        legend.setEnabled(false);
        legend.setTextSize(10f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setAxisLineColor(Color.TRANSPARENT); //坐标轴颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);

        xAxis.setDrawGridLines(false);//是否画线
        // Forcing the label count to the list size gives one label per point; the formatter below
        // turns each label's x value back into a list index.
        xAxis.setLabelCount(listBeans.size(), true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value to an index; anything outside the list, or a bean
                // without a date, yields an empty label.
                int index = (int) value;
                if (index < 0 || index >= listBeans.size()) {
                    return "";
                }
                return listBeans.get(index).getDate() == null ? "" : listBeans.get(index).getDate();
            }
        });

        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setEnabled(false);
        combinedChart.getAxisRight().setEnabled(false);

        //设置上下两边的空间
        int padding = DensityUtils.dp2px(context, 30);
        combinedChart.getAxisLeft().setSpaceBottom(padding);
        combinedChart.getAxisLeft().setSpaceTop(padding);

        combinedChart.setScaleEnabled(false);//设置是否能扩大扩小
        combinedChart.setPinchZoom(false);//设置是否按比例缩放
        combinedChart.setDoubleTapToZoomEnabled(false);

        // Prepares each bean in place before the data set is built. setMutlLineChartData and the
        // value formatter read the trend and ratio written here, so this loop must run first.
        for (HomeDataCenterManager.ListBean listBean : listBeans) {
            // Seven-character dates keep only their last five characters. Because the bean is
            // changed in place, a later bind on the same list sees length 5 and leaves it alone.
            if (!StringUtils.isEmpty(listBean.getDate()) && listBean.getDate().length() == 7) {
                listBean.setDate(listBean.getDate().substring(2));
            }
            // Trend 0 means a positive rate, 1 a negative rate and 2 exactly zero. For example,
            // -3.5 gives trend 1 and a ratio of 3.5 formatted with two decimals followed by the
            // percent string, while 0 sets trend 2 and leaves the ratio as it was.
            if (listBean.getSalesAmountIncreaseRate() > 0) {
                listBean.setTrend(0);
                listBean.setRatio(StringUtils.formatENotationString(Math.abs(listBean.getSalesAmountIncreaseRate()), 2) + context.getResources().getString(R.string.percent));
            } else if (listBean.getSalesAmountIncreaseRate() < 0) {
                listBean.setTrend(1);
                listBean.setRatio(StringUtils.formatENotationString(Math.abs(listBean.getSalesAmountIncreaseRate()), 2) + context.getResources().getString(R.string.percent));
            } else {
                listBean.setTrend(2);
            }
        }

        List<ILineDataSet> mutlLineDataSets = new ArrayList<>();
        mutlLineDataSets.add(setMutlLineChartData(listBeans, context.getResources().getColor(R.color.color_home_data_center_manager),
                context.getResources().getString(R.string.data_center_actually_target), true, true));
        combinedChart.setData(new LineData(mutlLineDataSets));

        // The custom renderer is installed after setData and followed by invalidate, so the next
        // draw uses it.
        CustomLineChartRender customLineChartRender = new CustomLineChartRender(combinedChart, combinedChart.getAnimator(), combinedChart.getViewPortHandler());
        combinedChart.setRenderer(customLineChartRender);
        combinedChart.invalidate();

    }


    /**
     * MPAndroidChart--mutl折线图数据加载方式
     *
     * @param homeDataCenterManagerBeans 折线图数据
     * @param drawable                   折线颜色
     * @param label                      折线标签
     * @param highlight                  未使用
     * @param enablePatinView            未使用
     */
    private LineDataSet setMutlLineChartData(List<HomeDataCenterManager.ListBean> homeDataCenterManagerBeans,
                                             int drawable, String label,
                                             boolean highlight,
                                             boolean enablePatinView) {
        // y轴的数据
        ArrayList<Entry> yValues1 = new ArrayList<>();
        // Each entry uses the list index as x, matching the index lookup in the x-axis formatter,
        // and carries its bean as data for the value formatter.
        for (int i = 0; i < homeDataCenterManagerBeans.size(); i++) {
            if (homeDataCenterManagerBeans.get(i).getTrend() == 0) {
                // Rising points get a RangeDrawable icon in rgb(235, 40, 51), falling points one
                // in rgb(35, 132, 41), and trend 2 points get no icon.
                RangeDrawable rangeDrawable = new RangeDrawable(Color.rgb(235, 40, 51));
                yValues1.add(new Entry(i, homeDataCenterManagerBeans.get(i).getSalesAmount(), rangeDrawable, homeDataCenterManagerBeans.get(i)));
            } else if (homeDataCenterManagerBeans.get(i).getTrend() == 1) {
                RangeDrawable rangeDrawable = new RangeDrawable(Color.rgb(35, 132, 41));
                yValues1.add(new Entry(i, homeDataCenterManagerBeans.get(i).getSalesAmount(), rangeDrawable, homeDataCenterManagerBeans.get(i)));
            } else {
                yValues1.add(new Entry(i, homeDataCenterManagerBeans.get(i).getSalesAmount(), homeDataCenterManagerBeans.get(i)));
            }
        }


        LineDataSet set1;
        set1 = new LineDataSet(yValues1, label);

        //设置线上显示文字
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast holds because every entry built above carries its ListBean. The label
                // is the amount with two decimals; when the trend is not 2, the increase or
                // decline icon string and the stored ratio follow it.
                if (((HomeDataCenterManager.ListBean) entry.getData()).getTrend() == 0) {
                    return StringUtils.formatCNNumber(context, value, 2, false) + " " + context.getResources().getString(R.string.increase_icon) + ((HomeDataCenterManager.ListBean) entry.getData()).getRatio();
                } else if (((HomeDataCenterManager.ListBean) entry.getData()).getTrend() == 1) {
                    return StringUtils.formatCNNumber(context, value, 2, false) + " " + context.getResources().getString(R.string.decline_icon) + ((HomeDataCenterManager.ListBean) entry.getData()).getRatio();
                } else {
                    return StringUtils.formatCNNumber(context, value, 2, false);
                }
            }
        });
        set1.setDrawIcons(true);
        set1.setColor(drawable);
        set1.setLineWidth(4f);
        set1.setCircleRadius(4f);
        set1.setDrawCircles(true);
        set1.setCircleColor(drawable);
        set1.setDrawCircleHole(true);
        // This second radius call overrides the earlier 4f, so circles are drawn with radius 3.
        set1.setCircleRadius(3f);
        set1.setDrawValues(true);
        set1.setCircleHoleColor(Color.WHITE);
        set1.setValueTextSize(8f);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setHighlightEnabled(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);


        return set1;
    }

    /**
     * Shows the supervisor trend as a bare line with touch, axes and legend turned off. Pinning
     * the left axis minimum to 0 starts the scale at zero rather than at the smallest count.
     */
    private void initLineChart(LineChart lineChart, List<HomeDataCenterSupervisor.ListBean> listData) {
        // An empty list shows the no-data text and sets no data.
        if (ListUtils.isEmpty(listData)) {
            lineChart.setNoDataText(context.getString(R.string.membership_home_current_no_data));
            lineChart.invalidate();
            return;
        }
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(false);

        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setEnabled(false);
        leftYAxis.setAxisMinimum(0);

        lineChart.getAxisRight().setEnabled(false);

        lineChart.getLegend().setEnabled(false);

        List<Float> data = new ArrayList<>();
        // Counts are copied as floats in list order, so point i comes from listData at index i.
        for (int i = 0; i < listData.size(); i++) {
            data.add((float) listData.get(i).getCount());
        }
        lineChart.setData(setLineChartData(data, context.getResources().getColor(R.color.message_blue)));
    }

    /**
     * 设置lineChart数据
     *
     * @param data
     * @param color
     * @return
     */
    private LineData setLineChartData(List<Float> data, int color) {
        //设置数据
        ArrayList<Entry> yValues1 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            yValues1.add(new Entry(i, data.get(i)));
        }
        //创建带有 y 轴值的 LineDataSet 对象
        LineDataSet set1;

        set1 = new LineDataSet(yValues1, "");

        set1.setDrawIcons(false);
        set1.setColor(color);
        set1.setLineWidth(1f);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setHighlightEnabled(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        return new LineData(dataSets);
    }

    /**
     * Wraps the double in a BigDecimal so both overloads share the same sign test.
     */
    private boolean isUp(double rate) {
        return isUp(new BigDecimal(rate));
    }

    private boolean isUp(BigDecimal rate) {
        // Zero and positive rates count as up: 0 gives true and -0.5 gives false.
        return rate.doubleValue() >= 0.000d;
    }

    @Override
    protected int getContentView() {
        return R.layout.item_data_center;
    }
}
