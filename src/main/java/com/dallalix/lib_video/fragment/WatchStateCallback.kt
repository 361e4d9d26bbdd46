/*
 * Applies a watch toggle chosen through WatchActionHelper. It asks the presenter to flip the
 * scene's watch state, hides the helper, rewrites the isWatching flags in the presetting adapter
 * and refreshes the adapter. It then posts a WatchStateChangedEvent with the item's id and new
 * state.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.event.WatchStateChangedEvent
import com.dallalix.lib_video.widget.WatchActionHelper
import com.teldatro.model.ungroup.PresettingInfo
import org.greenrobot.eventbus.EventBus

class WatchStateCallback(private val fragment: VideoPlayFragment,private val helper: WatchActionHelper) : WatchActionHelper.Callback{

    override fun onSetWatch(params: WatchActionHelper.Params) {
        // isWatching holds the current state, so a value of 1 sends 0 and any other value sends 1.
        fragment.getPresenter()?.watchScene(fragment, params.sceneId, if (params.isWatching ==1) 0 else 1)
        helper.hide();
        if (params.isWatching ==0) {
            //设置盯岗
            fragment.mPresettingViewAdapter?.apply {
                dataList?.forEachIndexed { index, any ->
                    if (any is PresettingInfo) {
                        // Only the chosen position gets 1 and every other preset gets 0, so at
                        // most one preset is marked watched.
                        any.isWatching = if (index == params.position) 1 else 0
                    }
                }
            }
        }else{
            fragment.mPresettingViewAdapter?.apply {
                dataList?.forEachIndexed { index, any ->
                    if (any is PresettingInfo) {
                        any.isWatching = 0
                    }
                }
            }

        }
        fragment.mPresettingViewAdapter?.notifyDataSetChanged()
        // A missing adapter or item gives id 0.
        val id: Int = (fragment.mPresettingViewAdapter?.getItem(params.position) as PresettingInfo?)?.id ?: 0
        // The event carries 1 when watching was just set (isWatching was 0) and 0 otherwise.
        EventBus.getDefault().post(WatchStateChangedEvent(id, if (params.isWatching ==0) 1 else 0))
    }

}
