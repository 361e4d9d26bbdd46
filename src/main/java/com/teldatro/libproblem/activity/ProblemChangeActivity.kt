/*
 * Hosts a workbench fragment and a statistics fragment in two stacked containers, with a bottom
 * bar that switches between them. Each switch restyles both tabs and logs a click point. initViews
 * reads the starting tab, the time range and the stored mode, and builds the mode dialog.
 * initFragment then creates and adds both fragments and chooses the visible one, hiding the bottom
 * bar when a privilege is missing. isClickDataManage tracks the visible tab and is sent, negated,
 * when a store choice tagged for this activity is re-posted as a ProblemShopEvent.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityProblemChangeBinding
import com.teldatro.libproblem.databinding.DialogProblemChangeBinding
import com.teldatro.libproblem.event.DataManageFilterEvent
import com.teldatro.libproblem.event.ProblemDataManageEvent
import com.teldatro.libproblem.event.ProblemShopEvent
import com.teldatro.libproblem.fragment.ProblemDataTotalFragment
import com.teldatro.libproblem.fragment.ProblemWorkBenchFragment
import com.teldatro.libproblem.widgets.BottomSwitchDialog
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProblemChangeActivity : ToolbarActivity() {
    /**
     * Assigned in provideViewBindingView; every later view access goes through it.
     */
    private lateinit var binding: ActivityProblemChangeBinding
    private var dialogBinding: DialogProblemChangeBinding? = null
    /**
     * Built in initViews; its callback pushes the chosen mode into the workbench fragment and
     * persists it.
     */
    lateinit var switchDialog: BottomSwitchDialog
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    var statisticsFragment: ProblemDataTotalFragment? = null
    /**
     * True while the statistics fragment is the visible one; set from the intent, the tab clicks
     * and the privilege checks.
     */
    var isClickDataManage = false
    var workBenchFragment: ProblemWorkBenchFragment? = null
    /**
     * Defaults to 1 and is replaced by the stored mode in initViews before the workbench fragment
     * is created with it.
     */
    var problemTypeMode = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun provideViewBindingView(): View? {
        binding = ActivityProblemChangeBinding.inflate(layoutInflater)
        dialogBinding = DialogProblemChangeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        // Switches to the statistics tab: the flag, the fragment visibility, both icons and both
        // label colours must change together to stay consistent.
        binding.llDataManagement.setOnClickListener {
            isClickDataManage = true
            showFragment(statisticsFragment)
            hideFragment(workBenchFragment)
            binding.ivWorkBench.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_work_bench_unselect
                )
            )
            binding.ivDataManagement.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_data_manage_select
                )
            )
            binding.tvWorkBench.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF7F7F7F
                )
            )
            binding.tvDataManagement.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.main_text_yellow_color
                )
            )
            // Logs the click under the statistics page id and name.
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_TODO_STATISTICS.pageId,
                StatisticModuleNameId.BP_TODO_STATISTICS.pageName,
                BuriedPointEventType.Click
            )
        }
        // Mirror of the statistics tab handler, selecting the workbench instead and logging under
        // the workplace page id.
        binding.llWorkBench.setOnClickListener {
            isClickDataManage = false
            showFragment(workBenchFragment)
            hideFragment(statisticsFragment)
            binding.ivWorkBench.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_work_bench_select
                )
            )
            binding.ivDataManagement.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_data_manage_unselect
                )
            )
            binding.tvWorkBench.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.main_text_yellow_color
                )
            )
            binding.tvDataManagement.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF7F7F7F
                )
            )
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_TODO_WORKPLACE.pageId,
                StatisticModuleNameId.BP_TODO_WORKPLACE.pageName,
                BuriedPointEventType.Click
            )
        }
    }

    override fun handlerLocalMessage(msg: Message?) {}
    override fun initViews() {
        // Callers pass "boolean" to open on statistics; the default false opens on the workbench.
        isClickDataManage = intent.getBooleanExtra("boolean", false)
        mStartTime = intent.getStringExtra("INTENT_START_TIME")
        mEndTime = intent.getStringExtra("INTENT_END_TIME")
        // The stored value is read back as Number so it converts to Int whatever numeric type was
        // saved; 1 is used when nothing is stored.
        problemTypeMode =
            (EasyDataStore.getData(this, "DATASTORE_PROBLEM_MODE", 1) as Number).toInt()
        // Puts the workbench container above the statistics container by default; a filter event
        // lifts the statistics container back over it through translationZ.
        binding.flWorkBench.bringToFront()
        switchDialog = BottomSwitchDialog(this, problemTypeMode) {
            workBenchFragment?.refreshDataWithModeType(it)
            EasyDataStore.putData(this, "DATASTORE_PROBLEM_MODE", it)
        }
        // Runs last because the fragments are built from problemTypeMode and the time range read
        // above.
        initFragment()
    }

    private fun initFragment() {
        // Null checks reuse an existing fragment instead of creating a second instance.
        if (workBenchFragment == null) {
            workBenchFragment = ProblemWorkBenchFragment.getInstance(problemTypeMode)
        }
        addFragment(R.id.fl_work_bench, workBenchFragment, false)
        if (statisticsFragment == null) {
            // Start and end times come straight from the intent and may be null.
            statisticsFragment = ProblemDataTotalFragment.getInstance(1, mStartTime, mEndTime)
        }
        addFragment(R.id.fl_data_manage, statisticsFragment, false)
        // 没有问题工作台权限
        if (!LoginUtils.isPrivileges("PROBLEM_LIST")) {
            binding.llBottom.visibility = View.GONE
            isClickDataManage = true
            showFragment(statisticsFragment)
            hideFragment(workBenchFragment)
            return
        }
        //没有统计权限
        if (!LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE")) {
            // Only reached when PROBLEM_LIST is held; the workbench becomes the only reachable
            // view.
            binding.llBottom.visibility = View.GONE
            isClickDataManage = false
            showFragment(workBenchFragment)
            hideFragment(statisticsFragment)
            return
        }
        // With both privileges the bottom bar stays and the intent flag picks the starting tab.
        if (isClickDataManage) {
            showFragment(statisticsFragment)
            hideFragment(workBenchFragment)
            binding.ivWorkBench.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_work_bench_unselect
                )
            )
            binding.ivDataManagement.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_data_manage_select
                )
            )
            binding.tvDataManagement.setTextColor(
                ContextCompat.getColor(
                    this, R.color.main_text_yellow_color
                )
            )
            binding.tvWorkBench.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_FF333333
                )
            )
        } else {
            showFragment(workBenchFragment)
            hideFragment(statisticsFragment)
            binding.ivWorkBench.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_work_bench_select
                )
            )
            binding.ivDataManagement.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_data_manage_unselect
                )
            )
            binding.tvWorkBench.setTextColor(
                ContextCompat.getColor(
                    this, R.color.main_text_yellow_color
                )
            )
            binding.tvDataManagement.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF333333
                )
            )
        }
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    /**
     * Forwards only to the statistics fragment; does nothing if it has not been created.
     */
    fun updateShopInfo(shopIds: String?, shopNames: String?) {
        statisticsFragment?.updateShopInfo(shopIds, shopNames)
    }

    override fun onClick(v: View) {}
    override fun onResume() {
        super.onResume()
    }

    /**
     * 筛选产生的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(dataManageFilterEvent: DataManageFilterEvent?) {
        // A null event or one with isShow false drops the container to 0; otherwise 2 raises it
        // above the workbench container brought to front in initViews.
        if (dataManageFilterEvent == null || !dataManageFilterEvent.isShow) {
            binding.flDataManage.translationZ = 0f
        } else {
            binding.flDataManage.translationZ = 2f
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(dataManageList: ProblemDataManageEvent?) {
    }

    /**
     * 选择问题主体后产生的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Only choose events tagged "ProblemChangeActivity" are handled; the second argument is
        // true when the workbench tab is showing.
        if (event.tag == "ProblemChangeActivity") {
            EventBus.getDefault()
                .post(ProblemShopEvent(event, !isClickDataManage))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
