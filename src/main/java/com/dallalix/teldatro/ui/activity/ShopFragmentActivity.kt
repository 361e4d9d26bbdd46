/*
 * Hosts ShopFragment inside ll_root of a view-bound layout and closes itself when a
 * DeviceSelectEvent arrives on the main thread. The fragment is created once and reused, and
 * creating it also sets ShopConstant.returnState to 1.
 */
package com.dallalix.teldatro.ui.activity

import android.view.View

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopFragmentBinding
import com.dallalix.teldatro.ui.fragment.ShopFragment
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.FragmentUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopFragmentActivity : ToolbarActivity() {
    private var mBinding : ActivityShopFragmentBinding? = null
    private var shopFragment: ShopFragment? = null

    override fun provideViewBindingView(): View? {
        mBinding = ActivityShopFragmentBinding.inflate(
            layoutInflater
        )
        return mBinding?.root
    }

    override fun initViews() {
        // returnState is set only when a new fragment is created, not when an existing one is
        // added again.
        if (shopFragment == null) {
            shopFragment = ShopFragment()
            ShopConstant.returnState = 1
        }
        FragmentUtils.add(supportFragmentManager, shopFragment!!, R.id.ll_root)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun addEvents() {
    }

    override fun onClick(v: View) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceSelectEvent?) {
        // Any DeviceSelectEvent, including null, ends this activity; the event's contents are not
        // read.
        finish()
    }

}
