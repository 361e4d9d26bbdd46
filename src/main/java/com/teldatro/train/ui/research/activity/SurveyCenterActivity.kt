/*
 * Shows four survey pages in a ViewPager, kept in step with a tab bar, with a search box and a
 * filter popup that both act on the page currently shown. Search input waits 500 ms after the last
 * edit; then searchRunnable copies the text into keywords and asks the current SurveyTypeFragment
 * to update. Confirming the filter stores its value in filterMode and triggers the same update.
 * Switching pages puts the search bar, the popup's filter, filterMode and keywords back to their
 * defaults.
 */
package com.teldatro.train.ui.research.activity

import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityResearchCenterBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.material.adapter.ChooseParamsListBean
import com.teldatro.train.ui.research.fragment.SurveyTypeFragment
import com.teldatro.train.ui.research.widget.SurveyFilterPopView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.XEditText
import kotlin.collections.ArrayList

/**
 * 问卷中心
 */
class SurveyCenterActivity : ToolbarActivity() {

    private lateinit var binding: ActivityResearchCenterBinding
    /**
     * Read lazily when the tabs are built, and must hold at least four entries because indexes 0
     * to 3 are used.
     */
    private val titles: Array<String> by lazy {
        resources.getStringArray(R.array.survey_item)
    }
    private val tabs = ArrayList<CustomTabEntity>()
    private var surveyFilterPopView: SurveyFilterPopView? = null
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Zero is the value restored whenever another page is selected; otherwise it holds the value
     * of the last confirmed filter choice.
     */
    var filterMode = 0
    var keywords = ""

    override fun addContentView() {
        binding = ActivityResearchCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        binding.ivBack.setOnClickListener { finish() }

        binding.etScreenTextWord.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Cancelling the pending run before posting again means only the last edit in a
                // burst searches: three keystrokes 200 ms apart give one search, 500 ms after the
                // third.
                mHandler.removeCallbacks(searchRunnable)
                mHandler.postDelayed(searchRunnable, 500)
            }

        })
        binding.tvCancel.setOnClickListener {
            resetKeyWordsSearch()
        }
        // Tapping the collapsed bar swaps in the active layout, focuses the field and asks the
        // insets controller to show the soft keyboard.
        binding.flSearchInactive.setOnClickListener {
            binding.flSearchInactive.visibility = View.GONE
            binding.llSearchActive.visibility = View.VISIBLE
            binding.etScreenTextWord.requestFocus()
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.show(WindowInsetsCompat.Type.ime())
        }
        surveyFilterPopView =
            SurveyFilterPopView(this, object : SurveyFilterPopView.OnStatusChangeListener {
                override fun onConfirm(sortTypeBean: ChooseParamsListBean) {
                    filterMode = sortTypeBean.value
                    requestFragmentDataRefresh()
                }

            })
        binding.ivFilter.setOnClickListener {
            // The filter icon toggles the popup, which is anchored to rlSurveyManage when shown.
            if (surveyFilterPopView?.isShowing() == true) {
                surveyFilterPopView?.dismiss()
            } else {
                surveyFilterPopView?.show(binding.rlSurveyManage)
            }
        }

        binding.tlSurveyManage.apply {
            tabs.add(TabEntity(titles[0]))
            tabs.add(TabEntity(titles[1]))
            tabs.add(TabEntity(titles[2]))
            tabs.add(TabEntity(titles[3]))
            setTabData(tabs)
            setOnTabSelectListener(object : OnTabSelectListener {
                // Tab taps move the pager, and onPageSelected sets currentTab back, so either
                // control keeps the other in sync.
                override fun onTabSelect(position: Int) {
                    binding.vpSurveyPage.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                }

            })
        }

        binding.vpSurveyPage.apply {
            // Pages are added in the same order as the four tab titles, each built with its own
            // string argument.
            fragmentList.add(SurveyTypeFragment.getInstance("1"))
            fragmentList.add(SurveyTypeFragment.getInstance("2"))
            fragmentList.add(SurveyTypeFragment.getInstance("3"))
            fragmentList.add(SurveyTypeFragment.getInstance("4"))
            adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
            // Keeps every page retained instead of destroyed when it scrolls off screen.
            offscreenPageLimit = fragmentList.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    binding.tlSurveyManage.currentTab = position
                    // Search UI, popup filter and both fields are cleared, so a newly shown page
                    // starts with no keyword and filter mode 0.
                    resetKeyWordsSearch()
                    surveyFilterPopView?.resetFilter()
                    filterMode = 0
                    keywords = ""
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // The screen opens on the second page, index 1, rather than the first.
            currentItem = 1
        }
    }

    /**
     * Collapses the search bar and hides the keyboard. It empties the field only when it has
     * content, and leaves keywords unchanged.
     */
    private fun resetKeyWordsSearch() {
        binding.flSearchInactive.visibility = View.VISIBLE
        binding.llSearchActive.visibility = View.GONE
        if (!TextUtils.isEmpty(binding.etScreenTextWord.xEditTextContent)) {
            binding.etScreenTextWord.xEditTextContent = ""
        }
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.ime())
    }

    override fun addEvents() {

    }

    override fun onClick(v: View) {

    }

    /**
     * Posted on mHandler by the text listener; it reads the field's text when it runs, not when it
     * was posted.
     */
    var searchRunnable: Runnable = Runnable {
        keywords = binding.etScreenTextWord.xEditTextContent
        requestFragmentDataRefresh()
    }

    /**
     * Refreshes only the page at the pager's current index, which relies on fragmentList holding
     * SurveyTypeFragment pages in pager order.
     */
    fun requestFragmentDataRefresh() {
        (fragmentList[binding.vpSurveyPage.currentItem] as SurveyTypeFragment).updateData()
    }
}
