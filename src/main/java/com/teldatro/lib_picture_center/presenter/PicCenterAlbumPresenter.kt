/*
 * Presenter for the album list: it fetches every album for an enterprise id, creates an album, and
 * deletes one by id. Each call builds its parameters through PicCenterParamsSet, sends them with a
 * fresh PicCenterApi, and reports back through an anonymous OnResponseCallback. That callback runs
 * the base handler first and then calls exactly one success or error method on
 * IPicCenterAlbumView. View calls sit in try/catch, so when no view is attached the !! failure is
 * printed and the result is dropped. Unlike the album-detail presenter, it extends
 * BaseMvpPresenter directly and so has no share or download helpers.
 */
package com.teldatro.lib_picture_center.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.piccenter.PicCenterApi
import com.teldatro.api.piccenter.PicCenterParamsSet
import com.teldatro.lib_common.R
import com.teldatro.lib_picture_center.iview.IPicCenterAlbumView
import com.teldatro.model.piccenter.AlbumJson
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class PicCenterAlbumPresenter : BaseMvpPresenter<IPicCenterAlbumView>() {


    /**
     * Left empty; this presenter keeps no fields of its own to set up.
     */
    override fun initialize() {

    }

    /**
     * A null result is passed to getAllAlbumSuccess as is, and onFailure and onSuccessError both
     * end in getAllAlbumError, each with its own message.
     */
    fun getAllAlbum(enterpriseId: String, httpCycleContext: HttpCycleContext) {
        PicCenterApi().getAllAlbum(
            PicCenterParamsSet.getAllAlbum(httpCycleContext, enterpriseId),
            object : OnResponseCallback<AlbumJson>() {
                override fun onSuccess(result: AlbumJson?) {
                    super.onSuccess(result)

                    try {
                        view!!.getAllAlbumSuccess(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    try {
                        view!!.getAllAlbumError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getAllAlbumError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * albumId and albumName go into the request together with enterpriseId. The reply body is
     * typed Any and ignored, so success means only that onSuccess was called.
     */
    fun addAlbum(enterpriseId: String, httpCycleContext: HttpCycleContext, albumId: Int, albumName: String?) {
        PicCenterApi().addAlbum(
            PicCenterParamsSet.addAlbum(httpCycleContext, enterpriseId, albumId, albumName),
            object : OnResponseCallback<Any>() {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    try {
                        view!!.addAlbumSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // A DUPLICATE result code replaces the server text with a local string
                        // from lib_common's resources, and any other code passes errorMessage
                        // through. Reading context sits inside the try, so a failure there is
                        // swallowed too.
                        if ("DUPLICATE" == resultCode) {
                            val string = context.getString(R.string.add_album_fail_duplicate)
                            view!!.addAlbumError(string)
                        } else {
                            view!!.addAlbumError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // On a transport failure, msg goes to addAlbumError unchanged, with no DUPLICATE
                // check.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.addAlbumError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Same shape as addAlbum but without special result codes: the body is ignored on success, and
     * both error paths end in deleteAlbumError.
     */
    fun deleteAlbum(httpCycleContext: HttpCycleContext, albumId: Int) {
        PicCenterApi().deleteAlbum(
            PicCenterParamsSet.deleteAlbum(httpCycleContext, albumId),
            object : OnResponseCallback<Any>() {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    try {
                        view!!.deleteAlbumSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.deleteAlbumError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.deleteAlbumError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


}
