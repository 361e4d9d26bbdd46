/*
 * Shows the task projects for one task id and status and decides, per tapped item, whether the
 * signed-in user may open it and where to. getIntentData stores the extras, and initViews builds
 * the list adapter, whose click listener holds all the routing rules. onResume calls initRefresh,
 * requestDataRefresh asks the presenter for the list, and the result comes back through
 * getTaskStatusList. Taps open web forms through WebViewIntentUtils when isFlow is 0, open native
 * screens through OvoRouter when it is 1, and otherwise show a toast.
 */
package com.teldatro.lib_open_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.TaskProjectAdapter
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.ActivityProcessListBinding
import com.teldatro.lib_open_shop.presenter.TaskStatusPresenter
import com.teldatro.lib_open_shop.view.TaskStatusView
import com.teldatro.lib_open_shop.widget.ContractExecuteDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

import java.util.HashMap

/**
 * Implements TaskStatusView so the presenter can hand the fetched list back through
 * getTaskStatusList.
 */
class TaskProjectListActivity : BaseRefreshMvpActivity<TaskStatusView, TaskStatusPresenter>(), TaskStatusView {

    private lateinit var binding: ActivityProcessListBinding
    /**
     * Created in initViews before the adapter, because the adapter's listener reads this field
     * when an item asks to show its executors.
     */
    private  var executeDialog: ContractExecuteDialog? = null

    /**
     * Extra keys that getIntentData reads from the launching bundle.
     */
    companion object {
        const val TASK_ID  = "TASK_ID"
        const val TASK_STATUS = "TASK_STATUS"
        const val DEP_NAME = "DEP_NAME"
    }

    private lateinit var  adapter: TaskProjectAdapter
    /**
     * These defaults stay in place when the extras are absent, and are then sent unchanged to the
     * presenter.
     */
    private  var taskId:String  = ""
    private var taskStatus:Int  = -1
    private  var depName:String = ""

    override fun provideViewBindingView(): View {
        binding = ActivityProcessListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): TaskStatusPresenter? {
        return TaskStatusPresenter()

    }

    override fun onRetry() {
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * Replaces the list, then picks the state view: the no-data layout when the list is empty, the
     * content otherwise. Both branches call enableRefresh with the same arguments.
     */
    override fun getTaskStatusList(models: List<TaskProjectModel>) {
        setRefresh(false)
        adapter.refreshList(models)
        // Checked after refreshList, so the count reflects the models just delivered.
        if (adapter.itemCount==0){
            binding!!.stateview.setEmptyResource(R.layout.view_no_data)
            binding!!.stateview.showEmpty()
            enableRefresh(true,false)
            return
        }
        binding!!.stateview.showContent()
        enableRefresh(true,false)
    }

    /**
     * Reloads every time the activity returns to the foreground, including coming back from a form
     * or screen that an item tap opened.
     */
    override fun onResume() {
        super.onResume()
        initRefresh()
    }

    override fun initViews() {
        super.initViews()
        // When depName is empty, the layout's own text for this view is left as it is.
        if (!TextUtils.isEmpty(depName)){
            binding.tvShopName.text = depName
        }
        enableRefresh(true, false)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        // Must be assigned before the adapter is built, because the listener below reads this
        // field.
        executeDialog = ContractExecuteDialog(this)
        adapter = TaskProjectAdapter(
            this,
            object : TaskProjectAdapter.OnItemClickListener {
                override fun showContractExecuteList(executorList: List<ExecuteUser?>?) {
                    if (executeDialog != null) {
                        executeDialog!!.showDialog(executorList as List<ExecuteUser>)
                    }
                }

                override fun onItemClick(model: TaskProjectModel) {
                    // readType of 1 or more limits access to readUserIds. A null readUserIds
                    // applies no limit; a list without the cached user id shows a toast and stops.
                    val readType = model.readType
                    if (readType >= 1) {
                        val readUserIds = model.readUserIds
                        if (readUserIds != null) {
                            if (!readUserIds.contains(LoginUtils.getCachedUserId())) {
                                ToastUtil.showToast(
                                    this@TaskProjectListActivity,
                                    getString(R.string.no_task_privilege)
                                )
                                return
                            }
                        }
                    }
                    // An unfinished task whose approval is not 3 and that is locked stops here. A
                    // null isLock counts as 0, so it does not block.
                    if (model.taskStatus == 0) {
                        val approvalStatus = model.approvalStatus
                        if (approvalStatus == null || approvalStatus != 3) {
                            if ((model.isLock ?: 0) == 1) {
                                ToastUtil.showToast(
                                    this@TaskProjectListActivity,
                                    getString(R.string.task_not_need_to_handle)
                                )
                                return
                            }
                        }
                    }
                    // executeUserIds is a comma list matched as exact strings, so "12,34" becomes
                    // ["12","34"]. Nothing is trimmed, so "12, 34" gives " 34". A null value gives
                    // an empty list, and every later executors check fails.
                    val executorIds = model.executeUserIds
                    val executors = executorIds?.split(",") ?: emptyList()

                    // isFlow 0 leads to web forms and 1 to native screens. Any other value does
                    // nothing.
                    if (model.isFlow == 0) {
                        // Null fields fall back to -1, or to "" for formVersion, so the params map
                        // always gets a value for each key.
                        val formId = if (model.formId != null) model.formId!! else -1
                        val formFlowId = if (model.flowUserId != null) model.flowUserId!! else -1
                        val bussinessKey = if (model.bussinessKey != null) model.bussinessKey!! else -1
                        val formVersion = if (model.formVersion != null) model.formVersion!! else ""
                        // Status -1 checks the numeric executeIds, using toInt() on the cached id,
                        // which throws if that id is not numeric.
                        if (model.taskStatus == -1) {
                            if (model.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                                val params = HashMap<String?, Any?>()
                                params["flowId"] = formFlowId
                                params["formId"] = bussinessKey
                                // screenChoose is 1 when the user is also in flowUserIds and 2
                                // otherwise.
                                val flag = if (model.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2
                                params["screenChoose"] = flag
                                params["sopId"] = model.id
                                params["formVersion"] = formVersion
                                params["fromJpush"] = 0
                                // The 71 entry takes flowId and sopId, and its formId key carries
                                // bussinessKey, not formId.
                                WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                            } else {
                                ToastUtil.showToast(
                                    this@TaskProjectListActivity,
                                    getString(R.string.create_not_match)
                                )
                            }
                        } else if (model.taskStatus == 0) {
                            // For status 0 the approval status picks the form. 3 and 0 check
                            // membership in executors; any other value, null included, tries
                            // executeIds first and then executors.
                            when (model.approvalStatus) {
                                3 -> {
                                    if (executors.contains(LoginUtils.getCachedUserId())) {
                                        val params = HashMap<String?, Any?>()
                                        params["flowId"] = formFlowId
                                        params["formId"] = bussinessKey
                                        // Same 71 entry as above, but with screenChoose fixed at
                                        // 4.
                                        params["screenChoose"] = 4
                                        params["sopId"] = model.id
                                        params["formVersion"] = formVersion
                                        params["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                                    } else {
                                        ToastUtil.showToast(
                                            this@TaskProjectListActivity,
                                            getString(R.string.create_not_match)
                                        )
                                    }
                                }
                                0 -> {
                                    if (executors.contains(LoginUtils.getCachedUserId())) {
                                        val params = HashMap<String?, Any?>()
                                        // The 72 entry takes applyId, the real formId and the
                                        // project name. Here applyId is fixed at -1.
                                        params["applyId"] = -1
                                        params["formId"] = formId
                                        params["formName"] = model.projectName
                                        params["sopId"] = model.id
                                        params["formVersion"] = formVersion
                                        params["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(72, params)
                                    } else {
                                        ToastUtil.showToast(
                                            this@TaskProjectListActivity,
                                            getString(R.string.create_not_match)
                                        )
                                    }

                                }
                                else -> {
                                    // executeIds wins over executors, so a user in both always
                                    // gets the 71 form with screenChoose 1.
                                    if (model.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                                        val params = HashMap<String?, Any?>()
                                        params["flowId"] = formFlowId
                                        params["formId"] = bussinessKey
                                        params["screenChoose"] = 1
                                        params["sopId"] = model.id
                                        params["formVersion"] = formVersion
                                        params["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                                    } else if (executors.contains(LoginUtils.getCachedUserId())) {
                                        val params = HashMap<String?, Any?>()
                                        // Unlike the approval-0 case, applyId here carries
                                        // flowUserId, which is -1 only when that field is null.
                                        params["applyId"] = formFlowId
                                        params["formId"] = formId
                                        params["formName"] = model.projectName
                                        params["sopId"] = model.id
                                        params["formVersion"] = formVersion
                                        params["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(72, params)
                                    } else {
                                        ToastUtil.showToast(
                                            this@TaskProjectListActivity,
                                            getString(R.string.create_not_match)
                                        )
                                    }
                                }
                            }
                        } else if (model.taskStatus == 1) {
                            val params = HashMap<String?, Any?>()
                            params["flowId"] = formFlowId
                            params["formId"] = bussinessKey
                            params["screenChoose"] = 1
                            params["sopId"] = model.id
                            params["formVersion"] = formVersion
                            params["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                        } else if (model.taskStatus == 2) {
                            val params = HashMap<String?, Any?>()
                            params["flowId"] = formFlowId
                            params["formId"] = bussinessKey
                            params["screenChoose"] = 2
                            params["sopId"] = model.id
                            params["formVersion"] = formVersion
                            params["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                        }
                    } else if (model.isFlow == 1) {
                        // Both native screens receive the project id under PROJECT_ID.
                        val args = Bundle()
                        args.putInt("PROJECT_ID", model.id)
                        // Status 0 opens the process screen only for a listed executor. Statuses 1
                        // and 2 open the detail screen for anyone. Everything else, including
                        // status 0 for a user outside executors, shows a toast.
                        if (executors.contains(LoginUtils.getCachedUserId()) && model.taskStatus == 0){
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity").with(args).navigation()
                        }else if (model.taskStatus == 2 || model.taskStatus == 1){
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity").with(args).navigation()
                        }else{
                            ToastUtil.showToast(
                                this@TaskProjectListActivity,
                                getString(R.string.create_not_match)
                            )
                        }
                    }
                }
            })

        // The list is laid out vertically, one project per row.
        binding.rvProcessItem.layoutManager = LinearLayoutManager(this)
        binding.rvProcessItem.adapter = adapter
    }

    /**
     * Asks for the list using the id and status saved by getIntentData, or the defaults -1 and ""
     * if it found none.
     */
    override fun requestDataRefresh() {
        presenter.getStatusTaskList(taskId,taskStatus)
    }

    /**
     * A null bundle keeps the field defaults. Missing keys fall back to the same values, so the
     * fields never become null.
     */
    override fun getIntentData(args: Bundle?) {
        if (args != null) {
            taskId = args.getString(TASK_ID,"")
            taskStatus = args.getInt(TASK_STATUS,-1)
            depName = args.getString(DEP_NAME,"")
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun loadMoreData() {
    }
}
