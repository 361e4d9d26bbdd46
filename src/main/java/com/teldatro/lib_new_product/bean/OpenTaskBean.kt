/*
 * Mutable holder for a task's times, state, progress strings and counts; only depName is nullable
 * and starts null.
 */
package com.teldatro.lib_new_product.bean

class OpenTaskBean {

    var id:String = ""
    var depName:String ?= null
    var dateProgress:String = ""
    var openTime:Long = 0
    var prepareTime:Long = 0
    //状态
    var state:Int = 0
    var taskProgress:String = ""
    var projectTotalNum:Int = 0
    var projectFinishNum:Int = 0
    var totalTime:Int =0
    var useTime:Int =0
    var objectName:String = ""

}
