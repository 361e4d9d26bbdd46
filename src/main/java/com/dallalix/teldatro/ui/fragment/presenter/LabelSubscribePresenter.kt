/*
 * Loads and saves enterprise tags through the OkHttpApiManager builder instead of a dedicated API
 * class. Each method fills an OkHttpRequestParams bound to the cycle context, sets the URL, HTTP
 * method and callback, and then calls build().start(). Tag lists arrive as SubscribeEntity lists
 * and are passed to the attached ILabelSubscribeView. Every view call sits in a try/catch that
 * only prints the stack trace, so neither a null list hitting data!! nor an exception thrown by
 * the view escapes the callback. Both fetches are GET requests, while saving posts a JSON array of
 * tag ids.
 */
package com.dallalix.teldatro.ui.fragment.presenter

import android.app.Activity
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.fragment.iview.ILabelSubscribeView
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class LabelSubscribePresenter : BaseMvpPresenter<ILabelSubscribeView>() {
    override fun initialize() {
    }

    /**
     * 获取全部标签
     */
    fun getAllTags(cycleContext: HttpCycleContext?) {
        val params = OkHttpRequestParams(cycleContext)
        // The three body parameters are fixed values that every call sends with this GET.
        params.addBodyParameter("getNewTag", 2)
        params.addBodyParameter("getCommonTag", 1)
        params.addBodyParameter("moduleId", 2)
        OkHttpApiManager.Builder().setUrl("/teldatro-organize/enterpriseTag/getNewEnterpriseTags")
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setDataClass(SubscribeEntity::class.java)
                .setCallback(object : OnResponseCallback2<List<SubscribeEntity>>() {
                    override fun onSuccess(data: List<SubscribeEntity>?) {
                        super.onSuccess(data)
                        try {
                            // data!! throws on a null list, and the catch swallows that exception,
                            // so the view then gets neither a success call nor an error call.
                            view?.getAllTagSuccess(data!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // A null code or message becomes an empty string, so the view always
                            // receives non-null text.
                            view?.getAllTagError(resultCode ?: "", errorMessage ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {

                            // The integer code is turned into text so that both error paths share
                            // the string signature of getAllTagError; for example, 404 becomes
                            // "404".
                            view?.getAllTagError(errorCode.toString() + "", msg ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }).build().start()
    }


    /**
     * 获取用户标签
     */
    fun getUserLabel(cycleContext: HttpCycleContext?) {
        val params = OkHttpRequestParams(cycleContext)
        // Unlike getAllTags, this request is built with setCancel(false) and sends no parameters
        // beyond the cycle context.
        OkHttpApiManager.Builder()
                .setCancel(false)
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl("/teldatro-organize/enterpriseTag/getUserShopTags")
                .setDataClass(SubscribeEntity::class.java)
                .setCallback(object : OnResponseCallback2<List<SubscribeEntity>>() {
                    override fun onSuccess(data: List<SubscribeEntity>?) {
                        super.onSuccess(data)
                        try {
                            view?.getUserLabelSuccess(data!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {

                            view?.getUserLabelError(resultCode ?: "", errorMessage ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {

                            view?.getUserLabelError(errorCode.toString() + "", msg ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).build().start()

    }


    /**
     * 保存用户门店标签
     */
    fun saveUserParentShopList(activity: Activity?, cycleContext: HttpCycleContext?, list: List<SubscribeEntity>) {
        val params = OkHttpRequestParams(cycleContext)
        // The early return on an empty list is what keeps list[list.size - 1] below from reading
        // index -1. In that case no request is sent and no view callback fires.
        if (ListUtils.isEmpty(list)) return
        val idBuilder = StringBuilder()
        idBuilder.append("[")

        // Every id except the last is followed by a comma. For ids 3, 7 and 9, the loop adds
        // "3,7," and the line below closes the text as "[3,7,9]". With a single item the range
        // 0..-1 is empty and the result is just "[3]".
        for (i in 0..list.size - 2) {
            idBuilder.append(list[i].id)
            idBuilder.append(",")
        }
        idBuilder.append(list[list.size - 1].id).append("]")
        // The built text is parsed into a fastjson JSONArray and set as the JSON array body of the
        // POST.
        params.applicationJsonArray(JSONArray.parseArray(idBuilder.toString()))
        OkHttpApiManager.Builder()
                .setParams(params)
                .setUrl("/teldatro-organize/enterpriseTag/saveUserShopTags")
                .setOkHttpMethod(OkHttpMethod.POST)
                .setCallback(object : OnResponseCallback<List<SubscribeEntity>>(activity, R.string.contact_tag_save) {
                    override fun onSuccess(data: List<SubscribeEntity>?) {
                        super.onSuccess(data)
                        try {
                            view?.saveUserParentShopListSuccess(data!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {

                            // Both error paths pass only the message, which may be null, to the
                            // view.
                            view?.saveUserParentShopListError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {

                            view?.saveUserParentShopListError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }).build().start()


    }


}
