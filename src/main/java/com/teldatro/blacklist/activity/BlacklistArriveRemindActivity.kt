/*
 * Hosts three tabbed pages (reminders, database and report) in a pager that cannot be swiped, plus
 * a side drawer holding a time-range picker that feeds the report page. The activity is its own
 * MVP view: initViews wires the tab strip and pager to each other and sets toolbar menu items for
 * each tab. It asks the presenter for the reminder status only while a per-user preference flag is
 * still 0, and getStatus then prompts the user to configure reminders. The menu items are lateinit
 * and set in onCreateOptionsMenu, so tab selection relies on the menu having been created first.
 */
package com.teldatro.blacklist.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.api.data.AppDataAttach
import com.teldatro.blacklist.R
import com.teldatro.blacklist.fragment.BlackListDatabaseFragment
import com.teldatro.blacklist.fragment.BlacklistRemindFragment
import com.teldatro.blacklist.fragment.BlacklistReportFragment
import com.teldatro.blacklist.icruiseview.IBlacklistArriveRemindView
import com.teldatro.blacklist.presenter.BlacklistArriveRemindPresenter
import com.teldatro.enums.BlackEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.widgets.NoneScrollPager
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.model.membership.BlackRemindModel
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.widget.DrawerTimeSelectView

/**
 * Passes itself as the view type to BaseMvpActivity and receives presenter callbacks through
 * getStatus and getStatusError.
 */
class BlacklistArriveRemindActivity : BaseMvpActivity<IBlacklistArriveRemindView?, BlacklistArriveRemindPresenter?>(), IBlacklistArriveRemindView {

    /**
     * These views are bound in initViews, so touching them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPagerVp: NoneScrollPager
    lateinit var mTabCtl: CommonTabLayout
    lateinit var mDrawFl: FrameLayout
    lateinit var mDrawDl: DrawerLayout
    private lateinit var mBlacklistRemindFragment: BlacklistRemindFragment
    private lateinit var mBlackListDatabaseFragment: BlackListDatabaseFragment
    private lateinit var mReportFragment: BlacklistReportFragment
    /**
     * The three menu items are assigned in onCreateOptionsMenu and then toggled by the tab
     * listener to match the current page.
     */
    private lateinit var menuItem: MenuItem
    private lateinit var recordItem: MenuItem
    private lateinit var tipItem: MenuItem
    /**
     * List order is the page order: 0 is reminders, 1 is database and 2 is report, and the
     * position cases in onTabSelect depend on this order.
     */
    private val mFragments = mutableListOf<Fragment>()
    private var mTimeSelectView: DrawerTimeSelectView? = null
    /**
     * Built once by initDialog and shown again each time the tip menu item is pressed.
     */
    private var mDialog: Dialog? = null

    override fun createPresenter(): BlacklistArriveRemindPresenter? {
        return BlacklistArriveRemindPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_arrive_remind
    }


    override fun getIntentData(bundle: Bundle) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun addEvents() {

    }


    override fun dealClickAction(v: View) {
    }

    /**
     * Only a null bean shows the prompt, and a non-null result does nothing. Cancel stores 1 under
     * the user-suffixed key, so initViews skips the status request for that user from then on.
     * Confirm only navigates to the settings screen without saving the flag, so the prompt can
     * come back on a later launch.
     */
    override fun getStatus(bean: BlackRemindModel?) {
        if (bean == null) {
            val dialog = SweetAlertDialog(mContext)
            @SuppressLint("InflateParams") val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_arrive_setting, null, false)
            contentView.findViewById<View>(R.id.dialog_black_list_cancel_tv).setOnClickListener {
                SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")!!.setParam(mContext, "MEMBERSHIP_bLACK_SETTING_SAVE" + AppDataAttach.getUserDef(1), 1)
                dialog.dismiss()
            }
            contentView.findViewById<View>(R.id.dialog_black_list_determine_tv).setOnClickListener {
                dialog.dismiss()
                ARouter.getInstance().build("/lib_member_blacklist/BlacklistRemindSettingActivity").navigation()
            }
            dialog.setCustomView(contentView)
            dialog.show()
        }
    }

    override fun getStatusError() {

    }

    /**
     * The starting visibility matches the tab 0 state: only the record item shows.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_blacklist_add, menu)
        menuItem = menu.findItem(R.id.blacklist_add_menu)
        menuItem.isVisible = false
        recordItem = menu.findItem(R.id.blacklist_record_menu)
        recordItem.isVisible = true
        tipItem = menu.findItem(R.id.blacklist_tip_menu)
        tipItem.isVisible = false
        return true
    }

    /**
     * Returns true for every item, so unknown ids are consumed as well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.blacklist_add_menu -> ARouter.getInstance().build("/lib_member_blacklist/BlacklistAddActivity").navigation()
            R.id.blacklist_record_menu -> ARouter.getInstance().build("/lib_member_blacklist/BlacklistArriveRemindHistoryActivity").navigation()
            // mDialog is created by initDialog during initViews and is only reachable while tab 2
            // makes this item visible.
            R.id.blacklist_tip_menu -> mDialog!!.show()
        }
        return true
    }

    override fun initViews() {
        setTitle(R.string.membership_blacklist_arrive_remind)
        mPagerVp = findViewById(R.id.blacklist_arrive_remind_pager_vp)
        mTabCtl = findViewById(R.id.blacklist_arrive_remind_tab_ctl)
        mDrawFl = findViewById(R.id.blacklist_arrive_remind_draw_fl)
        mDrawDl = findViewById(R.id.blacklist_arrive_remind_draw_dl)
        if (mToolbar != null) {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }
        mBlackListDatabaseFragment = BlackListDatabaseFragment.getInstance();
        mBlacklistRemindFragment = BlacklistRemindFragment.getInstance();
        mReportFragment = BlacklistReportFragment.instance
        mReportFragment.setCallBack(object : BlacklistReportFragment.OnTimeClickCallBack {
            override fun onTimeClick() {
                mDrawDl.openDrawer(GravityCompat.END)
            }
        })
        mFragments.add(mBlacklistRemindFragment)
        mFragments.add(mBlackListDatabaseFragment)
        mFragments.add(mReportFragment)
        // Locked closed, the drawer cannot be swiped open, and it opens only through openDrawer
        // from the report fragment's time-click callback.
        mDrawDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mTabCtl.setTabData(BlackEnum.getTabs(mContext))
        mPagerVp.setPagingEnabled(false)
        // With three pages, a limit of 2 keeps every fragment attached, so switching tabs does not
        // rebuild them.
        mPagerVp.offscreenPageLimit = 2
        mPagerVp.adapter = TabPagerAdapter(supportFragmentManager!!, mFragments, BlackEnum.getTitles(mContext))
        // Swiping is disabled, so page changes come from setCurrentItem. This listener keeps the
        // tab indicator in step with the page.
        mPagerVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                mTabCtl.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        mTabCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The check ignores negative positions. Paging uses setCurrentItem with
                // smoothScroll false, so the switch happens without animation.
                if (position > -1) {
                    mPagerVp.setCurrentItem(position, false)
                    mDrawDl.closeDrawers()
                    when (position) {
                        0 -> {
                            setTitle(R.string.membership_blacklist_arrive_remind)
                            menuItem.isVisible = false
                            tipItem.isVisible = false
                            recordItem.isVisible = true
                            mDrawDl.setEnabled(false)
                        }
                        1 -> {
                            // Without the BLACKLIST_ADD privilege the add item keeps its earlier
                            // state, which other tabs and the initial menu leave hidden.
                            if (LoginUtils.isPrivileges("BLACKLIST_ADD")) {
                                menuItem.isVisible = true
                            }
                            recordItem.isVisible = false
                            tipItem.isVisible = false
                            setTitle(R.string.membership_blacklist_storage)
                            mDrawDl.setEnabled(false)
                        }
                        2 -> {
                            recordItem.isVisible = false
                            menuItem.isVisible = false
                            tipItem.isVisible = true
                            setTitle(R.string.str_black_list_report)
                            mDrawDl.setEnabled(true)
                        }
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // On submit, the chosen start and end strings go straight to the report fragment, and the
        // drawer then closes.
        mTimeSelectView = DrawerTimeSelectView(this, object : DrawerTimeSelectView.DrawerTimeListener {

            override fun submit(startTime: String, endTime: String) {
                mReportFragment.update(startTime, endTime)
                mDrawDl.closeDrawers()
            }
        })
        mTimeSelectView!!.setTimeIndex(1)
        // The picker's root view fills the drawer frame, so the drawer shows nothing until this is
        // added.
        mDrawFl.addView(mTimeSelectView!!.root);
        //初始化dialog
        initDialog()
        // The flag defaults to 0 and is cast to Int, so a value stored under this key with another
        // type would throw here. The status request repeats on each launch until the user cancels
        // the prompt in getStatus.
        if (SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")!!.getParam(mContext, "MEMBERSHIP_bLACK_SETTING_SAVE" + AppDataAttach.getUserDef(1), 0) as Int == 0) {
            presenter!!.getStatus(this)
        }
    }

    /**
     * A plain Dialog shows the tip layout, and its close icon dismisses it. The same instance is
     * reused on each press rather than rebuilt.
     */
    private fun initDialog() {
        mDialog = Dialog(mContext)
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_blacklist_tip, null)
        view.findViewById<View>(R.id.item_blacklist_tip_close_iv).setOnClickListener { mDialog!!.dismiss() }
        mDialog!!.setContentView(view)
    }
}
