/*
 * Shows a grid of face photos captured by store devices within a chosen time range, lets the user
 * select up to a maximum number of them, and returns the selection to the caller. On creation it
 * fills today's 00:00–23:59 range, builds the device dialog and grid, and opens the store search
 * screen. The chosen store comes back as a ChooseStoreEvent. The store, time, sort and device or
 * area filters live in fields, and every change to them calls loadNetData(true), which passes them
 * all to the presenter. Results come back through onGetPhotos, which either replaces the grid or
 * appends a page. The menu's submit action puts the adapter's selected images in the result and
 * finishes.
 */
package com.teldatro.blacklist.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker
import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistFaceDeviceRecordView
import com.teldatro.blacklist.presenter.BlacklistFaceDeviceRecordPresenter
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.BlacklistFaceCustomerBean
import com.teldatro.model.ungroup.MemberShipSelectData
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

class BlacklistFaceDeviceRecordActivity: BaseMvpActivity<IBlacklistFaceDeviceRecordView, BlacklistFaceDeviceRecordPresenter>(), IBlacklistFaceDeviceRecordView {

    lateinit var blacklistPhotoRecordTimeStartTv: TextView
    lateinit var blacklistPhotoRecordTimeEndTv: TextView
    lateinit var blacklistPhotoRecordRv: RecyclerView
    lateinit var blacklistPhotoRecordAreaTv: TextView
    lateinit var blacklistPhotoRecordAllDevicesTv: TextView
    lateinit var sortTv: TextView
    lateinit var flImage: FrameLayout

    private var mDeviceDialog: SelectDeviceDialog? = null

    /**
     * area and deviceMac are alternative filters: the device dialog's result sets one and clears
     * the other, and a store change clears both.
     */
    private var area = 0
    /**
     * Passed unchanged to the presenter and switched between "create_time desc" and "create_time
     * asc" by the sort toggle.
     */
    private var sort = "create_time desc"
    /**
     * Store id taken from the last ChooseStoreEvent; it scopes the photo, device and tag queries.
     */
    private var depId = 0

    /**
     * Read from the intent extra "max" with a default of 0; used as the adapter's selection limit
     * and in the submit title.
     */
    private var mSelectNum = 0

    private var deviceMac: String? = null
    private  var layoutManager: GridLayoutManager? = null

    /**
     * Assigned in onCreateOptionsMenu; the adapter's select callback writes its title, so that
     * callback relies on the menu already existing.
     */
    private lateinit var mSubmitMenuItem:MenuItem

    private var adapter: BlacklistDeviceRecordAdapter? = null

    var shopListObj: ShopListObj? = null


    override fun createPresenter(): BlacklistFaceDeviceRecordPresenter {
        return BlacklistFaceDeviceRecordPresenter(this)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_face_device_record
    }




    override fun getIntentData(bundle: Bundle) {
        mSelectNum =  bundle.getInt("max", 0)
    }




    override fun dealClickAction(v: View) {

        when(v) {
            blacklistPhotoRecordAreaTv -> {
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
            }
            blacklistPhotoRecordAllDevicesTv -> {
                // The dialog is built in initDialog during initViews, so it exists by the time a
                // click arrives; the check keeps a second show from happening while it is open.
                if (!mDeviceDialog!!.isShowing) {
                    mDeviceDialog!!.show()
                }
            }
            blacklistPhotoRecordTimeStartTv -> {
                try {
                    // The start picker opens at the current start text and is capped at the
                    // current end text, so the start cannot be set past the end; a parse failure
                    // lands in the catch and shows a retry toast.
                    SlideDateTimePicker.Builder(supportFragmentManager)
                        .setListener(startTimeListener)
                        .setInitialDate(SimpleDateFormat(DATE_FORMAT_24).parse(blacklistPhotoRecordTimeStartTv.text.toString()))
                        .setMaxDate(SimpleDateFormat(DATE_FORMAT_24).parse(blacklistPhotoRecordTimeEndTv.text.toString()))
                        .setIs24HourTime(true).build().show()
                } catch (e: Exception) {
                    CommonUtils.showToast(this@BlacklistFaceDeviceRecordActivity,
                            getString(R.string.error_please_again))
                }
            }
            blacklistPhotoRecordTimeEndTv -> {
                try {
                    // The end picker is bounded below by the start text and above by today 23:59,
                    // which is built by formatting today's date and appending " 23:59".
                    SlideDateTimePicker.Builder(supportFragmentManager)
                        .setListener(endTimeListener)
                        .setInitialDate(SimpleDateFormat(DATE_FORMAT_24).parse(blacklistPhotoRecordTimeEndTv.text.toString()))
                        .setMinDate(SimpleDateFormat(DATE_FORMAT_24).parse(blacklistPhotoRecordTimeStartTv.text.toString()))
                        .setMaxDate(SimpleDateFormat(DATE_FORMAT_24).parse(SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59"))
                        .setIs24HourTime(true).build().show()
                } catch (e: Exception) {
                    CommonUtils.showToast(this@BlacklistFaceDeviceRecordActivity,
                            getString(R.string.error_please_again))
                }
            }
            flImage -> {
                // The shown label and the sort field are kept in step; each branch flips both and
                // reloads from the first page. A label matching neither string does nothing.
                if (sortTv.text == resources.getString(R.string.manage_ascending_order)) {
                    sortTv.text = resources.getString(R.string.manage_descending_order)
                    sort = "create_time desc"
                    loadNetData(true)
                } else if (sortTv.text == resources.getString(R.string.manage_descending_order)) {
                    sortTv.text = resources.getString(R.string.manage_ascending_order)
                    sort = "create_time asc"
                    loadNetData(true)
                }
            }

            else -> {
            }
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {

    }

    override fun initViews() {
        setTitle(R.string.member_ship_history_title)

        blacklistPhotoRecordTimeStartTv = findViewById(R.id.blacklist_photo_record_time_start_tv)
        blacklistPhotoRecordTimeEndTv = findViewById(R.id.blacklist_photo_record_time_end_tv)
        blacklistPhotoRecordRv = findViewById(R.id.blacklist_photo_record_rv)
        blacklistPhotoRecordAreaTv = findViewById(R.id.blacklist_photo_record_area_tv)
        blacklistPhotoRecordAllDevicesTv = findViewById(R.id.blacklist_photo_record_all_devices_tv)
        sortTv = findViewById(R.id.blacklist_photo_record_sort_tv)
        flImage = findViewById(R.id.blacklist_photo_record_sort_img)

        // mTitle is dereferenced without a check whenever a toolbar exists.
        if (mToolbar != null) {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }

        initTime()
        initDialog()
        initRecyclerView()
        // initViews itself starts no photo load; in this class the first load follows the store
        // choice delivered to chooseStoreEvent or a later filter change.
        ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity")
                .navigation()

        val views = arrayOf<View>(blacklistPhotoRecordTimeStartTv,
            blacklistPhotoRecordTimeEndTv,
            blacklistPhotoRecordAreaTv,
            blacklistPhotoRecordAllDevicesTv,
            flImage)
        // dealClickAction tells these views apart by comparing the clicked view with the fields.
        setSomeOnClickListeners(*views)
    }

    override fun addEvents() {
    }

    /**
     * 初始化选择时间
     */
    private fun initTime() {
        try {
            // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded, which
            // SimpleDateFormat still parses with MM and dd; after a pick, format() writes them
            // padded.
            val calendar = Calendar.getInstance()
            val time = (calendar.get(Calendar.YEAR)).toString() + "-" +
                    (calendar.get(Calendar.MONTH) + 1) + "-" +
                    (calendar.get(Calendar.DATE))
            blacklistPhotoRecordTimeStartTv.text = "$time 00:00"
            blacklistPhotoRecordTimeEndTv.text = "$time 23:59"
        } catch (e: Exception) {

        }

    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        adapter = BlacklistDeviceRecordAdapter(this)
        adapter!!.setMaxSelectNum(mSelectNum)
        adapter!!.setListener(object : BlacklistDeviceRecordAdapter.SelectListener {
            override fun select(max: Int, selectNum: Int) {
                // The title shows the selected count against the limit; for example, 2 of 5 fills
                // the string's arguments with (2, 5).
                mSubmitMenuItem.title = getString(R.string.blacklist_device_commit, selectNum, max)
            }
        })
        layoutManager = GridLayoutManager(this, RECYCLER_VIEW_COLUMN)
        blacklistPhotoRecordRv.layoutManager = layoutManager
        blacklistPhotoRecordRv.adapter = adapter
        if (mSmartRefreshLayout != null) {
            // Pull-to-refresh reloads the first page (isDown true), and load-more appends the next
            // page (false).
            mSmartRefreshLayout!!.setOnRefreshListener { loadNetData(true) }
            mSmartRefreshLayout!!.setOnLoadMoreListener { loadNetData(false) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_right, menu)
        mSubmitMenuItem = menu.findItem(R.id.action_commit)
        // Starts at 0 selected out of mSelectNum before any selection callback.
        mSubmitMenuItem.title =getString(R.string.blacklist_device_commit, 0, mSelectNum)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        var res = false
        // The item id is not checked, so any item selected here takes this path; an empty
        // selection shows a toast and returns false.
        if (ListUtils.isEmpty(adapter!!.images)) {
            res = false
            CommonUtils.showToast(mContext, getString(R.string.blacklist_add_list_is_null))
        } else {
            res = true
            val intent =  Intent()
            intent.putStringArrayListExtra("BLACK_LIST_DEVICE_RECORD_SELECT", adapter!!.images)
            // Returns the selected image strings under "BLACK_LIST_DEVICE_RECORD_SELECT" with
            // result code 1.
            setResult(1, intent)
            finish()
        }

        return res
    }


    /**
     * 请求数据
     *
     * @param isDown
     */
    fun loadNetData(isDown: Boolean?) {
        // isDown true means a fresh first page that replaces the grid, and false means the next
        // page to append; a null argument throws at isDown!!. The time range is sent as the text
        // currently shown.
        startDialog(getString(R.string.waiting))
        presenter!!.getFaceCustomer(this,
                cachedUser.enterpriseId.toString(),
            depId,
            blacklistPhotoRecordTimeStartTv.text.toString(),
            blacklistPhotoRecordTimeEndTv.text.toString(),
                deviceMac,
                area,
                sort,
                isDown!!)
    }

    /**
     * 初始化设备dialog
     */
    private fun initDialog() {
        mDeviceDialog = SelectDeviceDialog(this, object : SelectDeviceDialog.SelectDeviceListener {
            override fun loadShopFlowTags() {
                startDialog(getString(R.string.waiting))
                presenter!!.getShopFlowTags(this@BlacklistFaceDeviceRecordActivity, depId)
            }

            override fun loadDeviceList() {
                startDialog(getString(R.string.waiting))
                presenter!!.getDeviceList(this@BlacklistFaceDeviceRecordActivity, depId)
            }

            // A non-null id selects an area and clears the mac to "", otherwise the mac is used
            // with area 0. The label takes the chosen name, and the list reloads from the first
            // page.
            override fun result(id: Int?, macDevice: String, name: String) {

                if (id != null) {
                    area = id
                    deviceMac = ""
                } else {
                    deviceMac = macDevice
                    area = 0
                }

                blacklistPhotoRecordAllDevicesTv.text = name
                loadNetData(true)
            }
        })
    }

    /**
     * EventBus allows cancelEventDelivery only from a POSTING-mode subscriber; with priority 10,
     * this stops subscribers of lower priority from receiving the same event.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun chooseStoreEvent(chooseStoreEvent: ChooseStoreEvent) {
        EventBus.getDefault().cancelEventDelivery(chooseStoreEvent)
        shopListObj = chooseStoreEvent.shopListObj

        // Changing the store drops the device or area filter, and resetState clears the dialog's
        // selection to match.
        area = 0
        deviceMac = ""
        blacklistPhotoRecordAreaTv.text = shopListObj?.name
        blacklistPhotoRecordAllDevicesTv.text = getString(R.string.member_ship_from_device)
        depId = shopListObj!!.id
        mDeviceDialog!!.resetState()
        loadNetData(true)
    }


    //监听开始时间
    private val startTimeListener: SlideDateTimeListener = object : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            // Written in the same pattern the pickers parse, so the next picker opens at this
            // value.
            blacklistPhotoRecordTimeStartTv.text = SimpleDateFormat(DATE_FORMAT_24).format(date)
            loadNetData(true)
        }
    }

    //监听结束时间
    private val endTimeListener: SlideDateTimeListener = object : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            blacklistPhotoRecordTimeEndTv.text = SimpleDateFormat(DATE_FORMAT_24).format(date)
            loadNetData(true)
        }
    }

    override fun onGetPhotos(faceCustomerBean: BlacklistFaceCustomerBean?, isDown: Boolean) {
        closeDialog()
        loadFinish()
        refreshFinish()
        // A null bean or an empty list leaves images empty, which is handled below.
        val images: ArrayList<String> = ArrayList<String>()
        if (faceCustomerBean != null) {
            if(!ListUtils.isEmpty(faceCustomerBean.list)) {
                val size: Int = faceCustomerBean.list.size
                for (i in 0 until size) {
                    images.add(faceCustomerBean.list[i])
                }
            }
        }

        // On a refresh the grid is replaced and scrolled to the top when it is non-empty. On a
        // load-more an empty page shows "no more" and leaves the grid unchanged.
        if (isDown) {
            adapter!!.updata(images)
            if (!ListUtils.isEmpty(images)) {
                blacklistPhotoRecordRv.scrollToPosition(0)
            }
        } else {
            if (ListUtils.isEmpty(images)) {
                CommonUtils.showToast(mContext, getString(R.string.no_more))
            } else {
                adapter!!.addAll(images)
            }
        }
    }

    /**
     * Only clears the progress dialog and refresh or load-more indicators; the grid keeps its
     * current content.
     */
    override fun onGetPhotosFailed() {
        closeDialog()
        loadFinish()
        refreshFinish()
    }

    /**
     * Store-tag results and device results both fill the same list in the device dialog.
     */
    override fun shopFlowSuccess(data: List<MemberShipSelectData>) {
        closeDialog()
        mDeviceDialog!!.updateDeviceList(data)
    }

    override fun getDeviceSuccess(data: List<MemberShipSelectData>) {
        closeDialog()
        mDeviceDialog!!.updateDeviceList(data)
    }

    /**
     * Same cleanup as fail, followed by a toast with the given message.
     */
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


    companion object {
        private const val DATE_FORMAT_24 = "yyyy-MM-dd HH:mm"
        /**
         * Column count of the photo grid.
         */
        private const val RECYCLER_VIEW_COLUMN = 4
    }
}
