/*
 * Builds a fixed course summary card from one TrainOverview. On construction it inflates its
 * layout, fills six text fields from the model and draws a half ring of finished against
 * unfinished learners. The "more" row is shown only to users with a given privilege, and taps on
 * it go to the optional listener. Nothing is redrawn later, so changing wrap after construction
 * does not change the card.
 */
package com.teldatro.train.ui.report.widget.overview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.model.train.TrainOverview
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportCenterOverviewCurriculumDataBinding
import com.teldatro.train.utils.Utils
import com.teldatro.utils.LoginUtils
import java.text.NumberFormat

class ReportCenterOverviewCurriculumDataView(var activity: Activity, var wrap: TrainOverview, var listener: OnItemClickListener? = null) : LinearLayout(activity) {

    interface OnItemClickListener {
        fun onItemMoreClick()
    }

    /**
     * Inflated without attaching, and added in initialize with explicit params. It must stay above
     * the init block, because Kotlin runs initializers in declaration order and initialize reads
     * binding.
     */
    private val binding: LayoutReportCenterOverviewCurriculumDataBinding = LayoutReportCenterOverviewCurriculumDataBinding.inflate(
        LayoutInflater.from(context)
        , this
        , false
    )

    init {
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(-1, -2))
        if (LoginUtils.isPrivileges("TRAINING_REPORT_CURRICULUM_STATISTICS")) {
            binding.llMore.visibility = View.VISIBLE
        } else {
            binding.llMore.visibility = View.INVISIBLE
        }
        // The listener is read at tap time, so one assigned after construction still gets clicks.
        // If none is set, the tap does nothing.
        binding.llMore.setOnClickListener {
            listener?.onItemMoreClick()
        }

        binding.tvCurriculumCount.text = wrap.trainCount.toString()
        binding.tvCurriculumLearnTime.text = Utils.formatScore2(wrap.userTime) + "h"
        binding.tvCurriculumCommentCount.text = wrap.commentCount.toString()
        // finishRate is a fraction that the percent formatter multiplies by 100, so 0.25 shows as
        // 25% in the device locale.
        binding.tvCurriculumFinishRate.text = NumberFormat.getPercentInstance().format(wrap.finishRate)
        binding.tvCurriculumLearnPersonCount.text = wrap.trainUserTimeCount.toString()
        binding.tvCurriculumFinishPersonCount.text = wrap.finishUserTimeCount.toString()

        showPieChart()
    }

    private fun showPieChart() {
        val dataList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // The ring is split only when both counts are positive. For example, 10 learners with 4
        // finished gives slices 4 and 6, so about 40% of the arc is orange.
        if (wrap.trainUserTimeCount > 0 && wrap.finishUserTimeCount > 0) {
            dataList.add(PieEntry(wrap.finishUserTimeCount.toFloat(), ""))
            colors.add(ContextCompat.getColor(activity, R.color.color_ff9900))
            dataList.add(PieEntry(wrap.trainUserTimeCount.toFloat() - wrap.finishUserTimeCount, ""))
            colors.add(ContextCompat.getColor(activity, R.color.color_FFFFF1DC))
        } else {
            // With no learners or no finishers, one unit slice in the light color draws an empty
            // track instead of a blank chart.
            dataList.add(PieEntry(1f, ""))
            colors.add(ContextCompat.getColor(activity, R.color.color_FFFFF1DC))
        }
        val dataSet = PieDataSet(dataList, "Label")
        dataSet.setColors(colors)
        val data = PieData(dataSet)

        val description = Description()
        description.isEnabled = false
        binding.pctTask.description = description
        binding.pctTask.setTransparentCircleRadius(0f)
        binding.pctTask.isDrawHoleEnabled = true
        binding.pctTask.holeRadius = 76f
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.isHighlightEnabled = false
        binding.pctTask.legend.isEnabled = false
        // A 180 degree sweep starting at 180 degrees (the left side) makes the ring a half gauge.
        // With rotation and tap highlighting off, it stays fixed.
        binding.pctTask.maxAngle = 180f
        binding.pctTask.rotationAngle = 180f
        binding.pctTask.isRotationEnabled = false
        binding.pctTask.setHighlightPerTapEnabled(false)
        binding.pctTask.setDrawEntryLabels(false)
        binding.pctTask.setDrawCenterText(false)
        data.setDrawValues(false)
        binding.pctTask.data = data
        binding.pctTask.postInvalidate()
    }
}
