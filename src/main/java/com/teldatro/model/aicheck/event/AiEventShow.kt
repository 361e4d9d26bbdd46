/*
 * Carries an action string plus an optional request code and untyped parameter map.
 */
package com.teldatro.model.aicheck.event

class AiEventShow(val action: String = AiEventFlutter.SHOW_AGENT) {
    // 返回结果码
    var requestCode: Int? = 0

    var params: Map<*, *>? = null
}
