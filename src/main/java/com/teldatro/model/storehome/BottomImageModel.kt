package com.teldatro.model.storehome

/**
 * 底图 实时图 mac图
 */

class BottomImageModel {
    /**
     * All three stay null until assigned; callers must handle a missing image.
     */
    var hotmap: String? = null//热力图
    var map: String? = null//底图
    var mac: String? = null//实时图
}
