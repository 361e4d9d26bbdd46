package com.teldatro.lib_patrol_shop.activity

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.model.cruise.TaskMessageBean
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener,
    CommonPopupWindow.ViewInterface {

    companion object {
        /**
         * Prefix of the saved-filter key. The logged-in user id is appended, so each user's filter
         * is stored separately.
         */
        private const val CRUISE = "CRUISE_RECORD_FILTER"
    }

    private var sourceTypeStr: String? = null
    /**
     * The default status filter is also the default of CruiseHistoryScan.statusStr.
     */
    private var statusStr: String? = "1,4,5"
    private var isCC = 0
    private var fromType = 0
    private var cacheResult: CruiseShopHistoryResult? = null

    /**
     * Index of the row that invalidTask marks complete = 2 on success.
     */
    private var invalidPosition = 0

    private var currentItemIndex = 0

    var adapter: CruiseHistoryAdapter? = null
    private var isUserTAG = false

    private var commented: Int? = null

    private var selectDepId: String? = null
    private var selectDeptName: String? = null

    private var mUserIds: String? = null
    private var mUserNames: String? = null
    private var mOnsiteUserIds: String? = null
    private var mOnsiteUserNames: String? = null

    private var mAuditIds: String? = null
    private var mAuditNames: String? = null

    private var mTemplateIds: String? = null
    private var mTemplateNames: String? = null

    private var mPlanTaskIds: String? = null
    private var mPlanTaskNames: String? = null

    private var mEndTime: String? = null
    var isListModel = true

    var isListManager = false

    //是否在实时列表中的标志位
    private var isInRange = -1

    private var shopState: String? = null

    override fun onPause() {
        super.onPause()
        // Filter state is saved only when fromType is 2. Other entry types leave any saved filter
        // as it is.
        if (fromType == 2) {
            // Gson serialization and the data store write run on the IO dispatcher, not the main
            // thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val scan = CruiseHistoryScan()
                scan.isListModel = isListModel
                scan.isListManager = isListManager
                scan.isUserTAG = isUserTAG
                // Start and end are both the calendar's selected day, so the saved range is always
                // one day. mEndTime only appears in the log.
                val selDate =
                    DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis))
                scan.startTime = selDate
                scan.endTime = selDate
                scan.userIds = mUserIds
                scan.userNames = mUserNames
                scan.onsiteUserIds = mOnsiteUserIds
                scan.onsiteUserNames = mOnsiteUserNames
                scan.auditIds = mAuditIds
                scan.auditNames = mAuditNames
                scan.selectDepId = selectDepId
                scan.selectDeptName = selectDeptName
                scan.sourceTypeStr = sourceTypeStr
                scan.statusStr = statusStr
                scan.templateIds = mTemplateIds
                scan.templateNames = mTemplateNames
                scan.planTaskIds = mPlanTaskIds
                scan.planTaskNames = mPlanTaskNames
                scan.isCC = isCC
                scan.isInRange = isInRange
                scan.shopState = shopState
                // This is null when no result is cached.
                scan.lastTaskId = cacheResult?.taskId
                scan.cruiseHistoryPos = this@CruiseShopHistoryActivity.currentItemIndex
                scan.commented = commented
                KLog.i(
                    "CruiseShopHistoryActivity",
                    "save item task id:${scan.lastTaskId},item pos:${this@CruiseShopHistoryActivity.currentItemIndex},${scan.startTime}- ${mEndTime}"
                )
                // Gson uses CruiseHistoryScan field names as the JSON keys. Renaming a field
                // changes the key in data already stored.
                val scanJson = Gson().toJson(scan)
                EasyDataStore.putData(
                    this@CruiseShopHistoryActivity,
                    CRUISE + LoginUtils.getCachedUserId(),
                    scanJson
                )
            }

        }


    }


    /**
     * 让门店任务作废
     *
     * @param item
     */
    fun invalidTask(item: Int) {
        CruiseShopApi.getInstance()
            .invalidTask(CruiseShopParamsSet.invalidTask(item), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // A blank response body is ignored silently, with no toast and no list update.
                    if (!StringUtils.isBlank(data)) {
                        try {
                            val json = JSONObject(data)
                            // The body can report a failure through isError even though the
                            // success callback fired. The server message is then shown as is.
                            if (json.optBoolean("isError")) {
                                val errMsg = json.optString("message")
                                ToastUtil.showToast(this@CruiseShopHistoryActivity, errMsg)
                            } else {
                                // The list model edits adapter, and otherwise adapter2.
                                val adapter: CruiseHistoryAdapter? =
                                    if (isListModel) this@CruiseShopHistoryActivity.adapter else adapter2
                                if (adapter != null) {
                                    // invalidPosition must hold the index of the invalidated item
                                    // before invalidTask is called. An out-of-range index makes
                                    // get throw. The catch below handles it, so the row is not
                                    // refreshed.
                                    adapter.mList?.get(invalidPosition)?.complete = 2
                                }
                                val notifyAdapter: CruiseHistoryAdapter? =
                                    if (isListModel) this@CruiseShopHistoryActivity.adapter else adapter2
                                if (notifyAdapter != null) {
                                    notifyAdapter.notifyItemChanged(invalidPosition)
                                }
                            }
                        } catch (e: Exception) {
                            // Malformed JSON and bad indexes are only printed here and are not
                            // shown to the user.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, error: String?) {
                    super.onSuccessError(resultCode, error)
                    ToastUtil.showToast(this@CruiseShopHistoryActivity, error)
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    ToastUtil.showToast(this@CruiseShopHistoryActivity, msg)
                }
            })
    }

    /**
     * 需要从消息跳转过来审核
     *
     * @param messageId
     */
    fun getTaskByMessageId(
        cycleContext: HttpCycleContext?,
        mContext: Context,
        messageId: String?,
        action: () -> Unit
    ) {
        CruiseShopApi.getInstance().getTaskByMessageId(
            CruiseShopParamsSet.getTaskByTaskId(cycleContext, messageId),
            object : OnResponseCallback<TaskMessageBean>() {
                override fun onSuccess(data: TaskMessageBean?) {
                    super.onSuccess(data)
                    // A null response or a missing checkType counts as 0, which checks
                    // SHOP_INSPECTION.
                    if (hasCruiseRejectPrivilege(data?.checkType ?: 0)) {
                        action.invoke()
                    } else {
                        ToastUtil.showToast(
                            mContext,
                            mContext.getString(R.string.privileges_none3)
                        )
                    }
                }
            }
        )
    }

    fun hasCruiseRejectPrivilege(checkType: Int): Boolean {
        // Check types 0, 10 and 15 map to SHOP_INSPECTION. Types 1, 11 and 21 map to
        // ONLINE_INSPECTION. Types 12 and 17 map to SHOP_INTROSPECTION. Any other type maps to an
        // empty privilege name.
        val privilegesName = when (checkType) {
            10 -> "SHOP_INSPECTION"
            11 -> "ONLINE_INSPECTION"
            12 -> "SHOP_INTROSPECTION"
            15 -> "SHOP_INSPECTION"
            17 -> "SHOP_INTROSPECTION"
            21 -> "ONLINE_INSPECTION"
            0 -> "SHOP_INSPECTION"
            1 -> "ONLINE_INSPECTION"
            else -> ""
        }
        return LoginUtils.isPrivileges(privilegesName)
    }

    /**
     * 收到退出事件后关闭界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ExitEvent) {
        // The ExitEvent is delivered on the main thread, so finish() runs there.
        KLog.i("CruiseShopHistoryActivity", "finish with ExitEvent?")
        finish()
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onClick(v: View) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun provideContentViewId(): Int {
        return -1
    }

    /**
     * Snapshot of the filter state written in onPause. The defaults match the activity's fields:
     * statusStr "1,4,5", isInRange -1 and isCC 0. Change both places together.
     */
    class CruiseHistoryScan {
        var isListModel = true
        var isListManager = false
        var isUserTAG = false
        var startTime: String? = null
        var endTime: String? = null
        var userIds: String? = null
        var userNames: String? = null
        var onsiteUserIds: String? = null
        var onsiteUserNames: String? = null
        var auditIds: String? = null
        var auditNames: String? = null
        var selectDepId: String? = null
        var selectDeptName: String? = null
        var statusStr: String? = "1,4,5"
        var sourceTypeStr: String? = null
        var templateIds: String? = null
        var templateNames: String? = null
        var planTaskIds: String? = null
        var planTaskNames: String? = null

        var isCC = 0
        var isInRange = -1
        var shopState: String? = null
        var lastTaskId: Int? = null
        var cruiseHistoryPos: Int? = 0
        var commented: Int? = null
    }
}
