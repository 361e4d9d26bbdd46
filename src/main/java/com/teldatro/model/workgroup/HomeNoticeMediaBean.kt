package com.teldatro.model.workgroup

import java.io.Serializable

/**
 * A picture, video or file attached to a home notice (attaList, extAttaList, subAttaList of
 * HomeNoticeBean). No caller reads its fields yet: id, url, name and type are kept.
 */
class HomeNoticeMediaBean : Serializable {
    var id: Int = 0
    var url: String? = null
    var name: String? = null
    var type: String? = null
}
