/*
 * Runs a CRM search screen with five result tabs (four clue lists and one customer list) held in a
 * pager and a tab bar that follow each other. A search from the keyboard action or a history chip
 * saves the query to per-user history. It then calls the presenter with the search-all flag, and
 * getSearchDataList fills all five fragments and their tab badges from the reply. Later refreshes
 * and page loads come from a fragment through one shared callback, and only the fragment whose
 * type code matches is updated. Type codes "1" to "5" equal tab index plus one, so fragment order,
 * tab titles and the when branches must stay aligned.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmGlobalSearchBinding
import com.teldatro.crm.fragment.CrmGlobalSearchClueListFragment
import com.teldatro.crm.fragment.CrmGlobalSearchCustomerListFragment
import com.teldatro.crm.iview.ICrmGlobalSearchView
import com.teldatro.crm.listener.CrmGlobalSearchFragmentCallBack
import com.teldatro.crm.presenter.CrmGlobalSearchPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmAllSearchListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class CrmGlobalSearchActivity : BaseMvpBindingActivity<ICrmGlobalSearchView, CrmGlobalSearchPresenter, ActivityCrmGlobalSearchBinding>(), ICrmGlobalSearchView {

    /**
     * Pages in tab order: index i holds the fragment built with type code i+1. Both the adapter
     * and the offscreen limit read this list.
     */
    private val fragments = ArrayList<Fragment>()

    //【1我的线索 2转交给我的线索 3线索池 4回收池】
    private lateinit var followingClueFragment: CrmGlobalSearchClueListFragment
    private lateinit var changedClueFragment: CrmGlobalSearchClueListFragment
    private lateinit var areaClueFragment: CrmGlobalSearchClueListFragment
    private lateinit var seaClueFragment: CrmGlobalSearchClueListFragment

    private lateinit var customerFragment: CrmGlobalSearchCustomerListFragment

    /**
     * Last accepted query. Fragment callbacks reuse it for paging, so it changes only when
     * searchContent accepts non-empty input.
     */
    private var word = ""
    private var type = "1"
    private var pageNo = 1
    /**
     * Fixed page size sent with every request. pageNo is reset to 1 on each new search.
     */
    private var pageSize = 10

    override fun getIntentData(bundle: Bundle) {}

    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {

        val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()

        titles = resources.getStringArray(R.array.crm_global_search_tab_title)
        for (title in titles) {
            mTabEntities.add(TabEntity(title))
        }

        // One callback serves all five fragments. It sends the fragment's own type and paging
        // together with the current word and isSearchAll false, so the reply updates only that
        // fragment. Its type parameter shadows the field of the same name.
        val fragmentCallBack = object : CrmGlobalSearchFragmentCallBack {
            override fun onRefreshOrLoadMore(type: String, pageNo: Int, pageSize: Int, isRefresh: Boolean) {
                presenter?.getSearchList(
                    this@CrmGlobalSearchActivity,
                    word,
                    type,
                    pageSize,
                    pageNo,
                    isRefresh,
                    false
                )
            }

        }

        // The constructor strings are the type codes the presenter and getSearchDataList match on:
        // 1 to 4 are the clue lists in the order of the comment above, and 5 is customers.
        followingClueFragment = CrmGlobalSearchClueListFragment("1", fragmentCallBack)
        changedClueFragment = CrmGlobalSearchClueListFragment("2", fragmentCallBack)
        areaClueFragment = CrmGlobalSearchClueListFragment("3", fragmentCallBack)
        seaClueFragment = CrmGlobalSearchClueListFragment("4", fragmentCallBack)

        customerFragment = CrmGlobalSearchCustomerListFragment("5", fragmentCallBack)

        fragments.add(followingClueFragment)
        fragments.add(changedClueFragment)
        fragments.add(areaClueFragment)
        fragments.add(seaClueFragment)
        fragments.add(customerFragment)

        // 监听输入
        binding.crmSearchEdittext.setOnXEditEditorActionListener {
            // Only the IME search action starts a search; other editor actions are ignored.
            if (it == EditorInfo.IME_ACTION_SEARCH) {
                searchContent()
            }
        }

        binding.tabLayout.setTabData(mTabEntities)

        // Tab selection and page selection each set curTab and move the other widget. This keeps
        // curTab correct for either kind of navigation, and searchContent reads it to pick the
        // type.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                curTab = position
                binding.viewPagerList.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }

        })

        binding.viewPagerList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                curTab = position
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        binding.viewPagerList.adapter = MyPagerAdapter(supportFragmentManager)
        // A limit equal to the page count keeps every page's fragment held by the pager, so a
        // search-all reply can reach pages that are not on screen.
        binding.viewPagerList.offscreenPageLimit = fragments.size
        binding.viewPagerList.currentItem = 0

        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        // Keyboard height comes from the IME inset on API 30 and later, and from the system window
        // bottom inset before that. The history panel shows while the height is above zero and
        // hides when it is zero.
        rootView.setOnApplyWindowInsetsListener { v, insets ->
            // 不同版本下的软键盘占位高度
            val keyboardHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) insets.getInsets(WindowInsets.Type.ime()).bottom else insets.systemWindowInsetBottom
            if (keyboardHeight > 0) {
                KLog.d("Keyboard", "Keyboard is shown")
                binding.llSearchHistory.visibility = View.VISIBLE

            } else {
                KLog.d("Keyboard", "Keyboard is hidden")
                binding.llSearchHistory.visibility = View.GONE
            }
            return@setOnApplyWindowInsetsListener insets
        }

        binding.llClearHistory.setOnClickListener {
            clearLocalSearchHistory()
        }
        // History must be loaded before initHistoryFlow, because the chips are built from
        // searchHistorys.
        loadLocalSearchHistory()

        initHistoryFlow()

        binding.llSearchHistory?.visibility = View.VISIBLE
    }

    override fun createPresenter(): CrmGlobalSearchPresenter {
        return CrmGlobalSearchPresenter()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     * getItem hands back the instances prepared in initViews rather than creating new ones.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Closes the loading dialog first, then shows a service error toast when the reply is null.
     * With isSearchAll set it refreshes all five badges and lists; otherwise type picks the one
     * list to update. A type outside "1" to "5" changes nothing, and a missing page yields null
     * records with total 0.
     */
    override fun getSearchDataList(
        crmAllSearchListData: CrmAllSearchListData?,
        type: String,
        isRefresh: Boolean,
        isSearchAll: Boolean
    ) {
        closeDialog()
        crmAllSearchListData?.let {
            //请求列表数据加载
            if (isSearchAll) {
                setTagMsg(binding.tabLayout, 0, crmAllSearchListData.myselfCluingPage?.total?:0)
                setTagMsg(binding.tabLayout, 1, crmAllSearchListData.changedCluingPage?.total?:0)
                setTagMsg(binding.tabLayout, 2, crmAllSearchListData.cluingPoolPage?.total?:0)
                setTagMsg(binding.tabLayout, 3, crmAllSearchListData.recyclePoolPage?.total?:0)
                setTagMsg(binding.tabLayout, 4, crmAllSearchListData.customerPage?.total?:0)

                followingClueFragment.updateData(crmAllSearchListData.myselfCluingPage?.records, crmAllSearchListData.myselfCluingPage?.total?:0, isRefresh)
                changedClueFragment.updateData(crmAllSearchListData.changedCluingPage?.records, crmAllSearchListData.changedCluingPage?.total?:0, isRefresh)
                areaClueFragment.updateData(crmAllSearchListData.cluingPoolPage?.records, crmAllSearchListData.cluingPoolPage?.total?:0, isRefresh)
                seaClueFragment.updateData(crmAllSearchListData.recyclePoolPage?.records, crmAllSearchListData.recyclePoolPage?.total?:0, isRefresh)
                customerFragment.updateData(crmAllSearchListData.customerPage?.records, crmAllSearchListData.customerPage?.total?:0, isRefresh)

            } else {
                when (type) {
                    "1" -> {
                        followingClueFragment.updateData(crmAllSearchListData.myselfCluingPage?.records, crmAllSearchListData.myselfCluingPage?.total?:0, isRefresh)
                    }
                    "2" -> {
                        changedClueFragment.updateData(crmAllSearchListData.changedCluingPage?.records, crmAllSearchListData.changedCluingPage?.total?:0, isRefresh)
                    }
                    "3" -> {
                        areaClueFragment.updateData(crmAllSearchListData.cluingPoolPage?.records, crmAllSearchListData.cluingPoolPage?.total?:0, isRefresh)
                    }
                    "4" -> {
                        seaClueFragment.updateData(crmAllSearchListData.recyclePoolPage?.records, crmAllSearchListData.recyclePoolPage?.total?:0, isRefresh)
                    }
                    "5" -> {
                        customerFragment.updateData(crmAllSearchListData.customerPage?.records, crmAllSearchListData.customerPage?.total?:0, isRefresh)
                    }
                }
            }

        } ?: ToastUtil.showToast(this, getString(R.string.service_error))
    }

    /**
     * The badge is shifted left according to the digit count, for example 7 gives -15, 42 gives
     * -25 and 250 gives -30. A count of zero or less hides the badge, and a negative position
     * skips the call. Exceptions from the tab layout are printed rather than thrown.
     */
    private fun setTagMsg(mTabGroup: CommonTabLayout, position: Int, num: Int) {
        var marginRight: Float
        try {
            if (position > -1) {
                if (num > 0) {
                    if (num < 10) {
                        marginRight = -15f
                    } else if (num < 100) {
                        marginRight = -25f
                    } else {
                        marginRight = -30f
                    }
                    mTabGroup.showMsg(position, num)
                    mTabGroup.setMsgMargin(position, marginRight, 10f)
                } else {
                    mTabGroup.hideMsg(position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores queries with the most recent first, capped at MAX_SEARCH_HISTORY by
     * saveLocalSearchHistory.
     */
    private var searchHistorys: ArrayList<String> = ArrayList()

    /**
     * Rebuilds the chips only when history is non-empty, so an empty list leaves the existing
     * views alone; clearLocalSearchHistory removes them itself. Clicking a chip fills the box,
     * hides the panel and searches again, which moves that query to the front.
     */
    private fun initHistoryFlow() {
        //加载搜索历史记录
        if (searchHistorys.isNotEmpty()) {
            binding.flowLayout.removeAllViews()
            for (searchHistory in searchHistorys) {
                val flex = TextView(this)

                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                // Margins and padding are raw pixel values, not dp.
                lp.setMargins(10, 10, 10, 10)
                flex.layoutParams = lp
                flex.setBackgroundResource(R.drawable.shape_rect_round_gray_strong)

                flex.text = searchHistory
                flex.setTextColor(ContextCompat.getColor(this, R.color.member_light_black))
                flex.setSingleLine(true)
                flex.setPadding(15, 7, 15, 7)
                flex.setOnClickListener {
                    binding.crmSearchEdittext.setXEditTextContent(searchHistory)
                    binding.crmSearchEdittext.setXEditTextSelection(searchHistory.length)
                    binding.llSearchHistory.visibility = View.GONE
                    binding.crmSearchEdittext.clearFocus()
                    searchContent()
                }
                flex.gravity = Gravity.CENTER
                binding.flowLayout.addView(flex as View)
            }
        }
    }

    private fun loadLocalSearchHistory() {
        // History is kept as a JSON string array in a dedicated preferences file under the current
        // user's token, so each user has a separate list. A blank value means there is no history.
        var searchHistory: String = SharedPreferencesUtils.getInstance(CRM_SEARCH_HISTORY_SHARED_PREFERENCE)?.getParam(this, cachedUser.token, "") as String
        if (!StringUtils.isBlank(searchHistory)) {
            searchHistorys = JSONObject.parseObject<ArrayList<String>>(searchHistory, object : TypeReference<ArrayList<String>>() {})
        }
    }

    private fun clearLocalSearchHistory() {
        // The empty string written here is what loadLocalSearchHistory treats as no history.
        SharedPreferencesUtils.getInstance(CRM_SEARCH_HISTORY_SHARED_PREFERENCE)?.setParam(this, cachedUser.token, "")
        searchHistorys.clear()
        binding.flowLayout.removeAllViews()

    }

    /**
     * The query is stripped with replaceBlank before it is compared and stored. Given [a, b, c],
     * searching b gives [b, a, c]. A new query d with 15 entries already stored is put first and
     * the oldest is dropped. Both branches save the whole list.
     */
    private fun saveLocalSearchHistory() {
        val index: Int = searchHistorys.indexOf(StringUtils.replaceBlank(word))
        if (index == -1) {
            searchHistorys.add(0, StringUtils.replaceBlank(word))
            while (searchHistorys.size > MAX_SEARCH_HISTORY) {
                searchHistorys.removeAt(searchHistorys.size - 1)
            }
            SharedPreferencesUtils.getInstance(CRM_SEARCH_HISTORY_SHARED_PREFERENCE)?.setParam(this, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        } else {
            searchHistorys.removeAt(index)
            searchHistorys.add(0, StringUtils.replaceBlank(word))
            SharedPreferencesUtils.getInstance(CRM_SEARCH_HISTORY_SHARED_PREFERENCE)?.setParam(this, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        }
    }

    /**
     * Empty input is ignored. Order matters here: word is set before the history save reads it,
     * the dialog opened here is closed by getSearchDataList, and the request targets type curTab+1
     * as a refresh and search-all from page 1.
     */
    private fun searchContent() {
        if (!StringUtils.isEmpty(binding.crmSearchEdittext.xEditTextContent)) {
            word = binding.crmSearchEdittext.xEditTextContent
            saveLocalSearchHistory()
            initHistoryFlow()
            pageNo = 1
            startDialog(getString(R.string.edit_video_waiting))
            // 搜索
            presenter?.getSearchList(
                this,
                word,
                "${curTab + 1}",
                pageSize,
                pageNo,
                true,
                true
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK result for request code 700 reruns the search with the text now in the box.
        if (resultCode == RESULT_OK && requestCode == 700) {
            searchContent()
        }
    }

    companion object {
        /**
         * Name of the preferences file that holds the per-token history.
         */
        private const val  CRM_SEARCH_HISTORY_SHARED_PREFERENCE = "CRM_SEARCH_HISTORY_SHARED_PREFERENCE"
        /**
         * Largest number of history entries kept; older ones are dropped from the end.
         */
        private const val MAX_SEARCH_HISTORY = 15

    }

    /**
     * Index (0 to 4) of the selected tab, kept in step by both the tab and pager listeners.
     */
    private var curTab = 0

    /**
     * Tab titles from the resource array; their order must match the fragments list.
     */
    private lateinit var titles: Array<String>
}
