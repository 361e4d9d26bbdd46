/*
 * Hosts three backlog list pages in a ViewPager paired with a tab strip, plus an inline search box
 * whose query is routed to whichever page is showing. The tab listener and the page listener both
 * write curTab. Selecting a tab moves the pager, which fires onPageSelected, so each page switch
 * reloads the new page with the current searchText. Text typed in etSearch is debounced by 800 ms
 * before nextStep either searches the current page or, for an empty query, reloads it. nextStep
 * and updateContractList both cast fragments[curTab], so they rely on initialize having filled the
 * list first.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmBacklogSearchActivity
import com.teldatro.crm.databinding.FragmentCrmContractBacklogBinding
import com.teldatro.crm.iview.ICrmContractBackLogView
import com.teldatro.crm.presenter.CrmContractBackLogPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.KeyboardUtils

class CrmBacklogMainFragment : BaseMvpBindingFragment<ICrmContractBackLogView, CrmContractBackLogPresenter, FragmentCrmContractBacklogBinding>(), ICrmContractBackLogView {
    /**
     * Index into fragments for the page on screen; it must stay within 0..2 because nextStep and
     * updateContractList index with it directly.
     */
    private var curTab = 0
    private lateinit var mCheckedFragment: CrmBacklogListFragment
    private lateinit var mWaitingFragment: CrmBacklogListFragment
    private lateinit var mRefuseFragment: CrmBacklogListFragment
    private var searchRunnable: Runnable? = null

    private val fragments: MutableList<Fragment> = ArrayList()

    private var searchText = ""

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CrmContractBackLogPresenter {
        return CrmContractBackLogPresenter()
    }

    override fun initialize() {
        mWaitingFragment = CrmBacklogListFragment(1)
        mCheckedFragment = CrmBacklogListFragment(2)
        mRefuseFragment = CrmBacklogListFragment(3)
        // Insertion order fixes the page index: waiting is page 0, checked page 1 and refuse page
        // 2. Tab i selects fragments[i], so titles from the string array are matched to pages by
        // position.
        fragments.add(mWaitingFragment)
        fragments.add(mCheckedFragment)
        fragments.add(mRefuseFragment)
        val tabList = resources.getStringArray(R.array.crm_contract_back_log_title)
        val entityList: ArrayList<CustomTabEntity> = ArrayList()
        for (item in tabList) {
            entityList.add(TabEntity(item))
        }
        // 设置数据
        binding.tabLayout.setTabData(entityList)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                curTab = position
                binding.viewPagerList.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // With three pages, a limit of 3 asks the pager to keep every page alive rather than
        // releasing off-screen ones, so the fragments that receive updateData or searchContent
        // stay in place when the user swipes.
        binding.viewPagerList.offscreenPageLimit = fragments.size
        binding.viewPagerList.currentItem = 0
        binding.viewPagerList.adapter = TabPagerAdapter(childFragmentManager, fragments, tabList)
        binding.viewPagerList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
//              do nothing
            }

            override fun onPageSelected(position: Int) {
                curTab = position
                binding.tabLayout.currentTab = position
                updateContractList()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.ivBack.setOnClickListener { mActivity.finish() }
        binding.ivSearch.setOnClickListener {
            startActivity(
                    Intent(
                            mActivity,
                            CrmBacklogSearchActivity::class.java
                    )
            )
        }
        binding.tvCancel.setOnClickListener {
            binding.llTitle.visibility = View.VISIBLE
            binding.llSearch.visibility = View.GONE
            // The query is cleared before the reload so the current page refreshes unfiltered.
            // Later, setText("") fires afterTextChanged, which schedules one more debounced reload
            // 800 ms after that.
            searchText = ""
            updateContractList()
            binding.etSearch.postDelayed(
                    {
                        binding.etSearch.setText("")
                        binding.etSearch.clearFocus()
                        if (KeyboardUtils.isSoftShowing(mActivity)) {
                            KeyboardUtils.toggleInputMethods(mActivity)
                        }
                    },
                    400
            )
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
//            do nothing
            }

            override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }

            override fun afterTextChanged(
                    s: Editable?
            ) {
                // 延迟搜索，输入停止后再触发
                searchText = s.toString()
                // Each edit cancels the pending search and posts a new one, so nextStep runs only
                // once typing pauses for 800 ms. For example, typing "a" then "b" within 300 ms
                // posts twice but searches only once, for "ab".
                if (searchRunnable != null)
                    binding.etSearch.removeCallbacks(searchRunnable)
                searchRunnable = Runnable { nextStep() }
                binding.etSearch.postDelayed(searchRunnable, 800)
            }
        })
        // Pressing the keyboard's search key runs nextStep at once without waiting for the
        // debounce. Returning true consumes the action; any other action is left to default
        // handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                nextStep()
                KeyboardUtils.hideSoftKeyBoard(mActivity, binding.etSearch)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    internal fun nextStep() {
        // An empty query falls back to updateData, which receives the same empty searchText.
        if (searchText.isEmpty()) {
            updateContractList()
        }
        else {
            (fragments[curTab] as CrmBacklogListFragment).searchContent(searchText)
        }
    }

    /**
     * 更新
     */
    fun updateContractList() {
        (fragments[curTab] as CrmBacklogListFragment).updateData(searchText)
    }

    override fun dealClickAction(v: View) {

    }
}
