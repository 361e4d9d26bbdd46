/*
 * Record of a watermark entry: id, name, status, optional url, fixed params.
 */
package com.teldatro.model.train

data class MaterialWatermarkBean(
        var id: Int,
        var name: String,
        var status: Int,
        var url: String?,
        val params: String) {
}
