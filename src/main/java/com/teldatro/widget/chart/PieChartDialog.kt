/*
 * Shows a dialog with a title, a pie chart and one radio button for each item in
 * pieChartVo.percentVoList, and keeps the checked button and the chart's highlighted entry in step
 * through selectedIndex. When the dialog is built, it inflates the layout at 90% of the visible
 * window, draws the chart with animation, adds the buttons and then attaches listeners. Tapping a
 * slice looks up the matching list item and redraws the chart without animation, then checks that
 * item's button. Checking a button sets selectedIndex and redraws the chart.
 */
package com.teldatro.widget.chart

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.github.mikephil.charting.data.PieEntry
import com.teldatro.lib_common.R
import com.teldatro.model.membership.PieChartVo

class PieChartDialog(private val pieChartVo: PieChartVo,
                     private var selectedIndex: Int,
                     private val activity: Activity, private val isMultiColor: Boolean) : Dialog(activity) {
    lateinit var mTitle: TextView
    lateinit var pieChart: MyPieChart
    lateinit var mDateSet: MultiLineRadioGroup
    private lateinit var viewDialog: View
    lateinit var mClose:ImageView
    private val radioButtonList = mutableListOf<RadioButton>()

    /**
     * initView must run first because it assigns the views. addEvent runs last, so checking the
     * initial button does not reach the change listener.
     */
    init {
        initView()
        initRadioGroup()
        addEvent()
    }

    private fun initView() {
        val rect = Rect()
        // The visible frame leaves out system bars. A frame of 1080 × 2000 gives a minimum size of
        // 972 × 1800.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        viewDialog = View.inflate(activity, R.layout.dialog_pie_chart, null)
        mTitle = viewDialog.findViewById(R.id.membership_pie_chart_dialog_title)
        pieChart = viewDialog.findViewById(R.id.membership_pie_chart_dialog_chart)
        mDateSet = viewDialog.findViewById(R.id.membership_pie_chart_dialog_rg)
        mClose=viewDialog.findViewById(R.id.membership_pie_chart_dialog_close)
        viewDialog.run {
            minimumWidth = (rect.width() * 0.9f).toInt()
            minimumHeight = (rect.height() * 0.9f).toInt()
        }
        setContentView(viewDialog)
        mTitle.text = pieChartVo.title
        initChart(true)
    }

    private fun initRadioGroup() {
        val radioSize = pieChartVo.percentVoList.size
        for (i in 0 until radioSize) {
            val mRadioButton = RadioButton(activity)
            mRadioButton.text = pieChartVo.percentVoList[i].name
            mDateSet.addView(mRadioButton)
            radioButtonList.add(mRadioButton)
            // If selectedIndex is outside the list, no button starts checked.
            if (i == selectedIndex) {
                mDateSet.check(mRadioButton.id)
            }
        }
    }

    private fun initChart(hasAnimation: Boolean) {
        // Set before the chart is built, so the renderer draws text only for this entry.
        pieChart.setHighLightSetIndex(selectedIndex)
        ChartUtils.initPieChart(pieChartVo, pieChart, false, activity, isMultiColor,
            object : ChartEventListener {
                override fun OnClickListener(pieChartVo: PieChartVo, selectedEntry: PieEntry) {
                    for (i in 0 until pieChartVo.percentVoList.size) {
                        // An item matches on name and on the integer part of its percent. The
                        // first match wins, and with no match selectedIndex stays as it was.
                        if (pieChartVo.percentVoList[i].name == selectedEntry.label && selectedEntry.y.toInt() == pieChartVo.percentVoList[i].percent.toInt()) {
                            selectedIndex = i
                            break
                        }
                    }
                    initChart(false)
                    mDateSet.check(radioButtonList[selectedIndex].id)
                }
            }, hasAnimation)
        pieChart.setDescription(null)
        pieChart.invalidate()

    }

    private fun addEvent() {
        mDateSet.setOnCheckedChangeListener { group, checkedId ->
            run {
                for (radioButton in radioButtonList) {
                    if (radioButton.id == checkedId) {
                        // Buttons were added in list order, so the position in radioButtonList is
                        // the index into percentVoList.
                        selectedIndex = radioButtonList.indexOf(radioButton)
                        initChart(false)
                    }
                }
            }
        }
        mClose.setOnClickListener{
            this.dismiss()
        }

    }
}
