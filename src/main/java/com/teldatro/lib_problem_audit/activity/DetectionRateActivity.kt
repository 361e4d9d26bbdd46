/*
 * Shows one department record passed in the intent as swipeable pages, one per label parsed from
 * the record's label JSON, with a tab bar kept in step with the pager. initViews reads the record,
 * sets the title, builds the pages and tabs in a main-thread coroutine, then prepares a dropdown
 * popup from the same record. The toolbar menu item opens that popup and swaps its icon to close,
 * and the popup's dismiss listener swaps it back. Refresh events received on the main thread are
 * passed on to each page fragment.
 */
package com.teldatro.lib_problem_audit.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ActivityDetectionRateBinding
import com.teldatro.lib_problem_audit.event.RefreshAuditListEvent
import com.teldatro.lib_problem_audit.fragment.DetectionRateDetailFragment
import com.teldatro.lib_problem_audit.fragment.ProblemAuditFragment
import com.teldatro.lib_problem_audit.widget.DetectionRatePopWindow
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problemaudit.Label
import com.teldatro.model.problemaudit.Record
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.CommonPopupWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetectionRateActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    private lateinit var detectionRatePopWindow: DetectionRatePopWindow
    /**
     * Page fragments, kept in the same order as mTabs so a tab index always equals a page index.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    lateinit var binding: ActivityDetectionRateBinding
    private val mTabs = ArrayList<CustomTabEntity>()
    /**
     * Cached in onCreateOptionsMenu; it stays null until the menu is built, hence the safe calls.
     */
    private var menuItem: MenuItem? = null

    var labelIds: List<Label> = ArrayList()

    override fun provideViewBindingView(): View {
        binding = ActivityDetectionRateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
    }

    /**
     * Set only from the intent extra "list"; without it the property stays uninitialized and the
     * first read in setTitle throws.
     */
    private lateinit var record: Record

    override fun initViews() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            val serializable = bundle.getSerializable("list")
            if (serializable != null) {
                record = (serializable as Record)
            }
        }
        setTitle(record.deptName)
        // Dispatchers.Main posts this block to the main looper, so it runs after initViews
        // returns, after the popup below is already built.
        lifecycleScope.launch(context =Dispatchers.Main){
            labelIds = JSON.parseArray(record.labelJson, Label::class.java)
            // Each label adds one page and one tab at the same index, keeping pager and tab bar
            // aligned.
            for (label in labelIds) {
                val fragment = DetectionRateDetailFragment()
                mFragments.add(fragment.getInstance(record, label.labelId))
                mTabs.add(TabEntity(label.labelName))
            }


            // A single label hides the tab bar; fewer labels leave a wider right margin
            when (labelIds.size) {
                1 -> {
                    binding.llTabLayout.visibility = View.GONE
                }
                2 -> {
                    val layoutParams: LinearLayout.LayoutParams = binding.auditTabLayout.layoutParams as
                            LinearLayout.LayoutParams
                    layoutParams.rightMargin = 300
                }
                3 -> {
                    val layoutParams: LinearLayout.LayoutParams = binding.auditTabLayout.layoutParams as
                            LinearLayout.LayoutParams
                    layoutParams.rightMargin = 200
                }
                4 -> {
                    val layoutParams: LinearLayout.LayoutParams = binding.auditTabLayout.layoutParams as
                            LinearLayout.LayoutParams
                    layoutParams.rightMargin = 100
                }
                else -> {
                }
            }
            binding.auditTabLayout.setTabData(mTabs)
            binding.viewPager.isEnabled = true
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on swipe.
            binding.viewPager.offscreenPageLimit = 3
            binding.viewPager.adapter = CommonPage2FragmentAdapter(this@DetectionRateActivity, mFragments)
            // Pager-to-tab sync; together with the tab listener below, swiping and tapping each
            // drive the other.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.auditTabLayout.currentTab = position
                }
            })
            binding.auditTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.viewPager.currentItem = position
                }

                override fun onTabReselect(position: Int) {}
            })
        }


        detectionRatePopWindow = DetectionRatePopWindow(this)
        detectionRatePopWindow.setData(record, record.threshold)
        // Restores the report icon whenever the popup closes, undoing the close icon set when it
        // was opened.
        detectionRatePopWindow.setOnDismissListener {
            menuItem?.setIcon(R.drawable.ico_report)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshAuditListEvent?) {
        // Null events are ignored; otherwise every page in mFragments is asked to reload.
        if (null != event) {
            for (i in mFragments.indices) {
                (mFragments[i] as ProblemAuditFragment).refreshData()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setIcon(R.drawable.ico_report)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // The toolbar view is taken from the activity's root binding, so the popup hangs just
            // below it with no offset.
            detectionRatePopWindow.showAsDropDown(ViewToolbarBinding.bind(binding.root).toolbar, 0, 0)
            // Shows the close icon while the popup is open; the dismiss listener switches it back.
            menuItem?.setIcon(R.drawable.ico_close)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getChildView(view: View?, layoutResId: Int) {
    }

    override fun onClick(view: View) {

    }
}
