/*
 * Turns an axis value into the date string stored at that index.
 */
package com.teldatro.libproblem.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class DateAxisFormatter(private val dates: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String  {
        val index = value.toInt()
        // Any index outside the list, such as -1 or the list size, yields an empty label.
        return if (index in dates.indices) {
            dates[index]
        } else {
            ""
        }
    }
}
