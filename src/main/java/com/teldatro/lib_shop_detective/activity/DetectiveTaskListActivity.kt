/*
 * Shows a paged list of shop detective tasks and forwards loading and deleting to
 * DetectiveListPresenter, which answers through the DetectiveListView callbacks below. Refresh
 * restarts at page 1 and load-more advances the page. The success callback then reads pageNumber
 * to decide whether to replace the adapter's list or to pass it the newer page. Tapping a row
 * opens the task detail, the menu opens the add screen, and a confirmed delete starts a new
 * refresh.
 */
package com.teldatro.lib_shop_detective.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.adapter.DetectiveTaskListAdapter
import com.teldatro.lib_shop_detective.presenter.DetectiveListPresenter
import com.teldatro.lib_shop_detective.view.DetectiveListView
import com.teldatro.model.detective.ShopDetectiveTask
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

class DetectiveTaskListActivity : BaseRefreshMvpActivity<DetectiveListView, DetectiveListPresenter>(), DetectiveListView {

    /**
     * One-based page index; refresh resets it to 1, load-more increments it, and
     * getDetectiveTaskListSuccess branches on it.
     */
    private var pageNumber = 1

    /**
     * Sent unchanged with every list request.
     */
    private var pageSize = 20

    private lateinit var rvDetectiveTaskList: RecyclerView

    private lateinit var adapter: DetectiveTaskListAdapter

    override fun provideContentViewId(): Int {
        return R.layout.activity_detective_task_list
    }

    override fun createPresenter(): DetectiveListPresenter {
        return DetectiveListPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.str_shop_detective2))
        rvDetectiveTaskList = findViewById(R.id.rv_detective_task_list)
        // Any open swipe row is closed before leaving for the detail screen, so it is not left
        // open on return.
        adapter = DetectiveTaskListAdapter(this, object : DetectiveTaskListAdapter.OnTaskClick {
            override fun gotoTaskDetail(bean: ShopDetectiveTask?) {

                adapter.closeSwipeItemLayoutWithAnim()

                val bundle = Bundle()
                // Both values are passed as strings under the keys "ID" and "ENTERPRISE_ID".
                bundle.putString("ID", bean!!.id.toString())
                bundle.putString("ENTERPRISE_ID", bean!!.enterpriseId.toString())
                readyGo(DetectiveTaskDetailActivity::class.java, bundle)
            }

            override fun onDelete(bean: ShopDetectiveTask?) {
                // Cancel only dismisses the dialog. Confirm asks the presenter to delete by id,
                // and the outcome comes back through deleteDetectiveTaskSuccess or
                // deleteDetectiveTaskFail.
                val builder: AlertDialog.Builder = android.app.AlertDialog.Builder(this@DetectiveTaskListActivity)
                builder.setMessage(getString(R.string.task_delete_confirm_hint)).setCancelable(true).setNegativeButton(getString(R.string.handover_delete_cancel)) { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                }.setPositiveButton(getString(R.string.handover_delete_ok)) { dialog: DialogInterface, _ ->
                    getPresenter()!!.deleteTaskById(this@DetectiveTaskListActivity, bean!!.id)
                    dialog.dismiss()
                }.create().show()

            }
        })
        rvDetectiveTaskList.layoutManager = LinearLayoutManager(this)
        rvDetectiveTaskList.adapter = adapter
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the add and detail screens.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onRetry() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detective, menu)
        menu.findItem(R.id.action_add)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An open swipe row is closed whichever menu item is chosen.
        adapter.closeSwipeItemLayoutWithAnim()

        if (item.itemId == R.id.action_add) {
            readyGo(AddDetectiveTaskActivity::class.java)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun requestDataRefresh() {
        adapter.closeSwipeItemLayoutWithAnim()
        // Restarting at 1 makes the success handler replace the list rather than take the
        // later-page branch.
        pageNumber = 1
        getPresenter().getTaskList(this, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        adapter.closeSwipeItemLayoutWithAnim()
        // The page is raised before the request, so its result is handled by the setList branch.
        pageNumber++
        getPresenter().getTaskList(this, pageNumber, pageSize)
    }

    /**
     * The no-data toast shows on any page. On page 1 the empty layout also appears if the adapter
     * ends with no items; for example, a refresh returning 0 tasks shows both the toast and the
     * empty view. A later page that comes back empty only shows the toast.
     */
    override fun getDetectiveTaskListSuccess(taskList: List<ShopDetectiveTask>?) {
        setRefresh(false)
        if (ListUtils.isEmpty(taskList)) {
            ToastUtil.showToast(this, R.string.no_data_yet)
        }

        if (pageNumber == 1) {
            adapter.refreshList(taskList)

            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_empty)
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }

        } else {
            adapter.setList(taskList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getDetectiveTaskListFail(msg: String?) {
        // Stops the refresh indicator and shows the presenter's message.
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    override fun deleteDetectiveTaskSuccess() {
        // Restarts the same delayed refresh used on resume.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun deleteDetectiveTaskFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}
