/*
 * Declares one view method that receives upload events from the OSS manager.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseShopOssView : MvpView {
    fun uploadOssResult(event: OssManagerEvent)
}
