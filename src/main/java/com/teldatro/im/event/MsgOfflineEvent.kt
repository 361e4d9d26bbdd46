/*
 * Holds an optional OffLineMsgCache and an isConfirm flag, both mutable; the three constructors
 * set neither, the cache, or both, with isConfirm otherwise false.
 */
package com.teldatro.im.event

import com.teldatro.dblib.database.model.OffLineMsgCache

/**
 * @describe 离线消息处理完成
 */
class MsgOfflineEvent {
    constructor() {}
    constructor(offLineMsgCache:OffLineMsgCache?) {
        this.offLineMsgCache = offLineMsgCache
    }

    constructor(offLineMsgCache:OffLineMsgCache?, isConfirm :Boolean) {
        this.offLineMsgCache = offLineMsgCache
        this.isConfirm = isConfirm
    }
    var offLineMsgCache: OffLineMsgCache?=null
    var isConfirm: Boolean = false
}
