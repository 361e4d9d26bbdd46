/*
 * Shows a paged list of pending shop-opening messages and sends a tapped message to a web form or
 * a native task screen. The presenter loads pages through getUndoOpenShopMessage and reports back
 * in getUserMessageSuccess. Tapping an item asks the presenter to update that message, and
 * updateMessageSuccess then calls setRefresh(true) again. mCurrentPage is shared between the two
 * load methods and the success callback: requestDataRefresh resets it to 0, loadMoreData
 * increments it, and the callback reads it to decide whether to replace the list or add a page.
 */
package com.teldatro.lib_new_product.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductMessageAdapter
import com.teldatro.lib_new_product.bean.UndoMessageModel
import com.teldatro.lib_new_product.databinding.ActivityNewProductMessageBinding
import com.teldatro.lib_new_product.presenter.OpenShopMessagePresenter
import com.teldatro.lib_new_product.view.OpenShopMessageView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class NewProductMessageActivity : BaseRefreshMvpActivity<OpenShopMessageView, OpenShopMessagePresenter>(),OpenShopMessageView {
    /**
     * Zero-based page index sent to the presenter; getUserMessageSuccess treats 0 as the first
     * page and anything higher as a further page.
     */
    private var mCurrentPage = 0
    private val mPageSize = 10
    private lateinit var mBinding:ActivityNewProductMessageBinding
    private lateinit var adapter: NewProductMessageAdapter

    override fun addContentView() {
        mBinding = ActivityNewProductMessageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.new_product_title))
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)//导航栏图标是深色，不写默认为亮色
            .init()
        adapter= NewProductMessageAdapter(this)
        mBinding.recyclerview.layoutManager=LinearLayoutManager(mContext)
        mBinding.recyclerview.adapter=adapter
        // The second flag stays false here and is set true only once a page with items arrives in
        // getUserMessageSuccess.
        enableRefresh(true, false)
        setRefresh(true, REFRESH_DELAY)
        adapter.setOnItemClick(object : NewProductMessageAdapter.ICallBack {
            override fun onItemClick(openShopDeps: OpenShopDeps, position: Int) {
                // The update request is sent on every tap, before any navigation and without
                // waiting for its result.
                presenter.updateMessage(this@NewProductMessageActivity   , adapter.getItem(position).id.toString())
                //调转页面，根据ObjectType区分是 执行还是 审批 检查
                if(adapter.getItem(position).objectType=="OPEN_OBJECT_TIMEOUT_EXECUTE"||adapter.getItem(position).objectType=="OPEN_OBJECT_BEFORE_EXECUTE"){
                    // Null fields fall back to -1 or "", so an isFlow of -1 matches neither branch
                    // of the when below and nothing opens.
                    val isFlow=openShopDeps.isFlow ?: -1
                    val objectId=openShopDeps.id?:-1
                    val formId=openShopDeps.formId?:-1
                    val applyId=openShopDeps.flowUserId?:-1
                    val formVersion=openShopDeps.formVersion?:""
                    val executeIds=openShopDeps.executeUserIds?.split(",")
                    // A taskStatus of 3 only shows a toast, whatever isFlow is.
                    if(openShopDeps.taskStatus==3){
                        ToastUtil.showToast(this@NewProductMessageActivity, getString(R.string.task_al_pending))
                    }else{
                        when (isFlow) {
                            0 -> {//OpenShopDeps 参数
                                val processKey=openShopDeps.bussinessKey?:-1
                                // A taskStatus of -1 always opens web form type 71; screenChoose
                                // is 1 when the cached user id is in flowUserIds and 2 otherwise.
                                if(openShopDeps.taskStatus==-1){
                                    val map= HashMap<String, Any>()
                                    map["flowId"] = applyId
                                    map["formId"] =processKey
                                    map["screenChoose"] =  if(openShopDeps.flowUserIds!=null&&openShopDeps.flowUserIds!!.contains(LoginUtils.getCachedUserId())){   1        //1从执行调起，跳第几页 (根据类型)   //1执行页  //2创建页
                                    }else {
                                        2
                                    }
                                    map["objectId"] = objectId
                                    map["formVersion"] = formVersion
                                    map["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(71, map)
                                }else{
                                    // For taskStatus 0 with approvalStatus 0, only a user listed
                                    // in executeUserIds opens form 72 with applyId -1; others get
                                    // a toast. The return then ends the callback so the checks
                                    // below are skipped.
                                    if(openShopDeps.taskStatus==0){
                                        if(openShopDeps.approvalStatus==0){
                                                if(executeIds!=null&&executeIds.contains(LoginUtils.getCachedUserId()   )){
                                                    val map= HashMap<String, Any>()
                                                    map["applyId"]   = -1       //创建则-1
                                                    map["formId"]    = formId   //判断同上 formId
                                                    map["formName"] =openShopDeps.projectName?:""   //点开表单对应的名称
                                                    map["objectId"]  = objectId //项目Id
                                                    map["formVersion"]  = formVersion//表单版本号
                                                    map["fromJpush"]  = 0
                                                    WebViewIntentUtils.startWebViewMapOpenShop(72, map)
                                                }else{
                                                    ToastUtil.showToast(this@NewProductMessageActivity, getString(R.string.create_not_match))
                                                }
                                            return
                                        }
                                    }
                                    // The cached id is converted to Int here because executeIds is
                                    // compared by number, while executeUserIds was split into
                                    // strings above. Example: taskStatus 0, approvalStatus 1 and
                                    // the user in executeIds opens form 71 with screenChoose 1.
                                    if(openShopDeps.executeIds!=null&&openShopDeps.executeIds!!.contains(LoginUtils.getCachedUserId().toInt())){
                                        val map= HashMap<String, Any>()
                                        map["flowId"] = applyId
                                        map["formId"] =processKey
                                        map["screenChoose"] = 1
                                        map["objectId"] = objectId
                                        map["formVersion"] = formVersion
                                        map["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(71, map)
                                    }else  if(executeIds!=null&&executeIds.contains(LoginUtils.getCachedUserId())){
                                            val map= HashMap<String, Any>()
                                            map["applyId"]   = applyId
                                            map["formId"]    = formId   //判断同上 formId
                                            map["formName"] = openShopDeps.projectName ?:""   //点开表单对应的名称
                                            map["objectId"]  = objectId //项目Id
                                            map["formVersion"]  = formVersion//表单版本号
                                            map["fromJpush"]  = 0
                                            WebViewIntentUtils.startWebViewMapOpenShop(72, map)
                                    }

                                }
                            }
                            // Step flow: the objectId, which may be the -1 fallback, is passed as
                            // PROJECT_ID. taskStatus 0 opens the process screen and every other
                            // status opens the detail screen.
                            1 -> {//分步流程
                                val bundle = Bundle()
                                bundle.putInt("PROJECT_ID", objectId)
                                if(openShopDeps.taskStatus==0){
                                    OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskProcessActivity")
                                        .with(bundle)
                                        .navigation()
                                }else{
                                    OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskDetailActivity")
                                        .with(bundle)
                                        .navigation()
                                }
                            }
                        }
                    }
                }
            }
        })

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): OpenShopMessagePresenter {
   return OpenShopMessagePresenter()
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun onRetry() {
    }
    /**
     * A pull-to-refresh always restarts from page 0, so the next success replaces the whole list.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mCurrentPage = 0
        presenter.getUndoOpenShopMessage(this,mCurrentPage, mPageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is incremented before the request, so the callback sees the new page number and
        // adds to the list instead of replacing it.
        ++mCurrentPage
        presenter.getUndoOpenShopMessage(this,mCurrentPage, mPageSize)
    }

    override fun getUserMessageSuccess(collectListBean: List<UndoMessageModel>) {
        setRefresh(false)
        // On the first page an empty result shows the no-data layout and keeps the second refresh
        // flag off; a non-empty result shows the content and turns that flag on.
        if (0 == mCurrentPage) {
            adapter.refreshList(collectListBean)
            if (0 == adapter.itemCount) {
                mStateView.setEmptyResource(R.layout.view_no_data_new_product)
                mStateView.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            // Pages after the first go through setList followed by a full notifyDataSetChanged,
            // and the second refresh flag is turned on again.
            adapter.setList(collectListBean)
            adapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }
    /**
     * Runs after the presenter finishes updating a tapped message; it calls setRefresh(true), the
     * same call initViews makes with a delay to start loading.
     */
    override fun updateMessageSuccess(){
        setRefresh(true)
    }
}
