/*
 * Shows a paged list of subscription report messages with a filter popup and a bottom dialog for
 * managing subscription tasks. initViews builds the dialog, message adapter and filter popup, then
 * asks the presenter for the task list; message pages come from requestDataRefresh and
 * loadMoreData. The presenter answers through the view callbacks below. The filter fields and
 * pageNumber are shared by the request methods and the result callbacks, so each result is read
 * against the page and filter that were last requested.
 */
package com.teldatro.lib_report.activity

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_report.R
import com.teldatro.lib_report.adapter.ReportMsgAdapter
import com.teldatro.lib_report.databinding.ActivityReportSubscriptionBinding
import com.teldatro.lib_report.event.SubscriptionUpdateEvent
import com.teldatro.lib_report.iview.IReportSubscriptionView
import com.teldatro.lib_report.presenter.ReportSubscriptionPresenter
import com.teldatro.lib_report.widget.BottomSubscribeDialog
import com.teldatro.lib_report.widget.FilterReportSubView
import com.teldatro.model.aireport.SubMsgBean
import com.teldatro.model.aireport.SubReportBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonPopupWindow

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportSubscriptionActivity : BaseMvpBindingActivity<IReportSubscriptionView, ReportSubscriptionPresenter, ActivityReportSubscriptionBinding>(), IReportSubscriptionView {

    /**
     * Filter values stay null until the first filter submit and are sent unchanged with every page
     * request, so load-more pages keep the same filter as the refresh.
     */
    private var subName: String?  = null
    private var frequencyType: Int? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var isView: Int? = null

    /**
     * One-based page index: refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again; getSubMsgList treats page 1 as a replace and later pages as appends.
     */
    private var pageNumber = 1
    private var pageSize = 20

    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    /**
     * Nullable, but the !! calls below rely on initFilterPopupWindow having run in initViews
     * before any menu click or filter callback.
     */
    private var popupWindow: CommonPopupWindow? = null
    private lateinit var filterView: FilterReportSubView
    /**
     * 订阅消息列表
     */
    private lateinit var mAdapter: ReportMsgAdapter

    /**
     * 订阅任务列表
     */
    var subTaskList: MutableList<SubReportBean> = mutableListOf()

    private lateinit var bottomDialog: BottomSubscribeDialog

    override fun initViews() {
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)

        setTitle(getString(R.string.report_subscription))

        bottomDialog = BottomSubscribeDialog(this, object : BottomSubscribeDialog.OnDialogClickListener {
            override fun onEditClick(bean: SubReportBean) {
                val bundle = Bundle()
                // The edit screen receives the task under the key "data"; add opens the same
                // screen with no bundle.
                bundle.putSerializable("data", bean)
                readyGo(AddSubscriptionActivity::class.java, bundle)
            }

            override fun onDeleteClick(bean: SubReportBean) {
                // On success the presenter calls deleteSuccess, which trims the local task list
                // and refreshes this dialog.
                presenter.deleteSub(this@ReportSubscriptionActivity, this@ReportSubscriptionActivity, bean.subId)
            }

            override fun onAddClick() {
                readyGo(AddSubscriptionActivity::class.java)
            }
        })

        mAdapter = ReportMsgAdapter(this) { pos, bean ->
            // Mark an unread message as read before opening it
            if (bean.isView == 0) {
                // The local item is marked read and redrawn at once, so the list shows the change
                // without waiting for the server call.
                mAdapter.mList[pos].isView = 1
                mAdapter.notifyItemChanged(pos)
                presenter.readSubMsg(this, bean.id)
            }
            // Only subName is URI-encoded, so spaces or '&' in a name cannot split the query
            // string; id and the times are inserted as they are.
            val url = "webview/ai-check-config/index.html#/ai-report?id=${bean.id}&subName=${Uri.encode(bean.subName)}&startTime=${bean.startTime}&endTime=${bean.endTime}"
            WebViewIntentUtils.startNewWebView(126, null, null, url, null)
        }
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshBinding.recycleview.adapter = mAdapter
        initFilterPopupWindow()
        setRefresh(true)
        // The task list loads separately from the messages and is only kept in subTaskList until
        // the settings menu opens the dialog.
        presenter.subTask(this)
    }

    override fun createPresenter(): ReportSubscriptionPresenter {
        return ReportSubscriptionPresenter()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    private fun initFilterPopupWindow() {
        filterView = FilterReportSubView(this, this, object : FilterReportSubView.FilterProblemAuditCallback {
            override fun onSubmit(subName: String, frequencyType: Int?, startTime: String, endTime: String, isView: Int?) {
                popupWindow!!.dismiss()
                this@ReportSubscriptionActivity.subName = subName
                this@ReportSubscriptionActivity.frequencyType = frequencyType
                this@ReportSubscriptionActivity.mStartTime = startTime
                this@ReportSubscriptionActivity.mEndTime = endTime
                this@ReportSubscriptionActivity.isView = isView
                // After a submit the new filter is stored before setRefresh, so the next page-1
                // request uses it.
                setRefresh(true)
            }

            override fun onShopClick() {

            }

            override fun onShopApplyClick() {

            }

            override fun onPopDismiss() {
                popupWindow!!.dismiss()

            }
        })
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(filterView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setOutsideTouchable(true)
            .create()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Going back to page 1 makes getSubMsgList replace the list instead of appending to it.
        pageNumber = 1
        presenter.subMsg(this, subName, frequencyType, mStartTime, mEndTime, isView, pageNumber, pageSize)

    }

    override fun loadMoreData() {
        super.loadMoreData()
        // With pageSize 20, going from page 1 to 2 asks for the items ranked 21 to 40 under the
        // current filter.
        pageNumber++
        presenter.subMsg(this, subName, frequencyType, mStartTime, mEndTime, isView, pageNumber, pageSize)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_two, menu)
        val action_commit = menu.findItem(R.id.action_commit)
        val action_commit1 = menu.findItem(R.id.action_commit1)
        action_commit1.setIcon(R.drawable.ico_setting_black)
        action_commit.setIcon(R.drawable.ico_filter_black)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // action_commit carries the filter icon and opens the popup; action_commit1 carries the
        // settings icon and opens the task dialog.
        if (item.itemId == R.id.action_commit) {
            popupWindow!!.showAsDropDown(binding.root)
            return true
        } else if (item.itemId == R.id.action_commit1) {
            bottomDialog.updateData(subTaskList)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SubscriptionUpdateEvent) {
        presenter.subTask(this)
    }

    override fun getSubMsgList(list: List<SubMsgBean>) {
        setRefresh(false)
        // For the first page an empty result shows the empty state and calls enableRefresh with
        // false as the second flag, while a non-empty one shows the content and replaces the
        // adapter data.
        if (pageNumber == 1) {
            if (list.isEmpty()) {
                enableRefresh(true, false)
                pullRefreshBinding.stateview.showEmpty()
            } else {
                enableRefresh(true, true)
                pullRefreshBinding.stateview.showContent()
                mAdapter.refreshList(list)
            }
        } else {
            // Later pages go through setList followed by a full redraw of the list.
            mAdapter.setList(list)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun getSubTaskList(list: List<SubReportBean>) {
        // clear empties the old list object first, then the field is pointed at a new mutable copy
        // of the result.
        subTaskList.clear()
        subTaskList = list.toMutableList()
    }

    override fun deleteSuccess(subId: Int) {
        // Only the first task with a matching subId is removed; if none matches (-1) the list is
        // unchanged, but the dialog is still updated.
        val indexToRemove = subTaskList.indexOfFirst { it.subId == subId }
        if (indexToRemove != -1) {
            subTaskList.removeAt(indexToRemove)
        }
        bottomDialog.updateData(subTaskList)
    }

    override fun getSubMsgFailure(msg: String?) {
        setRefresh(false)
        // Rolling back lets the next load-more retry the same page: if page 3 fails, pageNumber
        // goes back to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this@ReportSubscriptionActivity, msg)
    }

    /**
     * Other failures, such as from the task or delete calls, only show a toast and change no
     * state.
     */
    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this@ReportSubscriptionActivity, msg)
    }

    override fun getIntentData(bundle: Bundle?) {

    }
}
