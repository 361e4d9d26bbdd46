/*
 * Supplies the scene view with scene presets, either from a cached copy of the last server reply
 * that parsed to a non-empty list or from a fresh request whose reply refreshes that cache. Both
 * paths go through parseSceneData, and searchScene filters a list that is already loaded.
 */
package com.teldatro.lib_picture_center.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.iview.ISceneView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.SceneBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import java.util.Locale
import org.json.JSONObject

class ScenePresenter : BaseMvpPresenter<ISceneView>() {
    /**
     * 从本地缓存中获取场景信息
     */
    fun getSceneDataFromLocalCache() {
        // With nothing cached, the default empty text fails the check below, so the view gets no
        // callback.
        val requestResult = EasyDataStore.getData(context, "SCENE_REQUEST_RETURN_DATA", "")

        var sceneBeans: ArrayList<SceneBean>? = null
        if (!StringUtils.isEmpty(requestResult.trim())) {
            sceneBeans = parseSceneData(requestResult)

            try {
                // Exceptions here, including the NullPointerException when no view is attached,
                // are caught and printed.
                view!!.getSceneDataFromLocalCacheResult(sceneBeans)
            } catch (x: Exception) {
                x.printStackTrace()
            }
        }
    }

    /**
     * 从网络获取所有的场景信息
     */
    fun getSceneDataFromNet(cycleContext: HttpCycleContext) {
        val requestParams = OkHttpRequestParams(cycleContext)
        // With no cached login user, the enterpriseId value is null.
        requestParams.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)
        OkHttpRequest.get(
            "/shopweb-check/preset/getPresetNamesByEnterpriseId",
            requestParams,
            object : StringHttpRequestCallback() {
                override fun onStart() {
                }

                override fun onSuccess(requestResult: String?) {
                    val sceneBeans = parseSceneData(requestResult)
                    if (sceneBeans != null) {
                        // Only a non-empty list is cached, so an empty reply keeps the earlier
                        // cache but is still reported to the view as a success.
                        if (sceneBeans.size > 0) {
                            EasyDataStore.putData(
                                context,
                                "SCENE_REQUEST_RETURN_DATA",
                                requestResult
                            )
                        }

                        try {
                            view!!.getSceneDataFromNetResult(true, sceneBeans)
                        } catch (x: Exception) {
                            x.printStackTrace()
                        }

                    } else {
                        try {
                            view!!.getSceneDataFromNetResult(false, null)
                        } catch (x: Exception) {
                            x.printStackTrace()
                        }
                    }
                }

                override fun onFailure(failureCode: Int, fail: String?) {

                }
            })
    }

    /**
     * 解析场景信息
     */
    private fun parseSceneData(requestResult: String?): ArrayList<SceneBean>? {
        // Stays null when the text does not parse or has no "data" array; an empty array gives an
        // empty list instead.
        var sceneBeans: ArrayList<SceneBean>? = null

        try {
            val jsonObject = JSONObject(requestResult)
            val jsonArray = jsonObject.optJSONArray("data") ?: return null
            val jsonArraySize = jsonArray.length()
            sceneBeans = ArrayList()
            if (jsonArraySize == 0) {
                return sceneBeans
            }

            for (i in 0 until jsonArraySize) {
                // Entries that are not objects are skipped, and missing keys become empty strings
                // via optString.
                val singleObject = jsonArray.optJSONObject(i) ?: continue
                val mSceneBean = SceneBean()
                mSceneBean.name = singleObject.optString("preName")
                mSceneBean.id = singleObject.optString("id")
                sceneBeans.add(mSceneBean)
            }
            //全部
            val mSceneBean = SceneBean()
            mSceneBean.name = context.getString(R.string.all)
            mSceneBean.id = ""
            // Example: data [{"preName":"Shelf","id":"7"}] gives [all (id ""), Shelf (id "7")];
            // the localized all entry is added only when the array is non-empty.
            sceneBeans.add(0, mSceneBean)
        } catch (x: Exception) {
            // If an exception occurs after the list exists, the list is returned partly filled and
            // without the all entry.
            x.printStackTrace()
        }

        return sceneBeans
    }

    /**
     * 搜索
     *
     * @param key  搜索关键字
     * @param list 全部的场景数据
     */
    fun searchScene(key: String, list: List<SceneBean>): List<SceneBean> {
        val sceneBeans = ArrayList<SceneBean>()
        // An empty key or an empty list yields an empty result, not the full list.
        if (StringUtils.isEmpty(key)) {
            return sceneBeans
        }

        if (ListUtils.isEmpty(list)) {
            return sceneBeans
        }

        for (mSceneBean in list) {
            // This is a case-insensitive substring match in the default locale: the key "sh"
            // matches "Shelf", and the all entry matches when its localized name does.
            if (mSceneBean.name.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))) {
                sceneBeans.add(mSceneBean)
            }
        }

        return sceneBeans
    }

    override fun initialize() {

    }

}
