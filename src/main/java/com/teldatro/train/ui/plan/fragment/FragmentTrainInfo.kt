/*
 * Shows the details of one training plan inside a host activity. The plan ID arrives through the
 * fragment arguments, and every onResume asks PlanDetailPresenter for the plan. The presenter
 * answers through getDetailInfo, which fills the description, managers, relearn rule, overdue rule
 * and certificate rows. It also caches the bean so the certificate preview click can open
 * CertificateDetailActivity with that bean's path and name.
 */
package com.teldatro.train.ui.plan.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.PlanDetailBean
import com.teldatro.model.train.TrainPowerBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentTrainDetailsBinding
import com.teldatro.train.ui.plan.presenter.PlanDetailPresenter
import com.teldatro.train.ui.plan.view.TrainPlanDetailView
import com.teldatro.train.ui.project.activity.CertificateDetailActivity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

class FragmentTrainInfo : BaseMvpFragment<TrainPlanDetailView, PlanDetailPresenter>(), TrainPlanDetailView    {


    companion object {
        @JvmStatic
        fun getInstance(planId: Int): FragmentTrainInfo {
            val args = Bundle()
            val info = FragmentTrainInfo()
            args.putInt(PLAN_ID, planId)
            info.setArguments(args)
            return info
        }

        const val PLAN_ID = "PLAN_ID"
    }

    private lateinit var mBinding: FragmentTrainDetailsBinding
    /**
     * Holds the last bean from a successful detail callback. While it is null, a preview click
     * finds no path and shows the no-certificate toast.
     */
    private var beanLocal: PlanDetailBean? = null

    /**
     * Reused for every callback and cleared before each manager list is built, so names from an
     * earlier load never carry over.
     */
    private val sb: StringBuilder = StringBuilder()
    private var planId = 0
    override fun initialize() {

        arguments?.apply {
            planId = getInt(PLAN_ID, 0)
        }
        // Checks the same non-empty path test that getDetailInfo uses to show this button, so a
        // click with no path only shows a toast.
        mBinding.tvRewardsPreview.setOnClickListener {
            if(!TextUtils.isEmpty(beanLocal?.myCertificatePath)) {
                val args = Bundle()
                args.putString("LOCAL_PATH", beanLocal?.myCertificatePath)
                args.putString("TITLE", beanLocal?.certificateName?:null)
                IntentUtils.readyGo(mActivity, CertificateDetailActivity::class.java, args)
            }else {
                ToastUtil.showToast(mActivity, getString(R.string.train_str_project_no_certificate))
            }
        }
    }

    override fun provideLayoutResourceID(): Int {
        // No resource ID is given here because the layout comes from the view binding inflated in
        // onCreateView.
        return -1
    }

    override fun createPresenter(): PlanDetailPresenter {
        return PlanDetailPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only the first time. When the fragment's view is created again, the cached root
        // and the binding that points into it are reused together.
        if (null == rootView) {
            mBinding = FragmentTrainDetailsBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView!!
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {

    }


    override fun onResume() {
        super.onResume()
        // The detail is fetched on every resume, not once, so the screen refreshes after the user
        // returns from another screen such as the certificate preview.
        presenter.getDetailInfo(this, planId)
    }

    /**
     * On failure or a null bean nothing is touched, so the views keep their previous content and
     * visibility.
     */
    override fun getDetailInfo(bean: PlanDetailBean?, isSuccess: Boolean) {
        if (isSuccess) {
            if (bean != null) {
                mBinding.cvPlanInfo.visibility = View.VISIBLE
                beanLocal = bean

                if (!TextUtils.isEmpty(bean.description)) {
                    mBinding.tvDesInfo.text = bean.description
                    mBinding.tvDesInfo.visibility = View.VISIBLE
                } else {
                    mBinding.tvDesInfo.visibility = View.GONE
                }
                if (!ListUtils.isEmpty(bean.managerList)) {
                    mBinding.llManage.visibility = View.VISIBLE
                    sb.clear()
                    bean.managerList?.apply {
                        for (i in 0 until this.size) {
                            var bean = this[i]
                            sb.append(bean.showName).append("、")
                        }
                    }
                    // Drops the trailing separator, which is one character long; for names A and B
                    // the builder holds "A、B、" and shows "A、B".
                    mBinding.tvProjectInCharge.text = sb.toString().substring(0, sb.toString().length - 1)
                } else {
                    mBinding.llManage.visibility = View.GONE
                }

                // isRelearn 0 means no relearning, 1 means stage relearning and 2 means global
                // relearning. For 1 with relearnCount 3, the count 3 is formatted into the limited
                // string; a null count picks the no-limit text; any other value shows empty text.
                val conditionStr = when (bean.isRelearn) {
                    0 -> {
                        //不允许重学
                        getString(R.string.train_plan_not_allow_relearn)
                    }
                    1 -> {
                        //阶段重学
                         bean.relearnCount?.let {
                             getString(R.string.train_plan_allow_stage_relearn_limit, bean.relearnCount)
                        } ?: run { getString(R.string.train_plan_allow_stage_relearn_no_limit) }

                    }
                    2 -> {
                        //全局重学
                        bean.relearnCount?.let {
                            getString(R.string.train_plan_allow_global_relearn_limit, bean.relearnCount)
                        } ?: run { getString(R.string.train_plan_allow_global_relearn_no_limit) }
                    }
                    else -> {
                        ""
                    }
                }
                mBinding.tvProjectCondition.text = conditionStr

                // Only the value 1 allows overdue learning; any other value, including null, shows
                // the not-allowed text.
                val overdueStr = if (bean.isOverdue == 1) {
                    getString(R.string.train_allow_overdue_learn)
                } else {
                    getString(R.string.train_not_allow_overdue_learn)
                }
                mBinding.tvProjectOverdue.text = overdueStr
                if (!TextUtils.isEmpty(bean.certificateName)) {
                    mBinding.tvProjectRewards.text = bean.certificateName
                } else {
                    // With no certificate name, the rewards row shows a fallback string instead of
                    // staying blank.
                    mBinding.tvProjectRewards.text = mActivity.getString(R.string.train_tuya_device_no_state)
                }
                if(!TextUtils.isEmpty(bean.myCertificatePath)) {
                    mBinding.tvRewardsPreview.visibility = View.VISIBLE
                } else {
                    mBinding.tvRewardsPreview.visibility = View.GONE
                }

            }
        }
    }

    override fun selectTrainPower(model: TrainPowerBean?, isSuccess: Boolean) {

    }
}
