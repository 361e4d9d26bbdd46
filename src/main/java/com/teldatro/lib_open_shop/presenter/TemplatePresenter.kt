/*
 * Fetches the template list, posting no parameters, and passes it to TemplateView. The envelope is
 * read with org.json, but the nested data.data array is parsed with fastjson's JSON.parseArray
 * into TemplateModel objects. An isError reply, a parse exception, a server error and a network
 * failure each reach the view as an empty list; a blank body produces no call.
 */
package com.teldatro.lib_open_shop.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_open_shop.view.TemplateView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class TemplatePresenter() : BaseMvpPresenter<TemplateView>() {

    override fun initialize() {

    }

    /**
     * 获取模板列表
     */
    fun getTemplateList() {
        val params = OkHttpRequestParams()
        OkHttpRequest.post("/open-shop/config/getTemplates", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (StringUtils.isBlank(data)) {
                            return
                        }
                        try {
                            // Only a false or missing isError reaches the parsing path.
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson = JSONObject(data).optString("data")
                                // If parseArray yields null, the !! below throws and the catch
                                // delivers an empty list instead.
                                val list: List<TemplateModel>? = JSON.parseArray(JSONObject(dataJson).optString("data"), TemplateModel::class.java)
                                view?.getTemplateList(list!!)
                            } else {
                                view?.getTemplateList(emptyList())
                            }
                        } catch (e: Exception) {
                            view?.getTemplateList(emptyList())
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
