/*
 * Hosts the membership message screen: initViews sets the title and places a
 * MemberShipMessageFragment into the frame layout, and the toolbar menu opens the device search
 * route. The store picked there comes back as a ChooseStoreEvent. This activity consumes the event
 * and opens a web view for that store, or shows a toast when the event carries no store.
 */
package com.teldatro.libmembermanage.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipMessageActivityView
import com.teldatro.libmembermanage.presenter.MemberShipMessageActivityPresenter
import com.teldatro.libmembermanage.ui.fragment.MemberShipMessageFragment
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FragmentUtils
import com.teldatro.webview.WebViewIntentUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberShipMessageActivity : BaseMvpActivity<IMemberShipMessageActivityView, MemberShipMessageActivityPresenter>() {

    lateinit var mLayoutFl: FrameLayout

    override fun createPresenter(): MemberShipMessageActivityPresenter = MemberShipMessageActivityPresenter()


    override fun provideContentViewId(): Int = R.layout.activity_member_ship_message

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_member_message, menu)
        return true
    }

    /**
     * Every menu item leads to the same route, because the item is never inspected; returning true
     * marks the selection as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //跳到选择设备界面
        ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        return true
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    fun deviceSearch(event: ChooseStoreEvent) {
        // EventBus only allows cancelling in POSTING mode, which is why the subscription uses it.
        // With priority 10, this keeps lower-priority subscribers from also handling the store
        // choice.
        EventBus.getDefault().cancelEventDelivery(event)
        // Only favorShop is read here, and a null value means no store was picked.
        val shopListObj = event.favorShop
        if (shopListObj != null) {
            //跳到h5页面
            WebViewIntentUtils.startWebView(mContext, 15, -1, shopListObj.id)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_message_no_select_shop))
        }
    }


    override fun initViews() {
        mLayoutFl = findViewById(R.id.ay_member_ship_message_layout_fl)
        setTitle(R.string.manager_member)
        FragmentUtils.add(supportFragmentManager, MemberShipMessageFragment(), R.id.ay_member_ship_message_layout_fl)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {

    }


    override fun onNetConnected(netType: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

}
