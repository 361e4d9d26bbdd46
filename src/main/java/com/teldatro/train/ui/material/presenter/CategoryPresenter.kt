/*
 * Loads data for the training-material category screen from LiveApi and hands each result to the
 * attached CategoryView. Each public method sends one request, with parameters built by
 * LiveParamSet or BaseHttpParamsSet, and gives it an anonymous OnResponseCallback. That callback
 * parses the string body with org.json, then uses GsonUtils for bean or list payloads. A false or
 * missing isError flag, a parse exception and a transport failure each end in a call to the
 * matching view method, with a success flag and either the parsed data or an empty or fallback
 * value. The methods keep no state of their own and can be called in any order.
 */
package com.teldatro.train.ui.material.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.CategoryBanner
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SpecialRecommendBean
import com.teldatro.train.ui.material.view.CategoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

/**
 * 培训资料分类Presenter
 */
class CategoryPresenter : BaseMvpPresenter<CategoryView>() {
    override fun initialize() {}

    /**
     * Success needs isError to be false or absent, since optBoolean returns false for a missing
     * key; the data field is then read as a single SpecialRecommendBean object, not a list.
     */
    fun requestRecommendMaterials(httpCycleContext: HttpCycleContext?) {
        LiveApi.getInstance().getRecommendCourse(BaseHttpParamsSet.getBaseParams(httpCycleContext),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val responseData = JSONObject(data).optString("data")
                                // If the parse yields null, the cast to the non-null
                                // SpecialRecommendBean type throws, and the catch below reports
                                // failure instead.
                                val responseBean = GsonUtils.fromJson(responseData, object : TypeToken<SpecialRecommendBean>() {}.type) as SpecialRecommendBean
                                view?.setRecommendList(true, responseBean)
                            } else {
                                view?.setRecommendList(false, null)
                            }
                        } catch (jsonExe: Exception) {
                            // A body that is not valid JSON, or a data field the bean cannot be
                            // built from, lands here and is reported the same way as a server
                            // error, with a null bean.
                            view?.setRecommendList(false, null)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.setRecommendList(false, null)
                    }
                })
    }

    /**
     * The category list sits two levels down, at data.data; the permission value only goes into
     * the request parameters.
     */
    fun requestMaterialTypeCollection(httpCycleContext: HttpCycleContext?, permission: Int) {
        LiveApi.getInstance().getMaterialNewType(LiveParamSet.getClassifyParams(httpCycleContext, permission),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val responseData = JSONObject(data).optString("data")
                                // A response whose data field is missing or is not a JSON object
                                // makes this JSONObject constructor throw, so the catch branch
                                // reports failure rather than an empty success.
                                val sonData = JSONObject(responseData).optString("data")
                                val responseBean = GsonUtils.fromJson(sonData, object : TypeToken<List<CategoryBean>>() {}.type) as List<CategoryBean>
                                view?.getMaterialTypeList(true, responseBean as MutableList<CategoryBean>)
                            } else {
                                // Every failure path sends a new empty mutable list, so
                                // getMaterialTypeList never receives null from this method.
                                view?.getMaterialTypeList(false, mutableListOf())
                            }
                        } catch (jsonExe: Exception) {
                            view?.getMaterialTypeList(false, mutableListOf())
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getMaterialTypeList(false, mutableListOf())
                    }
                })
    }

    /**
     * keywords and fileType default to an empty string and -1 and are forwarded unchanged to
     * getNewCourseParams, together with the paging, training type and order values; the items are
     * read from data.content rather than data.data.
     */
    fun requestTypeMaterials(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int,
                             trainingType: Int, orderBy: Int, keywords: String = "",
                             fileType: Int = -1) {
        LiveApi.getInstance().getMaterialNewList(LiveParamSet.getNewCourseParams(httpCycleContext, pageNumber, pageSize,
                trainingType, orderBy, keywords, fileType),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val responseData = JSONObject(data).optString("data")
                                val sonData = JSONObject(responseData).optString("content")
                                val responseBean = GsonUtils.fromJson(sonData, object : TypeToken<List<MaterialCommonBean>>() {}.type) as List<MaterialCommonBean>
                                // toMutableList copies the parsed list into a new list, so the
                                // view receives its own list that it can change.
                                view?.setFileList(true, responseBean.toMutableList())
                            } else {
                                view?.setFileList(false, mutableListOf())
                            }
                        } catch (jsonExe: Exception) {
                            view?.setFileList(false, mutableListOf())
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.setFileList(false, mutableListOf())
                    }
                })
    }

    /**
     * Banners for one material type are read from data.data, the same nesting as the category
     * list.
     */
    fun requestCategoryBanner(httpCycleContext: HttpCycleContext?, materialTypeId: Int) {
        LiveApi.getInstance().getBannerByType(LiveParamSet.getBannerListParams(httpCycleContext, materialTypeId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val responseData = JSONObject(data).optString("data")
                                val sonData = JSONObject(responseData).optString("data")
                                val responseBean = GsonUtils.fromJson(sonData, object : TypeToken<List<CategoryBanner>>() {}.type) as List<CategoryBanner>
                                view?.setCategoryBanner(true, responseBean.toMutableList())
                            } else {
                                view?.setCategoryBanner(false, mutableListOf())
                            }
                        } catch (jsonExe: Exception) {
                            view?.setCategoryBanner(false, mutableListOf())
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.setCategoryBanner(false, mutableListOf())
                    }
                })
    }

    /**
     * Reads data.orderByColumn as an int; optInt gives 0 when the key is missing or not numeric,
     * so such a response still counts as success with the value 0.
     */
    fun requestDefaultSortValue(httpCycleContext: HttpCycleContext?, materialTypeId: Int) {
        LiveApi.getInstance().getCourseDefaultSortValue(LiveParamSet.getSortDefault(httpCycleContext, materialTypeId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val responseData = JSONObject(data).optString("data")
                                val sonData = JSONObject(responseData).optInt("orderByColumn")
                                view?.getCourseTypeSortValue(true, sonData)
                            } else {
                                // Every failure path passes 2 as the sort value, alongside the
                                // false flag.
                                view?.getCourseTypeSortValue(false, 2)
                            }
                        } catch (jsonExe: Exception) {
                            view?.getCourseTypeSortValue(false, 2)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCourseTypeSortValue(false, 2)
                    }
                })
    }
}
