/*
 * Holds legend, x-axis labels and rows of y-axis strings, all nullable.
 */
package com.teldatro.lib_graffiti.model.bean

class LineSummaryBean {
    var legend: ArrayList<String>? = null
    var xAxis: ArrayList<String>? = null
    var yAxis: ArrayList<ArrayList<String>>? = null
}
