/*
 * Builds the personal sales chart for a CRM user and year. After initialize has stored the CRM
 * ticket, getPersonSalesDetail requests the sales detail, turns the month categories and two data
 * series into MPAndroidChart entries, and styles two filled cubic-line datasets. The view first
 * receives the raw bean through setUi and then the combined LineData and both entry lists. Any
 * parse or index error in the response aborts the whole update, with the exception caught and
 * printed.
 */
package com.teldatro.crm.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmPersonView
import com.teldatro.model.ungroup.CrmPersonSalesDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils

class CrmPersonPresenter : BaseMvpPresenter<ICrmPersonView>() {

    /**
     * CRM session ticket, set by initialize and null before it runs.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    fun getPersonSalesDetail(activity: Activity, httpCycleContext: HttpCycleContext?, userCode: String?, year: String?) {
        // The empty string is passed to the callback as its second argument.
        CrmApi.getInstance().getSalesDetail(CrmParamSet.getSalesDetail(httpCycleContext, userCode, year, mCrmTicket), object : OnPlatformCallback<CrmPersonSalesDetailBean>(activity, "") {
            override fun onSuccess(data: CrmPersonSalesDetailBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    //准备
                    val strings = java.util.ArrayList<String>()
                    val targetList = java.util.ArrayList<Float>()
                    val completeList = java.util.ArrayList<Float>()
                    val targetValues = java.util.ArrayList<Entry>()
                    val completeValues = java.util.ArrayList<Entry>()
                    //开始添加数据
                    if (data!!.month_data != null && !ListUtils.isEmpty(data.month_data.categories)) {
                        strings.addAll(data.month_data.categories)
                        completeList.addAll(data.month_data.series[0].data)
                        targetList.addAll(data.month_data.series[1].data)
                    }
                    targetValues.clear()
                    completeValues.clear()

                    //构造
                    for (i in strings.indices) {
                        targetValues.add(Entry(strings[i]!!.toFloat(), targetList[i]!!))
                        completeValues.add(Entry(strings[i]!!.toFloat(), completeList[i]!!))
                    }

                    val completeSet: LineDataSet
                    // This yellow dataset, labelled crm_rearch, is built from targetValues, the
                    // points from series[1].
                    completeSet = LineDataSet(targetValues, context.getString(R.string.crm_rearch))

                    completeSet.setDrawFilled(true)

                    completeSet.mode = LineDataSet.Mode.CUBIC_BEZIER

                    completeSet.setDrawCircleHole(false)

                    completeSet.setDrawValues(false)
                    completeSet.color = activity.resources.getColor(R.color.main_text_yellow_color)
                    completeSet.setFillColor(activity.resources.getColor(R.color.main_text_yellow_color))

                    completeSet.setCircleColor(activity.resources.getColor(R.color.main_text_yellow_color))

                    completeSet.lineWidth = 3f

                    completeSet.circleRadius = 4f
                    // A highlight colour of 0 is fully transparent, so selected points get no
                    // visible highlight line.
                    completeSet.highLightColor = 0


                    val targetSet: LineDataSet
                    // This blue dataset, labelled crm_target, is built from completeValues, the
                    // points from series[0].
                    targetSet = LineDataSet(completeValues, context.getString(R.string.crm_target))

                    targetSet.setDrawFilled(true)

                    targetSet.mode = LineDataSet.Mode.CUBIC_BEZIER

                    targetSet.setDrawCircleHole(false)

                    targetSet.setDrawValues(false)
                    targetSet.color = activity.resources.getColor(R.color.main_blue)
                    targetSet.setFillColor(activity.resources.getColor(R.color.main_blue))

                    targetSet.setCircleColor(activity.resources.getColor(R.color.main_blue))

                    targetSet.lineWidth = 3f

                    targetSet.circleRadius = 4f
                    targetSet.highLightColor = 0
                    targetSet.isHighlightEnabled = false
                    // Circles are hidden on this set, but with a single month there is no line
                    // segment to draw, so the circle is turned back on to keep that point visible.
                    targetSet.setDrawCircles(false)
                    if (strings.size == 1) {
                        targetSet.setDrawCircles(true)
                    }

                    //create a data object with the datasets
                    val lineData = LineData(targetSet, completeSet)
                    // setUi gets the raw bean before the chart data arrives; both calls are
                    // skipped if any earlier step threw.
                    view?.setUi(data)
                    view?.updateChartData(lineData, targetValues, completeValues)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }
}
