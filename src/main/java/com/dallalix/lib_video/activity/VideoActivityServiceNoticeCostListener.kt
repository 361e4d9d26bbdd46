package com.dallalix.lib_video.activity

import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.lib_utils.common.OvoRouter

/**
 * VideoActivity 中 initFragment() 的 onServiceNotice 回调内使用的 DeviceCostView 点击回调。
 *
 * 用户点击服务提示时触发此回调，跳转到 crm 模块费用中心页面
 * （/crm/CrmCostCenterActivityNew）。
 */
class VideoActivityServiceNoticeCostListener : DeviceCostView.OnClickListener {

    /**
     * Each click navigates to the cost center route without passing parameters or checking state.
     */
    override fun onCostClick() {
        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
    }
}
