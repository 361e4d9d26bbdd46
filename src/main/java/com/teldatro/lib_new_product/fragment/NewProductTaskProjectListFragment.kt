/*
 * Shows a list of task projects, handed in through the constructor, in a pull-to-refresh
 * RecyclerView, and routes each tapped row by its fields and the cached login user id. initView
 * builds the executor dialog, the click listener and the adapter, and passes the list to the
 * adapter once; the fragment loads no data itself. A tap either opens a web view through
 * WebViewIntentUtils, routes to a native screen through OvoRouter, or shows a toast. A pull to
 * refresh is forwarded to the host's CallBack.
 */
package com.teldatro.lib_new_product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductTaskProjectAdapter
import com.teldatro.lib_new_product.bean.ExecuteUser
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.databinding.FragmentProcessListNewProductBinding
import com.teldatro.lib_new_product.widget.ContractExecuteDialog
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
 * projectList may be null and is passed to the adapter as it is; callback may be null, and then a
 * pull to refresh does nothing.
 */
class NewProductTaskProjectListFragment(
    
    private var projectList: List<TaskProjectModel>?,
    var depName: String, var callback: CallBack?
) : BaseRefreshMvpFragment<MvpView, MvpPresenter<MvpView>>(), MvpView {

    private lateinit var adapter: NewProductTaskProjectAdapter
    private lateinit var binding: FragmentProcessListNewProductBinding

    private var executeDialog: ContractExecuteDialog? = null

    /**
     * Android recreates fragments through the no-argument constructor, so a recreated instance has
     * a null list, an empty depName and no callback.
     */
    constructor() : this(null, "", null)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only while rootView is null keeps one binding for the fragment's lifetime;
        // binding is lateinit and set only here, so initView must not run before this.
        if (rootView == null) {
            binding =
                FragmentProcessListNewProductBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * The presenter has an empty initialize, so it holds no logic for this screen.
     */
    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {
            }
        }
    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))

        // One dialog per initView call, reused for every row's executor list.
        executeDialog = ContractExecuteDialog(mActivity)

        val onItemClickListener: NewProductTaskProjectAdapter.OnItemClickListener =
            object : NewProductTaskProjectAdapter.OnItemClickListener {
                override fun showContractExecuteList(executorList: List<ExecuteUser>) {
                    executeDialog?.showDialog(executorList)
                }

                override fun onItemClick(model: TaskProjectModel) {
                    // Access check: when readType is 1 or more and readUserIds is present but
                    // lacks the user, the tap stops here; a null readUserIds lets everyone
                    // through.
                    if (model.readType >= 1 && model.readUserIds != null && !model.readUserIds!!.contains(
                            LoginUtils.getCachedUserId()
                        )
                    ) {
                        ToastUtil.showToast(mActivity, getString(R.string.no_task_privilege))
                        return
                    }
                    // A locked task (isLock 1; null counts as 0) with taskStatus 0 and
                    // approvalStatus other than 3 needs no handling; the elvis binds tighter than
                    // ==, so this is (isLock ?: 0) == 1.
                    if (model.taskStatus == 0 && (model.approvalStatus == null
                                || model.approvalStatus != 3) && model.isLock ?: 0 == 1
                    ) {
                        ToastUtil.showToast(mActivity, getString(R.string.task_not_need_to_handle))
                        return
                    }
                    // The comma list is split without trimming, so entries match only exactly:
                    // "12,34" gives ["12","34"] and user "34" matches, but "12, 34" gives " 34"
                    // and does not; a null list gives an empty list that matches nobody.
                    val excuteUsers =
                        if (model.executeUserIds == null) listOf<String>() else model.executeUserIds!!.split(
                            ","
                        )
                    // isFlow 0 goes to web pages, 1 to native screens; any other value ignores the
                    // tap.
                    if (model.isFlow == 0) {
                        // Missing ids default to -1 and a missing form version to an empty string
                        // before they are put into the params.
                        val formId = model.formId ?: -1
                        val flowId = model.flowUserId ?: -1
                        val bussinessKeyId = model.bussinessKey ?: -1
                        val formVersion = model.formVersion ?: ""
                        // For taskStatus -1 only users in executeIds may continue; toInt needs the
                        // cached id to be numeric, otherwise it throws NumberFormatException.
                        if (model.taskStatus == -1) {
                            val isExcute: Boolean =
                                model.executeIds != null && model.executeIds!!.contains(
                                    LoginUtils.getCachedUserId().toInt()
                                )
                            if (isExcute) {
                                val params = HashMap<String, Any>()
                                params["flowId"] = flowId
                                // In the web calls whose first argument is 71, the "formId" key
                                // carries bussinessKey; in those whose first argument is 72 it
                                // carries model.formId.
                                params["formId"] = bussinessKeyId
                                // screenChoose is 1 when the user is in flowUserIds and 2
                                // otherwise.
                                params["screenChoose"] = if (model.flowUserIds != null && model.flowUserIds!!.contains(
                                        LoginUtils.getCachedUserId()
                                    )
                                ) 1 else 2
                                params["objectId"] = model.id
                                params["formVersion"] = formVersion
                                params["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(
                                    71,
                                    params
                                )
                            } else {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                            }
                        } else if (model.taskStatus == 0 && (model.approvalStatus == null
                                    || model.approvalStatus != 3)
                        ) {

                            // approvalStatus 0 only lets users from the comma-separated executor
                            // list through, with applyId fixed at -1.
                            if (model.approvalStatus != null && model.approvalStatus == 0) {

                                if (excuteUsers.contains(LoginUtils.getCachedUserId())) {
                                    val params = HashMap<String, Any>()
                                    params["applyId"] = -1
                                    params["formId"] = formId
                                    params["formName"] = model.projectName
                                    params["objectId"] = model.id
                                    params["formVersion"] = formVersion
                                    params["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(
                                        72,
                                        params
                                    )
                                } else {
                                    ToastUtil.showToast(mActivity, getString(R.string.create_not_match))
                                }
                            } else {
                                // For any other approvalStatus except 3, including null,
                                // executeIds is checked first and the comma list second; the
                                // second route sends flowId as applyId.
                                val isExcute: Boolean =
                                    model.executeIds != null && model.executeIds!!.contains(
                                        LoginUtils.getCachedUserId().toInt()
                                    )
                                if (isExcute) {
                                    val params = HashMap<String, Any>()
                                    params["flowId"] = flowId
                                    params["formId"] = bussinessKeyId
                                    params["screenChoose"] = 1
                                    params["objectId"] = model.id
                                    params["formVersion"] = formVersion
                                    params["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(
                                        71,
                                        params
                                    )
                                } else if (excuteUsers.contains(LoginUtils.getCachedUserId())) {
                                    val params = HashMap<String, Any>()
                                    params["applyId"] = flowId
                                    params["formId"] = formId
                                    params["formName"] = model.projectName
                                    params["objectId"] = model.id
                                    params["formVersion"] = formVersion
                                    params["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(
                                        72,
                                        params
                                    )
                                } else {
                                    ToastUtil.showToast(mActivity, getString(R.string.create_not_match))
                                }
                            }
                        } else if (model.taskStatus == 0 && model.approvalStatus != null && model.approvalStatus == 3) {
                            if (excuteUsers.contains(LoginUtils.getCachedUserId())) {
                                val params = HashMap<String, Any>()
                                params["flowId"] = flowId
                                params["formId"] = bussinessKeyId
                                params["screenChoose"] = 4
                                params["objectId"] = model.id
                                params["formVersion"] = formVersion
                                params["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(
                                    71,
                                    params
                                )
                            } else {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                            }
                        } else if (model.taskStatus == 1) {
                            val params = HashMap<String, Any>()
                            params["flowId"] = flowId
                            params["formId"] = bussinessKeyId
                            params["screenChoose"] = 1
                            params["objectId"] = model.id
                            params["formVersion"] = formVersion
                            params["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(
                                71,
                                params
                            )
                        } else if (model.taskStatus == 2) {
                            val params = HashMap<String, Any>()
                            params["flowId"] = flowId
                            params["formId"] = bussinessKeyId
                            params["screenChoose"] = 2
                            params["objectId"] = model.id
                            params["formVersion"] = formVersion
                            params["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(
                                71,
                                params
                            )
                        }
                    } else if (model.isFlow == 1) {
                        // Both native screens receive the project id under PROJECT_ID.
                        val bundle = Bundle()
                        bundle.putInt("PROJECT_ID", model.id)
                        // A listed executor of a status-0 task gets the process screen; anyone
                        // else sees status 1 or 2 tasks in the detail screen, and every other
                        // case, a status-0 task seen by a non-executor among them, gets a toast.
                        if (excuteUsers.contains(LoginUtils.getCachedUserId()) && model.taskStatus == 0) {
                            OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskProcessActivity")
                                .with(bundle).navigation()
                        } else {
                            if (model.taskStatus == 2 || model.taskStatus == 1) {
                                OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskDetailActivity")
                                    .with(bundle).navigation()
                            } else {
                                ToastUtil.showToast(
                                    mActivity,
                                    getString(R.string.create_not_match)
                                )
                            }
                        }
                    }
                }
            }

        // The adapter reports taps and executor-list requests back through the listener built
        // above.
        adapter = NewProductTaskProjectAdapter(mActivity, onItemClickListener)
        binding.rvProcessItem.layoutManager = LinearLayoutManager(mActivity)
        // The list is set once here; later changes to projectList do not reach the adapter.
        adapter.setList(projectList)
        binding.rvProcessItem.adapter = adapter
    }

    /**
     * Empty because the data comes from the constructor, not from a request.
     */
    override fun fetchData() {}

    override fun dealClickAction(v: View) {}

    /**
     * -1 because the view comes from the binding in onCreateView, not from a layout id.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    /**
     * Returning false does not ask the base class for a forced fetch.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
    }

    /**
     * Refreshing is left to the host; with a null callback the pull only shows the header.
     */
    override fun requestDataRefresh() {
        callback?.refresh()
    }

    override fun loadMoreData() {
    }

    /**
     * Implemented by the host to reload the data when the user pulls to refresh.
     */
    interface CallBack {
        fun refresh()
    }
}
