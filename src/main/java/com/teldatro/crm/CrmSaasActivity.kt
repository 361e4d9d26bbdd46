/*
 * Hosts a two-page CRM screen: a home fragment and a work fragment sit in a pager that cannot be
 * swiped, so pages change only through the tab layout. initViews fills the fragment, title and tab
 * lists in the same order, so index 0 is the home page and index 1 the work page in the pager, the
 * tabs and the title switch. initViews uses the pager and tab views found in addEvents, so those
 * lateinit fields must be set first. Results from started screens refresh the matching fragment,
 * and a WebView event can close the screen.
 */
package com.teldatro.crm

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.activity.ClueActivity
import com.teldatro.crm.fragment.CrmSaasHomeFragment
import com.teldatro.crm.fragment.CrmWorkFragment
import com.teldatro.crm.iview.ICrmSaasView
import com.teldatro.crm.presenter.CrmSaasPresenter
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.widgets.NoneScrollPager
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CrmSaasActivity : BaseMvpActivity<ICrmSaasView, CrmSaasPresenter>(), ICrmSaasView {
    /**
     * Set in addEvents; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mTabGroup: CommonTabLayout
    private var crmHomeFragment: CrmSaasHomeFragment? = null
    private var crmWorkFragment: CrmWorkFragment? = null
    private lateinit var viewpager: NoneScrollPager
    /**
     * Fragments, titles and tabs are parallel lists indexed by tab position and must keep the same
     * order.
     */
    private val mListFragments = mutableListOf<Fragment>()
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: MutableList<String> = mutableListOf()

    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_new
    }

    override fun getIntentData(bundle: Bundle) {}
    override fun addEvents() {
        viewpager = findViewById(R.id.viewpage_crm_main)
        mTabGroup = findViewById(R.id.crm_tab_layout)
        // Each tab selection moves the pager to the same index without animation and sets the
        // screen title; positions other than 0 and 1 keep the current title.
        mTabGroup.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewpager!!.setCurrentItem(position, false)
                when (position) {
                    0 -> title = getString(R.string.manager_crm)
                    1 -> title = getString(R.string.crm_work)
                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    override fun createPresenter(): CrmSaasPresenter {
        return CrmSaasPresenter()
    }

    override fun initViews() {
            crmHomeFragment = CrmSaasHomeFragment()
            crmWorkFragment = CrmWorkFragment(true)
            mListFragments.add(crmHomeFragment!!)
            mListFragments.add(crmWorkFragment!!)
            titles.add(getString(R.string.manager_crm))
            titles.add(getString(R.string.crm_work))
            tabs.add(
                TabEntity(
                    getString(R.string.manager_crm),
                    R.drawable.crm_crm_selected,
                    R.drawable.crm_crm_normal
                )
            )
            tabs.add(
                TabEntity(
                    getString(R.string.crm_work),
                    R.drawable.crm_work_selected,
                    R.drawable.crm_work_normal
                )
            )

        viewpager!!.setPagingEnabled(false)
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewpager!!.offscreenPageLimit = 2
        viewpager!!.adapter = TabPagerAdapter(
            supportFragmentManager,
            mListFragments,
            titles.toTypedArray()
        )
        // Pager and tab layout both start at 0 so the selected tab matches the visible page.
        viewpager!!.currentItem = 0
        mTabGroup!!.setTabData(tabs)
        mTabGroup!!.currentTab = 0
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun dealClickAction(v: View) {

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                201 -> {
                }
                // After a clue is added, the clue list screen is opened.
                REQUEST_CODE_CLUE_ADD -> {
                    startActivity(Intent(this, ClueActivity::class.java))
                }

                // Code 800 reloads the home fragment's data and 900 refreshes the work fragment's
                // message count; both do nothing while the fragment is null.
                800 ->{
                    if(crmHomeFragment!=null)
                        crmHomeFragment!!.refreshData()
                }
                900 -> crmWorkFragment?.reFreshMessageCount()
            }
        }
    }


    /**
     * Shows or hides the unread badge on a tab: num 0 or below hides it, while a positive num
     * shows it with a wider left margin for three-digit counts (120 gives -15, 42 gives -10).
     * Negative positions are skipped, and errors from the tab layout are printed.
     */
    private fun setTagMsg(mTabGroup: CommonTabLayout, position: Int, num: Int) {
        if (position > -1) {
            try {
                if (num < 1) {
                    mTabGroup.hideMsg(position)
                }
                if (num > 0) {
                    mTabGroup.showMsg(position, num)
                    mTabGroup.setMsgMargin(position, if (num > 99) -15f else -10f, 5f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the main thread; the screen closes only for type 2 events while the top task's
     * activity class name contains the given text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        if (event != null) {
            if(event.type == 2) {
                if (getTopActivity(mContext).contains("CrmNewActivity")) {
                    finish()
                }
            }
        }
    }


    companion object {
        /**
         * Asks for a single running task and returns the class name of its top activity, or an
         * empty string when there is none.
         */
        fun getTopActivity(context: Context): String {
            val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfos = activityManager.getRunningTasks(1)
            return runningTaskInfos[0].topActivity?.className ?: ""
        }

        /**
         * Request code that opens the clue list after a successful result.
         */
        var REQUEST_CODE_CLUE_ADD = 600
    }


}
