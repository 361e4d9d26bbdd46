/*
 * Shows a shop's paged member reception history in a list, with a side drawer that holds the
 * filter controls. initViews() builds the drawer and the list adapter, then calls the drawer's
 * submit(); the activity's submit() override stores the filter values and starts a refresh through
 * the presenter. The presenter answers through the IMemberShipMemberHistoryView callbacks, which
 * either replace or append adapter rows and update the total and the time-range labels. Row
 * actions (delete, mark valid, open details) are passed to the presenter with the row index, and
 * their callbacks edit the adapter data at that same index.
 */
package com.teldatro.reception.list.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.content.Intent

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.facebook.drawee.view.SimpleDraweeView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.ReceptionModel
import com.teldatro.model.membership.ShopTrajectoryDetailForDeleteModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.reception.list.R
import com.teldatro.reception.list.adapter.MemberShipReceptionHistoryAdapter
import com.teldatro.reception.list.icruiseview.IMemberShipMemberHistoryView
import com.teldatro.reception.list.presenter.MemberShipMemberHistoryPresenter
import com.teldatro.reception.list.widget.MemberShipHistoryDrawerView
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MemberUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.StateView
import com.teldatro.widget.WatermarkView

/**
 * Acts as the presenter's view and as the drawer's listener, so both the list results and the
 * filter changes arrive through this one object.
 */
class MemberShipMemberHistoryActivity : BaseMvpActivity<IMemberShipMemberHistoryView, MemberShipMemberHistoryPresenter>(), IMemberShipMemberHistoryView, MemberShipHistoryDrawerView.MemberShipHistoryViewListener {

    lateinit var mListRv: RecyclerView
    lateinit var mStateSv: StateView
    private var mAdapter: MemberShipReceptionHistoryAdapter? = null
    private var mShopListObj: ShopListObj? = null
    private var mDrawerView: MemberShipHistoryDrawerView? = null
    lateinit var mDrawerFl: FrameLayout
    lateinit var mRootDl: DrawerLayout
    /**
     * The filter fields below hold the values from the latest submit() and stay empty strings
     * until it runs; every loadData() call sends all of them to the presenter.
     */
    private var mDeptId = ""
    private var mStartTime = ""
    private var mEndTime = ""
    lateinit var mFirstTimeTv: TextView
    lateinit var mSecondTimeTv: TextView
    private var stagId: String? = null

    private var deviceMac = ""

    private var canRecognized = ""
    private var errorReasonIds = ""
    private var type = ""
    private var isValid = ""
    lateinit var mTotalTv: TextView
    /**
     * Position of the row opened for details, or -1 when no row has been opened;
     * onActivityResult() reads it to know which row the result refers to.
     */
    private var mClickIndex = -1
    private var mBusiness: Boolean = false

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_member_history
    }

    override fun createPresenter(): MemberShipMemberHistoryPresenter {
        return MemberShipMemberHistoryPresenter()
    }

    override fun addEvents() {

    }

    override fun initViews() {
        mListRv = findViewById(R.id.ay_member_ship_member_history_list_rv)
        mStateSv = findViewById(R.id.ay_member_ship_member_history_state_sv)
        mDrawerFl = findViewById(R.id.ay_member_ship_member_history_drawer_fl)
        mRootDl = findViewById(R.id.ay_member_ship_member_history_root_dl)
        mFirstTimeTv = findViewById(R.id.ay_member_ship_member_history_first_time_tv)
        mSecondTimeTv = findViewById(R.id.ay_member_ship_member_history_second_time_tv)
        mTotalTv = findViewById(R.id.ay_member_ship_member_history_total_tv)

        setTitle(getString(R.string.member_ship_history_title))
        // The shop comes from the "SHOP_OBJ" extra and is handed to the drawer view below.
        mShopListObj = intent.getSerializableExtra("SHOP_OBJ") as ShopListObj
        if(mShopListObj == null){
            CommonUtils.showToast(mContext,getString(R.string.member_ship_select_shop_null))
            finish()
        }
        // The drawer gets the shop, the fragment manager and this activity as its listener, and
        // its root view is placed inside the drawer frame.
        mDrawerView = MemberShipHistoryDrawerView(this, mShopListObj!!, supportFragmentManager, this)
        mDrawerFl.addView(mDrawerView!!.root)
        mAdapter = MemberShipReceptionHistoryAdapter(this)
        mAdapter!!.setListener(object : MemberShipReceptionHistoryAdapter.MemberShipReceptionHistoryListener {
            // isValid picks the action: a valid row is deleted, and an invalid row is marked
            // valid. Each branch first checks its own privilege.
            override fun onDelete(bean: VipBo, index: Int, isValid: Boolean) {
                if (isValid) {
                    if(!LoginUtils.isPrivileges("FACE_CAPTURE_DELETE")){
                        CommonUtils.showToast(mContext,getString(R.string.privileges_none))
                        return
                    }

                    // Rows with no arrival date, or for which TimeUtil.daysAgo(30, date) returns
                    // true, are refused with the time-limit message before any request is sent.
                    if(TextUtils.isEmpty(bean?.thisArriveDate) || TimeUtil.daysAgo(30,bean?.thisArriveDate)){
                        CommonUtils.showToast(mContext,getString(R.string.str_member_time_limit_error))
                        return
                    }
                    // The delete request takes a JSON array built with fastjson, here holding a
                    // single entry with the row's id and createTime. The index is passed along so
                    // that deleteFace() can remove the same row afterwards.
                    val shopTrajectoryDetailForDeleteModel: ShopTrajectoryDetailForDeleteModel = ShopTrajectoryDetailForDeleteModel()
                    var list: MutableList<ShopTrajectoryDetailForDeleteModel> = mutableListOf()
                    shopTrajectoryDetailForDeleteModel.setFaceCustomerId(bean?.id.toString())
                    shopTrajectoryDetailForDeleteModel.setCreateTime(bean?.createTime)
                    list.add(shopTrajectoryDetailForDeleteModel)
                    presenter.deleteFace(this@MemberShipMemberHistoryActivity, (JSONArray.toJSON(list) as JSONArray).toString(), index)
                } else {
                    if(!LoginUtils.isPrivileges("FACE_SET_AS_VALID")){
                        CommonUtils.showToast(mContext,getString(R.string.privileges_none))
                        return
                    }
                    presenter.validFaceCustomer(this@MemberShipMemberHistoryActivity, bean?.id, index)
                }
            }

            override fun onItemClick(bean: VipBo, index: Int) {
                if(!LoginUtils.isPrivileges("PERSONNEL_DETAILS")){
                    CommonUtils.showToast(mContext,getString(R.string.privileges_none))
                    return
                }
                mClickIndex = index
                // Request code 9999 is the code that onActivityResult() matches. mDeptId is parsed
                // to an Int, so it holds the department chosen in the last submit().
                MemberUtils.getMemberDetailsForResult(this@MemberShipMemberHistoryActivity, bean, mDeptId.toInt(), false, 9999)
            }

            override fun onHeadClick(heard: SimpleDraweeView, faceUrl: String) {
                if (!StringUtils.isBlank(faceUrl)) {
                    IntentUtils.goToViewImage(this@MemberShipMemberHistoryActivity, heard, faceUrl, false)
                }
            }
        })
        // Any change of scroll state closes open swipe rows, so a row never stays slid open while
        // the list moves.
        mListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mAdapter!!.closeSwipeItemLayoutWithAnim()
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        // The watermark background is used only when the stored preference equals "1". Its text is
        // user fields 5 and 6 joined with no separator.
        if("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN","")){
            val content = "${AppDataAttach.getUserDef(5)}${AppDataAttach.getUserDef(6)}"
            val color = Color.parseColor("#ffffff")
            mListRv.background = WatermarkView(content, color)
        }

        mRootDl.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }
        })
        // Starts the first query with the drawer's initial filter values.
        mDrawerView!!.submit()
    }


    /**
     * Load-more result: a page with rows is appended. An empty page only shows a "no more" toast
     * and keeps the existing rows. A null total is shown as 0.
     */
    override fun getCustomerByPageLoad(data: ReceptionModel) {
        closeDialog()
        mStateSv.showContent()
        loadFinish()
        if (data.list == null || data.list.size == 0) {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        } else {
            mAdapter!!.addAll(data.list)
        }
        mTotalTv.text = getString(R.string.member_ship_history_total, data.total ?: 0)
        refreshTime()
    }

    /**
     * Refresh result: a page with rows replaces the adapter data. An empty page switches the state
     * view to empty, which overrides the showContent() call just before it.
     */
    override fun getCustomerByPageRefresh(data: ReceptionModel) {
        closeDialog()
        mStateSv.showContent()
        refreshFinish()
        if (data.list == null || data.list.size == 0) {
            mStateSv.showEmpty()
        } else {
            mAdapter!!.updata(data.list)
        }
        mTotalTv.text = getString(R.string.member_ship_history_total, data.total ?: 0)
        refreshTime()
    }

    /**
     * The empty state is shown only when no rows are loaded yet, so a failed load-more keeps the
     * rows already on screen.
     */
    override fun getCustomerByPageError(msg: String) {
        closeDialog()
        refreshFinish()
        loadFinish()
        if (mAdapter == null || mAdapter!!.data.isEmpty()) {
            mStateSv.showEmpty()
        }
        CommonUtils.showToast(mContext, mContext.getString(R.string.error_please_again))

    }

    override fun validFaceCustomerError() {

    }

    /**
     * The row is removed at the index that was sent to validFaceCustomer. When the canRecognized
     * filter is "2", the returned record is put back at the same index, so the row stays in place
     * with updated data.
     */
    override fun validFaceCustomer(vipBo: VipBo, index: Int) {
        mAdapter!!.data.removeAt(index)
        mAdapter!!.notifyItemRemoved(index)
        mAdapter!!.notifyDataSetChanged()
        if (canRecognized == "2") {
            mAdapter!!.data.add(index, vipBo)
            mAdapter!!.notifyDataSetChanged()
        }

        setRefresh(true)
    }

    /**
     * Removes the row at the position that was passed to presenter.deleteFace().
     */
    override fun deleteFace(defaultModel: DefaultModel, position: Int) {
        closeDialog()
        mAdapter!!.data.removeAt(position)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun deleteFaceError(errorMessage: String) {
        closeDialog()
        loadFinish()
        refreshFinish()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Shop-flow tags and device lists both go to the drawer's updateDeviceDialog().
     */
    override fun shopFlowSuccess(data: List<MemberShipSelectData>) {
        mDrawerView!!.updateDeviceDialog(data)
    }

    override fun getDeviceSuccess(data: List<MemberShipSelectData>) {
        mDrawerView!!.updateDeviceDialog(data)

    }

    /**
     * Closes the dialog and ends both the refresh state and the load-more state, so neither
     * indicator stays spinning after a failure.
     */
    override fun error(errorMessage: String) {
        closeDialog()
        loadFinish()
        refreshFinish()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun fail(msg: String) {
        closeDialog()
        loadFinish()
        refreshFinish()
        CommonUtils.showToast(mContext, msg)
    }
    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    /**
     * isDown is true for a refresh (results arrive in getCustomerByPageRefresh) and false for
     * load-more (results arrive in getCustomerByPageLoad). The current filter fields are sent
     * unchanged.
     */
    fun loadData(isDown: Boolean) {
        startDialog(getString(R.string.loading_meng))
        presenter.getCustomerByPageV2(this, isDown, mDeptId, mStartTime, mEndTime, stagId, deviceMac, canRecognized, errorReasonIds, type, isValid,mBusiness)
    }

    /**
     * Closes the drawer, replaces every stored filter and starts a refresh. A null deviceMac is
     * stored as the text "null", because toString() on a nullable receiver returns that.
     */
    override fun submit(deptId: String, startTime: String, endTime: String, stagId: String?, deviceMac: String?, canRecognized: String, errorReasonIds: String, type: String, isValid: String,business: Boolean) {
        mRootDl.closeDrawers()
        mDeptId = deptId
        mStartTime = startTime
        mEndTime = endTime
        this.stagId = stagId
        this.deviceMac = deviceMac.toString()
        this.canRecognized = canRecognized
        this.errorReasonIds = errorReasonIds
        this.type = type
        this.isValid = isValid
        this.mBusiness = business
        loadData(true)
    }

    /**
     * Splits each formatted time at the first space into a date part and a time part. For example,
     * if start is "<date> 09:00" and end is "<same date> 18:00", the first label reads start
     * followed by "-18:00" and the second label is hidden. Different dates show start and end on
     * two labels. Any exception, such as a value with no space, is printed and the labels are left
     * unchanged.
     */
    private fun refreshTime() {
        try {
            val start = TimeUtil.formatYMD(mStartTime)
            val end = TimeUtil.formatYMD(mEndTime)
            val startData = start.split(" ")[0]
            val endData = end.split(" ")[0]

            val startTime = start.split(" ")[1]
            val endTime = end.split(" ")[1]
            if (startData == endData) {
                mFirstTimeTv.text = "$start-$endTime"
                mSecondTimeTv.visibility = View.GONE
            } else {
                mSecondTimeTv.visibility = View.VISIBLE
                mFirstTimeTv.text = start
                mSecondTimeTv.text = end
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * Device and shop-flow requests come from the drawer and pass the type through unchanged. The
     * presenter replies through getDeviceSuccess() and shopFlowSuccess().
     */
    override fun loadDeviceList(type: Int) {
        presenter.getDeviceList(this, type)
    }

    override fun loadShopFlowTags(type: Int) {
        presenter.getShopFlowTags(this, type)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * Reuses the menu_pic_center menu and gives its filter action the reception-history filter
     * icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pic_center, menu)
        menu.findItem(R.id.action_filter).setIcon(R.drawable.icon_member_ship_reception_history_filter)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        // The filter action opens the drawer from the end edge, where the filter view is placed.
        if (id == R.id.action_filter) {
            mRootDl.openDrawer(Gravity.END)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the drawer view release its own resources after the activity has been destroyed.
        mDrawerView?.onDestory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the details screen opened from a row click. Result 1 reloads that row's
        // face record by vipId. Result 2 removes the row. Any other result code leaves the list
        // unchanged.
        if(requestCode == 9999 && mClickIndex != -1){
            if(resultCode == 1){
                if(mAdapter!!.data.get(mClickIndex) != null){
                    startDialog(getString(R.string.waiting))
                    presenter.getFaceRecord(this,mAdapter!!.data.get(mClickIndex).vipId,mClickIndex)
                }
            }else if(resultCode == 2){
                mAdapter!!.data.removeAt(mClickIndex)
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the row only if the index is still inside the data, since the list may have changed
     * while the request was running. Any exception is printed.
     */
    override fun getFaceRecord(vipBo: VipBo, index: Int) {
        closeDialog()
        try {
            if(mAdapter!!.data.size-1>=index){
                mAdapter!!.data.removeAt(index)
                mAdapter!!.data.add(index,vipBo)
                mAdapter!!.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only closes the wait dialog and shows a toast, so the row keeps its old data.
     */
    override fun getFaceRecordError() {
        closeDialog()
        CommonUtils.showToast(mContext,getString(R.string.p2r_refresh_failed))
    }

}
