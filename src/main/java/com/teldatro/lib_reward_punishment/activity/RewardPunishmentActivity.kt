/*
 * Builds the reward/punishment center screen: a receipts list, a ranking list and a filter panel
 * in a right-side drawer. initViews reads the filter definitions from an asset JSON, seeds a
 * default date range and creates the filter fragment and whichever list fragments the login
 * privileges allow. A header with two switchable tabs is added only when both the manage and
 * ranking privileges are held. Filter choices are cached in filterMap per sub-tab, so switching
 * tabs restores the saved filter or asks the filter fragment to reset it. Committing a filter
 * refreshes the visible list and closes the drawer.
 */
package com.teldatro.lib_reward_punishment.activity

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.alibaba.fastjson.JSON
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.databinding.ActivityRewardPunishmentBinding
import com.teldatro.lib_reward_punishment.databinding.TabLayoutRewardPunishmentBinding
import com.teldatro.lib_reward_punishment.fragment.RankFragment
import com.teldatro.lib_reward_punishment.fragment.ReceiptsDetailFragment
import com.teldatro.lib_reward_punishment.fragment.RewardPunishmentFilterFragment
import com.teldatro.lib_reward_punishment.listener.RewardPunishmentActionCallback
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackReward
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils

class RewardPunishmentActivity : ToolbarActivity() {
    /**
     * Assigned in provideViewBindingView, and every other member relies on it afterwards.
     */
    lateinit var binding: ActivityRewardPunishmentBinding
    /**
     * Created in initViews after the tab click listeners are attached, so the listeners only read
     * it on a later click.
     */
    lateinit var filterFragment: RewardPunishmentFilterFragment
    /**
     * Stays null unless the user holds both the manage and ranking privileges, and later checks
     * use null to mean there is no tab header.
     */
    var tabBinding: TabLayoutRewardPunishmentBinding? = null
    var mFilterMenu: MenuItem? = null
    /**
     * Status of the receipts fragment's current sub-tab, as reported through its TabCallback.
     */
    var receiptStatus: Int = 0
    /**
     * Status of the ranking fragment's current sub-tab, stored without the +4 offset used for
     * filterMap keys.
     */
    var rankStatus: Int = 0
    /**
     * One map holds the saved filters for both fragments. Receipt statuses are used as keys
     * directly, and rank statuses are shifted by 4, so rank status 1 is stored under key 5.
     */
    var filterMap: HashMap<Int, List<ProblemFilterResult>> = hashMapOf()
    /**
     * Null when the user lacks REWARD_PENALTY_MANAGE.
     */
    var fragmentReceipts: ReceiptsDetailFragment? = null
    /**
     * Null when the user lacks REWARD_PENALTY_RANKING.
     */
    var fragmentRank: RankFragment? = null
    override fun provideViewBindingView(): View {
        binding = ActivityRewardPunishmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        // The create button stays hidden unless REWARD_PENALTY_CREATE is granted (see initViews),
        // so this listener only fires for users with that privilege.
        binding.dfaButton.setOnClickListener {
            readyGo(CreateRewardPunishmentActivity::class.java)
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                EventTrackReward.BP_REWARD_DETAIL_CREATE.pageId,
                EventTrackReward.BP_REWARD_DETAIL_CREATE.pageName,
                BuriedPointEventType.Click
            )
        }
    }

    override fun initViews() {

        setTitle(getString(R.string.reward_punishment_center))
        if (LoginUtils.isPrivileges("REWARD_PENALTY_CREATE")) {
            binding.dfaButton.visibility = View.VISIBLE
        }
        //动态设置右边侧滑区域的宽度，为屏幕宽度-30
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        // The cast assumes llFilterArea is a direct child of the DrawerLayout. For example, on a
        // 1080 px wide screen the drawer becomes 1050 px wide.
        binding.llFilterArea.layoutParams = (binding.llFilterArea.layoutParams as DrawerLayout.LayoutParams)
            .apply { this.width = (width - 30) }
        val originFilterString = AssetsUtils.loadText(this@RewardPunishmentActivity, "reward_punishment_filter.json")
        // Category order comes from a string array resource and is passed to the filter fragment
        // with the filter data.
        val order: List<String> = listOf(*resources.getStringArray(R.array.reward_punishment_filter_category))

        val problemFilterResults = JSON.parseArray(originFilterString, ProblemFilterResult::class.java)

        // Assumes the asset list is non-empty. Its first entry gets a default date range from
        // offset -29 to offset 0, both in YYYY_MM_DD form.
        problemFilterResults[0].startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
        problemFilterResults[0].endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        // 当管理奖惩和查看排名都有权限时，才会显示两个tab
        if (LoginUtils.isPrivileges("REWARD_PENALTY_MANAGE") && LoginUtils.isPrivileges(
                "REWARD_PENALTY_RANKING"
            )
        ) {
            // The tab header replaces the plain title.
            mTitle?.visibility = View.GONE
            tabBinding = TabLayoutRewardPunishmentBinding.inflate(layoutInflater)
            setCustomHeaderLayout(tabBinding!!.root)
            tabBinding?.atvReceipts?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tabBinding?.atvRank?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Receipts is the tab selected at start, which is why the rank container starts hidden
            // further down.
            tabBinding?.atvReceipts?.isChecked = true
            tabBinding?.atvReceipts?.setOnClickListener {
                tabBinding?.atvReceipts?.isChecked = true
                tabBinding?.atvRank?.isChecked = false
                binding.framentReceipts.visibility = View.VISIBLE
                binding.framentRank.visibility = View.GONE
                // If the receipts sub-tab already has a saved filter list, that list is restored.
                // Otherwise the filter fragment is asked to rebuild its list for that status.
                if ((filterMap[receiptStatus]?.size ?: 0) > 0) {
                    filterMap[receiptStatus]?.let { filterFragment.setFilterList(it) }
                } else {
                    filterFragment.updateList(receiptStatus)
                }
            }
            tabBinding?.atvRank?.setOnClickListener {
                tabBinding?.atvReceipts?.isChecked = false
                tabBinding?.atvRank?.isChecked = true
                binding.framentReceipts.visibility = View.GONE
                binding.framentRank.visibility = View.VISIBLE
                // Same restore rule as for receipts, using the +4 offset key. For example,
                // rankStatus 2 reads key 6.
                if ((filterMap[rankStatus + 4]?.size ?: 0) > 0) {
                    filterMap[rankStatus + 4]?.let { filterFragment.setFilterList(it) }
                } else {
                    filterFragment.updateList(rankStatus + 4)
                }
            }
        }
        //筛选框
        filterFragment = RewardPunishmentFilterFragment.getInstance(originFilterString, problemFilterResults, order.toMutableList(),
            object : RewardPunishmentActionCallback {
                override fun onCommit(allList: List<ProblemFilterResult>?) {
                    // With tabs, only the tab that is checked gets the new filter.
                    if (tabBinding != null) {
                        if (tabBinding?.atvReceipts?.isChecked == true) {
                            filterMap[receiptStatus] = ListUtils.deepCopy(allList)
                            fragmentReceipts?.refreshData(allList)
                        } else {
                            filterMap[rankStatus + 4] = ListUtils.deepCopy(allList)
                            fragmentRank?.refreshData(allList)
                        }
                    } else {
                        // Without tabs, at most one of the two fragments exists, so whichever is
                        // non-null receives the filter under its own key.
                        if (fragmentReceipts != null) {
                            filterMap[receiptStatus] = ListUtils.deepCopy(allList)
                            fragmentReceipts?.refreshData(allList)
                        }
                        if (fragmentRank != null) {
                            filterMap[rankStatus + 4] = ListUtils.deepCopy(allList)
                            fragmentRank?.refreshData(allList)
                        }
                    }
                    // Closes the drawer, since it is open while the user commits.
                    toggleRightSliding()
                }
            }
        )
        addFragment(R.id.ll_filter_area, filterFragment, false)

        if (LoginUtils.isPrivileges("REWARD_PENALTY_MANAGE")) {//只查看排名的没有，该标签
            binding.framentReceipts.visibility = View.VISIBLE
            // Each list fragment gets the same parsed filter list, including the default dates set
            // above.
            fragmentReceipts = ReceiptsDetailFragment().getInstance(problemFilterResults, object :
                ReceiptsDetailFragment.TabCallback {
                override fun onChangeTab(status: Int) {
                    // Remembers the sub-tab so a later tab switch or commit uses the right
                    // filterMap key.
                    receiptStatus = status
                    if ((filterMap[status]?.size ?: 0) > 0) {
                        filterMap[status]?.let { filterFragment.setFilterList(it) }
                    } else {
                        filterFragment.updateList(status)
                    }
                }

            })
            addFragment(R.id.frament_receipts, fragmentReceipts!!, false)

        }
        if (LoginUtils.isPrivileges("REWARD_PENALTY_RANKING")) {//只创建奖惩的没有，该标签
            // With tabs, rank starts hidden behind the checked receipts tab. Without tabs, rank is
            // the only list and is shown straight away.
            binding.framentRank.visibility = if (tabBinding == null) View.VISIBLE else View.GONE
            fragmentRank = RankFragment().getInstance(problemFilterResults, object : RankFragment.TabCallback {
                override fun onChangeTab(status: Int) {
                    rankStatus = status
                    // Rank sub-tab status is shifted by 4 before it is used as the filterMap key
                    // and sent to the filter fragment.
                    if ((filterMap[status + 4]?.size ?: 0) > 0) {
                        filterMap[status + 4]?.let { filterFragment.setFilterList(it) }
                    } else {
                        filterFragment.updateList(status + 4)
                    }
                }
            })
            addFragment(R.id.frament_rank, fragmentRank!!, false)


        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The right-hand menu item is relabelled with the sort string and used to open the filter
        // drawer.
        mFilterMenu = menu.findItem(R.id.action_commit)
        mFilterMenu?.title = getString(R.string.sort)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            toggleRightSliding()
        }
        // The menu event is still passed to the base class, so its own handling also runs.
        return super.onOptionsItemSelected(item)
    }

    /**
     * 切换右划菜单的显示与隐藏
     */
    private fun toggleRightSliding() {
        // Acts as a toggle: an open drawer is closed with no tracking, and a closed drawer is
        // tracked and then opened.
        if (binding.dlayout.isDrawerOpen(Gravity.END)) {
            binding.dlayout.closeDrawer(Gravity.END)
        } else {
            // Which list container is visible decides whether a receipts-filter or a
            // ranking-filter click is recorded.
            if (binding.framentReceipts.visibility == View.VISIBLE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    EventTrackReward.BP_REWARD_DETAIL_FILTER.pageId,
                    EventTrackReward.BP_REWARD_DETAIL_FILTER.pageName,
                    BuriedPointEventType.Click
                )
            } else {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    EventTrackReward.BP_REWARD_RANKING_FILTER.pageId,
                    EventTrackReward.BP_REWARD_RANKING_FILTER.pageName,
                    BuriedPointEventType.Click
                )
            }
            binding.dlayout.openDrawer(Gravity.END)
        }
    }

    override fun onClick(v: View?) {

    }
}
