/*
 * Shows one member's snapshot records at one store (the store comes from the travel model's depId)
 * as a paged, selectable list, and lets the user delete chosen records. initView binds the views,
 * then builds the filter dialog and time drawer, then the adapter. Picking a time range or a
 * filter pattern stores it in startTime, endTime or mRepeatPattern and reloads page one. Every
 * load sends the member id, store id, time range and pattern to the presenter. The presenter
 * answers through the refresh, load-more, error and delete callbacks, which update the adapter,
 * the state view and the refresh layout.
 */
package com.teldatro.reception.list.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.adapter.MemberShipShopSnapPicturesAdapter
import com.teldatro.reception.list.icruiseview.IMemberShipSnapPictureView
import com.teldatro.reception.list.presenter.MemberShipSnapPicturePresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.DrawerTimeSelectView
import com.teldatro.widget.WatermarkView
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 会员去过门店时间段的所有抓拍人像识别记录
 */
class MemberShipSnapPictureFragment(private val mVipBo: VipBo, private val mTravelModel: TravelModel) : BaseRefreshMvpFragment<IMemberShipSnapPictureView, MemberShipSnapPicturePresenter>(), IMemberShipSnapPictureView {
    lateinit var tvSelectTime: TextView
    lateinit var tvFilterType: TextView
    lateinit var smartRefreshLayout: SmartRefreshLayout

    lateinit var mDrawerFl: FrameLayout
    lateinit var mLayoutDl: DrawerLayout
    lateinit var mDeleteTv: TextView
    lateinit var mMask: View
    lateinit var mRecyclerView: RecyclerView

    private var mAdapter: MemberShipShopSnapPicturesAdapter? = null

    private var mPatternDialog: DialogSingleDownView? = null
    /**
     * Empty until the time drawer reports a range, so requests made before that send empty start
     * and end values.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * Passed to the filter dialog as its default id and sent with every request; a dialog pick
     * replaces it.
     */
    private var mRepeatPattern = 2
    private var isShowDelete = false


    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }


    override fun createPresenter(): MemberShipSnapPicturePresenter {
        return MemberShipSnapPicturePresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_member_ship_snap_picture
    }

    /**
     * Toggles select mode. The mask and the delete button are shown or hidden together, and the
     * adapter is told the new mode if it has been created.
     */
    fun setSelect() {
        if (isShowDelete) {
            //取消
            isShowDelete = false
            mMask.visibility = View.GONE
            mDeleteTv.visibility = View.GONE

        } else {
            //选择
            isShowDelete = true
            mMask.visibility = View.VISIBLE
            mDeleteTv.visibility = View.VISIBLE
        }
        if (mAdapter != null) {
            mAdapter!!.showSelect(isShowDelete)
        }
    }

    override fun initView() {
        tvSelectTime = rootView.findViewById<TextView>(R.id.tv_select_time)
        tvFilterType = rootView.findViewById<TextView>(R.id.tv_filter_type)
        mRecyclerView = rootView.findViewById<RecyclerView>(R.id.recycleview)
        mDrawerFl = rootView.findViewById<FrameLayout>(R.id.ay_member_ship_shop_pictures_drawer_fl)
        mLayoutDl = rootView.findViewById<DrawerLayout>(R.id.drawerlayout)
        mDeleteTv = rootView.findViewById<TextView>(R.id.ay_member_ship_shop_pictures_delete_tv)
        mMask = rootView.findViewById<View>(R.id.ay_member_ship_shop_pictures_mask)

        // The refresh layout is kept in the local lateinit field only when it is found. The
        // presenter callbacks call finishRefresh and finishLoadMore on that field, so they rely on
        // this lookup succeeding.
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout)
        mSmartRefreshLayout?.let { smartRefreshLayout = it }

        setSomeOnClickListeners(tvSelectTime, tvFilterType, mDeleteTv)
        // The dialog goes before the adapter because initDialog writes the default label into
        // tvFilterType, which is bound just above.
        initDialog()
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = MemberShipShopSnapPicturesAdapter(mActivity)
        mAdapter!!.setListener(object : MemberShipShopSnapPicturesAdapter.OnSelectListener {
            override fun showDelete(show: Boolean) {
                // The delete button is shown when the adapter reports false and hidden when it
                // reports true; each branch changes visibility only if the current state differs.
                if (!show) {
                    if (mDeleteTv.visibility != View.VISIBLE)
                        mDeleteTv.visibility = View.VISIBLE
                } else {
                    if (mDeleteTv.visibility != View.GONE) {
                        mDeleteTv.visibility = View.GONE
                    }
                }
            }

            // Raised by the adapter when an item cannot be checked; the message is about the
            // 30-day edit limit.
            override fun canNotCheck() {
                SnackbarUtils.showCommit(mDrawerFl, getString(R.string.str_edit_data_limit_30_days))
            }
        })

        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.adapter = mAdapter
        // A watermark is drawn only when this preference is exactly "1". A missing value defaults
        // to "" and leaves the plain background. The text joins user defaults 5 and 6 and is drawn
        // in white.
        if ("1" == SharedPreferencesUtils.getString(mActivity, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            val pom = AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6)
            val textAlphaColor = Color.parseColor("#ffffff")
            mRecyclerView.background = WatermarkView(pom, textAlphaColor)
        }
    }

    private fun initDialog() {
        mPatternDialog = DialogSingleDownView(mActivity, object : SingleDialogInterface {
            override fun selectItem(memberShipSearchModel: MemberShipSearchModel) {
                // The chosen item's id becomes the pattern sent with requests, and its name
                // becomes the button label. Page one is then reloaded with the new pattern.
                mRepeatPattern = memberShipSearchModel.id
                tvFilterType.text = memberShipSearchModel.name
                requestDataRefresh()
            }
        })
        mPatternDialog!!.initData(R.array.member_ship_entering_store_history_pattern)
        tvFilterType.setText(R.string.member_ship_entering_store_history_pattern_default)
        mPatternDialog!!.setDefaultId(mRepeatPattern)

        // When the user confirms a range, it stores both ends, updates the label, reloads page one
        // and closes the drawer, in that order.
        val drawerTimeSelectView = DrawerTimeSelectView(mActivity) { start, end ->
            startTime = start
            endTime = end
            updateTimeTv()
            requestDataRefresh()
            mLayoutDl.closeDrawers()
        }

        // 初始化时间
        initTime(drawerTimeSelectView)
        // Clearing first means the container holds only this drawer view.
        mDrawerFl.removeAllViews()
        mDrawerFl.addView(drawerTimeSelectView.root)

        // 筛选
        drawerTimeSelectView.setNoSelect()
    }

    private fun initTime(view: DrawerTimeSelectView) {
        // A blank createTime leaves the drawer's own starting time untouched.
        if (!StringUtils.isBlank(mTravelModel.createTime)) {
            view.setTime(mTravelModel.createTime)
        }
    }

    private fun updateTimeTv() {
        // Drops the first five characters of each time string, so a value like "abcdefg" shows as
        // "fg". A string shorter than five characters throws here.
        tvSelectTime.text = getString(R.string.member_ship_select_time, startTime.substring(5), endTime.substring(5))
    }

    override fun onRetry() {

    }

    override fun dealClickAction(v: View) {
        if (v == tvSelectTime) {
            mLayoutDl.openDrawer(Gravity.END)
        } else if (v == tvFilterType) {
            if (mPatternDialog != null)
                mPatternDialog!!.show()
        } else if (v == mDeleteTv) {
            // The adapter returns the selected ids as one string. A blank string sends no request
            // and shows a "no picture selected" toast instead.
            val selectIds = mAdapter!!.getSelectIds()
            if (!StringUtils.isBlank(selectIds)) {
                getPresenter()!!.deleteFaceCustomerHistory(this, selectIds)
            } else {
                CommonUtils.showToast(mActivity, getString(R.string.membership_gallery_no_pic_select))
            }
        }
    }

    override fun requestDataRefresh() {
        loadData(true)
    }

    override fun loadMoreData() {
        loadData(false)
    }

    /**
     * Refresh and load-more share one request and differ only in the isRefresh flag. The presenter
     * uses that flag to choose between the refresh and load callbacks.
     */
    private fun loadData(isRefresh: Boolean) {
        getPresenter()!!.getDepIdTravelDetail(this, mVipBo.vipId, mTravelModel.depId, startTime, endTime, mRepeatPattern, isRefresh)
    }


    override fun getMemberShipSnapPictureRefresh(shopTrajectoryModels: List<ShopTrajectoryModel>) {
        // A non-empty first page replaces the adapter's data and passes true as the second
        // enableRefresh flag. An empty one shows the empty state and passes false.
        if (!ListUtils.isEmpty(shopTrajectoryModels)) {
            mStateView.showContent()
            mAdapter!!.updata(shopTrajectoryModels)
            enableRefresh(true, true)
        } else {
            mStateView.showEmpty()
            enableRefresh(true, false)
        }
        // Both indicators are stopped whichever gesture started the request.
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun getMemberShipSnapPictureLoad(shopTrajectoryModels: List<ShopTrajectoryModel>) {
        // Content is shown even for an empty page so that items already loaded stay visible. The
        // empty case only toasts "no more" and passes false as the second enableRefresh flag.
        mStateView.showContent()
        if (!ListUtils.isEmpty(shopTrajectoryModels)) {
            mAdapter!!.addAll(shopTrajectoryModels)
            enableRefresh(true, true)
        } else {
            CommonUtils.showToast(mActivity, getString(R.string.no_more))
            enableRefresh(true, false)
        }
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun getMemberShipSnapPictureError() {
        // Switches to the retry state whether the failure came from a refresh or a load-more.
        mStateView.showRetry()
        CommonUtils.showToast(mActivity, getString(R.string.error_please_again))
        enableRefresh(true, false)
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun deleteFaceCustomerHistory() {
        // After a delete succeeds, the button is hidden and the adapter's selection is cleared
        // before setRefresh(true) is called.
        mDeleteTv.visibility = View.GONE
        mAdapter!!.cleanSelectUser()
        CommonUtils.showToast(mActivity, getString(R.string.delete_success))
        setRefresh(true)
        enableRefresh(true,false)
    }

    override fun deleteFaceCustomerHistoryError() {
        CommonUtils.showToast(mActivity, getString(R.string.delete_failed))
    }

    companion object {

        const val FACE_VIP_WATER_MARK_IS_OPEN_CONSTANT = "1"
    }
}
