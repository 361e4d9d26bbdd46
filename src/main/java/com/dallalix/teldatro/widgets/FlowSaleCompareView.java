/*
 * A compound widget that inflates a fixed layout into itself and shows one count, either customer
 * flow or sales, next to three percentage changes, each with an up or down arrow and a color. All
 * three constructors chain into the three-argument one, which inflates the layout and caches the
 * child views once. setDate then fills every cached view from a CustomerChartBean.FlowSaleBean and
 * can be called again to redraw with new data.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.CustomerChartBean;
import com.teldatro.utils.StringUtils;

public class FlowSaleCompareView extends LinearLayout{

    /**
     * Holds what View.inflate returns when this view is the parent, which is this view itself, so
     * the findViewById calls search the inflated children.
     */
    private View view;
    private TextView flowSaleNumTv;//客流或销售数目
    private TextView flowSaleTv;//客流or销售
    private TextView sameRateNumTv;//同比
    private ImageView sameRateIv;
    private TextView ringRateNumTv;//环比
    private ImageView ringRateIv;
    private TextView comparableRateNumTv;//可比
    private ImageView comparableRateIv;
    private LinearLayout sameRateNumLl;

    /**
     * Chains to the three-argument constructor, so initView runs once whichever constructor the
     * framework or code uses.
     */
    public FlowSaleCompareView(Context context) {
        this(context, null);
    }

    public FlowSaleCompareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowSaleCompareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Passing this as the parent attaches the layout's content as children of this
        // LinearLayout.
        view = View.inflate(getContext(), R.layout.view_flow_sale_compare, this);
        flowSaleNumTv = view.findViewById(R.id.tv_flow_sale_num);
        flowSaleTv = view.findViewById(R.id.tv_flow_sale);
        sameRateNumTv = view.findViewById(R.id.tv_same_rate_num);
        sameRateNumLl = view.findViewById(R.id.ll_same_rate);
        sameRateIv = view.findViewById(R.id.iv_same_rate);
        ringRateNumTv = view.findViewById(R.id.tv_ring_rate_num);
        ringRateIv = view.findViewById(R.id.iv_ring_rate);
        comparableRateNumTv = view.findViewById(R.id.tv_comparable_rate_num);
        comparableRateIv = view.findViewById(R.id.iv_comparable_rate);
    }

    /**
     *
     * @param flowOrSale true 表示 客流
     *                   false 表示 销售
     * @param flowSaleBean 客流/销售数据
     */
    public void setDate(boolean flowOrSale , CustomerChartBean.FlowSaleBean flowSaleBean){

        if(flowOrSale){//客流
            flowSaleTv.setText(getContext().getString(R.string.homepage_cusflow_flowdata));
        }else {//销售
            flowSaleTv.setText(getContext().getString(R.string.homepage_cusflow_sale));
        }

        // The same-rate row is made visible on every call, so a row hidden elsewhere reappears as
        // soon as data is set.
        sameRateNumLl.setVisibility(View.VISIBLE);
        // Only the magnitude is printed; the sign is shown by the arrow and color chosen below.
        // For example, a same rate of -12 shows "12%" with a down arrow in green.
        sameRateNumTv.setText(Math.abs(flowSaleBean.getSameRate()) +"%");
        // Zero is treated as non-negative, so a rate of 0 shows an up arrow in red.
        if(flowSaleBean.getSameRate()<0){
            sameRateIv.setImageResource(R.drawable.kl_arrow_down);
            sameRateNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.green_6DC753));
        }else {
            sameRateIv.setImageResource(R.drawable.kl_arrow_up);
            sameRateNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        }

        // The ring rate follows the same sign rule: negative gives a down arrow and green, and
        // zero or positive gives an up arrow and red.
        ringRateNumTv.setText(Math.abs(flowSaleBean.getRingRate()) +"%");
        if(flowSaleBean.getRingRate()<0){
            ringRateIv.setImageResource(R.drawable.kl_arrow_down);
            ringRateNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.green_6DC753));
        }else {
            ringRateIv.setImageResource(R.drawable.kl_arrow_up);
            ringRateNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        }

        // The third figure uses getComparableYoyRate with the same sign rule and the same display
        // of magnitude only.
        comparableRateNumTv.setText(Math.abs(flowSaleBean.getComparableYoyRate()) +"%");
        if(flowSaleBean.getComparableYoyRate()<0){
            comparableRateIv.setImageResource(R.drawable.kl_arrow_down);
            comparableRateNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.green_6DC753));
        }else {
            comparableRateIv.setImageResource(R.drawable.kl_arrow_up);
            comparableRateNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        }

        if(flowOrSale){//客流
            flowSaleNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3560DB));
            // Redundant zeros are stripped from the formatted count and the person string is
            // appended. The span covers only the final character, so that last character of the
            // text is drawn at half size.
            String flowPersionStr = StringUtils.formatCNNumber(flowSaleBean.getCount() , getContext(),false);
            flowPersionStr = StringUtils.deleteRedundancyZero(flowPersionStr) + getContext().getString(R.string.person);
            SpannableString spannableString = new SpannableString(flowPersionStr);
            spannableString.setSpan(new RelativeSizeSpan(0.5f), flowPersionStr.length() -1, flowPersionStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            flowSaleNumTv.setText(spannableString);
        }else {
            flowSaleNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_yellow_color));
            // Sales are rounded to two decimals before formatting. The last character is halved
            // only when the text ends with the million or yi string resource, so amounts formatted
            // without either suffix keep full size.
            String labelValue=StringUtils.formatCNNumber(StringUtils.keepTwoDigitDecimal(flowSaleBean.getCount()) , getContext(),false);
            SpannableString spannableString = new SpannableString(labelValue);
            if(labelValue.endsWith(getContext().getString(R.string.million))||labelValue.endsWith(getContext().getString(R.string.yi))){
                spannableString.setSpan(new RelativeSizeSpan(0.5f), labelValue.length() -1, labelValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            flowSaleNumTv.setText(spannableString);
        }

    }

}
