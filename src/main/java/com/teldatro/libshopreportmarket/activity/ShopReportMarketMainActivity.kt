/*
 * Hosts three pages (helper, potential customer and analysis) in a pager that the tab strip
 * switches, and sets the toolbar title to match the tapped tab. initViews sends ACTION_IN to the
 * presenter, builds the pages, tabs and adapter, and sets isFirst. The first onResume after that
 * posts a push-registration event on the default EventBus, and onDestroy sends ACTION_OUT and
 * posts the matching unregister event. The navigation action goes to the potential-customer page
 * while that page is showing.
 */
package com.teldatro.libshopreportmarket.activity

import android.view.View

import androidx.fragment.app.Fragment

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.websocket.WebSocketPushEvent
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.databinding.ActivityShopReportMarketMainBinding
import com.teldatro.libshopreportmarket.fragment.PotentialCustomerFragment
import com.teldatro.libshopreportmarket.fragment.ShopReportMarketAnalysisFragment
import com.teldatro.libshopreportmarket.fragment.ShopReportMarketHelperFragment
import com.teldatro.libshopreportmarket.presenter.ShopReportMarketMainPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils

import org.greenrobot.eventbus.EventBus

/**
 * 营销系列 viewpage
 */
class ShopReportMarketMainActivity : ToolbarActivity() {

    /**
     * These are the values given to presenter.changeState: 1 while initViews sets the screen up
     * and 0 in onDestroy.
     */
    companion object {
        private const val ACTION_IN = 1
        private const val ACTION_OUT = 0
    }

    private lateinit var binding: ActivityShopReportMarketMainBinding
    /**
     * initViews sets this to true as its last step, and the first onResume clears it, so the
     * register event is posted once per activity instance and not on every resume.
     */
    private var isFirst = false
    private val titles: MutableList<String> = ArrayList()
    private val tabEntities: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * The order is helper, potential customer, analysis, and titles, tabEntities, the when in
     * onTabSelect and the index check in onNavigationClick all rely on these indexes.
     */
    private val mListFragments: MutableList<Fragment> = ArrayList()

    /**
     * Each fragment is lazy, so it is created on first access, which is the apply block in
     * initViews.
     */
    private val shopReportHelperFragment: ShopReportMarketHelperFragment by lazy {
        ShopReportMarketHelperFragment.getInstance()
    }
    private val shopReportAnalysisFragment: ShopReportMarketAnalysisFragment by lazy {
        ShopReportMarketAnalysisFragment.getInstance()
    }
    private val potentialCustomerFragment: PotentialCustomerFragment by lazy {
        PotentialCustomerFragment.getInstance()
    }

    private val presenter = ShopReportMarketMainPresenter()

    override fun addContentView() {
        binding = ActivityShopReportMarketMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
    }

    override fun onNavigationClick(): Boolean {
        // Index 1 holds potentialCustomerFragment, and its setBackClick result is returned
        // unchanged; every other page returns true.
        return if (binding.scrollPagerMain.currentItem == 1) {
            potentialCustomerFragment.setBackClick()
        } else {
            true
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            // isFirst is true here, so this posts the register event.
            register(isFirst)
            isFirst = false
        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // ACTION_OUT and the unregister event are sent on every destroy, even when the activity is
        // destroyed before the first onResume has posted the register event.
        presenter.changeState(this, ACTION_OUT)
        register(false)
    }

    override fun initViews() {
        title = getString(R.string.shop_report_helper)
        presenter.changeState(this, ACTION_IN)

        mListFragments.apply {
            add(shopReportHelperFragment)
            add(potentialCustomerFragment)
            add(shopReportAnalysisFragment)
        }

        var title = getString(R.string.shop_report_helper)
        titles.add(title)
        title = getString(R.string.potential_customer)
        titles.add(title)
        title = getString(R.string.shop_report_analysis)
        titles.add(title)

        tabEntities.add(
            TabEntity(
                titles[0],
                R.drawable.dbyx_barico_push_selected,
                R.drawable.dbyx_barico_push
            )
        )
        tabEntities.add(
            TabEntity(
                titles[1],
                R.drawable.dbyx_barico_list_selected,
                R.drawable.dbyx_barico_list
            )
        )
        tabEntities.add(
            TabEntity(
                titles[2],
                R.drawable.dbyx_barico_analysis_selected,
                R.drawable.dbyx_barico_analysis
            )
        )

        binding.scrollPagerMain.apply {
            setPagingEnabled(false)
            // With three pages, a limit of 3 keeps all of them alive.
            offscreenPageLimit = 3
            adapter =
                TabPagerAdapter(supportFragmentManager, mListFragments, titles.toTypedArray())
        }

        binding.tabMain.apply {
            setTabData(tabEntities)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.scrollPagerMain.currentItem = position
                    // Only the toolbar title changes for each tab; an index outside 0 to 2 leaves
                    // the title as it is.
                    when (position) {
                        0 -> {
                            this@ShopReportMarketMainActivity.title = getString(R.string.shop_report_helper)
                        }
                        1 -> {
                            this@ShopReportMarketMainActivity.title =
                                getString(R.string.potential_customer)
                        }
                        2 -> {
                            this@ShopReportMarketMainActivity.title =
                                getString(R.string.shop_report_analysis)
                        }
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        // This is set last, so the next onResume posts the register event after the pages and tabs
        // exist.
        isFirst = true
    }

    /**
     * shopreport推送注册
     */
    private fun register(isRegister: Boolean) {
        // The channel string is a fixed prefix plus the cached user's id; when no user is cached,
        // the ?. call gives null and the string ends in "null".
        if (isRegister) {
            EventBus.getDefault().post(
                WebSocketPushEvent(
                    "SHOPPAPER_MARKETING:" + LoginUtils.getCachedUser()?.id
                )
            )
        } else {
            EventBus.getDefault().post(
                WebSocketPushEvent(
                    "SHOPPAPER_MARKETING_PUSH_UNREGISTER:" + LoginUtils.getCachedUser()?.id
                )
            )
        }
    }
}
