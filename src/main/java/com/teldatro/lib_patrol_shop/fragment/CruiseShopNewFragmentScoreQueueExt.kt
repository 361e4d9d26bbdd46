/*
 * Extension functions send score changes on a CruiseShopNewFragment through
 * CruiseScoreMutationQueueRegistry, keyed by that fragment. When a queued step runs, it looks up
 * the target position again with updateDetailPosition. If there is no detailId or the lookup is
 * negative, it uses the fallback position instead.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.socks.library.KLog

private fun CruiseShopNewFragment.resolveQueuedScorePosition(detailId: String?, fallbackPosition: Int): Int {
    if (!detailId.isNullOrBlank()) {
        // A position found at run time takes priority, so a row that moved since the step was
        // queued is still hit.
        val dynamicPosition = updateDetailPosition(detailId)
        if (dynamicPosition >= 0) {
            return dynamicPosition
        }
    }
    return fallbackPosition
}

internal fun CruiseShopNewFragment.enqueueScoreMutation(
    label: String,
    detailId: String?,
    fallbackPosition: Int,
    execute: CruiseShopNewFragment.(position: Int, token: Long) -> Unit
) {
    CruiseScoreMutationQueueRegistry.enqueue(this, label) { host, token ->
        val resolvedPosition = host.resolveQueuedScorePosition(detailId, fallbackPosition)
        // A negative result still reports finish with this token instead of just returning, then
        // skips execute.
        if (resolvedPosition < 0) {
            KLog.e(TAG, "scoreQueue skip invalid position token:$token label:$label detailId:$detailId fallback:$fallbackPosition")
            host.finishQueuedScoreMutation(token)
            return@enqueue
        }
        host.uiState.detailPosition = resolvedPosition
        this@enqueueScoreMutation.execute(resolvedPosition, token)
    }
}

internal fun CruiseShopNewFragment.finishQueuedScoreMutation(token: Long? = null) {
    CruiseScoreMutationQueueRegistry.finish(this, token)
}

internal fun CruiseShopNewFragment.clearQueuedScoreMutations() {
    CruiseScoreMutationQueueRegistry.clear(this)
}
