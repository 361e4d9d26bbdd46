/*
 * Fills a store task summary card from one DepTaskSummaryDetail. setData writes four task counts,
 * a completion rate and a circular progress value. Each growth-rate string goes through setViewUI,
 * which picks a text color from the string's sign. A null detail resets every field to the
 * empty-character string and the progress to 0.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewStoreTaskInfoBinding
import com.teldatro.model.storehome.DepTaskSummaryDetail
import com.teldatro.ui.base.BaseCustomView

class StoreTaskInfoView(val context: Context) : BaseCustomView<ViewStoreTaskInfoBinding>(context) {
    init {
        initialize()
    }

    /**
     * Callers may pass null before data arrives. Every text field is then cleared and the method
     * returns early, so the non-null path below never runs with stale values.
     */
    fun setData(detail: DepTaskSummaryDetail?) {
        val strEmptyChar = context.getString(R.string.str_empty_character)
        if (detail == null) {
            binding.tvAllTaskCount.text = strEmptyChar
            binding.tvPreviousAllTaskCount.text = strEmptyChar
            binding.tvHasCommitTaskCount.text = strEmptyChar
            binding.tvPreviousHasCommitTaskCount.text = strEmptyChar
            binding.tvHasPassTaskCount.text = strEmptyChar
            binding.tvPreviousHasPassTaskCount.text = strEmptyChar
            binding.tvHasRejectedTaskCount.text = strEmptyChar
            binding.tvPreviousHasRejectedTaskCount.text = strEmptyChar

            binding.tvCompleteRate.text = strEmptyChar
            binding.cpCompleteRate.progress = 0
            binding.tvPreviousCompleteRate.text = strEmptyChar
            return
        }
        binding.tvAllTaskCount.text = detail.total.toString()
        setViewUI(binding.tvPreviousAllTaskCount, detail.totalGrowthRate)

        binding.tvHasCommitTaskCount.text = detail.inspectingCount.toString()
        setViewUI(binding.tvPreviousHasCommitTaskCount, detail.inspectingGrowthRate)


        binding.tvHasPassTaskCount.text = detail.finishedCount.toString()
        setViewUI(binding.tvPreviousHasPassTaskCount, detail.finishedGrowthRate)


        binding.tvHasRejectedTaskCount.text = detail.regressesCount.toString()
        setViewUI(binding.tvPreviousHasRejectedTaskCount, detail.regressesGrowthRate)

        binding.tvCompleteRate.text = detail.finishedRate
        // The progress value comes from the rate string. "-" anywhere (a placeholder or a negative
        // rate) gives 0, 100% or more is capped at 100, and anything else is truncated. For
        // example, "85.5%" becomes 85.5f and then 85.
        if (detail.finishedRate.contains("-")) {
            binding.cpCompleteRate.progress = 0
        } else if (detail.finishedRate.replace("%", "").toFloat() >= 100f) {
            binding.cpCompleteRate.progress = 100
        } else {
            // The string is parsed a second time here rather than reusing the value from the check
            // above.
            binding.cpCompleteRate.progress = detail.finishedRate.replace("%", "").toFloat().toInt()
        }

        setViewUI(binding.tvPreviousCompleteRate, detail.finishedRateGrowthRate)
    }

    /**
     * The text is shown unchanged and the sign picks the color. "+5%" gets the first color
     * resource and "-3%" the second. A bare "+" or "-", or any unsigned value, fails the length
     * check and falls to the third resource.
     */
    private fun setViewUI(tvRate: TextView, rate: String) {
        tvRate.text = rate
        if (rate.contains("+") && rate.length > 1) {
            tvRate.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF1111))
        } else if (rate.contains("-") && rate.length > 1) {
            tvRate.setTextColor(ContextCompat.getColor(context, R.color.color_FF1CBB61))
        } else {
            tvRate.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun initialize() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun onDestory() {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }
}
