/*
 * Records one past search: its text and the category code it targeted.
 */
package com.teldatro.model.train

data class SearchHistoryBean(
    var content: String,
    var type: Long, // 1课程,2讲师,3资料
)
