/*
 * Shows shop-inspection statistics on the home screen for items of tag type 19. It covers counts
 * and rates of covered and uncovered departments, a donut chart of rates per gear plus a gray
 * uncovered slice, a gear list and a ranked problem list. bindCustomView stores the bean and chart
 * in fields, fills the texts and lists, then calls initPieParams and setPieData, which both read
 * those fields. Tapping a gear opens a web page through the router with its data as URL-encoded
 * JSON. Exceptions during binding are caught and printed, leaving views filled only up to that
 * point.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.helper.CruiseValueFormatter;
import com.dallalix.teldatro.model.CruiseStatisticsBean;
import com.dallalix.teldatro.ui.adapter.CruiseTypeStatisticsAdapter;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.widget.StateView;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 6. 巡店统计
 */
class CruiseStatisticsDelegate extends HomeCommonDelegate {

    private Context context;
    /**
     * Reassigned on each bind from the holder, so both chart helpers act on the chart bound most
     * recently.
     */
    private PieChart mChart;
    private CruiseTypeStatisticsAdapter cruiseAdapter;
    private CruiseStatisticsBean cruiseStatisticsBean;
    /**
     * A single list reused across binds: it is cleared and refilled each time and handed to the
     * new problem adapter, which displays this same list object.
     */
    private List<CruiseStatisticsBean.Problems> mData = new ArrayList<>();
    private CruiseStatisticAdapter adapter;

    public CruiseStatisticsDelegate(Context context,List<SwipeItemLayout> itemList) {
        super(context);
        this.context = context;
        // Keeps the swipe layout list in the inherited ItemList field.
        this.ItemList = itemList;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_home_cruise_statistics;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        // Routes only items with tag type 19 to this delegate.
        return item.getTagType() == 19;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel item, int position) {
        // 6. 巡店统计 图
        LinearLayout llCruiseStatisticsContainer = holder.getView(R.id.ll_cruise_statistics_root);
        RecyclerView recycleCruise = holder.getView(R.id.recycle_cruise);
        StateView stateViewRank = holder.getView(R.id.stateview_rank);
        RecyclerView rcyRankList = holder.getView(R.id.rcy_rank_list);
        mChart = holder.getView(R.id.piechart_shop_complete);
        TextView tvCoverCount = holder.getView(R.id.tv_cover_count);
        TextView tvCoverPercent = holder.getView(R.id.tv_cover_percent);
        LinearLayout llUnCover = holder.getView(R.id.ll_un_cover);
        TextView tvUnCoverCount = holder.getView(R.id.tv_un_cover_count);
        TextView tvUnCoverPercent = holder.getView(R.id.tv_un_cover_percent);

        // When the model is null, none of the filling below runs, yet the container is still made
        // visible.
        cruiseStatisticsBean = (CruiseStatisticsBean) item.getHomeBaseModel() ;
        llCruiseStatisticsContainer.setVisibility(View.VISIBLE);
        try {
            if(cruiseStatisticsBean != null){

                tvCoverCount.setText(String.valueOf(cruiseStatisticsBean.getDeptCheckedNum()));
                // Rates here are shown as given, with "%" appended and no scaling by 100.
                tvCoverPercent.setText(cruiseStatisticsBean.getCoverageRate() + "%");
                tvUnCoverCount.setText(String.valueOf(cruiseStatisticsBean.getUncover()));
                tvUnCoverPercent.setText(cruiseStatisticsBean.getUncoverRate() + "%");
                stateViewRank.showContent();
                mData.clear();
                mData.addAll(cruiseStatisticsBean.getProblems());

                rcyRankList.setLayoutManager(new LinearLayoutManager(context));
                // A new problem adapter is attached on each bind over the refilled mData.
                rcyRankList.setAdapter(adapter = new CruiseStatisticAdapter(context,R.layout.item_home_cruise_statistics_info,mData));

                // The cast requires that this delegate was built with an Activity as its context.
                cruiseAdapter = new CruiseTypeStatisticsAdapter((Activity) context);
                recycleCruise.setLayoutManager(new LinearLayoutManager(context));
                recycleCruise.setAdapter(cruiseAdapter);
                cruiseAdapter.refreshList(cruiseStatisticsBean.getGearVos());

                cruiseAdapter.setCallback(new CruiseTypeStatisticsAdapter.OnItemActionCallback() {
                    @Override
                    public void onItemClick(int position) {
                        // The clicked position indexes the same getGearVos() list given to
                        // refreshList and used for the chart slices, so list rows and slices share
                        // order.
                        CruiseStatisticsBean.GearVo vo = cruiseStatisticsBean.getGearVos().get(position);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("name",vo.getGearName());
                        jsonObject.put("type",vo.getId());
                        jsonObject.put("color",vo.getColor());
                        try {
                            // The JSON object with name, type and color is URL-encoded so it
                            // travels as one string parameter. Every Java platform must support
                            // UTF-8, so the catch is not expected to run.
                            String params = URLEncoder.encode(JSONObject.toJSONString(jsonObject),"UTF-8");
                            startWebView(params);
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }

                    }
                });
                //初始化饼状图参数
                initPieParams();
                //set Data
                setPieData();
                // Only the two count views get the bold custom font; the percent views keep their
                // layout style.
                setTf(tvCoverCount);
                setTf(tvUnCoverCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化饼状图参数
     */
    private void initPieParams() {

        // Hides the chart's description text and pads the left and right sides more than the top
        // and bottom.
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(12f, 5f, 12f, 5f);

        mChart.setDragDecelerationFrictionCoef(0.95f);
        // The center shows the total department count, styled by getCenterText.
        mChart.setCenterText(getCenterText(cruiseStatisticsBean.getDeptTotalNum()));
        mChart.setCenterTextSize(12f);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/sz_teldatro_regular.otf");
        Typeface typeface = Typeface.create(tf, Typeface.BOLD);
        mChart.setCenterTextTypeface(typeface);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(85f);// 这里的数值越趋于100，越偏细。与圆的半径100比较呈现

        mChart.setDrawCenterText(true);
        mChart.setDrawEntryLabels(false);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false); //是否可以通过触摸进行旋转
        mChart.setHighlightPerTapEnabled(true);//点击是否会被放大
        // Shifts the whole chart view 10 pixels to the right.
        mChart.setTranslationX(10);
    }

    /**
     * 配置饼状图数据
     */
    private void setPieData() {
        ArrayList<PieEntry> yVals = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0.5f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Entries and colors are appended together in gear order, so the i-th color belongs to the
        // i-th slice.
        for (int i = 0; i < cruiseStatisticsBean.getGearVos().size(); i++) {
            yVals.add(new PieEntry(cruiseStatisticsBean.getGearVos().get(i).getRate(), cruiseStatisticsBean.getGearVos().get(i).getGearName()));
            colors.add(ColorTemplate.rgb(cruiseStatisticsBean.getGearVos().get(i).getColor()));

        }

        // The last slice is always the uncovered rate, in gray. For example, two gears give three
        // slices, and the gray color sits at index 2.
        yVals.add(new PieEntry(cruiseStatisticsBean.getUncoverRate(), context.getResources().getString(R.string.cruise_not_cover)));
        colors.add(ColorTemplate.rgb("#CCCCCC"));

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(50.f);//设置连接线距离饼图的距离
        dataSet.setValueLinePart1Length(0.05f);//连接直线1部分长度占直线总长度的比例
        dataSet.setValueLinePart2Length(0.05f);//连接直线2部分的长度
        // With transparent connector lines, the values drawn outside the slices appear without
        // visible links.
        dataSet.setValueLineColor(Color.TRANSPARENT);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new CruiseValueFormatter("%"));

        // Value labels reuse the slice colors, so each label matches its slice.
        data.setValueTextColors(colors);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/sz_teldatro_regular.otf");
        data.setValueTypeface(Typeface.create(tf, Typeface.BOLD));

        data.setValueTextSize(10f);
        mChart.setData(data);
        // Clears any highlight left from earlier data before redrawing.
        mChart.highlightValues(null);
        //关闭图例
        mChart.getLegend().setEnabled(false);
        mChart.invalidate();
    }

    /**
     * Builds the label from the cruise_shop_count resource, then styles the first countLength
     * characters large, bold and black, and the rest normal and gray. For example, count 128
     * styles 3 characters at 1.7 times size. This assumes the formatted string begins with the
     * number.
     */
    private SpannableString getCenterText(int count) {
        String shopCount = context.getString(R.string.cruise_shop_count, count);
        SpannableString s = new SpannableString(shopCount);
        int countLength = String.valueOf(count).length();

        s.setSpan(new RelativeSizeSpan(1.7f), 0, countLength, 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, countLength, 0);
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_text_black_color)), 0, countLength, 0);

        s.setSpan(new RelativeSizeSpan(1.0f), countLength, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), countLength, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_B2B2B2)), countLength, s.length(), 0);
        return s;
    }

    //设置数字字体（加粗）
    private void setTf(final TextView view) {
        // Passing Typeface.BOLD asks for a bold style on the custom font.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/sz_teldatro_regular.otf");
        view.setTypeface(tf, Typeface.BOLD);
    }

    /**
     * 跳转到网页
     *
     * @param params 编码后的参数
     */
    private void startWebView(String params) {
        // params is passed on unchanged, so callers must encode it first, as the gear click does.
        Bundle bundle = new Bundle();
        bundle.putInt("WEBVIEW_TYPE", 772);
        bundle.putString("INTENT_NAME_TAG", params);
        OvoRouter.build("/lib_base_webview/UpLoadWebActivity").with(bundle).navigation();

    }


}
