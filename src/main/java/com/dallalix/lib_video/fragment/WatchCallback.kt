/*
 * Handles the watch action from WatchActionHelper. It asks the presenter to flip the watch state
 * of params.sceneId and hides the helper. It then rewrites isWatching across the preset adapter's
 * list, refreshes the grid and posts a WatchStateChangedEvent with the new state.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.event.WatchStateChangedEvent
import com.dallalix.lib_video.widget.WatchActionHelper
import com.teldatro.model.ungroup.PresettingInfo

import org.greenrobot.eventbus.EventBus

 class WatchCallback(
    private val fragment: VideoPictureFragment,
    private val helper: WatchActionHelper
) : WatchActionHelper.Callback {
    override fun onSetWatch(params: WatchActionHelper.Params) {
        // Sends the opposite of the current flag: 1 becomes 0 (unwatch), and any other value
        // becomes 1.
        fragment.presenter?.watchScene(fragment, params.sceneId, if (params.isWatching == 1) 0 else 1)
        helper.hide()
        // When the item was not watched, only the item at params.position becomes 1 and every
        // other item becomes 0. This keeps at most one preset watched. Otherwise every item is
        // cleared.
        if (params.isWatching == 0) {
            fragment.mPresettingViewAdapter?.let { adapter ->
                adapter.dataList?.forEachIndexed { index, o ->
                    val info = o as? PresettingInfo
                    info?.isWatching = if (index == params.position) 1 else 0
                }
            }
        } else {
            fragment.mPresettingViewAdapter?.let { adapter ->
                adapter.dataList?.forEach {
                    val info = it as? PresettingInfo
                    info?.isWatching = 0
                }
            }
        }
        fragment.mPresettingViewAdapter?.notifyDataSetChanged()
        // Reads the id from the adapter item at params.position. It falls back to 0 when the
        // adapter or the item is missing, or when the item is not a PresettingInfo.
        val sceneId = fragment.mPresettingViewAdapter?.getItem(params.position)?.let {
            (it as? PresettingInfo)?.id
        } ?: 0
        // This is the new state after the toggle: 0 becomes 1, and any other value becomes 0.
        val isWatch = if (params.isWatching == 0) 1 else 0
        EventBus.getDefault().post(WatchStateChangedEvent(sceneId, isWatch))
    }
}
