/*
 * Presenter that sends create-task and check-item requests and reports each outcome to the
 * attached view. In every success callback the body text is parsed as a ShopDetectiveResponse, and
 * an isError flag routes to the view's fail method with the server message. A parse exception
 * becomes the generic data_error text. Server-side errors and transport failures pass their
 * message straight through. Every view call is null-safe, so results that arrive after the view is
 * gone are dropped.
 */
package com.teldatro.lib_shop_detective.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.detective.DetectiveManageApi
import com.teldatro.api.detective.DetectiveManageParamsSet
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.view.AddDetectiveTaskView
import com.teldatro.model.detective.ShopDetectiveResponse
import com.teldatro.model.detective.TaskTemplateParent
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class AddDetectiveTaskPresenter : BaseMvpPresenter<AddDetectiveTaskView>() {

    /**
     * This presenter needs no setup; all work starts from the request methods.
     */
    override fun initialize() {

    }

    /**
     * 创建探查任务（参数为json数据）
     */
    fun createTask(httpCycleContext: HttpCycleContext, taskCreateJson: String) {
        DetectiveManageApi.getInstance()
            .createDetectiveTask(DetectiveManageParamsSet.createDetectiveTaskParam(httpCycleContext, taskCreateJson), object :
                OnResponseCallback<String>() {
                // The wildcard type is enough here because only isError and message are read.
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        val response = GsonUtils.fromJson<ShopDetectiveResponse<*>>(t, object :
                            TypeToken<ShopDetectiveResponse<*>>() {}.type)
                        // A null parse result falls through to the else branch and is reported as
                        // success; only a response with isError set counts as a failure here.
                        if (response != null && response.isError) {
                            view?.createDetectiveTaskFail(response.message)
                        } else {
                            view?.createDetectiveTaskSuccess()
                        }
                    } catch (e: Exception) {
                        view?.createDetectiveTaskFail(context.getString(R.string.data_error))
                        e.printStackTrace()
                    }
                }

                // errorMessage is forwarded as-is and may be null; resultCode is not passed on.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.createDetectiveTaskFail(errorMessage)
                }

                // The numeric errorCode is dropped, and the view gets only the message.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.createDetectiveTaskFail(msg)
                }

            })
    }

    /**
     * 根据id获取自定义模板的检查项
     * @param groupId   分组id
     */
    fun getCheckItemsById(httpCycleContext: HttpCycleContext, groupId: String) {
        DetectiveManageApi.getInstance()
            .getCheckItemsById(DetectiveManageParamsSet.getCheckItemsParam(httpCycleContext, groupId), object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        // The TypeToken names TaskTemplateParent as the data type so Gson builds
                        // that class; the cast on the success path relies on this.
                        val response = GsonUtils.fromJson<ShopDetectiveResponse<*>>(t, object :
                            TypeToken<ShopDetectiveResponse<TaskTemplateParent?>?>() {}.type)
                        if (response != null && response.isError) {
                            view?.getCheckItemListFail(response.message)
                        } else {
                            // If the response or its data is null, the view receives null as a
                            // success rather than a failure. Data of another type fails the cast
                            // and ends in the catch below.
                            view?.getCheckItemListSuccess((response?.data as TaskTemplateParent?)?.data)
                        }
                    } catch (e: Exception) {
                        view?.getCheckItemListFail(context.getString(R.string.data_error))
                        e.printStackTrace()
                    }
                }

                // As in createTask, server-side errors forward only the message.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getCheckItemListFail(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getCheckItemListFail(msg)
                }
            })
    }
}
