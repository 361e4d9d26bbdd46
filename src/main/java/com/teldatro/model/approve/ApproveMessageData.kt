/*
 * Pairs a nullable list of approval message records with a separate total count.
 */
package com.teldatro.model.approve

class ApproveMessageData {
    var records: MutableList<ApproveMessageInfo>? = null
    var total:Int = 0
}
