/*
 * Shows the current user's pending open-shop messages in a refreshable RecyclerView and opens the
 * matching task page when one is tapped. requestDataRefresh and loadMoreData set mCurrentPage and
 * ask the presenter for a page, and getUserMessageSuccess reads mCurrentPage to choose between
 * replacing the list and handing later pages to setList. A tap first marks the message through
 * presenter.updateMessage. It then routes the user by objectType, isFlow, taskStatus and the user
 * id lists, either to a web view or to a router page. updateMessageSuccess requests another
 * refresh, so the list is reloaded after each marked message.
 */
package com.teldatro.lib_open_shop.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.OpenShopMessageAdapter
import com.teldatro.lib_open_shop.bean.UndoMessageModel
import com.teldatro.lib_open_shop.databinding.ActivityOpenShopMessageBinding
import com.teldatro.lib_open_shop.presenter.OpenShopMessagePresenter
import com.teldatro.lib_open_shop.view.OpenShopMessageView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class OpenShopMessageActivity : BaseRefreshMvpActivity<OpenShopMessageView, OpenShopMessagePresenter>(), OpenShopMessageView {
    /**
     * Reset to 0 by requestDataRefresh and incremented by loadMoreData before each request, so
     * getUserMessageSuccess can tell the first page from later ones.
     */
    private var mCurrentPage = 0
    private val mPageSize = 10
    private lateinit var mBinding: ActivityOpenShopMessageBinding
    private lateinit var adapter : OpenShopMessageAdapter


    override fun addContentView() {
        mBinding = ActivityOpenShopMessageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun createPresenter(): OpenShopMessagePresenter {
        return OpenShopMessagePresenter()
    }

    override fun initViews() {
        super.initViews()

        setTitle(getString(R.string.open_shop_title))

        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.white).statusBarDarkFont(true)
            .navigationBarColor(R.color.white).navigationBarDarkIcon(true)
            .init()
        adapter = OpenShopMessageAdapter(this)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerview.adapter = adapter
        // The second flag is turned on again in getUserMessageSuccess, and only when there are
        // items.
        enableRefresh(true, false)
        // Requests a refresh after REFRESH_DELAY. updateMessageSuccess uses the same
        // setRefresh(true) after a message is marked.
        setRefresh(true, REFRESH_DELAY)

        adapter.setOnItemClick(object : OpenShopMessageAdapter.ICallBack{
            override fun onItemClick(openShopDeps: OpenShopDeps, position: Int) {

                // The message is marked before the type check, so every tapped item is updated
                // even when nothing opens afterwards.
                presenter.updateMessage(this@OpenShopMessageActivity,adapter.getItem(position).id.toString())


                // Only these two objectType values go on to navigation. For example,
                // "OPEN_SHOP_BEFORE_EXECUTE" fails the first test but passes the second, while any
                // other type returns here.
                if (adapter.getItem(position).objectType != "OPEN_SHOP_TIMEOUT_EXECUTE"  ){
                    if (adapter.getItem(position).objectType != "OPEN_SHOP_BEFORE_EXECUTE"){
                        return
                    }
                }

                // Missing fields fall back to -1, or to an empty form version, so the maps and
                // bundle below never receive null. An isFlow of -1 matches neither branch, so
                // nothing opens.
                var isFlow = openShopDeps.isFlow?: -1
                var storeProjectFormId = openShopDeps.id?: -1
                var storeProjectApplyId = openShopDeps.formId?: -1


                var flowUserId = openShopDeps.flowUserId?: -1
                var formVersion = openShopDeps.formVersion?: ""

                // 1.判断当前任务是否太前,不允许执行
                var list = openShopDeps.executeUserIds?.split(",")


                // taskStatus 3 only shows a toast and stops before any navigation.
                if (openShopDeps.taskStatus == 3){
                    ToastUtil.showToast(this@OpenShopMessageActivity,getString(R.string.task_al_pending))
                    return
                }


                // The cases are tried in order. taskStatus -1 opens web view 71 with screenChoose
                // 1 when the user is in flowUserIds, otherwise 2. taskStatus 0 with approvalStatus
                // 0 opens 72 with applyId -1, but only for users in executeUserIds. Otherwise,
                // users in executeIds open 71 with screenChoose 1. Failing that, executeUserIds
                // users open 72.
                if (isFlow == 0){
                    // 2. 判断当前任务是否在填写阶段
                    var businessKey = openShopDeps.bussinessKey?: -1 //表单实例ID
                    if (openShopDeps.taskStatus == -1){
                        //进入待审批状态
                        //2. 在待审批状态抄送人可见
                        var map = HashMap<String,Any>()
                        map["flowId"] = flowUserId
                        map["formId"] = businessKey
                        var screenChoose =
                            if (openShopDeps.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) {
                                1
                            } else 2
                        map["screenChoose"] = screenChoose
                        map["sopId"] = storeProjectFormId
                        map["formVersion"] = formVersion
                        map["fromJpush"] = 0
                        WebViewIntentUtils.startWebViewMapOpenShop(71, map)


                    }else if (openShopDeps.taskStatus == 0 && openShopDeps.approvalStatus == 0){
                        // list holds the comma-split executeUserIds, so the match is on whole id
                        // strings. A null executeUserIds leaves list null and leads to the toast.
                        if (list?.contains(LoginUtils.getCachedUserId()) == true){
                            //进入填写页面
                            var map = HashMap<String,Any>()
                            map["applyId"] = -1
                            map["formId"] = storeProjectApplyId
                            map["formName"] = openShopDeps.projectName?: ""
                            map["sopId"] = storeProjectFormId
                            map["formVersion"] = formVersion
                            map["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(72, map)
                        }else{
                            ToastUtil.showToast(this@OpenShopMessageActivity,getString(R.string.create_not_match))
                        }

                    }else if(openShopDeps.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true){
                        //进入审批页面
                        var map = HashMap<String,Any>()
                        map["flowId"] = flowUserId
                        map["formId"] = businessKey
                        map["screenChoose"] = 1
                        map["sopId"] = storeProjectFormId
                        map["formVersion"] = formVersion
                        map["fromJpush"] = 0
                        WebViewIntentUtils.startWebViewMapOpenShop(71, map)
                    }else if (list?.contains(LoginUtils.getCachedUserId()) == true){
                        //进入填写页面
                        var map = HashMap<String,Any>()
                        // applyId carries flowUserId here, whereas the first-fill branch above
                        // sends -1.
                        map["applyId"] = flowUserId
                        map["formId"] = storeProjectApplyId
                        map["formName"] = openShopDeps.projectName?: ""
                        map["sopId"] = storeProjectFormId
                        map["formVersion"] = formVersion
                        map["fromJpush"] = 0
                        WebViewIntentUtils.startWebViewMapOpenShop(72, map)
                    }
                }else if (isFlow == 1){
                    //简单模式跳转到详情页面
                    val mBundle = Bundle()
                    // A taskStatus of 0 opens the process page, and any other status opens the
                    // detail page.
                    mBundle.putInt("PROJECT_ID", storeProjectFormId)
                    mBundle.putInt("IS_MESSAGE", 1)

                    //跳转到任务处理页面
                    if (openShopDeps.taskStatus == 0){
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity")
                            .with(mBundle).navigation()
                    }else{
                        //跳转到任务详情页面
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity")
                            .with(mBundle).navigation()
                    }
                }
            }
        })

    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onRetry() {

    }

    /**
     * Page 0 makes getUserMessageSuccess replace the list and recheck the empty state.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mCurrentPage = 0
        presenter.getUndoOpenShopMessage(this,mCurrentPage,mPageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is bumped before the request, so the callback takes the later-page branch.
        mCurrentPage ++
        presenter.getUndoOpenShopMessage(this,mCurrentPage,mPageSize)
    }


    /**
     * On the first page, refreshList runs, then the no-data view is shown with load-more off if
     * there are no items, or the content is shown with load-more on. Later pages go to setList,
     * followed by notifyDataSetChanged.
     */
    override fun getUserMessageSuccess(collectListBean: List<UndoMessageModel>) {
        setRefresh(false)
        if (mCurrentPage == 0){
            adapter.refreshList(collectListBean)
            if (adapter.itemCount == 0){
                mStateView.setEmptyResource(R.layout.view_no_data)
                mStateView.showEmpty()
                enableRefresh(true, false)
            }else{
                mStateView.showContent()
                enableRefresh(true, true)
            }
        }else{
            adapter.setList(collectListBean)
            adapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }

    }

    /**
     * Marking a message succeeded, so the list is refreshed.
     */
    override fun updateMessageSuccess() {
        setRefresh(true)
    }
}
