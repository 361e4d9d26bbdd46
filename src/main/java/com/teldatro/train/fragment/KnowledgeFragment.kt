/*
 * Builds a two-page knowledge screen in which a tab bar and a ViewPager mirror each other's
 * selection. Whichever one changes, the other follows, and the search icon is visible only on page
 * 0. The first page reports its hot-search keywords through a callback, and those keywords are
 * passed to a search popup that the search icon opens. Pressing close finishes the host activity.
 */
package com.teldatro.train.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.CourseType
import com.teldatro.train.R
import com.teldatro.train.adapters.CommonPagerAdapter
import com.teldatro.train.databinding.FragmentKnowledgeBaseBinding
import com.teldatro.train.widgets.SearchCoursePopWindow
import com.teldatro.ui.base.fragment.BaseToolbarFragment

/**
 * 知识库 fragment
 */
class KnowledgeFragment : BaseToolbarFragment() {
    private lateinit var mBinding: FragmentKnowledgeBaseBinding
    /**
     * Only indices 0 and 1 are read, so the string array must hold at least two titles.
     */
    private val titles by lazy { resources.getStringArray(R.array.train_head_array) }
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList = ArrayList<Fragment>()

    private var mSearchCoursePop: SearchCoursePopWindow? = null

    /**
     * Keywords arriving before the popup is created at the end of initialize are dropped by the
     * safe call, not stored.
     */
    private val pendingSaleOrderFragment : LiveListFragment by lazy { LiveListFragment(
        object : LiveListFragment.OnKeyGetCallBack {
            override fun getKey(mSearchKeywordList: List<CourseType>) {
                // 设置热搜列表
                mSearchCoursePop?.setKeywordList(mSearchKeywordList)
            }
        }
    ) }
    private val processedSaleOrderFragment: MaterialLibFragment by lazy { MaterialLibFragment() }

    /**
     * Returns -1 because onCreateView inflates the layout through ViewBinding instead of by
     * resource ID.
     */
    override fun provideLayoutResourceID(): Int {
        // 布局由 ViewBinding 填充
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The root view is kept across calls, so the binding is inflated only once and later calls
        // return the same view.
        if (rootView == null) {
            mBinding = FragmentKnowledgeBaseBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    /**
     * 初始化
     */
    override fun initialize() {
        // tab的适配器处理
        tabs.add(TabEntity(titles[0]))
        tabs.add(TabEntity(titles[1]))
        mBinding.tlKnowledgeManage.setTabData(tabs)
        // 监听
        mBinding.tlKnowledgeManage.setOnTabSelectListener(object : OnTabSelectListener {
            // Moves the pager to the tapped tab and applies the same search-icon rule as
            // onPageSelected, so both paths leave the icon in the same state.
            override fun onTabSelect(position: Int) {
                // 切换页面
                mBinding.vpKnowledgePage.currentItem = position
                // 仅在第一页显示搜索按钮，其他页面隐藏
                if (position == 0) {
                    mBinding.ivCourseSearch.visibility = View.VISIBLE
                } else {
                    mBinding.ivCourseSearch.visibility = View.INVISIBLE
                }
            }

            override fun onTabReselect(position: Int) {
                // ignore
            }
        })

        // 设置viewPager并且关联tab
        mBinding.vpKnowledgePage.offscreenPageLimit = 2
        // 适配器
        val pagerAdapter = CommonPagerAdapter(
            childFragmentManager,
            fragmentList.apply {
                // List order fixes the page indices: LiveListFragment is page 0, matching
                // titles[0] and the search icon, and MaterialLibFragment is page 1.
                add(pendingSaleOrderFragment); add(processedSaleOrderFragment)
            }
        )
        mBinding.vpKnowledgePage.adapter = pagerAdapter
        // 页面改变监听
        mBinding.vpKnowledgePage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            // Handles swipes by syncing the tab bar back to the pager's page.
            override fun onPageSelected(position: Int) {
                // 页面改变，更新tab
                mBinding.tlKnowledgeManage.currentTab = position
                // 仅在第一页显示搜索按钮，其他页面隐藏
                if (position == 0) {
                    mBinding.ivCourseSearch.visibility = View.VISIBLE
                } else {
                    mBinding.ivCourseSearch.visibility = View.INVISIBLE
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // 默认第一个
        mBinding.vpKnowledgePage.currentItem = 0

        mBinding.ivCloseCourse.setOnClickListener {
            // 关闭页面
            mActivity.finish()
        }
        mBinding.ivCourseSearch.setOnClickListener {
            // 搜索点击事件
            mSearchCoursePop?.show(mBinding.viewSearch)
        }

        // 初始化搜索框
        mSearchCoursePop = activity?.let { SearchCoursePopWindow(it) }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

}
