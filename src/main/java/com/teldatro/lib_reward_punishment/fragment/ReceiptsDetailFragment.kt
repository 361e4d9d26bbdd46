/*
 * Shows reward and penalty lists as tabs over a ViewPager2, adding a tab only when the logged-in
 * user holds the matching privilege. Four child list fragments are always created in initialize,
 * but only the privileged ones go into the parallel mFragments and mTabs lists that drive the
 * pager and tab bar. The pager listener and the tab listener each update mCurrentPosition, tell
 * callBack the new position and record a click point picked by the tab title. A sort button cycles
 * amountSort and pushes it to all four children. EventBus events registered in initialize and
 * released in onDestroy refresh every shown page.
 */
package com.teldatro.lib_reward_punishment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.cruiseshop.RPDeleteEvent
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.databinding.FragmentReceiptsDetailBinding
import com.teldatro.lib_reward_punishment.event.AddRPSuccess
import com.teldatro.lib_reward_punishment.iview.IRewardPunishmentFragementView
import com.teldatro.lib_reward_punishment.iview.IRewardPunishmentView
import com.teldatro.lib_reward_punishment.presenter.RewardPunishmentPresenter
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackReward
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.rewardpunishment.RPListBean
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReceiptsDetailFragment : BaseMvpFragment<IRewardPunishmentView, RewardPunishmentPresenter>(),IRewardPunishmentFragementView {
    /**
     * Index into mFragments and mTabs, not a fixed tab kind: if the user lacks
     * REWARD_PENALTY_SUMMARY, position 0 is the "my create" page.
     */
    var mCurrentPosition: Int = 0
    /**
     * Handed to each child when it is built and passed on again through refreshData.
     */
    var allList: List<ProblemFilterResult>? =  ArrayList()
    private lateinit var binding: FragmentReceiptsDetailBinding
    /**
     * Holds the same pages in the same order as mFragments, because both listeners read mTabs at
     * the pager position.
     */
    val mTabs = ArrayList<CustomTabEntity>()
    var mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Receives the visible position on each tab change from either the pager or the tab bar.
     */
    var callBack: TabCallback? = null

    /**
     * All four are built whatever the privileges, so the sort click can call each one; they are
     * set in initialize and must not be read before it runs.
     */
    lateinit var fragmentAll: RewardPunishmentFragment
    lateinit var fragmentCreate:RewardPunishmentFragment
    lateinit var fragmentRewardPunishment:RewardPunishmentFragment
    lateinit var fragmentDeal:RewardPunishmentFragment

    /**
     * Uses nothing of the instance it is called on; it builds a new fragment and assigns the list
     * and callback to its fields directly.
     */
    fun getInstance( allList: List<ProblemFilterResult>?, callback: TabCallback) : ReceiptsDetailFragment{
         var f  = ReceiptsDetailFragment()
            f.allList = allList
            f.callBack = callback
        return f
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // The view is inflated only once, and binding is assigned only here, so later calls return
        // the same root and keep the same binding.
        if (rootView == null) {
            binding = FragmentReceiptsDetailBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initialize() {
        WDZBuriedPointManager.getInstance().addPoint(mActivity, EventTrackReward.BP_REWARD_DETAIL.pageId,
            EventTrackReward.BP_REWARD_DETAIL.pageName, BuriedPointEventType.Common)
        // Needed for both onEventMainThread subscribers; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        // The 0 to 3 index passed to each child is its own list kind, which stays the same even
        // when earlier tabs are hidden.
        fragmentAll =  RewardPunishmentFragment().getInstance(0,allList)
        if (LoginUtils.isPrivileges("REWARD_PENALTY_SUMMARY")){
            mFragments.add(fragmentAll)
            mTabs.add(TabEntity(getString(R.string.all)))
        }
        fragmentCreate =  RewardPunishmentFragment().getInstance(1,allList)
        if (LoginUtils.isPrivileges("REWARD_PENALTY_MY_CREATED")){
            mFragments.add(fragmentCreate)
            mTabs.add(TabEntity(getString(R.string.my_create)))
        }
        fragmentRewardPunishment =  RewardPunishmentFragment().getInstance(2,allList)
        if (LoginUtils.isPrivileges("MY_REWARD_PENALTY")){
            mFragments.add(fragmentRewardPunishment)
            mTabs.add(TabEntity(getString(R.string.my_reward_punishment)))
        }
        fragmentDeal =  RewardPunishmentFragment().getInstance(3,allList)
        if (LoginUtils.isPrivileges("REWARD_PENALTY_MY_ACCEPTANCE")){
            mFragments.add(fragmentDeal)
            mTabs.add(TabEntity(getString(R.string.my_accept)))
        }
        // Set after all privilege checks, so the tab bar shows exactly the pages in mFragments.
        binding.ctlTabLayout.setTabData(mTabs)

        binding.viewPager.setEnabled(true)
        binding.viewPager.setCurrentItem(mCurrentPosition);
        // With at most four pages, a limit of four keeps every page alive once created, so a child
        // keeps its state when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(4)
        binding.viewPager.setAdapter(CommonPage2FragmentAdapter(mActivity as FragmentActivity, mFragments))
        // Runs when the user swipes, and moves the tab bar to match.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ctlTabLayout.currentTab = position
                mCurrentPosition = position
                callBack?.onChangeTab(position)

                // Matched by title rather than position because hidden tabs shift positions; with
                // only the "my create" and "my accept" tabs, position 1 reaches the my_accept
                // branch.
                when (mTabs[position].tabTitle) {
                    mActivity.getString(R.string.all) -> {
                        WDZBuriedPointManager.getInstance().addPoint(mActivity, EventTrackReward.BP_REWARD_DETAIL_ALL.pageId,
                            EventTrackReward.BP_REWARD_DETAIL_ALL.pageName, BuriedPointEventType.Click)
                    }
                    mActivity.getString(R.string.my_create) -> {
                        WDZBuriedPointManager.getInstance().addPoint(mActivity, EventTrackReward.BP_REWARD_DETAIL_MY_CREATE.pageId,
                            EventTrackReward.BP_REWARD_DETAIL_MY_CREATE.pageName, BuriedPointEventType.Click)
                    }
                    mActivity.getString(R.string.my_reward_punishment) -> {
                        WDZBuriedPointManager.getInstance().addPoint(mActivity, EventTrackReward.BP_REWARD_DETAIL_MY_REWARD.pageId,
                            EventTrackReward.BP_REWARD_DETAIL_MY_REWARD.pageName, BuriedPointEventType.Click)
                    }
                    mActivity.getString(R.string.my_accept) -> {
                        WDZBuriedPointManager.getInstance().addPoint(mActivity, EventTrackReward.BP_REWARD_DETAIL_MY_ACCEPT.pageId,
                            EventTrackReward.BP_REWARD_DETAIL_MY_ACCEPT.pageName, BuriedPointEventType.Click)
                    }
                    else -> {
                    }
                }
            }
        })

        // Runs on a tap on the tab bar and moves the pager to match, keeping both controls on the
        // same index.
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.setCurrentItem(position)
                mCurrentPosition = position
                callBack?.onChangeTab(position)

                when (mTabs[position].tabTitle) {
                    mActivity.getString(R.string.all) -> {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mActivity,
                            EventTrackReward.BP_REWARD_DETAIL_ALL.pageId,
                            EventTrackReward.BP_REWARD_DETAIL_ALL.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    mActivity.getString(R.string.my_create) -> {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mActivity,
                            EventTrackReward.BP_REWARD_DETAIL_MY_CREATE.pageId,
                            EventTrackReward.BP_REWARD_DETAIL_MY_CREATE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    mActivity.getString(R.string.my_reward_punishment) -> {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mActivity,
                            EventTrackReward.BP_REWARD_DETAIL_MY_REWARD.pageId,
                            EventTrackReward.BP_REWARD_DETAIL_MY_REWARD.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    mActivity.getString(R.string.my_accept) -> {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mActivity,
                            EventTrackReward.BP_REWARD_DETAIL_MY_ACCEPT.pageId,
                            EventTrackReward.BP_REWARD_DETAIL_MY_ACCEPT.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    else -> {
                    }
                }
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {

            }
        })

        // Cycles the sort through 0 (default), -1 (descending) and 1 (ascending). Starting from 0,
        // the first click gives -1 with the drop icon, the second gives 1 with the ascend icon,
        // and the third returns to 0.
        binding.tvSort.setOnClickListener {
            when (amountSort) {

                -1 -> {
                    amountSort = 1
                    binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ico_sort_roll_ascend, 0, 0, 0
                    )
                    binding.tvSort.text = getString(R.string.manage_ascending_order)
                }

                0 -> {
                    amountSort = -1
                    binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ico_sort_roll_drop, 0, 0, 0
                    )
                    binding.tvSort.text = getString(R.string.manage_descending_order)
                }

                1 -> {
                    amountSort = 0
                    binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ico_sort_roll, 0, 0, 0
                    )
                    binding.tvSort.text = getString(R.string.member_ship_message_search_order)
                }
            }
            // Every child gets the new sort, shown or hidden, so a page that appears later already
            // uses it.
            fragmentAll.refreshData(amountSort)
            fragmentCreate.refreshData(amountSort)
            fragmentRewardPunishment.refreshData(amountSort)
            fragmentDeal.refreshData(amountSort)

            WDZBuriedPointManager.getInstance().addPoint(mActivity, EventTrackReward.BP_REWARD_DETAIL_SORT.pageId,
                EventTrackReward.BP_REWARD_DETAIL_SORT.pageName, BuriedPointEventType.Click)
        }

    }

    /**
     * Kept across clicks and starts at 0, so the first click always picks descending order.
     */
    var amountSort = 0//金额排序  0   -1 降序  1 升序

    /**
     * Returns false, and fetchData below is empty; the children load their own lists.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

    /**
     * The presenter is created, but this fragment's list callbacks below do nothing with results.
     */
    override fun createPresenter(): RewardPunishmentPresenter {
        return RewardPunishmentPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * The list shown at the current visible-tab position is refreshed; any other position does
     * nothing.
     */
    fun refreshData(allList: List<ProblemFilterResult>?) {
        // getOrNull gives null when the position is past the end, for example when no privilege
        // granted any tab, and the else branch then skips the refresh. The page found is compared
        // with each of the four fields to choose which one reloads.
        when(mFragments.getOrNull(mCurrentPosition)){
            fragmentAll-> fragmentAll.refreshData(allList)
            fragmentCreate-> fragmentCreate.refreshData(allList)
            fragmentRewardPunishment-> fragmentRewardPunishment.refreshData(allList)
            fragmentDeal-> fragmentDeal.refreshData(allList)
            else -> {
            }
        }
    }

    /**
     * Lets the host learn the pager position whenever the visible tab changes.
     */
    interface  TabCallback {
         fun onChangeTab(status: Int)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the registration from initialize so events stop arriving after destroy.
        EventBus.getDefault().unregister(this)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddRPSuccess?) {
        // A null event is ignored. Otherwise each page in mFragments reloads with no arguments;
        // the cast holds because only RewardPunishmentFragment instances are added.
        event?.let {
            for (p in mFragments){
                (p as RewardPunishmentFragment).refreshData()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RPDeleteEvent?) {
        event?.let {
            // Same as the add handler: after a delete, every shown page reloads, while hidden
            // children are not touched.
            for (p in mFragments){
                (p as RewardPunishmentFragment).refreshData()
            }
        }
    }

    /**
     * Left empty; the list pages handle their own results.
     */
    override fun getRPListSuccess(bean: RPListBean) {
    }

    /**
     * Left empty, so a failure reported to this fragment shows nothing.
     */
    override fun getRPListFailure(msg: String?) {
    }




}
