/*
 * Renders each chart value through the caller's DecimalFormat, so all precision and grouping come
 * from it.
 */
package com.teldatro.lib_patrol_shop.dialog

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class CheckAllTalkDialogDrawChartAction1Formatter(private val mFormat: DecimalFormat

):ValueFormatter(){
    override fun getFormattedValue(value: Float): String {
        return mFormat.format(value)
    }
}
