/*
 * Holds a start and end time as strings, both empty by default.
 */
package com.teldatro.model.ungroup

import java.io.Serializable

class TimeRange : Serializable {
    var startTime:String = ""
    var endTime:String = ""
}
