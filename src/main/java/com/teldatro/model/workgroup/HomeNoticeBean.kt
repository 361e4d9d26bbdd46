/*
 * Open, serializable holder of a notice's id, text content and three media lists.
 */
package com.teldatro.model.workgroup

import java.io.Serializable

open class HomeNoticeBean : Serializable {
    var id: Int = 0
    var content: String = ""
    var moduleContent: String = ""
    /**
     * All three media lists start as empty ArrayLists, never null.
     */
    var attaList: List<HomeNoticeMediaBean> = ArrayList()
    var extAttaList: List<HomeNoticeMediaBean> = ArrayList()
    var subAttaList: List<HomeNoticeMediaBean> = ArrayList()
    var isAnnounceForm: Int = 0
}
