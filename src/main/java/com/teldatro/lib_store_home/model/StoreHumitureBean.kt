/*
 * Nullable holder for chart legend names, x-axis labels and nested y-axis string lists.
 */
package com.teldatro.lib_store_home.model

class StoreHumitureBean {
    var legend: ArrayList<String>? = null
    var xAxis: ArrayList<String>? = null
    var yAxis: ArrayList<ArrayList<String>>? = null
}
