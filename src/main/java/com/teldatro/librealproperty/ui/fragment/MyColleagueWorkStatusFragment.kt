/*
 * Shows colleagues' work status for one department in a two-column grid, filtered by one of four
 * status tabs. Tapping a tab stores its status code in mStatus, restyles the tabs and then calls
 * the base class setRefresh(true). requestDataRefresh and loadMoreData send the department, page,
 * page size and status to the presenter, which reports back through the success or error
 * callbacks. mDepId stays 0 unless setDepId or setRefresh(Int) is called first.
 */
package com.teldatro.librealproperty.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.MyColleagueWorkStatusAdapter
import com.teldatro.librealproperty.iview.IMyColleagueWorkStatusManagerView
import com.teldatro.librealproperty.presenter.IMyColleagueWorkStatusManagerPresenter
import com.teldatro.model.realproperty.DistributeConsultantModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment

class MyColleagueWorkStatusFragment : BaseRefreshMvpFragment<IMyColleagueWorkStatusManagerView, IMyColleagueWorkStatusManagerPresenter>(), IMyColleagueWorkStatusManagerView {

    lateinit var tvFree: TextView

    lateinit var tvReception: TextView

    lateinit var tvRest: TextView

    lateinit var tvAll: TextView

    /**
     * Tabs in the order setTvStatus styles them. The array is empty until initView fills it, so
     * setTvStatus restyles nothing before then.
     */
    private var tvList: Array<TextView> = arrayOf()

    lateinit var recyclerview: RecyclerView

    /**
     * Status filter sent with each request: 0 for tvFree, 1 for tvReception, -1 for tvRest and 2
     * for tvAll. It starts at 2, the tvAll code.
     */
    private var mStatus: Int = 2

    private var mDepId: Int = 0

    /**
     * Page index starting at 1. A refresh resets it to 1 and each load-more advances it by one.
     */
    private var mPageNum: Int = 1

    private val mPageSize: Int = 100

    /**
     * Assigned only when a success callback arrives, and reading it before then throws.
     */
    private lateinit var mList: List<DistributeConsultantModel>

    private lateinit var mAdapter: MyColleagueWorkStatusAdapter

    override fun createPresenter(): IMyColleagueWorkStatusManagerPresenter {
        return IMyColleagueWorkStatusManagerPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_my_colleague_work_status
    }


    override fun initView() {
        tvFree = rootView.findViewById(R.id.tv_free)
        tvReception = rootView.findViewById(R.id.tv_reception)
        tvRest = rootView.findViewById(R.id.tv_rest)
        tvAll = rootView.findViewById(R.id.tv_all)
        recyclerview = rootView.findViewById(R.id.recyclerview)

        // Built after the lookups above, because reading a lateinit view before it is assigned
        // throws.
        tvList = arrayOf(tvFree, tvReception, tvRest, tvAll)
        setSomeOnClickListeners(tvFree, tvReception, tvRest, tvAll)

        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)

        mAdapter = MyColleagueWorkStatusAdapter(mActivity)
        val layoutManager = GridLayoutManager(mActivity, 2)

        recyclerview.adapter = mAdapter
        recyclerview.layoutManager = layoutManager
    }

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {}

    /**
     * Pull-to-refresh starts over at page 1 with the current department and status filter.
     */
    override fun requestDataRefresh() {
        mPageNum = 1
        getPresenter()!!.getDistributeConsultantList(this, mDepId, mPageNum, mPageSize, mStatus)
    }

    override fun loadMoreData() {
        // The page advances before the request. For example, after a refresh at page 1 the first
        // load-more asks for page 2 with a page size of 100.
        mPageNum++
        getPresenter()!!.getDistributeConsultantList(this, mDepId, mPageNum, mPageSize, mStatus)
    }

    override fun dealClickAction(v: View) {
        // The clicked view is compared against the four tabs, and any other view leaves mStatus
        // unchanged.
        when (v) {
            tvFree -> {
                mStatus = 0
                setTvStatus(tvFree)
            }
            tvReception -> {
                mStatus = 1
                setTvStatus(tvReception)
            }
            tvRest -> {
                mStatus = -1
                setTvStatus(tvRest)
            }
            tvAll -> {
                mStatus = 2
                setTvStatus(tvAll)
            }
            else -> {
            }
        }
    }

    /**
     * Highlights the chosen tab with the FF9900 colour and the selected background and resets the
     * other three. It then calls setRefresh(true), after dealClickAction has already changed
     * mStatus.
     */
    private fun setTvStatus(v: TextView) {
        for (tv in tvList) {
            if (tv == v) {
                tv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                tv.setBackgroundResource(R.drawable.drw_member_tag_select_no)
            } else {
                tv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
                tv.setBackgroundResource(R.drawable.drw_view_customer)
            }
        }
        setRefresh(true)
    }

    override fun getDistributeConsultantListSuccess(list: List<DistributeConsultantModel>) {
        setRefresh(false)
        mList = list
        // An empty result shows the empty message without passing the list to the adapter.
        if (mList.isNotEmpty()) {
            mStateView.showContent()
            mAdapter.refreshList(mList)
        } else {
            mStateView.showEmpty()
            mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
        }
    }

    /**
     * A failed request shows the same empty message as an empty result, and msg is not displayed.
     */
    override fun getDistributeConsultantListError(msg: String) {
        setRefresh(false)
        mStateView.showEmpty()
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    fun setDepId(depId: Int) {
        this.mDepId = depId
    }

    /**
     * This overload stores the department id and then calls the Boolean setRefresh from the base
     * class, unlike setDepId, which only stores it.
     */
    fun setRefresh(depId: Int) {
        this.mDepId = depId
        setRefresh(true)
    }
}
