/*
 * Carries one user's details for a task: score thresholds, early and late values, start and end
 * sign timestamps as Long values, and the user's id, name, thumbnail URL and task name.
 */
package com.teldatro.model.train

/**
 * Both sign-date lists are nullable, so readers must treat null separately from an empty list, and
 * equality compares those lists element by element.
 */
data class  ApproveDetail(var earlyTime: Int,
                         var endSignDateList: List<Long>?,
                         var fullScore: Int,
                         var ifEarly: Int,
                         var ifLate: Int,
                         var isOut: Int,//1是 0 否
                         var isScore: Int,
                         var lateTime: Int,
                         var outRate: Int,
                         var qualifiedScore: Int,
                         var taskUserId: Int,
                         var startSignDateList: List<Long>?,
                         var userName: String,
                         var thumbUrl: String,
                         var taskName: String,
                         var userId: Int)
