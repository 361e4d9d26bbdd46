/*
 * Shows one user's growth report for a map level. getIntentData reads the map and level ids, and
 * initViews wires three lists and a horizontal module tab strip, then asks the presenter for the
 * report. The result arrives in getUserReportList, which fills the profile header, hands the
 * modules to the tab strip and shows the first module. Tapping a tab repeats that module display
 * for the chosen entry. refreshChartData switches between an empty state and the task chart with
 * its lists, and showPieChart builds a donut chart that splits task counts by task type.
 */
package com.teldatro.train.ui.grade.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.LevelMapUserReportModel
import com.teldatro.model.train.LevelMapUserReportModuleTaskVo
import com.teldatro.model.train.LevelMapUserReportModuleVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityLevelMapGrowthReportBinding
import com.teldatro.train.ui.grade.adapter.HorizontalFilterTabAdapter
import com.teldatro.train.ui.grade.adapter.LevelMapTypeItemAdapter
import com.teldatro.train.ui.grade.adapter.LevelMapTypeItemDetailAdapter
import com.teldatro.train.ui.grade.presenter.LevelMapGrowthReportPresenter
import com.teldatro.train.ui.grade.view.LevelMapGrowthReportView
import com.teldatro.train.widgets.CenterLayoutManager
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils
import java.text.NumberFormat

/**
 * @ClassName LevelMapGrowthReportActivity
 * @Description 升职地图成长报告页面
 */
class
/**
 * MVP screen that acts as its own view: the presenter calls getUserReportList back once the report
 * request finishes.
 */
LevelMapGrowthReportActivity :
    BaseMvpActivity<LevelMapGrowthReportView, LevelMapGrowthReportPresenter>(),
    LevelMapGrowthReportView {
    private lateinit var binding: ActivityLevelMapGrowthReportBinding
    // Defaults to 0 when there is no bundle or the key is absent, since Bundle.getInt returns 0
    // for missing keys; the value must be set before initViews sends the request.
    private var mapId = 0
    private var levelId = 0


    override fun addContentView() {
        binding = ActivityLevelMapGrowthReportBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun createPresenter(): LevelMapGrowthReportPresenter {
        return LevelMapGrowthReportPresenter()
    }

    override fun dealClickAction(view: View) {

    }

    // Reads the ids under the companion keys; a null bundle leaves both ids at 0.
    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            mapId = bundle.getInt(MAP_ID)
            levelId = bundle.getInt(LEVEL_MAP_ID)
        }
    }

    override fun addEvents() {
        binding!!.ivBack.setOnClickListener {
            finish()
        }
    }

    // The tab callback uses centerLayoutManager, which is assigned further down; this works
    // because the callback runs only on later taps, after this method has finished.
    override fun initViews() {
        // Clears the toolbar navigation icon, leaving ivBack as the way to close the screen.
        mToolbar?.setNavigationIcon(null)
        mapTypeItemAdapter = LevelMapTypeItemAdapter(this)
        binding!!.rvTypeList.layoutManager = LinearLayoutManager(this)
        binding!!.rvTypeList.adapter = mapTypeItemAdapter
        mapTypeItemDetailAdapter = LevelMapTypeItemDetailAdapter(this)
        binding!!.rvTypeDetailList.layoutManager = LinearLayoutManager(this)
        binding!!.rvTypeDetailList.adapter = mapTypeItemDetailAdapter
        filterAdapter =
            HorizontalFilterTabAdapter(this,
                object : HorizontalFilterTabAdapter.CategoryCallback {
                    override fun chooseCategory(
                        bean: LevelMapUserReportModuleVo,
                        position: Int,
                    ) {
                        // Scrolls only when a different tab is chosen, passing the previous and
                        // new positions, then stores the new one so the next tap compares against
                        // it.
                        if (currentHorizontalPosition != position) {
                            (centerLayoutManager).smoothScrollToPosition(
                                binding!!.rvHorizontalFilter,
                                RecyclerView.State(),
                                currentHorizontalPosition,
                                position,
                            )
                            currentHorizontalPosition = position
                        }
                        // The percent formatter scales the rate by 100, so a taskFinishRate of
                        // 0.75 shows as 75% (the exact form depends on the locale).
                        binding.tvModuleFinishRate.text =
                            NumberFormat.getPercentInstance().format(bean.taskFinishRate)
                        binding.tvModuleStudyTime.text = bean.totalTimes.toString()
                        refreshChartData(bean.levelTaskList)
                    }
                })
        centerLayoutManager =
            CenterLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false)
        binding!!.rvHorizontalFilter.layoutManager = centerLayoutManager
        binding!!.rvHorizontalFilter.adapter = filterAdapter
        // Sends the report request with the ids from the intent; the reply is handled in
        // getUserReportList.
        presenter.getLevelUserReport(this, mapId, levelId)

    }

    private lateinit var filterAdapter: HorizontalFilterTabAdapter
    private lateinit var mapTypeItemAdapter: LevelMapTypeItemAdapter
    private lateinit var centerLayoutManager: CenterLayoutManager
    private lateinit var mapTypeItemDetailAdapter: LevelMapTypeItemDetailAdapter
    // Starts at 0 to match the first module, which getUserReportList shows by default.
    private var currentHorizontalPosition = 0
    override fun getUserReportList(
        isSuccess: Boolean,
        levelMapUserReportModel: LevelMapUserReportModel?,
    ) {
        // On failure or a null model nothing on screen changes, so the layout keeps its initial
        // content.
        if (isSuccess && levelMapUserReportModel != null) {
            val imgUrl = levelMapUserReportModel.url;
            ImageLoader.load(this, imgUrl, binding.ivAvatar, R.drawable.ico_default_avatar2)
            // A blank name, post or department leaves the view's existing text in place.
            if (!StringUtils.isBlank(levelMapUserReportModel.showName)) {
                binding.tvMapUserName.text = levelMapUserReportModel.showName
            }
            if (!StringUtils.isBlank(levelMapUserReportModel.postName)) {
                binding.tvPostName.text = levelMapUserReportModel.postName
            }
            if (!StringUtils.isBlank(levelMapUserReportModel.departmentName)) {
                binding.tvOrganizeName.text = levelMapUserReportModel.departmentName
            }
            // numPositionEnd holds the finished count and numPositionFrom holds the total; the
            // text is built as finished/total.
            val numPositionEnd = levelMapUserReportModel.moduleFinishNum.toString()
            val numPositionFrom = levelMapUserReportModel.moduleNum.toString()
            val builderStrFrom = SpannableStringBuilder()
            builderStrFrom.append(numPositionEnd)
            builderStrFrom.append("/")
            builderStrFrom.append(numPositionFrom)
            // The span covers everything after the finished count. For example, 3 finished of 10
            // gives "3/10": the start is 1 and the end is 4, so "/10" becomes gray at 12sp and "3"
            // keeps the TextView's own style.
            val startPosition = numPositionEnd.length
            val endPosition = builderStrFrom.length
            builderStrFrom.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFB2B2B2)),
                startPosition,
                endPosition,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
            // The unit is SP, so applyDimension scales 12 by the display's font-scaled density
            // before the value is truncated to whole pixels for AbsoluteSizeSpan.
            val isPxSize = TypedValue.COMPLEX_UNIT_SP
            val size = 12F
            val sizePx = TypedValue
                .applyDimension(isPxSize,
                    size,
                    resources.displayMetrics)
                .toInt()
            builderStrFrom.setSpan(AbsoluteSizeSpan(sizePx),
                startPosition,
                endPosition,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvFinishTaskCount.text = builderStrFrom
            binding.tvStudyTime.text = levelMapUserReportModel.totalTimes.toString()
            // The tab strip is refreshed even when the module list is empty.
            filterAdapter.refreshList(levelMapUserReportModel.levelModuleVoList)
            // Shows the first module's rate, time and tasks, matching the initial tab position.
            if (!ListUtils.isEmpty(levelMapUserReportModel.levelModuleVoList)) {
                binding.tvModuleFinishRate.text =
                    NumberFormat.getPercentInstance().format(levelMapUserReportModel.levelModuleVoList[0].taskFinishRate)
                binding.tvModuleStudyTime.text = levelMapUserReportModel.levelModuleVoList[0].totalTimes.toString()
                refreshChartData(levelMapUserReportModel.levelModuleVoList[0].levelTaskList)
            }
        }
    }

    // A null or empty task list shows the empty state view and hides the chart, its title and the
    // total row. Otherwise it shows them, sums the tasks and draws the chart.
    private fun refreshChartData(postModuleTaskVoList: MutableList<LevelMapUserReportModuleTaskVo>?) {
        val isList = ListUtils.isEmpty(postModuleTaskVoList)
        if (isList) {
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
            // Total is the sum of taskNum over all tasks, for example 4 + 6 = 10.
            var allTaskNum = 0
            postModuleTaskVoList?.forEach { vo ->
                allTaskNum += vo.taskNum
            }
            binding.tvTaskCount.text = allTaskNum.toString()
            showPieChart(postModuleTaskVoList)
        }
        // Both lists are refreshed on every path, including with an empty or null list.
        mapTypeItemAdapter.refreshList(postModuleTaskVoList)
        mapTypeItemDetailAdapter.refreshList(postModuleTaskVoList)
    }

    // Adds one slice per task item, sized by taskNum and labelled with taskType, then styles the
    // chart as a hollow donut with no labels, values, legend or description.
    private fun showPieChart(postModuleTaskVoList: MutableList<LevelMapUserReportModuleTaskVo>?) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        postModuleTaskVoList?.forEach { value ->
            entries.add(PieEntry(value.taskNum.toFloat(), value.taskType.toString()))
            // 按任务类型取扇区颜色
            when (value.taskType) {
                // Task types 1 through 6 each map to a fixed color resource, and the colors are
                // added in entry order.
                1 -> colors.add(ContextCompat.getColor(this@LevelMapGrowthReportActivity,
                    R.color.color_FF12CC62))
                2 -> colors.add(ContextCompat.getColor(this@LevelMapGrowthReportActivity,
                    R.color.color_FFFFAA1A))
                3 -> colors.add(ContextCompat.getColor(this@LevelMapGrowthReportActivity,
                    R.color.color_FF4F72FF))
                4 -> colors.add(ContextCompat.getColor(this@LevelMapGrowthReportActivity,
                    R.color.color_FF926BFF))
                5 -> colors.add(ContextCompat.getColor(this@LevelMapGrowthReportActivity,
                    R.color.color_FFFF5F5F))
                6 -> colors.add(ContextCompat.getColor(this@LevelMapGrowthReportActivity,
                    R.color.color_FFFF9F63))
            }
        }
        // The dataset label is not displayed because the legend is disabled below.
        val dataSet = PieDataSet(entries, "Label")
        dataSet.colors = colors

        // The description is turned off, and the transparent ring is set to zero so that only the
        // 80 percent hole remains.
        val pieData = PieData(dataSet)
        val desc = Description()
        desc.isEnabled = false
        binding.pctTask.description = desc
        binding.pctTask.transparentCircleRadius = 0F
        // 显示中间空心
        binding.pctTask.isDrawHoleEnabled = true
        // 设置饼状图中空的半径
        binding.pctTask.holeRadius = 80F
        dataSet.valueLinePart1OffsetPercentage = 60f
        dataSet.valueLineColor = Color.WHITE
        //设置饼状Item位置,在扇区内显示
        dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        // 高亮效果
        dataSet.isHighlightEnabled = true
        // 隐藏右边浮动类型描述块
        binding.pctTask.legend.isEnabled = false
        // Rotation is turned off so the slices stay where they were drawn.
        binding.pctTask.isRotationEnabled = false
        // 点击不高亮
        binding.pctTask.isHighlightPerTapEnabled = false
        // 圆环内文字是否显示
        binding.pctTask.setDrawEntryLabels(false)
        //不显示中心文字
        binding.pctTask.setDrawCenterText(false)
        // Values are hidden at the data level as well, so no numbers appear on the slices.
        pieData.setDrawValues(false)
        binding.pctTask.data = pieData
        // Assigning data alone does not redraw the chart, so this schedules a redraw.
        binding.pctTask.postInvalidate()
    }

    companion object {
        /**
         * Bundle keys the caller uses to pass the map and level ids that getIntentData reads.
         */
        const val MAP_ID = "MAP_ID"
        const val LEVEL_MAP_ID = "LEVEL_MAP_ID"
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }
}
