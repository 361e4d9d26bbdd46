/*
 * Routes to the CRM cost center page through OvoRouter when the cost prompt is clicked, with no
 * parameters and no state kept in the listener.
 */
package com.dallalix.lib_video.activity

import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.lib_utils.common.OvoRouter

/**
 * VideoActivity 中 onVideoPlayCost() 方法内部使用的 DeviceCostView.OnClickListener。
 *
 * 用户点击费用提示后此回调跳转到
 * crm 模块的费用中心页面（/crm/CrmCostCenterActivityNew）。
 */
class VideoActivityOnVideoPlayCostListener : DeviceCostView.OnClickListener {

    override fun onCostClick() {
        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
    }
}
