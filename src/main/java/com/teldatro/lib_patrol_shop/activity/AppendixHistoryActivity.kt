package com.teldatro.lib_patrol_shop.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityAppendixHistoryBinding
import com.teldatro.lib_patrol_shop.fragment.AppendixHistoryFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.CommonPopupWindow

import java.util.ArrayList

/**
 * Screen listing appendix history in three tabbed pages, each with a "infinite" / "my submit"
 * filter from a drop-down popup.
 */
class AppendixHistoryActivity :
    ToolbarActivity(),
    CommonPopupWindow.ViewInterface {

    lateinit var binding: ActivityAppendixHistoryBinding
    var titles: Array<String>? = null

    var mFragments: MutableList<Fragment> = ArrayList()

    lateinit var fragmentAll: AppendixHistoryFragment
    lateinit var fragmentNormal: AppendixHistoryFragment
    lateinit var fragmentForm: AppendixHistoryFragment

    var popupWindow: CommonPopupWindow? = null
    val mTabs = ArrayList<CustomTabEntity>()
    var mCurrentPosition = 0
    var shopId: String? = ""

    override fun provideViewBindingView(): View {
        binding = ActivityAppendixHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        binding.btvFilter.setOnClickListener {
            // The popup is built on first tap and reused afterwards, so its views and listeners
            // are set up once.
            if (popupWindow == null) {
                popupWindow = CommonPopupWindow.Builder(this)
                    .setView(R.layout.pop_window_appendix)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create()
            }
            popupWindow?.showAsDropDown(binding.btvFilter)
        }
    }


    override fun initViews() {
        title = getString(R.string.appendix_history)

        shopId = intent.getStringExtra("id")

        titles = resources.getStringArray(R.array.appendix_status)

        // Fragment order here fixes tab order: status -1, 0 and 1 map to tabs 0, 1 and 2.
        fragmentAll = AppendixHistoryFragment().getInstance(shopId, -1)
        mFragments.add(fragmentAll)

        fragmentNormal = AppendixHistoryFragment().getInstance(shopId, 0)
        mFragments.add(fragmentNormal)

        fragmentForm = AppendixHistoryFragment().getInstance(shopId, 1)
        mFragments.add(fragmentForm)

        // Titles are read by fragment index, so R.array.appendix_status needs at least as many
        // entries as mFragments, or get throws.
        for (i in mFragments.indices) {
            mTabs.add(TabEntity(titles?.get(i)))
        }

        binding.appendixTabLayout.setTabData(mTabs)

        binding.viewPager.isEnabled = true
        // With three pages, a limit of 3 keeps every page alive while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = CommonPage2FragmentAdapter(mContext as FragmentActivity, mFragments)

        // Pager and tab bar update each other so either one can drive the selection, and both keep
        // mCurrentPosition in sync.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.appendixTabLayout.currentTab = position
                mCurrentPosition = position
            }
        })

        binding.appendixTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
                mCurrentPosition = position
            }
            override fun onTabReselect(position: Int) {}
        })
    }

    override fun getChildView(view: View?, layoutResId: Int) {
        val llInfinite = view?.findViewById<LinearLayout>(R.id.ll_infinite)
        val ivInfinite = view?.findViewById<ImageView>(R.id.iv_infinite)
        val llMySubmit = view?.findViewById<LinearLayout>(R.id.ll_my_submit)
        val ivMySubmit = view?.findViewById<ImageView>(R.id.iv_my_submit)

        // Acts only when the other option is currently ticked; tapping the option already selected
        // just closes the popup.
        llInfinite?.setOnClickListener {
            if (ivMySubmit != null && ivMySubmit.visibility == View.VISIBLE) {
                ivInfinite?.visibility = View.VISIBLE
                ivMySubmit.visibility = View.INVISIBLE
                binding.btvFilter.text = getString(R.string.infinite)
                updateFragment(0)
            }

            popupWindow?.dismiss()
        }

        llMySubmit?.setOnClickListener {
            if (ivInfinite != null && ivInfinite.visibility == View.VISIBLE) {
                ivInfinite.visibility = View.INVISIBLE
                ivMySubmit?.visibility = View.VISIBLE
                binding.btvFilter.text = getString(R.string.my_submit)
                updateFragment(1)
            }

            popupWindow?.dismiss()
        }
    }

    /**
     * Every page gets the same filter so all tabs agree; the popup passes 0 for "infinite" and 1
     * for "my submit".
     */
    fun updateFragment(myselfSubmit: Int) {
        // The cast holds because initViews adds only AppendixHistoryFragment instances.
        for (fragment in mFragments) {
            (fragment as AppendixHistoryFragment).refreshData(myselfSubmit)
        }
    }

    override fun onClick(v: View?) {}
}
