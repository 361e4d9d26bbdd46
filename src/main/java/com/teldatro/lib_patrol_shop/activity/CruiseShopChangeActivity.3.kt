package com.teldatro.lib_patrol_shop.activity

import android.text.Editable
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.onCommitTask
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsHeader
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog

/**
 * Tour screen with two statistics views, a bottom docker and a responsive header. isSimpleMode
 * decides which one's timer gates submission. Both views feed the same cruiseShopFragment.
 */
class CruiseShopChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    private lateinit var binding: ActivityCruiseShopChangeBinding

    /**
     * 是否为响应式巡店样式的开关
     */
    private var isSimpleMode = false

    /**
     * 协同人员
     */
    private var cooperators: MutableList<Cooperator>? = null

    /**
     * 顶部巡店Fragment
     */
    private var cruiseShopFragment: CruiseShopNewFragment? = null

    companion object {
        /**
         * Milliseconds in one minute, used to turn the minute-based submit limit into the timers'
         * unit.
         */
        private const val MILLSECOND: Int = 60000
    }

    /**
     * Wires both statistics views to the same handlers. Error-list filter codes are 0 unqualified,
     * 1 qualified, -1 unfit and 2 undone. Only the first three also record a click point.
     */
    override fun addEvents() {

        //底部巡店样式
        binding.bottomDockerView.setCallback(object : CruiseStatisticsHeader.ICruiseStatisticsCallback {
            override fun onUnQualifiedTrigger() {
                // Same filter code as the responsive header's handler, so both styles show the
                // same list.
                triggerErrorList(0)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onQalifiedTrigger() {
                triggerErrorList(1)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onUnfitTrigger() {
                triggerErrorList(-1)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onUnDoTrigger() {
                // Undone items have no summary point, so only the filter changes.
                triggerErrorList(2)
            }

            override fun onSingleCardPointClick(position: Int) {
                // Only the bottom docker forwards single-card clicks; the responsive header does
                // not override this.
                cruiseShopFragment?.syncSingleCardPageState(position)
            }

            override fun onCommit() {
                cruiseShopFragment?.apply {
                    //开启了门店提交超时后，还未到提交的指定时间
                    if (CompanyConfigUtils.getStoreSubmitOverTime(applicationContext)) {
                        val useTotalMinute = if (isSimpleMode) {
                            // The configured value is multiplied by MILLSECOND, so it is read as
                            // minutes. For example, a setting of 5 gives 300000 ms, and a tour
                            // timer at 240000 ms blocks the submit. The timer is picked by
                            // isSimpleMode, not by which view raised the callback.
                            binding.bottomDockerView.totalMillisecond < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity) * MILLSECOND
                        } else {
                            binding.cruiseStaticsView.totalMillisecond < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity) * MILLSECOND
                        }
                        if (useTotalMinute) {
                            ToastUtil.showToast(
                                applicationContext,
                                this@CruiseShopChangeActivity.getString(
                                    R.string.cruise_short_duration_no_submit,
                                    CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity)
                                )
                            )
                            WDZBuriedPointManager.getInstance()
                                .addPoint(
                                    this@CruiseShopChangeActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageName,
                                    BuriedPointEventType.Click
                                )
                            // This return leaves onCommit itself, because apply takes an inline
                            // lambda, so the submit point below is skipped. The point above
                            // records it once instead.
                            return
                        }
                    }
                    //协同人是否需要所处阶段
                    val needStage = (cooperators?.size ?: 0) > 0
                    // With no cooperators the right side is null, so isCreator is false unless the
                    // cached user id is also null.
                    val isCreator = LoginUtils.getCachedUserId() == cooperators?.getOrNull(0)?.creatorId

                    // Any cooperator sends the user to the invite dialog, so onCommitTask is only
                    // reached with needStage false.
                    if (needStage)
                        this@CruiseShopChangeActivity.showInviteDialog(1)
                    else
                        onCommitTask(
                            isCreator,
                            needStage
                        )
                }

                // This runs even when cruiseShopFragment is null and nothing was submitted.
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageName,
                        BuriedPointEventType.Click
                    )
            }

        })
        //响应式巡店样式
        binding.cruiseStaticsView.setCallback(object : CruiseStatisticsHeader.ICruiseStatisticsCallback {
            // Keep these handlers in step with the bottom docker's. The codes and points must
            // match so both styles behave the same.
            override fun onUnQualifiedTrigger() {
                triggerErrorList(0)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onQalifiedTrigger() {
                triggerErrorList(1)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onUnfitTrigger() {
                triggerErrorList(-1)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onUnDoTrigger() {
                triggerErrorList(2)
            }

            // Same gate as the bottom docker's onCommit, including the early return and the submit
            // point that is logged in both branches.
            override fun onCommit() {
                cruiseShopFragment?.apply {
                    //开启了门店提交超时后，还未到提交的指定时间
                    if (CompanyConfigUtils.getStoreSubmitOverTime(applicationContext)) {
                        val useTotalMinute = if (isSimpleMode) {
                            binding.bottomDockerView.totalMillisecond < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity) * MILLSECOND
                        } else {
                            binding.cruiseStaticsView.totalMillisecond < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity) * MILLSECOND
                        }
                        if (useTotalMinute) {
                            ToastUtil.showToast(
                                applicationContext,
                                this@CruiseShopChangeActivity.getString(
                                    R.string.cruise_short_duration_no_submit,
                                    CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity)
                                )
                            )
                            WDZBuriedPointManager.getInstance()
                                .addPoint(
                                    this@CruiseShopChangeActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageName,
                                    BuriedPointEventType.Click
                                )
                            return
                        }
                    }
                    //协同人是否需要所处阶段
                    val needStage = (cooperators?.size ?: 0) > 0
                    val isCreator = LoginUtils.getCachedUserId() == cooperators?.getOrNull(0)?.creatorId

                    if (needStage)
                        this@CruiseShopChangeActivity.showInviteDialog(1)
                    else
                        onCommitTask(
                            isCreator,
                            needStage
                        )
                }

                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageName,
                        BuriedPointEventType.Click
                    )
            }
        })

        //屏幕搜索关键字
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit, including clearing the field, passes the whole current text to the
            // fragment's name filter.
            override fun afterTextChanged(s: Editable?) {
                KLog.i("CShopChangeActivity", "afterTextChanged~cruiseShopFragment#setName($s)")
                cruiseShopFragment?.setName(s.toString())
            }

        })
    }
}
