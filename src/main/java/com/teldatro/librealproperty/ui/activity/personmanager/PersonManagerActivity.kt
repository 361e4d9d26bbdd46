/*
 * Shows four property-person lists as pages of a ViewPager2, driven by a bottom CommonTabLayout,
 * plus a search box. Picking a tab moves the pager and changes the screen title, and the pager's
 * page callback moves the tab highlight back, so both stay on the same index. Swiping is turned
 * off, so pages change only through the tabs. Each edit in the search box restarts a one-second
 * handler delay, and only when it fires is the box text copied into mSearchStr.
 */
package com.teldatro.librealproperty.ui.activity.personmanager

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IPersonManagerView
import com.teldatro.librealproperty.presenter.IPersonManagerPresenter
import com.teldatro.librealproperty.ui.fragment.RealPropertyAllFragment
import com.teldatro.librealproperty.ui.fragment.RealPropertyInnerFragment
import com.teldatro.librealproperty.ui.fragment.RealPropertyOtherFragment
import com.teldatro.librealproperty.ui.fragment.RealPropertyThirdPartFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity

class PersonManagerActivity : BaseMvpActivity<IPersonManagerView, IPersonManagerPresenter>(),
    IPersonManagerView {

    companion object {
        /**
         * Message code for the delayed search read; it is both cancelled and re-sent under this
         * code, so only one can be pending at a time.
         */
        const val WHAT_DELAY_LOAD = 100
    }

    /**
     * Last search text taken after typing paused; starts empty until the first delayed message
     * arrives.
     */
    private var mSearchStr = ""
    lateinit var mDrawerLayout: DrawerLayout
    lateinit var etSearch: EditText
    lateinit var viewPager2: ViewPager2
    lateinit var mCommonTabLayout: CommonTabLayout
    /**
     * Page fragments are built once per activity instance, in tab order, and the adapter hands out
     * these same instances.
     */
    private var fragmentList = arrayOf<Fragment>(
        RealPropertyAllFragment(),
        RealPropertyInnerFragment(),
        RealPropertyThirdPartFragment(),
        RealPropertyOtherFragment(),
    )

    override fun createPresenter(): IPersonManagerPresenter {
        return IPersonManagerPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_person_manager
    }

    override fun initViews() {
        setTitle(R.string.str_person_manager_all_customer)
        mDrawerLayout = findViewById(R.id.drawer_layout)
        etSearch = findViewById(R.id.et_search)
        viewPager2 = findViewById(R.id.viewpager2)
        mCommonTabLayout = findViewById(R.id.bottomTabLayout)
        // The title array sets how many tab entries are built; both icon arrays are read at the
        // same index, falling back to 0 if an entry is missing.
        val tabs = resources.getStringArray(R.array.title_array)
        val homeIcons = resources.obtainTypedArray(R.array.select_icon_array)
        val func_select = resources.obtainTypedArray(R.array.unselect_icon_array)
        val tabEntities = ArrayList<CustomTabEntity>()
        for (i in tabs.indices) {
            tabEntities.add(
                TabEntity(
                    tabs[i], homeIcons.getResourceId(i, 0),
                    func_select.getResourceId(i, 0)
                )
            )
        }
        // Typed arrays must be recycled after use; every icon id is already copied into a
        // TabEntity here.
        homeIcons.recycle()
        func_select.recycle()
        // The lazy value is read on the next line, so the adapter is created immediately.
        val viewPager2Adapter = lazy {
            ViewPager2Adapter(this@PersonManagerActivity).apply {
                addFragment(fragmentList)
            }
        }
        viewPager2.adapter = viewPager2Adapter.value
        mCommonTabLayout.setTabData(tabEntities)
        mCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {

            // Positions 0 to 3 each set their own title; any other position only moves the pager.
            override fun onTabSelect(position: Int) {
                viewPager2.setCurrentItem(position)
                when (position) {
                    0 -> {
                        setTitle(R.string.str_person_manager_all_customer)
                    }
                    1 -> {
                        setTitle(R.string.str_reception_desk_employee)
                    }
                    2 -> {
                        // 第三方
                        setTitle(R.string.str_third_part_person)
                    }
                    3 -> {
                        setTitle(R.string.str_reception_desk_other)
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Keeps the tab highlight in step whenever the pager's page changes.
        viewPager2.registerOnPageChangeCallback(PageChangeCallBack())
        // 禁止滑动
        viewPager2.isUserInputEnabled = false

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Dropping the pending message before queuing a new one debounces input: edits at
                // 0, 400 and 900 ms produce a single read at 1900 ms.
                mHandler.removeMessages(WHAT_DELAY_LOAD)
                mHandler.sendEmptyMessageDelayed(WHAT_DELAY_LOAD, 1000)
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
    }

    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        if (msg != null) {
            when (msg.what) {
                WHAT_DELAY_LOAD -> {
                    // Reads the box at delivery time, so it captures the text after the last edit,
                    // not the text passed to the watcher.
                    mSearchStr = etSearch.text.toString()
                }
            }
        }
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(v: View) {
    }

    /**
     * switch page change
     */
    inner class PageChangeCallBack : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Setting currentTab only moves the highlight; the select listener that changes the
            // page is called from tab clicks.
            mCommonTabLayout.currentTab = position
        }
    }

    /**
     * ViewPager2Adapter
     */
    inner class ViewPager2Adapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        private val fragments = ArrayList<Fragment>()

        fun addFragment(fragment: Array<Fragment>) {
            fragments.addAll(fragment)
        }

        /**
         * The page count is the size of the activity's fragmentList, which is four.
         */
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt fragment at this index rather than creating a new one.
            return fragmentList[position]
        }
    }
}
