/*
 * Drives a search screen over three backlog lists shown as tabs and pages, plus a per-user search
 * history saved in shared preferences. The tab layout and the view pager keep each other and
 * curTab in sync, and every query goes to the fragment at curTab. Submitting a non-empty query
 * moves it to the front of the history (at most 15 entries), redraws the history chips and calls
 * searchContent on the current fragment. An empty submit, a chip tap or a page change calls
 * updateData with the current text instead. The history panel is visible only while the soft
 * keyboard is open.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmBackLogBinding
import com.teldatro.crm.fragment.CrmBacklogListFragment
import com.teldatro.crm.iview.ICrmContractBackLogView
import com.teldatro.crm.presenter.CrmContractBackLogPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils

class CrmBacklogSearchActivity : BaseMvpActivity<ICrmContractBackLogView, CrmContractBackLogPresenter>(), ICrmContractBackLogView {

    private lateinit var    viewBinding: ActivityCrmBackLogBinding
    private lateinit var mWaitingFragment: CrmBacklogListFragment
    private lateinit var mCheckedFragment: CrmBacklogListFragment
    private lateinit var mRefuseFragment: CrmBacklogListFragment
    /**
     * Filled in initViews in tab order, so curTab indexes it directly; curTab must stay below its
     * size of three.
     */
    private           val   fragments = mutableListOf<Fragment>()
    private var             curTab = 0
    /**
     * Mirrors the edit field through the text watcher, and is also set directly when a history
     * chip is tapped.
     */
    private var             searchText = ""
    /**
     * Most recent entry first; replaced wholesale by the parsed list when a saved history exists.
     */
    private var             searchHistorys = ArrayList<String>()

    companion object {
        const val CRM_BACKLOG_SEARCH_HISTORY_SHARED_PREFERENCE = "CRM_BACKLOG_SEARCH_HISTORY_SHARED_PREFERENCE"
        // Cap on stored entries; the oldest entries are dropped once a save pushes the list past
        // this size.
        private const val MAX_SEARCH_HISTORY = 15
    }

    override fun createPresenter(): CrmContractBackLogPresenter = CrmContractBackLogPresenter()

    override fun provideViewBindingView(): View {
        viewBinding = ActivityCrmBackLogBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        viewBinding.llClearHistory.setOnClickListener { clearLocalSearchHistory() }
        // The history panel is tied to keyboard state, so opening the keyboard reveals it and
        // closing it hides it again.
        KeyboardUtils.createKeyboardState(viewBinding.root, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardOpen() {
                viewBinding.llSearchHistory.visibility = View.VISIBLE
            }

            override fun onKeyboardClose() {
                viewBinding.llSearchHistory.visibility = View.GONE
            }
        }, this)

        viewBinding.tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, viewBinding.etSearch)
            finish()
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            // The clear icon shows only while the field holds text; a null Editable is treated as
            // empty.
            override fun afterTextChanged(s: Editable?) {
                searchText = s.toString()
                s?.let {
                    if (it.isNotEmpty()) {
                        viewBinding.ivClear.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivClear.visibility = View.GONE
                    }
                } ?: run {
                    viewBinding.ivClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Only the IME search action is consumed; returning false for other actions leaves their
        // default handling in place.
        viewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                nextStep()
                KeyboardUtils.hideSoftKeyBoard(this, viewBinding.etSearch)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        viewBinding.ivClear.setOnClickListener {
            viewBinding.etSearch.setText("")
            searchText = ""
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {
        // The three fragments differ only by the number passed in; their order here must match the
        // title array order.
        mWaitingFragment = CrmBacklogListFragment(1)
        mCheckedFragment = CrmBacklogListFragment(2)
        mRefuseFragment = CrmBacklogListFragment(3)
        fragments.add(mWaitingFragment)
        fragments.add(mCheckedFragment)
        fragments.add(mRefuseFragment)
        val titleArray = resources.getStringArray(R.array.crm_contract_back_log_title)
        val mTabEntities = ArrayList<CustomTabEntity>()
        for (aTitleArray in titleArray) {
            mTabEntities.add(TabEntity(aTitleArray))
        }
        viewBinding.tabLayout.setTabData(mTabEntities)
        // Selecting a tab moves the pager, whose page listener then refreshes that page's list.
        viewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                curTab = position
                viewBinding.viewPagerList.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // With the limit equal to the page count, all three fragments stay alive, so each keeps
        // its state when the user switches tabs.
        viewBinding.viewPagerList.offscreenPageLimit = fragments.size
        viewBinding.viewPagerList.currentItem = 0
        viewBinding.viewPagerList.adapter = TabPagerAdapter(supportFragmentManager, fragments, titleArray)

        viewBinding.viewPagerList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Tab taps reach here through the pager as well, so every page change refreshes the
            // newly shown list with the current search text.
            override fun onPageSelected(position: Int) {
                curTab = position
                viewBinding.tabLayout.currentTab = position
                updateContractList()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // History must be loaded before initHistoryFlow, which builds chips from searchHistorys.
        loadLocalSearchHistory()
        initHistoryFlow()
        // Opens the keyboard half a second after setup, which in turn shows the history panel
        // through the keyboard listener.
        viewBinding.etSearch.postDelayed({ KeyboardUtils.showInputMethods(this, viewBinding.etSearch) }, 500)
    }


    /**
     * Rebuilds one chip per history entry in list order; when the list is empty the flow layout is
     * left as it is.
     */
    private fun initHistoryFlow() {
        if (searchHistorys.isNotEmpty()) {
            viewBinding.flowLayout.removeAllViews()
            for (aSearchHistorys in searchHistorys) {
                val textView = TextView(this)
                val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Margins and padding are given in raw pixels, not dp.
                param.setMargins(10, 10, 10, 10)
                textView.layoutParams = param
                textView.setBackgroundResource(R.drawable.shape_rect_round_gray_strong)
                textView.text = aSearchHistorys
                textView.setTextColor(ContextCompat.getColor(this, R.color.member_light_black))
                textView.setSingleLine(true)
                textView.setPadding(15, 7, 15, 7)
                // A chip tap fills the field with the entry, puts the cursor at its end and
                // refreshes the current list without adding to the history.
                textView.setOnClickListener {
                    searchText = aSearchHistorys
                    viewBinding.etSearch.setText(searchText)
                    viewBinding.etSearch.setSelection(aSearchHistorys.length)
                    viewBinding.llSearchHistory.visibility = View.GONE
                    updateContractList()
                }
                textView.gravity = Gravity.CENTER
                viewBinding.flowLayout.addView(textView)
            }
        }
    }


    /**
     * Handles the keyboard search action, saving and redrawing the history before the current
     * fragment searches.
     */
    private fun nextStep() {
        // An empty query only refreshes the current list through updateData and is never stored in
        // the history.
        if (searchText.isEmpty()) {
            updateContractList()
            return
        }
        saveLocalSearchHistory()
        initHistoryFlow()
        (fragments[curTab] as CrmBacklogListFragment).searchContent(searchText)
    }

    /**
     * Uses the fragment at curTab, so it acts on whichever page is shown when it is called.
     */
    fun updateContractList() {
        (fragments[curTab] as CrmBacklogListFragment).updateData(searchText)
    }

    /**
     * 读取本地搜索历史
     */
    private fun loadLocalSearchHistory() {
        // History is stored per cachedUser token as one JSON array string, with an empty string as
        // the default.
        val s = SharedPreferencesUtils.getInstance(CRM_BACKLOG_SEARCH_HISTORY_SHARED_PREFERENCE)?.getParam(this@CrmBacklogSearchActivity, cachedUser.token, "") as String
        // A blank stored value leaves searchHistorys as the empty list it started with.
        if (!StringUtils.isBlank(s)) {
            searchHistorys = JSONObject.parseObject(s, object : TypeReference<ArrayList<String>>() {})
        }
    }

    /**
     * 清空本地历史记录
     */
    private fun clearLocalSearchHistory() {
        // Writing an empty string here makes the next load take the blank branch and start with no
        // history.
        SharedPreferencesUtils.getInstance(CRM_BACKLOG_SEARCH_HISTORY_SHARED_PREFERENCE)?.setParam(this@CrmBacklogSearchActivity, cachedUser.token, "")
        searchHistorys.clear()
        viewBinding.flowLayout.removeAllViews()
    }

    /**
     * 保存到本地，使用最近记录的关键字去重
     */
    private fun saveLocalSearchHistory() {
        // Lookup and insertion both use the StringUtils.replaceBlank form of the query, so entries
        // are compared in that form.
        val index = searchHistorys.indexOf(StringUtils.replaceBlank(searchText))
        if (index == -1) {
            searchHistorys.add(0, StringUtils.replaceBlank(searchText))
            // Example: with 15 entries, inserting a new query at index 0 gives 16, and one pass
            // removes the last, oldest entry to return to 15.
            while (searchHistorys.size > MAX_SEARCH_HISTORY) {
                searchHistorys.removeAt(searchHistorys.size - 1)
            }
            SharedPreferencesUtils.getInstance(CRM_BACKLOG_SEARCH_HISTORY_SHARED_PREFERENCE)?.setParam(this@CrmBacklogSearchActivity, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        } else {
            // Example: with history b, a, c and a search for a, index 1 is removed and a is put
            // first, giving a, b, c; the size does not change, so no trim is needed.
            searchHistorys.removeAt(index)
            searchHistorys.add(0, StringUtils.replaceBlank(searchText))
            SharedPreferencesUtils.getInstance(CRM_BACKLOG_SEARCH_HISTORY_SHARED_PREFERENCE)?.setParam(this@CrmBacklogSearchActivity, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        }
    }

}
