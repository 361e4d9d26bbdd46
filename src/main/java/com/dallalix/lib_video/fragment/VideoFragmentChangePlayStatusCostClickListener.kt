/*
 * Handles a cost-view click by building a router request for the "/crm/CrmCostCenterActivityNew"
 * path and navigating to it.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.lib_utils.common.OvoRouter

class VideoFragmentChangePlayStatusCostClickListener : DeviceCostView.OnClickListener {
    override fun onCostClick() {
        OvoRouter.build("/crm/CrmCostCenterActivityNew")
            .navigation()
    }
}
