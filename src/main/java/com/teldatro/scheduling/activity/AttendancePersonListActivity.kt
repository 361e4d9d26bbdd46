/*
 * Shows a read-only list of strings that arrives as a JSON array in the intent extra
 * "SHIFT_USERS". It reuses a pull-to-refresh layout with refreshing disabled. initViews depends on
 * the bindings that addContentView creates. If initViews ran first, every safe call on a null
 * binding would skip its setup silently and leave an empty screen.
 */
package com.teldatro.scheduling.activity

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.scheduling.R
import com.teldatro.scheduling.adapter.ShiftsListAdapter
import com.teldatro.ui.base.BaseActivity
import java.util.ArrayList

class AttendancePersonListActivity : BaseActivity() {

    /**
     * Stays an empty list when the extra is absent, so the adapter always gets a list and never
     * null.
     */
    private var userList: List<String> = ArrayList()
    private var mBinding: ActivityBasePullRefreshBinding? = null
    private var mToolbarBinding: ViewToolbarBinding? = null
    private var mRefreshBinding: PulltorefreshRecycleviewBinding? = null
    private var userAdapter: ShiftsListAdapter? = null

    override fun initViews() {
        val json = intent.getStringExtra("SHIFT_USERS")
        // Each array element must be a string; a missing extra leaves the empty list as it is.
        json?.let { userList = JSON.parseArray(it, String::class.java) }

        val manager = LinearLayoutManager(this)
        mRefreshBinding?.recycleview?.layoutManager = manager
        userAdapter = ShiftsListAdapter(this)
        mRefreshBinding?.recycleview?.adapter = userAdapter
        userAdapter?.setList(userList)
        userAdapter?.notifyDataSetChanged()
        // The data comes only from the intent and is never reloaded, so pull-to-refresh stays off.
        mRefreshBinding?.smartRefreshLayout?.setEnableRefresh(false)
        mToolbarBinding?.toolbar?.setNavigationIcon(R.drawable.back)
        // Back navigation just finishes without setting a result.
        mToolbarBinding?.toolbar?.setNavigationOnClickListener { finish() }
    }

    override fun addContentView() {
        mBinding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // Both sub-bindings look up their views inside the single root inflated above, so they
        // share one view tree.
        mRefreshBinding = PulltorefreshRecycleviewBinding.bind(mBinding!!.root)
        mToolbarBinding = ViewToolbarBinding.bind(mBinding!!.root)
        setContentView(mBinding?.root)
    }

    /**
     * The overrides below do nothing on this screen.
     */
    override fun addEvents() {

    }

    override fun handlerLocalMessage(msg: Message) {

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }


    override fun onClick(v: View) {
    }

}
