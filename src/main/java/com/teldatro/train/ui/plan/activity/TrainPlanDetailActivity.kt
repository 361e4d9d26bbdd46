/*
 * Shows one training plan whose id and default tab arrive as intent extras. initViews reads both
 * values and asks PlanDetailPresenter for train power data for that id. The result is handled in
 * selectTrainPower, which puts one fragment into fl_train_plan_container: a
 * TrainPlanDetailFragment when the status is 0, or a TrainPlanNoPrivilegeFragment when it is 1 or
 * 2. The remaining view and lifecycle callbacks are empty.
 */
package com.teldatro.train.ui.plan.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.train.PlanDetailBean
import com.teldatro.model.train.TrainPowerBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityTrainDetailBinding
import com.teldatro.train.ui.plan.fragment.TrainPlanDetailFragment
import com.teldatro.train.ui.plan.fragment.TrainPlanNoPrivilegeFragment
import com.teldatro.train.ui.plan.presenter.PlanDetailPresenter
import com.teldatro.train.ui.plan.view.TrainPlanDetailView
import com.teldatro.ui.base.mvp.BaseMvpActivity

/**
 * @Description:
 * 历史培训计划详情页面
 */
class TrainPlanDetailActivity : BaseMvpActivity<TrainPlanDetailView, PlanDetailPresenter>(),
    TrainPlanDetailView{

    private lateinit var binding: ActivityTrainDetailBinding

    /**
     * Both start at 0 and are overwritten from the intent in initViews before the presenter is
     * called.
     */
    private var planId = 0
    private var defaultTab = 0
    /**
     * Keys that callers use for the int extras read in initViews.
     */
    companion object {
        /**
         * 培训计划Id键值；
         */
        const val PLAN_ID = "PLAN_ID"

        /**
         * 默认tab
         */
        const val DEFAULT_TAB = "DEFAULT_TAB"
    }
    override fun createPresenter() = PlanDetailPresenter()

    override fun addContentView() {
        binding = ActivityTrainDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }

    override fun initViews() {
        // Sets white status and navigation bars with dark text and icons so they stay readable.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // A missing extra yields 0 for either value, and that 0 is then sent to the presenter.
        planId = intent.getIntExtra(PLAN_ID, 0)
        defaultTab = intent.getIntExtra(DEFAULT_TAB, 0)

        // planId and defaultTab must already be read at this point, because selectTrainPower
        // passes them to the fragments it creates.
        presenter.getTrainPower(this, planId)
    }

    override fun addEvents() {
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun getDetailInfo(
        info: PlanDetailBean?,
        success: Boolean
    ) {

    }

    override fun dealClickAction(action: View?) {

    }

    /**
     * If the call failed, the model is null, or the status is not 0, 1 or 2, nothing is added and
     * the container stays empty.
     */
    override fun selectTrainPower(
        model: TrainPowerBean?,
        success: Boolean
    ) {
        //根据返回值采取前端控制显示内容；
        if (success && model != null) {
            when (model.status) {
                0 -> {
                    // Example: a status of 0 with planId 12 and defaultTab 1 builds the detail
                    // fragment with (12, 1).
                    val trainPlanDetailFragment =
                        TrainPlanDetailFragment.getInstance(planId, defaultTab)
                    addFragment(
                        R.id.fl_train_plan_container,
                        trainPlanDetailFragment,
                        false
                    )
                    showFragment(trainPlanDetailFragment)
                }
                1, 2 -> {
                    // The whole model goes to this fragment together with the plan id, so it can
                    // show the returned status.
                    val noPrivilegeFragment =
                        TrainPlanNoPrivilegeFragment.getInstance(planId, model)
                    addFragment(
                        R.id.fl_train_plan_container,
                        noPrivilegeFragment,
                        false
                    )
                    showFragment(noPrivilegeFragment)
                }
            }
        }
    }

    override fun getIntentData(intent: Bundle?) {

    }



    override fun onClick(v: View?) {

    }
}
