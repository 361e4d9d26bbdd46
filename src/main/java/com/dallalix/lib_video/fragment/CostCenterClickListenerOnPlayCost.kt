/*
 * On a cost view click, builds the /crm/CrmCostCenterActivityNew route with OvoRouter and
 * navigates there.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.lib_utils.common.OvoRouter

class CostCenterClickListenerOnPlayCost : DeviceCostView.OnClickListener {
    override fun onCostClick() {
        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
    }
}
