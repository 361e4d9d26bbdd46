/*
 * Reacts to playback events on a small grid item's video view by choosing what the item's
 * DeviceCostView shows: a service notice, an expiry countdown or the expense center. A click on
 * any of these opens the cost-center route through OvoRouter. The callback keeps no state beyond
 * the ItemStoreVideoSmallBinding it is given, and it reads the player's auth-code, expiry and
 * duration values from that binding each time an event arrives.
 */
package com.dallalix.teldatro.ui

import android.view.View
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.widget.DeviceCostView
import com.dallalix.teldatro.databinding.ItemStoreVideoSmallBinding
import com.teldatro.lib_utils.common.OvoRouter

class StoreVideoSmallPlayCallback(val itemBinding: ItemStoreVideoSmallBinding) : OnVideoViewPlayCallback {
    override fun onPlaySuccess() {
        itemBinding.videoPlPlayView.openVolumeLocal(false)
        // Comparing with == false sends any value other than false to the else branch, including
        // null if the property allows it.
        if (itemBinding.videoPlPlayView.isHaveAuthCode == false) {
            val isShow = itemBinding.deviceCostView.showServiceNotice(itemBinding.videoPlPlayView.isHaveAuthCode, itemBinding.videoPlPlayView.isExpired, itemBinding.videoPlPlayView.expirationTime, object : DeviceCostView.OnClickListener {
                override fun onCostClick() {
                    OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                }
            })
            itemBinding.deviceCostView.visibility = if (isShow) View.VISIBLE else View.GONE
        } else {
            // With an auth code, an expired state forces the cost view visible and counts down
            // from allowDuration; otherwise the notice appears only when showServiceNotice returns
            // true.
            if (itemBinding.videoPlPlayView.isExpired) {
                itemBinding.deviceCostView.visibility = View.VISIBLE
                itemBinding.deviceCostView.startCountDown(itemBinding.videoPlPlayView.allowDuration, object : DeviceCostView.OnClickListener {
                    override fun onCostClick() {
                        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                    }
                })
            } else {
                val isShow = itemBinding.deviceCostView.showServiceNotice(itemBinding.videoPlPlayView.isHaveAuthCode, itemBinding.videoPlPlayView.isExpired, itemBinding.videoPlPlayView.expirationTime, object : DeviceCostView.OnClickListener {
                    override fun onCostClick() {
                        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                    }
                })
                itemBinding.deviceCostView.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onInfo(what: Int, extra: Int) {}
    override fun onPlayFail(errorCode: Int, errorMsg: String?) {}
    /**
     * Shows the expense-center state on every cost event, and a click there also goes to the
     * cost-center route.
     */
    override fun onPlayCost(isShow: Boolean) {
        itemBinding.deviceCostView.visibility = View.VISIBLE
        itemBinding.deviceCostView.showExpenseCenter(object : DeviceCostView.OnClickListener {
            override fun onCostClick() {
                OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
            }
        })
    }

    override fun onPlayFinish() {}
}
