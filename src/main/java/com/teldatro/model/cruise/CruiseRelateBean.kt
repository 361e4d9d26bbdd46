package com.teldatro.model.cruise

import java.io.Serializable

/** An inspection item related to the current one (relatedItems of CruiseShopDBviewListObj): id and name. */
class CruiseRelateBean : Serializable {
    var id: Int? = null
    var name: String? = null
}
