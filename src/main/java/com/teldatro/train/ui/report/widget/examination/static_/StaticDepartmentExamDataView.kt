/*
 * Shows a department exam summary: four counts from data go straight into text views, and three
 * rates become rows keyed "1" to "3" for a list adapter. Everything is filled once, from the
 * constructor.
 */
package com.teldatro.train.ui.report.widget.examination.static_

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.model.train.TrainExamReport
import com.teldatro.train.databinding.LayoutStaticDepartmentExamDataBinding
import com.teldatro.train.ui.report.adapter.detail.ExaminationStaticAdapter

class StaticDepartmentExamDataView(
    var activity: Activity, var data: TrainExamReport
) : LinearLayout(activity) {
    private val binding: LayoutStaticDepartmentExamDataBinding
    private lateinit var adapter: ExaminationStaticAdapter

    init {
        binding = LayoutStaticDepartmentExamDataBinding.inflate(LayoutInflater.from(context), this, false)
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Views are filled by position, not by matching names: for instance tvExamTimeAvg shows
        // passTimes.
        binding.tvExamPersonCount.text = data.releaseNum.toString()
        binding.tvExamPersonLearnCount.text = data.coverTimes.toString()
        binding.tvExamLearnTime.text = data.referenceTimes.toString()
        binding.tvExamTimeAvg.text = data.passTimes.toString()
        // There are always three rows in fixed order. Any rate not above zero, including a
        // negative one, is shown as "0"; otherwise the rate's own toString is used.
        val list: MutableList<OverviewKeyValue> = ArrayList()
        if (data.joinRate > 0) {
            list.add(OverviewKeyValue("1", data.joinRate.toString()))
        } else {
            list.add(OverviewKeyValue("1", "0"))
        }
        if (data.submitRate > 0) {
            list.add(OverviewKeyValue("2", data.submitRate.toString()))
        } else {
            list.add(OverviewKeyValue("2", "0"))
        }
        if (data.passRate > 0) {
            list.add(OverviewKeyValue("3", data.passRate.toString()))
        } else {
            list.add(OverviewKeyValue("3", "0"))
        }
        // A vertical LinearLayoutManager lists the rows one per line, in the order built above.
        adapter = ExaminationStaticAdapter(activity)
        binding.rvTypeList
            .layoutManager = LinearLayoutManager(activity)
        adapter
            .setList(list)
        binding.rvTypeList
            .adapter = adapter
    }
}
