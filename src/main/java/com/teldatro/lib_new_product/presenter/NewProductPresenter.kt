/*
 * Fetches the new-product templates with an empty POST body and passes them to
 * NewProductSelectView.getTemplateList. The answer uses the same doubly nested data envelope as
 * the document requests. Every failure reports an empty list, so the view cannot tell "no
 * templates" from an error.
 */
package com.teldatro.lib_new_product.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_new_product.bean.NewProductModel
import com.teldatro.lib_new_product.view.NewProductSelectView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class NewProductPresenter : BaseMvpPresenter<NewProductSelectView>() {
    public override fun initialize(){}

    public fun searchNewProduct(){
        OkHttpRequest.post("/open-object/app/getObjectByName", OkHttpRequestParams(), object : StringHttpRequestCallback(){
            override fun onSuccess(data: String?){
                super.onSuccess(data)
                // A blank body returns without notifying the view.
                if(StringUtils.isBlank(data)) return
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val tempData = JSONObject(data).optString("data")
                        val result = JSONObject(tempData).optString("data")
                        val d = JSON.parseArray(result, NewProductModel::class.java)
                        // If parseArray yields null, the !! throws NullPointerException. The catch
                        // below turns that into an empty list.
                        view?.getTemplateList(d!!)
                    } else {
                        view?.getTemplateList(emptyList())
                    }
                }catch (e:Exception) {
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
