/*
 * Hosts one store's home screen: three pre-built pages (task, map, device) in a ViewPager2, kept
 * in step with a tab bar in both directions. Paging by swipe is turned off, so only tab taps
 * change the page. A single toolbar action button changes its icon and its click behaviour with
 * the current page. initViews relies on depId and shopName already being filled by getIntentData.
 * Separately, the store's algorithm setting fetched by the presenter is saved to EasyDataStore,
 * and an OutLineSuccessEvent or a successful network-access result reloads the device page's robot
 * list.
 */
package com.teldatro.lib_robot.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.OutLineSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityShopHomeBinding
import com.teldatro.lib_robot.iview.IShopHomeView
import com.teldatro.lib_robot.model.BroadcastStatus
import com.teldatro.lib_robot.presenter.IShopHomePresenter
import com.teldatro.lib_robot.ui.activity.access_network.SelectDeviceAccessNetWorkMethodActivity
import com.teldatro.lib_robot.ui.fragment.FragmentDevice
import com.teldatro.lib_robot.ui.fragment.FragmentMap
import com.teldatro.lib_robot.ui.fragment.FragmentTask
import com.teldatro.lib_robot.wiget.VoiceTaskListDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 单个门店首页
 */
class ShopHomeActivity : BaseMvpActivity<IShopHomeView, IShopHomePresenter>(), IShopHomeView {

    /**
     * Store id passed to every page, the presenter, the task record screen and the network-access
     * screen.
     */
    private var depId: Int = 0

    private var shopName: String = ""

    /**
     * Action item from the inflated menu; stays null until onCreateOptionsMenu runs, so every use
     * goes through safe calls.
     */
    private var menuItem: MenuItem? = null

    private lateinit var viewBinding: ActivityShopHomeBinding

    /**
     * Cached broadcast entries shown by the voice dialog on the map page; filled only through
     * getVoiceTaskList.
     */
    private val voiceInfoList: MutableList<BroadcastStatus> = mutableListOf()

    /**
     * Built once when the activity is constructed; these same instances become the pager's pages
     * and carry the arguments set in initViews.
     */
    private val fragmentList: Array<Fragment> = arrayOf(FragmentTask(), FragmentMap(), FragmentDevice())

    override fun provideViewBindingView(): View {
        viewBinding = ActivityShopHomeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun getIntentData(bundle: Bundle?) {
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        // A missing key in a non-null bundle yields 0, not -1; -1 is used only when the bundle
        // itself is null.
        depId = bundle?.getInt("DEP_ID") ?: -1
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        title = shopName
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        val mTitles = resources.getStringArray(R.array.robot_tab_title_array)
        val mIconSelectIds = resources.obtainTypedArray(R.array.robot_select_icon_array)
        val mIconUnselectIds = resources.obtainTypedArray(R.array.robot_unselect_icon_array)
        val tabEntities: ArrayList<CustomTabEntity> = ArrayList()
        for (i in mTitles.indices) {
            // Icon arrays are indexed by the title count, so each must have at least as many
            // entries; a missing or non-resource entry gives id 0.
            tabEntities.add(TabEntity(mTitles[i], mIconSelectIds.getResourceId(i, 0), mIconUnselectIds.getResourceId(i, 0)))
        }
        // The typed arrays must not be read after recycle, so this comes after the loop that uses
        // them.
        mIconSelectIds.recycle()
        mIconUnselectIds.recycle()
        // Each page gets its own Bundle with the same store id and name, set before the adapter
        // can create any page.
        fragmentList[0].arguments = Bundle().apply { putInt("DEP_ID", depId);putString("SHOP_NAME",shopName) }
        fragmentList[1].arguments = Bundle().apply { putInt("DEP_ID", depId);putString("SHOP_NAME",shopName) }
        fragmentList[2].arguments = Bundle().apply { putInt("DEP_ID", depId);putString("SHOP_NAME",shopName) }
        val adapter: ViewPager2Adapter by lazy {
            ViewPager2Adapter(this).apply {
                addFragment(fragmentList)
            }
        }
        viewBinding.viewPager2.adapter = adapter
        // With only three pages, a limit of 3 keeps every page alive once created.
        viewBinding.viewPager2.offscreenPageLimit = 3
        viewBinding.tabLayout.setTabData(tabEntities)
        viewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewBinding.viewPager2.currentItem = position
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselect(position: Int) {
            }
        })
        // The pager callback moves the tab highlight back and swaps the toolbar icon, completing
        // the two-way sync with the tab listener above.
        viewBinding.viewPager2.registerOnPageChangeCallback(PageChangeCallBack())
        viewBinding.viewPager2.isUserInputEnabled = false
        // Deferred until the tab layout has been laid out; the screen opens on the map page, index
        // 1.
        viewBinding.tabLayout.post {
            viewBinding.tabLayout.currentTab = 1
            viewBinding.viewPager2.currentItem = 1
        }
        presenter.queryDepSpecificAlgo(this, depId)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(view: View) {
    }

    override fun createPresenter(): IShopHomePresenter = IShopHomePresenter()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.teldatro.lib_robot.R.menu.menu_right_with_layout, menu)
        menuItem = menu.findItem(R.id.action_commit)
        // Starting icon matches page 1, the voice control page selected at startup.
        menuItem?.actionView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.mipmap.ico_robot_vioce_control)
        // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so the
        // click is forwarded by hand; menuItem was assigned just above.
        menuItem?.actionView?.setOnClickListener {
            onOptionsItemSelected(menuItem!!)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // The page index picks the action: 0 opens the task record screen, 1 shows the voice
            // dialog, and 2 adds a robot.
            when (viewBinding.viewPager2.currentItem) {
                0 -> {
                    OvoRouter.build("/lib_robot/TaskRecordActivity")
                            .withInt("DEP_ID", depId).navigation()
                }
                1 -> {
                    VoiceTaskListDialog(this).builder(voiceInfoList).apply {
                        // The dialog reports the chosen robot's mac and the requested voice state,
                        // which the presenter turns into a player control call.
                        onResult = { mac, voiceState ->
                            presenter.controlRobotVideoPlayer(this@ShopHomeActivity, mac, voiceState)
                        }
                    }.show()
                }
                2 -> {
                    if (!LoginUtils.isPrivileges("ROBOT")) {
                        ToastUtil.showToast(this, R.string.str_no_privilege_of_robot)
                        // Without the ROBOT privilege the click is consumed here and super is
                        // skipped.
                        return true
                    }else {
                        val bundle = Bundle()
                        bundle.apply {
                            putInt("DEP_ID", depId)
                            putString("SHOP_NAME", shopName)
                        }
                        // The request code must match the one checked in onActivityResult.
                        readyGoForResult(SelectDeviceAccessNetWorkMethodActivity::class.java,2024001, bundle)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //机器人接入成功
        if (resultCode == Activity.RESULT_OK && requestCode == 2024001) {
            ToastUtil.showRobotToast(this, getString(R.string.str_access_network_success))
            // The device list is reloaded 2000 ms after a successful network access.
            viewBinding.viewPager2.postDelayed({ deviceFragment().presenter.getRobotList(this, depId) }, 2000)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun outLineSuccess(event: OutLineSuccessEvent?) {
        // A null event is ignored, and any exception from the reload is swallowed.
        event?.run {
            try{
                deviceFragment().presenter.getRobotList(this@ShopHomeActivity, depId)
            }catch (e: Exception) {
            }
        }
    }

    /**
     * Looks first among fragments held by the fragment manager and falls back to the array's entry
     * only when none of type FragmentDevice is found.
     */
    private fun deviceFragment(): FragmentDevice =
        supportFragmentManager.fragments.filterIsInstance<FragmentDevice>().firstOrNull()
            ?: (fragmentList[2] as FragmentDevice)

    /**
     * Page count and page fragments come from the activity's fragmentList, so there are three
     * pages, and each position always returns the same pre-built instance.
     */
    inner class ViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        private val fragments = ArrayList<Fragment>()

        fun addFragment(fragment: Array<Fragment>) {
            fragments.addAll(fragment)
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment = fragmentList[position]
    }

    /**
     * For pages 0, 1 and 2 the icon becomes task message, voice control or add robot, and the
     * tv_plan_head text is hidden on all three.
     */
    inner class PageChangeCallBack : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewBinding.tabLayout.setCurrentTab(position)
            // Before the menu exists, menuItem is null and these calls do nothing.
            menuItem?.isVisible = true
            when (position) {
                0 -> {
                    menuItem?.actionView?.visibility = View.VISIBLE
                    menuItem?.actionView?.findViewById<ImageView>(com.teldatro.lib_robot.R.id.icon)?.setImageResource(com.teldatro.lib_robot.R.mipmap.ico_robot_task_msg)
                    menuItem?.actionView?.findViewById<TextView>(com.teldatro.lib_robot.R.id.tv_plan_head)?.visibility = View.INVISIBLE
                }
                1 -> {
                    menuItem?.actionView?.visibility = View.VISIBLE
                    menuItem?.actionView?.findViewById<ImageView>(com.teldatro.lib_robot.R.id.icon)?.setImageResource(com.teldatro.lib_robot.R.mipmap.ico_robot_vioce_control)
                    menuItem?.actionView?.findViewById<TextView>(com.teldatro.lib_robot.R.id.tv_plan_head)?.visibility = View.INVISIBLE
                }
                2 -> {
                    menuItem?.actionView?.visibility = View.VISIBLE
                    menuItem?.actionView?.findViewById<ImageView>(com.teldatro.lib_robot.R.id.icon)?.setImageResource(com.teldatro.lib_robot.R.mipmap.ic_add_robot)
                    menuItem?.actionView?.findViewById<TextView>(com.teldatro.lib_robot.R.id.tv_plan_head)?.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun queryDepSpecificAlgoSuccess(data: String?) {
        // A null result is stored as an empty string under the same key.
        EasyDataStore.putData(this, "ROBOT_DEP_SPECIFIC_ALGO", data ?: "")
    }

    override fun queryDepSpecificAlgoError(errorMessage: String?) {
        // On failure the key is overwritten with an empty string, so a value from an earlier store
        // does not stay behind.
        EasyDataStore.putData(this, "ROBOT_DEP_SPECIFIC_ALGO", "")
    }

    fun getVoiceTaskList(voiceInfoList: List<BroadcastStatus>) {
        // Replaces the cache rather than appending, so the dialog always shows only the latest
        // list passed in.
        this@ShopHomeActivity.voiceInfoList.clear()
        this@ShopHomeActivity.voiceInfoList.addAll(voiceInfoList)
    }
}
