/*
 * Shows a store's busiest day, busiest time period, peak entering customer flow and average
 * customer flow from a BusinessIndicatorsDataModel. setData writes each field directly and
 * substitutes a placeholder when the value is missing.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewBusyTimeBinding
import com.teldatro.lib_store_home.model.BusinessIndicatorsDataModel
import com.teldatro.ui.base.BaseCustomView

class BusyTimeView(val context: Context) : BaseCustomView<ViewBusyTimeBinding>(context) {

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int = -1

    override fun getThisChildObject(): Any {
        return this
    }

    fun setData(model: BusinessIndicatorsDataModel) {
        // Null and empty strings are treated the same: "--" is shown and the text is greyed. The
        // colour is only changed in this branch.
        if (model.maxPassengerFlowDate.isNullOrEmpty()) {
            binding.tvDayOfMostBusy.text = "--"
            binding.tvDayOfMostBusy.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
        }else{
            binding.tvDayOfMostBusy.text = model.maxPassengerFlowDate
        }

        if (model.maxPassengerFlowPeriod.isNullOrEmpty()) {
            binding.tvTimeOfMostBusy.text = "--"
            binding.tvTimeOfMostBusy.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
        }else{
            binding.tvTimeOfMostBusy.text = model.maxPassengerFlowPeriod
        }

        // The label string is prefixed in both branches, so a null flow still shows the label
        // followed by the placeholder.
        if (model.maxPassengerFlow != null){
            binding.tvEnterShopCustomerFlow.text = context.getString(R.string.str_enter_shop_customer_flow)+model.maxPassengerFlow
        }else{
            binding.tvEnterShopCustomerFlow.text = context.getString(R.string.str_enter_shop_customer_flow)+context.getString(R.string.str_empty_character)
        }

        if (model.avgPassengerFlow != null){
            // The average flow is passed through toString into the format resource's argument, for
            // example 12.0 is shown as "12.0".
            binding.tvAverageCustomerFlowTitle.text = context.getString(R.string.str_average_customer_flow_unit, model.avgPassengerFlow.toString())
        }else{
            binding.tvAverageCustomerFlowTitle.text = context.getString(R.string.str_average_customer_flow_unit, context.getString(R.string.str_empty_character))
        }
    }

    /**
     * Nothing to set up; it is called from init only to satisfy the base class.
     */
    override fun initialize() {

    }

    override fun onDestory() {

    }

    override fun dealClickAction(v: View?) {

    }
}
