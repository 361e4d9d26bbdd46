/*
 * A nullable list of check entries plus two integer counts.
 */
package com.teldatro.model.displaytask

data class DisplayCheckBean(
    val list: List<DisplayCheckListBean>?,
    val total: Int,
    val all: Int
)
