/*
 * Loads the material entries of one folder and passes them to the view together with the folder id
 * parsed as an Int. The body is a JSON envelope whose data field holds a second JSON object, and
 * that object's own data field is the list, parsed with Gson. A flagged error, a parse exception
 * and a transport failure each send an empty list instead, so the view gets a call even when
 * nothing was fetched.
 */
package com.teldatro.train.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.TrainMaterialBean
import com.teldatro.train.iview.IMaterialManageView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import java.util.ArrayList

import org.json.JSONObject

class MaterialManagePresenter : BaseMvpPresenter<IMaterialManageView>() {
    public override fun initialize() {
    }

    /**
     * 获取文件列表
     */
    fun findFolder(httpCycleContext: HttpCycleContext, id: String) {
        LiveApi.getInstance().getMaterialList(
            LiveParamSet.getMaterialListParam(
                httpCycleContext,
                id
            ), object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // optBoolean reads a missing isError key as false, so the body is treated
                        // as success unless isError is explicitly true.
                        if (!JSONObject(data).optBoolean("isError")) {
                            val tData: String = JSONObject(data).optString("data")
                            // The list is nested two levels down, as in {"data":{"data":[...]}};
                            // optString turns the inner object into text so it can be parsed
                            // again.
                            val tData1: String = JSONObject(tData).optString("data")
                            val trainMaterialList: List<TrainMaterialBean?>? = GsonUtils.fromJson(
                                tData1, object : TypeToken<List<TrainMaterialBean?>?>() {}
                                    .type
                            )
                            // A null parse result leads to no view call at all, and null elements
                            // are dropped before the list reaches the view.
                            if (trainMaterialList != null) {
                                view.setFileList(trainMaterialList.filterNotNull().toMutableList(), id.toInt())
                            }
                        } else {
                            view.setFileList(ArrayList(), id.toInt())
                        }
                    } catch (e: Exception) {
                        // Any JSON or Gson exception while unpacking also yields an empty list for
                        // this folder.
                        view.setFileList(ArrayList(), id.toInt())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view.setFileList(ArrayList(), id.toInt())
                }
            })
    }
}
