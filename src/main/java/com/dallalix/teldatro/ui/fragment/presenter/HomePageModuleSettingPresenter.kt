/*
 * Presenter for the home-page module settings screen: it fetches the full module catalogue and the
 * user's recent modules, saves a new recent-module choice, and groups catalogue entries for
 * IHomePageModuleSettingView. Loading goes getModules, then getSubscriptionModules only when the
 * user holds the ENTERPRISE_CUSTOM_APPLICATION_CONFIG privilege, and ends in one getModulesSuccess
 * or getModulesError call. Saving goes saveRecentModules, then saveEnterpriseRecentModules under
 * the same privilege, and ends in saveRecentModulesSuccess plus a RefreshCommonFunction event.
 * setManagerData is separate: it turns a module tree into parent headers and per-parent child
 * lists. No state is kept between calls; everything travels through arguments and callbacks.
 */
package com.dallalix.teldatro.ui.fragment.presenter

import android.util.SparseArray

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.RefreshCommonFunction
import com.dallalix.teldatro.ui.fragment.iview.IHomePageModuleSettingView
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.enums.ManagerEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.ManagerItem
import com.teldatro.result.ManagerResult
import com.teldatro.result.ManagerSubscriptionItem
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Has no fields. Each request builds its own params from the caller's HttpCycleContext. Every
 * result goes through the nullable view, so callbacks are skipped once no view is attached.
 */
class HomePageModuleSettingPresenter : BaseMvpPresenter<IHomePageModuleSettingView>() {

    /**
     * Saves the recent-module choice in up to two requests. The second request runs only after the
     * first reports no error, so a failed first step never reaches the enterprise endpoint.
     */
    fun saveRecentModules(httpCycleContext: HttpCycleContext?, ids: String?,workCircleIds: String?,questionnaireIds: String?,) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addHeader("Content-Type", "application/json")
        val json = com.alibaba.fastjson.JSONObject()
        // Only ids goes into this JSON body. workCircleIds and questionnaireIds are just passed on
        // to saveEnterpriseRecentModules.
        json["moduleIds"] = ids
        params.applicationJson(json)

        OkHttpRequest.post("teldatro-privilege/privilege/saveUserRecentModules", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // optBoolean returns false when isError is absent, so a response without that
                    // key is treated as success.
                    val isError = JSONObject(result).optBoolean("isError")
                    if (!isError) {
                        // With the privilege, the success report and event are left to
                        // saveEnterpriseRecentModules. The return stops them from firing twice.
                        if (LoginUtils.isPrivileges("ENTERPRISE_CUSTOM_APPLICATION_CONFIG")) {
                            saveEnterpriseRecentModules(httpCycleContext, workCircleIds, questionnaireIds)
                            return
                        }

                        view?.saveRecentModulesSuccess()
                        // Posted only once the whole save chain has succeeded, so listeners
                        // refresh common functions after the server holds the new list.
                        EventBus.getDefault().post(RefreshCommonFunction())

                    } else {
                        val message = JSONObject(result).optString("message")
                        view?.saveRecentModulesError(message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.saveRecentModulesError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.saveRecentModulesError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Second save step, called from saveRecentModules after its request succeeds. Both id strings
     * are sent as request parameters on a GET.
     */
    fun saveEnterpriseRecentModules(httpCycleContext: HttpCycleContext?,workCircleIds: String?,questionnaireIds: String?) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("moudleIds", workCircleIds)
        params.addBodyParameter("questionnaireIds", questionnaireIds)

        OkHttpRequest.get("workCircleConfig/HandBookMoudleZDYSubscriptionAdd", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val isError = JSONObject(result).optBoolean("isError")
                    if (!isError) {
                        view?.saveRecentModulesSuccess()
                        EventBus.getDefault().post(RefreshCommonFunction())
                    } else {
                        val message = JSONObject(result).optString("message")
                        view?.saveRecentModulesError(message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Here a parse failure still ends the save flow, by reporting an empty error
                    // message.
                    view?.saveRecentModulesError("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.saveRecentModulesError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.saveRecentModulesError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Loads the user's recent modules. Every outcome calls onGetCommonFunctionSuccess, and null
     * stands both for no data and for any failure, so the view cannot tell them apart.
     */
    fun getCommonFunction(httpCycleContext: HttpCycleContext?) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addHeader("Content-Type", "application/json")
        // A fixed version value sent with both this request and getModules.
        params.addBodyParameter("version", "4.46.01")
        OkHttpRequest.get("teldatro-privilege/privilege/getUserRecentModules", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val isError = JSONObject(result).optBoolean("isError")
                    val data = JSONObject(result).optString("data")
                    // A blank data field is treated like an error and also yields null, so the
                    // view never gets a parsed empty array from a blank body.
                    if (!isError && !StringUtils.isBlank(data)) {
                        val items = JSON.parseArray(data, ManagerItem::class.java)
                        view?.onGetCommonFunctionSuccess(items)
                    } else {
                        view?.onGetCommonFunctionSuccess(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    view?.onGetCommonFunctionSuccess(null)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetCommonFunctionSuccess(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetCommonFunctionSuccess(null)
            }

        })
    }

    /**
     * Loads the whole module catalogue. Without the privilege, it reports the catalogue with null
     * extras. With it, the result is handed on and reported by getSubscriptionModules.
     */
    fun getModules(httpCycleContext: HttpCycleContext?) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addHeader("Content-Type", "application/json")
        params.addBodyParameter("version", "4.46.01")
        OkHttpApiManager.Builder()
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl("teldatro-privilege/privilege/getModules")
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            val isError = JSONObject(result).optBoolean("isError")
                            val data = JSONObject(result).optString("data")
                            if (!isError) {
                                // Parsed before the privilege check, so the catalogue reaches the
                                // view on either path.
                                val items = JSON.parseObject(data, ManagerResult::class.java)
                                if (LoginUtils.isPrivileges("ENTERPRISE_CUSTOM_APPLICATION_CONFIG")) {
                                    getSubscriptionModules(httpCycleContext, items)
                                    return
                                }
                                view?.getModulesSuccess(items,null,null)

                            } else {
                                val message = JSONObject(result).optString("message")
                                view?.getModulesError(message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any exception while parsing, including from a null body, reports an
                            // empty error message.
                            view?.getModulesError("")
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getModulesError(errorMessage ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getModulesError(msg ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
                .build()
                .start()
    }

    /**
     * Fetches the enterprise custom modules and adds them to the catalogue. Every path ends in
     * getModulesSuccess with managerResult, so a failure here only drops the extra modules and
     * never blocks the base list.
     */
    private fun getSubscriptionModules(httpCycleContext: HttpCycleContext?, managerResult: ManagerResult) {
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpApiManager.Builder()
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl("workCircleConfig/HandBookMoudleZDYSubscription")
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // A blank body reports managerResult with null extras.
                        if (!StringUtils.isBlank(result)) {
                            try {
                                val isError = JSONObject(result).optBoolean("isError")
                                val data = JSONObject(result).optString("data")
                                // isYesList ends up holding the subscribed modules, and isNoList
                                // every custom module, subscribed first and then unsubscribed.
                                val isYesList: MutableList<ManagerItem> = ArrayList()
                                val isNoList: MutableList<ManagerItem> = ArrayList()
                                if (!isError && !StringUtils.isBlank(data)) {
                                    val yesZdyList = JSONObject(data).optString("yesZdyList")
                                    val noZdyList = JSONObject(data).optString("noZdyList")

                                    /**
                                     * 1.yesZdyList = 可编辑模块，已订阅列表
                                     * 2.noZdyList = 可编辑模块，未订阅列表
                                     * 3.组装成显示数据
                                     */
                                    val addArray = JSON.parseArray(yesZdyList, ManagerSubscriptionItem::class.java)
                                    // Each subscribed entry becomes one ManagerItem, and the same
                                    // instance goes into both lists. A change to an item in one
                                    // list therefore shows in the other.
                                    if (!addArray.isNullOrEmpty()) {
                                        addArray.forEach {
                                            ManagerItem().apply {
                                                id = it.moudleId
                                                privilegeDesc = it.name
                                                privilegeName = it.name
                                                name = it.name
                                                thumbUrl = it.icontwo
                                                url = it.frontUrl
                                                // Parent id 999 matches the synthetic parent built
                                                // below, and it is one of the conditions
                                                // setManagerData uses to keep a child.
                                                parentId = 999
                                                type = it.type.toString()
                                            }.run {
                                                isYesList.add(this)
                                                isNoList.add(this)
                                            }
                                        }
                                    }

                                    // Unsubscribed entries are added only to isNoList, after the
                                    // subscribed ones.
                                    val noArray = JSON.parseArray(noZdyList, ManagerSubscriptionItem::class.java)
                                    if (!noArray.isNullOrEmpty()) {
                                        noArray.forEach {
                                            ManagerItem().apply {
                                                id = it.moudleId
                                                privilegeDesc = it.name
                                                privilegeName = it.name
                                                name = it.name
                                                thumbUrl = it.icontwo
                                                url = it.frontUrl
                                                parentId = 999
                                                type = it.type.toString()
                                            }.run {
                                                isNoList.add(this)
                                            }
                                        }
                                    }

                                    // A synthetic parent with id 999 whose children are all custom
                                    // modules. The view receives it next to the catalogue and the
                                    // subscribed list.
                                    val manager = ManagerItem().apply {
                                        id = 999
                                        privilegeDesc = context.getString(R.string.enterprise_custom_application)
                                        privilegeName = "ENTERPRISE_CUSTOM_APPLICATION_CONFIG"
                                        children = isNoList
                                    }

                                    view?.getModulesSuccess(managerResult, manager, isYesList)

                                } else {
                                    view?.getModulesSuccess(managerResult,null,null)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                view?.getModulesSuccess(managerResult,null,null)
                            } catch (e: com.alibaba.fastjson.JSONException) {
                                e.printStackTrace()
                                view?.getModulesSuccess(managerResult,null,null)
                            }

                        } else {
                            view?.getModulesSuccess(managerResult,null,null)
                        }
                    }

                    // Server-reported errors and transport failures also fall back to the
                    // catalogue with null extras, never to getModulesError.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getModulesSuccess(managerResult,null,null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getModulesSuccess(managerResult,null,null)
                    }

                })
                .build()
                .start()
    }

    /**
     * Groups mAllList into parent headers and per-parent child lists, and fills the caller's
     * mModuleSparseArray keyed by parent id. For example, with parent A (id 1) having no
     * qualifying children, and parent B (id 2) with qualifying x and y where x is in
     * mSelectedList, the result is parentList [B header], sparse array {1: [], 2: [y]}, and a
     * first list of [y].
     */
    fun setManagerData(mSelectedList: List<ManagerItem>?,
                       mAllList: List<ManagerItem>,
                       mModuleSparseArray: SparseArray<List<ManagerItem>?>?) {
        if (!ListUtils.isEmpty(mAllList)) {
            val parentList = ArrayList<ManagerItem>()
            mAllList.forEach { managerResult: ManagerItem ->

                // The Taiji custom build hides the HOTSPOT module
                if (CustomVersionUtil.isTaiji() && "HOTSPOT" == managerResult.privilegeName){
                    return@forEach
                }

                // A parent with null children still gets an empty entry in the sparse array below.
                val mChildList = managerResult.children
                val mNameList: MutableList<ManagerItem> = ArrayList()
                mChildList?.forEach { moduleItem ->
                    val privilegeName = moduleItem.privilegeName
                    // A child is kept if its privilege name is a ManagerEnum value, or its
                    // parentId is 999, or its name contains FORM_APPLICATION_CRM or DATA_CENTER.
                    // Everything else is dropped before selection is considered.
                    if ((ManagerEnum.hasTheEnum(privilegeName) || moduleItem.parentId == 999
                                    || privilegeName?.contains("FORM_APPLICATION_CRM") == true
                                    || privilegeName?.contains("DATA_CENTER") == true)) {
                        mNameList.add(moduleItem)
                    }
                }
                // The header copies only privilegeDesc and id. It is added whenever any child
                // qualified, even if all of them are already selected, so a header can map to an
                // empty list.
                if (mNameList.size > 0) {
                    val item = ManagerItem()
                    item.privilegeDesc = managerResult.privilegeDesc
                    item.id = managerResult.id
                    parentList.add(item)
                }

                val childList = ArrayList<ManagerItem>()
                if (!ListUtils.isEmpty(mNameList)) {
                    for (managerItem in mNameList) {
                        // contains relies on ManagerItem equality, so selected modules are removed
                        // from the choices only when equals matches them.
                        if (mSelectedList != null && mSelectedList.contains(managerItem)) {
                            continue
                        }
                        childList.add(managerItem)
                    }
                }
                // Stored for every parent that was not skipped, including ones with an empty list.
                // A skipped parent has no entry, so get returns null for its id.
                mModuleSparseArray?.put(managerResult.id, childList)
            }

            // Picks the first parent, in mAllList order, with a non-empty child list, as the list
            // to show first. If none qualifies, tempList keeps the last looked-up value, which is
            // an empty list or null. It is also null when no sparse array was passed.
            var tempList: List<ManagerItem?>? = ArrayList()
            for (managerResult in mAllList) {
                tempList = mModuleSparseArray?.get(managerResult.id)
                if (!ListUtils.isEmpty(tempList)) {
                    break
                }
            }

            try {
                view?.showList(parentList, tempList, mModuleSparseArray)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // An empty mAllList clears the view with three nulls.
                view?.showList(null, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Nothing to set up. The presenter works only through its request methods.
     */
    override fun initialize() {

    }
}
