/*
 * Carries a mutable list of recognition results for goods editing.
 */
package com.teldatro.lib_good_mark.event

import com.teldatro.model.goodsmark.RecognizeResult

class GoodsEditEvent(var resultList: MutableList<RecognizeResult>)
