package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.os.Message
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.event.DefaultCC
import com.teldatro.lib_patrol_shop.event.TimeTrialEvent
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class CruiseCommitActivity : ToolbarActivity() {

    private var shopId: String? = null
    lateinit var binding : ActivityCruiseCommitBinding
    var mTaskId: String? = null
    var selectedId = ""

    private var checkType:Int = 0
    private var dialog: AlertDialog.Builder? = null
    private lateinit var unqualifiedDialog : BottomUnqualifiedDialog

    private var usersLocal: List<User>? = null
    private var isGetCCIds = true
    var lastSelectList: List<User> = ArrayList() // 筛选结果的集合
    private var unCancelSelectList: List<User> = ArrayList()
    private val unqualifiedExpressionsList: MutableList<QuickExpressionsBean> = ArrayList()


    private var mAdInfo: AdversieObj? = null
    var hasCommit = false

    private var lastSyncTime = SystemClock.elapsedRealtime()

    private var isCounting: Boolean = false

    private var isAllowCancel = true


    /**
     * Reading this property starts a new network request every time, because the getter does the
     * work and returns Unit. The results only arrive later, in the callback.
     */
    private val submitCC: Unit
        get() {
            KLog.i("CruiseCommitActivity", "getSubmitCC~")

            val params = OkHttpRequestParams(this)
            params.addHeader("Content-Type", "application/x-www-form-urlencoded")
            params.addBodyParameter("deptId", shopId)
            val cachedUser  = LoginUtils.getCachedUser()
            params.addBodyParameter("enterpriseId", cachedUser?.groupId)
            params.addBodyParameter("taskId", mTaskId)
            OkHttpRequest.post("/shopweb-check/live-check-task-model/getTaskSubmitCc", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    try {
                        // The response is parsed from the raw string more than once. If "data" is
                        // missing, optString gives an empty string, and JSONObject on it throws a
                        // JSONException, which shows the service error toast.
                        val isError : Boolean = JSONObject(result).optBoolean("isError")
                        if(!isError){
                            val data : String = JSONObject(result).optString("data")
                            // A missing key gives 0. That takes the branch that does not allow
                            // cancelling.
                            val isAllowCancell:Int = JSONObject(data).optInt("isAllowCancell")
                            val data1:String = JSONObject(data).optString("data")
                            val append:String = JSONObject(data).optString("append")
                            //默认抄送
                            val defaultCCList = JSON.parseArray(data1,DefaultCC::class.java)
                            //自定义抄送
                            val appendCCList = JSON.parseArray(append,DefaultCC::class.java)
                            // The list is rebuilt if either list has entries, so the builders
                            // below always get at least one "name," pair.
                            if(!ListUtils.isEmpty(defaultCCList) || !ListUtils.isEmpty(appendCCList)){
                                val newUsers = ArrayList<User>()
                                val newNoCancelUsers = ArrayList<User>()
                                val sb = StringBuilder()
                                val nameSB = StringBuilder()
                                if(defaultCCList != null){
                                    for(i in defaultCCList.indices){
                                        sb.append(defaultCCList[i].showName).append(",")
                                        nameSB.append(defaultCCList[i].id).append(",")
                                        val user = User()
                                        user.id = defaultCCList[i].id
                                        // This stores the index in usersLocal plus one. For
                                        // example, index 2 becomes dbid 3, and a user who is not
                                        // found (-1) becomes 0.
                                        user.dbid = getUserRealPosition(defaultCCList[i].id) + 1
                                        user.shortName = defaultCCList[i].showName
                                        newUsers.add(user)
                                        // Only default CC users go into the no-cancel list.
                                        // Appended users stay removable.
                                        newNoCancelUsers.add(user)
                                    }
                                }
                                if(appendCCList != null){
                                    for(i in appendCCList.indices){
                                        sb.append(appendCCList[i].showName).append(",")
                                        nameSB.append(appendCCList[i].id).append(",")
                                        val user = User()
                                        user.id = appendCCList[i].id
                                        user.dbid = getUserRealPosition(appendCCList[i].id) + 1
                                        user.shortName = appendCCList[i].showName
                                        // Appended users are added after the defaults, so the
                                        // text, the ids and lastSelectList keep the same order.
                                        newUsers.add(user)
                                    }
                                }
                                // Only the exact value 1 allows cancelling. When cancelling is
                                // allowed, unCancelSelectList is not reset and keeps whatever it
                                // held before.
                                if(isAllowCancell == 1){
                                    isAllowCancel = true
                                }else{
                                    isAllowCancel = false
                                    unCancelSelectList = newNoCancelUsers
                                }

                                // When isGetCCIds is false, the cancel rule above is still
                                // updated, but the shown selection is left alone.
                                if (isGetCCIds) {
                                    lastSelectList = newUsers
                                    // This removes the trailing comma. For example, "A,B," becomes
                                    // "A,B". The builder is never empty here, so the substring end
                                    // is at least 0.
                                    binding.copyToTv.text = sb.substring(0, sb.toString().length - 1)
                                    // The ids are joined the same way, so "12,34," becomes
                                    // "12,34".
                                    selectedId = nameSB.substring(0, nameSB.toString().length - 1)

                                }
                            }
                        }else{
                            ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.service_error))
                        }
                    }catch (e : JSONException){
                        e.printStackTrace()
                        ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.service_error))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.service_error))
                }
            })
        }

    /**
     * This is a linear search that matches on User.id. It returns -1 when usersLocal is null or
     * nothing matches.
     */
    private fun getUserRealPosition(dbid: Int): Int {
        if (null == usersLocal) {
            return -1
        }
        for (i in usersLocal!!.indices) {
            if (usersLocal!![i] != null && usersLocal!![i].id == dbid) {
                return i
            }
        }
        return -1
    }


    /**
     * This always returns true, even when the try block fails.
     */
    public override fun handleMessage(message: Message): Boolean {
        super.handleMessage(message)
        try {
            val what = message.what
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }


    override fun onPause() {
        super.onPause()

        // Counting stops on every pause, and onResume sets it back to true.
        isCounting = false
        if (!hasCommit) {
            // With the default arguments, isCommit is false. That path only logs, so nothing is
            // submitted on pause.
            realSendShopInspection()
        }

        // Location is released only when the activity is really finishing, not on a temporary
        // pause.
        if (isFinishing) {
            destroyLocation()
        }
    }

    override fun onResume() {
        super.onResume()

        isCounting = true
        // elapsedRealtime is monotonic, so a change to the wall clock does not shift this
        // reference point. It is reset on every resume.
        lastSyncTime = SystemClock.elapsedRealtime()
        KLog.i("CruiseCommitActivity", "update last sync time :$lastSyncTime")

        // 进入界面重新定位
        val instance = VersionUtil.getInstance(this)
        if (null != instance && !instance.isOpretail) {
            tryLocationJustOnce()
        }
        //判断正在下载的视频
        if(checkType == 1){
            checkDownloadingVideoState()
        }

    }

    private fun realSendShopInspection(isInRange: Int = -1, isCommit: Boolean = false) {
        // Nothing happens unless the task id is non-blank and, after trimming, is not "-1".
        if (!StringUtils.isBlank(mTaskId) && "-1" != mTaskId?.trim()) {
            if (isCommit) {
                // The event is posted before the commit request is started.
                EventBus.getDefault().post(TimeTrialEvent())
                KLog.i("CruiseCommitActivity", "Commit last sync time :$lastSyncTime")
                onCommitCheck(isInRange)
            } else {
                KLog.i("CruiseCommitActivity", "sync task time is : s do nothing with task perioad time, do commit directly! ")
            }
        }
    }


    private fun getTaskCompleteInfo(cycleContext: HttpCycleContext, taskId: String) {
        KLog.i("CruiseCommitActivity", "getTaskCompleteInfo taskId:$taskId")
        CruiseShopApi
                .getInstance()
                .getTaskCompleteInfo(
                        CruiseShopParamsSet.getCompleteTask(cycleContext, taskId),
                        TaskCompleteInfoCallback(this@CruiseCommitActivity, R.string.being_acquired))

    }

    fun handleErrorCode(resultCode: String, errorMessage: String) {
        KLog.i("CruiseCommitActivity", "resultCode :$resultCode , errorMessage:$errorMessage ~!")
        // This turns the result code and message into the text shown in the snackbar.
        val textErrorId: String? =  CruiseShopUtils.convertSuccessError(resultCode, errorMessage, resources)
        SnackbarUtils.showCommit(binding.root, textErrorId)
    }

    internal fun getADInfo() {
        KLog.i("CruiseCommitActivity", "getADInfo 8!")
        CruiseShopApi
                .getInstance()
                .getCruiseADInfo(
                        CruiseShopParamsSet.getCompleteAD(this, 8),
                        object : OnResponseCallback<List<AdversieObj>>() {
                            override fun onSuccess(data: List<AdversieObj>?) {
                                super.onSuccess(data)
                                // Only the first ad in the list is kept. An empty or null list
                                // leaves mAdInfo unchanged.
                                if (null != data && data.size > 0) {
                                    mAdInfo = data[0]
                                    KLog.i("CruiseCommitActivity", "get ad info success :$mAdInfo")
                                } else {
                                    KLog.i("CruiseCommitActivity", "get ad info success  , NO CRUISE AD!!!")
                                }
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                KLog.e("CruiseCommitActivity", "get ad info onFailure  , $errorCode-$msg")
                            }
                        }
                )
    }

    private fun getCurrentShopSummary() {
        CruiseShopApi
            .getInstance()
            .getRecentSummary(
                CruiseShopParamsSet.getRecentSummary(this, mTaskId, 1),
                object : OnResponseCallback<List<String>>() {
                    override fun onSuccess(data: List<String>?) {
                        super.onSuccess(data)
                        // unqualifiedExpressionsList is not cleared here, so each successful call
                        // adds to the entries already in it.
                        data?.forEach { s ->
                            unqualifiedExpressionsList.add(QuickExpressionsBean(s))
                        }
                        unqualifiedDialog.setList(unqualifiedExpressionsList,getString(R.string.select_cruise_summary))
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
            )
    }

    private fun getAllShopSummary() {
        CruiseShopApi
            .getInstance()
            .getRecentSummary(
                CruiseShopParamsSet.getRecentSummary(this, mTaskId, 0),
                object : OnResponseCallback<List<String>>() {
                    override fun onSuccess(data: List<String>?) {
                        super.onSuccess(data)
                        // A fresh list is built on each call, so the dialog gets only this
                        // response. A null response gives an empty list.
                        val list = mutableListOf<QuickExpressionsBean>()
                        data?.forEach { s ->
                            list.add(QuickExpressionsBean(s))
                        }
                        unqualifiedDialog.setAllShopSummary(list)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
            )
    }

}
