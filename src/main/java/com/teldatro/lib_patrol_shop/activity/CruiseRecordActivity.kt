/*
 * Shows a paged list of cruise records with filters and opens the matching detail or task screen
 * when a row is tapped. Filter input comes from several places: a popup grid for method and
 * status, a float window for the cruiser type, and a right-hand drawer for dates, organization,
 * contact, template and three checkboxes. Every refresh or load-more sends the current time
 * labels, type, template ids and submitted checkbox flags to the presenter, which replies through
 * onQueryRecord or onQueryError. A dimming cover view is shown while the popup or float window is
 * open, and tapping it closes them. Organization and template choices arrive as EventBus events on
 * the main thread.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseRecordAdapter
import com.teldatro.lib_patrol_shop.iview.ICruiseRecordView
import com.teldatro.lib_patrol_shop.listener.CruiseRecordInterface
import com.teldatro.lib_patrol_shop.presenter.CruiseRecordPresenter
import com.teldatro.lib_patrol_shop.widgets.CruiseTypeFloatWindow
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CheckAndProblemAppData
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.GridSelectLayout
import com.teldatro.widget.HotFgItemDecoration
import com.socks.library.KLog

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The type arguments bind this screen to its presenter; the activity also implements
 * ICruiseRecordView so the presenter can call back the update and clear methods below.
 */
class CruiseRecordActivity : BaseRefreshMvpActivity<ICruiseRecordView, CruiseRecordPresenter>(), ICruiseRecordView {
    private var mDrawer: DrawerLayout? = null
    private var mCover: View? = null
    private var mStartTime: TextView? = null
    private var mEndTime: TextView? = null
    private var mContact: TextView? = null
    private var mOrg: TextView? = null
    private var mMethod: TextView? = null
    private var mStatus: TextView? = null
    private var mTemplate: TextView? = null
    private var tvCruiseRecordCruiser: TextView? = null
    private var popupWindow: PopupWindow? = null
    private var gridSelectLayout: GridSelectLayout? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var cruiseRecordAdapter: CruiseRecordAdapter? = null
    private var mCruiseShopPresenter: CruiseShopPresenter? = null
    private var cruiseTypeFloatWindow: CruiseTypeFloatWindow? = null
    /**
     * Cruiser type sent with every query, compared against ALL, START and END; it starts from the
     * "type" extra and changes when a choice is made in the float window.
     */
    private var currentTypeLocal = 1
    /**
     * Id of the button that last opened the popup grid; when the popup closes, the dismiss
     * listener reads it to decide which label gets the chosen name.
     */
    private var currentViewId = 0
    /**
     * Comma-joined template ids sent with each query; it is set to an empty string when no
     * template is selected.
     */
    private var allTemplateId: String? = null
    /**
     * Templates currently chosen; it is serialized and handed to the template screen so that
     * screen receives the current choice.
     */
    private var selectTemplateList: MutableList<CruiseTemplateResult> = ArrayList()
    private var rbCruise: CheckBox? = null
    private var rbCruiseTask: CheckBox? = null
    private var rbInspectionPlan: CheckBox? = null

    /**
     * 筛选抽屉中三个 CheckBox 的当前勾选状态
     */
    private var cruiseClick = false
    private var cruiseTaskClick = false
    private var inspectionPlanClick = false

    /**
     * 点击筛选确认时保存的勾选状态，刷新列表时使用
     */
    private var passCruiseClick = false
    private var passCruiseTaskClick = false
    private var passInspectionPlanClick = false
    /**
     * Set only by the drawer's submit button and sent with the next refresh query, after which
     * requestDataRefresh clears it.
     */
    private var fromSortSubmit = false
    override fun provideContentViewId(): Int {
        return R.layout.activity_cruise_record
    }

    override fun createPresenter(): CruiseRecordPresenter {
        return CruiseRecordPresenter()
    }

    override fun addEvents() {
        // Defaults to 1 (START) when the caller passes no "type" extra.
        currentTypeLocal = intent.getIntExtra("type", 1)
        // Must run before the listener setup below, because the drawer and label references are
        // still null until this assigns them.
        findViewByIds()
        mDrawer?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                // Opening the drawer closes the filter popup, so the popup and the drawer are
                // never open together.
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow?.dismiss()
                }
            }

            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Any other type value leaves the label unchanged.
        when (currentTypeLocal) {
            ALL -> tvCruiseRecordCruiser?.text = getString(R.string.cruise_record_all_cruise)
            START -> tvCruiseRecordCruiser?.text = getString(R.string.cruise_record_my_cruise)
            END -> tvCruiseRecordCruiser?.text = getString(R.string.cruise_record_my_cruise_cc)
        }

        findViewById<View>(R.id.cruise_record_method_layout).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.cruise_record_status_layout).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.cruise_record_cruiser_layout).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.cruise_record_filter_layout).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.ll_org).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.ll_contact).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.cruise_record_end_time).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.cruise_record_start_time).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.cruise_record_sort_submit).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.cruise_record_sort_reset).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.cruise_record_cover).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.ll_template).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.rb_cruise).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.rb_cruise_task).setOnClickListener { view -> onViewClicked(view) }
        findViewById<View>(R.id.rb_inspection_plan).setOnClickListener { view -> onViewClicked(view) }
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.cruise_shop_history))
        // This second presenter handles only starting unfinished tasks, through setShopListObj and
        // getShopManager in viewDetailRecord.
        mCruiseShopPresenter = CruiseShopPresenter(this, this, this, mToolbar, true)
        initRecyclerView()
        initPopWindow()
        presenter?.setContext(this)
    }

    private fun findViewByIds() {
        recyclerView = findViewById(R.id.recycleview)
        mCover = findViewById(R.id.cruise_record_cover)
        mDrawer = findViewById(R.id.cruise_record_drawer_layout)
        mStartTime = findViewById(R.id.cruise_record_start_time)
        mEndTime = findViewById(R.id.cruise_record_end_time)
        mContact = findViewById(R.id.cruise_record_contact)
        mOrg = findViewById(R.id.cruise_record_org)
        mMethod = findViewById(R.id.cruise_record_method_text)
        mStatus = findViewById(R.id.cruise_record_status_text)
        tvCruiseRecordCruiser = findViewById(R.id.tv_cruise_record_cruiser)
        mTemplate = findViewById(R.id.cruise_template)
        rbCruise = findViewById(R.id.rb_cruise)
        rbCruiseTask = findViewById(R.id.rb_cruise_task)
        rbInspectionPlan = findViewById(R.id.rb_inspection_plan)
    }

    /**
     * ALL writes the same time into both labels. The labels themselves are what the next query
     * reads, so these texts act as the date filter.
     */
    override fun updateTime(time: String?, type: Int?) {
        when (type) {
            ALL -> {
                mStartTime?.text = time
                mEndTime?.text = time
            }
            START -> mStartTime?.text = time
            END -> mEndTime?.text = time
            else -> {
            }
        }
    }

    override fun clearTemplate(content: String?) {
        selectTemplateList.clear()
        mTemplate?.text = content
        // An empty id string is the same value the empty CruiseTemplateEvent path stores.
        allTemplateId = ""
    }

    override fun clearCheckMethod() {
        mMethod?.setTextColor(resources.getColor(R.color.member_light_black))
        mMethod?.text = getString(R.string.cruise_record_cruise_method)
    }


    /**
     * Clears only the live checkbox flags. The pass* copies keep the last submitted values until
     * submit is pressed again.
     */
    override fun clearDataSource() {
        rbCruise?.isChecked = false
        rbCruiseTask?.isChecked = false
        rbInspectionPlan?.isChecked = false
        cruiseClick = false
        cruiseTaskClick = false
        inspectionPlanClick = false
    }

    override fun updateContact(content: String?, canDelete: Boolean) {
        mContact?.text = content
    }

    override fun updateOrg(content: String?, canDelete: Boolean) {
        mOrg?.text = content
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        // The adapter is given cruiseRecordInterface, so taps on rows and images come back to
        // viewDetailRecord and the image viewer.
        cruiseRecordAdapter = CruiseRecordAdapter(this, cruiseRecordInterface)
        recyclerView?.addItemDecoration(HotFgItemDecoration())
        // The sticky header decoration reads header data from the same adapter, so both must stay
        // bound to one instance.
        val headersDecor = StickyRecyclerHeadersDecoration(cruiseRecordAdapter!!)
        recyclerView?.addItemDecoration(headersDecor)
        recyclerView?.adapter = cruiseRecordAdapter
        // Asks the base class to enter the refreshing state after REFRESH_DELAY, and enableRefresh
        // sets the pull-to-refresh and load-more switches.
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }

    override fun handlerLocalMessage(msg: Message?) {
        when (msg?.what) {
            // Both codes come from onQueryRecord, which posts 4097 after a replace and 4098 after
            // an append; either one redraws the whole list.
            4097, 4098 -> cruiseRecordAdapter?.notifyDataSetChanged()
            else -> {
            }
        }
    }

    /**
     * isDown true means a fresh first page, so the list is replaced; false appends the next page.
     * For example, 20 rows followed by a load-more of 10 gives 30 rows, while a refresh returning
     * 5 leaves 5.
     */
    override fun onQueryRecord(appDataList: List<CheckAndProblemAppData>, isDown: Boolean) {
        if (isDown) {
            cruiseRecordAdapter?.list?.clear()
            if (null != cruiseRecordAdapter && null != appDataList) {
                cruiseRecordAdapter?.list?.addAll(appDataList)
            }
            mHandler.sendEmptyMessage(4097)
        } else {
            if (null != appDataList) {
                cruiseRecordAdapter?.list?.addAll(appDataList)
            }
            mHandler.sendEmptyMessage(4098)
        }
        enableRefresh(true, true)
        // Checked after the list is updated, so an empty refresh shows the empty state, while an
        // empty load-more keeps earlier rows on screen.
        if (null != cruiseRecordAdapter && cruiseRecordAdapter?.itemCount == 0) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
        }
        setRefresh(false)
    }

    override fun onQueryError(errorMsg: String?) {
        CommonUtils.showToast(this, errorMsg)
        setRefresh(false)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mStateView.showContent()
        // Date bounds come from the label text, not from stored fields, so a label change by
        // updateTime applies to the next query.
        presenter?.getRecord(
            this,
            mStartTime?.text.toString(),
            mEndTime?.text.toString(),
            currentTypeLocal,
            true,
            allTemplateId,
            passCruiseClick,
            passCruiseTaskClick,
            passInspectionPlanClick,
            fromSortSubmit
        )
        // Cleared after one use, so only the first refresh after a drawer submit sends true;
        // pull-to-refresh and type changes send false.
        fromSortSubmit = false
    }

    override fun loadMoreData() {
        super.loadMoreData()
        mStateView.showContent()
        // The fromSortSubmit value here is normally false, because the refresh after submit has
        // already cleared it.
        presenter?.getRecord(
            this,
            mStartTime?.text.toString(),
            mEndTime?.text.toString(),
            currentTypeLocal,
            false,
            allTemplateId,
            passCruiseClick,
            passCruiseTaskClick,
            passInspectionPlanClick,
            fromSortSubmit
        )
    }

    override fun getIntentData(bundle: Bundle) {}

    /**
     * If the popup is already open: tapping the same button again closes it, and tapping the other
     * button refills the grid without moving the popup. If it is closed, the grid is filled, the
     * popup drops down under the tapped view and the cover appears.
     */
    private fun showPopWindow(parentView: View, problemFilterData: List<ProblemFilterData>) {
        if (null != popupWindow && popupWindow!!.isShowing) {
            if (currentViewId == parentView.id) {
                popupWindow?.dismiss()
            } else {
                currentViewId = parentView.id
                gridSelectLayout?.initNoTitle(this, problemFilterData)
            }
        } else {
            currentViewId = parentView.id
            gridSelectLayout?.initNoTitle(this, problemFilterData)
            popupWindow?.showAsDropDown(parentView, 0, 0)
            mCover?.visibility = View.VISIBLE
        }
    }

    private fun initPopWindow() {
        val contentView = layoutInflater.inflate(R.layout.layout_cruise_record_pop_up_window, null) as LinearLayout
        gridSelectLayout = contentView.findViewById(R.id.cruise_record_pop_window)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gridSelectLayout!!.layoutParams = params
        gridSelectLayout!!.setPadding(resources.getDimensionPixelOffset(R.dimen.dp05))
        gridSelectLayout!!.setType(3)
        // Each grid cell gets one third of the screen width minus dp20. For example, a 1080 px
        // screen with dp20 at 60 px gives (1080 − 60) / 3 = 340 px.
        gridSelectLayout!!.setWidth((ScreenUtils.getScreenWidth(this) - resources.getDimensionPixelOffset(R.dimen.dp20)) / 3)
        gridSelectLayout!!.setHasNum(false)
        popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = contentView
        // Not focusable and not outside-touchable, so the popup does not close itself on outside
        // taps; the cover view below takes those taps and dismisses it in onViewClicked.
        popupWindow!!.isFocusable = false
        popupWindow!!.isTouchable = true
        popupWindow!!.isOutsideTouchable = false
        // Every dismissal, including a second tap on the same button, hides the cover, starts a
        // refresh and copies the grid's chosen name into the label tied to currentViewId.
        popupWindow!!.setOnDismissListener {
            mCover?.visibility = View.GONE
            refreshRecord()
            var data: String? = null
            if (null != gridSelectLayout) {
                val showName = gridSelectLayout!!.showName
                if (null != showName) {
                    data = showName.name
                }
            }
            if (null != data) {
                updateSelectedInfo(data)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the end drawer is open, any key, including Back, only closes the drawer and is
        // consumed.
        if (null != mDrawer && mDrawer!!.isDrawerOpen(Gravity.END)) {
            mDrawer?.closeDrawer(Gravity.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun refreshRecord() {
        setRefresh(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        try {
            // The store picker is shared with other screens, so the event is handled only when the
            // picker was opened for this class name. Any exception here is swallowed.
            if (StoreIntentManager.getInstance().className == "CruiseRecordActivity") {
                var data: String? = null
                if (null != event && null != event.favorShop) {
                    if (null != presenter) {
                        // The organization is stored on the presenter and then read back from it,
                        // so the label shows the name the presenter holds.
                        presenter!!.selectedDepartment = event.favorShop
                    }
                    if (null != presenter) {
                        val department = presenter!!.selectedDepartment
                        if (null != department) {
                            data = department.name
                        }
                    }
                    updateOrg(data, true)
                }
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseTemplateEvent?) {
        // The template list is replaced by the event's list itself. A non-empty event with ids 3
        // and 7 sets allTemplateId to "3,7". An empty one shows the "all" text and clears the ids.
        selectTemplateList.clear()
        if (event?.list?.size!! > 0) {
            selectTemplateList = event.list as MutableList<CruiseTemplateResult>
            mTemplate?.text = getAllTemplateName(event.list)
            allTemplateId = getAllTemplateId(event.list)
        } else {
            mTemplate?.text = resources.getString(R.string.all)
            allTemplateId = ""
        }
    }

    /**
     * When the chosen name equals the problem_type string, the label goes back to its default text
     * and grey color. Otherwise it shows the name in yellow.
     */
    private fun updateSelectedInfo(data: String) {
        if (currentViewId == R.id.cruise_record_method_layout) {
            if (getString(R.string.problem_type) == data) {
                mMethod?.setTextColor(resources.getColor(R.color.member_light_black))
                mMethod?.text = getString(R.string.cruise_record_cruise_method)
            } else {
                mMethod?.text = data
                mMethod?.setTextColor(resources.getColor(R.color.main_text_yellow_color))
            }
        } else if (currentViewId == R.id.cruise_record_status_layout) {
            if (getString(R.string.problem_type) == data) {
                mStatus?.setTextColor(resources.getColor(R.color.member_light_black))
                mStatus?.text = getString(R.string.cruise_record_cruise_status)
            } else {
                mStatus?.text = data
                mStatus?.setTextColor(resources.getColor(R.color.main_text_yellow_color))
            }
        }
    }

    /**
     * Long presses do nothing. Image taps open the viewer at position 0 with the URLs converted to
     * PicBo items.
     */
    val cruiseRecordInterface: CruiseRecordInterface = object : CruiseRecordInterface {
        override fun onItemClick(appData: CheckAndProblemAppData) {
            viewDetailRecord(appData)
        }

        override fun onImageClick(urls: List<String>) {
            IntentUtils.goToViewImage(this@CruiseRecordActivity, null, resultToList(urls), false, 0)
        }

        override fun onLongItemClick(appData: CheckAndProblemAppData) {}
    }

    fun viewDetailRecord(appData: CheckAndProblemAppData) {
        // sourceType 1 goes through the router with the task id and completion flag; the
        // completion flag is sent as a string. The listed sourceTypes are handled by isComplete.
        // Any other sourceType does nothing.
        if (appData.sourceType == 1) {
            val bundle = Bundle()
            bundle.putInt("INTENT_TASK_ID_TAG", appData.taskId)
            bundle.putString("INTENT_TASK_STATUS_TAG", "" + appData.isComplete)
            OvoRouter.build("/lib_checkcenter/SenceActivity")
                .with(bundle)
                .navigation()
        } else if (listOf(8, 9, 5, 12, 13, 14, 15, 17).contains(appData.sourceType)) {
            try {
                // 0 starts the task, but only for the user who owns it. 1 opens the completed
                // view. 2 shows a failure toast. Other values do nothing.
                when (appData.isComplete) {
                    0 -> {
                        val userId = "" + appData.userId
                        // The cached user must exist. If its id differs from the record's userId,
                        // a toast is shown and nothing is opened. A non-numeric userId makes toInt
                        // throw, and the catch below prints the exception.
                        if (!TextUtils.isEmpty(userId) && cachedUser != null) {
                            if (cachedUser.id != userId.toInt()) {
                                ToastUtil.showToast(this@CruiseRecordActivity, R.string.cruise_task_not_yours)
                                return
                            }
                            val shopListObj = ShopListObj()
                            shopListObj.name = appData.deptName
                            mCruiseShopPresenter?.setShopListObj(shopListObj)
                            mCruiseShopPresenter?.getShopManager(appData.deptId, appData.deptName)
                        }
                    }
                    1 -> {
                        val intent = Intent(this, CruiseCompleteActivity::class.java)
                        // The "data" extra is added only for sourceType 5; the other listed types
                        // open the screen without it.
                        if (appData.sourceType == 5) {
                            intent.putExtra("data", appData.sourceType)
                        }
                        intent.putExtra("shop_name", appData.deptName)
                        intent.putExtra("record_create_time", appData.finishTime)
                        intent.putExtra("id", "" + appData.taskId)
                        startActivity(intent)
                    }
                    2 -> ToastUtil.showToast(this@CruiseRecordActivity, R.string.cruise_task_failed)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dealClickAction(v: View) {}

    fun onViewClicked(view: View) {
        // The method and status buttons first close the cruiser float window and hide the cover,
        // then open or toggle the popup with the presenter's filter list after removing null
        // entries.
        if (view.id == R.id.cruise_record_method_layout) {
            if (cruiseTypeFloatWindow != null) {
                if (cruiseTypeFloatWindow!!.isShowing) {
                    cruiseTypeFloatWindow?.dismiss()
                    mCover?.visibility = View.GONE
                }
            }
            presenter?.getMethodFilter()?.let { showPopWindow(view, it.filterNotNull()) }
        } else if (view.id == R.id.cruise_record_status_layout) {
            if (cruiseTypeFloatWindow != null) {
                if (cruiseTypeFloatWindow!!.isShowing) {
                    cruiseTypeFloatWindow?.dismiss()
                    mCover?.visibility = View.GONE
                }
            }
            presenter?.getStatusFilter()?.let { showPopWindow(view, it.filterNotNull()) }
        } else if (view.id == R.id.cruise_record_cruiser_layout) {
            // Tapping the cruiser button while its float window is open only closes it. Otherwise
            // a new window is built each time, starting from the current type.
            if (null != popupWindow && popupWindow!!.isShowing) {
                popupWindow?.dismiss()
            }
            if (cruiseTypeFloatWindow != null && cruiseTypeFloatWindow!!.isShowing) {
                cruiseTypeFloatWindow?.dismiss()
                return
            }
            cruiseTypeFloatWindow = CruiseTypeFloatWindow(this, currentTypeLocal)
            cruiseTypeFloatWindow!!.setOnVideoButtonClickListener(object : CruiseTypeFloatWindow.OnTypeButtonClickListener {
                override fun onTypeClick(currentType: Int) {
                    // Picking a type saves it, updates the label and refreshes the list, so the
                    // next query uses the new type.
                    currentTypeLocal = currentType
                    when (currentType) {
                        ALL -> tvCruiseRecordCruiser?.text = getString(R.string.cruise_record_all_cruise)
                        START -> tvCruiseRecordCruiser?.text = getString(R.string.cruise_record_my_cruise)
                        END -> tvCruiseRecordCruiser?.text = getString(R.string.cruise_record_my_cruise_cc)
                        else -> {
                        }
                    }
                    refreshRecord()
                    mCover?.visibility = View.GONE
                }
            })
            cruiseTypeFloatWindow?.showAsDropDown(view)
            mCover?.visibility = View.VISIBLE
        } else if (view.id == R.id.cruise_record_filter_layout) {
            mDrawer?.openDrawer(Gravity.END)
            if (null != popupWindow && popupWindow!!.isShowing) {
                popupWindow?.dismiss()
            }
            if (cruiseTypeFloatWindow != null) {
                if (cruiseTypeFloatWindow!!.isShowing) {
                    cruiseTypeFloatWindow?.dismiss()
                    mCover?.visibility = View.GONE
                }
            }
        } else if (view.id == R.id.ll_org) {
            presenter?.queryDepartment(this)
        } else if (view.id == R.id.ll_contact) {
            presenter?.queryContact()
        } else if (view.id == R.id.cruise_record_end_time) {
            // The time picker receives the tapped bound first, then the other bound, then END or
            // START to say which label to update.
            presenter?.queryTime(
                mEndTime?.text.toString(),
                mStartTime?.text.toString(),
                END
            )
        } else if (view.id == R.id.cruise_record_start_time) {
            presenter?.queryTime(
                mStartTime?.text.toString(),
                mEndTime?.text.toString(),
                START
            )
        } else if (view.id == R.id.cruise_record_sort_submit) {
            // Only submit copies the live checkbox flags into the pass* fields, so toggling boxes
            // without pressing submit leaves queries unchanged.
            mDrawer?.closeDrawers()
            passCruiseClick = cruiseClick
            passCruiseTaskClick = cruiseTaskClick
            passInspectionPlanClick = inspectionPlanClick
            fromSortSubmit = true
            refreshRecord()

        } else if (view.id == R.id.cruise_record_sort_reset) {
            presenter?.resetOptions()
        } else if (view.id == R.id.cruise_record_cover) {
            if (null != popupWindow && popupWindow!!.isShowing) {
                popupWindow?.dismiss()
            }

            if (cruiseTypeFloatWindow == null) {
                return
            }
            if (cruiseTypeFloatWindow!!.isShowing) {
                cruiseTypeFloatWindow?.dismiss()
                mCover?.visibility = View.GONE
            }
        } else if (view.id == R.id.ll_template) {
            val bundle = Bundle()
            // The selected list is saved to EasyDataStore under "CRUISE_TEMPLATE", and the bundle
            // carries only that key. When nothing is selected the bundle is empty.
            if (!ListUtils.isEmpty(selectTemplateList)) {
                EasyDataStore.putData(this, "CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateList))
                bundle.putString("list", "CRUISE_TEMPLATE")
            }
            readyGo(CruiseTemplateActivity::class.java, bundle)
        } else if (view.id == R.id.rb_cruise) {
            // Each tap flips the flag. This keeps the flag in step with the CheckBox, which
            // toggles itself on the same click.
            cruiseClick = !cruiseClick
            KLog.d("CruiseRecordActivity", "cruiseClick:$cruiseClick")
        } else if (view.id == R.id.rb_cruise_task) {
            cruiseTaskClick = !cruiseTaskClick
            KLog.d("CruiseRecordActivity", "cruiseTaskClick:$cruiseTaskClick")
        } else if (view.id == R.id.rb_inspection_plan) {
            inspectionPlanClick = !inspectionPlanClick
            KLog.d("CruiseRecordActivity", "inspectionPlanClick:$inspectionPlanClick")
        }
    }

    /**
     * Joins names with commas and removes the trailing one. For example, A and B give "A,B,", then
     * "A,B". The list must not be empty: with zero items the end index is −1 and substring throws.
     * The event handler calls this only when size > 0.
     */
    fun getAllTemplateName(list: List<CruiseTemplateResult>): String {
        val stringBuilder = StringBuilder()
        for (i in list.indices) {
            stringBuilder.append(list[i].name).append(",")
        }

        return stringBuilder.substring(0, stringBuilder.length - 1)
    }

    /**
     * Same joining as getAllTemplateName, applied to ids. For example, ids 3 and 7 give "3,7". The
     * same non-empty rule applies.
     */
    fun getAllTemplateId(list: List<CruiseTemplateResult>): String {
        val stringBuilder = StringBuilder()
        for (i in list.indices) {
            stringBuilder.append(list[i].id).append(",")
        }

        return stringBuilder.substring(0, stringBuilder.length - 1)
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onRetry() {}
    override fun onDestroy() {
        super.onDestroy()
        // Closes the type window and the filter popup so they do not outlive the activity.
        popupWindow?.setOnDismissListener(null)
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
        if (cruiseTypeFloatWindow != null) {
            if (cruiseTypeFloatWindow!!.isShowing) {
                cruiseTypeFloatWindow?.dismiss()
            }
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    /**
     * Null entries are skipped. Any URL containing "mp4" is tagged 99 and every other URL 0. For
     * example, "a.mp4" gives 99 and "b.jpg" gives 0. A null or empty input gives an empty list.
     */
    private fun resultToList(urls: List<String>?): ArrayList<PicBo> {
        val list: MutableList<PicBo> = ArrayList()
        if (!ListUtils.isEmpty(urls)) {
            for (url in urls!!) {
                if(url != null){
                    list.add(PicBo(url, if (url.contains("mp4")) 99 else 0))
                }
            }
        }
        return list as ArrayList<PicBo>
    }

    companion object {
        /**
         * These three values are shared by the cruiser type and the time target in updateTime and
         * queryTime.
         */
        private const val ALL = 0
        private const val START = 1
        private const val END = 2
    }
}
