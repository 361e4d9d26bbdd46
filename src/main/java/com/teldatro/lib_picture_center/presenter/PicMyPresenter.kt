/*
 * Fetches one page of album entries for the given checker ids, with an optional department filter.
 * The list, or the error text, goes to the bound IPicMyView through safe calls, so nothing runs
 * when no view is attached.
 */
package com.teldatro.lib_picture_center.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.piccenter.PicCenterApi
import com.teldatro.api.piccenter.PicCenterParamsSet
import com.teldatro.lib_picture_center.iview.IPicMyView
import com.teldatro.model.piccenter.PicMyBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class PicMyPresenter : BaseMvpPresenter<IPicMyView>(){

    override fun initialize() {
    }

    /**
     * checkerIds is required and not nullable, while deptId defaults to null; all of them are
     * passed unchanged to the parameter builder.
     */
    fun getMyAlbum(httpCycleContext: HttpCycleContext?, checkerIds: String , pageNumber : Int,pageSize: Int,deptId : String?=null) {
        PicCenterApi().getMyAlbum(PicCenterParamsSet
                .getMyAlbum(httpCycleContext,checkerIds,pageNumber,pageSize,deptId), object : OnResponseCallback<List<PicMyBean>>() {
            override fun onSuccess(list: List<PicMyBean>?) {
                super.onSuccess(list)
                // The list goes on as delivered, so the view must handle null and empty pages
                // itself.
                view?.getMyAlbumList(list)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The message may be null here, unlike in PicModifyPresenter, which substitutes an
                // empty string.
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }

        })
    }

}
