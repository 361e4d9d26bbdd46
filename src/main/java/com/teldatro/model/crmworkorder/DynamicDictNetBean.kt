package com.teldatro.model.crmworkorder

import java.io.Serializable

/** A dictionary entry as the dynamic-form requests return it (getDeptTypes, a goods field's options): id and name. */
class DynamicDictNetBean : Serializable {
    var id: Int = 0
    var name: String = ""
}
