/*
 * Loads the role list from the server, shows it in a list, and reports the chosen role or roles
 * back through an EventBus MultipleStoreChooseEvent before closing. Intent extras set the mode and
 * a map of role ids to pre-check. initViews wires the RecyclerView and adapter, then getAllRoles
 * fills the adapter and marks the pre-checked roles. In mode 100 a commit menu item posts every
 * role the adapter reports as selected; in other modes that item is hidden and only the adapter's
 * row callback posts a role.
 */
package com.teldatro.lib_contacts.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.RoleSelectAdapter
import com.teldatro.lib_contacts.data.RoleEntity
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RoleSelectActivity : BaseRefreshMvpActivity<MvpView, MvpPresenter<MvpView>>() {

    private var mAdapter: RoleSelectAdapter? = null
    private var mSelectList: List<RoleEntity> = mutableListOf()
    private val mAllList = mutableListOf<RoleEntity>()
    /**
     * Keys are role ids; only whether a key is present matters for pre-checking, and the values
     * are never read.
     */
    private var mIdList: Map<Int, Int>? = null
    private var menuItem: MenuItem? = null
    /**
     * getIntentData replaces this, falling back to 100 (commit mode) when INTENT_TYPE is missing.
     */
    private var type = 99
    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    /**
     * Returns a presenter with an empty initialize; all work happens in this activity.
     */
    override fun createPresenter(): MvpPresenter<MvpView> {
        return object :BaseMvpPresenter<MvpView>(){
            override fun initialize() {
            }

        }
    }

    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // The pull-to-refresh layout is bound on the same root view, so both bindings share one
        // inflated hierarchy.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root

    }

    override fun getIntentData(bundle: Bundle) {
        val intentData = bundle.getSerializable("list")
        if (intentData != null) {
            mSelectList = intentData as ArrayList<RoleEntity>
        }
        type = bundle.getInt("INTENT_TYPE", 100)
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.select_role_title)
        var layoutManager = LinearLayoutManager(this)
        var itemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        pullRefreshBinding.recycleview.layoutManager = layoutManager
        pullRefreshBinding.recycleview.setHasFixedSize(true)
        (pullRefreshBinding.recycleview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        pullRefreshBinding.recycleview.addItemDecoration(itemDecoration)
        // The row callback posts a single role in the same comma-terminated format as the commit
        // path; for example, id 7 named Admin gives ids "7," and names "Admin,".
        mAdapter = RoleSelectAdapter(this, type, object : RoleSelectAdapter.OnItemClickListener {
            override fun onClick(entity: RoleEntity) {
                val event = MultipleStoreChooseEvent()
                event.type = "ROLE_TYPE"
                event.from = 102
                event.ids.append(entity.id).append(",")
                event.names.append(entity.roleName).append(",")
                EventBus.getDefault().post(event)
                finish()
            }
        })
        // Refresh and load-more are both off, so the list is loaded only once, from initViews.
        mSmartRefreshLayout.setEnableRefresh(false)
        mSmartRefreshLayout.setEnableLoadMore(false)
        // Unlike the other extras, this one is read straight from the intent rather than from the
        // bundle passed to getIntentData.
        val idList = intent.getSerializableExtra("FAVOR_LIST")
        if(idList != null){
            mIdList = idList as Map<Int, Int>?
        }
        pullRefreshBinding.recycleview.adapter = mAdapter
        // The loading state stays up until getAllRoles reaches onSuccess or onFailure.
        mStateView.showLoading()
        getAllRoles()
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


    private fun getAllRoles(){
        OkHttpRequest.get("/teldatro-privilege/role/getRoleList", object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val response = JSONObject(data)
                val error = response.optBoolean("isError")
                if (!error) {
                    val dataString = response.optString("data")
                    val roleList = JSON.parseArray(
                        dataString,
                        RoleEntity::class.java
                    )
                    // An empty list, an isError response and a request failure all end in the
                    // empty state, and onRetry does nothing afterwards.
                    if (roleList!!.isNotEmpty()) {
                        // pre-check roles passed in through the favor list
                        for (roleEntity in roleList) {
                            // Pre-checking depends only on whether the key is present; for
                            // example, the map {3 to 1} checks the role with id 3.
                            if(mIdList != null && mIdList!![roleEntity.id] != null){
                                roleEntity.setBeChecked(true)
                            }
                        }
                        mAllList.clear()
                        mAllList.addAll(roleList)
                        // The adapter receives the mAllList instance itself, which is cleared and
                        // refilled above.
                        mAdapter?.list = mAllList
                        mAdapter?.notifyDataSetChanged()
                        mStateView.showContent()
                    } else {
                        mStateView.showEmpty()
                    }
                } else {
                    mStateView.showEmpty()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mStateView.showEmpty()
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        // The commit item is shown only in mode 100; in every other mode it is hidden.
        if(type == 100){
            menuItem?.title = getString(R.string.commit)
        }else{
            menuItem?.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_commit){
            // A fast repeat tap is consumed without posting, so a double tap cannot send the event
            // twice.
            if(CommonUtils.isFastRepeatClick(600)){
                return true
            }
            val event = MultipleStoreChooseEvent()
            event.type = "ROLE_TYPE"
            event.from = 102
            // Each selected role is appended with a trailing comma; for example, roles 2 and 5
            // give ids "2,5,". When nothing is selected, the event is still posted with empty ids
            // and names.
            mAdapter?.selectRoles?.forEach {
                event.ids.append(it.id).append(",")
                event.names.append(it.roleName).append(",")
            }
            EventBus.getDefault().post(event)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
