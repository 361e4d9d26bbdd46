/*
 * Single callback reporting, as a boolean, whether an upload succeeded.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.ui.base.mvp.view.MvpView

interface IUploadVoucherView: MvpView{
    fun upLoadSuccess(isSuccess: Boolean)
}
