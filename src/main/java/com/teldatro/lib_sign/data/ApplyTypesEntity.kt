/*
 * Holds a leave type code and its name as mutable fields with default values.
 */
package com.teldatro.lib_sign.data

class ApplyTypesEntity {
    var leaveType: Int = 0
    var name = ""
}
