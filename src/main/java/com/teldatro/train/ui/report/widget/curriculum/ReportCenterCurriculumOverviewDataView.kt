/*
 * Shows a curriculum report summary card. The constructor stores the activity, the report data and
 * a click listener, inflates the layout, and then fills it once from wrap. The "more" area passes
 * taps on to the listener. Assigning a new wrap later does not redraw the card.
 */
package com.teldatro.train.ui.report.widget.curriculum

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teldatro.model.train.TrainReportCurriculumOverview
import com.teldatro.train.databinding.LayoutReportCenterCurriculumOverviewDataBinding
import com.teldatro.train.utils.Utils

class ReportCenterCurriculumOverviewDataView constructor(activity: Activity, wrap: TrainReportCurriculumOverview, listener: OnItemClickListener) : LinearLayout(activity) {

    private val binding: LayoutReportCenterCurriculumOverviewDataBinding

    var activity: Activity

    var wrap: TrainReportCurriculumOverview

    var listener: OnItemClickListener


    /**
     * The fields are assigned before initialize() runs because initialize() reads wrap and
     * listener straight away.
     */
    init {
        this.activity = activity
        this.wrap = wrap
        this.listener = listener
        binding =
            LayoutReportCenterCurriculumOverviewDataBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )
        initialize()
    }


    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.llMore.setOnClickListener {
            listener.onItemMoreClick()
        }
        binding.tvCurriculumNewCount.setText(wrap.trainCount.toString())
        binding.tvCurriculumScore.setText(Utils.formatScore(wrap.avgScore))
        // The same avgScore feeds both the formatted score text and the star rating, which takes
        // it as a Float.
        binding.rbSatisfaction.setStar(wrap.avgScore.toFloat())
    }


    interface OnItemClickListener {
        fun onItemMoreClick()
    }
}
