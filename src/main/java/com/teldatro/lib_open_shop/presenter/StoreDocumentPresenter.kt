/*
 * Loads the document folders for one organisation and passes them to StoreDocumentView through a
 * single call, getDocumentFold(success, list). The flag lets the view tell a real result, even an
 * empty one, from a failure, which always comes with an empty list.
 */
package com.teldatro.lib_open_shop.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.lib_open_shop.view.StoreDocumentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import org.json.JSONObject

class StoreDocumentPresenter: BaseMvpPresenter<StoreDocumentView>() {

    override fun initialize() {
    }

    /**
     * A blank selectOrgId omits depId from the request body entirely.
     */
    fun getDocRequest(selectOrgId:String){
        val params = OkHttpRequestParams()
        if (!StringUtils.isBlank(selectOrgId)){
            params.addBodyParameter("depId",selectOrgId)
        }

        OkHttpRequest.post("/open-shop/app/getAttachmentByProjectId",params,object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank body reaches no getDocumentFold call at all.
                if (!StringUtils.isBlank(data)){
                    try {
                        // Only this path reports true; isError, a server error, a transport
                        // failure or a parse exception all report false with an empty list.
                        if (!JSONObject(data).optBoolean("isError")){
                            val datas=JSONObject(data).optString("data")
                            // The folder array is two data layers deep, and fastjson maps it to
                            // FolderBean items.
                            val bean=JSON.parseArray(JSONObject(datas).optString("data"),FolderBean::class.java)
                            getView()?.getDocumentFold(true,bean)
                        }else{
                            getView()?.getDocumentFold(false,emptyList())
                        }
                    }catch (e:Exception){
                        getView()?.getDocumentFold(false,emptyList())
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getDocumentFold(false,emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getDocumentFold(false,emptyList())
            }
        })
    }

}
