/*
 * Drives the task creation screen: it opens contact and store pickers and sends task, draft,
 * template, forward and lookup requests, then hands each outcome back to an ITaskCreateView. The
 * presenter keeps no fields. Each method starts one picker or one request through CalendarApi,
 * LabelApi, ContactIntentManager or IntentUtils, and the answer arrives later through an anonymous
 * callback. Every callback reads getView() again and calls the view only when it is non-null, so a
 * response that arrives after the view has gone is skipped. Write requests share the view calls
 * onCreatedTask, onCreateError and onServerError, while several lookups fall back to null, empty
 * or default results instead of reporting an error.
 */
package com.teldatro.libtask.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.api.label.LabelApi
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.model.calendar.StoreMemberModel
import com.teldatro.model.calendar.StoreSelectModel
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskFormModel
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskModifyResultData
import com.teldatro.model.calendar.TaskPublisherUserModel
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.label.UserRoleBean
import com.teldatro.model.ungroup.SimpleShopInfo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils

class TaskCreatePresenter : BaseMvpPresenter<ITaskCreateView>() {
    /**
     * No setup is needed because the presenter holds no state between calls; each request carries
     * what it needs in its own arguments.
     */
    override fun initialize() {

    }


    /**
     * 选择执行人
     */
    fun getExecutor(users: List<User>, isAtAllContact: Boolean, activity: Activity?, needFilterUser: Boolean) {
        // The four contact pickers below differ only in which view call receives the result. users
        // become the preselected entries, isAtAllContact sets the preselected at-all state, and
        // needFilterUser is passed to the organization filter setting. activity must be non-null,
        // since the !! throws NullPointerException before any picker opens.
        ContactIntentManager.Builder(activity!!)
            .setType("CONTACT_MUTI")
            .setSelectList(users)
            .setUserOrganizeFilter(needFilterUser)
            .setShowChannel(true)
            .setAtAll(isAtAllContact)
            .setHasAtAll(false)
            .setDisableMine(false)
            .setCallback(object : OnContactResultCallback {
                // The result type string and requestViewIndex are ignored; only the chosen users,
                // which may be null, and the at-all flag are forwarded to onGetExecutor.
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {

                    // The picker answers asynchronously, so the view is fetched again here rather
                    // than captured when the picker opened.
                    if (getView() != null) {
                        getView()!!.onGetExecutor(userList, isAtAll)
                    }
                }
            })
            .build()
            .goToContact()
    }

    fun getExecuteStore(executeStoresMap: MutableMap<Int, Int>, isAtAllStore: Boolean, activity: Activity) {

        // Opens the store picker with the current selection map and the at-all flag, passing the
        // calling activity's simple class name and the intent type 100 as given. No callback is
        // registered, so the chosen stores are not delivered through this presenter.
        IntentUtils.Builder(activity)
            .setAllSelect(isAtAllStore)
            .setClassName(activity.javaClass.simpleName)
            .setIntentType(100)
            .setWhateverSelectAllMode(true)
            .setShopList(executeStoresMap)
            .setShowClosedShop(false)
            .build()
            .goToStoreSelect()

    }

    /**
     * Same picker setup as getExecutor, but the selection is routed to onGetChecker.
     */
    fun getChecker(users: List<User>, isAtAllContact: Boolean, activity: Activity?, needFilterUser: Boolean) {
        ContactIntentManager.Builder(activity!!)
            .setType("CONTACT_MUTI")
            .setSelectList(users)
            .setUserOrganizeFilter(needFilterUser)
            .setShowChannel(true)
            .setAtAll(isAtAllContact)
            .setHasAtAll(false)
            .setDisableMine(false)
            .setCallback(object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {

                    if (getView() != null) {
                        getView()!!.onGetChecker(userList, isAtAll)
                    }
                }
            })
            .build()
            .goToContact()
    }

    /**
     * Same picker setup as getExecutor, with the selection routed to onGetCcperson.
     */
    fun getCcperson(users: List<User>, isAtAllContact: Boolean, activity: Activity?, needFilterUser: Boolean) {
        ContactIntentManager.Builder(activity!!)
            .setType("CONTACT_MUTI")
            .setSelectList(users)
            .setUserOrganizeFilter(needFilterUser)
            .setShowChannel(true)
            .setAtAll(isAtAllContact)
            .setHasAtAll(false)
            .setDisableMine(false)
            .setCallback(object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {

                    if (getView() != null) {
                        getView()!!.onGetCcperson(userList, isAtAll)
                    }
                }
            })
            .build()
            .goToContact()
    }

    /**
     * Same picker setup as getExecutor, with the selection routed to onGetPublisher.
     */
    fun getPublisher(users: List<User>, isAtAllContact: Boolean, activity: Activity?, needFilterUser: Boolean) {
        ContactIntentManager.Builder(activity!!)
            .setType("CONTACT_MUTI")
            .setSelectList(users)
            .setUserOrganizeFilter(needFilterUser)
            .setShowChannel(true)
            .setAtAll(isAtAllContact)
            .setHasAtAll(false)
            .setDisableMine(false)
            .setCallback(object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {

                    if (getView() != null) {
                        getView()!!.onGetPublisher(userList, isAtAll)
                    }

                }
            })
            .build()
            .goToContact()

    }

    /**
     * Saves the task. 保存任务
     *
     * @param httpCycleContext the http cycle context
     * @param taskVo           the task vo
     */
    fun saveTask(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?, taskDraftId: Int?) {
        // taskDraftId goes into the create parameters together with taskVo. The three outcomes map
        // to distinct view calls: parsed result data goes to onCreatedTask, a server-reported
        // error code goes to onCreateError, and a transport failure goes to onServerError. Each
        // override calls super first, so the base callback's handling runs before the view is
        // told.
        CalendarApi.getInstance().createTask(
            CalendarParamsSet.createTask(httpCycleContext, taskVo, taskDraftId),
            object : OnResponseCallback2<TaskModifyResultData>() {
                override fun onSuccess(data: TaskModifyResultData?) {
                    super.onSuccess(data)
                    if (getView() != null) {
                        getView()!!.onCreatedTask(data)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onCreateError(resultCode)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onServerError()
                    }
                }
            })
    }

    /**
     * Save draft
     * 保存草稿
     *
     * @param httpCycleContext the http cycle context
     * @param taskVo           the task vo
     */
    fun saveDraft(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?, taskDraftId: Int?) {
        CalendarApi.getInstance().saveDraft(
            CalendarParamsSet.saveDraft(httpCycleContext, taskVo, taskDraftId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The response is read as raw JSON text, and the isError flag decides the
                    // outcome. For example, {"isError":false} reports onSaveDraftSuccess, while a
                    // true flag reports onServerError.
                    val jsonObject = JSONObject.parseObject(data)
                    if (!jsonObject.getBoolean("isError")) {
                        if (getView() != null) {
                            getView()!!.onSaveDraftSuccess()
                        }
                    } else {
                        if (getView() != null) {
                            getView()!!.onServerError()
                        }
                    }
                }

                // A business error code is passed to onSaveDraftError, which keeps it separate
                // from the generic server error.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onSaveDraftError(resultCode)
                    }
                }

                // Transport failure shares onServerError with a true isError flag, so the view
                // cannot tell these two cases apart.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onServerError()
                    }
                }
            })
    }

    fun getDraftDetail(httpCycleContext: HttpCycleContext?, taskDraftId: Int) {
        // taskDraftId is echoed back with the loaded detail, so onGetDraftSuccess receives both
        // the data and the draft it belongs to.
        CalendarApi.getInstance().getDraftDetail(
            CalendarParamsSet.getDraftDetail(httpCycleContext, taskDraftId),
            object : OnResponseCallback2<TaskDetailVo>() {
                override fun onSuccess(data: TaskDetailVo?) {
                    super.onSuccess(data)
                    if (getView() != null) {
                        getView()!!.onGetDraftSuccess(data, taskDraftId)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onGetDraftError(resultCode)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onServerError()
                    }
                }
            })
    }

    /**
     * Creates the template.
     * 创建模板
     *
     * @param httpCycleContext the http cycle context
     * @param taskVo           the task vo
     */
    fun createTemplate(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?) {
        // Template creation has no payload to return, so on success a new, empty
        // TaskModifyResultData is sent to onCreatedTask. The view therefore handles it like a
        // created task. Errors reuse onCreateError and onServerError.
        CalendarApi.getInstance().createTemplate(
            CalendarParamsSet.createTemplate(httpCycleContext, taskVo),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject.parseObject(data)
                    if (!jsonObject.getBoolean("isError")) {
                        if (getView() != null) {
                            getView()!!.onCreatedTask(TaskModifyResultData())
                        }
                    } else {
                        if (getView() != null) {
                            getView()!!.onServerError()
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onCreateError(resultCode)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onServerError()
                    }
                }
            })
    }

    fun forwardTask(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?) {
        CalendarApi.getInstance().forwardTask(
            CalendarParamsSet.forwardTask(httpCycleContext, taskVo),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Unlike the other raw-JSON handlers, this one uses org.json. There
                        // optBoolean yields false for a missing isError key, so a body without the
                        // flag counts as success. When isError is true, the result field, read
                        // with optString, is passed to onCreateError as the error code.
                        val jsonObject = org.json.JSONObject(data)
                        if (jsonObject.optBoolean("isError")) {
                            if (getView() != null) {
                                getView()!!.onCreateError(jsonObject.optString("result"))
                            }
                        } else {
                            if (getView() != null) {
                                getView()!!.onCreatedTask(TaskModifyResultData())
                            }
                        }
                    } catch (e: Exception) {
                        if (getView() != null) {
                            getView()!!.onCreateError("")
                        }
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onCreateError(resultCode)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onServerError()
                    }
                }
            })
    }

    /**
     * Modify task
     *
     * @param httpCycleContext the http cycle context
     * @param taskVo           the task vo
     */
    fun modifyTask(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?) {
        // Modify reuses the creation callbacks, so the view sees the same onCreatedTask,
        // onCreateError and onServerError signals whether a task was created or changed.
        CalendarApi.getInstance().modifyTask(
            CalendarParamsSet.modifyTask(httpCycleContext, taskVo),
            object : OnResponseCallback2<TaskModifyResultData>() {
                override fun onSuccess(data: TaskModifyResultData?) {
                    super.onSuccess(data)
                    if (getView() != null) {
                        getView()!!.onCreatedTask(data)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onCreateError(resultCode)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onServerError()
                    }
                }
            })
    }

    fun getTaskLabel(httpCycleContext: HttpCycleContext?, enterpriseId: Int?) {
        CalendarApi.getInstance().getTaskLabel(
            CalendarParamsSet.getTaskLabel(httpCycleContext, enterpriseId),
            object : OnResponseCallback2<List<TaskLabelModel>?>() {
                override fun onSuccess(data: List<TaskLabelModel>?) {
                    super.onSuccess(data)
                    if (getView() != null) {
                        getView()!!.onGetTaskLabel(data)
                    }
                }

                // A business error is reported as a null label list, while a transport failure
                // goes to onServerError, so the view must accept null labels.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onGetTaskLabel(null)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onServerError()
                    }
                }
            })
    }

    fun getAllTasks(
        httpCycleContext: HttpCycleContext?, taskName: String?, taskId: Int?,
        startCreateTime: String?
    ) {
        // Fetches tasks filtered by name, id and start creation time; each of the three may be
        // null and is passed unchanged to the parameter builder.
        CalendarApi.getInstance().getAllTasks(CalendarParamsSet.getAllTasks(
            httpCycleContext, taskName, taskId, startCreateTime
        ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The list sits two levels deep, under data and then data again. For
                        // {"data":{"data":[{...}]}}, the inner array is re-serialized and parsed
                        // into TaskRelationModel objects. If either level is missing, as in
                        // {"data":{}}, the view gets an empty list instead.
                        val jsonObject = JSONObject.parseObject(data)
                        val secJSONObject = jsonObject.getJSONObject("data")
                        val dataJson = if (null != secJSONObject) {
                            secJSONObject.getJSONArray("data")
                        } else {
                            null
                        }
                        val taskList = if (null == dataJson) {
                            ArrayList<TaskRelationModel>()
                        } else {
                            JSON.parseArray(
                                dataJson.toJSONString(),
                                TaskRelationModel::class.java
                            )
                        }
                        if (getView() != null) {
                            getView()!!.onGetAllTasks(taskList)
                        }
                    } catch (e: Exception) {
                        // A parse failure, like a business error or a transport failure, reaches
                        // the view as null, which stays distinct from an empty result.
                        if (getView() != null) {
                            getView()!!.onGetAllTasks(null)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onGetAllTasks(null)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onGetAllTasks(null)
                    }
                }
            })
    }

    fun getConfig(httpCycleContext: HttpCycleContext?) {
        // The cached user's group id is parsed to an int, or "0" is used when there is no cached
        // user or no group id, which gives 0. A non-numeric id throws NumberFormatException here,
        // before any request is sent.
        CalendarApi.getInstance().getTaskConfiguration(
            CalendarParamsSet.getTaskConfiguration(
                httpCycleContext, Integer.parseInt(LoginUtils.getCachedUser()?.groupId ?: "0")
            ),
            object : OnResponseCallback2<TaskConfiguration?>() {
                override fun onSuccess(t: TaskConfiguration?) {
                    super.onSuccess(t)
                    // A null body is replaced by a default TaskConfiguration, so the view always
                    // gets a non-null configuration on success.
                    if (null == t) {
                        val configuration = TaskConfiguration()
                        if (getView() != null) {
                            getView()!!.onGetTaskConfiguration(configuration)
                        }
                    } else {
                        if (getView() != null) {
                            getView()!!.onGetTaskConfiguration(t)
                        }
                    }
                }

                // Transport failure also falls back to a default configuration. No onSuccessError
                // override exists here, so business errors are left to the base callback.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    val configuration = TaskConfiguration()
                    if (getView() != null) {
                        getView()!!.onGetTaskConfiguration(configuration)
                    }
                }
            })
    }

    fun getSubSelectUsersByKey(
        httpCycleContext: HttpCycleContext
    ) {
        // The fixed key "publishManagement" is passed to the parameter builder to choose which
        // users are requested.
        CalendarApi.getInstance().getSubSelectUsersByKey(
            CalendarParamsSet.getSubSelectUsersByKeyParams(httpCycleContext, "publishManagement"),
            object : OnResponseCallback2<List<TaskPublisherUserModel>?>() {
                override fun onSuccess(list: List<TaskPublisherUserModel>?) {
                    super.onSuccess(list)
                    if (getView() != null) {
                        // The list is copied into a mutable list; a null body stays null.
                        getView()!!.getSubSelectUsersByKey(list?.toMutableList())
                    }
                }

                // Transport failure passes the failure message and a business error passes the
                // server's error message, both to the same error view call.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.getSubSelectUsersByKeyError(msg)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.getSubSelectUsersByKeyError(errorMessage)
                    }
                }
            })
    }


    fun getRoleList(httpCycleContext: HttpCycleContext?, isStore: Boolean) {
        // The role request is built directly here, not through CalendarParamsSet, with both body
        // flags set to true.
        val params = OkHttpRequestParams()
        params.addBodyParameter("enterpriseOperate", true)
        params.addBodyParameter("showRoles", true)
        LabelApi.getInstance().getRoleList(params, object : OnResponseCallback<List<UserRoleBean>>() {
            override fun onSuccess(data: List<UserRoleBean>?) {
                super.onSuccess(data)
                if (getView() != null) {
                    // isStore is not sent to the server; it is only handed back with the roles.
                    // Every outcome delivers a non-null list, which is empty on null data, a
                    // business error or a failure.
                    getView()!!.getRoleList(data?.toMutableList() ?: mutableListOf(), isStore)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (getView() != null) {
                    getView()!!.getRoleList(mutableListOf(), isStore)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (getView() != null) {
                    getView()!!.getRoleList(mutableListOf(), isStore)
                }
            }
        })
    }


    fun getTaskFormList(
        httpCycleContext: HttpCycleContext
    ) {
        CalendarApi.getInstance().getTaskFormList(
            CalendarParamsSet.getTaskFormListParams(httpCycleContext),
            object : OnResponseCallback<List<TaskFormModel>?>() {
                override fun onSuccess(list: List<TaskFormModel>?) {
                    super.onSuccess(list)
                    // A null form list becomes an empty one, so success always hands the view a
                    // mutable list; errors carry only the message text.
                    if (null != list) {
                        if (getView() != null) {
                            getView()!!.onGetFormListSuccess(list.toMutableList())
                        }
                    } else {
                        if (getView() != null) {
                            getView()!!.onGetFormListSuccess(mutableListOf())
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (getView() != null) {
                        getView()!!.onGetFormListError(errorMessage)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.onGetFormListError(msg)
                    }
                }
            })
    }

    fun getUserListByStore(httpCycleContext: HttpCycleContext, depList: List<SimpleShopInfo>) {
        //根据门店ID获取员工信息
        val storeIds: MutableList<Int> = ArrayList(depList.size)
        // Collects the store ids in depList order. Duplicates are kept, so a store listed twice
        // yields two entries in the result below.
        for (info in depList) {
            storeIds.add(info.id)
        }

        CalendarApi.getInstance().getUserListByStore(
            CalendarParamsSet.getStoreMemberMapParams(httpCycleContext, storeIds),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        val jsonObject = JSON.parseObject(t)
                        // isError must be present and boolean. A missing key makes the cast throw,
                        // and the catch below reports that as a failure.
                        val isError = jsonObject["isError"] as Boolean

                        if (!isError) {
                            // The data member is turned back into JSON text and parsed with Gson
                            // as a map from store id strings to member lists, because JSON object
                            // keys are strings.
                            val result: Map<String, List<StoreMemberModel?>?>? =
                                GsonUtils.fromJson<Map<String, List<StoreMemberModel?>?>?>(
                                    java.lang.String.valueOf(jsonObject["data"]),
                                    object : TypeToken<Map<String?, List<StoreMemberModel?>?>?>() {}.type
                                )
                            val list: MutableList<StoreSelectModel> = java.util.ArrayList()
                            // One StoreSelectModel is built per requested id, in request order,
                            // whether or not the server returned members for it.
                            for (storeId in storeIds) {
                                val id = storeId
                                val model = StoreSelectModel()
                                model.storeId = id

                                var storeName1 = ""
                                // The name comes from the first depList entry with the same id,
                                // and becomes empty when that entry has no name. The scan is
                                // linear for each store, so the work grows with the square of the
                                // store count.
                                for (storeInfo in depList) {
                                    if (storeInfo.id == id) {
                                        storeName1 = storeInfo.name ?: ""
                                        break
                                    }
                                }
                                model.storeName = storeName1


                                val emptyMembers: List<StoreMemberModel?> = java.util.ArrayList()
                                // Members are looked up by the id's string form. A missing key or
                                // a null map gives an empty list, and null entries are dropped.
                                // For depList [{id 5, name "A"}] and data {"5":[m1,null]}, the
                                // view gets one model with storeId 5, storeName "A" and members
                                // [m1].
                                model.storeMembers = (
                                    result?.get(java.lang.String.valueOf(id)) ?: emptyMembers
                                ).filterNotNull().toMutableList()
                                list.add(model)
                            }
                            if (getView() != null) {
                                getView()!!.getUserListByStoreSuccess(true, list)
                            }
                            // Returning here stops the success path from falling through to the
                            // failure report below.
                            return
                        }

                        // Reached when isError is true; the view gets false with an empty list.
                        if (getView() != null) {
                            getView()!!.getUserListByStoreSuccess(false, emptyList())
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        if (getView() != null) {
                            getView()!!.getUserListByStoreSuccess(false, emptyList())
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Business errors and transport failures are reported the same way as a parse
                    // failure: false with an empty list.
                    if (getView() != null) {
                        getView()!!.getUserListByStoreSuccess(false, emptyList())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (getView() != null) {
                        getView()!!.getUserListByStoreSuccess(false, emptyList())
                    }
                }
            })
    }
}
