/*
 * Runs a keyword search and shows the results as tabs over a pager of fragments. Pressing the
 * keyboard's search key with non-empty text shows a loading animation and asks the presenter to
 * search. The presenter answers through searchData, which rebuilds two parallel lists, tabs and
 * fragments, so that tab i always opens page i. It then builds new tab and pager adapters and
 * links them both ways: a tab click moves the pager, and a page change highlights the tab.
 * changeTab lets fragments jump to a tab by its type tag: 0 all, 1 course, 3 lecturer.
 */
package com.teldatro.train.ui.search.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.AllShowSearchData
import com.teldatro.model.train.SearchData
import com.teldatro.model.train.TabData
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityGlobalSearchBinding
import com.teldatro.train.ui.search.adapter.SearchTypeAdapter
import com.teldatro.train.ui.search.fragment.GlobalSearchAllFragment
import com.teldatro.train.ui.search.fragment.GlobalSearchTypeFragment
import com.teldatro.train.ui.search.presenter.GlobalSearchPresenter
import com.teldatro.train.ui.search.view.ISearchView
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

/**
 * 广泛搜索界面
 */
class GlobalSearchActivity : BaseMvpActivity<ISearchView, GlobalSearchPresenter>(), ISearchView {

    private lateinit var mBinding: ActivityGlobalSearchBinding
    private lateinit var adapter: SearchTypeAdapter
    private lateinit var pagerAdapter: CommonPage2FragmentAdapter
    /**
     * Index-aligned with fragmentList. Both lists are cleared and refilled on each successful
     * non-null result.
     */
    private val mTabArrayList: MutableList<TabData> = mutableListOf()
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * One shared instance, so searchData can unregister it before registering it again. The
     * callback reads adapter, which searchData assigns before registering it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            adapter.setCurrentPosition(position, false)
        }
    }

    override fun addContentView() {
        mBinding = ActivityGlobalSearchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun createPresenter(): GlobalSearchPresenter {
        return GlobalSearchPresenter()
    }

    override fun addEvents() {
        mBinding.tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, mBinding.etScreenTextWord)
            finish()
        }
    }

    override fun initViews() {
        //设施状态栏
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // Only the search action is handled. Trimmed empty input shows a hint toast and sends no
        // request.
        mBinding.etScreenTextWord.setOnXEditEditorActionListener(object : XEditText.onXEditEditorActionListener {
            override fun onEditorAction(actionId: Int) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否是“SEARCH”键
                    val content = mBinding.etScreenTextWord.xEditTextContent.toString().trim()
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showToast(this@GlobalSearchActivity, getString(R.string.train_hint_input_key_word))
                    } else {
                        // Hides the old results while the request runs. searchData reverses this
                        // at its end, whatever the outcome.
                        mBinding.llLoading.visibility = View.VISIBLE
                        mBinding.rlSearchContent.visibility = View.GONE
                        mBinding.lavAnimation.playAnimation()
                        presenter.searchGlobalData(this@GlobalSearchActivity, content)
                    }
                }
            }
        })
        // Opens the keyboard at once so the user can type straight away.
        KeyboardUtils.showInputMethods(this, mBinding.etScreenTextWord)
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Selects the first tab whose Tag equals type, moving both the tab strip and the pager.
     * Example: with tabs [all 0, course 1, lecturer 3], a type of 3 selects index 2. With only
     * lecturers found, the tabs are [all 0, lecturer 3] and the same type selects index 1. If no
     * tab matches, nothing changes.
     */
    fun changeTab(type: Int) {
        for ((index, data) in mTabArrayList.withIndex()) {
            if (data.Tag == type) {
                adapter.setCurrentPosition(index, false)
                mBinding.vpSearchContent.currentItem = index
                break
            }
        }
    }

    // 标签类型: 0 全部, 1 课程, 3 讲师
    override fun searchData(isSuccess: Boolean, wrap: SearchData?, keyWords: String) {
        if (isSuccess) {
            // If the call succeeds but wrap is null, nothing is rebuilt. The previous tabs stay,
            // and only the loading state is cleared below.
            if (wrap != null) {
                val isCourseEmpty = ListUtils.isEmpty(wrap.trainingList)
                val isTeacherEmpty = ListUtils.isEmpty(wrap.lecturerList)
                mTabArrayList.clear()
                fragmentList.clear()

                //存在课程或老师
                if (!isCourseEmpty || !isTeacherEmpty) {
                    // Holds the "all" page's groups, courses first and then lecturers, each tagged
                    // with its type.
                    val list: MutableList<AllShowSearchData<*>> = mutableListOf()
                    if (!isCourseEmpty) {
                        list.add(AllShowSearchData(1, wrap.trainingList))
                    }
                    if (!isTeacherEmpty) {
                        list.add(AllShowSearchData(3, wrap.lecturerList))
                    }
                    // The "all" tab is added only when at least one list has items. So any
                    // non-empty result gives two or three tabs, with "all" always first.
                    mTabArrayList.add(TabData(getString(R.string.train_all), 0))
                    fragmentList.add(GlobalSearchAllFragment(list, keyWords))
                }
                if (!isCourseEmpty) {
                    mTabArrayList.add(TabData(getString(R.string.train_course), 1))
                    fragmentList.add(GlobalSearchTypeFragment(1, wrap, keyWords))
                }
                if (!isTeacherEmpty) {
                    mTabArrayList.add(TabData(getString(R.string.train_study_sign_teacher), 3))
                    fragmentList.add(GlobalSearchTypeFragment(3, wrap, keyWords))
                }

                // The list is empty only when both course and lecturer lists are empty.
                if (!ListUtils.isEmpty(mTabArrayList)) {
                    mBinding.tabSearchType.visibility = View.VISIBLE
                    // A fresh adapter is made for each result. Its callback turns tab clicks into
                    // pager moves.
                    adapter = SearchTypeAdapter(this, object : SearchTypeAdapter.CategoryCallback {
                        override fun chooseCategory(position: Int) {
                            mBinding.vpSearchContent.setCurrentItem(position)
                        }
                    })
                    mBinding.tabSearchType.adapter = adapter
                    adapter.refreshList(mTabArrayList)

                    // Removing the callback first keeps repeated searches from stacking duplicate
                    // page listeners.
                    mBinding.vpSearchContent.unregisterOnPageChangeCallback(pageChangeCallback)
                    mBinding.vpSearchContent.registerOnPageChangeCallback(pageChangeCallback)
                    // Swiping is off, so pages change only through tabs or changeTab.
                    mBinding.vpSearchContent.isUserInputEnabled = false

                    pagerAdapter = CommonPage2FragmentAdapter(
                        this, fragmentList
                    )
                    mBinding.vpSearchContent.adapter = pagerAdapter

                    // Set to the page count (2 or 3 here) so that every result page stays created.
                    mBinding.vpSearchContent.offscreenPageLimit = fragmentList.size
                    // Each new result opens on the first tab, with the pager and the tab highlight
                    // reset together.
                    mBinding.vpSearchContent.currentItem = 0
                    adapter.setCurrentPosition(0, false)
                } else {
                    mBinding.tabSearchType.visibility = View.GONE
                    ToastUtil.showToast(this, getString(R.string.train_search_no_data))
                }
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.train_search_no_data))
        }
        // Runs on success, failure and null data alike, ending the loading state started by the
        // search action.
        mBinding.lavAnimation.pauseAnimation()
        mBinding.llLoading.visibility = View.GONE
        mBinding.rlSearchContent.visibility = View.VISIBLE
    }
}
