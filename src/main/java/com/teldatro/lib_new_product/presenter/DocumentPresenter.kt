/*
 * Loads document folders and project attachments from the server and deletes attachments,
 * reporting to the attached DocumentView. getFolderList and getFileList differ only in the body
 * they build and share getDocRequest. Both therefore end in getDocumentFold with FolderBean rows,
 * and the callback does not say which request answered. Every failure path (error flag, parse
 * error, server error, network failure) reports false with an empty list, except a blank response,
 * which reports nothing. delFiles posts the ids and reports through deleteFileResult.
 */
package com.teldatro.lib_new_product.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.lib_new_product.view.DocumentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class DocumentPresenter :BaseMvpPresenter<DocumentView>(){
    override fun initialize() {
    }

    /**
     * level is always sent. An id of -1 and a blank selectOrgId are left out of the body rather
     * than sent.
     */
    fun getFolderList(level:Int,id :Int,selectOrgId: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("level", level)
        if (!StringUtils.isBlank(selectOrgId)) {
            params.addBodyParameter("objectIds", selectOrgId)
        }
        if (id != -1) {
            params.addBodyParameter("id",id)
        }

        getDocRequest("/open-object/app/getTemplateFile",params)
    }


    /**
     * Unlike getFolderList, projectId is sent for every id, including -1.
     */
    fun getFileList(id:Int,selectOrgId: String) {
        val params = OkHttpRequestParams()
        if (!StringUtils.isBlank(selectOrgId)) {
            params.addBodyParameter("objectIds", selectOrgId)
        }
        params.addBodyParameter("projectId",id)
        getDocRequest("/open-object/app/getAttachmentByProjectId",params)
    }
    private fun getDocRequest(url:String,params:OkHttpRequestParams) {
        OkHttpRequest.post(url,params,object : StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank body returns without calling the view, so a view waiting on
                // getDocumentFold gets no callback at all.
                if(StringUtils.isBlank(data)) return
                try {
                    // The envelope is nested: the top-level data value is parsed again as an
                    // object, and its own data value is parsed as the FolderBean array. A missing
                    // inner object yields an empty string, which makes JSONObject throw and lands
                    // in the catch.
                    if(!JSONObject(data).optBoolean("isError")){
                        val tempData = JSONObject(data).optString("data")
                        val result = JSONObject(tempData).optString("data")
                        val d = JSON.parseArray(result,FolderBean::class.java)
                        view?.getDocumentFold(true, d)
                    }else{
                        view?.getDocumentFold(false, emptyList())
                    }
                }catch (e:Exception) {
                    view?.getDocumentFold(false, emptyList())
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


    /**
     * deleteFileResult is called with true and an empty message on success, and with false and
     * the reported message otherwise.
     */
    fun delFiles(ids:String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("attachIds",ids)
        OkHttpRequest.post("/open-object/app/deleteAttachment",params,object :
            StringHttpRequestCallback() {
            // A body that is not JSON, including a null or blank one, makes the parse throw. The
            // result is null, so the branch below reports a successful delete.
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A String callback gets error answers here too; isError marks a failed delete.
                val json = try { JSONObject(data) } catch (e: Exception) { null }
                if (json != null && json.optBoolean("isError")) {
                    view?.deleteFileResult(false,json.optString("desc"))
                } else {
                    view?.deleteFileResult(true,"")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.deleteFileResult(false,errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view?.deleteFileResult(false,msg ?: "")
            }
        })
    }

}
