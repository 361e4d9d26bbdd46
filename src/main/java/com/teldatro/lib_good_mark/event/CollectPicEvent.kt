/*
 * Carries a list position and a recognition result, which may be null.
 */
package com.teldatro.lib_good_mark.event

import com.teldatro.model.goodsmark.RecognizeResultBean

class CollectPicEvent(var position: Int, var resultBean: RecognizeResultBean?)
