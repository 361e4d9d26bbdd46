/*
 * Renders the home-page sales ranking card as a horizontal bar chart of the first or last entries
 * for a chosen period. bindCustomView caches the model that comes with the item in rankMap, wires
 * the first/last radio group and a period popup, then draws through initBarChart. Picking a period
 * calls postRank, which redraws from rankMap when a non-empty model is cached, and otherwise
 * fetches one through HomePageApi and redraws whatever the outcome. initBarChart reads isTop and
 * currentType to choose the list, and bindData2 turns up to five entries into labelled bars. The
 * radio and popup handlers also write the static Constants.FLEW_RANK_ORDER and FLEW_RANK_TIME_TYPE
 * fields.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment;
import com.github.mikephil.charting.components.Legend.LegendOrientation;
import com.github.mikephil.charting.components.Legend.LegendVerticalAlignment;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.homepagev2.SaleRankMarkViewV2;
import com.teldatro.api.commonapi.HomePageApi;
import com.teldatro.api.commonapi.HomePageParamsSet;
import com.teldatro.common.Constants;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.TopRank;
import com.teldatro.model.ungroup.TopRankModel;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.PopwindowUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.CommonPopupWindow;
import com.teldatro.widget.StateView;
import com.teldatro.widget.SwipeItemLayout;
import com.teldatro.widget.chart.CustomHorBarRender;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses tvLastSevenDay, dateTypeSelectTv and ItemList, which this class does not declare, so they
 * come from HomeCommonDelegate.
 */
public class SaleRankDelegate extends HomeCommonDelegate {
    private Context context;

    /**
     * Keeps the context for string and resource lookups and hands the swipe item list to the
     * inherited ItemList field.
     */
    public SaleRankDelegate(Activity activity, String title, Context con, List<SwipeItemLayout> items) {
        super(con);
        context = con;
        ItemList = items;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        // Only items whose tag type is 9 are bound by this delegate.
        return item.getTagType() == 9;
    }

    private StateView rankStateView;
    private RadioButton radioFirst, radioLast;
    private RadioGroup mRadioGroup;
    private HorizontalBarChart firstBarChart;
    /**
     * True selects the model's descending list (first ranks); false selects the ascending list
     * (last ranks).
     */
    private boolean isTop = true;
    /**
     * These period codes are passed to HomePageParamsSet.getSaleRank and also serve as rankMap
     * keys, so they must match the time tags the server returns.
     */
    private final int TYPE_DAY = 2;
    private final int TYPE_WEEK = 3;
    private final int TYPE_MONTH = 4;
    private final int TYPE_QUARTER = 5;
    private final int TYPE_YEAR = 6;
    /**
     * Holds one model per period code, filled at bind time and by postRank responses; a null model
     * is stored under currentType.
     */
    private Map<Integer, TopRankModel> rankMap = new HashMap<Integer, TopRankModel>();
    private int currentType = TYPE_WEEK;
    /**
     * Caps the number of bars; longer lists are cut to this many in bindData2.
     */
    private static final int TOP_NUMBER = 5;
    private TextView typeDayTv, typeWeekTv, typeMonthTv, typeQuarterTv, typeYearTv;
    private CommonPopupWindow popupWindow;

    @Override
    public void bindCustomView(com.zhy.adapter.recyclerview.base.ViewHolder holder, UserShopTagModel item,
                               int position) {
        try {
            // The same delegate instance serves every bind, so the order and period are reset to
            // first ranks and week here.
            isTop = true;
            currentType = TYPE_WEEK;
            rankStateView = (StateView) holder.getView(R.id.stateview_rank);
            radioFirst = (RadioButton) holder.getView(R.id.homev2_rank_radiobtn_frist);
            radioLast = (RadioButton) holder.getView(R.id.homev2_rank_radiobtn_after);
            firstBarChart = (HorizontalBarChart) holder.getView(R.id.homev2_rank_bar_first);
            mRadioGroup = (RadioGroup) holder.getView(R.id.homev2_rank_radiogroup);

            TopRankModel topRankModel = (TopRankModel) item.getHomeBaseModel();
            // The model is keyed by its own time tag, but initBarChart looks up currentType
            // (week), so this model is drawn only when its tag equals TYPE_WEEK or a week model is
            // already cached.
            rankMap.put(topRankModel == null ? currentType : topRankModel.getTimeTag(), topRankModel);

            // Switching order only redraws from the cached model and never fetches. initBarChart
            // itself calls check, so a change of checked button there re-enters this listener
            // once; the nested check then matches the checked id and does nothing.
            mRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.homev2_rank_radiobtn_frist:
                            isTop = true;
                            // Records the chosen order for other code; this class writes the value
                            // but never reads it.
                            Constants.FLEW_RANK_ORDER = -1;
                            initBarChart(firstBarChart);
                            break;
                        case R.id.homev2_rank_radiobtn_after:
                            isTop = false;
                            Constants.FLEW_RANK_ORDER = 1;
                            initBarChart(firstBarChart);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Loading stays visible until initBarChart calls showContent, or until the catch block
            // shows the empty state.
            tvLastSevenDay.setVisibility(View.INVISIBLE);
            rankStateView.showLoading();
            radioFirst.setText(context.getString(R.string.homev2_rank_frist));
            radioLast.setText(context.getString(R.string.homev2_rank_last));

            // A new popup is built on each bind. The period listeners below dereference the five
            // views right after create(), so getChildView must have filled them during create().
            popupWindow = new CommonPopupWindow.Builder(context).setView(R.layout.popwindow_date_type_layout).setAnimationStyle(R.style.AnimDown).setViewOnclickListener(new CommonPopupWindow.ViewInterface() {

                @Override
                public void getChildView(View view, int layoutResId) {
                    typeDayTv = (TextView) view.findViewById(R.id.tv_data_type_day);
                    typeWeekTv = (TextView) view.findViewById(R.id.tv_data_type_week);
                    typeMonthTv = (TextView) view.findViewById(R.id.tv_data_type_month);
                    typeQuarterTv = (TextView) view.findViewById(R.id.tv_data_type_quarter);
                    typeYearTv = (TextView) view.findViewById(R.id.tv_data_type_year);
                }
            }).setOutsideTouchable(true).create();

            // The period selector is wired only when the inherited label exists; postRank relies
            // on this and sets its text without a null check.
            if (dateTypeSelectTv != null) {

                // currentType was just reset to week, so on bind this switch always shows the week
                // label.
                switch (currentType) {
                    case TYPE_DAY:
                        dateTypeSelectTv.setText(context.getString(R.string.time_day));
                        break;
                    case TYPE_WEEK:
                        dateTypeSelectTv.setText(context.getString(R.string.time_week));
                        break;
                    case TYPE_MONTH:
                        dateTypeSelectTv.setText(context.getString(R.string.time_month));
                        break;
                    case TYPE_QUARTER:
                        dateTypeSelectTv.setText(context.getString(R.string.time_quarter));
                        break;
                    case TYPE_YEAR:
                        dateTypeSelectTv.setText(context.getString(R.string.time_year));
                        break;

                    default:
                        break;
                }
                dateTypeSelectTv.setVisibility(View.VISIBLE);
                dateTypeSelectTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // measure(0, 0) uses unspecified specs, so the popup gets a width before
                        // it is shown. The offset centres it under the anchor: a 200px anchor and
                        // a 120px popup give 100 - 60 = 40.
                        popupWindow.getContentView().measure(0, 0);
                        int v_width = v.getWidth();
                        int popupWindow_width = popupWindow.getContentView().getMeasuredWidth();
                        int offSetX = (v_width / 2) - (popupWindow_width / 2);
                        PopwindowUtils.showAsDropDown(popupWindow, v, offSetX, 0);
                    }
                });
                typeDayTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // postRank runs first and compares against the old currentType, then the
                        // global period flag is written and the popup closed.
                        postRank(TYPE_DAY);
                        Constants.FLEW_RANK_TIME_TYPE = 1;
                        popupWindow.dismiss();
                    }
                });
                typeWeekTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        postRank(TYPE_WEEK);
                        Constants.FLEW_RANK_TIME_TYPE = 3;
                        popupWindow.dismiss();
                    }
                });
                typeMonthTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        postRank(TYPE_MONTH);
                        Constants.FLEW_RANK_TIME_TYPE = 4;
                        popupWindow.dismiss();
                    }
                });
                typeQuarterTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        postRank(TYPE_QUARTER);
                        Constants.FLEW_RANK_TIME_TYPE = 5;
                        popupWindow.dismiss();
                    }
                });
                typeYearTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        postRank(TYPE_YEAR);
                        Constants.FLEW_RANK_TIME_TYPE = 6;
                        popupWindow.dismiss();
                    }
                });
            }

            // First draw uses whatever week model sits in rankMap, or shows the no-data text.
            initBarChart(firstBarChart);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during binding leaves the card in the empty state instead of loading.
            rankStateView.showEmpty();
        }
    }

    /**
     * Hides the description and places a square-keyed horizontal legend centred below the chart.
     */
    private void initLenged(HorizontalBarChart horizontalBarChart) {
        // 不显示描述信息,默认为英文
        horizontalBarChart.setDescription(null);
        horizontalBarChart.getLegend().setTextSize(10f);
        horizontalBarChart.getLegend().setForm(LegendForm.SQUARE);
        // 图例在图表中的位置
        horizontalBarChart.getLegend().setHorizontalAlignment(LegendHorizontalAlignment.CENTER);
        // 图例的排列方向
        horizontalBarChart.getLegend().setVerticalAlignment(LegendVerticalAlignment.BOTTOM);
        horizontalBarChart.getLegend().setOrientation(LegendOrientation.HORIZONTAL);
        horizontalBarChart.getLegend().setDrawInside(false);
    }

    /**
     * Leaves the loading state, clears old data and syncs the radio buttons with isTop before
     * picking the list. With no cached model or an empty list, only the no-data text is drawn and
     * the chart setup below is skipped.
     */
    private void initBarChart(HorizontalBarChart horizontalBarChart) {
        rankStateView.showContent();
        horizontalBarChart.clear();
        if (isTop) {
            mRadioGroup.check(R.id.homev2_rank_radiobtn_frist);
        } else {
            mRadioGroup.check(R.id.homev2_rank_radiobtn_after);
        }
        List<TopRank> list = null;
        if (rankMap.get(currentType) != null) {
            if (isTop) {
                list = rankMap.get(currentType).getDataDesc();
            } else {
                list = rankMap.get(currentType).getDataAsc();
            }
        }
        if (ListUtils.isEmpty(list)) {
            horizontalBarChart.setNoDataText(context.getString(R.string.homepage_cusflow_nodata));
            horizontalBarChart.invalidate();
            return;
        }
        initLenged(horizontalBarChart);

        // A CustomHorBarRender is installed on every draw, together with a new marker view.
        horizontalBarChart.setRenderer(new CustomHorBarRender(horizontalBarChart, horizontalBarChart.getAnimator(),
                horizontalBarChart.getViewPortHandler()));

        SaleRankMarkViewV2 myMarkerView = new SaleRankMarkViewV2(context, R.layout.flow_markview_v2);
        myMarkerView.setChartView(horizontalBarChart);
        horizontalBarChart.setMarker(myMarkerView);

        // no shadow
        horizontalBarChart.setDrawBarShadow(false);
        // draw values inside the bars
        horizontalBarChart.setDrawValueAboveBar(false);

        // 不允许双指缩放
        horizontalBarChart.setPinchZoom(false);
        // Zoom and scaling are all off, so the five bars always fill the chart.
        horizontalBarChart.setDoubleTapToZoomEnabled(false);
        horizontalBarChart.setScaleXEnabled(false);
        horizontalBarChart.setScaleYEnabled(false);

        // 不显示网格背景
        horizontalBarChart.setDrawGridBackground(false);

        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 是否显示X轴轴线
        xAxis.setDrawAxisLine(true);
        // 是否显示X轴轴网格
        xAxis.setDrawGridLines(false);
        // Labels on this axis are made transparent rather than disabling the axis, so the axis
        // line stays drawn.
        xAxis.setGranularity(10);
        // 柱状图 X 轴标签文字隐藏
        xAxis.setTextColor(Color.TRANSPARENT);

        YAxis leftAxis = horizontalBarChart.getAxisLeft();
        // 是否显示Y轴轴线
        leftAxis.setDrawAxisLine(true);
        // 是否显示Y轴网格
        leftAxis.setDrawGridLines(true);
        // Both value axes start at zero so bar lengths are proportional to the counts; the left
        // axis is hidden and the right one carries the dashed grid.
        leftAxis.setAxisMinimum(0f);
        // 是否显示左边Y值  不显示
        leftAxis.setEnabled(false);

        YAxis rightAxis = horizontalBarChart.getAxisRight();
        // 是否显示Y轴轴线
        rightAxis.setDrawAxisLine(true);
        // 是否显示Y轴网格
        rightAxis.setDrawGridLines(true);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setAxisMinimum(0f);

        horizontalBarChart.setFitBars(true);
        // Bars grow in over 500 ms on each redraw.
        horizontalBarChart.animateY(500);
        bindData2(horizontalBarChart, list);

        // refresh
        horizontalBarChart.invalidate();
    }

    /**
     * Reverses the first number entries so that the bar at x = 0 is the lowest rank shown. Example
     * with seven items: number is 5 and copyList is list[4], list[3], list[2], list[1], list[0]; i
     * = 0 gets prefix 5 and i = 4 (list[0]) gets prefix 1.
     */
    private void bindData2(HorizontalBarChart barChart, List<TopRank> list) {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        List<TopRank> copyList = new ArrayList<TopRank>();

        // take at most TOP_NUMBER items, reversed so the first rank is drawn at the top
        int number = TOP_NUMBER;
        if (list.size() <= TOP_NUMBER) {
            number = list.size();
        }
        for (int i = number - 1; i >= 0; i--) {
            copyList.add(list.get(i));

        }
        for (int i = 0; i < number; i++) {
            // The label is written back into the TopRank, which stays cached in rankMap, so the
            // isSetName flag keeps later redraws from adding the rank prefix and count a second
            // time.
            if (!copyList.get(i).isSetName()) {
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append(copyList.get(i).getName());
                nameBuilder.append(" ");
                nameBuilder.append(" ");
                nameBuilder.append(copyList.get(i).getIncount());
                copyList.get(i).setName(getName(i, nameBuilder.toString(), number));
                copyList.get(i).setSetName(true);
            }
            // The TopRank rides along as entry data so the value formatter can show its label
            // instead of the raw number.
            BarEntry barEntry = new BarEntry(i, (float) copyList.get(i).getIncount(), copyList.get(i));
            yVals1.add(barEntry);
        }
        BarDataSet barDataSet = new BarDataSet(yVals1, context.getResources().getString(R.string.index_flow));
        barDataSet.setColor(context.getResources().getColor(R.color.color_3560DB));
        // draw values
        barDataSet.setValueTextSize(12f);
        barDataSet.setDrawIcons(false);
        // 显示条目上的值
        barDataSet.setDrawValues(true);
        // Each bar's value text is replaced by the stored "rank name  count" label.
        barDataSet.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return ((TopRank) entry.getData()).getName();
            }
        });

        // 通过添加多个set可实现一个 bar 多个堆栈色
        BarData data = new BarData(barDataSet);
        // Narrow bars leave space between the five rows.
        data.setBarWidth(0.2f);
        data.setHighlightEnabled(true);
        barChart.setData(data);
    }

    /**
     * Because i is always below total, Math.abs(i - total) equals total - i, turning the bar
     * position into a rank number: i = 1 with total 5 gives "4 ".
     */
    private String getName(int i, String name, int total) {
        StringBuilder builder = new StringBuilder();
        builder.append(Math.abs(i - total));
        builder.append(" ");
        builder.append(name);
        return builder.toString();
    }

    /**
     * Choosing the period already shown does nothing. Otherwise the label is updated, and a cached
     * model with either list non-empty is drawn without a request; a cached model whose lists are
     * both empty triggers a new fetch.
     */
    private void postRank(final int type) {
        if (currentType == type) {
            return;
        }
        currentType = type;
        switch (currentType) {
            case TYPE_DAY:
                dateTypeSelectTv.setText(context.getString(R.string.time_day));
                break;
            case TYPE_WEEK:
                dateTypeSelectTv.setText(context.getString(R.string.time_week));
                break;
            case TYPE_MONTH:
                dateTypeSelectTv.setText(context.getString(R.string.time_month));
                break;
            case TYPE_QUARTER:
                dateTypeSelectTv.setText(context.getString(R.string.time_quarter));
                break;
            case TYPE_YEAR:
                dateTypeSelectTv.setText(context.getString(R.string.time_year));
                break;

            default:
                break;
        }
        if (rankMap.get(currentType) != null && (!ListUtils.isEmpty(rankMap.get(currentType).getDataAsc()) || !ListUtils.isEmpty(rankMap.get(currentType).getDataDesc()))) {
            initBarChart(firstBarChart);
            return;
        }
        rankStateView.showLoading();
        // The response is keyed by the model's own time tag, but the redraw reads currentType at
        // callback time, so a faster second selection decides what is drawn.
        HomePageApi.getInstance().getSaleRank(HomePageParamsSet.getSaleRank(type), new StringHttpRequestCallback() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A blank body neither caches nor redraws, so the state view stays on loading.
                if (!StringUtils.isBlank(response)) {
                    TopRankModel rankModel = GsonUtils.fromJson(response, TopRankModel.class);
                    // A body that parses to null is stored under currentType, and the null value
                    // makes the next selection of that period fetch again.
                    rankMap.put(rankModel == null ? currentType : rankModel.getTimeTag(), rankModel);
                    initBarChart(firstBarChart);
                }

            }

            @Override
            public void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
                // Server and network errors still redraw, showing cached data or the no-data text
                // in place of the spinner.
                initBarChart(firstBarChart);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                initBarChart(firstBarChart);
            }

        });
    }

    @Override
    public int getContentView() {
        // Layout inflated for every sales-ranking card bound by this delegate.
        return R.layout.item_salerank_new;
    }
}
