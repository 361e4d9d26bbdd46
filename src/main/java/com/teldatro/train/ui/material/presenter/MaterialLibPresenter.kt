/*
 * Fetches the material-library category list and paged material lists over LiveApi and passes each
 * outcome to the attached IMaterialLibView. Each request builds its parameters and registers an
 * anonymous OnResponseCallback<String>. On reply, the callback checks the JSON envelope's
 * "isError" flag and then converts the inner array with Gson. Every path makes one view call: a
 * server-side error, a parse exception or a transport failure each report a false flag with an
 * empty list. Results go through getView()?, so no call is made while getView() returns null.
 */
package com.teldatro.train.ui.material.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.train.ui.material.view.IMaterialLibView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * 素材库
 */
class MaterialLibPresenter : BaseMvpPresenter<IMaterialLibView>() {
    override fun initialize() {

    }

    /**
     * 获取素材分类
     */
    fun requestMaterialTypeCollection(httpCycleContext: HttpCycleContext?) {
        LiveApi.getInstance().getMaterialNewType(BaseHttpParamsSet.getBaseParams(httpCycleContext),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // optBoolean defaults to false, so a body without "isError" counts as
                        // success. A null or non-JSON body makes the JSONObject constructor throw
                        // and lands in the catch below.
                        if (!JSONObject(data).optBoolean("isError")) {
                            // The expected shape is {"isError":false,"data":{"data":[...]}}.
                            // optString turns the nested object back into JSON text, which the
                            // next line parses again. A missing key yields "", which fails to
                            // parse and also reaches the catch.
                            val jsonObject = JSONObject(data).optString("data")
                            val result = JSONObject(jsonObject).optString("data")
                            val myList= GsonUtils.fromJson<List<CategoryBean>>( result, object : TypeToken<List<CategoryBean>>(){}.type)

                            getView()?.getMaterialTypeList(true,myList as MutableList<CategoryBean>)
                        }else{
                            getView()?.getMaterialTypeList(false,arrayListOf())
                        }
                    } catch (e: Exception) {
                        getView()?.getMaterialTypeList(false,arrayListOf())
                    }
                }

                // A transport-level failure reports the same false-and-empty result as a
                // server-side error.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getMaterialTypeList(false,arrayListOf())
                }
            })

    }

    /**
     * 各分页集合
     */
    fun requestTypeMaterials(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        trainingType: Int,
        orderBy: Int
    ) {
        // Page number, page size, type and ordering are passed straight to the parameter builder;
        // this method adds no range checks of its own.
        val params = LiveParamSet.getNewCourseParams(httpCycleContext, pageNumber, pageSize, trainingType,orderBy)
        LiveApi.getInstance().getMaterialNewList(
            params,
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val jsonObject = JSONObject(data).optString("data")
                            // Here the list sits under data.content instead of data.data, as in
                            // {"data":{"content":[...]}}.
                            val result = JSONObject(jsonObject).optString("content")
                            val myList= GsonUtils.fromJson<List<MaterialCommonBean>>( result, object : TypeToken<List<MaterialCommonBean>>(){}.type)
                            // If the parser returns null, the safe call hands null to the view
                            // with a true flag, rather than an empty list.
                            getView()?.setFileList(true,myList?.toMutableList())
                        }else{
                            getView()?.setFileList(false,mutableListOf())
                        }
                    } catch (e: Exception) {
                        getView()?.setFileList(false,mutableListOf())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.setFileList(false,mutableListOf())
                }


            })
    }

}
