/*
 * Holds a flow record whose counts, deal, sale and pass-by values are Int; the other fields are
 * typed Any.
 */
package com.teldatro.model.robot

/**
 * Any-typed fields default to a bare Any() object, not null, so unset values pass null checks.
 */
data class TodayFlowInfo(
        var address: Any? = Any(),
        var deal: Int? = 0,
        var depId: Any? = Any(),
        var id: Any? = Any(),
        var inCount1: Int? = 0,
        var incount: Any? = Any(),
        var isPassby: Int? = 0,
        var name: Any? = Any(),
        var outCount1: Int? = 0,
        var rate: Any? = Any(),
        var recordTime: Any? = Any(),
        var sale: Int? = 0,
        var serialNo: Any? = Any(),
        var sid: Any? = Any(),
        var tagId: Any? = Any(),
        var time: Any? = Any()
)
