/*
 * Shows a tabbed list of ticket traces whose tabs depend on the user's privileges, with a search
 * box, a barcode scan button and a right-hand filter drawer. initViews builds tab titles and
 * fragments in parallel lists, so a tab position is also an index into fragments and the pager.
 * Searches, tab switches and filter submits never call the fragments directly. Instead they post
 * TicketRefreshEvent on EventBus, carrying either the current page and keyword, or the shop id,
 * date range and return-goods flag held in this activity's fields. A store choice comes back as a
 * ChooseStoreEvent and a scan result comes back through onActivityResult.
 */
package com.teldatro.lib_pos.activity

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.content.Intent
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.utils.VideoCacheManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.databinding.ActivityTicketListBinding
import com.teldatro.lib_pos.event.TicketRefreshEvent
import com.teldatro.lib_pos.fragment.TicketListExpiryFragment
import com.teldatro.lib_pos.fragment.TicketListNormalFragment
import com.teldatro.lib_pos.fragment.TicketListPosFragment
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TicketListActivity : BaseMvpActivity<MvpView, BaseBlankMvpPresenter>(), MvpView {

    private lateinit var binding: ActivityTicketListBinding
    /**
     * Position selected in the tab strip; initViews starts both the pager and the indicator on it.
     */
    private var currentTabIndex: Int = 0
    /**
     * Shop passed in by the intent; when present it preselects the filter's shop.
     */
    private var favorShop: FavorShop? = null
    /**
     * Shop id sent with filter submits; empty means none chosen, and resetDrawer sets it back to
     * empty.
     */
    private var selectedId: String = ""
    /**
     * startTime and endTime hold "yyyy-MM-dd" strings from the date picker and stay empty until
     * picked; each new pick is checked against the other field's shown text.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * Kept in step with the search box by afterTextChanged and sent with each search or tab
     * switch.
     */
    private var searchKeyWord: String = ""

    /**
     * Filled in initViews in the same order as tabs, so index i in both lists refers to the same
     * page.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabs = arrayListOf<CustomTabEntity>()
    /**
     * Posts the pager's current page and keyword as a refresh request; it is always queued through
     * mHandler with a delay, never run directly.
     */
    private val searchThread = Runnable {
        EventBus.getDefault().post(TicketRefreshEvent(binding?.xvpPager!!.currentItem, searchKeyWord!!))
    }

    /**
     * Created on first access, which happens in initViews after selectedId is set from the
     * intent's shop, so that is the id passed here; later shop changes reach the fragments only
     * through events.
     */
    private val ticketPosFragment by lazy {
        TicketListPosFragment.getInstance(false,selectedId,null,null)
    }

    private val ticketNormalFragment by lazy {
        TicketListNormalFragment.getInstance(false,selectedId,null,null)
    }

    private val ticketExpiryFragment by lazy {
        TicketListExpiryFragment.getInstance(false,selectedId,null,null)
    }

    /**
     * Inflates the binding that every other method reaches through the binding field.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityTicketListBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun createPresenter(): BaseBlankMvpPresenter {
        return BaseBlankMvpPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VideoCacheManager.getInstance()?.findVideoCacheInfo(this, null)
    }

    /**
     * Reads the shop stored under "INTENT_PARCEL_TAG"; favorShop stays null when the extra is
     * absent.
     */
    override fun getIntentData(bundle: Bundle) {
        favorShop = intent.getParcelableExtra("INTENT_PARCEL_TAG")
    }

    override fun addEvents() {
        binding?.ivBack?.setOnClickListener { finish() }
        binding?.tvTitle?.text = getString(R.string.ticket_track)

        // Only afterTextChanged does work: it mirrors the text into searchKeyWord without starting
        // a search.
        binding?.ticketSearchEdittext!!.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                searchKeyWord = editable.toString()
            }

        })

        // Clearing the box works like the keyboard action and a scan result. The queued search is
        // removed, OkHttpRequest.cancelAll() is called, and a new search is queued SEARCH_PERIOD
        // ms ahead. Three triggers 200 ms apart therefore post one refresh, 600 ms after the last
        // one.
        binding?.ticketSearchEdittext!!.setOnXEditTextDeleteListener {
            mHandler.removeCallbacks(searchThread)
            OkHttpRequest.cancelAll();
            mHandler.postDelayed(searchThread, SEARCH_PERIOD.toLong())
        }

        // Handles action id 4, or a key event with code 66, with the same debounced search and
        // consumes it; every other action returns false so the default handling runs.
        binding?.ticketSearchEdittext!!.xEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 4 || event != null && event.keyCode == 66) {
                mHandler.removeCallbacks(searchThread)
                OkHttpRequest.cancelAll();
                mHandler.postDelayed(searchThread, SEARCH_PERIOD.toLong())
                return@setOnEditorActionListener true
            }
            false
        }

        binding?.ivTicketDownload?.setOnClickListener {
            IntentUtils.readyGo(this, TicketDownloadListActivity::class.java)
        }

        // Opens the filter drawer for whichever fragment the pager shows. Only the POS tab shows
        // the return-goods row and records a filter click point; the other two tabs hide that row.
        binding?.ivTicketFilter?.setOnClickListener {
            val fragment = fragments[binding?.xvpPager!!.currentItem]
            if (fragment is TicketListPosFragment) {
                binding?.llTicketReturnGoodsRoot?.visibility = View.VISIBLE
                binding?.ticketDetailDrawerRoot?.openDrawer(5)

                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    StatisticModuleNameId.BP_TRACE_POS_FILTER.pageId,
                    StatisticModuleNameId.BP_TRACE_POS_FILTER.pageName,
                    BuriedPointEventType.Click
                )
            } else if(fragment is TicketListNormalFragment){
                binding?.llTicketReturnGoodsRoot?.visibility = View.GONE
                binding?.ticketDetailDrawerRoot?.openDrawer(5)
            } else if(fragment is TicketListExpiryFragment) {
                binding?.llTicketReturnGoodsRoot?.visibility = View.GONE
                binding?.ticketDetailDrawerRoot?.openDrawer(5)
            } else {
                binding?.ticketDetailDrawerRoot?.openDrawer(5)
            }
        }

        binding?.ticketDetailReset?.setOnClickListener {
            resetDrawer()
        }

        // Closes the drawer before posting the filter values.
        binding?.ticketDetailSubmit?.setOnClickListener {
            binding?.ticketDetailDrawerRoot?.closeDrawers()
            sortData()
        }

        binding?.tvTicketShopSelect?.setOnClickListener {
            CommonIntentUtils.goToStoreChoose(this, 99, "TicketListActivity")
        }

        binding?.ivTicketCloseDrawer?.setOnClickListener {
            binding?.ticketDetailDrawerRoot?.closeDrawer(Gravity.END)
        }

        binding?.tvTicketStartTimeSelect?.setOnClickListener {
            showDatePopWindow(true, startTime)
        }

        binding?.tvTicketEndTimeSelect?.setOnClickListener {
            showDatePopWindow(false, endTime)
        }

        // A tap within 1000 ms of the previous one only shows a toast and never reaches the
        // permission prompt.
        binding?.ivTicketSearch?.setOnClickListener {
            if(CommonUtils.isFastRepeatClick(1000)){
                ToastUtil.showToast(this,R.string.str_click_fast)
                return@setOnClickListener
            }
            scan()
        }
    }

    /**
     * From Android 13 (TIRAMISU) on it asks for the camera plus media permissions, and before that
     * for the camera plus storage permissions. The scan screen opens only after the grant, and its
     * result returns under CODE_SCAN_CALLBACK.
     */
    private fun scan() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf( Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA)
        } else {
            arrayOf( Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
        //请求权限
        var requestAccessScanReason = getString(R.string.request_access_scan_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this,
            requestAccessScanReason,
            "CAMERA",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    //请求权限成功
                    OvoRouter.build("/lib_scan/ScanCodeActivity") // 跳转至Scan_ScanCodeActivity.
                        .withBoolean("SIMPLE_MODE", true) // 是否只需要返回一个扫码结果？
                        .navigation(this@TicketListActivity, CODE_SCAN_CALLBACK)
                    WDZBuriedPointManager.getInstance().addPoint(
                        this@TicketListActivity,
                        StatisticModuleNameId.BP_SCAN.pageId,
                        StatisticModuleNameId.BP_SCAN.pageName,
                        BuriedPointEventType.Common
                    )
                }

                // A refusal is saved as JSON under its permission type in EasyDataStore; the toast
                // appears only when permissionStatus is 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    //请求权限被拒绝
                    var permissionType = entity?.permissionType
                    var permissionJson = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(this@TicketListActivity, permissionType, permissionJson)
                    }
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(this@TicketListActivity, getString(R.string.no_storage_info))
                    }
                }

                override fun permissionRequestCancel() {
                    //取消
                }
            },
            *permissions
        )
    }

    /**
     * Reads favorShop, so getIntentData must run first; a shop whose id is null makes selectedId
     * the text "null".
     */
    override fun initViews() {
        if (favorShop != null) {
            binding?.tvTicketShopSelect?.text = favorShop?.name
            selectedId = ""+favorShop?.id
        }
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // Each granted privilege adds one tab and its fragment together, in the order of these
        // three checks; with only the second and third granted, the storage page sits at index 0.
        if (LoginUtils.isPrivileges("TRACK_POS_REPORT")) {
            tabs.add(TabEntity(getString(R.string.ticket_pos_type)))
            fragments.add(ticketPosFragment)
        }

        if (LoginUtils.isPrivileges("TRACK_STORAGE_REPORT")) {
            tabs.add(TabEntity(getString(R.string.ticket_normal_type)))
            fragments.add(ticketNormalFragment)
        }

        if (LoginUtils.isPrivileges("TRACK_VALIDITY_PERIOD_REPORT")) {
            tabs.add(TabEntity(getString(R.string.ticket_expiry_type)))
            fragments.add(ticketExpiryFragment)
        }

        // At least one tab is granted, so the pager and indicator are wired to the same lists.
        if (!ListUtils.isEmpty(tabs)) {
            binding?.stateView?.showContent()
            binding?.llEditRoot?.visibility = View.VISIBLE
            binding?.fivIndicator?.setTabData(tabs)
            // Switching tabs clears the box and keyword, then posts a refresh for the new page at
            // once, without the debounce delay.
            binding?.fivIndicator?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    currentTabIndex = position
                    binding?.xvpPager?.setCurrentItem(position, false)
                    binding?.ticketSearchEdittext?.setXEditTextContent("")
                    binding?.ticketSearchEdittext?.setXEditTextHit(getString(R.string.ticket_search_hint))
                    searchKeyWord = ""
                    EventBus.getDefault().post(TicketRefreshEvent(binding?.xvpPager!!.currentItem, searchKeyWord!!))
                    updateMenu(position)
                }

                override fun onTabReselect(position: Int) {}
            })
            // Swiping is off, so the page changes only through the tab strip. The offscreen limit
            // equals the page count, so every page stays created.
            binding?.xvpPager!!.setUserInputEnabled(false)
            binding?.xvpPager!!.setAdapter(CommonPage2FragmentAdapter(this, fragments))
            binding?.xvpPager!!.setOffscreenPageLimit(fragments.size)
            binding?.xvpPager!!.setCurrentItem(currentTabIndex, false)
            binding?.fivIndicator?.currentTab = currentTabIndex
            // Index 0 exists here because this branch has at least one fragment.
            updateMenu(0)
        } else {
            // With no privileges, search is hidden, download and filter are dimmed and disabled,
            // and an empty layout is shown.
            binding?.llEditRoot?.visibility = View.GONE
            binding?.ivTicketDownload?.alpha = 0.5f
            binding?.ivTicketDownload?.isEnabled = false
            binding?.ivTicketFilter?.alpha = 0.5f
            binding?.ivTicketFilter?.isEnabled = false
            binding?.stateView?.setEmptyResource(R.layout.layout_ticket_empty)
            binding?.stateView?.showEmpty()
        }
    }

    override fun dealClickAction(v: View) {

    }


    /**
     * While the filter drawer is open, any key press only closes it and is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (binding?.ticketDetailDrawerRoot?.isDrawerOpen(Gravity.END) == true) {
            binding?.ticketDetailDrawerRoot?.closeDrawer(Gravity.END)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Clears the filter texts, the switch and the backing fields but posts nothing; the lists
     * refresh only on submit.
     */
    private fun resetDrawer() {
        binding?.tvTicketShopSelect?.text = ""
        binding?.tvTicketStartTimeSelect?.text = ""
        binding?.tvTicketEndTimeSelect?.text = ""
        binding?.switchTicketReturnGoods?.isChecked = false
        endTime = ""
        startTime = ""
        selectedId = ""
    }

    /**
     * Receives the store picker's choice on the main thread; a null shop id becomes the text
     * "null" here as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chooseStoreEvent: ChooseStoreEvent?) {
        if (chooseStoreEvent != null) {
            selectedId =""+chooseStoreEvent.favorShop?.id
            binding?.tvTicketShopSelect?.text = chooseStoreEvent.favorShop?.name
        }
    }

    /**
     * Posts the whole filter form regardless of which tab is active; the return-goods switch value
     * is sent even when its row is hidden.
     */
    private fun sortData() {
        EventBus.getDefault().post(
            TicketRefreshEvent(
                selectedId,
                startTime,
                endTime,
                binding?.switchTicketReturnGoods!!.isChecked
            )
        )
    }

    /**
     * The time argument only preselects the picker; the chosen date is checked before it is
     * stored.
     */
    private fun showDatePopWindow(isStart: Boolean, time: String) {
        val datePicker = TeldaTroDatePickerBottomSheetDialogFragment(1, 0)
        datePicker.isCancelable = false
        datePicker.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            override fun confirm(
                year: Int, month: Int, date: Int,
                hour: Int, min: Int, second: Int,
                millSecond: Int
            ) {
                // A start later than the shown end, or an end earlier than the shown start, shows
                // a toast and leaves both fields unchanged. The dialog closes either way,
                // including after an exception.
                try {
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date1: Date? = TimeUtil.getDate(year, month, date)
                    val mmDate = formatter.format(date1)
                    if (isStart) {
                        if (compareDate(mmDate, binding?.tvTicketEndTimeSelect!!.text.toString())) {
                            startTime = mmDate
                            binding?.tvTicketStartTimeSelect!!.text = mmDate
                        }
                    } else {
                        if (compareDate(binding?.tvTicketStartTimeSelect?.text.toString(), mmDate)) {
                            endTime = mmDate
                            binding?.tvTicketEndTimeSelect!!.text = mmDate
                        }
                    }
                    datePicker.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                datePicker.dismiss()
            }

            override fun cancel() {
                datePicker.dismiss()
            }
        })
        // Opens the picker on the date already chosen, when there is one.
        if (!TextUtils.isEmpty(time)) {
            datePicker.setPointTimeMills(DateChangeUtils.transForMills(time))
        }
        datePicker.show(supportFragmentManager, "Dialog")
    }

    /**
     * Returns false and shows a toast only when compareTwoDate gives 1; any other result accepts
     * the pair.
     */
    internal fun compareDate(startTime: String, endTime: String): Boolean {
        return if (DateChangeUtils.compareTwoDate(startTime, endTime) == 1) {
            ToastUtil.showToast(this, R.string.problem_time_error)
            false
        } else
            true
    }

    /**
     * Shows the scan button only on the storage page (TicketListNormalFragment) and records a
     * point each time that page is shown; index must be a valid position in fragments.
     */
    fun updateMenu(index: Int) {
        if (fragments[index] is TicketListNormalFragment) {
            binding?.ivTicketSearch?.setVisibility(View.VISIBLE)
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_TRACE_STORAGE.pageId,
                StatisticModuleNameId.BP_TRACE_STORAGE.pageName,
                BuriedPointEventType.Click
            )
        } else {
            binding?.ivTicketSearch?.setVisibility(View.GONE)
        }
    }

    /**
     * Only a successful result for CODE_SCAN_CALLBACK is handled. The "BAR_CODE" string fills the
     * search box and starts the debounced search, and a missing extra becomes the text "null".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CODE_SCAN_CALLBACK -> {
                    val resultString: String = data?.getStringExtra("BAR_CODE").toString()
                    binding?.ticketSearchEdittext?.setXEditTextContent(resultString)
                    mHandler.removeCallbacks(searchThread)
                    OkHttpRequest.cancelAll();
                    mHandler.postDelayed(searchThread, SEARCH_PERIOD.toLong())
                }
            }
        }
    }



    companion object {

        /**
         * Delay in milliseconds from the last search trigger to the refresh post;
         * CODE_SCAN_CALLBACK is the request code matched in onActivityResult.
         */
        private const val SEARCH_PERIOD = 600
        private const val CODE_SCAN_CALLBACK:Int = 666
    }
}
