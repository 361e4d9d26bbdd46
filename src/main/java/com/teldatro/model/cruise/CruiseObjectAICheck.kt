package com.teldatro.model.cruise

import java.io.Serializable

/**
 * A problem the AI check found for an inspection item (problemDetailForAiCheck of
 * CruiseShopDBviewListObj). No caller reads its fields yet: id and name identify it.
 */
class CruiseObjectAICheck : Serializable {
    var id: Int? = null
    var name: String? = null
}
