/*
 * Renders a home card for items whose tag type is 18: a store plan's department ranking that can
 * switch between top and bottom lists, plus a donut chart of four status counts with their
 * percentages. bindCustomView hides the card when there are no top-list entries. Otherwise it
 * fills the header, loads the top list into the shared mData list behind a TaskRankAdapter, builds
 * the chart and wires the click handlers. Ranking taps, slice taps and the four status rows all
 * open one routed web activity through two startWebView overloads. Those overloads read the
 * rankModel and isTopListSelected fields at tap time, and both fields hold the most recently bound
 * card.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.dallalix.teldatro.R;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.HomeTaskRank;
import com.teldatro.model.ungroup.HomeTaskRankModel;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.utils.LoginUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.StateView;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class TaskStatisticsDelegate extends HomeCommonDelegate {

    private Context context;
    /**
     * Assigned in each bind before initPieParams and setPieData run, because both draw on it.
     */
    private PieChart mChart;
    private TaskRankAdapter adapter;
    /**
     * The one list instance handed to the adapter; the radio listener refills it in place and
     * notifies, so it must never be replaced by a new list.
     */
    private List<HomeTaskRank> mData = new ArrayList<>();

    /**
     * 是否选择的排行榜单,默认是排行榜
     */
    private boolean isTopListSelected = true;

    /**
     * Status codes put in the JSON "status" field by the int startWebView overload; the four rows
     * and the four slices each map to one of them.
     */
    private static final int EXECUTE = 0;
    private static final int PASS = 1;
    private static final int REFUSE = 2;
    private static final int AUDIT = 3;

    /**
     * Payload of the latest bind; click listeners and both startWebView overloads read it when
     * tapped, not when bound.
     */
    private HomeTaskRankModel rankModel;


    public TaskStatisticsDelegate(Context context, List<SwipeItemLayout> mItemList) {
        super(context);
        this.context = context;
        this.ItemList = mItemList;

    }

    @Override
    protected int getContentView() {
        return R.layout.layout_home_task_statistics;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        return item.getTagType() == 18;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel userShopTagModel, int position) {
        // 任务排行根部布局
        LinearLayout llTaskRankRoot = holder.getView(R.id.ll_task_rank_root);
        // 排行榜/末位Wrap
        RadioGroup rgTopLast = holder.getView(R.id.rg_top_last);
        // 排行榜
        RadioButton rbTop = holder.getView(R.id.rb_top);
        // 末位榜
        RadioButton rbLast = holder.getView(R.id.rb_last);
        // 任务名称
        TextView tvStorePlanName = holder.getView(R.id.tv_storeplan_name);
        // 创建信息
        TextView tvCreateInfo = holder.getView(R.id.tv_create_info);
        // StateView
        StateView stateView = holder.getView(R.id.stateview_rank);
        // 部门完成率
        LinearLayout llProgressRank = holder.getView(R.id.ll_progress_rank);
        // 我的门店完成情况
        LinearLayout llMyShopInfo = holder.getView(R.id.ll_my_shop_info);
        // 任务排行列表
        RecyclerView rcyRankList = holder.getView(R.id.rcy_rank_list);
        // 饼图
        mChart = holder.getView(R.id.piechart_shop_complete);
        // 待执行数量
        TextView tvExecuteCount = holder.getView(R.id.tv_execute_count);
        // 待执行百分比
        TextView tvExecutePercent = holder.getView(R.id.tv_execute_percent);
        // 待审核数量
        TextView tvCheckCount = holder.getView(R.id.tv_check_count);
        // 待审核百分比
        TextView tvCheckPercent = holder.getView(R.id.tv_check_percent);
        // 已驳回数量
        TextView tvRefuseCount = holder.getView(R.id.tv_refuse_count);
        // 已驳回百分比
        TextView tvRefusePercent = holder.getView(R.id.tv_refuse_percent);
        // 已完成数量
        TextView tvPassCount = holder.getView(R.id.tv_pass_count);
        // 已完成百分比
        TextView tvPassPercent = holder.getView(R.id.tv_pass_percent);

        LinearLayout llExecute=holder.getView(R.id.ll_execute);
        LinearLayout llCheck=holder.getView(R.id.ll_check);
        LinearLayout llRefuse=holder.getView(R.id.ll_refuse);
        LinearLayout llPass=holder.getView(R.id.ll_pass);

        // Assumes the payload is a HomeTaskRankModel. When it is null or its top list is empty,
        // the card is hidden and nothing else is bound, even if status counts exist.
        rankModel = (HomeTaskRankModel) userShopTagModel.getHomeBaseModel();
        if (rankModel == null || rankModel.getTopList() == null || rankModel.getTopList().size() < 1) {
            // 隐藏该模块
            llTaskRankRoot.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored explicitly because a recycled holder may have been hidden by an
        // earlier bind.
        llTaskRankRoot.setVisibility(View.VISIBLE);
        tvStorePlanName.setText(rankModel.getStorePlanName());
        // The create time is parsed as epoch milliseconds and formatted in the device's default
        // time zone; non-numeric text makes Long.parseLong throw.
        tvCreateInfo.setText(context.getString(R.string.homepage_taskrank_create_info, rankModel.getShowName(), (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(Long.parseLong(rankModel.getCreateTIme()))));
        // The progress-rank area opens the analysis page with isOrganizedFlag set; the shop-info
        // area opens it without that flag.
        llProgressRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWebView(true);
            }
        });
        llMyShopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWebView(false);
            }
        });
        stateView.showContent();
        // The buttons are reset before this bind's listener is attached, so that listener does not
        // fire here; mData is filled with the top list directly below instead.
        rbTop.setChecked(true);
        rbLast.setChecked(false);
        rgTopLast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case refills mData in place and notifies the adapter, and records the
                // choice for the organizeId that the analysis page receives. A null bottom list
                // leaves the ranking empty.
                switch (i) {
                    case R.id.rb_top:
                        isTopListSelected = true;
                        mData.clear();
                        mData.addAll(rankModel.getTopList());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_last:
                        isTopListSelected = false;
                        mData.clear();
                        if (rankModel.getBottomList() != null) {
                            mData.addAll(rankModel.getBottomList());
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });


        // The list is filled before the adapter is created, so its first layout shows the top
        // list. A new adapter is made on each bind and stored in the field the radio listener
        // uses.
        mData.clear();
        mData.addAll(rankModel.getTopList());
        rcyRankList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskRankAdapter(context, R.layout.item_home_task_rank_info, mData);
        rcyRankList.setAdapter(adapter);

        // initPieParams reads rankModel for the center text, and setPieData reads the counts; both
        // need mChart and rankModel already assigned above.
        initPieParams();
        setPieData();

        setTf(tvExecuteCount);
        setTf(tvExecutePercent);
        setTf(tvCheckCount);
        setTf(tvCheckPercent);
        setTf(tvRefuseCount);
        setTf(tvRefusePercent);
        setTf(tvPassCount);
        setTf(tvPassPercent);

        // 待执行数量
        tvExecuteCount.setText(String.valueOf(rankModel.getWaitExecuteCount()));
        // 待执行百分比
        tvExecutePercent.setText(rankModel.getWaitExecutePercent());
        // 待审核数量
        tvCheckCount.setText(String.valueOf(rankModel.getAuditCount()));
        // 待审核百分比
        tvCheckPercent.setText(rankModel.getAuditPercent());
        // 已驳回数量
        tvRefuseCount.setText(String.valueOf(rankModel.getRefuseCount()));
        // 已驳回百分比
        tvRefusePercent.setText(rankModel.getRefusePercent());
        // 已完成数量
        tvPassCount.setText(String.valueOf(rankModel.getPassCount()));
        // 已完成百分比
        tvPassPercent.setText(rankModel.getPassPercent());

        // Each status row opens the department list filtered by its status code; the chart slices
        // reach the same targets through the value-selected listener.
        llExecute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebView(EXECUTE);
            }
        });


        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebView(AUDIT);
            }
        });


        llRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebView(REFUSE);
            }
        });


        llPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebView(PASS);
            }
        });




    }

    private void initPieParams() {
        mChart.getDescription().setEnabled(false);
        // 设置外边框
        mChart.setExtraOffsets(0, 5, 0, 5);

        // 滑动惯性
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // 中心文字
        mChart.setCenterText(getCenterText(rankModel.getDeptCount()));
        mChart.setCenterTextSize(14f);

        // 绘制圆环中心孔
        mChart.setDrawHoleEnabled(true);
        // 设置圆环内圈颜色
        mChart.setHoleColor(Color.WHITE);
        // 设置圆环上的透明圆颜色
        mChart.setTransparentCircleColor(Color.WHITE);
        // The translucent ring around the hole uses alpha 110 out of 255.
        mChart.setTransparentCircleAlpha(110);
        //设置HOLE半径
        mChart.setHoleRadius(85.0f);

        //显示中心文字
        mChart.setDrawCenterText(true);
        // 旋转角度
        mChart.setRotationAngle(0);
        // 禁止旋转操作
        mChart.setRotationEnabled(false);
        // 可以选择
        mChart.setHighlightPerTapEnabled(true);

        // Shifts the drawn chart 10 pixels to the right; translationX is in pixels, not dp.
        mChart.setTranslationX(10);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
               // Each entry's data object is the same label string set in setPieData, so a tapped
               // slice is matched back to its status by comparing it with those string resources.
               String ownsdata =(String) e.getData();
                if (ownsdata.equals(context.getString(R.string.homepage_taskrank_execute)))
                {
                    startWebView(EXECUTE);
                }

                else if (ownsdata.equals(context.getString(R.string.homepage_taskrank_check)))
                {
                    startWebView(AUDIT);
                }

                else if (ownsdata.equals(context.getString(R.string.homepage_taskrank_refuse)))
                {
                    startWebView(REFUSE);
                }
                else if (ownsdata.equals(context.getString(R.string.homepage_taskrank_pass)))
                {
                    startWebView(PASS);
                }

            }

            @Override
            public void onNothingSelected() {

            }

        });

    }

    private void setPieData() {
        // Four entries in a fixed order (execute, check, refuse, pass), each valued by its count
        // and carrying its label string both as label and as data.
        ArrayList<PieEntry> values = new ArrayList<>();

        values.add(new PieEntry(rankModel.getWaitExecuteCount(), context.getString(R.string.homepage_taskrank_execute), context.getString(R.string.homepage_taskrank_execute)));
        values.add(new PieEntry(rankModel.getAuditCount(), context.getString(R.string.homepage_taskrank_check), context.getString(R.string.homepage_taskrank_check)));
        values.add(new PieEntry(rankModel.getRefuseCount(), context.getString(R.string.homepage_taskrank_refuse), context.getString(R.string.homepage_taskrank_refuse)));
        values.add(new PieEntry(rankModel.getPassCount(), context.getString(R.string.homepage_taskrank_pass), context.getString(R.string.homepage_taskrank_pass)));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);
        // Slice values and entry labels are hidden; the counts and percentages appear in the text
        // views beside the chart.
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(0.5f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        // A selected slice moves outward by 5dp.
        dataSet.setSelectionShift(5f);

        // 各状态的颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are applied to entries by index, so this order must match the entry order above.
        colors.add(ColorTemplate.rgb("FFA621"));
        colors.add(ColorTemplate.rgb("3F82FF"));
        colors.add(ColorTemplate.rgb("FF4026"));
        colors.add(ColorTemplate.rgb("45D483"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        mChart.setData(data);
        mChart.setDrawEntryLabels(false);

        // undo all highlights
        mChart.highlightValues(null);

        Legend l = mChart.getLegend();

        l.setEnabled(false);

        // Forces a redraw with the new data.
        mChart.invalidate();
    }

    /**
     * Styles the formatted string on the assumption that it starts with the count. The first N
     * characters, where N is the number of digits in the count, become 1.7 times larger, bold and
     * dark; the rest stays normal size, normal weight and gray. For deptCount 12, the first span
     * covers characters 0 to 1 and the second covers character 2 to the end.
     */
    private SpannableString getCenterText(int deptCount) {
        String allShopStr=context.getString(R.string.homepage_taskrank_shop_count, deptCount);
        SpannableString spannableString = new SpannableString(allShopStr);
        String allCountStr = String.valueOf(deptCount);
        int allCountLength = allCountStr.length();

        // 分店数
        spannableString.setSpan(new RelativeSizeSpan(1.7f), 0, allCountLength, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, allCountLength, 0);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_text_black_color)), 0, allCountLength, 0);
        spannableString.setSpan(new RelativeSizeSpan(1f), allCountLength, spannableString.length(), 0);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), allCountLength, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_7F7F7F)), allCountLength, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Loads the font asset anew on every call, eight times per bind.
     */
    private void setTf(TextView textView) {
        Typeface tf= Typeface.createFromAsset(context.getAssets(), "font/sz_teldatro_regular.otf");
        textView.setTypeface(tf);
    }

    private void startWebView(int selectType) {
        // Both overloads start from the web base URL, add the cached user token as the nToken
        // query parameter, then a hash route; only the route and the JSON payload differ.
        StringBuilder tabUrlBuilder = new StringBuilder(WebViewIntentUtils.getBaseHttpUrl() + "webview/plan-check/index.html");
        tabUrlBuilder.append("?nToken=").append(LoginUtils.getCachedUserToken())
                .append("#/task-dep-list")
                .append("?stack-key=99ac0ef6");
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("id", rankModel.getStorePlanId());
        // Sends the tapped status code, together with the plan id and the plan's execute, review
        // and execute-type values.
        obj.put("status", selectType);
        obj.put("isExecute", rankModel.getIsExecute());
        obj.put("isReview", rankModel.getIsReview());
        obj.put("executeType", rankModel.getExecuteType());
        Bundle bundle = new Bundle();
        bundle.putString("jsonstr", obj.toJSONString());
        // The URL goes in tab_message next to the JSON and the DEPT_INFO data type, and the bundle
        // is passed to the routed web activity.
        bundle.putString("datatype", "DEPT_INFO");
        bundle.putString("tab_message", tabUrlBuilder.toString());
        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation();

    }

    /**
     * Opens the task analysis route. organizeId comes from the top-list or bottom-list id
     * depending on isTopListSelected, so switching the radio group before tapping changes which
     * organization is sent.
     */
    private void startWebView(boolean organizedFlag) {
        StringBuilder tabUrlBuilder = new StringBuilder(WebViewIntentUtils.getBaseHttpUrl() + "webview/plan-check/index.html");

        tabUrlBuilder.append("?nToken=").append(LoginUtils.getCachedUserToken())
                .append("#/task-data-analysis")
                .append("?stack-key=99ac0ef6");
        com.alibaba.fastjson.JSONObject obj = new JSONObject();
        obj.put("id", rankModel.getStorePlanId());
        obj.put("storePlanName", rankModel.getStorePlanName());
        obj.put("showName", rankModel.getShowName());
        obj.put("createTime", rankModel.getCreateTIme());
        obj.put("mainType", rankModel.getMainType());
        // Here status is the plan's own status, unlike the selected status code in the other
        // overload.
        obj.put("status", rankModel.getStorePlanStatus());
        // isOrganizedFlag is added only when true; it is never sent as false.
        if (organizedFlag) {
            obj.put("isOrganizedFlag", true);
        }
        if (isTopListSelected) {
            obj.put("organizeId", rankModel.getOrgIdTopList());
        } else {
            obj.put("organizeId", rankModel.getOrgIdLastList());
        }
        Bundle bundle = new Bundle();
        bundle.putString("jsonstr", obj.toJSONString());
        bundle.putString("datatype", "PROGRESS_INFO");
        bundle.putString("tab_message", tabUrlBuilder.toString());
        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation();


    }

}
