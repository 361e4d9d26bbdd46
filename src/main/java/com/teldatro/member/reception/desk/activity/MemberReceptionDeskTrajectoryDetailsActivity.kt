/*
 * Shows one customer's visit history for one department as a list that can be refreshed and paged,
 * filtered by a pattern and a time range. The customer and the travel record come from the launch
 * bundle. Each load sends the presenter the customer's personId, the pattern id, the record's
 * depId and both time strings. The pattern dialog and the drawer time picker write into shared
 * fields and then trigger a fresh load, so each request uses the latest choices.
 */
package com.teldatro.member.reception.desk.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.adapter.ReceptionDeskTrajectDetailsAdapter
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskTrajectoryDetailsView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskTrajectoryDetailsPresenter
import com.teldatro.member.reception.desk.wedgit.DrawerTimeSelectView
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.TopWaterMark
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

/**
 * 进店门店历史
 */
class MemberReceptionDeskTrajectoryDetailsActivity : BaseRefreshMvpActivity<IMemberReceptionDeskTrajectoryDetailsView, MemberReceptionDeskTrajectoryDetailsPresenter>(), IMemberReceptionDeskTrajectoryDetailsView {
    private var mCustomer: Customer? = null
    private var mData: TravelModel? = null
    lateinit var mTimeTv: TextView
    lateinit var mPatternTv: TextView
    private var mPatternDialog: DialogSingleDownView? = null
    lateinit var mListRv: RecyclerView
    private var mAdapter: ReceptionDeskTrajectDetailsAdapter? = null
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    lateinit var mDrawerFl: FrameLayout
    lateinit var mLayoutDl: DrawerLayout
    /**
     * Default pattern id, also passed to the dialog as its preselected item and sent with every
     * request until the user picks another.
     */
    private var mRepeatPattern = 2

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_trajectory_details
    }

    override fun createPresenter(): MemberReceptionDeskTrajectoryDetailsPresenter {
        return MemberReceptionDeskTrajectoryDetailsPresenter()
    }

    /**
     * Both extras must be present, because the non-null casts throw on a missing value.
     */
    override fun getIntentData(bundle: Bundle) {
        this.mCustomer = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as Customer
        this.mData = bundle.getSerializable("MEMBER_DATA") as TravelModel
    }

    override fun initViews() {
        super.initViews()
        mTimeTv = findViewById(R.id.ay_reception_desk_trajectory_details_time_tv)
        mPatternTv = findViewById(R.id.ay_reception_desk_trajectory_details_pattern_tv)
        mListRv = findViewById(R.id.ay_reception_desk_trajectory_details_list_rv)
        mDrawerFl = findViewById(R.id.ay_reception_desk_trajectory_details_drawer_fl)
        mLayoutDl = findViewById(R.id.ay_reception_desk_trajectory_details_layout_dl)
        // The watermark shows only when the stored flag is exactly "1", and its text joins two
        // user values.
        if ("1" == SharedPreferencesUtils.getString(mContext, "RECEPTION_WATER_MARK_IS_OPEN", "")){
            TopWaterMark.getInstance().show(this, AppDataAttach.getUserDef(5)+AppDataAttach.getUserDef(6));
        }
        setTitle(R.string.member_ship_history_title)
        // The record's name replaces the generic title set just above, whenever a record was
        // passed in.
        mData?.let {
            setTitle(it.name)
        }
        initAdapter()
        // Picking an item stores its id and name and reloads from the first page.
        mPatternDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel) {
                mRepeatPattern = model.id
                mPatternTv.text = model.name
                requestDataRefresh()
            }
        })
        mPatternDialog!!.initData(R.array.member_ship_entering_store_history_pattern)
        mPatternTv.setText(R.string.member_ship_entering_store_history_pattern_default)
        mPatternDialog!!.setDefaultId(mRepeatPattern)

        val drawerTimeSelectView = DrawerTimeSelectView(this, object : DrawerTimeSelectView.DrawerTimeListener {
            override fun submit(startTime: String, endTime: String) {
                // The drawer only changes these fields on submit, so the first load below runs
                // with empty time strings.
                this@MemberReceptionDeskTrajectoryDetailsActivity.mStartTime = startTime.toString()
                this@MemberReceptionDeskTrajectoryDetailsActivity.mEndTime = endTime.toString()
                updateTimeTv()
                requestDataRefresh()
                mLayoutDl.closeDrawers()
            }
        })
        // Seeds the picker with the record's creation time, unless that time is blank.
        initTime(drawerTimeSelectView)

        // Clears the drawer container so it holds only this picker's root view.
        mDrawerFl.removeAllViews()
        mDrawerFl.addView(drawerTimeSelectView.root)
        drawerTimeSelectView.setNoSelect()
        requestDataRefresh()
        setSomeOnClickListeners(mTimeTv, mPatternTv)
    }

    override fun dealClickAction(v: View) {
        if (v === mTimeTv) {
            mLayoutDl.openDrawer(Gravity.END)//开启抽屉
        } else if (v === mPatternTv) {//选择模式
            if (mPatternDialog != null) {
                mPatternDialog!!.show()
            }
        }
    }

    private fun initTime(drawerTimeSelectView: DrawerTimeSelectView) {
        mData?.let {
            if (!StringUtils.isBlank(it.createTime)) {
                drawerTimeSelectView.setTime(it.createTime)
            }
        }
    }

    private fun updateTimeTv() {
        // Shows each time without its first five characters, so both strings must be at least that
        // long.
        mTimeTv.text = getString(R.string.member_ship_select_time, mStartTime.substring(5), mEndTime.substring(5))
    }

    private fun initAdapter() {
        mAdapter = ReceptionDeskTrajectDetailsAdapter(this)
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    /**
     * Refresh and load-more share this path and differ only in the flag. The callbacks below close
     * the progress dialog opened here.
     */
    private fun loadData(isRefresh: Boolean) {
        startDialog(getString(R.string.waiting))
        presenter!!.getDepIdTravelDetail(this, mCustomer!!.personId, mRepeatPattern, mData!!.depId, mStartTime, mEndTime, isRefresh)
    }

    /**
     * A non-empty result replaces the adapter's rows through updata. An empty result shows the
     * empty state and leaves the old rows in the adapter.
     */
    override fun getDepIdTravelDetailRefresh(shopTrajectoryModels: List<ShopTrajectoryModel>?) {
        closeDialog()
        loadFinish()
        refreshFinish()
        if (!ListUtils.isEmpty(shopTrajectoryModels)) {
            mStateView.showContent()
            mAdapter!!.updata(shopTrajectoryModels)
        } else {
            mStateView.showEmpty()
        }
    }

    /**
     * Load-more keeps the content visible and appends rows. An empty page only shows a no-more
     * toast.
     */
    override fun getDepIdTravelDetailLoad(shopTrajectoryModels: List<ShopTrajectoryModel>?) {
        closeDialog()
        loadFinish()
        refreshFinish()
        mStateView.showContent()
        if (!ListUtils.isEmpty(shopTrajectoryModels)) {
            mAdapter!!.addAll(shopTrajectoryModels)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    /**
     * Any failure switches to the retry state, whether the request was a refresh or a load-more.
     */
    override fun getDepIdTravelDetailError() {
        mStateView.showRetry()
        closeDialog()
        loadFinish()
        refreshFinish()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun addEvents() {

    }

    override fun onRetry() {

    }
}
