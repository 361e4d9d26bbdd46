package com.teldatro.model.im

/**
 * An unread notification of the cloud-watch / inspection audit list: id, objectType, category
 * ("CLOUD_WATCH" ...), title, content, description (its JSON details), status ("0" read) and
 * createtime ("yyyy-MM-ddTHH:mm:ss").
 */
class NotifyMsgBean {
    var id: Int = 0
    var objectType: String? = null
    var category: String? = null
    var title: String? = null
    var content: String? = null
    var description: String? = null
    var status: String? = null
    var createtime: String? = null
}
