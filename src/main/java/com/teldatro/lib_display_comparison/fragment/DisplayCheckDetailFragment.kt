/*
 * Shows one tab of a paged display-check list, with the tab's check type deciding the status
 * filter sent to the presenter. initView binds the adapter and click handler, then reads the check
 * type from arguments. The first time the tab is visible it starts a refresh, and later refreshes
 * come from setFragmentPosition or a DisplayRefreshEvent. Each response fills the adapter
 * according to mPageNumber. For the status-1 tab, each response also sends the reported total to
 * an optional OnItemNumShowCallback.
 */
package com.teldatro.lib_display_comparison.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.event.displaycomparison.DisplayRefreshEvent
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.activity.RecheckResultActivity
import com.teldatro.lib_display_comparison.adapter.DisplayCheckAdapter
import com.teldatro.lib_display_comparison.callback.OnItemNumShowCallback
import com.teldatro.lib_display_comparison.iview.IDisplayCheckDetailView
import com.teldatro.lib_display_comparison.presenter.DisplayCheckDetailPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.displaytask.DisplayCheckBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DisplayCheckDetailFragment : BaseRefreshMvpFragment<IDisplayCheckDetailView, DisplayCheckDetailPresenter>(),
    IDisplayCheckDetailView {

    /**
     * Created in initView; the response handlers rely on it existing.
     */
    private lateinit var mAdapter: DisplayCheckAdapter;
    lateinit var mRecyclerView: RecyclerView
    /**
     * Sentinel -1 leaves mStatus at its default of 1 if no argument is supplied.
     */
    private var checkType: Int = -1;//请求参数，待审核（1）1，已审核（合格）2，已审核（不合格）3(未审核0)
    private var isFirstInit = true
    private var mPageNumber = 1
    private var mPageSize = 20
    private var mStartTime: String = "";
    private var mEndTime: String = "";
    /**
     * Defaults to 1, so an unknown checkType requests the same status as tab 0.
     */
    private var mStatus: Int = 1;
    /**
     * Stays -1 until setFragmentPosition sets a qualification filter.
     */
    private var qualified: Int = -1;
    /**
     * Set only by getInstance and not kept in arguments, so it is null after the fragment is
     * recreated, and the count is then silently not reported.
     */
    private var mCallback: OnItemNumShowCallback? = null

    override fun provideLayoutResourceID(): Int = R.layout.fragment_check_detail

    override fun initView() {
        findViewById()
        mAdapter = DisplayCheckAdapter(activity)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.adapter = mAdapter

        mAdapter.setOnItemClick(object : DisplayCheckAdapter.OnItemClick {
            // The detail screen receives the title and id; status is not put into the bundle.
            override fun detail(problemId: Int, title: String?, status: Int) {
                val bundle = Bundle()
                bundle.putString("DISPLAY_TASK_TITLE", title)
                bundle.putInt("DISPLAY_TASK_ID", problemId)
                IntentUtils.readyGo(mActivity, RecheckResultActivity::class.java, bundle)
            }

        })

        // Runs after the adapter is set up, but only the request fields depend on it.
        initData()

    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    // 根据tab类型设置请求的状态参数
    private fun initData(){
        // Reads the type back from arguments so it survives recreation; the field alone would
        // return to -1.
        checkType = arguments?.getInt("CHECK_TYPE", checkType) ?: checkType
        // For example, tab 1 requests status 2 and tab 2 requests status 3.
        when (checkType) {
            0 -> {
                mStatus = 1;
            }
            1 -> {
                mStatus = 2;
            }
            2 -> {
                mStatus = 3;
            }
        }
    }

    private fun findViewById() {
        mRecyclerView = rootView.findViewById(R.id.recycleview)

    }

    override fun requestDataRefresh() {
        //请求列表
        mPageNumber = 1
        // Refresh always starts at page 1, and the handler treats page 1 as a full replacement.
        getPresenter().getDisPlayCheckList(
            this,
            mStatus,
            qualified,
            mStartTime,
            mEndTime,
            mPageNumber,
            mPageSize
        )

    }

    override fun loadMoreData() {
        // Raised before requesting; getFailed lowers it again if the load fails.
        mPageNumber++
        getPresenter().getDisPlayCheckList(
            this,
            mStatus,
            qualified,
            mStartTime,
            mEndTime,
            mPageNumber,
            mPageSize
        )
    }

    /**
     * Left empty, so retrying does nothing here, not even stopping the refresh indicator.
     */
    override fun onRetry() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DisplayRefreshEvent) {
        setRefresh(true)
    }

    /**
     * Stores the type on the field and in arguments, and attaches the count callback directly to
     * the new instance.
     */
    fun getInstance(taskType: Int, callback: OnItemNumShowCallback): DisplayCheckDetailFragment {
        val displayTaskDetailFragment = DisplayCheckDetailFragment()
        displayTaskDetailFragment.checkType = taskType
        displayTaskDetailFragment.arguments = Bundle().apply { putInt("CHECK_TYPE", taskType) }
        displayTaskDetailFragment.mCallback= callback
        return displayTaskDetailFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(): DisplayCheckDetailPresenter = DisplayCheckDetailPresenter()

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Only the first visible call loads data; unlike the task list, it does not call
        // enableRefresh.
        if (isVisibleToUser && isFirstInit) {
            setRefresh(true, 200)
            isFirstInit = false
        }
    }

    override fun getDisPlayCheckList(data: DisplayCheckBean) {
        setRefresh(false)
        mStateView.showContent()
        // A non-empty page 1 replaces the adapter contents, while later pages use setList and a
        // full redraw.
        if (!ListUtils.isEmpty(data.list)) {
            if (mPageNumber == 1) {
                //第一页
                mAdapter.refreshList(data.list)

            } else {
                mAdapter.setList(data.list)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (mPageNumber == 1) {
                // 0 is View.VISIBLE, so the state view is shown with the empty-data message.
                mStateView.visibility = 0
                mStateView.setEmptyWithMsg(R.string.str_no_data_now)
            } else {
                // An empty later page adds nothing and just redraws the current rows.
                mAdapter.notifyDataSetChanged()
            }
        }
        // Only the status-1 tab reports data.all, and it does so after every response, including
        // load-more pages.
        if (mStatus == 1){
            mCallback?.showNum(data.all)
        }


    }

    override fun getFailed(msg: String?) {
        setRefresh(false)
        // Page 1 is never lowered, so the counter cannot drop below 1.
        if (mPageNumber > 1) {
            mPageNumber--
        }
        ToastUtil.showToast(mActivity, msg)
    }

    fun setFragmentPosition(qualified:Int, startTime:String?, endTime:String?){
        this.qualified = qualified
        // `!!` throws NullPointerException if either time is null, before any refresh starts.
        this.mStartTime = startTime!!
        this.mEndTime = endTime!!
        setRefresh(true)
    }
}
