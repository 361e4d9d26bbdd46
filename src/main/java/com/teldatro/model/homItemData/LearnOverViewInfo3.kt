/*
 * Holds three nullable plan counts; each stays null until assigned.
 */
package com.teldatro.model.homItemData

data class LearnOverViewInfo3(
    var planNum: Int? = null,
    var planCoverNum: Int? = null,
    var planFinishNum: Int? = null
)
