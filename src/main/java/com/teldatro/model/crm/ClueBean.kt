package com.teldatro.model.crm

import java.io.Serializable

/**
 * A clue made from a scanned business card: the company and its contacts (linkMans). Handed to
 * the clue editor under CARDIDENTIFITY.
 */
class ClueBean : Serializable {
    var companyName: String? = null
    var linkMans: ArrayList<CrmLinkManInfo>? = null
}
