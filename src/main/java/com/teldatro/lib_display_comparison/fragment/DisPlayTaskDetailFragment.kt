/*
 * Shows one tab of a paged display-task list, with the tab's type argument deciding which status
 * is requested. initView binds the RecyclerView and adapter and turns the tab type into the status
 * filter. The first time the tab becomes visible it starts a refresh through the base class.
 * requestDataRefresh and loadMoreData send the filters and page to the presenter, which answers
 * through getTaskList or getFailed. mPageNumber is shared between the request methods and those
 * two callbacks. The fragment is registered with EventBus from onCreate to onDestroy so that a
 * DisplayRefreshEvent reloads the list.
 */
package com.teldatro.lib_display_comparison.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.event.displaycomparison.DisplayRefreshEvent
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.activity.DisPlayTaskDetailActivity
import com.teldatro.lib_display_comparison.adapter.DisPlayTaskAdapter
import com.teldatro.lib_display_comparison.iview.IDisplayTaskDetailView
import com.teldatro.lib_display_comparison.presenter.DisplayTaskDetailPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.displaytask.DisPlayTaskBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DisPlayTaskDetailFragment : BaseRefreshMvpFragment<IDisplayTaskDetailView, DisplayTaskDetailPresenter>(),
    IDisplayTaskDetailView {

    companion object {}

    /**
     * Assigned only in initView, so refreshAdapterPosition must not be called before the view is
     * built, or lateinit access throws.
     */
    lateinit var mAdapter: DisPlayTaskAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Tab index, restored from arguments by initDate; the expected values are 0 to 3.
     */
    private var taskType = 0;
    /**
     * initDate sets this to 1, and setFragmentPosition can replace it.
     */
    private var mRelated = 0
    /**
     * Server status filter chosen from taskType; it stays 0 for any tab index outside the mapping.
     */
    private var mStatus = 0;
    /**
     * Makes sure only the first time the tab is shown starts an automatic load.
     */
    private var isFirstInit = true
    /**
     * Both time bounds stay empty until setFragmentPosition supplies them.
     */
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * 1-based page counter: reset by refresh, raised by load-more, lowered again when a load-more
     * fails.
     */
    private var mPageNumber = 1
    private var mPageSize = 20
    override fun initView() {
        // Must run before the RecyclerView is configured below, since it assigns mRecyclerView.
        findViewById()
        initDate()
        mAdapter = DisPlayTaskAdapter(this.requireActivity());
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.adapter = mAdapter

        mAdapter.setOnItemClick(object : DisPlayTaskAdapter.OnItemClick {
            // Opens the detail screen with the item's id and its list position in the bundle.
            override fun detail(problemId: Int,position:Int) {
                val bundle = Bundle()
                bundle.putInt("DISPLAY_TASK_ID", problemId)
                bundle.putInt("DISPLAY_POSITION", position)
                IntentUtils.readyGo(mActivity, DisPlayTaskDetailActivity::class.java, bundle)
            }

        })
    }

    // 根据tab类型设置请求的状态参数
    private fun initDate(){
        // Prefers the argument over the field, because fragment arguments survive recreation while
        // the field would go back to 0.
        taskType = arguments?.getInt("DISPLAY_TASK_TYPE", taskType) ?: taskType

        // Runs on every initView, so a value set earlier by setFragmentPosition is replaced by 1
        // if the view is rebuilt.
        mRelated = 1;

        // For example, tab 1 requests status 3 and tab 3 requests status 0.
        when(taskType){
            0->{
                mStatus = 1;
            }
            1->{
                mStatus = 3;
            }
            2->{
                mStatus = 2;
            }
            3->{
                mStatus = 0;
            }
        }
    }

    private fun findViewById() {
        mRecyclerView = rootView.findViewById(R.id.recycleview)
    }

    override fun provideLayoutResourceID(): Int = R.layout.fragment_task_detail

    /**
     * This is an instance method, so calling it needs an existing fragment. It sets the type both
     * on the field and in arguments, so initDate can read it back later.
     */
    fun getInstance(taskType: Int): DisPlayTaskDetailFragment {
        val displayTaskDetailFragment = DisPlayTaskDetailFragment()
        displayTaskDetailFragment.taskType = taskType
        displayTaskDetailFragment.arguments = Bundle().apply { putInt("DISPLAY_TASK_TYPE", taskType) }
        return displayTaskDetailFragment
    }

    override fun createPresenter(): DisplayTaskDetailPresenter = DisplayTaskDetailPresenter()

    /**
     * Left empty because loading is driven by onVisibleToUserChanged instead.
     */
    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean = false

    override fun dealClickAction(v: View?) {

    }

    override fun requestDataRefresh() {
        //请求列表
        mPageNumber = 1
        // Always asks for page 1, so getTaskList replaces the list instead of appending to it.
        getPresenter().getTaskList(
            this,
            mStatus,
            mRelated,
            mStartTime,
            mEndTime,
            mPageNumber,
            mPageSize
        )
    }

    override fun loadMoreData() {
        // Raised before the request so the response handler sees the new page; getFailed undoes
        // this if the request fails.
        mPageNumber++
        getPresenter().getTaskList(
            this,
            mStatus,
            mRelated,
            mStartTime,
            mEndTime,
            mPageNumber,
            mPageSize
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRetry() {
        // Retrying only hides the refresh indicator and does not send a new request.
        setRefresh(false)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Turns on pull-to-refresh and starts a delayed refresh, only on the first visible call.
        if (isVisibleToUser && isFirstInit) {
            enableRefresh(true, true)
            setRefresh(true, 200)
            isFirstInit = false
        }
    }

    override fun getTaskList(data: DisPlayTaskBean) {
        setRefresh(false)
        mStateView.showContent()
        if (!ListUtils.isEmpty(data.list)) {
            // Page 1 replaces the adapter data, while later pages go through setList followed by a
            // full redraw.
            if (mPageNumber == 1) {
                //第一页
                mAdapter.refreshList(data.list)

            } else {
                mAdapter.setList(data.list)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (mPageNumber == 1) {
                // 0 is View.VISIBLE, so the state view shows the empty message when even the first
                // page has no rows.
                mStateView.visibility = 0
                mStateView.setEmptyWithMsg(R.string.str_no_data_now)
            } else {
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun getFailed(msg: String?) {
        setRefresh(false)
        // If loading page 3 fails, the counter returns to 2 so the next load-more asks for page 3
        // again; page 1 is never lowered.
        if (mPageNumber > 1) mPageNumber--
        ToastUtil.showToast(mActivity, msg)
    }

    fun setFragmentPosition(related:Int, startTime:String?, endTime:String?){
        this.mRelated = related
        // Both times must be non-null, otherwise `!!` throws NullPointerException before any
        // refresh starts.
        this.mStartTime = startTime!!
        this.mEndTime = endTime!!
        setRefresh(true)
    }

    fun refreshAdapterPosition(position:Int) {
        // Marks the row at position as status 1 and redraws only that row; position must be inside
        // mList.
        mAdapter.mList[position].status=1
        mAdapter.notifyItemChanged(position)
    }

    /**
     * Runs on the main thread, because the handler touches the refresh UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DisplayRefreshEvent) {
        setRefresh(true)
    }
}
