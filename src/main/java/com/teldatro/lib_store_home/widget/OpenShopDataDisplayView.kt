/*
 * Compound LinearLayout that inflates an opening-shop summary card and fills it once, at
 * construction, from an optional OpenShopDataModel. When a model is present, the overtime count,
 * department, the two percentage texts and their circular progress values, the shop state label,
 * task completion, preparation and open dates, and a time-usage bar are all set. Without a model,
 * the numeric fields show "-", the circular progress views and the store-info section are hidden,
 * and the labels are greyed. Tapping the progress area always reports index 0 to the callback.
 */
package com.teldatro.lib_store_home.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.OpenShopJumpCallback
import com.teldatro.lib_store_home.databinding.ViewOpenShopDisplayBinding
import com.teldatro.lib_store_home.model.OpenShopDataModel
import com.teldatro.utils.TimeUtil

/**
 * All constructor values are read only during init, so reassigning name, model or callback later
 * does not update the shown card.
 */
class OpenShopDataDisplayView(var activity: Activity, var name: String, var model: OpenShopDataModel?, var callback: OpenShopJumpCallback) : LinearLayout(activity) {
    /**
     * Inflated without a parent, then attached in initialize with full width and wrapped height.
     */
    private var binding = ViewOpenShopDisplayBinding.inflate(LayoutInflater.from(context))
    init {
        initialize()
    }
    private fun initialize() {
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root, layoutParams)
        binding.rlOpenShopProgress.setOnClickListener {
            callback.onItemClick(0)
        }
        binding.tvOpenShopDisplayName.text = name
        // apply returns the non-null model, so the elvis block runs only when model is null.
        model?.apply {
            binding.tvOpenShopOvertimeValue.text = this.isTimeOutNum.toString()
            binding.tvDepName.text = this.depName
            binding.tvOpenShopFinishProgressValue.text = this.taskPercent
            binding.tvOpenShopProgressProportion.text = this.timeOutPercent
            // Both percent strings are numbers with an optional "%"; fractions are truncated, e.g. "45.5%" -> 45.
            // Any other text leaves that progress as inflated.
            this.taskPercent.replace("%", "").toDoubleOrNull()?.toInt()?.let { binding.cpOpenShopFinishRate.progress = it }
            this.timeOutPercent.replace("%", "").toDoubleOrNull()?.toInt()?.let { binding.cpCircleProgressProportion.progress = it }
            // State 0 is preparing, 1 is open and 2 is closed; any other value leaves the status
            // text as inflated.
            when (this.state) {
                0 -> {
                    binding.tvShopStatus.text = activity.getString(R.string.shop_state_prepare)
                }
                1 -> {
                    binding.tvShopStatus.text = activity.getString(R.string.open_store)
                }
                2 -> {
                    binding.tvShopStatus.text = activity.getString(R.string.shop_close)
                }
                else -> {}
            }

            // The task bar shows finished projects out of the total project count, and the text
            // repeats both numbers.
            binding.spOpenTaskFinishStatus.progress = this.projectFinishNum
            binding.spOpenTaskFinishStatus.max = this.projectTotalNum
            binding.tvOpenTaskFinishStatus.text = activity.getString(R.string.open_shop_finish_status,this.projectFinishNum,this.projectTotalNum)
            // Both dates are timestamps converted with TimeUtil.stampToDate2.
            binding.tvPrepareDate.text = activity.getString(R.string.prepare_shop_date,TimeUtil.stampToDate2(this.prepareTime))
            // Once used time reaches or passes the total, for example 12 of 10 or any value with a
            // total of 0, the bar is drawn full as 1 of 1. The text below still shows the raw
            // values.
            if(this.useTime < this.totalTime){
                binding.spOpenShopTimeProgress.progress = this.useTime
                binding.spOpenShopTimeProgress.max = this.totalTime
            } else {
                binding.spOpenShopTimeProgress.progress = 1
                binding.spOpenShopTimeProgress.max = 1
            }
            binding.tvOpenTimeStatus.text = activity.getString(R.string.open_shop_time_status,this.useTime,this.totalTime)
            binding.tvOpenTime.text = activity.getString(R.string.open_shop_date,TimeUtil.stampToDate2(this.openTime))
        }?:let {
            // With no model, only texts and colors are changed here; the state, task and date
            // fields keep their inflated content.
            binding.tvOpenShopOvertimeValue.text = "-"
            binding.tvOpenShopFinishProgressValue.text = "-"
            binding.tvOpenShopProgressProportion.text = "-"
            binding.cpOpenShopFinishRate.visibility = View.GONE
            binding.cpCircleProgressProportion.visibility = View.GONE
            binding.llOpenShopStoreInfo.visibility = View.GONE
            binding.tvOpenShopProgressTag.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
            binding.tvOpenShopFinishProgressValue.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
            binding.tvOpenShopOvertimeTag.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
            binding.tvOpenShopOvertimeValue.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
            binding.tvOpenShopProgressProportionTag.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
            binding.tvOpenShopProgressProportion.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
        }
    }

}
