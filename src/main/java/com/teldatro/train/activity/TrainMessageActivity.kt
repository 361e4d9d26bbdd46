/*
 * Shows a refreshable list of training messages for the user and opens a related screen when one
 * is tapped. Each refresh asks the presenter for messages of type "TYPE_TRAINING". The presenter
 * answers through getUserMessageSuccess or getUserMessageError, which stop the refresh indicator
 * and then fill the adapter or show the empty state. Tapping a message first asks the presenter to
 * update it. A successful update then starts a new refresh, so the list reloads.
 */
package com.teldatro.train.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.model.train.TrainUserMessageBean
import com.teldatro.train.R
import com.teldatro.train.adapters.TrainMessageAdapter
import com.teldatro.train.databinding.ActivityTrainMessageBinding
import com.teldatro.train.iview.ITrainMessageView
import com.teldatro.train.presenter.ITrainMessagePresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.webview.WebViewIntentUtils

class TrainMessageActivity : BaseRefreshMvpActivity<ITrainMessageView, ITrainMessagePresenter>(), ITrainMessageView {

    private lateinit var adapter: TrainMessageAdapter
    /**
     * Because this is lateinit, initViews and the presenter callbacks depend on addContentView
     * assigning it first, or they throw on access.
     */
    private lateinit var mBinding: ActivityTrainMessageBinding

    override fun addContentView() {
        mBinding = ActivityTrainMessageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun createPresenter(): ITrainMessagePresenter {
        return ITrainMessagePresenter()
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()  //导航栏图标颜色
        adapter = TrainMessageAdapter(this)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerview.adapter = adapter
        enableRefresh(true, false)
        setRefresh(true, REFRESH_DELAY)
        adapter.setOnItemClick(object : TrainMessageAdapter.ICallBack{
            override fun onItemClick(bean: TrainUserMessageBean) {
                // The update request goes out for every tapped message, before any navigation.
                getPresenter().updateMessage(this@TrainMessageActivity, bean.id.toString())
                // Any objectType other than these two only updates the message and opens nothing.
                when(bean.objectType){
                    "TYPE_PAPER_SYSTEM" -> WebViewIntentUtils.startNewWebView(2005,"","")
                    "TYPE_TRAINING_SYSTEM" -> {
                        // 新版直播消息
                        val mBundle = Bundle()
                        // The routed live-list screen receives "TYPE_MORE" set to "NEW".
                        mBundle.putString("TYPE_MORE","NEW")
                        ARouter.getInstance().build("/train/MoreLiveActivity").with(mBundle).navigation()
                    }
                }
            }

        })
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // 获取培训消息数据
        presenter.getUserMessageByTrainingPage(this, "TYPE_TRAINING")
    }

    override fun onRetry() {

    }
    
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The safe calls skip the rename if the menu is null or lacks action_commit.
        menu?.findItem(R.id.action_commit)?.title = getString(R.string.enter)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item, not only action_commit, opens TrainActivity.
        readyGo(TrainActivity::class.java)
        return super.onOptionsItemSelected(item)
    }

    override fun getUserMessageSuccess(collectListBean: List<TrainUserMessageBean>) {
        setRefresh(false)
        adapter!!.refreshList(collectListBean)
    }

    override fun getUserMessageError() {
        setRefresh(false)
        mStateView!!.showEmpty()
    }

    override fun updateMessageSuccess() {
        // Refreshing after an update reloads the list so the changed message state is shown.
        setRefresh(true)
    }
}
