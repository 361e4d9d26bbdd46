package com.teldatro.lib_patrol_shop.activity

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRecord
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener, CommonPopupWindow.ViewInterface {
    
    var dialog: MaterialDialog? = null
    
    private var isUserTAG = false
    private var adapter: CruiseHistoryAdapter? = null
    private var adapter2: CruiseHistoryAdapter? = null
    
    private var selectDepId: String? = null
    private var selectDeptName: String? = null
    
    private var mYear = 0
    private var mMonth = 0
    
    private var mCruiseShopPresenter: CruiseShopPresenter? = null
    private var isListModel = true
    private var popupWindow: CommonPopupWindow? = null
    private var mCurrentClickPos: Int = -1
    
    private var invalidPosition = 0
    
    private var isListManager = false
    
    private var allList: MutableList<ProblemFilterResult> = ArrayList()
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Taps within 600 ms of the previous one are swallowed; returning true consumes the
            // item, so the store chooser opens only once.
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            CommonIntentUtils.goToStoreChoose(this, 99, "CruiseShopHistoryActivity")
            if (isListModel) {
                if (isListManager) {
                    WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_MANAGE_SEARCH.pageId, EventTrackRecord.BP_RECORD_HOME_MANAGE_SEARCH.pageName, BuriedPointEventType.Click);
                } else {
                    WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_MY_SEARCH.pageId, EventTrackRecord.BP_RECORD_HOME_MY_SEARCH.pageName, BuriedPointEventType.Click);
                }
            } else {
                WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_CALENDAR_SEARCH.pageId, EventTrackRecord.BP_RECORD_HOME_CALENDAR_SEARCH.pageName, BuriedPointEventType.Click);
            }
        }
        // Runs after a handled search tap as well, so the base class still sees every menu item.
        return super.onOptionsItemSelected(item)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) { // 选择门店回调事件
        if (event != null && event.favorShop != null) {
            val item: FavorShop? = event.favorShop
            if (item != null) {
                // The chosen shop becomes the filter with an "S_" prefix on its id, then only the
                // list or calendar view that is showing is reloaded.
                selectDepId = "S_" + item!!.id;
                selectDeptName = item!!.name;
                if (isListModel) {
                    getHistoryList(true);
                } else {
                    getCalendarHistoryList(true);
                }
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) { // 提交，撤销回调事件
        if (event != null) {
            if (event!!.getAction().equals("revoke") && event!!.getMClassName().equals(
                    getLocalClassName()
                )
            ) {
                // 查询门店是否在服务期内
                var item: CruiseShopHistoryResult? = null;
                if (isListModel) {
                    if (adapter != null) {
                        // mCurrentClickPos must index the current list; at its starting value of
                        // -1 this get throws.
                        item = adapter!!.getList()?.get(mCurrentClickPos)
                    }
                } else {
                    if (adapter2 != null) {
                        item = adapter2!!.getList()?.get(mCurrentClickPos)
                    }
                }
                val obj: ShopListObj = ShopListObj()
                if (item != null) {
                    obj.setName(item.deptName);
                } else {
                    obj.setName(null)
                }
                if (mCruiseShopPresenter != null) {
                    mCruiseShopPresenter?.setIntrospection(false)
                }
                // checkType maps to presenter type as 0, 10, 15 → 0; 1, 11 → 1; 12, 17 → 2. Any
                // other value leaves the presenter's previous type. A null checkType on a non-null
                // item throws.
                if (item != null && item!!.getCheckType()!! == 0 ||
                    item != null && item!!.getCheckType()!! == 10 ||
                    item != null && item!!.getCheckType()!! ==
                    15
                ) {
                    if (mCruiseShopPresenter != null) {
                        mCruiseShopPresenter?.setType(0)
                    }
                } else if (item != null && item!!.getCheckType()!! == 1 ||
                    item != null && item!!.getCheckType()!! == 11
                ) {
                    if (mCruiseShopPresenter != null) {
                        mCruiseShopPresenter?.setType(1)
                    }
                } else if (item != null && item!!.getCheckType()!! == 12 ||
                    item != null && item!!.getCheckType()!! ==
                    17
                ) {
                    if (mCruiseShopPresenter != null) {
                        mCruiseShopPresenter?.setType(2)
                    }
                }
                if (mCruiseShopPresenter != null) {
                    mCruiseShopPresenter?.setShopListObj(obj)
                }
                if (item != null && item!!.getDeptId() != null) {
                    // deptId and taskId must be numeric strings or Integer.valueOf throws. A
                    // missing taskId is sent as 0.
                    val deptId: Int = Integer.valueOf(item!!.getDeptId()!!)
                    mCruiseShopPresenter?.isShopInServiceOnly(
                        deptId!!,
                        if (item!!.getTaskId() != null) Integer.valueOf(item!!.getTaskId()!!) else 0
                    )
                }
            }
            // Reload runs for every revocation event, even when the action is not "revoke" or the
            // event came from another activity.
            if (isListModel) {
                getHistoryList(true);
            } else {
                getCalendarHistoryList(true);
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base teardown. The null-safe call covers a presenter
        // that was never created.
        mCruiseShopPresenter?.destroy()
    }
    
    private fun toForInternationalization() {
        // Slot numbers pass through getRealPos before indexing allList. Slots 0, 1, 2, 4, 5, 6 and
        // 12 must exist, and slot 4 needs at least 11 options. Option 0 of slot 4 keeps its name;
        // 1 to 10 get status labels.
        allList.get(getRealPos(0)).setDesc(getString(R.string.cruise_shop_create_time))
        allList.get(getRealPos(1)).setDesc(getString(R.string.cruise_shop_create_name))
        allList.get(getRealPos(2)).setDesc(getString(R.string.shop_or_organization_scope))
        allList.get(getRealPos(5)).setDesc(getString(R.string.current_auditor))
        allList.get(getRealPos(6)).setDesc(getString(R.string.str_cruise_filter_template))
        (allList.get(getRealPos(4))
            .getList().get(1) as ProblemFilterData).setName(getString(R.string.all))
        (allList.get(getRealPos(4)).getList()
            .get(2) as ProblemFilterData).setName(getString(R.string.in_processing))
        (allList.get(getRealPos(4)).getList()
            .get(3) as ProblemFilterData).setName(getString(R.string.str_waiting_for_submit))
        (allList.get(getRealPos(4)).getList()
            .get(4) as ProblemFilterData).setName(getString(R.string.pending_audit_filter))
        (allList.get(getRealPos(4)).getList()
            .get(5) as ProblemFilterData).setName(getString(R.string.to_be_edit))
        (allList.get(getRealPos(4))
            .getList().get(6) as ProblemFilterData).setName(getString(R.string.completed))
        (allList.get(getRealPos(4)).getList()
            .get(7) as ProblemFilterData).setName(getString(R.string.completed_approved))
        (allList.get(getRealPos(4)).getList()
            .get(8) as ProblemFilterData).setName(getString(R.string.completed_auto_approved))
        (allList.get(getRealPos(4)).getList()
            .get(9) as ProblemFilterData).setName(getString(R.string.has_expired_nosubmit))
        (allList.get(getRealPos(4)).getList()
            .get(10) as ProblemFilterData).setName(getString(R.string.has_expired_audit))
        allList.get(getRealPos(12)).setDesc(getString(R.string.onsite_responsible_person))
    }
    
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_CALENDAR_DAY.pageId, EventTrackRecord.BP_RECORD_HOME_CALENDAR_DAY.pageName, BuriedPointEventType.Click);
        val isChinese: Boolean = LanguageUtils.getSysLanguage(this).getLanguage()
            .equals("zh", ignoreCase = true)
        if (isChinese) {
            binding.tvYearMonthChoose.setText(
                """
                ${calendar?.year}年 ${calendar?.getMonth()}月
                """.trimIndent()
            )
        } else {
            binding.tvYearMonthChoose.setText(
                calendar?.year.toString() + " " + DateChangeUtils.getMonthShort(
                    calendar?.getMonth().toString()
                )
            )
        }
        val calsTime = calendar?.timeInMillis ?: 0L
        val nowTime: Long = System.currentTimeMillis()
        // A date later than now, or a null calendar, which counts as 0, decides whether to load.
        // Future dates show the empty state with no request.
        val isBigger: Boolean = calsTime > nowTime
        // Leaving user-tag mode happens once, on the first selection after the flag is set. The
        // first row is dropped only when the list has one.
        if (isUserTAG) {
            isUserTAG = false
            showCalendarTitle()
            val isEmptyList: Boolean = (adapter2?.getList()?.size ?: 0) > 0
            if (isEmptyList) {
                adapter2?.getList()?.removeAt(0)
            }
            adapter2?.setUserTag(false)
            adapter2?.notifyDataSetChanged()
        }
        if (!isBigger) {
            if (calendar != null) {
                mYear = calendar!!.year
                mMonth = calendar!!.month
                // The load is posted 200 ms later on the calendar view, so it runs after this
                // callback returns, using the year and month stored just above.
                binding.calendarView.postDelayed({ getCalendarHistoryList(true) }, 200)
            }
        } else {
            binding.calendarStateView.showEmpty()
        }
    }
    
    override fun onYearChange(year: Int) {
        val isChinese: Boolean = LanguageUtils.getSysLanguage(this).getLanguage()
            .equals("zh", ignoreCase = true)
        if (isChinese) {
            // The month shown is mMonth from the last selected date, not a month of the new year.
            binding.tvYearMonthChoose.setText(year.toString() + "年" + " " + mMonth + "月")
        } else {
            binding.tvYearMonthChoose.setText(
                year.toString() + " " + DateChangeUtils.getMonthShort(
                    mMonth.toString()
                )
            )
        }
    }
    
    fun showPopupWindow(position: Int, view: View) {
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(R.layout.pop_window_cruise_history)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
        // Shifts the popup 280 px to the left of the anchor's left edge.
        popupWindow?.showAsDropDown(view, -280, 0)
        // On dismiss only the row at position is redrawn, in whichever adapter matches the current
        // mode.
        popupWindow?.setOnDismissListener(PopupWindow.OnDismissListener { // 更新列表数据
            if (isListModel) {
                adapter?.notifyItemChanged(position)
            } else {
                adapter2?.notifyItemChanged(position)
            }
        })
    }
    
    override fun getChildView(view: View?, layoutResId: Int) {
        val tvBlock: LinearLayout? = view?.findViewById<LinearLayout>(R.id.ll_invalid)
        // The invalidate entry is shown only to users holding the INSPECTION_RECORDS_INVALIDATE
        // privilege.
        tvBlock?.setVisibility(
            if (LoginUtils.isPrivileges("INSPECTION_RECORDS_INVALIDATE")) View.VISIBLE else View.GONE
        )
        tvBlock?.setOnClickListener(
            View.OnClickListener {
                if (popupWindow != null) {
                    popupWindow?.dismiss()
                }
                // One dialog is built lazily and reused. Its message, title and buttons are set
                // again on every tap.
                if (dialog == null) {
                    dialog = MaterialDialog(this)
                }
                if (dialog != null) {
                    dialog!!.setMessage(getString(R.string.confirm_failure_content))
                        ?.setTitle(R.string.manual_failure_validation)?.setCancelable(true)?.setNegativeButton(
                            R.string.confirm_failure,
                            View.OnClickListener {
                                if (dialog != null) dialog!!.dismiss()
                                var item: CruiseShopHistoryResult? = null;
                                if (isListModel) {
                                    if (adapter != null) {
                                        // The row is taken from invalidPosition, which starts at
                                        // 0, not from the popup's position argument.
                                        item = adapter!!.mList?.get(invalidPosition)
                                    }
                                } else {
                                    if (adapter2 != null) {
                                        item = adapter2!!.mList?.get(invalidPosition)
                                    }
                                }
                                if (item != null) {
                                    // A missing taskId is sent as 0.
                                    invalidTask(item.getTaskId() ?: 0)
                                }
                            })?.setPositiveButton(
                            R.string.cancel,
                            View.OnClickListener { dialog?.dismiss() }
                        )
                }
                if (dialog != null) {
                    dialog!!.show()
                }
            })
    }
    
    
    /**
     * onAllowed runs, without a request, for a null record, a record whose complete is not 0, a
     * checkType outside 10, 11, 17, or a null taskId. Otherwise it waits for the server answer.
     */
    private fun checkStorePlanRepeatSubmit(data: CruiseShopHistoryResult?, onAllowed: () -> Unit) {
        // 只检查待提交(complete==0)且 checkType∈{10,11,17}
        if (data == null || data.getComplete() != 0) {
            onAllowed(); return
        }
        val t = data.getCheckType()
        val need = t != null && t in setOf(10, 11, 17)
        if (!need) { onAllowed(); return }
        val taskId = data.getTaskId() ?: run { onAllowed(); return }

        val params = OkHttpRequestParams().apply { addBodyParameter("taskId", taskId) }
        CruiseShopApi.getInstance().checkStorePlanRepeatSubmit(
            params,
            object : OnResponseCallback<String>() {
                override fun onSuccess(entity: String) {
                    super.onSuccess(entity)
                    // A body that is not a JSON object makes JSONObject throw, and onAllowed is
                    // not called.
                    val json = JSONObject(entity)
                    val isError = json.optBoolean("isError")
                    if (isError) {
                        val message = json.optString("result")
                        ToastUtil.showToast(this@CruiseShopHistoryActivity, message)
                        // 不执行 onAllowed
                    } else {
                        onAllowed()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Shows resultCode when it is present, else errorMessage. onAllowed is not
                    // called on this path.
                    val message = if (resultCode.isNullOrBlank()) errorMessage else resultCode
                    ToastUtil.showToast(this@CruiseShopHistoryActivity, message)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // 接口失败时放行提交
                    onAllowed()
                }
            }
        )
    }

    companion object

}
