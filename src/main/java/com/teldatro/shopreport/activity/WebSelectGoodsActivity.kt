/*
 * Shows a goods-selection web page loaded with the current user's token, and reacts to
 * WebViewShowEvent types sent from it. Type 2 hides the keyboard and closes the screen. Type 25
 * lets the user pick one photo, uploads it through OssManager, and passes the uploaded URL back
 * into the page by calling postGoodsImg through a javascript: URL. Type 24 sets result code -2
 * carrying the event's name and the position from the launching intent. Every other event goes to
 * the base activity.
 */
package com.teldatro.shopreport.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.ui.BaseWebViewActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.shopreport.R
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.webview.WebViewIntentUtils

class WebSelectGoodsActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {

    /**
     * Read from the "id" extra, with 0 as the default. It is echoed back unchanged in the type-24
     * result so the caller can match the selection to its source.
     */
    private var position: Int = 0

    override fun getIntentUrl(): String {
        return (WebViewIntentUtils.getBaseHttpUrl()
                + "webview/storepaper-goods/index.html#/?nToken="
                + AppDataAttach.getUser()?.token)
    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        // The presenter has an empty initialize, so this screen's logic all lives in the event
        // handler.
        return object : BaseMvpPresenter<MvpView>() {

            override fun initialize() {

            }
        }
    }

    override fun getIntentData(bundle: Bundle) {
        position = bundle.getInt("id", 0)
    }

    override fun dealClickAction(v: View) {

    }

    override fun initViewAfter() {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_webview_without_toolbar
    }

    override fun onEventMainThread(event: WebViewShowEvent?) {
        if (event != null && event.type == 2) {
            CommonUtils.hideInputMethod(this, mWebView)
            finish()
        } else if (event != null && event.type == 25) {//打开图片选择并上传
            GalleryUtils.showGallerySingle(object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    val list = ArrayList<OssFileModel>()
                    val model = OssFileModel()
                    model.type = 0
                    // Only the first photo of the result list is uploaded, wrapped as a type-0
                    // OssFileModel.
                    model.url = resultList[0].photoPath
                    list.add(model)
                    OssManager.with(this@WebSelectGoodsActivity)
                            .setPicList(list)
                            .setVideoGif(false)
                            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                                override fun onEvent(event: OssManagerEvent) {
                                    // clear is called on the default bus for every upload event,
                                    // whatever its type, before the event is checked.
                                    RxBus.getDefault().clear()
                                    // Only a type-3 event with a non-empty picList reaches the
                                    // page. The first entry's url is placed inside single quotes
                                    // in the JavaScript call.
                                    if (event.type == 3 && !ListUtils.isEmpty(event.picList)) {
                                        val model = event.picList?.get(0)
                                        val url = model?.url
                                        val js = "javascript:postGoodsImg('$url')"
                                        mWebView?.loadUrl(js)
                                    }
                                }
                            }).start()
                }

                // A failed or cancelled pick is ignored, and the page gets no callback.
                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
            })
        } else if (event != null && event.type == 24) {//商品点击
            val bundle = Bundle()
            bundle.putString("DATA", event.name)
            bundle.putInt("id", position)
            val intent = Intent()
            intent.putExtras(bundle)
            // The result is set with code -2 but the activity is not finished here, so it stays
            // open until another event or the user closes it.
            setResult(-2, intent)
        } else {
            super.onEventMainThread(event)
        }
    }
}
