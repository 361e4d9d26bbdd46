/*
 * Lists the user's shops and their robot devices in a RecyclerView, loading them through the
 * presenter by the cached user's group id and showing either the list or an empty placeholder. The
 * adapter receives three callbacks: a shop tap opens the shop screen, a device tap sets the video
 * fragment's speed limits and opens the control screen, and a third action asks the presenter to
 * flash the robot's light and play a voice prompt. Success and error results arrive through the
 * IRobotListView methods and are shown as toasts. A successful network-access result, or an
 * OutLineSuccessEvent, reloads the list.
 */
package com.teldatro.lib_robot.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.RobotHomeAdapter
import com.teldatro.lib_robot.busEvent.OutLineSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityRobotHomeBinding
import com.teldatro.lib_robot.iview.IRobotListView
import com.teldatro.lib_robot.presenter.IRobotListPresenter
import com.teldatro.lib_robot.ui.activity.access_network.SelectDeviceAccessNetWorkMethodActivity
import com.teldatro.lib_robot.ui.fragment.RobotVideoPlayFragment
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.model.robot.PostVoicePlay
import com.teldatro.model.robot.RobotHomeModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RobotHomeActivity : BaseMvpActivity<IRobotListView, IRobotListPresenter>(), IRobotListView {

    /**
     * Assigned inside provideViewBindingView, so every later use assumes that method has already
     * run.
     */
    private lateinit var viewBinding: ActivityRobotHomeBinding

    private lateinit var adapter: RobotHomeAdapter

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): IRobotListPresenter = IRobotListPresenter()

    override fun provideContentViewId(): Int = -1

    override fun provideViewBindingView(): View = ActivityRobotHomeBinding.inflate(layoutInflater).also {
        viewBinding = it
    }.root

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true).init()

        title = ""
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = layoutManager
        // The adapter takes three callbacks in order: shop tapped, device tapped, and the
        // locate-robot action.
        adapter = RobotHomeAdapter(this, this, { shop: RobotHomeModel ->
            KLog.d(TAG, "shopName: ${shop.name}")
            val bundle = Bundle().also {
                it.putString("SHOP_NAME", shop.name)
                it.putInt("DEP_ID", shop.id)
            }
            readyGo(ShopHomeActivity::class.java, bundle)
        }, { device ->
            RobotVideoPlayFragment.LINE_SPEED_MAX = device.linearVelocity ?: 0.9f
            RobotVideoPlayFragment.RAD_SPEED_MAX = device.angularVelocity ?: 0.6f

            val bundle = Bundle().also {
                it.putInt("DEVICE_ID", device.id)
                it.putString("SHOP_NAME", device.robotHomeModel?.name)
                // A device with no robotHomeModel sends DEP_ID -200 and a null SHOP_NAME; a
                // missing deviceId likewise becomes -200.
                it.putInt("DEP_ID", device.robotHomeModel?.id ?: -200)
                it.putInt("DEVICE_ID_FUN", device.deviceId ?: -200)
                it.putString("ROBOT_MAC", device.mac)
            }

            readyGo(RobotVideoPlayControlActivity::class.java, bundle)
        }, {
            // A null mac becomes an empty string for the light request, while the voice request
            // passes the mac unchanged.
            presenter.setLightFlash(this, it.mac ?: "")
            presenter.setVoicePlayer(this, PostVoicePlay(it.mac, 1,0,0, getString(R.string.robot_message_my_here)))
        })
        viewBinding.recyclerView.adapter = adapter

        refresh()
    }

    private fun refresh() {
        // Without a cached user the request is made with an empty group id.
        presenter.getDepList(this, LoginUtils.getCachedUser()?.groupId ?: "")
    }

    override fun addEvents() {
        setSomeOnClickListeners(viewBinding.tvAddDevice)
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            viewBinding.tvAddDevice -> {
                // 跳转到添加设备项目流程页面
                if (!LoginUtils.isPrivileges("ROBOT")) {
                    ToastUtil.showToast(this, R.string.str_no_privilege_of_robot)

                    return
                }

                // Request code 2024001 is the one onActivityResult checks to trigger the delayed
                // reload.
                readyGoForResult(SelectDeviceAccessNetWorkMethodActivity::class.java, 2024001)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit)?.setIcon(R.mipmap.ic_add_robot)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar action repeats the same privilege check and navigation as the tvAddDevice
        // button.
        if(item.itemId == R.id.action_commit) {
            if (!LoginUtils.isPrivileges("ROBOT")) {
                ToastUtil.showToast(this, R.string.str_no_privilege_of_robot)

                // Returning true consumes the click, so no navigation happens without the ROBOT
                // privilege.
                return true
            }

            readyGoForResult(SelectDeviceAccessNetWorkMethodActivity::class.java, 2024001)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK
            && requestCode == 2024001) {
            ToastUtil.showRobotToast(this, getString(R.string.str_access_network_success))
            // The reload waits 2 * 1000 = 2000 ms after the success toast instead of running
            // immediately.
            viewBinding.recyclerView.postDelayed({
                refresh()
            }, 2 * 1000)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null error message is ignored, so no toast appears.
     */
    override fun onGetDepListError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun setLightFlashSuccess() {
        ToastUtil.showToast(this, getString(R.string.robot_message_flash_light_start))
    }

    override fun setLightFlashError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun setVoicePlayerSuccess() {
        ToastUtil.showToast(this, getString(R.string.robot_message_sound_playing))
    }

    override fun setVoicePlayerError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun onGetDepListSuccess(list: List<RobotHomeModel>?) {
        // On a null or empty list only the visibility changes; submitList is not called, so the
        // adapter keeps its previous items behind the placeholder.
        if(list == null || list.isEmpty()) {
            viewBinding.llNoData.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.GONE

            return
        }else {
            viewBinding.llNoData.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE

            adapter.submitList(list)
        }
    }

    /**
     * EventBus delivers this on the main thread, so refresh can touch views directly; a null event
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun outLineSuccess(event: OutLineSuccessEvent?) {
        event?.run {
            refresh()
        }
    }

    companion object {
        val TAG: String = RobotHomeActivity::class.java.simpleName
    }

}
