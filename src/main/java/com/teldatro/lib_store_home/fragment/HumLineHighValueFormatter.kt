package com.teldatro.lib_store_home.fragment

import com.github.mikephil.charting.formatter.ValueFormatter
import com.teldatro.utils.StringUtils

class HumLineHighValueFormatter: ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Float.toString gives text such as 45.0, passed through deleteRedundancyZero before the
        // percent sign.
        return StringUtils.deleteRedundancyZero(value.toString()) + "%"
    }
}
