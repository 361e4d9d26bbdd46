/*
 * Serializable market activity record holding an id, a name and a place, with defaults of 0 and
 * empty strings.
 */
package com.teldatro.model.crm

import java.io.Serializable

class ClueMarketModel : Serializable {
    var id: Int = 0
    var marketActivityName: String = ""
    var place: String = ""
}
