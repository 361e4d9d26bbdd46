package com.teldatro.model.workgroup

import java.io.Serializable

/**
 * A picture, video or file attached to a home notice (attaList, extAttaList, subAttaList of
 * HomeNoticeBean): the picture or video at path, a file at url with its name and attaType.
 */
class HomeNoticeMediaBean : Serializable {
    var id: Int = 0
    var url: String? = null
    var name: String? = null
    var type: String? = null
    var path: String? = null
    var attaType: String? = null
    /** Pixel size of the picture or video, when the server sends it. */
    var width: Int = 0
    var height: Int = 0
}
