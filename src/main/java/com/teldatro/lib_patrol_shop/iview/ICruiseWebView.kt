/*
 * Declares web-page view results. onSuccessShareId has an empty default body, while the other
 * three must be implemented.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.result.ShareInfoResult
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseWebView : MvpView {
    fun onSuccess(msg: ShareInfoResult?)

    fun onSuccessShareId(shareId: String?, shareType: String, description: String?) {}

    fun onError(errorMsg: String?)

    fun onUpdateStatus()
}
