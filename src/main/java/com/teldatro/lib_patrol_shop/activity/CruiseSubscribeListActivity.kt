/*
 * Shows the cruise subscription list with pull-to-refresh and load-more. Both gestures, the retry
 * button and initRefresh lead to the presenter's getSubscribeList: true asks for a fresh first
 * page, false asks for the next page. The presenter answers through onSuccess, onError or
 * onDeleteItemSuccess. These edit the adapter's list, post a handler message that redraws it, and
 * switch between the list container and the empty container. Add, edit and item taps open
 * CruiseAddSubscribeActivity, with mode 1 for a new subscription and mode 2 with an id. A
 * CruiseAddSubscribeListEvent, delivered on the main thread, triggers initRefresh so the list
 * reloads.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseSubscribeListAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseSubscribeListBinding
import com.teldatro.lib_patrol_shop.event.CruiseAddSubscribeListEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseSubscribeListView
import com.teldatro.lib_patrol_shop.presenter.CruiseSubscribeListPresenter
import com.teldatro.result.CruiseSubscribeListBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订阅列表界面
 */
class CruiseSubscribeListActivity : BaseRefreshMvpActivity<ICruiseSubscribeListView, CruiseSubscribeListPresenter>(), ICruiseSubscribeListView {
    private  lateinit var binding: ActivityCruiseSubscribeListBinding
    private var mAdapter : CruiseSubscribeListAdapter?=null

    companion object{
        fun launchActivity(context: Context){
            val intent = Intent(context,CruiseSubscribeListActivity::class.java)
            // NEW_TASK lets this be started from a non-Activity Context, such as an application
            // context, without an exception.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
    override fun getIntentData(bundle: Bundle) {

    }

    override fun createPresenter(): CruiseSubscribeListPresenter {
        return CruiseSubscribeListPresenter()
    }

    /**
     * 注入菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.cruise_subscribe_list, menu)
        return true
    }

    // 监听到按下的菜单
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 判断id 是不是新增的id
        // 新增订阅
        if(item.itemId == R.id.menu_cruise_subscribe_list_title){
            // Mode 1 with a null id opens an empty form for a new subscription; the call still
            // falls through to super.
            CruiseAddSubscribeActivity.launchActivity(mContext,1,null)
        }
        return super.onOptionsItemSelected(item)
    }
    // 用EventBus 接收一下消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ListUpdate(event: CruiseAddSubscribeListEvent) {
        // 更新一下列表
        initRefresh()

    }

    override fun initViews() {
        super.initViews()
        enableRefresh(true,true)
        // Both containers stay hidden until the first onSuccess decides which one to show.
        binding.ayCruiseSubscribeListFl.visibility = View.GONE
        binding.ayCruiseSubscribeEmptyFl.visibility = View.GONE
        //  初始化列表
        initRecyclerView()
        // Retry passes false, the same flag loadMoreData uses, not the true used by
        // requestDataRefresh.
        mStateView.setOnRetryClickListener{
            if (presenter != null){
                //获取订阅列表
                presenter.getSubscribeList(this,false)
            }
        }
        initRefresh()

    }

    //初始化列表
    private fun initRecyclerView(){
        binding.ayCruiseSubscribeListRv.layoutManager = LinearLayoutManager(mContext)
        mAdapter = CruiseSubscribeListAdapter(this)
        mAdapter?.setItemClickListener(object : CruiseSubscribeListAdapter.OnItemClickListener{
            override fun onItemClick(v: View?, position: Int, item: CruiseSubscribeListBean?) {
                if (v?.id == R.id.item_cruise_subscribe_delete_tv){
                    // The adapter position is passed along so that onDeleteItemSuccess can later
                    // remove exactly that row.
                    presenter?.deteleSubcribe(this@CruiseSubscribeListActivity, item?.id.toString(), position)
                }else if (v?.id == R.id.item_cruise_subscribe_edit_tv){
                    //进入编辑页面
                    CruiseAddSubscribeActivity.launchActivity(mContext,2,item?.id.toString())
                }else{
                    //默认是进入详情
                    CruiseAddSubscribeActivity.launchActivity(mContext,2,item?.id.toString())
                }
            }

        })
        binding.ayCruiseSubscribeListRv.adapter = mAdapter
    }
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        // onSuccess sends 4097 after replacing the list and 4098 after appending to it; both only
        // redraw the adapter.
        when(message?.what){
            4098->mAdapter?.notifyDataSetChanged()
            4097->mAdapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * true marks a refresh, so onSuccess clears the list before adding the new page.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        //刷新数据
        presenter?.getSubscribeList(this,true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        //加载更多数据
        presenter?.getSubscribeList(this,false)
    }

    override fun provideViewBindingView(): View {
        // binding is lateinit; initViews and onSuccess read it, so this must have run first or
        // they throw UninitializedPropertyAccessException.
        binding = ActivityCruiseSubscribeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        // The empty-state add button is bound here and opens the same add form as the menu item.
        findViewById<TextView>(R.id.ay_cruise_subscribe_empty_add_tv).setOnClickListener { onViewClicked() }
    }
    /**
     * 添加按钮，点击添加
     */
    fun onViewClicked() {
        CruiseAddSubscribeActivity.launchActivity(mContext,1,null)
    }
    /**
     * 获取巡店订阅列表
     */
    override fun onSuccess(appDataList: List<CruiseSubscribeListBean>, isDown: Boolean) {
        mStateView.showContent()
        // Example: a refresh returning 3 items replaces the old rows, leaving itemCount 3 and
        // showing the list; a load-more on an empty list that returns nothing leaves 0 and shows
        // the empty view.
        if(isDown){
            if(appDataList != null){
                mAdapter?.list?.clear()
                mAdapter?.list?.addAll(appDataList)
                mHandler.sendEmptyMessage(4097)

            }
        }else{
            if(appDataList != null){
                mAdapter?.list?.addAll(appDataList)
                mHandler.sendEmptyMessage(4098)
            }
        }
        // Refresh and load-more are re-enabled after every page, whichever path delivered it.
        enableRefresh(true,true)
        if(mAdapter?.itemCount == 0){
            binding.ayCruiseSubscribeListFl.visibility = View.GONE
            binding.ayCruiseSubscribeEmptyFl.visibility = View.VISIBLE
        }else{
            binding.ayCruiseSubscribeListFl.visibility = View.VISIBLE
            binding.ayCruiseSubscribeEmptyFl.visibility = View.GONE
        }
        setRefresh(false)

    }

    override fun onRetry() {
    }

    override fun onEmpty() {
    }

    override fun onNetConnected(networkStatus: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {


    }
    /**
     * The state view switches to retry, and its retry listener, set in initViews, asks for data
     * again with false.
     */
    override fun onError(errorMsg: String?) {
        CommonUtils.showToast(mContext, errorMsg)
        mStateView.showRetry()
    }
    //移出Item, 下标从0开始
    override fun onDeleteItemSuccess(position: Int){
        mAdapter?.onRemoveItem(position)
        // The view only switches to empty when the last row is removed; a non-empty list leaves
        // the visibility as it was.
        if(mAdapter?.itemCount == 0){
            binding.ayCruiseSubscribeListFl.visibility = View.GONE
            binding.ayCruiseSubscribeEmptyFl.visibility = View.VISIBLE
        }
    }


}
