/*
 * Loads and saves store module and menu selections over HTTP and reports each outcome to the
 * attached IStoreHomeSubscribe view. getModules reads an envelope holding an isError flag and a
 * data object with "all" and "my" arrays, and turns both arrays into CommonModule lists. The three
 * save methods send either a JSON array body or a params set built elsewhere, and report a
 * boolean. Every result goes through the nullable view, so with no view attached it is dropped. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.teldatro.lib_store_home.presenter

import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.lib_store_home.callback.IStoreHomeSubscribe
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class StoreModuleSubscribePresenter : BaseMvpPresenter<IStoreHomeSubscribe>() {
    override fun initialize() {

    }


    /**
     * A missing or malformed field throws a JSON exception, which the catch only logs. When
     * isError is true nothing reaches the view either, so in both cases the view never hears back.
     */
    fun getModules() {
        OkHttpRequest.get("/teldatro-privilege/shopModule/getShopModules", object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // optBoolean returns false when the key is absent, so a body without isError
                    // counts as success.
                    val isError = JSONObject(result).optBoolean("isError")
                    if (!isError) {
                        val data = JSONObject(result).optString("data")
                        val all = JSONObject(data).optString("all")
                        val my = JSONObject(data).optString("my")
                        // The anonymous TypeToken keeps the List<CommonModule> element type after
                        // erasure so Gson builds CommonModule items, and the cast types the result
                        // as a nullable list.
                        val allModules: List<CommonModule>? = GsonUtils.fromJson(all, object : TypeToken<List<CommonModule>>() {}.type) as List<CommonModule>?
                        val myModules: List<CommonModule>? = GsonUtils.fromJson(my, object : TypeToken<List<CommonModule>>() {}.type) as List<CommonModule>?
                        view?.getShopModulesSuccess(allModules, myModules)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * modules must be JSON array text. fastjson parses it and sends the array as the request body,
     * and text that is not an array throws here before any request is sent.
     */
    fun saveParentMenus(modules: String) {
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.applicationJsonArray(JSONArray.parseArray(modules))
        OkHttpRequest.post("/teldatro-privilege/businessModule/saveParentBusinessModules", okHttpRequestParams,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // A body with isError true reports false, and a body without the key
                        // reports true.
                        val isError = JSONObject(result).optBoolean("isError")
                        if (!isError) {
                            view?.onSaveParentMenu(true)
                        } else {
                            view?.onSaveParentMenu(false)
                        }
                    }
                })
    }

    /**
     * Both a server result error and a transport failure report false, so the view cannot tell the
     * two apart.
     */
    fun saveUserMenus(httpCycleContext: HttpCycleContext?, menuIds: String?) {
        val saveUserMenus = StoreHomeParamsSet.saveUserMenus(httpCycleContext, menuIds)
        StoreHomeApi.getInstance().saveUserMenus(saveUserMenus, object : OnResponseCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.onSaveMenu(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onSaveMenu(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onSaveMenu(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Each id is copied into the JSON body in order, so ids [3, 7] are posted as the array [3,7].
     */
    fun saveModules(ids: Array<Int>) {
        val okHttpRequestParams = OkHttpRequestParams()
        val param = JSONArray()
        for (item in ids) {
            param.add(item)
        }
        okHttpRequestParams.applicationJsonArray(param)
        OkHttpRequest.post("/teldatro-privilege/shopModule/saveMyShopModules", okHttpRequestParams,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        // Only success reaches the view, and a response with isError true produces
                        // no callback.
                        if (!optBoolean) {
                            view?.onSaveModules(true)
                        }
                    }
                })
    }

}
