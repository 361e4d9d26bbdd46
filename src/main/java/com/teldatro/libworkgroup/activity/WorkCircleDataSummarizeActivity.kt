/*
 * Loads and shows a paged summary for one module and one or more stores or departments, filtered
 * by a date range, a set of users and an upload status. Startup is a chain of calls. initViews
 * builds the four preset range views, resets the filters and asks the presenter for the display
 * config. onGetSumDataConfig stores it and requests the default store's users, and the first
 * onGetUserByOrgId starts the data load. The drawer changes the shared filter state (startTimeStr,
 * endTimeStr, storeIds, selectUserList, isAtAll), and refresh reads it together with queryType and
 * pageNum to request a page. onGetSumData draws the shop figures two per row, updates the three
 * status counts, and replaces or extends the user list.
 */
package com.teldatro.libworkgroup.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.SummarizeUserListAdapter
import com.teldatro.libworkgroup.iview.IWorkCircleDataSummarizeView
import com.teldatro.libworkgroup.presenter.WorkCircleDataSummarizePresenter
import com.teldatro.libworkgroup.widgets.WorkCircleReportShopDataView
import com.teldatro.model.handover.HandoverBookSummarizeDataConfigModel
import com.teldatro.model.handover.HandoverBookSummarizeDataConfigSaveModel
import com.teldatro.model.handover.HandoverBookSummarizeDataModel
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.handover.SumDataItemConfig
import com.teldatro.model.membership.PieChartVo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.StateView
import com.teldatro.widget.WaterMarkBg
import com.teldatro.widget.chart.ChartEventListener
import com.teldatro.widget.chart.PieChartDialog
import com.teldatro.widget.workcircle.IWorkCircleSortClick
import com.teldatro.widget.workcircle.WorkCircleSummarizeDateSortView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.socialize.UMShareAPI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Serves as the presenter's view. It also takes clicks from the range views through
 * IWorkCircleSortClick and taps on pie charts through ChartEventListener.
 */
class WorkCircleDataSummarizeActivity : BaseMvpActivity<IWorkCircleDataSummarizeView, WorkCircleDataSummarizePresenter>(),
    IWorkCircleDataSummarizeView, IWorkCircleSortClick, ChartEventListener {

    /**
     * Holds the index into sortViews of the selected preset range (0 to 3), or -1 once a date has
     * been picked by hand in updateTime. Every read of sortViews with this index first checks for
     * -1.
     */
    private var currentSelectedSortIndex = 0 // 当前选择的时间指标
    private lateinit var mDateSortLayout: LinearLayout
    private lateinit var mDrawer: DrawerLayout
    private lateinit var ivBack: ImageView
    private lateinit var ivFilter: ImageView
    private lateinit var tvDate: TextView
    private lateinit var llDrawlayout: RelativeLayout
    private lateinit var tvShopName: TextView
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var mContact: TextView
    private lateinit var mClear: ImageView
    private lateinit var mReset: TextView
    private lateinit var mSubmit: TextView
    private lateinit var mSortLayout: LinearLayout
    private lateinit var mStateView: StateView
    private lateinit var mShopData: LinearLayout
    private lateinit var rcyUserList: RecyclerView
    private lateinit var radioGroup: RadioGroup
    private lateinit var rbAll: RadioButton
    private lateinit var rbUpload: RadioButton
    private lateinit var rbNotUpload: RadioButton
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var flBackground: FrameLayout
    private lateinit var ivConfig: ImageView
    private lateinit var llOrg: LinearLayout
    private lateinit var tvOrgName:TextView

    // 接收从上一页传过来的moduleId和门店ID
    private var moudleId = 1395
    /**
     * Comes from the intent. resetSort shows it as both the shop name and the department name.
     */
    private var shopName = ""

    /**
     * Must hold an integer string, because resetSort and onGetSumDataConfig parse it with toInt().
     */
    private var defaultStoreId = "0"
    /**
     * After a department pick, the ids are joined with a comma after each one, so ids 5 and 8 give
     * "5,8,". A reset puts defaultStoreId back here.
     */
    private var storeIds = "0"  //门店Ids，多个使用","间隔
    /**
     * Set to true whenever the full user list is taken as the selection. It is sent to the
     * presenter along with selectUserList.
     */
    private var isAtAll = false//是否选择了全部人员
    /**
     * The page number counts from 1. A full refresh resets it to 1, and load-more increments it
     * before the request is sent.
     */
    private var pageNum = 1
    /**
     * Holds the four preset range views built in initViews. Their positions are the values that
     * currentSelectedSortIndex takes.
     */
    private val sortViews =  mutableListOf<WorkCircleSummarizeDateSortView>()// 时间指标

    /**
     * Holds dates as text. refresh parses endTimeStr with sdfYMD, so it must match that pattern.
     */
    private var startTimeStr = ""
    private var endTimeStr = ""
    /**
     * Holds the users currently chosen. It is replaced by the contact picker result, a new user
     * fetch or a reset.
     */
    private var selectUserList: MutableList<User> = arrayListOf()
    /**
     * Holds the users available for the current store or department choice, as offered to the
     * contact picker.
     */
    private var allUserList: MutableList<User> = arrayListOf()
    /**
     * Filled once from the first user fetch for the default store. resetSort copies it back into
     * both user lists.
     */
    private var defalutUserList:MutableList<User> = arrayListOf()
    /**
     * Holds one of the QUERY_TYPE constants, set by the status radio group.
     */
    private var queryType = QUERY_TYPE_ALL
    private lateinit var userListAdapter: SummarizeUserListAdapter

    /**
     * Only the first successful user fetch records the default users and starts the data load.
     * Later fetches just close the dialog.
     */
    private var isFirst: Boolean = true // 默认使用全员

    /**
     * Items whose config has open == 0 are dropped from the shop figures. userConfigList is handed
     * to the list adapter.
     */
    var shopConfigList = listOf<SumDataItemConfig>()
    var userConfigList = listOf<SumDataItemConfig>()
    /**
     * selectOrgModels holds the tree returned by the department picker, and the next two lists
     * hold the flattened ids and names that getOrgIds collects from it.
     */
    private var selectOrgModels = arrayListOf<OrgSelectModel>()
    private var selectOrgIds = mutableListOf<Int>()
    private var selectOrgNames = mutableListOf<String>()
    /**
     * Holds the total for the current queryType, which onLoadMore uses to decide whether another
     * page exists.
     */
    private var totalCount = 0
    /**
     * Serve only as the starting values for the three status labels in initViews, before any data
     * arrives.
     */
    private var totalCount0 = 0
    private var totalCount1 = 0
    private var totalCount2 = 0
    override fun provideContentViewId(): Int {
        return R.layout.activity_workcircle_data_summarize
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun createPresenter(): WorkCircleDataSummarizePresenter {
        return WorkCircleDataSummarizePresenter()
    }

    /**
     * findViews must run first because every listener below uses lateinit views. initViews reads
     * those views too, so it also depends on this having run.
     */
    override fun addEvents() {
        findViews()
        ivBack.setOnClickListener { finishAfterTransition() }
        ivConfig.setOnClickListener {
            val intent = Intent(this, WorkCircleDataSummarizeConfigActivity::class.java)
            intent.putExtra("TRANSIT_MODULE_ID", moudleId)
            // Request code 101 is handled in onActivityResult, which takes the saved config lists
            // and reloads.
            startActivityForResult(intent, 101)
        }
        // Any status change restarts paging from page 1 with the new queryType.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_all -> queryType = QUERY_TYPE_ALL
                R.id.rb_upload -> queryType = QUERY_TYPE_UPLOAD
                R.id.rb_not_upload -> queryType = QUERY_TYPE_NOT_UPLOAD
            }
            refresh(true)
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With PAGE_SIZE 20 and pageNum 2, a totalCount of 35 gives 40 >= 35, so a toast
                // appears and no request is sent. A totalCount of 45 loads page 3.
                if (pageNum * PAGE_SIZE >= totalCount) {
                    ToastUtil.showToast(applicationContext, getString(R.string.no_more))
                    smartRefreshLayout.finishLoadMore()
                } else {
                    refresh(false)
                }
            }
        })
        ivFilter.setOnClickListener { mDrawer.openDrawer(Gravity.RIGHT) }
        mDateSortLayout.setOnClickListener { mDrawer.openDrawer(Gravity.RIGHT) }
        mDrawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            // Every view is cleared first and the stored index is then highlighted, so the drawer
            // shows currentSelectedSortIndex. With a custom date, nothing is highlighted.
            override fun onDrawerOpened(drawerView: View) {
                resetSortViews()
                if (currentSelectedSortIndex != -1) {
                    sortViews[currentSelectedSortIndex].select()
                }
            }

            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
        // 日期选择器
        tvStartTime.setOnClickListener { presenter!!.queryTime(this, startTimeStr, endTimeStr, 1) }
        tvEndTime.setOnClickListener { presenter!!.queryTime(this, endTimeStr, startTimeStr, 2) }
        // 部门选择
        llOrg.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelableArrayList(Constants.INTENT_ORG_SELECT_DATA, selectOrgModels)
            // The current selection goes to the picker. Its result comes back under request code
            // 100.
            OvoRouter.build("/lib_store_choose/DeptSelectActivity").with(bundle)
                .navigation(this, 100)
        }
        // 部门里面的人员
        mContact.setOnClickListener {
            // allUserList is cleared and refilled in onGetUserByOrgId, so the picker stays blocked
            // while a fetch is running.
            if (isGettingUsers) {
                ToastUtil.showToast(applicationContext, R.string.waitting_tips)
                return@setOnClickListener
            }
            if (!ListUtils.isEmpty(allUserList)) {
                presenter!!.queryContact(selectUserList.toList(), allUserList, this, isAtAll)
            }
        }
        // Puts back the default date, store and users, then reloads page 1.
        mReset.setOnClickListener {
            resetSort()
            refresh(true)
        }
        // 提交按钮
        mSubmit.setOnClickListener {
            mDrawer.closeDrawers()
            // Index 0 shows only the start date. Other presets and custom ranges show start
            // through end, with the first five characters of the end date cut off.
            if (currentSelectedSortIndex != -1) {
                if (currentSelectedSortIndex != 0) {
                    tvDate.text = sortViews[currentSelectedSortIndex].title + " " + startTimeStr + getString(R.string.zhi) + endTimeStr.substring(5)
                } else {
                    tvDate.text = sortViews[currentSelectedSortIndex].title + " " + startTimeStr
                }
            } else {
                tvDate.text = getString(R.string.workcircle_report_custom) + " " + startTimeStr + getString(R.string.zhi) + endTimeStr.substring(5)
            }
            // onGetSumData closes this dialog.
            startDialogCantDismiss(getString(R.string.waiting))
            refresh(true)
        }
    }

    private fun findViews() {
        mDrawer = findViewById(R.id.workcircle_report_drawer)
        ivBack = findViewById(R.id.iv_back)
        ivFilter = findViewById(R.id.iv_filter)
        ivConfig = findViewById(R.id.iv_config)
        llDrawlayout = findViewById(R.id.workcirclereport_ll_drawlayout)
        tvShopName = findViewById(R.id.tv_shop_name)
        tvDate = findViewById(R.id.workcirclereport_tv_date)
        mDateSortLayout = findViewById(R.id.workcircle_report_date_sort)
        tvStartTime = findViewById(R.id.cruise_record_start_time)
        tvEndTime = findViewById(R.id.cruise_record_end_time)
        llOrg = findViewById(R.id.ll_org)
        tvOrgName = findViewById(R.id.tv_org_name)
        mContact = findViewById(R.id.cruise_record_contact)
        mClear = findViewById(R.id.cruise_record_contact_clear)
        mReset = findViewById(R.id.cruise_record_sort_reset)
        mSubmit = findViewById(R.id.cruise_record_sort_submit)
        mSortLayout = findViewById(R.id.workcircle_sort_view_layout)
        mStateView = findViewById(R.id.workcircle_report_stateview)
        mShopData = findViewById(R.id.ll_shop_data)
        rcyUserList = findViewById(R.id.rcy_detail_list)
        radioGroup = findViewById(R.id.rg_report_status)
        rbAll = findViewById(R.id.rb_all)
        rbUpload = findViewById(R.id.rb_upload)
        rbNotUpload = findViewById(R.id.rb_not_upload)
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout)
        flBackground = findViewById(R.id.fl_bg)
    }

    override fun getIntentData(bundle: Bundle) {}
    /**
     * A missing module extra gives 0 here, which overrides the field's initial value.
     */
    override fun initViews() {
        moudleId = intent.getIntExtra("TRANSIT_MODULE_ID", 0)
        shopName = intent.getStringExtra("TRANSIT_SHOP_NAME") ?: ""
        defaultStoreId = intent.getStringExtra("TRANSIT_SHOP_IDS") ?: ""
        if (WaterMarkUtils.getChildrenBean(13, AppDataAttach.cacheWatermark) != null) {
            // whiteTransparency is a percentage turned into an alpha from 0 to 255. With the
            // default 6, 6*255/100 = 15, and the text colour uses half of that, 7.
            val alpha = (WaterMarkUtils.getChildrenBean(13, AppDataAttach.cacheWatermark)?.whiteTransparency ?: 6) * 255 / 100
            flBackground.foreground = WaterMarkBg(this,
                WaterMarkUtils.getMarkName(
                    WaterMarkUtils.getChildrenBean(13, AppDataAttach.cacheWatermark),
                    LoginUtils.getCachedUser()?.groupName, LoginUtils.getCachedUser()?.userName,
                    LoginUtils.getCachedUser()?.showName, LoginUtils.getCachedUser()?.tel
                ), -15, 14, Color.argb(alpha / 2, 0, 0, 0), Typeface.DEFAULT_BOLD)
        }
        rbAll.text = getString(R.string.workgroup_report_all_count,totalCount0)
        rbUpload.text = getString(R.string.workgroup_report_uploaded_count,totalCount1)
        rbNotUpload.text = getString(R.string.workgroup_report_not_upload_count,totalCount2)
        // 时间指标
        sortViews.clear()
        // Each view gets its index from 0 to 3, with this activity as its click callback.
        for (i in 0 until 4) {
            val view = WorkCircleSummarizeDateSortView(this, this, i)
            sortViews.add(view)
            mSortLayout.addView(view)
        }
        // resetSort indexes sortViews[0], so it has to run after the views are added.
        resetSort()
        startDialogCantDismiss(getString(R.string.waiting))
        // Starts the load chain: config, then users, then data.
        presenter?.getSummarizeDataShowConfig(this, moudleId)
    }

    /**
     * When the drawer is open, back closes it and the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (mDrawer.isDrawerOpen(Gravity.END)) {
            mDrawer.closeDrawer(Gravity.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dealClickAction(v: View) {}
    /**
     * A null config closes the dialog and ends the chain. Otherwise the config lists are stored
     * and the default store's users are requested, with isGettingUsers set before the call.
     */
    override fun onGetSumDataConfig(configModel: HandoverBookSummarizeDataConfigModel?) {
        if (configModel==null){
            closeDialog()
            ToastUtil.showToast(applicationContext, R.string.get_data_exception)
            return
        }
        shopConfigList = configModel.moudleshow
        userConfigList = configModel.usershow
        isGettingUsers = true
        presenter?.getUsersByOrgId(this, listOf(defaultStoreId.toInt()))
    }

    /**
     * The refresh and load-more indicators are finished before the null check, so a failed load
     * still stops them.
     */
    override fun onGetSumData(dataModel: HandoverBookSummarizeDataModel?, isRefreshAll: Boolean) {
        closeDialog()
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        if (dataModel == null) {
            ToastUtil.showToast(applicationContext, R.string.get_data_exception)
            return
        }
        // 经营概况
        if (!ListUtils.isEmpty(dataModel.title)) {
            // 把open==0的过滤掉
            val iterator = dataModel.title.iterator()
            while (iterator.hasNext()) {
                val sumDataItem = iterator.next()
                for (config in shopConfigList) {
                    if (config.confId == sumDataItem.confId && config.open == 0) {
                        iterator.remove()
                        break
                    }
                }
            }
            // The shop rows are rebuilt from scratch on every response, including load-more pages.
            mShopData.removeAllViews()
            // 还要新增两个一起的view
            var index = 0
            val iterator1 = dataModel.title.iterator()
            while (iterator1.hasNext()) {
                val sumDataItem = iterator1.next()
                //把2个换一行
                if (index % 2 == 0) {
                    // An empty value is shown as 0.
                    val value1 = if (!StringUtils.isEmpty(sumDataItem.data)) {
                        sumDataItem.data
                    } else {
                        0
                    }
                    if (index == dataModel.title.size - 1) {
                        mShopData.addView(WorkCircleReportShopDataView(this, sumDataItem.confName, value1.toString()))
                    } else {
                        val nextItem = dataModel.title[index + 1]
                        val value2 = if (!StringUtils.isEmpty(nextItem.data)) {
                            nextItem.data
                        } else {
                            0
                        }
                        mShopData.addView(
                            WorkCircleReportShopDataView(
                                this, sumDataItem.confName,
                                value1.toString(), nextItem.confName, value2.toString()
                            )
                        )
                    }
                }
                index++
            }
        }

        rbAll.text = getString(R.string.workgroup_report_all_count,dataModel.totalCount0)
        rbUpload.text = getString(R.string.workgroup_report_uploaded_count,dataModel.totalCount1)
        rbNotUpload.text = getString(R.string.workgroup_report_not_upload_count,dataModel.totalCount2)
        // Only the total for the active status is kept for the load-more check.
        when(queryType){
            QUERY_TYPE_ALL -> totalCount = dataModel.totalCount0
            QUERY_TYPE_UPLOAD -> totalCount = dataModel.totalCount1
            QUERY_TYPE_NOT_UPLOAD -> totalCount = dataModel.totalCount2
        }
        if (!ListUtils.isEmpty(dataModel.userList)) {
            rcyUserList.visibility = View.VISIBLE
            // A full refresh creates a new adapter with the current userConfigList. Load-more
            // appends to the existing adapter, so a full refresh must have run before it.
            if (isRefreshAll) {
                userListAdapter = SummarizeUserListAdapter(this, userConfigList)
                userListAdapter.list = dataModel.userList
                rcyUserList.adapter = userListAdapter
                rcyUserList.layoutManager = LinearLayoutManager(this)
            } else {
                userListAdapter.list.addAll(dataModel.userList)
                userListAdapter.notifyDataSetChanged() // 刷新
            }
        } else {
            rcyUserList.visibility = View.GONE
        }
    }

    private var isGettingUsers = false

    /**
     * Any result clears the busy flag. A failure closes the dialog and leaves both user lists as
     * they were.
     */
    override fun onGetUserByOrgId(allUserListBack: List<User>?, isSuccess: Boolean) {
        isGettingUsers = false
        if (!isSuccess) {
            closeDialog()
            ToastUtil.showToast(applicationContext, R.string.get_data_exception)
            return
        }
        // A success replaces both lists with the fetched users and selects all of them. An empty
        // result leaves nothing selected and shows the no-users label.
        selectUserList.clear()
        this.allUserList.clear()
        if (!ListUtils.isEmpty(allUserListBack)) {
            this.allUserList.addAll(allUserListBack!!)
            selectUserList.addAll(allUserListBack)
            isAtAll = true
            mContact.text = getString(R.string.contact_all)
        }else{
            isAtAll = false
            mContact.text = getString(R.string.workgroup_no_users)
        }
        if (isFirst) {
            isFirst = false
            if (!ListUtils.isEmpty(allUserListBack)){
                defalutUserList.addAll(allUserListBack!!)
            }
            refresh(true)
        }else{
            closeDialog()
        }
    }

    /**
     * Takes the result of the contact picker. An empty result leaves the selection unchanged, but
     * isAtAll is still updated.
     */
    override fun onGetUser(selectUserListBack: List<User>?,isAtAll:Boolean) {
        this.isAtAll = isAtAll
        if (!ListUtils.isEmpty(selectUserListBack)) {
            this.selectUserList.clear()//选择清空，全部不变
            this.selectUserList.addAll(selectUserListBack!!)
            val sb = StringBuilder()
            for (user in this.selectUserList){
                sb.append(user.showName).append(",")
            }
            if (isAtAll) {
                mContact.text = getString(R.string.contact_all)
            } else {
                // The names are joined with a comma after each one, and the last character is then
                // dropped, so "A,B," becomes "A,B".
                mContact.text = sb.substring(0, sb.lastIndex)
            }
        }
    }

    /**
     * Clicking the preset that is already selected does nothing. Otherwise, select() returns a
     * "start,end" string that becomes the new date bounds.
     */
    override fun onViewClick(position: Int) {
        if (currentSelectedSortIndex != position) {
            if (currentSelectedSortIndex != -1) {
                sortViews[currentSelectedSortIndex].unSelect()
            }
            val rangeTime = sortViews[position].select().split(",".toRegex()).toTypedArray()
            startTimeStr = rangeTime[0]
            endTimeStr = rangeTime[1]
            tvStartTime.text = startTimeStr
            tvEndTime.text = endTimeStr
            currentSelectedSortIndex = position
        }
    }

    /**
     * Clears every range view and selects preset 0. Both bounds are set to the first part of
     * getOneDay for the current date. The store, departments and users also go back to their
     * defaults and the drawer closes, but no data is loaded here.
     */
    private fun resetSort() {
        currentSelectedSortIndex = 0
        for (view in sortViews) {
            view.unSelect()
        }
        sortViews[currentSelectedSortIndex].select()
        val rangeTime = WorkCircleUtils.getOneDay(Date()).split(",".toRegex()).toTypedArray()
        tvStartTime.text = rangeTime[0]
        tvEndTime.text = rangeTime[0]
        startTimeStr = rangeTime[0]
        endTimeStr = startTimeStr
        tvShopName.text = shopName
        tvDate.text = sortViews[currentSelectedSortIndex].title + " " + startTimeStr

        tvOrgName.text = shopName
        selectOrgNames.clear()//部门清空

        storeIds = defaultStoreId
        selectOrgIds.clear()//部门idlist清空
        // Requires defaultStoreId to be an integer string.
        selectOrgIds.add(storeIds.toInt())
        selectOrgModels.clear()

        selectUserList.clear()//选择中的用户清空
        allUserList.clear()
        if (!ListUtils.isEmpty(defalutUserList)){
            isAtAll = true
            selectUserList.addAll(defalutUserList)
            allUserList.addAll(defalutUserList)//用户列表也应该是原始的，单独修改部门再替换
            mContact.text = resources.getString(R.string.contact_all)
        }else{
            isAtAll = false
            mContact.text = getString(R.string.workgroup_no_users)
        }
        mDrawer.closeDrawers()
    }

    /**
     * Any date picked by hand clears the preset and sets the index to -1. Type 0 sets both labels
     * only, while types 1 and 2 set one label and its stored bound.
     */
    override fun updateTime(time: String, type: Int) {
        if (currentSelectedSortIndex != -1) {
            sortViews[currentSelectedSortIndex].unSelect()
        }
        currentSelectedSortIndex = -1
        when (type) {
            0 -> {
                tvStartTime.text = time
                tvEndTime.text = time
            }
            1 -> {
                tvStartTime.text = time
                startTimeStr = time
            }
            2 -> {
                tvEndTime.text = time
                endTimeStr = time
            }
        }
    }

    private fun resetSortViews() {
        for (v in sortViews) {
            v.unSelect()
        }
    }

    /**
     * Finds the first entry whose name equals the tapped label and whose percent equals the tapped
     * value truncated to an int. If none matches, index 0 is used.
     */
    override fun OnClickListener(pieChartVo: PieChartVo, selectedEntry: PieEntry) {
        var selectIdx = 0
        // 进行备注的匹配
        for (idx in pieChartVo.percentVoList.indices) {
            if (!StringUtils.isEmpty(pieChartVo.percentVoList.get(idx).name)
                && pieChartVo.percentVoList.get(idx).name == (selectedEntry.label)
                && selectedEntry.y.toInt() == pieChartVo.percentVoList[idx].getPercent()
            ) {
                selectIdx = idx
                break
            }
        }
        // The last dialog argument is true only when there are more than three entries.
        if (pieChartVo.percentVoList.size > 3) {
            val dialog = PieChartDialog(pieChartVo, selectIdx, this, true)
            dialog.show()
        } else {
            val dialog = PieChartDialog(pieChartVo, selectIdx, this, false)
            dialog.show()
        }
    }
    @SuppressLint("SimpleDateFormat")
    private fun refresh(isRefreshAll: Boolean) {
        var endStr = endTimeStr
        if (isRefreshAll) {
            pageNum=1
        } else {
            pageNum++
        }
        val rangeTime = WorkCircleUtils.getOneDay(sdfYMD.parse(endStr))
                .split(",".toRegex()).toTypedArray()
        endStr = rangeTime[1]
        presenter!!.getSummarizeData(this, startTimeStr, endStr, moudleId, queryType, pageNum, PAGE_SIZE, selectUserList.toList(), isRefreshAll, storeIds,isAtAll)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    /**
     * Only results with RESULT_OK are handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // Replaces both config lists with the saved ones. The full reload is posted on
                    // mHandler to run 100 ms later instead of running at once.
                    val saveModel = data?.getSerializableExtra(Constants.INTENT_CONFIG_DATA) as HandoverBookSummarizeDataConfigSaveModel
                    shopConfigList = saveModel.moudleshowList
                    userConfigList = saveModel.usershowList
                    mHandler.postDelayed({refresh(true)}, 100)
                }
                100 -> {
                    val list = data?.getParcelableArrayListExtra<OrgSelectModel>(Constants.INTENT_ORG_SELECT_DATA)
                    // A missing or empty department result is ignored, and the previous selection
                    // stays.
                    if (ListUtils.isEmpty(list)) {
                        return
                    }
                    selectOrgModels = list!!
                    selectOrgIds.clear()//部门idlist清空
                    selectOrgNames.clear()
                    //自动递归查询门店id
                    selectOrgModels.forEach {
                        getOrgIds(it)
                    }
                    if (!ListUtils.isEmpty(selectOrgNames)) {
                        val sbNames = StringBuilder()
                        val sbIds = StringBuilder()
                        for (name in selectOrgNames) {
                            sbNames.append(name).append(",")
                        }
                        for (id in selectOrgIds) {
                            sbIds.append(id).append(",")
                        }
                        // Two departments A and B give "A,B" on both labels and "idA,idB," in
                        // storeIds.
                        tvOrgName.text = sbNames.substring(0, sbNames.lastIndex) // 显示名称
                        tvShopName.text = sbNames.substring(0, sbNames.lastIndex)
                        storeIds = sbIds.toString() // 保存门店ids
                        isAtAll = true//重新选择部门，默认选择全部用户
                        // Fetches the users of the chosen departments. Since isFirst is false by
                        // then, the callback does not reload the data.
                        if (!ListUtils.isEmpty(selectOrgIds)){
                            isGettingUsers = true
                            presenter!!.getUsersByOrgId(this, selectOrgIds.toList())
                        }
                    } else {
                        // Shown when the tree contains no node with selectType 2.
                        ToastUtil.showToast(applicationContext, R.string.workgroup_invalid_shopid_pls_select_again)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * A node with selectType 2 is taken as a whole, and its children are not visited. Any other
     * node is walked into recursively. For example, a root containing A (type 2) and B, where B
     * holds C (type 2), gives A and C.
     */
    private fun getOrgIds(model: OrgSelectModel) {
        if (model.selectType == 2) {
            selectOrgIds.add(model.id)
            selectOrgNames.add(model.name)
        } else {
            if (!ListUtils.isEmpty(model.childList)) {
                model.childList.forEach {
                    getOrgIds(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the UMShareAPI instance tied to this activity.
        UMShareAPI.get(this).release()
    }

    companion object {

        /**
         * A single formatter shared by every instance of the activity.
         */
        private val sdfYMD = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
        /**
         * Their values match the 0 and -1 that currentSelectedSortIndex takes.
         */
        const val TIME_TYPE_TODAY = 0//今天
        const val TIME_TYPE_CUSTOMER = -1//自定义
        /**
         * Their values match the type codes 0, 1 and 2 that updateTime handles.
         */
        private const val ALL = 0
        private const val START = 1
        private const val END = 2

        /**
         * Sets the page size for every request and for the load-more check.
         */
        const val PAGE_SIZE= 20
        /**
         * These values match rb_all, rb_upload and rb_not_upload, and pick totalCount0,
         * totalCount1 or totalCount2 as the paging total.
         */
        const val QUERY_TYPE_ALL = 0
        const val QUERY_TYPE_UPLOAD = 1

        const val QUERY_TYPE_NOT_UPLOAD = 2
    }
}
