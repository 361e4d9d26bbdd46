/*
 * Hosts a searchable picker of share-cost projects split into three tabs. initViews builds three
 * list fragments that differ only by a type code of "0", "1" or "2", each given the user code read
 * from the intent. It also links a CommonTabLayout and a ViewPager so that choosing either one
 * moves the other. Submitting a search forwards the same key to all three fragments. Each fragment
 * reports its result count back through a callback that shows or hides a dot for its tab. userCode
 * must be read before initViews, because each fragment receives it when it is constructed.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ActivitySelectShareProjectBinding
import com.teldatro.lib_crm_work_order.presenter.CrmSelectShareCostPresenter
import com.teldatro.lib_crm_work_order.ui.fragment.CrmShareProjectListFragment
import com.teldatro.lib_crm_work_order.view.ICrmAddShareCostView
import com.teldatro.lib_crm_work_order.view.ICrmSelectShareCostView
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmAreaInfo
import com.teldatro.model.crmworkorder.CrmReimbursementListData
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class CrmSelectShareCostActivity : BaseMvpBindingActivity<ICrmSelectShareCostView, CrmSelectShareCostPresenter, ActivitySelectShareProjectBinding>(), ICrmAddShareCostView {

    /**
     * Index of the visible page, set by both the tab listener and the page listener so it follows
     * whichever control the user touched.
     */
    private var curTab = 0

    var userCode: String = ""
    private lateinit var mClueFragment: CrmShareProjectListFragment
    private lateinit var mCustomerFragment: CrmShareProjectListFragment
    private lateinit var mExhibitionFragment: CrmShareProjectListFragment

    private val fragments = mutableListOf<Fragment>()

    var searchKey = ""

    override fun createPresenter(): CrmSelectShareCostPresenter = CrmSelectShareCostPresenter()

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or missing key both give an empty user code rather than null.
        userCode = bundle?.getString("INTENT_KEY_STRING_USER_CODE", "") ?: ""
    }

    override fun addEvents() {
        binding.tvCancel.setOnClickListener {
            finish()
        }
        // Only the search IME action starts a query. The three fragments are lateinit, so
        // initViews must have run before a search is submitted, or accessing them throws.
        binding.crmSearchEdittext.setOnXEditEditorActionListener {
            if (it == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = binding.crmSearchEdittext.getXEditTextContent()
                mClueFragment.searchKey(searchKey)
                mCustomerFragment.searchKey(searchKey)
                mExhibitionFragment.searchKey(searchKey)
            }
        }
    }

    override fun initViews() {
        // Each callback ignores the reported type and maps its fragment to a fixed tab index. The
        // fragment order here must therefore match the tab titles and the three dots.
        mClueFragment = CrmShareProjectListFragment("0", userCode, object :
            CrmShareProjectListFragment.CallBack {
            override fun updateSearchCount(type: String, count: Int) {
                setTagMsg(binding.ctlTab, 0, count)
            }
        })
        mCustomerFragment = CrmShareProjectListFragment("1", userCode, object :
            CrmShareProjectListFragment.CallBack {
            override fun updateSearchCount(type: String, count: Int) {
                setTagMsg(binding.ctlTab, 1, count)
            }
        })
        mExhibitionFragment = CrmShareProjectListFragment("2", userCode, object :
            CrmShareProjectListFragment.CallBack {
            override fun updateSearchCount(type: String, count: Int) {
                setTagMsg(binding.ctlTab, 2, count)
            }
        })
        fragments.add(mClueFragment)
        fragments.add(mCustomerFragment)
        fragments.add(mExhibitionFragment)
        val mTabTitle = resources.getStringArray(R.array.crm_share_project_tab_title)

        val tabs = ArrayList<CustomTabEntity>()
        for (title in mTabTitle) {
            tabs.add(TabEntity(title))
        }
        binding.ctlTab.setTabData(tabs)
        // Tab clicks move the pager, and the page listener below does the reverse, keeping the two
        // in step.
        binding.ctlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpList.currentItem = position
                curTab = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.vpList.adapter =
            TabPagerAdapter(supportFragmentManager, fragments, mTabTitle)
        binding.vpList.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.ctlTab.currentTab = position
                curTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With three pages and a limit of three, none of the pages is torn down when it is swiped
        // out of view.
        binding.vpList.offscreenPageLimit = 3
    }

    /**
     * Shows the dot for a tab when its count is positive and hides it for zero or below. For
     * example, a count of 5 at position 1 makes ivPoint2 visible, while a count of 0 hides it.
     * Positions outside 0 to 2 change nothing.
     */
    private fun setTagMsg(mTabGroup: CommonTabLayout, position: Int, num: Int) {
        when (position) {
            0 -> {
                if (num > 0) {
                    binding.ivPoint1.visibility = View.VISIBLE
                } else {
                    binding.ivPoint1.visibility = View.GONE
                }
            }

            1 -> {
                if (num > 0) {
                    binding.ivPoint2.visibility = View.VISIBLE
                } else {
                    binding.ivPoint2.visibility = View.GONE
                }
            }

            2 -> {
                if (num > 0) {
                    binding.ivPoint3.visibility = View.VISIBLE
                } else {
                    binding.ivPoint3.visibility = View.GONE
                }
            }

            else -> {
            }
        }

    }

    /**
     * These view callbacks take no action in this screen, so data and messages passed to them are
     * not used.
     */
    override fun getProvinceAndCity(data: MutableList<CrmAreaInfo>) {
    }

    override fun getReimbursementTypeList(data: CrmReimbursementListData) {
    }

    override fun onError(msg: String) {
    }
}
