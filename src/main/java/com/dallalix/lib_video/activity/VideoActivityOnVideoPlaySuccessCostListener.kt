/*
 * A click on the cost prompt navigates through OvoRouter to the CRM cost center route, passing no
 * extras and holding no state of its own.
 */
package com.dallalix.lib_video.activity

import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.lib_utils.common.OvoRouter

/**
 * VideoActivity 中 onVideoPlaySuccess() 方法内部使用的 DeviceCostView.OnClickListener。
 *
 * 用户点击费用提示时会触发此回调，
 * 跳转到 crm 模块的费用中心页面（/crm/CrmCostCenterActivityNew）。
 */
class VideoActivityOnVideoPlaySuccessCostListener : DeviceCostView.OnClickListener {

    override fun onCostClick() {
        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
    }
}
