package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * One abnormal condition of a ticket as the check dialog edits it: conditionId, describ, the
 * chosen status (1 normal, 2 abnormal) and the abnormal order it belongs to; sent back whole.
 */
class AbnormalCheckBean : Serializable {
    var conditionId: Int = 0
    var describ: String? = null
    var status: Int = 0
    var abnormalOrderId: Int = 0
}
