/*
 * Loads the document folders for one organisation and reports them to StoreDocumentView through
 * getDocumentFold, together with a success flag. getDocRequest posts to
 * /open-object/app/getAttachmentByProjectId and parses the array found at data.data into
 * FolderBean items. An error flag, an exception, an error reply or a failure gives false with an
 * empty list.
 */
package com.teldatro.lib_new_product.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.lib_new_product.view.StoreDocumentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import org.json.JSONObject

/**
 * 门店文档界界面
 */
class StoreDocumentPresenter: BaseMvpPresenter<StoreDocumentView>()  {
    override fun initialize() {

    }


    fun getDocRequest(selectOrgId: String) {
        val params = OkHttpRequestParams()
        // depId is added only when StringUtils.isBlank reports the id as not blank; otherwise the
        // request goes out with no parameters.
        if (!StringUtils.isBlank(selectOrgId)) {
            params.addBodyParameter("depId", selectOrgId)
        }

        OkHttpRequest.post("/open-object/app/getAttachmentByProjectId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank body returns without calling getDocumentFold.
                if (!StringUtils.isBlank(data))
                {
                    try {
                        val isNoErr = !JSONObject(data).optBoolean("isError")

                        if (isNoErr) {
                            val jsonobject1 = JSONObject(data).optString("data")
                            // Unlike the list presenters, data.data holds the array itself, with
                            // no records level.
                            var uuu = JSONObject(jsonobject1).optString("data")

                            var mediaList = JSON.parseArray(uuu, FolderBean::class.java)

                            // true marks a parsed reply; its list can still be empty when the
                            // reply carries an empty array.
                            view?.getDocumentFold(true,mediaList)
                        }
                        else
                        {
                            view?.getDocumentFold(false,emptyList())
                        }
                    }
                    catch (e: Exception) {
                        view?.getDocumentFold(false,emptyList())
                    }
                }
            }

            // Error replies and transport failures both report false with an empty list.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDocumentFold(false,emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDocumentFold(false,emptyList())
            }
        })
    }
}
