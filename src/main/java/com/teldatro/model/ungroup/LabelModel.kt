package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * A label of a training course, shown as a tag.
 */
class LabelModel : Serializable {
    var name: String? = null
}
