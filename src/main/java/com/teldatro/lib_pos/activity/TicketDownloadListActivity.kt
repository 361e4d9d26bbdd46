/*
 * Shows the downloadable ticket lists as one tab per ticket kind, limited to the kinds the
 * logged-in user holds privileges for. initViews appends to tabs and fragments in the same order,
 * so tab i and pager page i always show the same kind. The tab bar is the only way to change page.
 * The starting tab comes from the POSITION extra read in getIntentData. With no privileges at all,
 * the state view shows an empty layout and the pager is never set up.
 */
package com.teldatro.lib_pos.activity

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.databinding.ActivityTicketListBinding
import com.teldatro.lib_pos.fragment.TicketListExpiryFragment
import com.teldatro.lib_pos.fragment.TicketListNormalFragment
import com.teldatro.lib_pos.fragment.TicketListPosFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.LoginUtils

class TicketDownloadListActivity : BaseMvpActivity<MvpView, BaseBlankMvpPresenter>(), MvpView {

    companion object {
        /**
         * Intent extra holding the starting tab index. It counts only the tabs actually added, so
         * without the POS privilege, 0 opens the normal-ticket tab.
         */
        const val POSITION = "POSITION"
    }

    private lateinit var binding: ActivityTicketListBinding
    /**
     * Selected tab index. It is seeded from POSITION and updated on every tab click.
     */
    private var currentTabIndex = 0
    /**
     * Filled in step with tabs, so index i in both lists refers to the same ticket kind.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val tabs = ArrayList<CustomTabEntity>()


    /**
     * 门店POS单
     */
    private val ticketPosFragment: TicketListPosFragment by lazy {
        // Built lazily, so each of these three fragments exists only if its privilege branch in
        // initViews touches it.
        TicketListPosFragment.getInstance(false, "", null, null)
    }

    /**
     * 普通票据
     */
    private val ticketNormalFragment: TicketListNormalFragment by lazy {
        TicketListNormalFragment.getInstance(false, "", null, null)
    }

    /**
     * 商品有效期单
     */
    private val ticketExpiryFragment: TicketListExpiryFragment by lazy {
        TicketListExpiryFragment.getInstance(false, "", null, null)
    }

    override fun createPresenter(): BaseBlankMvpPresenter {
        return BaseBlankMvpPresenter()
    }

    override fun provideViewBindingView(): View? {
        // binding is lateinit and is only assigned here, so addEvents and initViews must run after
        // this call.
        binding = ActivityTicketListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getIntentData(bundle: Bundle) {
        // Falls back to the first shown tab when the extra is absent.
        currentTabIndex = bundle.getInt(POSITION, 0)
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        binding.ticketSearchEdittext.visibility = View.GONE
        binding.llTicketMenuRoot.visibility = View.GONE
        binding.tvTitle.text = getString(R.string.ticket_download_list)

        // 设置抽屉禁用滑动关闭
        binding.ticketDetailDrawerRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // 状态栏颜色设置
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // 门店POS单权限
        if (LoginUtils.isPrivileges("TRACK_POS_REPORT")) {
            // Tab order is fixed as POS, normal, expiry. A kind gets its title, download mode and
            // page only when the user holds its privilege.
            tabs.add(TabEntity(getString(R.string.ticket_pos_type)))
            ticketPosFragment.setDownload(true)
            fragments.add(ticketPosFragment)
        }

        // 普通票据单权限
        if (LoginUtils.isPrivileges("TRACK_STORAGE_REPORT")) {
            tabs.add(TabEntity(getString(R.string.ticket_normal_type)))
            ticketNormalFragment.isDownload = true
            fragments.add(ticketNormalFragment)
        }

        // 商品有效期单权限
        if (LoginUtils.isPrivileges("TRACK_VALIDITY_PERIOD_REPORT")) {
            tabs.add(TabEntity(getString(R.string.ticket_expiry_type)))
            ticketExpiryFragment.setDownload(true)
            fragments.add(ticketExpiryFragment)
        }

        // A non-empty tabs list means fragments is non-empty too, so the pager always gets at
        // least one page.
        if (!ListUtils.isEmpty(tabs)) {
            binding.stateView.showContent()

            binding.fivIndicator.setTabData(tabs)
            binding.fivIndicator.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    currentTabIndex = position
                    binding.xvpPager.setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) {}
            })

            // Swiping is off, so pages change only through the tab bar, which keeps
            // currentTabIndex, the tab and the page in step.
            binding.xvpPager.isUserInputEnabled = false
            binding.xvpPager.adapter = CommonPage2FragmentAdapter(this, fragments)
            // Keeps every page alive, so switching tabs does not rebuild fragments. For example,
            // three tabs give a limit of 3. The size is at least 1 here, which ViewPager2
            // requires.
            binding.xvpPager.offscreenPageLimit = fragments.size
            binding.xvpPager.setCurrentItem(currentTabIndex, false)
            binding.fivIndicator.currentTab = currentTabIndex
        } else {
            // No privileged kind, so the empty-ticket layout replaces the pager.
            binding.stateView.setEmptyResource(R.layout.layout_ticket_empty)
            binding.stateView.showEmpty()
        }
    }

    override fun dealClickAction(v: View) {}

    override fun onNetDisconnected() {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

}
