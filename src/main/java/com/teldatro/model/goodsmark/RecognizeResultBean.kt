/*
 * Pairs a name and barcode with an optional GoodsPic list and a selection flag; @JvmOverloads
 * gives Java callers constructors that leave out goods, or both goods and isSelect.
 */
package com.teldatro.model.goodsmark

import java.io.Serializable

data class RecognizeResultBean @JvmOverloads constructor(
    var name: String?,
    var barCode: String?,
    var goods: kotlin.collections.MutableList<GoodsPic>? = null,
    var isSelect:Boolean = false
):Serializable
