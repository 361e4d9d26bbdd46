/*
 * Shows a paged list of pushed detective tasks for the cached user's enterprise, loading them
 * through the presenter. A refresh resets to page 1 and replaces the adapter contents, while
 * load-more advances the page and passes each page's results to setList. Results come back through
 * getPushListSuccess or getPushListFail. Both stop the refresh indicator, and a failure also rolls
 * back the page counter. Tapping an item opens the task detail screen, and the menu action
 * navigates to the full task list.
 */
package com.teldatro.lib_shop_detective.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.adapter.PushDetectTaskListAdapter
import com.teldatro.lib_shop_detective.presenter.DetectivePushPresenter
import com.teldatro.lib_shop_detective.view.PushDetectiveTaskView
import com.teldatro.model.detective.UnReadDetectiveTask
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class DetectivePushListActivity : BaseRefreshMvpActivity<PushDetectiveTaskView, DetectivePushPresenter>(),
    PushDetectiveTaskView {

    private lateinit var rvDetectivePushTaskList: RecyclerView
    private lateinit var adapter: PushDetectTaskListAdapter

    /**
     * The page currently requested, shared by refresh, load-more and both result callbacks; the
     * success callback checks it to choose between replacing the list and adding to it.
     */
    private var pageNumber: Int = 1
    private var pageSize: Int = 10
    private val userId: String? by lazy {
        LoginUtils.getCachedUserId()
    }
    /**
     * Read once from the cached login; while it is null, no list request is ever sent.
     */
    private val enterpriseId: String? by lazy {
        LoginUtils.getCachedUser()?.enterpriseId?.toString()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_detective_push_task
    }

    override fun createPresenter(): DetectivePushPresenter {
        return DetectivePushPresenter()
    }

    override fun addEvents() {
        title = getString(R.string.detective_shop_str)
        rvDetectivePushTaskList = findViewById(R.id.rv_detective_push_task_list)
        adapter = PushDetectTaskListAdapter(this, object : PushDetectTaskListAdapter.OnCallBack {
            override fun gotoDetail(bean: UnReadDetectiveTask) {
                val bundle = Bundle()
                bundle.putString("ID", bean.objectId.toString())
                bundle.putString("ENTERPRISE_ID", bean.enterpriseId.toString())
                readyGo(DetectiveTaskDetailActivity::class.java, bundle)
            }
        })
        rvDetectivePushTaskList.layoutManager = LinearLayoutManager(this)
        rvDetectivePushTaskList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so returning from the detail screen reloads page 1.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        // Without an enterprise id no request is made, so no callback will stop the indicator; it
        // has to be stopped here.
        if (enterpriseId == null) setRefresh(false)
        enterpriseId?.let {
            presenter.getPushList(this, it, userId, pageSize, pageNumber)
        }
    }

    override fun loadMoreData() {
        // Incremented before the request; getPushListFail steps it back so the same page is
        // requested again next time.
        pageNumber++
        enterpriseId?.let {
            presenter.getPushList(this, it, userId, pageSize, pageNumber)
        }
    }

    override fun onRetry() {

    }

    override fun dealClickAction(view: View) {

    }

    override fun getIntentData(bundle: Bundle) {


    }

    /**
     * 创建菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).title = getString(R.string.enter)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 点击菜单事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            ARouter.getInstance().build("/lib_shop_detective/DetectiveTaskListActivity").navigation()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getPushListSuccess(beanList: MutableList<UnReadDetectiveTask>?) {
        setRefresh(false)
        // The toast appears for an empty result on any page, including an empty later page during
        // load-more.
        if (ListUtils.isEmpty(beanList)) {
            ToastUtil.showToast(this, R.string.no_data_yet)
        }
        adapter.run {
            // Page 1 replaces the list and switches between the empty and content states; later
            // pages go to setList and leave the state view unchanged.
            if (pageNumber == 1) {
                refreshList(beanList)
                notifyDataSetChanged()
                if (itemCount == 0) {
                    mStateView.apply {
                        setEmptyResource(R.layout.view_empty)
                        showEmpty()
                    }
                } else {
                    mStateView.showContent()
                }
            } else {
                setList(beanList)
                notifyDataSetChanged()
            }
        }
    }

    override fun getPushListFail(msg: String?) {
        // Undoes the load-more increment; the guard keeps page 1 from dropping to 0.
        if (pageNumber > 1) pageNumber--
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }
}
