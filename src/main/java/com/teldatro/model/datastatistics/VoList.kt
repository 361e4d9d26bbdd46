/*
 * Holds one trend point; the defaults are 0.0, an empty label and trendType 1.
 */
package com.teldatro.model.datastatistics

class VoList {
    /**
     * data : 75
     * time : 04-12
     * trendType : 1
     */
    var data = 0.0
    var time: String = ""
    var trendType = 1
}
