/*
 * Shows a ranked list of popular curricula from wrap.rankList in a vertical RecyclerView. The list
 * is read once, when the view is built.
 */
package com.teldatro.train.ui.report.widget.curriculum

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.model.train.TrainReportCurriculumOverview
import com.teldatro.train.databinding.LayoutReportCenterHotCurriculumBinding
import com.teldatro.train.ui.report.adapter.curriculum.HotCurriculumItemAdapter

class ReportCenterHotCurriculumView (activity: Activity, wrap: TrainReportCurriculumOverview) : LinearLayout(activity) {

    private val binding: LayoutReportCenterHotCurriculumBinding

    var activity: Activity

    var wrap: TrainReportCurriculumOverview

    private var adapter: HotCurriculumItemAdapter? = null

    init {
        this.activity = activity
        this.wrap = wrap
        binding =LayoutReportCenterHotCurriculumBinding.inflate(LayoutInflater.from(context), this, false
        )
        initialize()
    }


    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        adapter = HotCurriculumItemAdapter(activity)
        binding.rvHotCourse.setLayoutManager(LinearLayoutManager(activity))

        // 列表为空的情况 显示默认的
        if(!ListUtils.isEmpty(wrap.rankList)){
            adapter?.setList(wrap.rankList)
        }else{
            val defaultList = arrayListOf<OverviewKeyValue>(
                OverviewKeyValue("-","-"),
                OverviewKeyValue("-","-"),
                OverviewKeyValue("-","-"),
            )
            adapter?.setList(defaultList)
        }
        // The adapter is attached after its list is set, so the first layout pass already has rows
        // to show.
        binding.rvHotCourse.setAdapter(adapter)
    }

}
