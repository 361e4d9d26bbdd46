/*
 * Uploads up to two local images, an avatar and a WeChat code, through OssManager and passes their
 * remote URLs to the view; it also saves card data through ShopReportApi. uploadPic builds its
 * upload list in a fixed order, avatar first. It then maps the returned list back to the two
 * slots, using the list's size and which input was non-blank. saveOrUpdateCard forwards the
 * server's card bean on success and null on either kind of error.
 */
package com.teldatro.shopreport.presenter

import android.app.Activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.SaveOrUpdateCardBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.shopreport.R
import com.teldatro.shopreport.iview.IShopReportCardInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class ShopReportCardInfoPresenter : BaseMvpPresenter<IShopReportCardInfoView>() {

    override fun initialize() {

    }

    fun uploadPic(activity: Activity, localAvatarPath: String, loaclWeiXinCodePath: String) {
        // With nothing to upload, the view is answered at once with two empty strings and no
        // OssManager work starts.
        if (StringUtils.isBlank(localAvatarPath) && StringUtils.isBlank(loaclWeiXinCodePath)) {
            try {
                view?.uploadPicResult("", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        val list = ArrayList<OssFileModel>()
        // The avatar is added before the code path, and the two-result branch below relies on that
        // order.
        if (!StringUtils.isBlank(localAvatarPath)) {
            val fileModel = OssFileModel()
            fileModel.url = localAvatarPath
            fileModel.type = 0
            list.add(fileModel)
        }

        if (!StringUtils.isBlank(loaclWeiXinCodePath)) {
            val fileModel = OssFileModel()
            fileModel.url = loaclWeiXinCodePath
            fileModel.type = 0
            list.add(fileModel)
        }

        OssManager.with(activity)
                .setPicList(list)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {
                        // The default RxBus is cleared before the event type is checked, so this
                        // runs for every event received here.
                        RxBus.getDefault().clear()
                        when (event.type) {
                            // upload finished
                            3 -> {
                                var avatarPath: String? = ""
                                var weixinPath: String? = ""
                                if (!ListUtils.isEmpty(event.picList)) {
                                    // With one result, the non-blank input picks its slot: a blank
                                    // avatar with a set code path gives size 1, so the url goes to
                                    // weixinPath and avatarPath stays "".
                                    if (event.picList != null && event.picList!!.size == 1) {
                                        if (!StringUtils.isBlank(localAvatarPath)) {
                                            avatarPath = event.picList?.get(0)?.url
                                        } else {
                                            weixinPath = event.picList?.get(0)?.url
                                        }
                                    }

                                    // With two results, index 0 is taken as the avatar and index 1
                                    // as the code, matching the order they were added.
                                    if (event.picList != null && event.picList!!.size == 2) {
                                        avatarPath = event.picList?.get(0)?.url
                                        weixinPath = event.picList?.get(1)?.url
                                    }
                                } else {
                                    // An empty result list shows the exception toast, yet the view
                                    // is still called below with both paths left as "".
                                    ToastUtil.showToast(activity, activity.getString(R.string.exception))
                                }
                                view?.uploadPicResult(avatarPath!!, weixinPath!!)
                            }
                            // upload failed
                            4 -> {
                                // On failure only a toast is shown and uploadPicResult is never
                                // called for this upload.
                                ToastUtil.showToast(activity, activity.getString(R.string.exception))
                            }
                        }
                    }
                })
                .start()

    }

    /**
     * Business errors and request failures both forward null, so the view cannot tell them apart
     * from a null success body. Each override calls super first. It wraps the view call so an
     * exception thrown by the view is printed rather than escaping the callback.
     */
    fun saveOrUpdateCard(activity: Activity, httpCycleContext: HttpCycleContext, bean: SaveOrUpdateCardBean) {
        ShopReportApi.getInstance().saveOrUpdateCard(ShopReportParamsSet.saveOrUpdateCard(httpCycleContext, bean), object : OnResponseCallback2<CardInfoAndStyleBean>(activity) {
            override fun onSuccess(cardInfoAndStyleBean: CardInfoAndStyleBean?) {
                super.onSuccess(cardInfoAndStyleBean)
                try {
                    view?.saveOrUpdateCardResult(cardInfoAndStyleBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.saveOrUpdateCardResult(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.saveOrUpdateCardResult(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
