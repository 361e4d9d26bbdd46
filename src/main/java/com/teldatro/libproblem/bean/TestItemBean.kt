/*
 * Holds a named count with an abnormal flag; the second constructor also sets row, and neither
 * sets isCoke, which starts false.
 */
package com.teldatro.libproblem.bean

class TestItemBean {
    var name: String
    var num = 0
    var isAbnormal = false
    var isCoke = false
    var row = 0
    constructor(name: String, num: Int, isAbnormal: Boolean) {
        this.name = name
        this.num = num
        this.isAbnormal = isAbnormal
    }
    constructor(name: String, num: Int, isAbnormal: Boolean, row: Int) {
        this.name = name
        this.num = num
        this.isAbnormal = isAbnormal
        this.row = row
    }
}
