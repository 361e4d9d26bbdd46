/*
 * Pairs a nullable list of nullable CrmHomeAttentionClueInfo records with a total count.
 */
package com.teldatro.model.crm

class CrmAttentionClueData {
    var records: List<CrmHomeAttentionClueInfo?>? = null

    var total = 0
}
