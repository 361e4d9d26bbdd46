/*
 * Routes a device cost view click to the same cost center activity path as the other cost
 * listeners.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.lib_utils.common.OvoRouter

class ExpenseCenterClickListener: DeviceCostView.OnClickListener {
    override fun onCostClick() {
        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
    }
}
