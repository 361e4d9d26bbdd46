/*
 * Hosts two TaskAgentFragment pages in a ViewPager2 that is kept in step with a tab strip, plus a
 * status filter drop-down and a menu action that opens the apply screen. The handover type read
 * from the launching bundle is only forwarded to TaskAgentApplyActivity. A status choice in the
 * pop-up becomes a code from 0 to 3, which is passed to whichever fragment matches the current
 * tab. When the apply screen returns RESULT_OK, the screen goes back to the first tab and the
 * all-status filter, and that page is refreshed with code 0.
 */
package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskAgentBinding
import com.teldatro.libtask.fragment.TaskAgentFragment
import com.teldatro.libtask.iview.ITaskAgentStatusCallback
import com.teldatro.libtask.iview.ITaskAgentView
import com.teldatro.libtask.presenter.TaskAgentPresenter
import com.teldatro.libtask.widget.TaskAgentStatusPopView
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

class TaskAgentActivity : BaseMvpActivity<ITaskAgentView, TaskAgentPresenter>(), ITaskAgentView {

    lateinit var viewBinding: ActivityTaskAgentBinding

    /**
     * Built once in initViews and reused; a new popup window is created from it on every click of
     * the status label.
     */
    private var builder: CommonPopupWindow.Builder? = null
    private lateinit var actionView: TaskAgentStatusPopView
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Stays 0 when the bundle is null or has no INSPECTOR_HANDOVER_TYPE entry, because getInt
     * defaults to 0.
     */
    private var handoverType = 0

    /**
     * These two instances are the pages the pager shows, and setPageRefresh falls back to them, so
     * index 0 is the first tab and index 1 the second.
     */
    private val fragmentList = arrayOf<Fragment>(
        TaskAgentFragment(), TaskAgentFragment()
    )


    override fun createPresenter(): TaskAgentPresenter {
        return TaskAgentPresenter()
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun provideViewBindingView(): View {
        viewBinding = ActivityTaskAgentBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun getIntentData(bundle: Bundle?) {
        handoverType = bundle?.getInt(INSPECTOR_HANDOVER_TYPE) ?: 0
    }

    override fun initViews() {
        setTitle(getString(R.string.lib_task_str_agent_handover))
        val tabList = ArrayList<CustomTabEntity>()
        val tabNames = resources.getStringArray(R.array.title_task_agent)
        for (s in tabNames) {
            tabList.add(TabEntity(s, 0, 0))
        }
        // The first page gets TYPE 1 and the second TYPE 2, which is how the two otherwise
        // identical fragments are told apart.
        fragmentList[0].arguments = Bundle().apply { putInt(TYPE, 1) }
        fragmentList[1].arguments = Bundle().apply { putInt(TYPE, 2) }
        val adapter by lazy {
            ViewPager2Adapter(this).apply { addFragment(fragmentList) }
        }
        viewBinding.viewPager2.adapter = adapter
        // Keeps the neighbouring page alive, so with two pages both fragments can stay created
        // while either is shown.
        viewBinding.viewPager2.offscreenPageLimit = 1
        viewBinding.tabLayout.setTabData(tabList)
        // Tapping a tab moves the pager, and PageChangeCallBack moves the tab when the user
        // swipes; together they keep both in step.
        viewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewBinding.viewPager2.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }

        })
        viewBinding.viewPager2.registerOnPageChangeCallback(PageChangeCallBack())
        builder = CommonPopupWindow.Builder(this).setAnimationStyle(R.style.AnimDown).setOutsideTouchable(true)
        // Each choice sets the label text, closes the popup and refreshes the current page: all is
        // 0, pending 1, past 2 and refused 3.
        actionView = TaskAgentStatusPopView(this, object : ITaskAgentStatusCallback {
            override fun onAll() {
                viewBinding.tvTaskStatus.text = getString(R.string.lib_task_xinfa_all_status)
                popupWindow?.dismiss()
                setPageRefresh(0)
            }

            override fun onPending() {
                viewBinding.tvTaskStatus.text = getString(R.string.lib_task_pending)
                popupWindow?.dismiss()
                setPageRefresh(1)
            }

            override fun onPast() {
                viewBinding.tvTaskStatus.text = getString(R.string.lib_task_past)
                popupWindow?.dismiss()
                setPageRefresh(2)
            }

            override fun onRefused() {
                viewBinding.tvTaskStatus.text = getString(R.string.lib_task_refused)
                popupWindow?.dismiss()
                setPageRefresh(3)
            }

        })
    }

    private fun setPageRefresh(status: Int) {
        // currentTab selects the pager's fragment (or the fragmentList entry), so it must be 0 or 1.
        KLog.d("TaskAgentActivity", "当前页面：${viewBinding.tabLayout.currentTab}")
        // FragmentStateAdapter adds its fragments under the tag "f" plus the item id, which by
        // default is the position, so tab 1 looks up "f1"; if that is not found, the prebuilt
        // instance is used.
        val fragment = supportFragmentManager.findFragmentByTag("f${viewBinding.tabLayout.currentTab}")
            ?: fragmentList[viewBinding.tabLayout.currentTab]
        (fragment as TaskAgentFragment).setPageRefresh(status)
    }

    inner class ViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val fragments = ArrayList<Fragment>()

        fun addFragment(fragment: Array<Fragment>) {
            fragments.addAll(fragment)
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the prebuilt instance for the position, so the TYPE arguments set in initViews
         * reach the fragment the pager shows.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    inner class PageChangeCallBack : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewBinding.tabLayout.currentTab = position
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(getString(R.string.lib_task_apply_attendance))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item opens the apply screen with the current handover type; the result returns
     * under APPLY_AGENT_REQUEST_CODE.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        bundle.putInt(INSPECTOR_HANDOVER_TYPE, handoverType)
        readyGoForResult(TaskAgentApplyActivity::class.java, APPLY_AGENT_REQUEST_CODE, bundle)
        return super.onOptionsItemSelected(item)
    }

    override fun addEvents() {
        setSomeOnClickListeners(viewBinding.tvTaskStatus)
    }

    override fun dealClickAction(v: View) {
        when (v) {
            viewBinding.tvTaskStatus -> {
                // The same actionView is set on each newly created popup, then the popup is
                // anchored under the status label.
                builder?.setView(actionView)
                popupWindow = builder?.create()
                popupWindow?.showAsDropDown(viewBinding.tvTaskStatus);
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the apply screen resets the tab, the page and the label to
        // all-status before refreshing with code 0.
        if (requestCode == APPLY_AGENT_REQUEST_CODE && resultCode == RESULT_OK) {
            viewBinding.tabLayout.currentTab = 0
            viewBinding.viewPager2.currentItem = 0
            viewBinding.tvTaskStatus.text = getString(R.string.lib_task_xinfa_all_status)
            setPageRefresh(0)
        }
    }


    companion object {
        const val APPLY_AGENT_REQUEST_CODE = 10001
        const val INSPECTOR_HANDOVER_TYPE = "INSPECTOR_HANDOVER_TYPE"
        const val TYPE = "TYPE"
    }

}
