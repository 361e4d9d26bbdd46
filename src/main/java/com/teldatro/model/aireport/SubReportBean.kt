/*
 * Serializable subscription record; serializing it with Java serialization succeeds only if its
 * Dep and label elements are Serializable too.
 */
package com.teldatro.model.aireport

import com.teldatro.model.ai.event.AiSubscriptionLabel
import java.io.Serializable

data class SubReportBean(
    val createTime: String?,
    val depList: List<Dep>?,
    val frequencyType: Int?,
    val subId: Int,
    val subName: String?,
    val switchStatus: Int,
    val labelList: List<AiSubscriptionLabel>?,
) : Serializable
