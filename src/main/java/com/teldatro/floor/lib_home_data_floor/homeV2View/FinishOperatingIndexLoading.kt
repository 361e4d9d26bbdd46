/*
 * Publishes the gathered operating index data on the view's data holder, then stops the loading
 * animation on the view's loading and operating index icon views.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.model.homItemData.OperatingIndexInfo

internal fun finishOperatingIndexLoading(view: HomeItemOperatingIndexView, operatingIndexInfo: OperatingIndexInfo) {
    view.data.postValue(operatingIndexInfo)
    view.stopLoading(view.binding.ivLoadingAnim, view.binding.ivOperatingIndexIcon)
}
