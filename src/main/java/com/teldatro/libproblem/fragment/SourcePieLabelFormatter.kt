/*
 * Slice label text is the entry label followed by the integer part of its value.
 */
package com.teldatro.libproblem.fragment

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class SourcePieLabelFormatter : ValueFormatter() {
    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
        return "${pieEntry?.label} ${value.toInt()}"
    }
}
