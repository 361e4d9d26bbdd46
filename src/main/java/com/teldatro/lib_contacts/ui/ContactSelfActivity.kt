/*
 * Shows a list of users handed in through the intent so some can be picked, and returns the
 * adapter's selection through ContactManager.callback when the commit menu item is tapped.
 * getIntentData fills mSelectList and mAllList before initViews builds the list. An empty full
 * list shows the empty-state message and leaves mAdapter null. The adapter callback keeps the
 * commit title's count in step with the adapter's selection. menuItem only exists after
 * onCreateOptionsMenu, so earlier title updates are skipped by the null checks.
 */
package com.teldatro.lib_contacts.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.ContactSelfAdapter
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonUtils

/**
 * 自由结构组织架构选择
 */
class ContactSelfActivity : BaseRefreshMvpActivity<MvpView, MvpPresenter<MvpView>>() {

    private var mAdapter: ContactSelfAdapter? = null
    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private var menuItem: MenuItem? = null

    //已经选择的列表
    private var mSelectList: MutableList<User> = ArrayList()
    //全部的列表
    private var mAllList: MutableList<User> = ArrayList()
    private var type: String? = "CONTACT_MUTI"

    override fun provideViewBindingView(): View? {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // Binds the same root a second time to reach the RecyclerView inside the shared
        // pull-refresh layout.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        // The presenter does nothing in initialize, because the list comes from the intent rather
        // than from a load.
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {
            }
        }
    }

    override fun getIntentData(bundle: Bundle) {
        bundle.getSerializable("list")?.let {
            mSelectList = (it as java.util.ArrayList<User>)
        }
        bundle.getSerializable("INTENT_EXTRA_LIST")?.let {
            mAllList = (it as java.util.ArrayList<User>)
        }
        type = bundle.getString("INTENT_USER_MODEL", "CONTACT_MUTI")
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.contact_choose_title)
        if (ListUtils.isEmpty(mAllList)) {
            mStateView.showEmptyWithMsg(getString(R.string.contact_none))
        } else {
            val layoutManager = LinearLayoutManager(this)
            val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            pullRefreshBinding.recycleview.layoutManager = layoutManager
            pullRefreshBinding.recycleview.setHasFixedSize(true)

            (pullRefreshBinding.recycleview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            pullRefreshBinding.recycleview.addItemDecoration(divider)


            mAdapter = ContactSelfAdapter(this, object : ContactSelfAdapter.IContactActionCallback {
                override fun onItemClick(isAdd: Boolean, user: User) {
                    // The title shows the selection size in parentheses, so with 3 users picked it
                    // reads as the commit string followed by "(3)". With none picked it reads as
                    // the commit string alone.
                    if (mAdapter!!.getSelectUserMap().size > 0) {
                        if (menuItem != null) {
                            menuItem!!.setTitle(getString(R.string.commit) + "(" + mAdapter!!.getSelectUserMap().size + ")")
                        }
                    } else {
                        if (menuItem != null) {
                            menuItem!!.setTitle(getString(R.string.commit))
                        }
                    }
                }
            })
            // Refresh and load-more are both off because the data set is fixed by the intent.
            mSmartRefreshLayout.setEnableRefresh(false)
            mSmartRefreshLayout.setEnableLoadMore(false)


            mAdapter!!.setList(mAllList)

            //已选择的集合
            mSelectList.addAll(mAdapter!!.getSelectUserMap())
            pullRefreshBinding.recycleview.adapter = mAdapter
        }
    }


    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun onRetry() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        if (!ListUtils.isEmpty(mSelectList)) {
            menuItem?.title = getString(R.string.commit) + "(${mSelectList.size})"
        } else {
            menuItem?.title = getString(R.string.commit)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            //防止快速点击的处理
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            // When the list was empty, mAdapter is null and no result is sent, but the activity
            // still finishes.
            if (ContactManager.callback != null && mAdapter != null) {
                ContactManager.callback!!.onResult("", mAdapter!!.getSelectUserMap(), false, -1)
            }
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
