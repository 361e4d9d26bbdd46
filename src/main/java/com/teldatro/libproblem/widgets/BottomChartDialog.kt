/*
 * Shows a bottom sheet that breaks one ProblemUserItem's problem counts down by status, both as a
 * list in a RecyclerView and as a ring-shaped pie chart. The constructor inflates the layout and
 * wires the adapter once. After that, each updateData call rebuilds the list rows and the chart
 * slices from the same bean and opens the sheet. The list rows, pie entries and slice colours are
 * built as three separate lists that must keep the same order and length. With isNumOrder false
 * there are five of each; with it true there are seven.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.CircularChartAdapter
import com.teldatro.libproblem.databinding.DialogBottomChartBinding
import com.teldatro.model.problem.ProblemDataAnalysisItem
import com.teldatro.model.problem.ProblemUserItem
import com.teldatro.utils.DeviceUtils

/**
 * mActivity is the context for inflating the layout, resolving strings and colours, and converting
 * sp sizes.
 */
class BottomChartDialog(var mActivity: Activity) {


    lateinit var binding: DialogBottomChartBinding

    private lateinit var bsdl: BottomSheetDialog
    /**
     * The list is reused across calls: updateData clears it and refills it before handing it to
     * the adapter.
     */
    private val popWindowList: ArrayList<ProblemDataAnalysisItem> = ArrayList()
    lateinit var popWindowAdapter: CircularChartAdapter

    /**
     * initDialog must run first because binding, bsdl and popWindowAdapter are lateinit, and
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomChartBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        // A tap outside the sheet cancels it, and dismissDialog does the same from code.
        bsdl.setCanceledOnTouchOutside(true)

        popWindowAdapter = CircularChartAdapter(mActivity)
        binding.rvView.layoutManager = LinearLayoutManager(mActivity)
        binding.rvView.adapter = popWindowAdapter
    }

    /**
     * For example, with isNumOrder false and counts 2, 1, 0, 3 and 4 for appeal, rectification,
     * approval, recheck and overdue, the list has five rows in that order. With it true, completed
     * sits before overdue and other comes last, giving seven rows.
     */
    fun updateData(bean: ProblemUserItem, isNumOrder: Boolean = false) {
        binding.tvTitle.text = bean.showName
        popWindowList.clear()

        popWindowList.add(ProblemDataAnalysisItem().apply {
            name = mActivity.getString(R.string.homev2_problem_unresolve_revert)
            num  = bean.toAppealNum
        })

        popWindowList.add(ProblemDataAnalysisItem().apply {
            name = mActivity.getString(R.string.pending_rectification)
            num  = bean.toRectificationNum
        })

        popWindowList.add(ProblemDataAnalysisItem().apply {
            name = mActivity.getString(R.string.approve_wait)
            num  = bean.toApprovalNum
        })

        popWindowList.add(ProblemDataAnalysisItem().apply {
            name = mActivity.getString(R.string.to_be_reviewed)
            num  = bean.toRecheckNum
        })

        if (isNumOrder){
            popWindowList.add(ProblemDataAnalysisItem().apply {
                name = mActivity.getString(R.string.complete_already)
                num  = bean.completedNum
            })
        }
        popWindowList.add(ProblemDataAnalysisItem().apply {
            name = mActivity.getString(R.string.problem_overdue)
            num  = bean.expiredNum
        })

        if (isNumOrder){
            popWindowList.add(ProblemDataAnalysisItem().apply {
                name = mActivity.getString(R.string.other)
                num  = bean.otherNum
            })
        }

        // The adapter is refreshed first, then the chart is rebuilt from the same bean, and only
        // then is the sheet shown, so it opens with current data.
        popWindowAdapter.refreshList(popWindowList)
        setPopPieChart(bean, isNumOrder)
        showDialog()
    }

    /**
     * Builds the slices in exactly the order updateData adds list rows, so slice i and row i
     * describe the same status; zero counts still add an entry.
     */
    private fun setPopPieChart(bean: ProblemUserItem, isNumOrder: Boolean) {


        //数据源
        val list: MutableList<PieEntry> = ArrayList()


        list.add(
            PieEntry(
                bean.toAppealNum.toFloat(),
                mActivity.getString(R.string.homev2_problem_unresolve_revert)
            )
        )
        list.add(
            PieEntry(
                bean.toRectificationNum.toFloat(),
                mActivity.getString(R.string.pending_rectification)
            )
        )
        list.add(
            PieEntry(
                bean.toApprovalNum.toFloat(),
                mActivity.getString(R.string.approve_wait)
            )
        )
        list.add(
            PieEntry(
                bean.toRecheckNum.toFloat(),
                mActivity.getString(R.string.to_be_reviewed)
            )
        )
        if (isNumOrder){
            list.add(
                PieEntry(
                    bean.completedNum.toFloat(),
                    mActivity.getString(R.string.complete_already)
                )
            )
        }
        list.add(
            PieEntry(
                bean.expiredNum.toFloat(),
                mActivity.getString(R.string.problem_overdue)
            )
        )
        if (isNumOrder){
            list.add(
                PieEntry(
                    bean.otherNum.toFloat(),
                    mActivity.getString(R.string.other)
                )
            )
        }

        // 2.设置PieDataSet 内容
        val set = PieDataSet(list, "数据总览")
        // 给每一块pie一个颜色
        val sliceColors = ArrayList<Int>()
        // Colours are matched to entries by index, so each conditional colour here must mirror the
        // conditional entries above. Without that, slices would take the wrong colours.
        sliceColors.add(ContextCompat.getColor(mActivity, R.color.color_FFFF5600))
        sliceColors.add(ContextCompat.getColor(mActivity, R.color.color_FFFFC307))
        sliceColors.add(ContextCompat.getColor(mActivity, R.color.color_FF12D1AD))
        sliceColors.add(ContextCompat.getColor(mActivity, R.color.color_FF539EF3))
        if (isNumOrder){
            sliceColors.add(ContextCompat.getColor(mActivity, R.color.color_FF6D7B97))
        }
        sliceColors.add(ContextCompat.getColor(mActivity, R.color.color_FF7FD14D))
        if (isNumOrder){
            sliceColors.add(ContextCompat.getColor(mActivity, R.color.color_FF48AEC9))
        }

        set.colors = sliceColors
        // Value text on the slices is turned off, so the formatter below only matters if value
        // drawing is turned on again.
        set.setDrawValues(false)

        // 设置每个饼状图之间的距离
        set.sliceSpace = 1f

        // 3.设置PieData
        val data = PieData(set)
        // Turns a slice into "label value", with the float value truncated to an Int, for example
        // "Overdue 4".
        data.setValueFormatter(object : ValueFormatter() {
            override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                return pieEntry?.label + " " + value.toInt()
            }
        })
        binding.pieChart.setData(data)
        binding.pieChart.description?.isEnabled = false
        binding.pieChart.legend?.isEnabled = false

        //不显示文字
        binding.pieChart.setDrawEntryLabels(false)
        // The hole radius is a percentage of the chart radius, so 85 leaves a thin ring with room
        // for the centre text.
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.holeRadius = 85f
        binding.pieChart.transparentCircleRadius = 52F
        binding.pieChart.setHoleColor(ContextCompat.getColor(mActivity, R.color.white))

        binding.pieChart.setDrawCenterText(true)
        // By default the centre shows the sum from getTotalNum over the "in total" string.
        binding.pieChart.centerText = getTotalText(getTotalNum(bean).toString(),mActivity.getString(R.string.in_total))
        binding.pieChart.setCenterTextSize(18f)
        binding.pieChart.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.black))
        binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Selecting a slice replaces the centre text with that slice's own count and label,
            // for example "3" over its status name.
            override fun onValueSelected(e: Entry, h: Highlight?) {
                if (e is PieEntry) {
                    binding.pieChart.centerText = getTotalText(e.value.toInt().toString(), e.label)
                }
            }

            // Clearing the selection restores the same total text that was set when the chart was
            // built.
            override fun onNothingSelected() {
                binding.pieChart.centerText = getTotalText(getTotalNum(bean).toString(),mActivity.getString(R.string.in_total))
            }

        })

        //刷新视图
        binding.pieChart.invalidate()
    }


    /**
     * Joins the number and the label with a newline and styles them separately. For number "12",
     * characters 0 to 2 are bold at the 24-unit size, and everything from index 2 to the end is at
     * the 12-unit size.
     */
    fun getTotalText(number: String, context: String): SpannableStringBuilder {
        val totalText =
            SpannableStringBuilder(number + "\n" + context)
        totalText.setSpan(
            StyleSpan(Typeface.BOLD), 0, number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        totalText.setSpan(
            AbsoluteSizeSpan(
                DeviceUtils.sp2px(
                    mActivity,
                    24f
                ), true
            ), 0, number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span starts at number.length, so it covers the newline as well as the label.
        totalText.setSpan(
            AbsoluteSizeSpan(DeviceUtils.sp2px(mActivity, 12f), true),
            number.length,
            (number + "\n" + context).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return totalText
    }


    /**
     * Adds all seven counts, including completedNum and otherNum, even when isNumOrder is false
     * and those two slices are not built.
     */
    fun getTotalNum(bean: ProblemUserItem): Int {
        return bean.toRectificationNum + bean.toAppealNum + bean.toApprovalNum + bean.toRecheckNum + bean.expiredNum + bean.completedNum + bean.otherNum
    }


    /**
     * updateData calls this on every update, so the guard keeps an already open sheet open instead
     * of showing it again.
     */
    fun showDialog() {
        if (!bsdl.isShowing()) {
            bsdl.show()
        }
    }


    /**
     * Only dismisses when showing, so calling it on a closed sheet does nothing.
     */
    fun dismissDialog() {
        if (bsdl.isShowing()) {
            bsdl.dismiss()
        }
    }

    fun addEvent() {

    }


    interface OnDialogClickListener {
        fun onItemClick(name: String)
    }
}
