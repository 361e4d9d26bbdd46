/*
 * Shows practice statistics for one named entry: a fixed header name plus value, comparison,
 * progress and ranking cells filled from a PracticeDataStaticModel. The constructor inflates the
 * binding and attaches it, and after that setData is the only thing that changes the cells. On a
 * successful load each cell gets its text from the model, or "-" when a field is null, and a color
 * that Utils picks from the same value. On failure only the texts are reset to placeholders.
 */
package com.teldatro.lib_store_home.widget

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.lib_store_home.databinding.ViewTrainPracticeDatastaticBinding
import com.teldatro.lib_store_home.model.PracticeDataStaticModel
import com.teldatro.lib_store_home.utils.Utils

/**
 * activity is kept for ContextCompat.getColor in setData; name is copied into the header once
 * during init, so reassigning name later does not change the shown text.
 */
class TrainPracticeDataDisplayView(var activity: Activity, var name: String) : LinearLayout(activity) {
    /**
     * Declared above the init block so it is already inflated when initialize runs; Kotlin runs
     * property initializers and init blocks in declaration order, and placing it below would make
     * initialize hit a null binding at runtime.
     */
    private val binding: ViewTrainPracticeDatastaticBinding =
        ViewTrainPracticeDatastaticBinding.inflate(LayoutInflater.from(context))

    init {
        initialize()
    }

    private fun initialize() {
        // The layout is inflated without a parent, so its size is given here: it fills this view's
        // width and takes its height from its content.
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.tvDisplayName.text = name
    }

    /**
     * 设置数据展示
     */
    fun setData(model: PracticeDataStaticModel?, isSuccess: Boolean) {

        // When isSuccess is false the model is ignored entirely, even if it is non-null.
        if (isSuccess) {
            // A successful call with a null model returns before touching any view, so whatever
            // the previous call showed stays on screen.
            if (model == null) return

            //布置数量
            binding.tvAssignCountValue.text = model.learnerNum?.toString() ?: "-"
            // Each value and compare pair follows the same pattern: the text falls back to "-" on
            // null, and the nullable value itself is passed to Utils to choose the color resource.
            binding.tvAssignCountValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.learnerNum)
                )
            )
            // Compare fields use the one-argument doubleToPercent; the absolute finish and pass
            // rates below pass false as a second argument, both for the text and for the color.
            binding.tvAssignCountCompareValue.text =
                model.learnerNumRate?.let { Utils.doubleToPercent(it) } ?: "-"
            binding.tvAssignCountCompareValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.learnerNumRate)
                )
            )

            //完成数量
            binding.tvFinishCountValue.text = model.finishNum?.toString() ?: "-"
            binding.tvFinishCountValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.finishNum)
                )
            )
            binding.tvFinishCountCompareValue.text =
                model.finishNumRate?.let { Utils.doubleToPercent(it) } ?: "-"
            binding.tvFinishCountCompareValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.finishNumRate)
                )
            )

            //及格数量
            binding.tvPassCountValue.text = model.passNum?.toString() ?: "-"
            binding.tvPassCountValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.passNum)
                )
            )
            binding.tvPassCountCompareValue.text =
                model.passNumRate?.let { Utils.doubleToPercent(it) } ?: "-"
            binding.tvPassCountCompareValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.passNumRate)
                )
            )

            //完成率
            binding.tvFinishRateValue.text =
                model.finishRate?.let { Utils.doubleToPercent(it, false) } ?: "-"
            binding.tvFinishRateValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.finishRate, false)
                )
            )
            binding.tvFinishRateCompareValue.text =
                model.finishRateRate?.let { Utils.doubleToPercent(it) } ?: "-"
            binding.tvFinishRateCompareValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.finishRateRate)
                )
            )
            // The progress bar treats finishRate as a fraction scaled to 0–100 and truncates it,
            // so 0.756 becomes 75.6 and then 75; a null rate gives 0.
            binding.cpFinishRateProgress.progress = model.finishRate?.let { (it * 100).toInt() } ?: 0

            //合格率
            binding.tvPassRateValue.text =
                model.passRate?.let { Utils.doubleToPercent(it, false) } ?: "-"
            binding.tvPassRateValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.passRate, false)
                )
            )
            binding.tvPassRateCompareValue.text =
                model.passRateRate?.let { Utils.doubleToPercent(it) } ?: "-"
            binding.tvPassRateCompareValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.passRateRate)
                )
            )
            // Same scaling as the finish-rate bar, so a passRate of 0.5 sets the progress to 50.
            binding.cpPassRateProgress.progress = model.passRate?.let { (it * 100).toInt() } ?: 0

            //完成率排名
            binding.tvFinishRateRankValue.text = model.finishRateRinking?.toString() ?: "-"
            binding.tvFinishRateRankValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.finishRateRinking)
                )
            )
            // The total is shown in its own text next to the rank, so a rank of 3 among 12 reads
            // "3" and "/12"; a null depNum gives "/-".
            binding.tvFinishRateRankTotalValue.text = "/" + (model.depNum?.toString() ?: "-")
            binding.tvFinishRateRankTotalValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.depNum)
                )
            )
            // Rank comparisons use formatRank and getTextColorByRank instead of the percent
            // helpers, and the nullable value goes straight to Utils with no "-" fallback here.
            binding.tvFinishRateRankCompareValue.text =
                Utils.formatRank(model.finishRateRinkingRate)
            binding.tvFinishRateRankCompareValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByRank(model.finishRateRinkingRate)
                )
            )

            //合格率排名
            binding.tvPassRateRankValue.text = model.passRateRinking?.toString() ?: "-"
            binding.tvPassRateRankValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.passRateRinking)
                )
            )
            // depNum is reused as the total for both rankings.
            binding.tvPassRateRankTotalValue.text = "/" + (model.depNum?.toString() ?: "-")
            binding.tvPassRateRankTotalValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByDouble(model.depNum)
                )
            )
            binding.tvPassRateRankCompareValue.text = Utils.formatRank(model.passRateRinkingRate)
            binding.tvPassRateRankCompareValue.setTextColor(
                ContextCompat.getColor(
                    activity,
                    Utils.getTextColorByRank(model.passRateRinkingRate)
                )
            )
        } else {
            //布置数量
            binding.tvAssignCountValue.text = "-"
            // The failure branch sets only texts; text colors from an earlier successful call are
            // kept and the two progress bars are not reset.
            binding.tvAssignCountCompareValue.text = "-"

            //完成数量
            binding.tvFinishCountValue.text = "-"
            binding.tvFinishCountCompareValue.text = "-"

            //及格数量
            binding.tvPassCountValue.text = "-"
            binding.tvPassCountCompareValue.text = "-"

            //完成率
            binding.tvFinishRateValue.text = "-"
            binding.tvFinishRateCompareValue.text = "-"

            //合格率
            binding.tvPassRateValue.text = "-"
            binding.tvPassRateCompareValue.text = "-"

            //完成率排名
            binding.tvFinishRateRankValue.text = "-"
            // Totals keep the "/" prefix so the failure state has the same shape as a successful
            // one.
            binding.tvFinishRateRankTotalValue.text = "/-"
            binding.tvFinishRateRankCompareValue.text = "-"

            //合格率排名
            binding.tvPassRateRankValue.text = "-"
            binding.tvPassRateRankTotalValue.text = "/-"
            binding.tvPassRateRankCompareValue.text = "-"
        }
    }

}
