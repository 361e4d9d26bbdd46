/*
 * Labels the x axis with only the first and last entries of xValues and leaves every other
 * position blank.
 */
package com.teldatro.lib_patrol_shop.dialog

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class CheckAllTalkDialogDrawChartAction1AxisFormatter(private val xValues:MutableList<String> ) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // A value outside the list maps to an empty label. A middle entry whose text matches the
        // first or last one is shown too.
        val index = xValues.getOrNull(value.toInt()) ?: ""
        return when(index){
            xValues[0],xValues[xValues.size-1]->{
                index
            }
            else ->{
                ""
            }
        }
    }
}
