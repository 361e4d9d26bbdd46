/*
 * Shows a paged list of task drafts in a bottom sheet, with pull to refresh, load more, edit and
 * delete. getViewBindingView inflates the binding and initContentView then wires up listeners and
 * the adapter, so the binding must exist before initContentView runs. Every load goes through
 * getDraftList, which replaces the list for page 1 and appends for later pages. A successful
 * delete reloads from page 1. The constructor callbacks pass close, edit, delete and each
 * successful load back to the host.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskDraftListAdapter
import com.teldatro.libtask.databinding.DialogTaskDraftListBinding
import com.teldatro.model.calendar.ContentModel
import com.teldatro.model.calendar.TaskDraftModel
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

/**
 * 底稿列表对话框
 */
class TaskDraftListDialog(
    val activity: Activity,
    val httpCycleContext: HttpCycleContext,
    val closeCallback: () -> Unit = {},
    val editCallback: (ContentModel) -> Unit = {},
    val deleteCallback: () -> Unit = {},
    val needRefreshCallback: () -> Unit = {}
) :
    TeldatroBottomSheetNoTitleDialogFragment() {


    // Created in initContentView; getDraftList's callbacks use it, so loading must not start
    // earlier.
    private lateinit var adapter: TaskDraftListAdapter

    private var pageSize: Int = 10

    // The last page requested, counted from 1; refresh resets it, load more increments it before
    // requesting, and failures may roll it back.
    private var pageNumber: Int = 1

    private lateinit var viewBinding: DialogTaskDraftListBinding

    // Must run before initContentView, which reads viewBinding without a check.
    override fun getViewBindingView(): View {
        viewBinding = DialogTaskDraftListBinding.inflate(this.layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {

        viewBinding.ivClose.setOnClickListener {
            closeCallback()
        }

        // 下拉刷新 上拉加载
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            pageNumber = 1
            getDraftList(pageNumber, pageSize)
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            pageNumber += 1
            getDraftList(pageNumber, pageSize)
        }

        val layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerview.layoutManager = layoutManager

        // The first lambda forwards edits to the host; the second deletes by the item's id.
        adapter = TaskDraftListAdapter({
            editCallback(it)
        }, {
            this@TaskDraftListDialog.deleteDraft(taskDraftId = it.id)
        })

        viewBinding.recyclerview.adapter = adapter

        // The first load asks for page 1 explicitly; the field already starts at 1, so the two
        // stay in step.
        getDraftList(1, pageSize)
    }

    private fun deleteDraft(taskDraftId: Int) {
        val deleteTaskDraft = CalendarParamsSet.deleteTaskDraft(httpCycleContext, taskDraftId)
        CalendarApi.getInstance().deleteTaskDraft(deleteTaskDraft, object : OnResponseCallback<String>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The body is parsed as JSON and only its "isError" flag is read; the list reloads
                // and deleteCallback runs only when that flag is false.
                val deleteTaskDraftModel = JSONObject.parseObject(data)
                val isError = deleteTaskDraftModel.getBoolean("isError")
                if (!isError) {
                    // Resets the counter together with the reload, so a later load more continues
                    // from page 2 instead of appending after the old position.
                    this@TaskDraftListDialog.pageNumber = 1
                    getDraftList(pageNumber = 1, pageSize = pageSize)
                    deleteCallback()
                }
            }

        })
    }

    // Undoes the increment from load more only if no newer request has moved the counter since.
    // For example, load more raises the counter to 3 and page 3 fails, so it goes back to 2 and
    // the next load more asks for page 3 again. If a refresh had reset it to 1, it stays at 1.
    private fun rollBackPage(failedPage: Int) {
        if (failedPage > 1 && this.pageNumber == failedPage) {
            this.pageNumber = failedPage - 1
        }
    }

    // Inside the callbacks, pageNumber is this parameter (the page requested), not the field; this
    // is what lets rollBackPage compare the two.
    fun getDraftList(pageNumber: Int, pageSize: Int) {
        val taskDraftList = CalendarParamsSet.getTaskDraftList(httpCycleContext, pageNumber, pageSize)

        CalendarApi.getInstance().getTaskDraftList(taskDraftList, object : OnResponseCallback2<TaskDraftModel>() {

            override fun onSuccess(data: TaskDraftModel?) {
                super.onSuccess(data)
                // Both indicators are ended on every outcome, because one handler serves both
                // refresh and load more.
                viewBinding.smartRefreshLayout.finishRefresh()
                viewBinding.smartRefreshLayout.finishLoadMore()

                needRefreshCallback()

                val content = data?.content

                if (content.isNullOrEmpty()) {

                    // An empty first page clears the list and shows the empty state; an empty
                    // later page keeps the list and only shows a toast.
                    if (pageNumber == 1) {
                        adapter.submitList(listOf())
                        viewBinding.stateView.showEmpty()
                    } else {
                        ToastUtil.showToast(activity, activity.getString(R.string.lib_task_no_data_yet))
                    }
                    return
                }
                viewBinding.stateView.showContent()
                if (pageNumber == 1) {
                    adapter.submitList(data!!.content)
                } else {
                    // Builds a new list from the adapter's current items plus the new page, rather
                    // than changing currentList in place.
                    val newList = adapter.currentList + data!!.content
                    adapter.submitList(newList)
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Network failures and error results from the server both undo the page increment
                // and end the indicators in the same way.
                rollBackPage(pageNumber)
                viewBinding.smartRefreshLayout.finishRefresh()
                viewBinding.smartRefreshLayout.finishLoadMore()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                rollBackPage(pageNumber)
                viewBinding.smartRefreshLayout.finishRefresh()
                viewBinding.smartRefreshLayout.finishLoadMore()
            }

        })
    }


}
