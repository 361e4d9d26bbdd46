/*
 * Lets the user browse face-record images, filtered by store, device or area, time window and sort
 * order, and return a bounded selection of them to the caller. A store choice arrives as a
 * ChooseStoreEvent, which resets the device filter and triggers loadNetData. loadNetData passes
 * the current filter fields to the presenter, and the presenter answers through the
 * IMemberFaceDeviceRecordView callbacks (onGetPhotos, shopFlowSuccess, getDeviceSuccess, error,
 * fail). Each request opens a waiting dialog, and every callback closes it and ends any refresh or
 * load-more animation. Tapping a menu item returns the adapter's selected images as the activity
 * result.
 */
package com.teldatro.reception.list.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.BlacklistFaceCustomerBean
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberFaceDeviceRecordView
import com.teldatro.reception.list.presenter.MemberFaceDeviceRecordPresenter
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BlacklistDeviceRecordAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.member.dialog.SelectDeviceDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberShipReceptionSelectActivity : BaseMvpActivity<IMemberFaceDeviceRecordView, MemberFaceDeviceRecordPresenter>(), IMemberFaceDeviceRecordView {


    /**
     * Upper bound on how many images may be picked, read from the "max" extra. It is handed to the
     * adapter and shown as the denominator of the submit menu title, and it stays 0 if the extra
     * is missing.
     */
    private var mSelectNum = 0


    lateinit var mTimeStartTv: TextView

    lateinit var mTimeEndTv: TextView

    lateinit var mAllDevicesTv: TextView

    lateinit var mRecordRv: RecyclerView

    lateinit var mRecordAreaTv: TextView

    lateinit var sortTv: TextView

    private lateinit var layoutManager: GridLayoutManager

    /**
     * Area and deviceMac are mutually exclusive filters: picking an area blanks the MAC, and
     * picking a device resets area to 0.
     */
    private  var area = 0

    private  var deviceMac: String? = null

    private lateinit var adapter: BlacklistDeviceRecordAdapter

    private lateinit var mDeviceDialog: SelectDeviceDialog

    /**
     * Ordering clause sent to the presenter. It starts descending, which matches the toggle branch
     * in dealClickAction that writes the same value.
     */
    private  var sort:String = "create_time desc"


    /**
     * Written by the adapter's select callback, so onCreateOptionsMenu must run before any
     * selection happens, or the lateinit access throws.
     */
    private lateinit var mSubmitMenuItem: MenuItem

    /**
     * Store id taken from the last ChooseStoreEvent; it is 0 until a store is chosen, and every
     * presenter request sends it.
     */
    private var depId = 0

    private lateinit var shopListObj: ShopListObj


    override fun provideContentViewId(): Int {
        return R.layout.activity_member_face_device_record
    }

    override fun createPresenter(): MemberFaceDeviceRecordPresenter {
        return MemberFaceDeviceRecordPresenter()
    }

    override fun getIntentData(bundle: Bundle) {

        // Defaults to 0 when the caller omits the extra.
        mSelectNum = bundle.getInt("max", 0)
    }

    override fun initViews() {
        mTimeStartTv = findViewById(R.id.ay_member_photo_record_time_start_tv)
        mTimeEndTv = findViewById(R.id.ay_member_photo_record_time_end_tv)
        mRecordRv = findViewById(R.id.ay_member_photo_record_rv)
        mRecordAreaTv = findViewById(R.id.ay_member_photo_record_area_tv)
        mAllDevicesTv = findViewById(R.id.ay_member_photo_record_all_devices_tv)
        sortTv = findViewById(R.id.ay_member_photo_record_sort_tv)

        setTitle(R.string.member_ship_history_title)

        initTime()

        initDialog()

        initRecyclerView()

        // Opens the store search screen right away. The chosen store comes back as a
        // ChooseStoreEvent, so no data loads until the user picks a store, a refresh fires or a
        // filter changes.
        ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        setSomeOnClickListeners(mRecordAreaTv, mAllDevicesTv, mTimeStartTv, mTimeEndTv, sortTv)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

        if (v == mRecordAreaTv) {
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        } else if (v == mAllDevicesTv) {
            if(!mDeviceDialog.isShowing){
                mDeviceDialog.show()
            }
        } else if (v === mTimeStartTv) {
            try {
                // The start time is capped at the current end time. If either label does not parse
                // with DATE_FORMAT_24, a toast replaces the picker.
                SlideDateTimePicker.Builder(supportFragmentManager).setListener(startTimeListener)
                        .setInitialDate(SimpleDateFormat(DATE_FORMAT_24).parse(mTimeStartTv.text.toString()))
                        .setMaxDate(SimpleDateFormat(DATE_FORMAT_24).parse(mTimeEndTv.text.toString()))
                        .setIs24HourTime(true).build().show()
            } catch (e: Exception) {
                CommonUtils.showToast(this, getString(R.string.error_please_again))
            }
        } else if (v === mTimeEndTv) {

            try {
                // The end time is limited to the range from the current start time up to 23:59
                // today, so the window can never end in the future.
                SlideDateTimePicker.Builder(supportFragmentManager).setListener(endTimeListener)
                        .setInitialDate(SimpleDateFormat(DATE_FORMAT_24).parse(mTimeEndTv.text.toString()))
                        .setMinDate(
                                SimpleDateFormat(DATE_FORMAT_24).parse(mTimeStartTv.text.toString())
                        )
                        .setMaxDate(
                                SimpleDateFormat(DATE_FORMAT_24).parse(
                                        SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59"
                                )
                        )
                        .setIs24HourTime(true).build().show()
            } catch (e: Exception) {
                CommonUtils.showToast(this, getString(R.string.error_please_again))
            }
        }else if(v===sortTv){

            // 按照时间排序
            if (sortTv.text == resources.getString(R.string.manage_ascending_order)) {
                sortTv.text = resources.getString(R.string.manage_descending_order)
                sort = "create_time desc"
                loadNetData(true)
            } else if(sortTv.text == resources.getString(R.string.manage_descending_order)){
                sortTv.text = resources.getString(R.string.manage_ascending_order)
                sort = "create_time asc"
                loadNetData(true)
            }
        }
    }




    /**
     * Both picker listeners overwrite the label and reload from the first page. The label text is
     * the only stored copy of each bound.
     */
    private val startTimeListener = object : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            mTimeStartTv.text = SimpleDateFormat(DATE_FORMAT_24).format(date) as String
            loadNetData(true)
        }
    }

    private val endTimeListener = object : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            mTimeEndTv.text = SimpleDateFormat(DATE_FORMAT_24).format(date) as String
            loadNetData(true)
        }
    }



    /**
     * Sets the default window to today from midnight until now.
     */
    private fun initTime() {
        try {
            val date = Date(System.currentTimeMillis())
            // Uses simpleDateFormat, which is initialized when the activity is constructed even
            // though it is declared last.
            mTimeEndTv.text = simpleDateFormat.format(date)


            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Month and day are not zero-padded, so month 3 and day 5 give "-3-5" rather than
            // "-03-05". The end label, which comes from simpleDateFormat, is padded.
            val td = "$year-$month-$day"

            mTimeStartTv.text = "$td 00:00"
        } catch (e: Exception) {

        }

    }

    private fun initRecyclerView() {

        adapter = BlacklistDeviceRecordAdapter(this)
        // The adapter enforces the limit. Its callback reports the current count against the max,
        // for example 2 of 5, as the submit menu title.
        adapter.setMaxSelectNum(mSelectNum)
        adapter.setListener(object :BlacklistDeviceRecordAdapter.SelectListener{
            override fun select(
                max: Int,
                num: Int
            ) {
                mSubmitMenuItem.title = getString(R.string.blacklist_device_commit, num,max)
            }

        })
        layoutManager = GridLayoutManager(this, RECYCLER_VIEW_COLUMN)
        mRecordRv.layoutManager = layoutManager
        mRecordRv.adapter = adapter

        // The refresh layout comes from the base class and may be null, in which case
        // pull-to-refresh and load-more are never wired. A refresh replaces the list, while
        // load-more appends to it.
        mSmartRefreshLayout?.apply {
            setOnRefreshListener {
                loadNetData(true)
            }

            setOnLoadMoreListener {
                loadNetData(false)
            }
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        mSubmitMenuItem = menu.findItem(R.id.action_commit)
        // Starts the counter at 0 selected out of mSelectNum.
        mSubmitMenuItem.title =
            getString(R.string.blacklist_device_commit, 0,mSelectNum)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        var result = true

        // Every menu item selection goes through this check. With nothing selected it toasts and
        // returns false; otherwise it returns the selected image list with result code 1 and
        // closes.
        if (ListUtils.isEmpty(adapter.images)) {
            CommonUtils.showToast(mContext, getString(R.string.blacklist_add_list_is_null))
            result = false
        } else {
            val intent = Intent()
            intent.putStringArrayListExtra(
                    "BLACK_LIST_DEVICE_RECORD_SELECT",
                    adapter.images
            )
            setResult(1, intent)
            finish()
        }

        return result
    }

    /**
     * Sends all current filter state to the presenter. isDown true means reload from scratch and
     * false means the next page. A null isDown throws at the !! before any request is made.
     */
    fun loadNetData(isDown: Boolean?) {
        startDialog(getString(R.string.waiting))
        presenter!!.getFaceCustomer(this, cachedUser.enterpriseId.toString(), depId,mTimeStartTv.text.toString(), mTimeEndTv.text.toString(),deviceMac,area,sort,isDown!!)
    }

    private fun initDialog(){
        // The dialog calls back to load either shop-flow tags or the device list. Both replies end
        // up in updateDeviceList through shopFlowSuccess or getDeviceSuccess.
        mDeviceDialog = SelectDeviceDialog(this,object : SelectDeviceDialog.SelectDeviceListener{
            override fun loadShopFlowTags() {
                startDialog(getString(R.string.waiting))
                presenter!!.getShopFlowTags(this@MemberShipReceptionSelectActivity,depId)
            }


            override fun result(
                area: Int?,
                mac: String?,
                name: String
            ) {
                // A non-null area means an area entry was picked, so the MAC filter is blanked.
                // Otherwise the device MAC is used and area goes back to 0.
                if(area!=null){
                    this@MemberShipReceptionSelectActivity.area = area
                    this@MemberShipReceptionSelectActivity.deviceMac =""
                }else{
                    this@MemberShipReceptionSelectActivity.deviceMac =mac
                    this@MemberShipReceptionSelectActivity.area =0
                }

                mAllDevicesTv.text = name
                loadNetData(true)
            }

            override fun loadDeviceList() {
                startDialog(getString(R.string.waiting))
                presenter!!.getDeviceList(this@MemberShipReceptionSelectActivity,depId)
            }

        })
    }


    /**
     * Cancelling delivery stops lower-priority subscribers from receiving this event. EventBus
     * allows cancelEventDelivery only in POSTING mode, which is why that mode is used here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    fun chooseStoreEvent(event: ChooseStoreEvent) {

        EventBus.getDefault().cancelEventDelivery(event)
        // Throws if the event carries no store.
        shopListObj = event.shopListObj!!

        // Switching stores drops any device or area filter and resets the dialog, so a device from
        // the old store is never sent with the new depId.
        area = 0
        deviceMac = ""

        mRecordAreaTv.text = shopListObj.name

        mAllDevicesTv.text = getString(R.string.member_ship_from_device)

        depId = shopListObj.id

        mDeviceDialog.resetState()
        loadNetData(true)

    }


    override fun onGetPhotos(faceCustomerBean: BlacklistFaceCustomerBean, isDown: Boolean) {
        closeDialog()
        loadFinish()
        refreshFinish()

        // Items are copied into an ArrayList<String>, the element type handed to the adapter.
        var list = ArrayList<String>()

        // A null or empty list leaves the result empty.
        if(!ListUtils.isEmpty(faceCustomerBean.list)){
            for (i in 0 until faceCustomerBean.list.size){
                list.add(faceCustomerBean.list[i])
            }
        }


        // On a refresh the adapter contents are replaced and the list scrolls to the top. On a
        // load-more, an empty page shows a "no more" toast instead of appending.
        if(isDown){
            adapter.updata(list)
            if(!ListUtils.isEmpty(list)){
                mRecordRv.scrollToPosition(0)
            }
        }else{
            if (ListUtils.isEmpty(list)) {
                CommonUtils.showToast(mContext, getString(R.string.no_more))
            } else {
                adapter.addAll(list)
            }
        }
    }

    override fun onGetPhotosFailed() {
        closeDialog()
        loadFinish()
        refreshFinish()
    }

    override fun shopFlowSuccess(data: List<MemberShipSelectData>) {
        closeDialog()
        mDeviceDialog.updateDeviceList(data)
    }

    override fun getDeviceSuccess(data: List<MemberShipSelectData>) {
        closeDialog()
        mDeviceDialog.updateDeviceList(data)
    }

    override fun error(errorMessage: String) {
        loadFinish()
        refreshFinish()
        closeDialog()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun fail(msg: String) {
        loadFinish()
        refreshFinish()
        closeDialog()
        CommonUtils.showToast(mContext, msg)
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    companion object {
        /**
         * Shared by both pickers and their listeners, so the labels and the parsing stay in the
         * same minute-precision format.
         */
        private const val DATE_FORMAT_24 = "yyyy-MM-dd HH:mm"

        /**
         * Number of columns in the image grid.
         */
        private const val RECYCLER_VIEW_COLUMN = 4
    }

    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

}
