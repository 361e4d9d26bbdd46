/*
 * Loads, edits and saves the home-screen module list for a settings screen, and passes the
 * outcomes to an IHomeSettingCommonModuleView through the base presenter's view. getModules
 * fetches the full module configuration. getSubscriptionModules adds a group of custom
 * applications to a ManagerResult that has already been loaded. getUserHomeModules fetches the
 * modules the user has already picked. setManagerData turns the full tree and the picked list into
 * a left group menu plus a SparseArray of unpicked modules for each group id. saveUserHomeModules
 * saves the picked ids and may chain into saveEnterpriseRecentModules, and a successful save posts
 * RefreshCommonFunction on the EventBus.
 */
package com.dallalix.teldatro.ui.activity.presenter

import android.util.SparseArray

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.RefreshCommonFunction
import com.dallalix.teldatro.ui.activity.iview.IHomeSettingCommonModuleView
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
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

class HomeSettingCommonModulePresenter : BaseMvpPresenter<IHomeSettingCommonModuleView>() {

    /**
     * Nothing is set up here; each request method builds its own OkHttpRequestParams from the
     * HttpCycleContext it is given.
     */
    override fun initialize() {

    }

    /**
     * Requests the whole module configuration. When the body's isError is false, its data field is
     * parsed by fastjson into a ManagerResult. An isError body, a non-success result code or a
     * transport failure goes to getModulesError instead.
     */
    fun getModules(httpCycleContext: HttpCycleContext?) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addHeader("Content-Type", "application/json")
        OkHttpApiManager.Builder()
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl("teldatro-privilege/app-home-module/getAppHomeModuleConfig")
                .setCallback(object : StringHttpRequestCallback() {

                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            // The raw body is parsed into a fresh JSONObject for each field that
                            // is read. A body that is not a JSON object throws here and is handled
                            // by the catch below.
                            val isError = JSONObject(result).optBoolean("isError")
                            val data = JSONObject(result).optString("data")
                            if (!isError) {
                                val managerResult = JSON.parseObject(data, ManagerResult::class.java)
                                // The two null extras mean that no custom-application group and no
                                // recent list come with this result.
                                view?.getModulesSuccess(managerResult, null, null)
                            } else {
                                val message = JSONObject(result).optString("message")
                                view?.getModulesError(message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A parse failure reports an empty message, not the exception text.
                            view?.getModulesError("")
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // The server's error message is passed through unchanged; the try only
                            // guards the view call.
                            view?.getModulesError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // Transport failures report msg as given, and it may be null.
                            view?.getModulesError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }).build().start()
    }

    /***************************************************************** 自定义类型相关 *****************************************************************/
    private fun getSubscriptionModules(httpCycleContext: HttpCycleContext, managerResult: ManagerResult) {
        // Fetches the custom-application subscriptions for a managerResult that was already
        // loaded. Every handled path passes that managerResult unchanged to getModulesSuccess. The
        // custom group and the recent list are added only when the body parses with isError false
        // and data that is not blank.
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpApiManager.Builder()
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl("workCircleConfig/HandBookMoudleZDYSubscription")
                .setCallback(object : StringHttpRequestCallback() {

                    // A blank body and every other failure still
                    // report success with the base result and null extras, so the picker still
                    // opens without custom applications.
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        if (!StringUtils.isBlank(result)) {
                            try {
                                val isError = JSONObject(result).optBoolean("isError")
                                val data = JSONObject(result).optString("data")
                                if (!isError && !StringUtils.isBlank(data)) {
                                    // Both lists arrive as JSON strings nested inside data.
                                    // yesZdyList feeds both the recent list and the custom group;
                                    // noZdyList feeds only the custom group.
                                    val yesZdyList = JSONObject(data).optString("yesZdyList")
                                    val noZdyList = JSONObject(data).optString("noZdyList")
                                    // fastjson maps each array element onto a
                                    // ManagerSubscriptionItem, and the result is checked with
                                    // ListUtils.isEmpty before the loop.
                                    val recentSubscriptionList = JSON.parseArray(yesZdyList, ManagerSubscriptionItem::class.java)
                                    val recentItemList = ArrayList<ManagerItem>()
                                    val enterpriseSubscriptionList = ArrayList<ManagerItem>()
                                    if (!ListUtils.isEmpty(recentSubscriptionList)) {
                                        for (item in recentSubscriptionList) {
                                            val managerItem = ManagerItem()
                                            managerItem.id = item.moudleId
                                            managerItem.privilegeDesc = item.name
                                            managerItem.privilegeName = item.name
                                            managerItem.name = item.name
                                            managerItem.thumbUrl = item.icontwo
                                            managerItem.url = item.frontUrl
                                            // parentId 999 ties each converted item to the custom
                                            // group built below, and lets setManagerData keep the
                                            // item whatever its privilegeName is.
                                            managerItem.parentId = 999
                                            managerItem.type = item.type.toString()
                                            recentItemList.add(managerItem)
                                            // The same ManagerItem instance goes into both lists,
                                            // so a change to one entry shows in both.
                                            enterpriseSubscriptionList.add(managerItem)
                                        }
                                    }
                                    val subscriptionList = JSON.parseArray(noZdyList, ManagerSubscriptionItem::class.java)
                                    if (!ListUtils.isEmpty(subscriptionList)) {
                                        for (item in subscriptionList) {
                                            val managerItem = ManagerItem()
                                            managerItem.id = item.moudleId
                                            managerItem.privilegeDesc = item.name
                                            managerItem.privilegeName = item.name
                                            managerItem.name = item.name
                                            managerItem.thumbUrl = item.icontwo
                                            managerItem.url = item.frontUrl
                                            managerItem.parentId = 999
                                            managerItem.type = item.type.toString()
                                            // Unsubscribed items join only the group's children,
                                            // and they come after all the subscribed ones.
                                            enterpriseSubscriptionList.add(managerItem)
                                        }
                                    }
                                    //当前自定义应用往ManagerItem添加
                                    val subscriptionItem = ManagerItem()
                                    // This id of 999 matches the parentId set on each child above.
                                    subscriptionItem.id = 999
                                    subscriptionItem.privilegeDesc = context.getString(R.string.enterprise_custom_application)
                                    subscriptionItem.privilegeName = "ENTERPRISE_CUSTOM_APPLICATION_CONFIG"
                                    // Example: two yesZdyList items and three noZdyList items give
                                    // a recent list of 2 and a group of 5 children, with the
                                    // subscribed ones first.
                                    subscriptionItem.children = enterpriseSubscriptionList
                                    view?.getModulesSuccess(managerResult, subscriptionItem, recentItemList)
                                } else {
                                    // An isError body or blank data still reports success, with no
                                    // custom group.
                                    view?.getModulesSuccess(managerResult, null, null)
                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                                view?.getModulesSuccess(managerResult, null, null)
                            } catch (e: com.alibaba.fastjson.JSONException) {
                                e.printStackTrace()
                                view?.getModulesSuccess(managerResult, null, null)
                            }

                        } else {
                            view?.getModulesSuccess(managerResult, null, null)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // A server error here is not reported to the view as an error; the base
                        // module result is still delivered.
                        view?.getModulesSuccess(managerResult, null, null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Transport failures fall back the same way.
                        view?.getModulesSuccess(managerResult, null, null)
                    }

                }).build().start()
    }

    /**
     * Loads the modules the user has already chosen, through CommonApi.
     */
    fun getUserHomeModules(httpCycleContext: HttpCycleContext?) {
        CommonApi.getInstance().getUserHomeModules(CommonParamsSet.getUserHomeModules(httpCycleContext), object : OnResponseCallback<List<ManagerItem>>() {
            override fun onSuccess(data: List<ManagerItem>?) {
                super.onSuccess(data)
                if (ListUtils.isEmpty(data)) {
                    // An empty list is sent as null, so the view gets the same value for no
                    // modules and for a failed request.
                    view?.onGetCommonFunctionSuccess(null)
                } else {
                    view?.onGetCommonFunctionSuccess(data)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // errorCode and msg are dropped, and failure looks like an empty result.
                view?.onGetCommonFunctionSuccess(null)
            }
        })
    }

    /**
     * The save is two-step. The module ids are saved first. With the
     * ENTERPRISE_CUSTOM_APPLICATION_CONFIG privilege, success is reported only after the
     * custom-application ids are saved too. A parse exception reports a failed save.
     */
    fun saveUserHomeModules(httpCycleContext: HttpCycleContext?, ids: String, workCircleIds: String?, questionnaireIds: String?) {
        CommonApi.getInstance().saveUserHomeModules(CommonParamsSet.saveUserHomeModules(httpCycleContext, ids), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // On success only isError is read; the rest of the body is ignored.
                    val isError = JSONObject(data).optBoolean("isError")
                    if (!isError) {
                        // With the privilege, workCircleIds and questionnaireIds are saved next,
                        // and success waits for that call. Without it, those ids are never sent.
                        if (LoginUtils.isPrivileges("ENTERPRISE_CUSTOM_APPLICATION_CONFIG")) {
                            saveEnterpriseRecentModules(httpCycleContext, workCircleIds, questionnaireIds)
                        } else {
                            view?.saveRecentModulesSuccess()
                            // The refresh event is posted only after the view has been told of
                            // success.
                            EventBus.getDefault().post(RefreshCommonFunction())
                        }
                    } else {
                        val errorMessage = JSONObject(data).optString("message")
                        view?.saveRecentModulesError(errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    view?.saveRecentModulesError(context.getString(R.string.save_fail))
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.saveRecentModulesError(msg)
            }

        })
    }

    /**
     * This is the second save step. It sends the module and questionnaire id strings as body
     * parameters through OkHttpRequest.get. On success it tells the view and posts
     * RefreshCommonFunction. Nothing here undoes the first step's save when this step fails.
     */
    fun saveEnterpriseRecentModules(httpCycleContext: HttpCycleContext?, workCircleIds: String?, questionnaireIds: String?) {
        val params = OkHttpRequestParams(httpCycleContext)
        // Either id string may be null, and it is passed to addBodyParameter as given.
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
                    // A non-JSON body reports a failed save, and no refresh event is posted.
                    e.printStackTrace()
                    view?.saveRecentModulesError(context.getString(R.string.save_fail))
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A non-success result code reports the server message, and no refresh event
                    // is posted.
                    view?.saveRecentModulesError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.saveRecentModulesError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Builds both picker menus from the full module tree mAllList and the user's current picks.
     * Each group whose children pass the filter gets a left-menu entry. The array maps each kept
     * group's id to those of its filtered children that are not already picked. The right list
     * shown first is that of the first group that still has such children.
     */
    fun setManagerData(mSelectedList: List<ManagerItem>?, mAllList: List<ManagerItem>, mModuleSparseArray: SparseArray<List<ManagerItem>>?) {
        if (!ListUtils.isEmpty(mAllList)) {
            val leftMenuList = ArrayList<ManagerItem>()
            for (item in mAllList) {
                // When CustomVersionUtil.isTaiji() is true, HOTSPOT groups get no left entry and
                // no array entry.
                if (CustomVersionUtil.isTaiji() && item.privilegeName == "HOTSPOT") {
                    continue
                }
                var children = item.children
                // A group with null children is treated as empty, so it gets no left-menu entry.
                children = children ?: ArrayList()
                val list = ArrayList<ManagerItem>()
                for (child in children) {
                    // A child is kept when hasTheEnum accepts its privilegeName, when it belongs
                    // to the custom group (parentId 999), or when its name contains
                    // FORM_APPLICATION_CRM or DATA_CENTER. The null checks guard only the two
                    // contains calls.
                    if (ManagerEnum.hasTheEnum(child.privilegeName) || child.parentId == 999 || child.privilegeName != null && child.privilegeName.contains("FORM_APPLICATION_CRM")
                            || child.privilegeName != null && child.privilegeName.contains("DATA_CENTER")) {
                        list.add(child)
                    }
                }
                // The left entry copies only privilegeDesc and id. It is added whenever any child
                // passes the filter, even if all of those children are already picked.
                if (list.size > 0) {
                    val leftItem = ManagerItem()
                    leftItem.privilegeDesc = item.privilegeDesc
                    leftItem.id = item.id
                    leftMenuList.add(leftItem)
                }
                // 右侧列表过滤掉已选中的模块
                val unselectedChildren = ArrayList<ManagerItem>()
                if (!ListUtils.isEmpty(list)) {
                    for (managerItem in list) {
                        if (mSelectedList != null) {
                            // contains relies on ManagerItem equality, so a picked item is left
                            // out only when it compares equal to the tree's item.
                            if (mSelectedList.contains(managerItem)) {
                                continue
                            }
                        }
                        unselectedChildren.add(managerItem)
                    }
                }
                // Each kept group gets an entry, which is empty when nothing is left. A group with
                // the same id as an earlier one overwrites it.
                mModuleSparseArray?.put(item.id, unselectedChildren)
            }

            // Example: if group 1 has all its children picked and group 2 has one child left, the
            // right list is group 2's single item, while both groups appear in the left menu. If
            // no group has anything left, the lookup for the last group in mAllList is kept; with
            // a null array the right list is null.
            var rightMenuList: List<ManagerItem>? = ArrayList()
            for (item in mAllList) {
                rightMenuList = mModuleSparseArray?.get(item.id)
                if (!ListUtils.isEmpty(rightMenuList)) {
                    break
                }
            }
            try {
                // The try only guards the view call; any exception there is printed and dropped.
                view?.showList(leftMenuList, rightMenuList, mModuleSparseArray)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                // An empty tree sends null for both menus and for the array.
                view?.showList(null, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


}
