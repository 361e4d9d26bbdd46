/*
 * Carries a trend series: two summary figures held as strings and a nullable list of VoList
 * points, each a Double value with a time label and a trendType. List order is the only ordering
 * this type keeps; nothing here sorts the points or checks their labels.
 */
package com.teldatro.model.datastatistics

/**
 * The sample below has one point per day labelled month-day, from 04-01 through 05-31, all with
 * trendType 1, giving 30 plus 31, or 61 points.
 */
class TrendModel {
    /**
     * dataTimeVoList : [{"data":46,"time":"04-01","trendType":1},{"data":22,"time":"04-02","trendType":1},{"data":23,"time":"04-03","trendType":1},{"data":72,"time":"04-04","trendType":1},{"data":58,"time":"04-05","trendType":1},{"data":61,"time":"04-06","trendType":1},{"data":67,"time":"04-07","trendType":1},{"data":75,"time":"04-08","trendType":1},{"data":50,"time":"04-09","trendType":1},{"data":25,"time":"04-10","trendType":1},{"data":28,"time":"04-11","trendType":1},{"data":75,"time":"04-12","trendType":1},{"data":51,"time":"04-13","trendType":1},{"data":57,"time":"04-14","trendType":1},{"data":45,"time":"04-15","trendType":1},{"data":18,"time":"04-16","trendType":1},{"data":10,"time":"04-17","trendType":1},{"data":23,"time":"04-18","trendType":1},{"data":81,"time":"04-19","trendType":1},{"data":56,"time":"04-20","trendType":1},{"data":43,"time":"04-21","trendType":1},{"data":48,"time":"04-22","trendType":1},{"data":37,"time":"04-23","trendType":1},{"data":46,"time":"04-24","trendType":1},{"data":74,"time":"04-25","trendType":1},{"data":74,"time":"04-26","trendType":1},{"data":56,"time":"04-27","trendType":1},{"data":13,"time":"04-28","trendType":1},{"data":4,"time":"04-29","trendType":1},{"data":90,"time":"04-30","trendType":1},{"data":10,"time":"05-01","trendType":1},{"data":6,"time":"05-02","trendType":1},{"data":66,"time":"05-03","trendType":1},{"data":38,"time":"05-04","trendType":1},{"data":62,"time":"05-05","trendType":1},{"data":89,"time":"05-06","trendType":1},{"data":9,"time":"05-07","trendType":1},{"data":27,"time":"05-08","trendType":1},{"data":76,"time":"05-09","trendType":1},{"data":41,"time":"05-10","trendType":1},{"data":35,"time":"05-11","trendType":1},{"data":68,"time":"05-12","trendType":1},{"data":16,"time":"05-13","trendType":1},{"data":86,"time":"05-14","trendType":1},{"data":16,"time":"05-15","trendType":1},{"data":8,"time":"05-16","trendType":1},{"data":99,"time":"05-17","trendType":1},{"data":18,"time":"05-18","trendType":1},{"data":4,"time":"05-19","trendType":1},{"data":15,"time":"05-20","trendType":1},{"data":35,"time":"05-21","trendType":1},{"data":32,"time":"05-22","trendType":1},{"data":59,"time":"05-23","trendType":1},{"data":53,"time":"05-24","trendType":1},{"data":98,"time":"05-25","trendType":1},{"data":97,"time":"05-26","trendType":1},{"data":58,"time":"05-27","trendType":1},{"data":46,"time":"05-28","trendType":1},{"data":43,"time":"05-29","trendType":1},{"data":29,"time":"05-30","trendType":1},{"data":46,"time":"05-31","trendType":1}]
     * salesVolume : 60
     * paymentOrderNum : 60
     */
    var salesVolume: String = ""
    /**
     * salesVolume above and paymentOrderNum are strings defaulting to empty, unlike the numeric
     * fields of DataStatisticsOverView, so any arithmetic needs parsing, and an empty or
     * non-numeric value has to be handled first.
     */
    var paymentOrderNum: String = ""
    /**
     * Null when absent, while an empty list means no points. Each point's data is a Double even
     * where the sample values are whole numbers, so 46 reads back as 46.0.
     */
    var dataTimeVoList: MutableList<VoList>? = null
}
