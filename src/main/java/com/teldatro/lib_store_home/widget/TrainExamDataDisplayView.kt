/*
 * Shows one titled block of exam statistics: number of exam takers, number passed, pass rate with
 * a progress indicator, and department rank, each paired with a comparison value. The constructor
 * inflates the layout and sets the title once, and callers then call setData with each fetch
 * result. A failed fetch fills every value with dashes. A successful one writes each figure,
 * formats rates with doubleToPercent and picks each text colour through the Utils colour helpers.
 */
package com.teldatro.lib_store_home.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.lib_store_home.databinding.ViewTrainExamDatastaticBinding
import com.teldatro.lib_store_home.model.ExamDataStaticModel
import com.teldatro.lib_store_home.utils.Utils.doubleToPercent
import com.teldatro.lib_store_home.utils.Utils.formatRank
import com.teldatro.lib_store_home.utils.Utils.getTextColorByDouble
import com.teldatro.lib_store_home.utils.Utils.getTextColorByRank

@SuppressLint("SetTextI18n")
class TrainExamDataDisplayView(var activity:Activity,var name: String) : LinearLayout(activity){

    /**
     * Inflated on first access, which happens during construction through initialize, using this
     * view's own context.
     */
    private val binding by lazy {
        ViewTrainExamDatastaticBinding.inflate(LayoutInflater.from(context))
    }

    init {
        initialize()
    }


    private fun initialize() {
        // The layout is inflated without a parent, so it is added here with explicit full-width,
        // wrap-height parameters.
        addView(binding.root,LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.tvDisplayName.text = name
    }

    fun setData(model: ExamDataStaticModel?, isSuccess: Boolean) {
        // Only the texts are reset on failure; colours set by an earlier successful call stay as
        // they were.
        if(!isSuccess){
            binding.tvExamCountValue.text = "-"
            binding.tvExamCountCompareValue.text = "-"
            binding.tvExamPassCountValue.text = "-"
            binding.tvExamPassCountCompareValue.text = "-"
            binding.tvExamPassRateValue.text = "-"
            binding.tvExamPassRateCompareValue.text = "-"
            binding.tvExamPassRankValue.text = "-"
            binding.tvExamPassRankTotalValue.text = "/-"
            binding.tvExamPassRankCompareValue.text = "-"
        }else{
            // A null model with isSuccess true leaves whatever the view showed before unchanged.
            model?.let {
                // A null field shows "-", while its colour is still chosen from the nullable
                // value.
                binding.tvExamCountValue.text = "${it.paperUserNum ?: "-"}"
                binding.tvExamCountValue.setTextColor(ContextCompat.getColor(activity,getTextColorByDouble(it.paperUserNum)))
                binding.tvExamCountCompareValue.text = "${it.paperUserNumRate?.let { it1 -> doubleToPercent(it1) } ?: "-" }"
                binding.tvExamCountCompareValue.setTextColor(ContextCompat.getColor(activity,getTextColorByDouble(it.paperUserNumRate)))
                binding.tvExamPassCountValue.text = "${it.passNum ?: "-"}"
                binding.tvExamPassCountValue.setTextColor(ContextCompat.getColor(activity,getTextColorByDouble(it.passNum)))
                binding.tvExamPassCountCompareValue.text = "${it.passNumRate?.let { it1 -> doubleToPercent(it1) } ?: "-"}"
                binding.tvExamPassCountCompareValue.setTextColor(ContextCompat.getColor(activity,getTextColorByDouble(it.passNumRate)))
                // The absolute pass rate passes false to doubleToPercent and getTextColorByDouble,
                // where the comparison rates use the default argument.
                binding.tvExamPassRateValue.text = "${it.passRate?.let { it1 -> doubleToPercent(it1,false) } ?: "-"}"
                binding.tvExamPassRateValue.setTextColor(ContextCompat.getColor(activity,getTextColorByDouble(it.passRate,false)))

                binding.tvExamPassRateCompareValue.text = "${it.passRateRate?.let { it1 -> doubleToPercent(it1) } ?: "-"}"
                binding.tvExamPassRateCompareValue.setTextColor(ContextCompat.getColor(activity,getTextColorByDouble(it.passRateRate)))

                // The rate is scaled and truncated, so 0.857 gives 85.7 and then 85. A null rate
                // resets the progress to 0.
                binding.cpExamPassRateProgress.progress = it.passRate?.let { i -> (i*100).toInt() } ?: 0

                binding.tvExamPassRankValue.text = "${it.depRinking ?: "-"}"
                binding.tvExamPassRankValue.setTextColor(ContextCompat.getColor(activity,getTextColorByDouble(it.depRinking)))
                // The total is prefixed with "/" so it reads after the rank, for example "3"
                // followed by "/12".
                binding.tvExamPassRankTotalValue.text = "/${it.depNum ?: "-"}"
                binding.tvExamPassRankTotalValue.setTextColor(ContextCompat.getColor(activity,getTextColorByDouble(it.depNum)))
                // The rank change is formatted and coloured with the rank helpers rather than the
                // percent ones.
                binding.tvExamPassRankCompareValue.text = formatRank(it.depRinkingRate)
                binding.tvExamPassRankCompareValue.setTextColor(ContextCompat.getColor(activity,getTextColorByRank(it.depRinkingRate)))

            }
        }
    }

}
