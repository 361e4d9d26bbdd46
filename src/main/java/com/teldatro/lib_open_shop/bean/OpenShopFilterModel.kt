/*
 * Holds filter criteria as mutable strings, with state starting at "0".
 */
package com.teldatro.lib_open_shop.bean

class OpenShopFilterModel {
    var prepareStartTime = ""
    var prepareEndTime = ""
    var openStartTime = ""
    var openEndTime = ""
    var depIds = ""
    var state = "0"
    var isTimeOut = ""
    var depCode = ""
    var templateId = ""
}
