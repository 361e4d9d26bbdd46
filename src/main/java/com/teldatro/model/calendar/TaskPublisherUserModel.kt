/*
 * Pairs a user id with the name shown for a task publisher.
 */
package com.teldatro.model.calendar

data class TaskPublisherUserModel(
        var showName: String,
        var userId: Int
)
