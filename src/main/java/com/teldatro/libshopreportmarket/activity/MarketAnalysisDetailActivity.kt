/*
 * Shows one analysed paper, chosen by the paperId extra: a header with title, cover image and
 * read, share, favor and comment counts sits above four tab pages, and each page gets the same
 * paperId. getIntentData stores the id, and initViews builds the fragments, tab titles and pager
 * before it asks the presenter for the detail. The presenter answers through getDetailResult,
 * which fills the header. paperId is lateinit, so getIntentData must run before initViews reads
 * it.
 */
package com.teldatro.libshopreportmarket.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.databinding.ActivityMarketAnalysisDetailBinding
import com.teldatro.libshopreportmarket.fragment.AIFragment
import com.teldatro.libshopreportmarket.fragment.ChartLineFragment
import com.teldatro.libshopreportmarket.fragment.DetailTimeFragment
import com.teldatro.libshopreportmarket.fragment.SeeAgainFragment
import com.teldatro.libshopreportmarket.iview.IMarketAnalysisDetailView
import com.teldatro.libshopreportmarket.presenter.MarketAnalysisDetailPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.shopreportmarket.PaperAnalysisBean
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity

/**
 * 营销分析详情
 */
class MarketAnalysisDetailActivity :
    BaseMvpActivity<IMarketAnalysisDetailView, MarketAnalysisDetailPresenter>(),
    IMarketAnalysisDetailView {
    private lateinit var binding: ActivityMarketAnalysisDetailBinding
    /**
     * Holds an empty string when the extra is missing, and that value is still passed as is to
     * every fragment and to the presenter.
     */
    private lateinit var paperId: String

    private val titles: MutableList<String> = ArrayList()
    private val tabsList: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * The adapter and the tab strip pair pages with titles by index, so this order must match the
     * order in titles.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    private lateinit var timeFragment: DetailTimeFragment
    private lateinit var lineFragment: ChartLineFragment
    private lateinit var againFragment: SeeAgainFragment
    private lateinit var aiFragment: AIFragment

    override fun createPresenter(): MarketAnalysisDetailPresenter {
        return MarketAnalysisDetailPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        paperId = bundle.getString("paperId", "")
    }

    override fun addContentView() {
        binding = ActivityMarketAnalysisDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        // Tapping a tab moves the pager, and the page listener below moves the tab back, so both
        // views stay on the same index.
        binding.tabDetail.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewpagerDetailContent.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        binding.viewpagerDetailContent.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // This runs on every scroll callback, not only when a page is selected, so the
                // highlighted tab follows the position the pager reports while a scroll is still
                // under way.
                binding.tabDetail.currentTab = position
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initViews() {
        timeFragment = DetailTimeFragment.getInstance(paperId)
        lineFragment = ChartLineFragment.getInstance(paperId)
        againFragment = SeeAgainFragment.getInstance(paperId)
        aiFragment = AIFragment.getInstance(paperId)

        fragmentList.add(timeFragment)
        fragmentList.add(lineFragment)
        fragmentList.add(againFragment)
        fragmentList.add(aiFragment)

        // This sets the activity title. From the next line on, title inside this method means the
        // local variable that shadows it, so the activity title is not changed again here.
        title = getString(R.string.shop_report_analysis)

        var title = resources.getString(R.string.market_detail_time)
        titles.add(title)
        title = resources.getString(R.string.market_detail_chart_line)
        titles.add(title)
        title = resources.getString(R.string.market_detail_see_again)
        titles.add(title)
        title = resources.getString(R.string.market_detail_AI)
        titles.add(title)
        for (tab in titles) {
            tabsList.add(TabEntity(tab))
        }

        binding.tabDetail.setTabData(tabsList)

        binding.viewpagerDetailContent.apply {
            adapter = TabPagerAdapter(supportFragmentManager, fragmentList, titles.toTypedArray())
            currentItem = 0
            // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
            // recreate fragments.
            offscreenPageLimit = 4
            setScroll(false)
        }

        // This runs once the pager is ready, and the answer comes back in getDetailResult.
        presenter.getPaperDetail(this, paperId)
    }

    override fun getDetailResult(bean: PaperAnalysisBean) {
        binding.tvTitle.text = bean.paper.title
        // Each counter goes through toString, so it shows as a plain integer; priseNum fills the
        // favor view.
        binding.tvReadNum.text = bean.paperPraise.readNum.toString()
        binding.tvShareNum.text = bean.paperPraise.shareNum.toString()
        binding.tvFavorNum.text = bean.paperPraise.priseNum.toString()
        binding.tvCommentNum.text = bean.paperPraise.commentNum.toString()

        ImageLoader.load(this, bean.paper.coverImage, binding.imgReportPic, R.drawable.nopicture)
    }

    override fun dealClickAction(v: View) {
    }
}
