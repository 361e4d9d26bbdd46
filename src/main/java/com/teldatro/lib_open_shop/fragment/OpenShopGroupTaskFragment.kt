/*
 * Loads a task's grouped projects through the presenter and shows them in an expandable list with
 * sticky headers. It also turns a tap on a project into a web form, a native screen or a toast,
 * based on the project's status fields and the cached user id. onResume and pull-to-refresh both
 * call getTaskDetailInfo with the taskId that initView reads from the arguments. The presenter
 * answers through getTaskDetail, which refills the list the adapter shares, restores which groups
 * were open and passes the collected urging projects to the callback. Instances should come from
 * getInstance, which sets both the task id and the callback.
 */
package com.teldatro.lib_open_shop.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.GroupTaskExpandAdapter
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.bean.TaskDetailModel
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.FragmentOpenShopGroupTaskBinding
import com.teldatro.lib_open_shop.presenter.ShopTaskPresenter
import com.teldatro.lib_open_shop.view.ShopTaskView
import com.teldatro.lib_open_shop.widget.ContractExecuteDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * 项目任务
 */
class OpenShopGroupTaskFragment : BaseRefreshMvpFragment<ShopTaskView, ShopTaskPresenter>(), ShopTaskView {
    private lateinit var binding: FragmentOpenShopGroupTaskBinding

    /**
     * This is the same instance handed to the adapter in initView, so each load clears and refills
     * it in place instead of assigning a new list.
     */
    private var groupTaskList: MutableList<TaskDetailModel> = mutableListOf()
    /**
     * Holds a snapshot of the adapter's expansion flags taken before each rebuild, where index i
     * matches group i.
     */
    private var expandedGroupIndexes: BooleanArray = BooleanArray(0)
    /**
     * Stays false until the first non-empty load, which opens group 0; later loads restore the
     * snapshot instead.
     */
    private var hasInit: Boolean = false
    private var adapter: GroupTaskExpandAdapter? = null
    /**
     * Rebuilt on every load from projects whose taskStatus is 0 or 1 and whose isLock is 0.
     */
    private val urgingTasks: MutableList<TaskProjectModel> = mutableListOf()
    /**
     * Set only by getInstance and not stored in the arguments, so a fragment rebuilt by the
     * framework has it null and reports nothing.
     */
    private var taskCommunicateCallBack: TaskCommunicateCallBack? = null
    private var executeDialog: ContractExecuteDialog? = null
    /**
     * Stays empty until initView reads the arguments; onResume and refresh send whatever value it
     * holds.
     */
    private var taskId: String = ""
    override fun createPresenter(): ShopTaskPresenter {
        return ShopTaskPresenter()
    }

    /**
     * The view is inflated only while rootView is null; later calls return the same root, so
     * binding keeps pointing at it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //不需要反复createView
        if (rootView == null) {
            binding = FragmentOpenShopGroupTaskBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Every return to this fragment reloads the details, which shows status changes made in
        // the screens opened from a tap.
        presenter.getTaskDetailInfo(taskId)
    }

    override fun initView() {
        arguments?.let {
            // A missing key yields an empty id.
            taskId = it.getString(TASK_ID, "")
        }
        binding.apply {
            smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
            executeDialog = ContractExecuteDialog(mActivity)
            adapter = GroupTaskExpandAdapter(mActivity, groupTaskList, object : GroupTaskExpandAdapter.OnItemClickListener
            {
                override  fun onItemClick(model: TaskProjectModel)
               {
                        // A readType of 1 or more limits access to readUserIds. If readUserIds is
                        // null, the safe call gives null rather than false, so the tap goes on.
                        // For example, readUserIds "5,8" and user "7" gives the toast.
                        if(model.readType >=1 && model.readUserIds?.contains(LoginUtils.getCachedUserId()) == false)
                        {
                            ToastUtil.showToast(mActivity, getString(R.string.no_task_privilege))
                            return
                        }
                       // This blocks a pending, locked project unless approvalStatus is 3. A null
                       // isLock counts as 0 and does not block.
                       if(model.taskStatus==0 && (model.approvalStatus==null || model.approvalStatus != 3) && (model.isLock?:0)==1 )
                       {
                           ToastUtil.showToast(mActivity, getString(R.string.task_not_need_to_handle))
                           return
                       }
                        // Split on commas with no trimming, so "5, 7" yields " 7" and fails an
                        // exact match for user "7". A null value gives an empty list, and every
                        // membership test fails.
                        val list = model.executeUserIds?.split(",")?: emptyList()
                        // An isFlow of 0 opens a web form and 1 opens a native screen; any other
                        // value does nothing.
                        if(model.isFlow==0) {
                            // The local names cross the model names: flowId comes from formId,
                            // applyId from flowUserId and formId from bussinessKey. Missing ids
                            // become -1 and a missing version becomes "".
                            val flowId = model.formId ?: -1
                            val applyId = model.flowUserId ?: -1
                            val formId = model.bussinessKey ?: -1
                            val formVersion = model.formVersion ?: ""
                            // A taskStatus outside -1, 0, 1 and 2 matches no branch, so the tap
                            // does nothing.
                            when (model.taskStatus) {
                                -1 -> {
                                    // executeIds holds integers, so the cached user id is parsed
                                    // first. screenChoose is 1 when the user is also in
                                    // flowUserIds, otherwise 2.
                                    if (model.executeIds?.contains(Integer.parseInt(LoginUtils.getCachedUserId())) == true) {
                                        val info = hashMapOf(
                                            "flowId" to applyId,
                                            "formId" to formId,
                                            "screenChoose" to if (model?.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2,
                                            "sopId" to model.id,
                                            "formVersion" to formVersion,
                                            "fromJpush" to 0
                                        )
                                        WebViewIntentUtils.startWebViewMapOpenShop(71, info)
                                    }
                                    else {
                                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                                    }
                                }
                                0 -> {
                                    if (model.approvalStatus == 3) {
                                        // With approvalStatus 3, only a user in the split
                                        // executeUserIds list may open it, with screenChoose 4.
                                        if (list.contains(LoginUtils.getCachedUserId())) {
                                            val info = hashMapOf(
                                                "flowId" to applyId,
                                                "formId" to formId,
                                                "screenChoose" to 4,
                                                "sopId" to model.id,
                                                "formVersion" to formVersion,
                                                "fromJpush" to 0
                                            )
                                            WebViewIntentUtils.startWebViewMapOpenShop(71, info)
                                        } else {
                                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                                        }
                                    } else if (model.approvalStatus == 0) {
                                        // With approvalStatus 0, a listed execute user gets page
                                        // type 72 with applyId fixed at -1 and the model's formId
                                        // as formId.
                                        if (list.contains(LoginUtils.getCachedUserId())) {
                                            val info = hashMapOf(
                                                "applyId" to -1,
                                                "formId" to flowId,
                                                "formName" to model.projectName,
                                                "sopId" to model.id,
                                                "formVersion" to formVersion,
                                                "fromJpush" to 0
                                            )
                                            WebViewIntentUtils.startWebViewMapOpenShop(72, info)
                                        } else {
                                            ToastUtil.showToast(mActivity, getString(R.string.create_not_match))
                                        }
                                    } else {
                                        // For any other approvalStatus, users in executeIds are
                                        // checked before listed execute users. The first group
                                        // gets page 71 and the second gets page 72 with the real
                                        // applyId.
                                        if (model.executeIds?.contains(Integer.parseInt(LoginUtils.getCachedUserId())) == true) {
                                            val info = hashMapOf(
                                                "flowId" to applyId,
                                                "formId" to formId,
                                                "screenChoose" to 1,
                                                "sopId" to model.id,
                                                "formVersion" to formVersion,
                                                "fromJpush" to 0
                                            )
                                            WebViewIntentUtils.startWebViewMapOpenShop(71, info)
                                        } else if (list.contains(LoginUtils.getCachedUserId())) {
                                            val info = hashMapOf(
                                                "applyId" to applyId,
                                                "formId" to flowId,
                                                "formName" to model.projectName,
                                                "sopId" to model.id,
                                                "formVersion" to formVersion,
                                                "fromJpush" to 0
                                            )
                                            WebViewIntentUtils.startWebViewMapOpenShop(72, info)
                                        } else {
                                            ToastUtil.showToast(mActivity, getString(R.string.create_not_match))
                                        }
                                    }
                                }
                                // Statuses 1 and 2 open page 71 for anyone who passed the read
                                // check, and differ only in screenChoose.
                                1 -> {
                                    val info = hashMapOf(
                                        "flowId" to applyId,
                                        "formId" to formId,
                                        "screenChoose" to 1,
                                        "sopId" to model.id,
                                        "formVersion" to formVersion,
                                        "fromJpush" to 0
                                    )
                                    WebViewIntentUtils.startWebViewMapOpenShop(71, info)
                                }
                                2 -> {
                                    val info = hashMapOf(
                                        "flowId" to applyId,
                                        "formId" to formId,
                                        "screenChoose" to 2,
                                        "sopId" to model.id,
                                        "formVersion" to formVersion,
                                        "fromJpush" to 0
                                    )
                                    WebViewIntentUtils.startWebViewMapOpenShop(71, info)
                                }
                            }
                        }else if(model.isFlow==1)
                        {
                            val bundle = Bundle()
                            // Both native screens receive the project id under the key PROJECT_ID.
                            bundle.putInt("PROJECT_ID", model.id)
                            // The process screen needs a listed execute user and status 0, while
                            // the detail screen opens for anyone at status 1 or 2. For example, an
                            // unlisted user at status 0 gets the toast.
                            if (list.contains(LoginUtils.getCachedUserId()) && model.taskStatus==0)
                            {
                                OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity").with(bundle).navigation()
                            }
                            else if(model.taskStatus==2 ||model.taskStatus==1)
                            {
                                OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity").with(bundle).navigation()
                            }else
                            {
                                ToastUtil.showToast(mActivity, getString(R.string.create_not_match))
                            }

                        }
               }

                override  fun showContractExecuteList(executorList: List<ExecuteUser>)
                {
                    // executeDialog is created earlier in this same apply block, so it exists
                    // whenever the adapter can call back.
                    executeDialog?.showDialog(executorList)
                }
            })
            // The adapter is cast directly to StickyHeaderHandler, so it must implement that
            // interface or this line throws.
            rvGroupTask.layoutManager = StickyLayoutManager(mActivity, adapter as StickyHeaderHandler)
            rvGroupTask.adapter = adapter
            // The refresh indicator shows until getTaskDetail stops it.
            setRefresh(true)
        }
    }


    override fun requestDataRefresh() {
        presenter.getTaskDetailInfo(taskId)
    }

    override fun getTaskDetail(taskDetailList: List<TaskDetailModel>?) {
        // The indicator stops whether the result has data or not.
        setRefresh(false)
        // A null or empty result shows the empty state and leaves the previous lists and urging
        // callback untouched.
        if (!ListUtils.isEmpty(taskDetailList)) {
            mStateView.showContent()
            groupTaskList.clear()
            urgingTasks.clear()
            taskDetailList?.forEach {
                // Each group is copied, and a blank name is replaced by the default string
                // resource.
                groupTaskList.add(TaskDetailModel(if (!TextUtils.isEmpty(it.name)) it.name else getString(R.string.default_name), it.isFinish, it.finishCount, it.totalCount, it.openShopTaskProjects))
                it.openShopTaskProjects?.forEach { project ->
                    if (project.taskStatus == 1 || project.taskStatus == 0) {
                        if (project.isLock==0) {
                            urgingTasks.add(project)
                        }
                    }
                }
            }
            // The snapshot is read before initExpandHelper receives the new list. If the old flags
            // are [true, false] and three groups come back, groups 0, 1 and 2 end expanded,
            // collapsed and collapsed, with the last from getOrElse.
            expandedGroupIndexes = adapter?.expandableList?.expandedGroupIndexes ?: BooleanArray(0)
            adapter?.initExpandHelper(groupTaskList)
            adapter?.notifyDataSetChanged()
            if (!hasInit) {
                // Index 0 exists here because the empty case was handled above.
                adapter?.expandGroup(groupTaskList[0])//默认展开第一项
                hasInit = true
            } else {
                for (i in groupTaskList.indices) {
                    if (expandedGroupIndexes.getOrElse(i) { false }) {
                        adapter?.expandGroup(groupTaskList[i])
                    }else{
                        adapter?.collapseGroup(groupTaskList[i])
                    }
                }
            }
            // mutableListOf creates an ArrayList on the JVM, so the cast holds. The callback
            // receives the live list, which the next load clears.
            taskCommunicateCallBack?.callbackUrgingTasks(urgingTasks as ArrayList)

        } else {
            mStateView.showEmpty()
        }
    }




    /**
     * Loading is driven only by onResume and requestDataRefresh, so these base hooks are left
     * empty.
     */
    override fun fetchData() {

    }

    override fun loadMoreData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
    }

    override fun onRetry() {

    }

    interface TaskCommunicateCallBack {
        fun callbackUrgingTasks(urgingTasks: ArrayList<TaskProjectModel>)
    }

    companion object {
        private const val TASK_ID: String = "TASK_ID"
        /**
         * The callback goes into a field while the task id goes into the arguments, so only the id
         * survives the framework recreating the fragment.
         */
        fun getInstance(
            taskId: String,
            callBack: TaskCommunicateCallBack,
        ): OpenShopGroupTaskFragment {
            val fragment = OpenShopGroupTaskFragment()
            val bundle = Bundle()
            bundle.putString(TASK_ID, taskId)
            fragment.taskCommunicateCallBack = callBack
            fragment.arguments = bundle
            return fragment
        }
    }
}
