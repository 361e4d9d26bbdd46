/*
 * Holds one cooperator's record on a task; the two counts start at 0, creator starts false, and
 * every other field starts null.
 */
package com.teldatro.model.cruise.coordinate

class Cooperator(
    var id:String? = null,
    var enterpriseId:String? = null,
    var deptId:String? = null,
    var createTime:String? = null,
    var updateTime:String? = null,
    var taskId:String? = null,
    var userId:String? = null,
    var accept:Boolean? = null,
    var valid:Boolean? = null,
    var creatorId:String? = null,
    var submitted:Boolean? = null,
    var locked:Boolean? = null,
    var inspIds:String? = null,
    var allNum: Int? = 0,
    var creator:Boolean? = false,
    var inspNum: Int? = 0
) {
    /**
     * Declared outside the constructor, so it starts null and is set only by assignment.
     */
    var user: CoUser? = null
}
