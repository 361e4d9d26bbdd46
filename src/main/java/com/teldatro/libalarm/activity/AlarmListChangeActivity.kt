/*
 * Shows a filterable list of alarms by hosting AlarmListFragment and passing it the filters chosen
 * on this screen. Each filter is a category, a handling state, an end-time date range or an
 * organisation or store. Each filter change pushes the new value into the fragment and then calls
 * refreshData through requestDataRefresh. Categories come from a server request, and the category
 * popup is only built once that request returns. Menu items switch the screen in and out of an
 * edit mode, which shows a bottom bar for handling the selected alarms.
 */
package com.teldatro.libalarm.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.haibin.calendarview.Calendar
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.common.Constants
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libalarm.R
import com.teldatro.libalarm.callback.IAlarmListCallback
import com.teldatro.libalarm.databinding.ActivityAlarmListNewBinding
import com.teldatro.libalarm.fragment.AlarmListFragment
import com.teldatro.listener.IPopWindowActionListener
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.ungroup.Category
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ListPopWindow
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog
import com.socks.library.KLog

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlarmListChangeActivity : ToolbarActivity() {


    private val TAG = "AlarmListChangeActivity"


    //视图绑定
    private lateinit var binding: ActivityAlarmListNewBinding
    /**
     * Used both when opening the store/organisation picker and when matching its result in
     * onActivityResult.
     */
    val REQUEST_CODE_GET_ORG = 100
    private lateinit var mAlarmListFragment: AlarmListFragment
    /**
     * Starts at 0, which is the id of the "all" entry that alarmCategory inserts first, so picking
     * that entry first triggers no refresh.
     */
    private var mCategoryId:Int = 0
    //类型列表
    private val mCategoryListData:MutableList<Category> = mutableListOf()

    /**
     * Fixed options for the state popup, whose ids 1 and 0 are the values handlerType takes.
     */
    private val typeList:MutableList<Category> = mutableListOf()


    /**
     * Stays null until alarmCategory's request finishes, so tapping the type filter before then
     * only changes the arrow indicator.
     */
    private var mPopupWindow: ListPopWindow? = null
    private var typePopupWindow: ListPopWindow? = null


    // 是否需要刷新
    private var isNeedRefresh: Boolean = false

    private var mMenu: Menu? = null
    var menuMore: MenuItem? = null
    var menuCancel: MenuItem? = null
    var menuSetting: MenuItem?=null


    // 1 = 待处理, 0 = 全部
    private var handlerType: Int = 1

    /**
     * Holds an id prefixed "S_" or "O_" when set from a single store or the picker result, and the
     * raw id list string when set from a multiple-store event.
     */
    private var orgId:String?=null

    // 时间筛选
    var endTimeStart: String = ""
    /**
     * Both ends are kept as yyyy-MM-dd strings, the format that chooseSevenDay and the calendar
     * confirm callback produce.
     */
    var endTimeEnd: String = ""
    var calendarStart: Calendar?=null // 开始时间
    var calendarEnd: Calendar? = null // 结束时间
    /**
     * A single dialog instance is reused, so the range applied to it persists across openings.
     */
    val dialog =
        TeldaTroCalendarRangeMonthDialog() // 日期选择

    override fun addContentView() {
        binding = ActivityAlarmListNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        setTitle(R.string.alarm_center)
        typeList.add(Category(1,resources.getString(R.string.to_do)))
        typeList.add(Category(0,resources.getString(R.string.all)))
        // The fragment must exist before chooseSevenDay runs, because that method calls
        // setTimeRange on it; the callback keeps the select-all box in step and leaves edit mode
        // after a successful handling.
        mAlarmListFragment = AlarmListFragment.getInstance(handlerType,object :IAlarmListCallback{
            override fun onChecked(isChecked: Boolean) {

                binding.alarmListCheckPage.isChecked = isChecked
            }

            override fun handleAlarmSuccess() {
             setMenuEdit(false)
            }
        })

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container_view, mAlarmListFragment).commit()

        //一级默认七天 二级默认全部
        chooseSevenDay()

        // The popups are built inside this request's callbacks, not here.
        alarmCategory()


    }

    override fun hasDropDown(): Boolean {
       return true
    }

    override fun addEvents() {


        binding.llType.setOnClickListener {
            // State 0 is set on every tap, and the popup's onDismiss sets state 1 again.
            binding.eivType.setState(0, true)
            if(mPopupWindow?.isShowing == true){
                mPopupWindow?.dismiss()
            }else{
                mPopupWindow?.show(binding.llTop)
            }
        }

        binding.llState.setOnClickListener {
            binding.eivState.setState(0, true)
            if(typePopupWindow?.isShowing == true){
                typePopupWindow?.dismiss()
            }else{
                typePopupWindow?.show(binding.llTop)
            }
        }

        binding.alarmListCheckPage.setOnClickListener {
            // Passes the box's checked state as it stands at click time to the fragment's
            // select-all.
            mAlarmListFragment.setCheckedAll(binding.alarmListCheckPage.isChecked)
        }

        binding.alarmListHandleAlarm.setOnClickListener {
            // Ignores repeated taps within 600 ms so one tap does not handle the alarms twice.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            mAlarmListFragment.handleAlarm()
        }

        dialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {
            override fun confirm(
                mCalendarStart: Calendar,
                mCalendarEnd: Calendar?,
            ) {
                calendarStart = mCalendarStart
                calendarEnd = mCalendarEnd
                dialog.setTimeRange(mCalendarStart, mCalendarEnd)
                // Month and day are zero-padded so the strings match chooseSevenDay's format, e.g.
                // month 3 and day 7 give "-03-07".
                val startMonth = if (calendarStart!!.month < 10) "0${calendarStart!!.month}" else calendarStart!!.month.toString()
                val startDay = if (calendarStart!!.day < 10) "0${calendarStart!!.day}" else calendarStart!!.day.toString()
                endTimeStart =
                    "${calendarStart!!.year}-$startMonth-$startDay"
                // A null end means a single day was picked, so the range collapses to that day.
                if (mCalendarEnd == null) {
                    endTimeEnd = endTimeStart
                } else {
                    val endMonth =
                        if (mCalendarEnd.month < 10) "0${mCalendarEnd.month}" else mCalendarEnd.month.toString()
                    val endDay =
                        if (mCalendarEnd.day < 10) "0${mCalendarEnd.day}" else mCalendarEnd.day.toString()
                    endTimeEnd = "${mCalendarEnd.year}-$endMonth-$endDay"
                }
                dialog.dismiss()
                updateDateTv()
                mAlarmListFragment.setTimeRange(endTimeStart,endTimeEnd)
                requestDataRefresh()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })

        binding.llDate.setOnClickListener {
            dialog.show(supportFragmentManager, "Dialog")
            // Re-applies the last confirmed range after showing the dialog; before any
            // confirmation calendarStart is null and the dialog keeps its seven-day default.
            calendarStart?.let {
                dialog.setTimeRange(it, calendarEnd)
            }
        }


        binding.llOrg.setOnClickListener {

            // The picker reads its configuration from the StoreIntentManager singleton, so these
            // setters must run before navigation; the choice returns through onActivityResult.
            StoreIntentManager.getInstance().setmCurrentConfig(99)
            StoreIntentManager.getInstance().setmClassName(javaClass.simpleName)
            val bundle = Bundle()
            bundle.putInt("INTENT_TYPE", 107)
            bundle.putInt("INTENT_MODEL_TYPE", 107)
            OvoRouter.build("/lib_store_choose/StoreOrgActivity").with(bundle)
                .navigation(this, REQUEST_CODE_GET_ORG)
        }
    }

    /**
     * 默认选择7天
     */
    private fun chooseSevenDay() {
        KLog.i(TAG, "chooseSevenDay() ~")
        // Uses the device's default locale and time zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        endTimeEnd = format.format(Date())
        // Subtracting 6 days gives a 7-day inclusive window ending today; 6 × 86,400,000 =
        // 518,400,000 ms still fits in an Int, so the product does not overflow.
        endTimeStart = format.format(
            Date(
                System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000
            )
        )
        updateDateTv()
        mAlarmListFragment.setTimeRange(endTimeStart,endTimeEnd)
        dialog.chooseSevenDay(true)
    }



    private fun updateDateTv(){
        // Shows the full start date with dots and only the day part of the end, so a start of
        // Y-M-D1 and end of Y-M-D2 read "Y.M.D1-D2".
        var value = "${endTimeStart?.replace("-", ".")}-" +
                endTimeEnd?.substring(endTimeEnd?.lastIndexOf("-")!! + 1)
        binding.dateTv.text = value
    }




    /**
     * Runs after both success and failure of the category request; the first call creates the
     * popups and later calls only reload the category list.
     */
    private fun initPopupWindow(){
        if (null == mPopupWindow){
            mPopupWindow = ListPopWindow(this, mCategoryListData)
            mPopupWindow?.setListener(object :IPopWindowActionListener{
                override fun onGetInfoItem(info: String, position: Int) {
                    // The position indexes mCategoryListData, the same list the popup was built
                    // from, so both must stay in step.
                    val itemId = mCategoryListData[position].id
                    if (mCategoryId != itemId){
                        mCategoryId = itemId

                        binding.tvType.text = mCategoryListData[position].name
                        isNeedRefresh = true

                        mAlarmListFragment.setCategoryId(mCategoryId)
                        requestDataRefresh()
                    }
                }

                override fun onDismiss() {
                    binding.eivType.setState(1, true)
                }

            })

        }else{
            mPopupWindow   ?.refresh(mCategoryListData)
        }
        // Created once, because typeList never changes after initViews.
        if (null == typePopupWindow){
            typePopupWindow  = ListPopWindow(this, typeList)
            typePopupWindow?.setListener(object :IPopWindowActionListener{
                override fun onGetInfoItem(info: String, position: Int) {
                    val itemId = typeList[position].id
                    if (handlerType != itemId){
                        handlerType = itemId

                        binding.tvState.text = typeList[position].name
                        isNeedRefresh = true

                        mAlarmListFragment.setHandlerType(handlerType)
                        requestDataRefresh()
                    }
                }

                override fun onDismiss() {
                    binding.eivState.setState(1, true)
                }

            })
        }

    }


    /**
     * The three items are cached so setMenuEdit can toggle them; before this runs, setMenuEdit
     * skips the null menu items and only changes the layout.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        menuInflater.inflate(R.menu.menu_two_item_to_one, menu)
        menuMore = menu.findItem(R.id.action_more)
        menuCancel = menu.findItem(R.id.action_cancel)
        menuSetting = menu.findItem(R.id.action_setting)
        menuSetting?.isVisible = false

        return true
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Refreshes on every resume, including the first one after initViews.
     */
    override fun onResume() {
        super.onResume()

        requestDataRefresh()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Entering edit mode requires the "ALARM_DEL" privilege; without it a toast is shown and
        // false is returned.
        if (id == R.id.action_filter) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }

            if (LoginUtils.isPrivileges("ALARM_DEL").not()) {
                CommonUtils.showToast(mContext, mContext.getString(R.string.privileges_none))
                return false
            }

            // Resets edit mode and the select-all box first, then re-enters edit mode only when
            // the fragment reports at least one alarm.
            setMenuEdit(false)
            binding.alarmListCheckPage.isChecked = false


            if (mAlarmListFragment!!.getAlarmNum() > 0) {
                setMenuEdit(true)
                mAlarmListFragment!!.toEditMode(true)
            }
            return true
        } else if (id == R.id.action_setting) {

            return true
        } else if (id == R.id.action_cancel) {

            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }

            setMenuEdit(false)
            mAlarmListFragment!!.toEditMode(false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The more and cancel items are kept mutually exclusive, and the bottom bar and select-all box
     * are visible only in edit mode.
     */
    private fun setMenuEdit(isEdit: Boolean) {
        try {
            if (menuMore != null) {
                menuMore!!.isVisible = !isEdit
            }
            if (menuCancel != null) {
                menuCancel!!.isVisible = isEdit
            }
            if (isEdit) {
                binding.bottomLayout!!.visibility = View.VISIBLE
                binding.alarmListCheckPage!!.visibility = View.VISIBLE
            } else {
                binding.bottomLayout!!.visibility = View.GONE
                binding.alarmListCheckPage!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun requestDataRefresh() {

        mAlarmListFragment?.refreshData()
    }




    private fun alarmCategory() {
        // Rebuilds the category list with an "all" entry of id 0 at index 0; a null response
        // leaves only that entry.
        OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.GET)
            .setDataClass(Category::class.java)
            .setParams(OkHttpRequestParams(this))
            .setUrl("/teldatro-device/devices/getAlarmCategory").setCallback(object : OnResponseCallback<List<Category>>() {
                override fun onSuccess(data: List<Category>?) {
                    super.onSuccess(data)
                    mCategoryListData.clear()
                    mCategoryListData.add(0, Category(0, getString(R.string.category_all)))
                    mCategoryListData.addAll(data ?: emptyList())
                    initPopupWindow()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    initPopupWindow()
                }
            }).build().start()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent){
        // The names and ids objects are used in their toString form; an empty names string leaves
        // the current filter untouched.
        val names = event.names.toString()
        val value =  names

        if(!StringUtils.isEmpty(value)){
            binding.orgTv.text = value
            orgId = event.ids.toString()
            mAlarmListFragment?.setOrgIds(orgId)
            requestDataRefresh()
        }

    }


    /**
     * 选择门店
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent) {
        val value = event.favorShop?.name
        if (!StringUtils.isEmpty(value)) {
            binding.orgTv.text = value
            // A null shop id yields "S_null".
            orgId = "S_${event.favorShop?.id?.toString() ?: "null"}"
            mAlarmListFragment?.setOrgIds(orgId)
            requestDataRefresh()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            try {
                // Result 201 only reloads the list and leaves the filters unchanged.
                if (requestCode == 201) {
                    mAlarmListFragment?.refreshData()
                } else if (requestCode == REQUEST_CODE_GET_ORG) {
                    val orgBean = data?.getParcelableExtra<OrgSelectModel>(Constants.INTENT_ORG_SELECT_DATA)
                    binding.orgTv.text = orgBean?.name  ?: ""
                    // An otype of 1 gives an "S_" id and 0 an "O_" id; any other value keeps the
                    // previous orgId, though the label still changes. With a null orgBean both
                    // defaults fail the test, so orgId stays and the label is cleared.
                    if (orgBean?.otype ?:0 == 1) {
                        orgId = "S_${orgBean?.id?.toString() ?: "null"}"
                    }
                    if (orgBean?.otype ?:1 == 0) {
                        orgId = "O_${orgBean?.id?.toString() ?: "null"}"
                    }
                    KLog.i(TAG, "get the orgId :$orgId")
                    mAlarmListFragment?.setOrgIds(orgId )
                    requestDataRefresh()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
