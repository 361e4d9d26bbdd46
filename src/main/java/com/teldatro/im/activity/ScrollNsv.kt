package com.teldatro.im.activity

/**
 * Scrolls nsv by the negated res or result, at most one per call, only when isNeedScroll.
 */
private fun CustomerGptActivity.scrollNsv(res: Int, result: Int) {
    if (!isNeedScroll) return
    if (res < 0 && result > 0) {
        viewBinding.nsv.smoothScrollBy(0, -res)
    }
    if (result < 0) {
        viewBinding.nsv.smoothScrollBy(0, -result)
    }
}
