/*
 * Fetches the template list with an empty POST body and hands the view a list in every answered
 * case. On success it delivers the parsed TemplateModel items, and for a flagged error, a parse
 * exception, a server error or a transport failure it delivers an empty list.
 */
package com.teldatro.lib_new_product.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_new_product.view.TemplateView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class TemplatePresenter : BaseMvpPresenter<TemplateView>() {
    
    override fun initialize() {
    
    }
    
    /**
     * 获取模板列表
     */
    fun getTemplateList() {
        OkHttpRequest.post("/open-object/config/getTemplates", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank body produces no callback, so the view is left waiting.
                if (!StringUtils.isBlank(data)) {
                    try {
                        
                        val json = JSONObject(data)
                        // A missing isError field reads as false and is treated as success.
                        if (!json.optBoolean("isError")) {
                            val model = json.optString("data")
                            // The templates sit in the inner data field of the outer data object,
                            // and fastjson maps that array onto TemplateModel.
                            val list = JSON.parseArray(JSONObject(model).optString("data"), TemplateModel::class.java)
                            view?.getTemplateList(list!!)
                        } else {
                            view?.getTemplateList(emptyList())
                        }
                    } catch (e: Exception) {
                        // If parseArray returns null, the !! throws and lands here, so the view
                        // gets an empty list.
                        view?.getTemplateList(emptyList())
                    }
                }
            }
            
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getTemplateList(emptyList())
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getTemplateList(emptyList())
                
            }
        })
    }
}
