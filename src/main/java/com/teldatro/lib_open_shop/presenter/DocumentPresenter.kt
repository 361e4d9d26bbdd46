/*
 * Sends open-shop document requests and reports the results to the attached DocumentView.
 * getFolderList and getFileList differ only in endpoint and parameters. Both go through
 * getDocRequest, which unwraps the response into FolderBean items and calls getDocumentFold.
 * delFiles posts attachment ids and calls deleteFileResult. Every view call goes through the
 * nullable view, so a detached view receives nothing.
 */
package com.teldatro.lib_open_shop.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.lib_open_shop.view.DocumentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class DocumentPresenter : BaseMvpPresenter<DocumentView>() {
    fun getFolderList(level: Int, id: Int, selectOrgId: String) {
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("level", level)
        // A blank selectOrgId leaves depId out instead of sending it empty.
        if (!StringUtils.isBlank(selectOrgId)) {
            okHttpRequestParams.addBodyParameter("depId", selectOrgId)
        }
        // An id of -1 means no id, so the parameter is left out of the request.
        if (id != -1) {
            okHttpRequestParams.addBodyParameter("id", id)
        }

        getDocRequest("/open-shop/app/getTemplateFile", okHttpRequestParams)
    }


    fun getFileList(id: Int, selectOrgId: String) {
        val okHttpRequestParams = OkHttpRequestParams()
        if (!StringUtils.isBlank(selectOrgId)) {
            okHttpRequestParams.addBodyParameter("depId", selectOrgId)
        }

        okHttpRequestParams.addBodyParameter("projectId", id)
        getDocRequest("/open-shop/app/getAttachmentByProjectId", okHttpRequestParams)

    }


    fun delFiles(ids: String) {
        val okHttpRequestParams = OkHttpRequestParams()
        // ids is sent unchanged as a single attachIds value.
        okHttpRequestParams.addBodyParameter("attachIds", ids)

        // Success reports true with an empty message; a server error or network failure reports false.
        OkHttpRequest.post("/open-shop/app/deleteAttachment", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                // A String callback gets error answers here too; isError marks a failed delete.
                val json = try { JSONObject(string) } catch (e: Exception) { null }
                if (json != null && json.optBoolean("isError")) {
                    view?.deleteFileResult(false, json.optString("desc"))
                } else {
                    view?.deleteFileResult(true, "")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.deleteFileResult(false, errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view?.deleteFileResult(false, msg ?: "")
            }

        })


    }


    private fun getDocRequest(url: String, okHttpRequestParams: OkHttpRequestParams) {
        OkHttpRequest.post(url, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                // A blank body produces no view call at all, while every other outcome makes one.
                if (!StringUtils.isBlank(string)) {
                    try {
                        if (!JSONObject(string).optBoolean("isError")) {
                            val data = JSONObject(string).optString("data")
                            // The payload is nested twice. For a body like
                            // {"isError":false,"data":{"data":[...]}}, the outer data is read as
                            // JSON text, parsed again, and its inner data array is mapped to
                            // FolderBean with fastjson.
                            val list: MutableList<FolderBean> = JSON.parseArray(JSONObject(data).optString("data"), FolderBean::class.java)
                            view?.getDocumentFold(true, list)
                        } else {
                            view?.getDocumentFold(false, emptyList())
                        }
                    } catch (e: Exception) {
                        view?.getDocumentFold(false, emptyList())
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDocumentFold(false, emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDocumentFold(false, emptyList())
            }
        })
    }

    override fun initialize() {

    }
}
