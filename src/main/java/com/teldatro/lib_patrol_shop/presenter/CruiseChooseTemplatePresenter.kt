/*
 * Presenter for the template picker screen. getTemplates and getTemplatesPrivilege each load
 * template lists through CruiseShopApi, using differently built parameter sets. Both pass a
 * successful list to view.setList and route any error or failure to view.onEorror.
 * getParentViewShopByTemplateId loads the shops tied to a template and broadcasts them on EventBus
 * as a CruiseSubscribeEvent. It then either closes the screen or asks the view to send a handler
 * message. The presenter keeps no state between calls.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruiseChooseTemplateView
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.greenrobot.eventbus.EventBus

class CruiseChooseTemplatePresenter : BaseMvpPresenter<ICruiseChooseTemplateView>() {

    override fun initialize() {

    }

    /**
     * The fourth argument to the parameter set is always an empty string here, and checkType is
     * null unless the caller passes one.
     */
    fun getTemplates(activity: Activity?, httpCycleContext: HttpCycleContext?, depId: String?, isIntrospection: Int, checkType: Int?=null) {
        CruiseShopApi.getInstance().getCheckTemplatesApp(
            CruiseShopParamsSet.getCheckTemplates(
                httpCycleContext,
                depId,
                isIntrospection,
                "",
                checkType
            ),
            object : OnResponseCallback<Any>(activity) {
                override fun onSuccess(list: Any?) {
                    // The response arrives typed as Any and is cast to a nullable list; the
                    // element type is not checked at runtime, so a wrong element type only fails
                    // when the view reads an element.
                    super.onSuccess((list as List<CruiseTemplateResult>?))
                    view?.setList(list)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onEorror()
                }

                override fun onFailure(errorCode: Int, message: String?) {
                    super.onFailure(errorCode, message)
                    view?.onEorror()
                }
            })
    }
    /**
     * The defaults are a null inspectionName, an empty key and isAll set to true.
     */
    fun getTemplatesPrivilege(activity: Activity?,inspectionName:String?=null,key:String?="", isAll:Boolean=true) {
        CruiseShopApi.getInstance().getCheckTemplatesAppPrivilege(
            CruiseShopParamsSet.getCheckTemplatesPrivilege(
                inspectionName,key ,isAll
            ),
            object : OnResponseCallback<Any>(activity) {
                override fun onSuccess(list: Any?) {
                    super.onSuccess((list as List<CruiseTemplateResult>?))
                    view?.setList(list)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onEorror()
                }

                override fun onFailure(errorCode: Int, message: String?) {
                    super.onFailure(errorCode, message)
                    view?.onEorror()
                }
            })

    }
    /**
     * 订阅
     */
    fun getParentViewShopByTemplateId(
        activity: Activity?, httpCycleContext: HttpCycleContext?, templateId: String?, templateName: String?,isCruiseOrCate:Int) {
        // Only success is overridden here, so server errors and failures reach only the base
        // callback, and the view is neither closed nor messaged.
        CruiseShopApi.getInstance().getParentViewShopByTemplateId(
            CruiseShopParamsSet.getParentViewShopByTemplateId(
                httpCycleContext,
                templateId
            ), object : OnResponseCallback<List<SubscribeEntity>?>(activity,
                R.string.cruise_template_loading) {
                override fun onSuccess(data: List<SubscribeEntity>?) {
                    super.onSuccess(data)
                    // The event carries type 1, the template name and id, and the returned shops,
                    // and it is posted before the view is closed or messaged.
                    EventBus.getDefault().post(
                        CruiseSubscribeEvent(
                            1,//模板管理
                            templateName,
                            templateId,
                            data
                        )
                    )

                    // isCruiseOrCate 0 closes the screen; any other value, such as 1, calls
                    // sendHandlerMsg instead.
                    if (isCruiseOrCate == 0) {//巡店过来的
                        try {
                            view?.closeActivity()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {

                        try {
                            view?.sendHandlerMsg()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

}
