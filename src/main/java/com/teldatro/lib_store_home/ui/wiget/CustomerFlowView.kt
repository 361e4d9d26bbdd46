/*
 * Shows a store's customer-flow indicators and opens a web report for each tile. setData takes a
 * list of indicator records and routes each one by its indicatorType to a value label, an optional
 * progress bar and a period-change label, which setViewUI colors by sign. The click listeners set
 * up in initialize check the "DATA_CENTER" privilege on every tap. goToWeb then builds a report
 * URL from a type code, the shopId given at construction and the current user's token.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewCustomerFlowBinding
import com.teldatro.lib_store_home.model.IndicatorDataDetail
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * shopId is fixed for the life of the view and fills the numeric path segment of every report URL
 * that goToWeb builds.
 */
class CustomerFlowView(val context: Context,val shopId:Int) :
    BaseCustomView<ViewCustomerFlowBinding>(context) {

    /**
     * Holds the list passed to the most recent setData call; only that call reads it.
     */
    private var mList: List<IndicatorDataDetail> = emptyList()

    override fun provideLayoutResourceID(): Int=-1

    override fun initialize() {
        // Each tile passes its own code to goToWeb. Because the privilege is checked at tap time,
        // a change in privileges after initialize applies on the next tap. A refused tap only
        // shows a toast.
        binding.clOutCustomerFlow.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("outsidecf")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
        binding.clEnterShopCustomerFlow.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("cf")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }

        binding.clSaleRate.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("dr")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }

        binding.clUnitPrice.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("cup")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject() = this

    override fun onDestory() {}

    /**
     * Builds the URL from positional format arguments: type fills the hash path, shopId the next
     * segment through %d, and the user token the nToken query value. For example, type "cf" with
     * shopId 12 gives the base URL followed by "webview/flux-analyze/index.html#/cf/12?nToken="
     * and the token.
     */
    private fun goToWeb(type: String) {
        val url = String.format(
            WebViewIntentUtils.getBaseHttpsUrl() + "webview/flux-analyze/index.html#/%1\$s/%2\$d?nToken=%3\$s",
            type, shopId, AppDataAttach.getUser()?.token
        )
        if (!StringUtils.isEmpty(url)) {
            WebViewIntentUtils.startWebView(context, 0, -1, -1, url, null)
        }
    }

    fun setData(list: MutableList<IndicatorDataDetail>){
        mList = list
        // With an empty list, the five value labels get the empty-character string and both
        // progress bars are set to 0, then the method returns early.
        if(mList.isEmpty()){
            binding.tvOutCustomerFlow.text = context.getString(R.string.str_empty_character)
            binding.tvEnterShopCustomerFlow.text = context.getString(R.string.str_empty_character)
            binding.tvEnterShopRate.text = context.getString(R.string.str_empty_character)
            binding.tvSaleRate.text = context.getString(R.string.str_empty_character)
            binding.tvUnitPrice.text = context.getString(R.string.str_empty_character)
            binding.cpSaleRate.progress = 0
            binding.cpEnterShopRate.progress = 0
            return
        }

        // Each record updates only the widgets for its indicatorType. Types other than 0, 3, 5, 7
        // and 13 are skipped. A type missing from the list leaves its widgets showing earlier
        // values, and if a type appears twice the later record wins.
        mList.forEach {
            when(it.indicatorType){
                //进店客流
                0 -> {
                    if(it.indicatorData == null){
                        binding.tvEnterShopCustomerFlow.text = context.getString(R.string.str_empty_character)
                    }else{
                        binding.tvEnterShopCustomerFlow.text = it.indicatorData.toString()
                    }
                    if(it.ringIncreaseRate == null){
                         binding.tvPreviousPeriodEnterShopCustomerFlowValue.text = context.getString(R.string.str_empty_character)
                    }else{
                        // The null check just above is what makes the !! assertion hold here;
                        // every branch repeats this pattern.
                        setViewUI(binding.tvPreviousPeriodEnterShopCustomerFlowValue,it.ringIncreaseRate!!)
                    }
                }
                //销售转化率
                3 -> {
                    if(it.indicatorData == null){
                        binding.tvSaleRate.text = context.getString(R.string.str_empty_character)
                        binding.cpSaleRate.progress = 0
                    }else{
                        // Rate indicators append the percent string to the raw value and also
                        // drive a progress bar, while the count and price indicators show the
                        // value alone.
                        binding.tvSaleRate.text = "${it.indicatorData}${context.getString(R.string.percent)}"
                        // The progress bar takes indicatorData converted with toInt(), while the
                        // label keeps the unconverted value's text.
                        binding.cpSaleRate.progress = it.indicatorData!!.toInt()
                    }
                    if(it.ringIncreaseRate == null){
                        binding.tvPreviousPeriodSaleRateTitleValue.text = context.getString(R.string.str_empty_character)
                    }else{
                        setViewUI(binding.tvPreviousPeriodSaleRateTitleValue,it.ringIncreaseRate!!)
                    }
                }
                //客单价
                5 -> {
                    if(it.indicatorData == null){
                        binding.tvUnitPrice.text = context.getString(R.string.str_empty_character)
                    }else{
                        binding.tvUnitPrice.text = it.indicatorData.toString()
                    }
                    if(it.ringIncreaseRate == null){
                         binding.tvPreviousPeriodUnitPriceValue.text = context.getString(R.string.str_empty_character)
                    }else{
                        setViewUI(binding.tvPreviousPeriodUnitPriceValue,it.ringIncreaseRate!!)
                    }
                }
                //进店率
                7 -> {
                    if(it.indicatorData == null){
                        binding.tvEnterShopRate.text = context.getString(R.string.str_empty_character)
                        binding.cpEnterShopRate.progress = 0
                    }else{
                        binding.tvEnterShopRate.text = "${it.indicatorData}${context.getString(R.string.percent)}"
                        binding.cpEnterShopRate.progress = it.indicatorData!!.toInt()
                    }
                    if(it.ringIncreaseRate == null){
                        binding.tvPreviousPeriodEnterShopRateValue.text = context.getString(R.string.str_empty_character)
                    }else{
                        setViewUI(binding.tvPreviousPeriodEnterShopRateValue,it.ringIncreaseRate!!)
                    }
                }
                //出店客流
                13 -> {
                    if(it.indicatorData == null){
                        binding.tvOutCustomerFlow.text = context.getString(R.string.str_empty_character)
                    }else{
                        binding.tvOutCustomerFlow.text = it.indicatorData.toString()
                    }
                    if(it.ringIncreaseRate == null){
                         binding.tvPreviousPeriodOutCustomerFlowValue.text = context.getString(R.string.str_empty_character)
                    }else{
                        setViewUI(binding.tvPreviousPeriodOutCustomerFlowValue,it.ringIncreaseRate!!)
                    }
                }
            }
        }

    }

    /**
     * Picks color and prefix by the sign of res. Positive values get the add-icon prefix and
     * color_FFFF1111. Negative values keep the minus sign from the Float's own text and get
     * color_FF1CBB61. Everything else, including 0 and NaN (both comparisons are false for NaN),
     * shows the plus-reduce string and "0" in grey. For example, 2.5f shows the add-icon string,
     * "2.5" and the percent string, and -1.5f shows "-1.5" and the percent string.
     */
    fun setViewUI(view:TextView,res:Float){
        when {
            res > 0 -> {
                view.setTextColor(ContextCompat.getColor(context,R.color.color_FFFF1111))
                view.text = context.getString(R.string.homepage_tip_addicon) + res + context.getString(R.string.percent)
            }
            res < 0 -> {
                view.setTextColor(ContextCompat.getColor(context,R.color.color_FF1CBB61))
                view.text = "${res}${context.getString(R.string.percent)}"
            }
            else -> {
                view.setTextColor(ContextCompat.getColor(context,R.color.color_B2B2B2))
                view.text = context.getString(R.string.str_plus_reduce)+"0" + context.getString(R.string.percent)
            }
        }
    }
}
