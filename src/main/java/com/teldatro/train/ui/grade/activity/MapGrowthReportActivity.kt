/*
 * Shows a growth report for one post: the post id comes from the launch bundle, the presenter is
 * asked for the report, and the presenter answers through getUserReportList. That callback fills
 * the profile header and counts, gives the module list to the chooser dialog, and draws the first
 * module's tasks. refreshChartData is the single path for task data: it switches between the empty
 * state and the chart, writes the task total, feeds both lists and builds the pie chart. Picking
 * another module in the dialog sends that module's tasks down the same path, so the dialog, both
 * adapters and binding must exist before the report request goes out.
 */
package com.teldatro.train.ui.grade.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MapGrowthReportModel
import com.teldatro.model.train.PostModuleTaskVo
import com.teldatro.model.train.PostModuleVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMapGrowthReportBinding
import com.teldatro.train.dialog.MapPostProjectChooseDialog
import com.teldatro.train.ui.grade.adapter.MapTypeItemAdapter
import com.teldatro.train.ui.grade.adapter.MapTypeItemDetailAdapter
import com.teldatro.train.ui.grade.presenter.MapGrowthReportPresenter
import com.teldatro.train.ui.grade.view.MapGrowthReportView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils

/**
 * @desc 地图成长档案
 */
class MapGrowthReportActivity : BaseMvpActivity<MapGrowthReportView, MapGrowthReportPresenter>(),
    MapGrowthReportView {

    companion object {
        const val POST_ID = "POST_ID"
    }

    private lateinit var binding: ActivityMapGrowthReportBinding
    private var postId: Int = 0

    /**
     * True only when the report has more than one module; it decides whether tapping the module
     * label opens the dialog and whether the expand arrow is shown.
     */
    private var canShowSeeAll: Boolean = false

    private lateinit var mapTypeChooseDialog: MapPostProjectChooseDialog
    private lateinit var mapTypeItemAdapter: MapTypeItemAdapter
    private lateinit var mapTypeItemDetailAdapter: MapTypeItemDetailAdapter

    override fun addContentView() {
        binding = ActivityMapGrowthReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun createPresenter(): MapGrowthReportPresenter {
        return MapGrowthReportPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle gives 0, and Bundle.getInt also returns 0 when the key is absent, so
        // the request is always made with some id.
        postId = bundle?.getInt(POST_ID) ?: 0
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llSeeAll.setOnClickListener {
            // With exactly one module the label is still visible, but tapping it does nothing.
            if (canShowSeeAll) {
                mapTypeChooseDialog.showDialog()
            }
        }
    }

    override fun initViews() {
        mToolbar?.setNavigationIcon(null)

        // Choosing a module redraws the chart and both lists with that module's tasks and shows
        // its name in the label.
        mapTypeChooseDialog =
            MapPostProjectChooseDialog(this, object : MapPostProjectChooseDialog.OnItemClickListener {
                override fun onItemClick(item: PostModuleVo) {
                    refreshChartData(item.postModuleTaskVoList)
                    binding.tvSeeAll.text = item.moduleName
                }
            })

        mapTypeItemAdapter = MapTypeItemAdapter(this)
        binding.rvTypeList.layoutManager = LinearLayoutManager(this)
        binding.rvTypeList.adapter = mapTypeItemAdapter

        mapTypeItemDetailAdapter = MapTypeItemDetailAdapter(this)
        binding.rvTypeDetailList.layoutManager = LinearLayoutManager(this)
        binding.rvTypeDetailList.adapter = mapTypeItemDetailAdapter

        // The request is sent last because its callback uses the dialog and both adapters, and
        // reading a lateinit field before it is assigned throws.
        presenter.getUserReport(this, postId)
    }

    override fun getUserReportList(isSuccess: Boolean, model: MapGrowthReportModel?) {
        if (isSuccess && model != null) {
            // A blank name, post or department leaves the text already set in the layout
            // unchanged.
            if (!StringUtils.isBlank(model.showName)) binding.tvMapUserName.text = model.showName
            ImageLoader.load(this, model.url, binding.ivAvatar, R.drawable.ico_default_avatar2)
            if (!StringUtils.isBlank(model.postName)) binding.tvPostName.text = model.postName
            if (!StringUtils.isBlank(model.departmentName)) binding.tvOrganizeName.text =
                model.departmentName
            // For example, 3 finished of 5 modules shows "3/5".
            binding.tvFinishTaskCount.text = model.moduleFinishNum.toString() + "/" + model.moduleNum
            // The rate is treated as a fraction and truncated, not rounded: 0.756 becomes 75.6 and
            // shows as "75".
            binding.tvTaskFinishRate.text = (model.taskFinishRate * 100).toInt().toString()
            binding.tvStudyTime.text = model.totalTimes.toString()
            binding.tvTaskScore.text = model.taskFinishNum.toString()

            // The dialog receives the full module list, even when it is empty or has a single
            // entry.
            mapTypeChooseDialog.refreshList(model.postModuleVoList)

            if (!ListUtils.isEmpty(model.postModuleVoList)) {
                binding.llSeeAll.visibility = View.VISIBLE
                binding.tvSeeAll.text = model.postModuleVoList[0].moduleName
                // A single module gives false here, so the label is shown but cannot be opened.
                canShowSeeAll = model.postModuleVoList.size > 1
            } else {
                binding.llSeeAll.visibility = View.GONE
                canShowSeeAll = false
            }

            if (canShowSeeAll) {
                binding.ivArrowExpand.visibility = View.VISIBLE
            } else {
                binding.ivArrowExpand.visibility = View.GONE
            }

            // A null list and an empty list both end as an empty task list, which selects the
            // empty-state branch of refreshChartData.
            refreshChartData(model.postModuleVoList?.firstOrNull()?.postModuleTaskVoList ?: emptyList())
        }
    }

    private fun refreshChartData(data: List<PostModuleTaskVo>) {
        // For no tasks, the state view is shown and the chart, title row, total row and divider
        // are hidden, but the adapters are still refreshed below so rows from a previously chosen
        // module are cleared.
        if (ListUtils.isEmpty(data)) {
            binding.stateview.visibility = View.VISIBLE

            binding.llTypeTitleLayout.visibility = View.GONE
            binding.llAllTaskCountLayout.visibility = View.GONE
            binding.vTypeTitleLine.visibility = View.GONE
            binding.pctTask.visibility = View.GONE
        } else {
            binding.stateview.visibility = View.GONE
            binding.pctTask.visibility = View.VISIBLE
            binding.llTypeTitleLayout.visibility = View.VISIBLE
            binding.llAllTaskCountLayout.visibility = View.VISIBLE
            binding.vTypeTitleLine.visibility = View.VISIBLE
            // The total is the sum of taskNum over all task types, e.g. 2, 3 and 5 give "10".
            binding.tvTaskCount.text =
                data.sumBy { postModuleTaskVo -> postModuleTaskVo.taskNum }.toString()
            showPieChart(data)
        }

        mapTypeItemAdapter.refreshList(data)
        mapTypeItemDetailAdapter.refreshList(data)
    }

    private fun showPieChart(data: List<PostModuleTaskVo>) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        data.forEach {
            // One slice per task type, sized by its task count; the label is never drawn because
            // entry labels are turned off further down.
            entries.add(PieEntry(it.taskNum.toFloat(), it.taskType.toString()))
            // Task types 1 to 6 each map to a fixed color resource, so a given type keeps its
            // color whichever module is shown.
            when (it.taskType) {
                1 -> {
                    colors.add(ContextCompat.getColor(this, R.color.color_FF12CC62))
                }
                2 -> {
                    colors.add(ContextCompat.getColor(this, R.color.color_FFFFAA1A))
                }
                3 -> {
                    colors.add(ContextCompat.getColor(this, R.color.color_FF4F72FF))
                }
                4 -> {
                    colors.add(ContextCompat.getColor(this, R.color.color_FF926BFF))
                }
                5 -> {
                    colors.add(ContextCompat.getColor(this, R.color.color_FFFF5F5F))
                }
                6 -> {
                    colors.add(ContextCompat.getColor(this, R.color.color_FFFF9F63))
                }
                else -> {

                }
            }

        }
        // The data set label is not displayed because the legend is disabled.
        val dataSet = PieDataSet(entries, "Label")
        dataSet.setColors(colors)
        val pieData = PieData(dataSet)

        val description = Description()
        description.isEnabled = false

        binding.pctTask.description = description
        binding.pctTask.setTransparentCircleRadius(0f)
        binding.pctTask.setDrawHoleEnabled(true)
        // A hole radius of 80 percent of the chart radius leaves a thin ring rather than a filled
        // pie.
        binding.pctTask.holeRadius = 80f
        dataSet.valueLinePart1OffsetPercentage = 60f
        dataSet.valueLineColor = Color.WHITE
        dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        dataSet.isHighlightEnabled = true
        binding.pctTask.legend.isEnabled = false
        binding.pctTask.isRotationEnabled = false
        binding.pctTask.isHighlightPerTapEnabled = false
        binding.pctTask.setDrawEntryLabels(false)
        binding.pctTask.setDrawCenterText(false)
        // Slice values are not drawn, so the counts are shown only through tvTaskCount and the
        // lists.
        pieData.setDrawValues(false)

        binding.pctTask.data = pieData
        // postInvalidate schedules a redraw so the new data appears even though the chart's data
        // was replaced after its last draw.
        binding.pctTask.postInvalidate()
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
    }

}
