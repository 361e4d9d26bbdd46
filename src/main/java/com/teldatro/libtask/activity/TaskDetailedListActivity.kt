/*
 * Shows one user's tasks as a paged, pull-to-refresh list filtered by status, with per-status
 * counts written onto the filter radio buttons. Status changes, retry taps, pull gestures and a
 * contact pick all end in refresh, which checks the network, optionally shows a loading screen,
 * and asks the presenter for one page. The presenter answers through onGetDetailedList or onError,
 * which store the paging bounds, update the counts, replace or append adapter rows and switch the
 * state view. The paging fields, mTaskStatus, userId and users are shared between the listeners,
 * refresh and these callbacks. The views used by initViews come from findView, which runs inside
 * addEvents, so addEvents has to run first.
 */
package com.teldatro.libtask.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskDetailedListAdapter
import com.teldatro.libtask.adapter.TaskOverviewAdapter
import com.teldatro.libtask.iview.ITaskDetailedListView
import com.teldatro.libtask.iview.TaskCallback
import com.teldatro.libtask.presenter.TaskDetailedListPresenter
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskOverviewListByCreateTime
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.StateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TaskDetailedListActivity : BaseMvpActivity<ITaskDetailedListView, TaskDetailedListPresenter>(), ITaskDetailedListView, TaskCallback {


    override fun provideContentViewId(): Int {
        return R.layout.activity_task_detailed_list
    }

    override fun addEvents() {
        findView()
        ivBack.setOnClickListener {
            finish()
        }
        // Maps the checked button to the status sent to the presenter: all is 0, doing is 1, not
        // started is 5 and finished is 3. Every change reloads from page 1 behind the loading
        // screen.
        rgStatus.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.pop_filter_task_rb_all -> {
                    mTaskStatus = 0
                }
                R.id.pop_filter_task_rb_doing -> {
                    mTaskStatus = 1
                }
                R.id.pop_filter_task_rb_notwork -> {
                    mTaskStatus = 5
                }
                R.id.pop_filter_task_rb_finish -> {
                    mTaskStatus = 3
                }
            }
            refresh(true, true)
        }
        // Each of the four status buttons has a listener like this one, so only the checked
        // button's label is bold.
        rbDoing.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                rbDoing.setTypeface(null, Typeface.BOLD);
            } else {
                rbDoing.setTypeface(null, Typeface.NORMAL);
            }
        }
        rbNotwork.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                rbNotwork.setTypeface(null, Typeface.BOLD);
            } else {
                rbNotwork.setTypeface(null, Typeface.NORMAL);
            }
        }
        rbFinish.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                rbFinish.setTypeface(null, Typeface.BOLD);
            } else {
                rbFinish.setTypeface(null, Typeface.NORMAL);
            }
        }
        rbAll.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                rbAll.setTypeface(null, Typeface.BOLD);
            } else {
                rbAll.setTypeface(null, Typeface.NORMAL);
            }
        }
        // Tapping either the avatar frame or the name opens the same contact picker.
        flUser.setOnClickListener {
            selectUser()
        }
        mUserName.setOnClickListener {
            selectUser()
        }
        // A retry is ignored while a pull refresh is still running, which avoids a second request
        // for the same page.
        mStateView.setOnRetryClickListener {
            if (mRefresh.isRefreshing) {
                return@setOnRetryClickListener
            }
            refresh(true, true)
        }
        mRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // For example, with pageCount 2 and curPageNum 2, the next pull only shows the toast.
            // Otherwise the page number advances before the request, and the result is appended,
            // not shown behind the loading screen.
            override fun onLoadMore(refreshlayout: RefreshLayout) { //上拉加载更多
                if (mStateView.isShowLoading) {
                    mRefresh.finishLoadMore()
                } else {
                    if (curPageNum >= maxPageNum) {
                        ToastUtil.showToast(applicationContext, getString(R.string.lib_task_no_more))
                        mRefresh.finishLoadMore()
                    } else {
                        curPageNum++
                        refresh(false, false)
                    }
                }
            }

            // A pull refresh reloads from page 1 but keeps the list visible, because
            // needShowLoading is false.
            override fun onRefresh(refreshlayout: RefreshLayout) { //下拉刷新
                if (mStateView.isShowLoading) {
                    mRefresh.finishRefresh()
                } else {
                    refresh(true, false)
                }
            }
        })
    }

    /**
     * Passes the current users list to a single-contact picker, and the result replaces it.
     */
    private fun selectUser(){
        ContactManager.openContact(this@TaskDetailedListActivity, "CONTACT_SINGLE", false, false, false,
            users, object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    // An empty or null result falls back to the login user, so users[0] always
                    // exists after the callback.
                    users.clear()
                    if (ListUtils.isEmpty(userList)) {
                        users.add(loginUser)
                    } else {
                        users.addAll(userList!!)
                    }
                    // The adapter is given the id of the newly shown user before the list is
                    // reloaded from page 1 with the filter reset to all.
                    mAdapter.setUserId(users[0].id)
                    setUserData()
                    rbAll.setChecked(true)
                    mTaskStatus = 0
                    refresh(true, true)
                }
            })
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Binds every lateinit view. Reading any of them before this call throws an
     * UninitializedPropertyAccessException.
     */
    private fun findView(){
        ivBack = findViewById(R.id.iv_back)
        rgStatus = findViewById(R.id.pop_filter_rg_status)
        rbDoing = findViewById(R.id.pop_filter_task_rb_doing)
        rbNotwork = findViewById(R.id.pop_filter_task_rb_notwork)
        rbFinish = findViewById(R.id.pop_filter_task_rb_finish)
        rbAll = findViewById(R.id.pop_filter_task_rb_all)
        flUser = findViewById(R.id.task_detail_executor_image_layout)
        mUserName = findViewById(R.id.tv_select_name)
        mExecutorImage = findViewById(R.id.task_detail_executor_image)
        mExecutorImageText = findViewById(R.id.task_detail_executor_image_text)
        mRcyList = findViewById(R.id.rcy_detailed_list)
        mRefresh = findViewById(R.id.smart_refresh_layout)
        mStateView = findViewById(R.id.stateview_detailed_list)
    }

    override fun initViews() {
        // The "user" extra is required. A missing extra makes the non-null cast throw before
        // anything is shown.
        users.add(intent.getSerializableExtra("user") as User)
        userId = users[0].id.toString()
        setUserData()

        // The counts read zero until the first response replaces them.
        rbDoing.text = getString(R.string.lib_task_task_status_doing_count, 0)
        rbNotwork.text = getString(R.string.lib_task_task_status_undoing_count, 0)
        rbFinish.text = getString(R.string.lib_task_task_status_finish_count, 0)
        rbAll.text = getString(R.string.lib_task_task_status_all_count, 0)
        refresh(true, true)

        // Copies only the cached user's name and id. This copy is the fallback that selectUser
        // uses when the picker returns nobody.
        val user = User()
        user.showName = getCachedUser().showName
        user.id = getCachedUser().id
        loginUser = user
        mAdapter = TaskDetailedListAdapter(this, this)
        mAdapter.setUserId(loginUser.id)
        mRcyList.layoutManager = LinearLayoutManager(this)
        mRcyList.adapter = mAdapter
    }



    override fun createPresenter(): TaskDetailedListPresenter {
        return TaskDetailedListPresenter()
    }

    /**
     * Handles one page from the presenter. isRefreshAll tells it whether the page replaces the
     * list or is appended to it.
     */
    override fun onGetDetailedList(
        taskDetailVo: TaskOverviewListByCreateTime,
        isRefreshAll: Boolean
    ) {
        // The server's page values overwrite the local ones. For example, pageCount 3 and
        // pageNumber 1 allow two more load-more pulls.
        maxPageNum = taskDetailVo.pageCount
        curPageNum = taskDetailVo.pageNumber
        listData = taskDetailVo.content
        // The counts come from the first item of the page, so every item is expected to carry the
        // same totals for the selected user.
        if (!ListUtils.isEmpty(listData)) {
            rbDoing.text = getString(R.string.lib_task_task_status_doing_count, listData[0].onGoingTasks)
            rbNotwork.text = getString(R.string.lib_task_task_status_undoing_count, listData[0].notStartedTasks)
            rbFinish.text = getString(R.string.lib_task_task_status_finish_count, listData[0].completedTasks)
            rbAll.text = getString(R.string.lib_task_task_status_all_count, listData[0].totalTasks)
        }
        // Turns the gestures back on after refresh turned them off for a loading screen, and
        // closes any running refresh or load-more animation.
        mRefresh.setEnableRefresh(true)
        mRefresh.setEnableLoadMore(true)
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        if (listData.isNotEmpty()) {
            if (isRefreshAll) {
                mAdapter.setList(listData)
            } else {
                // Appends in place to the adapter's own list, then notifyDataSetChanged redraws
                // the whole list.
                mAdapter.getList().addAll(listData)
            }
            mAdapter.notifyDataSetChanged()
            mStateView.showContent()
            mRcyList.visibility = View.VISIBLE
        } else {
            // Content with no items shows the empty status and hides the list.
            mStateView.showEmptyStatus()
            mRcyList.visibility = View.GONE
        }
    }

    /**
     * A failed load-more gives back its page advance. For example, a failed page 3 sets curPageNum
     * back to 2, so the next pull asks for page 3 again.
     */
    override fun onError(msg: String?) {
        if (mRefresh.isLoading) {
            curPageNum--
        }
        mStateView.showRetryStatus()
        mRefresh.setEnableRefresh(true)
        mRefresh.setEnableLoadMore(true)
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
    }

    override fun getIntentData(bundle: Bundle) {

    }

    /**
     * 任务点击事件
     *
     * @param position 位置
     */
    override fun onTaskClicked(position: Int) {
        val taskDetailVo = mAdapter.getItem(position)
        val bundle = Bundle()
        // Uses taskId, or id when taskId is null, or 0 when there is no item. The times fall back
        // to empty strings.
        bundle.putInt("INTENT_TASK_ID", taskDetailVo?.taskId ?: taskDetailVo?.id ?: 0)
        bundle.putString("INTENT_TASK_START_TIME", taskDetailVo?.startTime ?: "")
        bundle.putString("INTENT_TASK_END_TIME", taskDetailVo?.endTime ?: "")
        IntentUtils.readyGo(this, TaskDetailActivity::class.java, bundle)
    }

    /**
     * 刷新
     *
     */
    private fun refresh(allRefresh: Boolean, needShowLoading: Boolean) {
        // allRefresh restarts paging at page 1. needShowLoading hides the list and turns off both
        // gestures until onGetDetailedList or onError turns them back on.
        val netState = NetUtils.isNetworkAvailable(this)
        // Without a network no request is made, the pull gestures are closed and a load-more
        // page advance is taken back.
        if (!netState) {
            mStateView.showRetryStatus()
            if (!allRefresh) {
                curPageNum--
            }
            mRefresh.finishRefresh()
            mRefresh.finishLoadMore()
            return
        }
        if (needShowLoading) {
            mStateView.showLoadingStatus()
            mRcyList.visibility = View.GONE
            mRefresh.setEnableRefresh(false)
            mRefresh.setEnableLoadMore(false)
            mRefresh.finishRefresh()
            mRefresh.finishLoadMore()
        }
        // The page is reset only for a full reload. A load-more sends the curPageNum that
        // onLoadMore has already incremented.
        if (allRefresh) {
            curPageNum = 1
        }
        // When the presenter is null, no request is sent.
        presenter?.getTaskDetailedList(this, userId, allRefresh, mTaskStatus, CUR_PAGE_SIZE, curPageNum)
    }

    /**
     * Fills the name and avatar from users[0] and copies its id into userId, so the next refresh
     * queries this user.
     */
    private fun setUserData(){
        //设置头像和名字
        val showName: String? = users[0].showName
        // Names longer than three characters are cut to three characters plus "...", for example
        // "Alexander" becomes "Ale...". A null showName throws here.
        if (showName!!.length > 3) {
            mUserName.text = showName.substring(0, 3) + "..."
        } else {
            mUserName.text = users[0].showName
        }
        // With a thumbnail URL, a circular image is loaded, with my_face as the placeholder.
        // Without one, a text avatar is shown, and its background colour comes from ColorEnum
        // applied to StringUtils.getLastInt of the id string.
        if (!StringUtils.isEmpty(users[0].thumbUrl)) {
            mExecutorImage.visibility = View.VISIBLE
            mExecutorImageText.visibility = View.GONE
            ImageLoader.loadCircle(
                mContext,
                users[0].thumbUrl,
                mExecutorImage,
                R.drawable.my_face
            )
        } else {
            mExecutorImage.visibility = View.GONE
            mExecutorImageText.visibility = View.VISIBLE
            mExecutorImageText.text = users[0].showName
            mExecutorImageText.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        StringUtils.getLastInt(
                            users[0].id.toString()
                        )
                    )
                )
            )
        }
        userId = users[0].id.toString()
    }

    override fun onTaskExecutorClicked(taskUsersVo: TaskUsersVo) {

    }

    override fun onShowShrinkButton(holder: TaskOverviewAdapter.TaskOverviewHolder) {

    }

    override fun onDelete(position: Int) {
    }

    override fun onClick(view: View) {

    }

    private lateinit var mStateView: StateView
    private lateinit var ivBack: ImageView
    private lateinit var rbDoing : RadioButton
    private lateinit var rbNotwork : RadioButton
    private lateinit var rbFinish : RadioButton
    private lateinit var rbAll : RadioButton
    private lateinit var rgStatus : RadioGroup
    private lateinit var flUser : FrameLayout
    /**
     * Holds one of 0, 1, 5 or 3, set from the checked status button and sent with every request.
     */
    private var mTaskStatus = 0 //任务执行状态
    private lateinit var mExecutorImage: AppCompatImageView
    private lateinit var mExecutorImageText: CircleTextView
    private lateinit var mUserName: TextView
    /**
     * Holds exactly one user once initViews has run. Index 0 is the user whose tasks are listed.
     */
    private val users: ArrayList<User> = ArrayList()
    private var loginUser: User = User()
    private lateinit var mRcyList : RecyclerView
    private lateinit var mRefresh : SmartRefreshLayout
    lateinit var mAdapter : TaskDetailedListAdapter
    private var listData: List<TaskDetailVo> = listOf()
    /**
     * One-based. A successful response overwrites it, and a failed load-more decrements it.
     */
    private var curPageNum = 1 //当前分页码
    /**
     * Acts as a ceiling only until the first response replaces it with pageCount.
     */
    private var maxPageNum = 999 //最大分页码
    /**
     * String form of users[0].id, as passed to the presenter.
     */
    private var userId: String = ""
    companion object {
        /**
         * Number of tasks requested per page.
         */
        private const val CUR_PAGE_SIZE = 10 // 每页显示条数
    }
}
