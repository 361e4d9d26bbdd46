/*
 * Carries the depId, mac, dType and deviceType values, each null unless set.
 */
package com.teldatro.lib_graffiti.model.network

data class RegistDlqRequest(
    var depId: Int? = null,
    var mac: String? = null,
    var dType: Int? = null,
    var deviceType: String? = null
)
