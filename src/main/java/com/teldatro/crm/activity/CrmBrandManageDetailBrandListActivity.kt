/*
 * Shows the brand list for one industry. getIntentData reads a trade id and an industry name from
 * the launch bundle, then initViews uses them for the title and for one CrmBrandListFragment, so
 * initViews has to run after getIntentData. The tab bar and the ViewPager each pass their selected
 * position to the other. The pager adapter reads pages from mFragmentList and titles from mTitles
 * by the same position.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmBrandManageDetailBrandListBinding
import com.teldatro.crm.fragment.CrmBrandListFragment
import com.teldatro.crm.iview.ICrmBrandManageDetailBrandListView
import com.teldatro.crm.presenter.CrmBrandManageDetailBrandListPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class CrmBrandManageDetailBrandListActivity :
    BaseMvpBindingActivity<ICrmBrandManageDetailBrandListView, CrmBrandManageDetailBrandListPresenter, ActivityCrmBrandManageDetailBrandListBinding>(),
    ICrmBrandManageDetailBrandListView {
    /**
     * Created in initViews, and the same instance is put into mFragmentList.
     */
    private var crmBrandListTopFragment: CrmBrandListFragment? = null
    private var crmBrandListSignFragment: CrmBrandListFragment? = null
    /**
     * Both the tab listener and the pager listener set this, so it follows whichever control
     * changed last.
     */
    private var curTab = 0
    /**
     * Stays 0 when there is no bundle or the key is absent.
     */
    private var trade = 0

    // 当前行业
    private var industry = ""
    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initViews() {
        binding.tvTitle.text = industry
        crmBrandListTopFragment = CrmBrandListFragment(trade, 1)
        mFragmentList.add(crmBrandListTopFragment!!)
        mTitles = resources.getStringArray(R.array.crm_brand_top_list_tab)
        val mTabEntities = ArrayList<CustomTabEntity>()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title))
        }
        binding.ctlTab.setTabData(mTabEntities)
        // Setting the pager's currentItem here also fires onPageSelected below, which sets the tab
        // to the same position again.
        binding.ctlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                curTab = position
                binding.vpList.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.vpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                curTab = position
                binding.ctlTab.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.vpList.adapter = MyPagerAdapter(supportFragmentManager)
        // The limit equals the page count, so the pager keeps every page instead of destroying
        // pages it has moved away from.
        binding.vpList.offscreenPageLimit = mFragmentList.size
        binding.vpList.currentItem = 0
    }

    private var mTitles = arrayOf<String>()
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    override fun createPresenter(): CrmBrandManageDetailBrandListPresenter {
        return CrmBrandManageDetailBrandListPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Both reads are null-safe, so a missing bundle gives 0 and an empty title.
        trade = bundle?.getInt("INTENT_KEY_INT_TRANSIT_ID", 0) ?: 0
        industry = bundle?.getString("INTENT_KEY_STRING_EXTRA_TAG", "") ?: ""
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. getItem
     * returns the existing instances and does not build new fragments.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // mTitles is filled from resources before the adapter is set.
            return mTitles[position]
        }
    }
}
