package com.teldatro.model.handover

/**
 * The work-circle entry a web page works on (BaseWebViewFragment.mHandoverBookModel). No caller
 * reads its members yet: id identifies the entry.
 */
class HandoverBookModel {
    var id: Int? = null
}
