/*
 * Shows consultants in a two-column grid, filtered by a status tab, and lets the user check one
 * and distribute the face customer mFaceCustomerId to that consultant. A tab click sets mStatus,
 * restyles the tabs and starts a refresh. requestDataRefresh and loadMoreData pass the department
 * id, page, size and status to the presenter, which answers through the Success/Error callbacks.
 * The checked consultant is kept only as an index, mTempPosition, into mList, and distribute reads
 * that index. setOnItemClick must be called before any item click or distribute result arrives,
 * since mCallBack is lateinit.
 */
package com.teldatro.librealproperty.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.DistributeConsultantAdapter
import com.teldatro.librealproperty.iview.IDistributePropertyConsultantView
import com.teldatro.librealproperty.presenter.IDistributePropertyConsultantPresenter
import com.teldatro.librealproperty.ui.activity.visitcustomer.RegisterVisitCustomerActivity
import com.teldatro.model.realproperty.DistributeConsultantModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil

class DistributePropertyConsultantFragment(var registerVisitCustomerActivity: RegisterVisitCustomerActivity,  var mFaceCustomerId:String) :
    BaseRefreshMvpFragment<IDistributePropertyConsultantView, IDistributePropertyConsultantPresenter>(),
    IDistributePropertyConsultantView {
    lateinit var recyclerview: RecyclerView
    private lateinit var tvFree: TextView
    private lateinit var tvReception: TextView
    private lateinit var tvRest: TextView
    private lateinit var tvAll: TextView
    private var mDepId: Int = 0
    private var mPageNum = 1
    private val mPageSize = 100
    /**
     * Status filter sent with every list request; dealClickAction maps the four tabs to 0, 1, -1
     * and 2.
     */
    private var mStatus = 2//全部
    private lateinit var mAdapter: DistributeConsultantAdapter
    private lateinit var mList: List<DistributeConsultantModel>
    /**
     * Index into mList of the checked consultant, or -1 when none is checked.
     */
    private var mTempPosition = -1

    override fun createPresenter(): IDistributePropertyConsultantPresenter {
        return IDistributePropertyConsultantPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_distribute_property_consultant
    }

    override fun initView() {
        tvFree = rootView.findViewById(R.id.tv_free)
        tvReception = rootView.findViewById(R.id.tv_reception)
        tvRest = rootView.findViewById(R.id.tv_rest)
        tvAll = rootView.findViewById(R.id.tv_all)
        recyclerview = rootView.findViewById(R.id.recyclerview)
        recyclerview = rootView.findViewById(R.id.recyclerview)
        // Until this runs tvList is empty, so setTvStatus would restyle nothing.
        tvList = arrayOf(tvFree, tvReception, tvRest, tvAll)
        setSomeOnClickListeners(tvFree, tvReception, tvRest, tvAll)
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, true)
        mAdapter = DistributeConsultantAdapter(mActivity)
        val manager = GridLayoutManager(mActivity, 2)
        recyclerview.adapter = mAdapter
        recyclerview.layoutManager = manager
        // Without an item animator, the notifyItemChanged calls on each click redraw their rows
        // with no change animation.
        recyclerview.itemAnimator = null
        mAdapter.setOnItemClick(object : DistributeConsultantAdapter.ICallBack {
            override fun onItemClick(distributeConsultantModel: DistributeConsultantModel?, position: Int) {
                // Single selection: clicking item 3 checks it and stores 3; clicking item 5 then
                // unchecks 3, checks 5 and stores 5; clicking 5 again changes nothing but still
                // reaches mCallBack.
                if (mTempPosition == -1) {
                    mList[position].setChecked(true)
                    mAdapter.notifyItemChanged(position)
                    mTempPosition = position
                } else if (mTempPosition != position) {
                    mList[mTempPosition].setChecked(false)
                    mAdapter.notifyItemChanged(mTempPosition)
                    mList[position].setChecked(true)
                    mAdapter.notifyItemChanged(position)
                    mTempPosition = position
                }

                // Throws UninitializedPropertyAccessException if setOnItemClick was never called.
                mCallBack.onItemClick(distributeConsultantModel);
            }

        })
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        // A refresh always restarts at page 1, which makes getDistributeConsultantListSuccess
        // replace mList and clear the selection.
        mPageNum = 1
        presenter.getDistributeConsultantList(this, mDepId, mPageNum, mPageSize, mStatus)
    }

    override fun loadMoreData() {
        // The page number is raised before the request, so the success handler sees mPageNum > 1
        // and appends.
        mPageNum++
        presenter.getDistributeConsultantList(this, mDepId, mPageNum, mPageSize, mStatus)
    }

    override fun onRetry() {
    }

    override fun fetchData() {
    }

    /**
     * Tabs are matched by identity, so only the four views stored in initView select a status.
     */
    override fun dealClickAction(v: View) {
        if (v === tvFree) {
            mStatus = 0//空闲状态
            setTvStatus(tvFree)
        } else if (v === tvReception) {
            mStatus = 1//接待状态
            setTvStatus(tvReception)
        } else if (v === tvRest) {
            mStatus = -1//休息状态
            setTvStatus(tvRest)
        } else if (v === tvAll) {
            mStatus = 2
            setTvStatus(tvAll)
        }
    }

    private var tvList: Array<TextView> = arrayOf()
    private fun setTvStatus(v: TextView) {
        for (textView in tvList) {
            if (textView === v) {
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                textView.setBackgroundResource(R.drawable.drw_member_tag_select_no)
            } else {
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
                textView.setBackgroundResource(R.drawable.drw_view_customer)
            }
        }
        // initView uses the same call to start loading, so the list is requested again with the
        // new mStatus.
        setRefresh(true)
    }

    private lateinit var mCallBack: ICallBack

    interface ICallBack {
        fun onDistributeSuccess()
        fun onItemClick(distributeConsultantModel: DistributeConsultantModel?)
    }

    fun setOnItemClick(callBack: ICallBack) {
        this.mCallBack = callBack
    }

    fun setDepId(depId: Int) {
        mDepId = depId

    }


    override fun getDistributeConsultantListSuccess(list: List<DistributeConsultantModel>) {
        setRefresh(false)
        // Example: a first page of 100 items, then a second page of 30, gives 130 items with the
        // checked index kept.
        if (mPageNum > 1 && ::mList.isInitialized) {
            mList = mList + list
        } else {
            // A first page replaces the old list, so the old index could point at a different
            // consultant; the selection is cleared and must be made again.
            mTempPosition = -1
            mList = list
        }
        if (mList.isNotEmpty()) {
            mStateView.showContent()
            mAdapter.refreshList(mList)
        } else {
            // An empty result shows the no-data message instead of the grid.
            mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
        }
    }

    override fun getDistributeConsultantListError(msg: String) {
        setRefresh(false)
        // Any list error, on any page, shows the same no-data message.
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    override fun distributeConsultantSuccess() {
        // Needs mCallBack set through setOnItemClick, the same as item clicks.
        mCallBack.onDistributeSuccess()
    }

    override fun distributeConsultantError() {
        ToastUtil.showToast(registerVisitCustomerActivity, getString(R.string.str_distribute_fail))
    }

    fun distribute() {
        // Needs a current selection: mTempPosition is -1 until an item is clicked and again after
        // every first-page load, so call this only after the user has picked a consultant.
        presenter.distributeConsultant(this, mFaceCustomerId, mList[mTempPosition].personId)

    }


}
