/*
 * Shows a paged list of handover reminder messages loaded through WorkGroupApi.getReminderBosList
 * with "index" and "num" body parameters. getHandOverTask puts each response page into dataList
 * and sends REFRESH_LIST or PRELOAD_LIST through mHandler; handlerLocalMessage then replaces or
 * appends the adapter rows. The scroll listener advances index by num when the last row is fully
 * visible, and a failed page load moves index back. The listener starts no page load while a
 * refresh or another page load is running, and after an empty page it stops paging until a later
 * page returns data or a refresh resets it. Event and activity-result reloads refetch from offset
 * 0 enough rows to cover what was already paged in.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityHandOverBinding
import com.dallalix.teldatro.event.HandOverEvent
import com.dallalix.teldatro.ui.adapter.HandOverAdapter
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.activity.WorkGroupMainActivity
import com.teldatro.result.HandOverResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.SnackbarUtils
import com.teldatro.widget.DividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交接班消息界面
 */
class HandOverActivity : SwipeBaseActivity() {
    var adapter: HandOverAdapter? = null
    /**
     * Offset of the most recently requested page; grows by num for each page load and is restored
     * when that load fails.
     */
    var index: Int = 0
    private var mBinding: ActivityHandOverBinding? = null

    /**
     * Holds only the latest response page, not the whole list; the accumulated rows live in the
     * adapter.
     */
    private val dataList = ArrayList<HandOverResult>()

    /**
     * Makes onResume run the initial load only once, not on every resume.
     */
    private var isFirst: Boolean = true
    val num = 20
    /**
     * The first time the scroll listener sees the bottom it only clears this flag, so one bottom
     * hit is swallowed before paging starts.
     */
    var mIsFirstTimeTouchBottom: Boolean = true
    /**
     * Cleared when a page comes back empty; while false, the scroll listener loads no more pages
     * and the reload paths use index as the row count.
     */
    var isShowInfo = true

    /**
     * Set only by the scroll listener and cleared only by the callbacks of a page load (isRefresh
     * false).
     */
    private var isLoadingMore = false

    override fun provideViewBindingView(): View? {
        mBinding = ActivityHandOverBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun addEvents() {
        // This button sits in handOverGoWorkFl, which handlerLocalMessage shows only when a
        // refresh returns no rows.
        mBinding?.handOverGoWorkTv?.setOnClickListener {
            val intent: Intent = Intent(this, WorkGroupMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onClick(v: View) {

    }

    override fun initViews() {
        setTitle(getString(R.string.btn_manage_jiaojieben))
        mBinding?.handOverStateview?.setEmptyResource(R.layout.view_empty)
        val manager: LinearLayoutManager = LinearLayoutManager(this)
        mBinding?.handOverRecyclerview?.layoutManager = manager
        mBinding?.handOverRecyclerview?.addItemDecoration(
                DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        )
        mBinding?.handOverRecyclerview?.itemAnimator = DefaultItemAnimator()
        adapter = HandOverAdapter(this)
        mBinding?.handOverRecyclerview?.adapter = adapter
        // The listener is given the manager because it reads the last completely visible position
        // from it.
        mBinding?.handOverRecyclerview?.addOnScrollListener(getOnBottomListener(manager))
    }

    /**
     * Restarts paging from the first page and turns paging back on after an earlier empty page.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        this.index = 0
        isShowInfo = true
        getHandOverTask(index, num, true)
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            getHandOverTask(index, num, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Posted on the default EventBus each time the activity stops, including when another
        // screen covers it.
        EventBus.getDefault()
                .post(WdzReadMsgEvent())
    }

    /**
     * index is the row offset and num the row count sent to the server; isRefresh decides between
     * replacing and appending rows and whether a failure rolls index back.
     */
    fun getHandOverTask(index: Int, num: Int, isRefresh: Boolean) {
        val params: OkHttpRequestParams = OkHttpRequestParams(this)
        params.addBodyParameter("index", index)
        params.addBodyParameter("num", num)
        WorkGroupApi.getInstance().getReminderBosList(params, object : OnResponseCallback2<List<HandOverResult>>() {
            // The spinner appears only if the request takes longer than 200 ms; every completion
            // callback removes the pending runnable so fast responses never show it.
            private val showRefreshing = Runnable { setRefreshing(true) }

            override fun onStart() {
                super.onStart()
                mHandler.postDelayed(showRefreshing, 200)
            }

            override fun onSuccess(handOverResults: List<HandOverResult>?) {
                super.onSuccess(handOverResults)
                mHandler.removeCallbacks(showRefreshing)
                setRefreshing(false)
                if (!isRefresh) isLoadingMore = false
                if (!ListUtils.isEmpty(handOverResults)) {
                    dataList.clear()
                    dataList.addAll(handOverResults!!)
                    // The message code tells handlerLocalMessage whether to replace the adapter
                    // rows or append to them.
                    mHandler.sendEmptyMessage(if (isRefresh) REFRESH_LIST else PRELOAD_LIST)
                } else {
                    // An empty response clears dataList; on refresh it also shows the empty state.
                    dataList.clear()
                    if (isRefresh) {
                        mBinding?.handOverStateview?.showEmptyWithMsg(getString(R.string.hand_over_no_message))
                    }
                    // For a page load, PRELOAD_LIST with an empty dataList makes
                    // handlerLocalMessage show the no-message snackbar and clear isShowInfo.
                    mHandler.sendEmptyMessage(if (isRefresh) REFRESH_LIST else PRELOAD_LIST)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mHandler.removeCallbacks(showRefreshing)
                setRefreshing(false)
                if (!isRefresh) {
                    isLoadingMore = false
                    // Undoes the scroll listener's advance so the same page is asked for next
                    // time: index 0 becomes 20 on the scroll, and the failure puts it back to 0.
                    this@HandOverActivity.index -= num
                }
                // Only this failure path shows a message; onSuccessError just stops the spinner
                // and rolls back.
                SnackbarUtils.showCommit(mToolbar, msg)
            }

            override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                super.onSuccessError(errorCode, errorMsg)
                mHandler.removeCallbacks(showRefreshing)
                setRefreshing(false)
                if (!isRefresh) {
                    isLoadingMore = false
                    this@HandOverActivity.index -= num
                }
            }
        })
    }

    fun getOnBottomListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                var isBottom: Boolean
                // An empty list counts as the bottom: no visible item gives -1, and -1 >= 0 - 1 is
                // true.
                isBottom = lastVisibleItemPosition >= adapter!!.itemCount - 1
                if (!mSwipeRefreshLayout.isRefreshing && !isLoadingMore && isBottom) {
                    if (!mIsFirstTimeTouchBottom) {
                        if (isShowInfo) {
                            // Pages are requested at offsets 0, 20, 40 and so on.
                            index += num
                            isLoadingMore = true
                            getHandOverTask(index, num, false)
                        }
                    } else {
                        mIsFirstTimeTouchBottom = false
                    }
                }
            }
        }
    }

    /**
     * Reloads from offset 0 as a refresh. The num inside the initializer is the field (20), since
     * the local is not yet in scope. With pages at 0 and 20 loaded and index 40: if the page at 40
     * had rows, num is 60; if it was empty (isShowInfo false), num is 40. index itself is left
     * unchanged, so paging carries on from it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(event: HandOverEvent?) {
        if (event != null) {
            val num: Int = if (index == 0 || isShowInfo) {
                index + num
            } else {
                index
            }
            getHandOverTask(0, num, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs the same covering reload as the event handler for this request code, whatever
        // resultCode is.
        if (requestCode == UPLOAD_REQUEST_CODE) {
            val num: Int = if (index == 0 || isShowInfo) {
                index + num
            } else {
                index
            }
            getHandOverTask(0, num, true)
        }
    }

    override fun handlerLocalMessage(msg: Message?) {
        // Hides the go-to-work panel before every update; only an empty refresh shows it again.
        mBinding?.handOverGoWorkFl?.visibility = View.GONE
        when (msg?.what) {
            REFRESH_LIST -> {
                if (!ListUtils.isEmpty(dataList)) {
                    // Clears the adapter before setList so a refresh replaces the rows instead of
                    // adding to them.
                    adapter?.clearList()
                    adapter?.setList(dataList)
                    adapter?.notifyDataSetChanged()
                    return
                } else {
                    adapter?.clearList()
                    adapter?.notifyDataSetChanged()
                    mBinding?.handOverGoWorkFl?.visibility = View.VISIBLE
                }
            }
            PRELOAD_LIST -> {

                if (!ListUtils.isEmpty(dataList)) {
                    // A page load appends straight to the adapter's own list.
                    adapter?.list?.addAll(dataList)
                    adapter?.notifyDataSetChanged()
                    // A non-empty page turns paging back on.
                    isShowInfo = true
                    return
                } else {
                    // The snackbar shows once per run of empty pages; clearing isShowInfo also
                    // stops the scroll listener from requesting more.
                    if (isShowInfo) {
                        SnackbarUtils.showCommit(mToolbar, getString(R.string.hand_over_no_message))
                        isShowInfo = false
                    }
                }
            }
        }

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Relabels the shared menu_right commit item for this screen.
        menu.findItem(R.id.action_commit).title = getString(R.string.go_to_work_circle)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // Opens the same screen as the go-to-work button.
            readyGo(WorkGroupMainActivity::class.java)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val PRELOAD_SIZE = 1
        /**
         * what codes sent through mHandler and switched on in handlerLocalMessage.
         */
        private const val REFRESH_LIST = 4097
        private const val PRELOAD_LIST = 4098
        /**
         * Request code that onActivityResult checks before reloading.
         */
        private const val UPLOAD_REQUEST_CODE = 200
    }
}
