/*
 * Holds one recognized item with its Location, optional name, barcode and raw bytes, and a manual
 * flag that defaults to false; it can be serialized because Location is Serializable too.
 */
package com.teldatro.model.goodsmark

import java.io.Serializable

data class RecognizeResult(
    val location: Location,
    var name: String?,
    var barCode: String?,
    var bitArray: ByteArray?,
    var isManual: Boolean = false
) : Serializable
