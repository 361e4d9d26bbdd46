/*
 * Drives material search: it runs keyword-filtered paged material queries, loads the search
 * history and clears it, reporting each outcome to IMaterialSearchView. All three requests go
 * through LiveApi with an anonymous OnResponseCallback<String> and follow one pattern. The reply's
 * "isError" flag decides success, the "data" payload is read with org.json and Gson, and any
 * exception or transport failure becomes a false result with empty or zero values. The history
 * calls use base parameters without an HttpCycleContext, while the material query is built from
 * the caller's context. The class declares no fields, so nothing carries over between calls.
 */
package com.teldatro.train.ui.material.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SearchHistoryBean
import com.teldatro.train.ui.material.view.IMaterialSearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * 素材库
 */
class MaterialSearchPresenter : BaseMvpPresenter<IMaterialSearchView>() {
    override fun initialize() {

    }

    /**
     * 各分页集合
     */
    fun requestTypeMaterials(
        httpCycleContext: HttpCycleContext?,
        keyWords:String,
        pageNumber: Int,
        pageSize: Int,
        trainingType: Int,
        orderBy: Int
    ) {
        // This uses the same parameter builder as the library list, with the keyword passed as an
        // extra trailing argument.
        val params = LiveParamSet.getNewCourseParams(httpCycleContext, pageNumber, pageSize, trainingType,orderBy,keyWords)
        LiveApi.getInstance().getMaterialNewList(
            params,
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {

                            val jsonObject = JSONObject(data).optString("data")
                            // totalCount falls back to 0 when absent. It is read from the same
                            // data object as the page, so
                            // {"data":{"totalCount":37,"content":[...]}} yields 37 alongside the
                            // parsed list.
                            val totalCount=JSONObject(jsonObject).optInt("totalCount",0)

                            val result = JSONObject(jsonObject).optString("content")
                            val myList= GsonUtils.fromJson<List<MaterialCommonBean>>( result, object : TypeToken<List<MaterialCommonBean>>(){}.type)
                            // A null parse result reaches the view as null, whereas every failure
                            // path sends an empty list and a count of 0.
                            getView()?.setFileList(true,myList?.toMutableList(),totalCount)
                        }else{
                            getView()?.setFileList(false,mutableListOf(),0)
                        }
                    } catch (e: Exception) {
                        getView()?.setFileList(false,mutableListOf(),0)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.setFileList(false,mutableListOf(),0)
                }
            })
    }

    /**
     * 获取历史搜索
     */
    fun searchMaterialHistoryList(show:Boolean) {
        // The show flag plays no part in the request; it is passed back unchanged to
        // setHistoryList on every success and failure path.
        LiveApi.getInstance()
            .getSearchHistory(BaseHttpParamsSet.getBaseParams(),object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val jsonObject = JSONObject(data).optString("data")
                            // Unlike the material lists, history is a bare array directly under
                            // "data". A null parse result is replaced by an empty list before it
                            // reaches the view.
                            val myList= GsonUtils.fromJson<List<SearchHistoryBean>>( jsonObject, object : TypeToken<List<SearchHistoryBean>>(){}.type)
                            getView()?.setHistoryList(true,myList?.toMutableList() ?: mutableListOf(),show)
                        }else{
                            getView()?.setHistoryList(false,mutableListOf(),show)
                        }
                    } catch (e: Exception) {
                        getView()?.setHistoryList(false,mutableListOf(),show)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.setHistoryList(false,mutableListOf(),show)
                }


            })
    }

    /**
     * 清空历史搜索
     */
    fun clearHistoryList(){
        LiveApi.getInstance()
            .clearSearchHistory(BaseHttpParamsSet.getBaseParams(),object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Only the "isError" flag is read and the rest of the reply is ignored, so
                        // a body lacking the flag still counts as a successful clear.
                        if (!JSONObject(data).optBoolean("isError")) {
                            getView()?.clearHistoryList(true)
                        }else{
                            getView()?.clearHistoryList(false)
                        }
                    } catch (e: Exception) {
                        getView()?.clearHistoryList(false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.clearHistoryList(false)
                }


            })
    }


}
