/*
 * Replaces MPAndroidChart's default line-data and X-axis renderers with custom ones; the X-axis
 * renderer is given the line renderer, the chart's view port handler and the left-axis
 * transformer.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis

class CustomLineChart : LineChart {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private lateinit var customLineChartRenderer: CustomLineChartRenderer
    private lateinit var customXAxisRenderer: CustomXAxisRenderer

    /**
     * The base chart calls init from its constructor; these lateinit fields have no initializers,
     * so the values set here are not reset once construction continues.
     */
    override fun init() {
        super.init()
        customLineChartRenderer =
            CustomLineChartRenderer(this, mAnimator, mViewPortHandler)
        customXAxisRenderer =
            CustomXAxisRenderer(
                viewPortHandler,
                xAxis,
                getTransformer(YAxis.AxisDependency.LEFT),
                customLineChartRenderer
            )
        this.mXAxisRenderer = customXAxisRenderer
        this.mRenderer = customLineChartRenderer
    }
}
