/*
 * Reports add-device and sub-device discovery results; discovery success carries a nullable
 * Boolean rather than a plain flag.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface ISearchZigbeeDeviceView : MvpView {
    fun addDeviceSuccess(state: String)

    fun addDeviceFailed(mes: String?)

    fun discoverSubDevSuccess(result: Boolean?)

    fun discoverSubDevFailed(errorMsg: String)
}
