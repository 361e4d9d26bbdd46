/*
 * Shows a fixed list of task projects, passed in at construction, in a pull-to-refresh
 * RecyclerView and decides what a tap on each item does. The click handler checks the item's read
 * rights, lock flag, flow flag, task status and approval status against the cached login user id.
 * From that it opens a web form through WebViewIntentUtils with page type 71 or 72, routes to a
 * native activity, or shows a toast. The fragment never loads data itself: the fetch hooks are
 * empty, and a pull-to-refresh only calls back to the host through CallBack.
 */
package com.teldatro.lib_open_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.TaskProjectAdapter
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.FragmentProcessListBinding
import com.teldatro.lib_open_shop.widget.ContractExecuteDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * The list and callback come only through the constructor. The list goes into a private field in
 * init, and the callback stays in a public var so the host can replace it later.
 */
class TaskProjectListFragment(projectList: List<TaskProjectModel>? = null, callback: CallBack? = null)
    : BaseRefreshMvpFragment<MvpView, MvpPresenter<MvpView>>(), MvpView {

    private lateinit var adapter: TaskProjectAdapter
    private var executeDialog: ContractExecuteDialog? = null
    private var projectList: List<TaskProjectModel>? = null
    /**
     * This is read only by requestDataRefresh. If it is null, a pull-to-refresh does nothing.
     */
    var callback: CallBack? = callback

    interface CallBack {
        fun refresh()
    }

    /**
     * The constructor parameter has the same name as the property, so the qualified assignment is
     * what stores the list.
     */
    init {
        this.projectList = projectList
    }

    private lateinit var binding: FragmentProcessListBinding


    /**
     * The layout comes from view binding in onCreateView, so no resource id is given here.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // An existing rootView is reused, so binding is inflated only once per fragment instance
        // and the same view comes back on later calls.
        if (this.rootView == null) {
            binding = FragmentProcessListBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * This presenter has an empty initialize and does nothing. The fragment needs no presenter
     * logic because its data is already in hand.
     */
    override fun createPresenter(): MvpPresenter<MvpView>? {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {
            }

        }
    }

    /**
     * The data is the constructor list, so fetching, paging, click and retry hooks are left empty.
     */
    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun loadMoreData() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun onRetry() {

    }

    /**
     * This needs binding, so it relies on onCreateView having run first.
     */
    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(
            MaterialHeader(
                mActivity
            ).setShowBezierWave(false)
        )
        // One dialog instance is shared by every item's executor list.
        executeDialog = ContractExecuteDialog(mActivity)
        adapter = TaskProjectAdapter(mActivity, object : TaskProjectAdapter.OnItemClickListener {
            override fun showContractExecuteList(executorList: List<ExecuteUser?>?) {
                executeDialog?.showDialog(executorList as List<ExecuteUser>)
            }

            override fun onItemClick(model: TaskProjectModel) {
                // When readType is 1 or more, only users in readUserIds may open the item. If
                // readUserIds is null, contains yields null rather than false, so the check
                // passes. Example: readType 1, readUserIds lacking the cached id gives the
                // no-privilege toast.
                if (model.readType >= 1) {


                    if (model.readUserIds?.contains(LoginUtils.getCachedUserId()) == false) {
                        ToastUtil.showToast(mActivity,
                            getString(R.string.no_task_privilege))
                        return
                    }
                }


                // A locked task (isLock 1, null counted as 0) is blocked only while taskStatus is
                // 0 and approval is not 3. An item with approvalStatus 3 skips the lock check.
                if (model.taskStatus == 0 && model.approvalStatus != 3) {
                    if (model.isLock ?: 0 == 1) {
                        ToastUtil.showToast(mActivity, getString(R.string.task_not_need_to_handle))
                        return
                    }
                }


                // The executor ids arrive as one comma-separated string and are compared as exact
                // strings. "7,12" gives ["7","12"], while "7, 12" gives " 12", which would not
                // match "12". A null value gives an empty list, so every later executor check
                // fails.
                val executorIds: List<String> = model.executeUserIds?.split(",") ?: emptyList()
                // isFlow 0 takes the web-form path and isFlow 1 takes the native activity path.
                // Any other value makes the tap do nothing.
                if (model.isFlow == 0) {


                    // Missing ids fall back to -1 and a missing form version to "". Note the
                    // mapping: flowUserId is sent as flowId and bussinessKey as formId.
                    val taskFormId = model.formId ?: -1
                    val projectId = model.flowUserId ?: -1

                    val taskId = model.bussinessKey ?: -1
                    val formVersion = model.formVersion ?: ""

                    // Only statuses -1, 0, 1 and 2 are handled; any other status does nothing.
                    when (model.taskStatus) {
                        -1 -> {
                            // executeIds holds integers, so the cached id is converted with toInt,
                            // which throws NumberFormatException for a non-numeric id.
                            // screenChoose is 1 when the user is also in flowUserIds, otherwise 2.
                            if (model.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                                val processType =
                                    if (model.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2
                                WebViewIntentUtils.startWebViewMapOpenShop(71,
                                    hashMapOf<String?, Any?>(
                                        Pair("flowId", projectId),
                                        Pair("formId", taskId),
                                        Pair("screenChoose", processType),
                                        Pair("sopId", model.id),
                                        Pair("formVersion",
                                            formVersion),
                                        Pair("fromJpush", 0)))
                            } else {
                                ToastUtil.showToast(mActivity,
                                    mActivity.getString(R.string.create_not_match))
                                return
                            }
                        }

                        0 -> {
                            // With approvalStatus 3, listed executors get page 71 with
                            // screenChoose 4.
                            if (model.approvalStatus == 3) {
                                if (executorIds.contains(LoginUtils.getCachedUserId())) {
                                    WebViewIntentUtils.startWebViewMapOpenShop(71,
                                        hashMapOf<String?, Any?>(
                                            Pair("flowId", projectId),
                                            Pair("formId", taskId),
                                            Pair("screenChoose", 4),
                                            Pair("sopId", model.id),
                                            Pair("formVersion",
                                                formVersion),
                                            Pair("fromJpush", 0)))
                                } else {
                                    ToastUtil.showToast(mActivity,
                                        mActivity.getString(R.string.create_not_match))
                                    return
                                }
                            } else if (model.approvalStatus == 0) {
                                // With approvalStatus 0, listed executors get page 72 with applyId
                                // -1 and the form id from formId rather than bussinessKey.
                                if (executorIds.contains(LoginUtils.getCachedUserId())) {
                                    WebViewIntentUtils.startWebViewMapOpenShop(72,
                                        hashMapOf<String?, Any?>(
                                            Pair("applyId", -1),
                                            Pair("formId", taskFormId),
                                            Pair("formName", model.projectName),
                                            Pair("sopId", model.id),
                                            Pair("formVersion",
                                                formVersion),
                                            Pair("fromJpush", 0)))
                                } else {
                                    ToastUtil.showToast(mActivity,
                                        getString(R.string.create_not_match))
                                    return
                                }
                            } else {
                                // For other approval statuses, users in executeIds get page 71
                                // with screenChoose 1. Otherwise listed executors get page 72,
                                // this time with applyId set to the flowUserId value. Everyone
                                // else gets the toast.
                                val canHandle =
                                    model.executeIds?.contains(LoginUtils.getCachedUserId().toInt())
                                if (canHandle == true) {
                                    WebViewIntentUtils.startWebViewMapOpenShop(71,
                                        hashMapOf(Pair("flowId", projectId),
                                            Pair("formId", taskId),
                                            Pair("screenChoose", 1),
                                            Pair("sopId", model.id),
                                            Pair("formVersion",
                                                formVersion),
                                            Pair("fromJpush", 0)))
                                } else {
                                    if (executorIds.contains(LoginUtils.getCachedUserId())) {
                                        WebViewIntentUtils.startWebViewMapOpenShop(72,
                                            hashMapOf<String?, Any?>(
                                                Pair("applyId", projectId),
                                                Pair("formId", taskFormId),
                                                Pair("formName", model.projectName),
                                                Pair("sopId", model.id),
                                                Pair("formVersion",
                                                    formVersion),
                                                Pair("fromJpush", 0)))
                                    } else {
                                        ToastUtil.showToast(mActivity, getString(R.string.create_not_match))
                                        return
                                    }
                                }
                            }
                        }
                        // Status 1 skips all user checks, like status 2 below, and screenChoose
                        // simply equals the status.
                        1 -> {
                            WebViewIntentUtils.startWebViewMapOpenShop(71,
                                hashMapOf<String?, Any?>(
                                    Pair("flowId", projectId),
                                    Pair("formId", taskId),
                                    Pair("screenChoose", 1),
                                    Pair("sopId", model.id),
                                    Pair("formVersion",
                                        formVersion),
                                    Pair("fromJpush", 0)))
                        }
                        2 -> {
                            WebViewIntentUtils.startWebViewMapOpenShop(71,
                                hashMapOf<String?, Any?>(
                                    Pair("flowId", projectId),
                                    Pair("formId", taskId),
                                    Pair("screenChoose", 2),
                                    Pair("sopId", model.id),
                                    Pair("formVersion",
                                        formVersion),
                                    Pair("fromJpush", 0)))
                        }
                    }

                } else if (model.isFlow == 1) {
                    // Both native screens receive only the model id, under PROJECT_ID.
                    val bundle = Bundle()
                    bundle.putInt("PROJECT_ID", model.id)
                    // A listed executor on a status-0 task goes to the process screen. Anyone else
                    // can only view a task with status 1 or 2 in the detail screen.
                    if (executorIds.contains(LoginUtils.getCachedUserId()) && model.taskStatus == 0) {
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity")
                            .with(bundle)
                            .navigation()
                    } else {
                        if (model.taskStatus == 2 || model.taskStatus == 1) {
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity")
                                .with(bundle)
                                .navigation()
                        } else {
                            ToastUtil.showToast(mActivity,
                                getString(R.string.create_not_match))
                            return
                        }
                    }
                }

            }
        })
        // The list is set before the adapter is attached, so the first layout already shows every
        // item.
        binding.rvProcessItem.layoutManager = LinearLayoutManager(mActivity)
        adapter.setList(projectList)
        binding.rvProcessItem.adapter = adapter
    }

    /**
     * Refreshing is left to the host, which is expected to supply new data for this fragment.
     */
    override fun requestDataRefresh() {
        callback?.refresh()
    }

}
