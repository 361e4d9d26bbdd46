package com.teldatro.model.cruise

import java.io.Serializable

/**
 * 特殊日期判断: one special-date rule of an inspection item (dateDics of CruiseShopDBviewListObj):
 * timeSize (the N-th day/week before the latest problem's submission) and dateType (1 counts days,
 * 2 counts weeks).
 */
class DateDicsBean : Serializable {
    var timeSize: Int = 0
    var dateType: Int = 0
}
