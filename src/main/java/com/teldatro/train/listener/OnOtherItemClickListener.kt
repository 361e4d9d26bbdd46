/*
 * Two callbacks, each carrying its own event: a ClickFunctinItemEvent for function items and a
 * ClickMoreLiveEvent for more.
 */
package com.teldatro.train.listener

import com.teldatro.event.train.ClickFunctinItemEvent
import com.teldatro.event.train.ClickMoreLiveEvent

/**
 * 功能项与更多点击回调
 * */
interface OnOtherItemClickListener {
    fun onFunctionItemClick(event: ClickFunctinItemEvent)
    fun onMoreItemClick(event: ClickMoreLiveEvent)
}
