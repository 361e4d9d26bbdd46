/*
 * Chart x-axis formatter that maps an index to a label from valueList; the override only delegates
 * to the parent.
 */
package com.teldatro.lib_store_home.fragment

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class HumAxisXBottomFormatter constructor(valueList: ArrayList<String>) : IndexAxisValueFormatter(valueList) {

    override fun getFormattedValue(value: Float): String {
        return super.getFormattedValue(value)
    }


}
