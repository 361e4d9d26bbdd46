/*
 * Shows a limited view of a training plan to a user without access to it. The plan ID and a
 * TrainPowerBean arrive through the fragment arguments, and initialize decides from the bean's
 * status whether to request the plan detail or show the absent layout. The detail callback fills
 * in the course title, the creator's avatar and name, and a horizontal row of up to three
 * managers. The manager names come from the argument bean rather than from the fetched detail.
 * initialize relies on the binding that onCreateView has already inflated.
 */
package com.teldatro.train.ui.plan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.PlanDetailBean
import com.teldatro.model.train.TrainPowerBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentNoPreviligeTrainPlanBinding
import com.teldatro.train.ui.plan.adapter.TrainManagerListAdapter
import com.teldatro.train.ui.plan.presenter.PlanDetailPresenter
import com.teldatro.train.ui.plan.view.TrainPlanDetailView
import com.teldatro.ui.base.mvp.BaseMvpFragment

class TrainPlanNoPrivilegeFragment : BaseMvpFragment<TrainPlanDetailView, PlanDetailPresenter>(), TrainPlanDetailView   {

    companion object {

        const val PLAN_ID = "PLAN_ID"
        const val MODEL = "MODEL"

        @JvmStatic
        fun getInstance(planId: Int, model: TrainPowerBean?): TrainPlanNoPrivilegeFragment {
            val fragment = TrainPlanNoPrivilegeFragment()
            val bundle = Bundle()
            bundle.putInt(PLAN_ID, planId)
            bundle.putSerializable(MODEL, model)
            fragment.setArguments(bundle)
            return fragment
        }

    }


    override fun createPresenter(): PlanDetailPresenter {
        return PlanDetailPresenter()
    }

    private lateinit var binding: FragmentNoPreviligeTrainPlanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (null == rootView) {
            binding = FragmentNoPreviligeTrainPlanBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }


    private var planId = 0
    private var model: TrainPowerBean? = null
    override fun initialize() {

        // Gives a white status bar and navigation bar with dark icons, so the system icons stay
        // readable on white.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        arguments?.apply {
            planId = getInt(PLAN_ID, 0)

            model = getSerializable(MODEL) as? TrainPowerBean
        }

        binding.ivBack.setOnClickListener {
            mActivity.finish()
        }
        // Only status 2 loads the detail. A null model or any other status shows the absent layout
        // and sends no request.
        if (model?.status == 2) {
            presenter.getDetailInfo(this, planId)
        } else {
            binding.llAbsentLayout.visibility = View.VISIBLE
            binding.rlNoPowerMain.visibility = View.GONE
        }
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {

    }

    override fun selectTrainPower(model: TrainPowerBean?, isSuccess: Boolean) {

    }

    override fun getDetailInfo(bean: PlanDetailBean?, isSuccess: Boolean) {
        // Only a successful, non-null result swaps the absent layout for the main content.
        // Otherwise the layout chosen in initialize stays.
        if(isSuccess && null != bean) {
            binding.llAbsentLayout.visibility = View.GONE
            binding.rlNoPowerMain.visibility = View.VISIBLE
            binding.tvExpandTitle.text = bean?.courseName
            ImageLoader.load(mActivity, bean?.createUrl, binding.civTeacherAvatar)
            binding.tvTeacherNameList.text = bean?.createName
            model?.apply {
                // Managers come from the model passed in the arguments, not from the fetched bean.
                // A null list leaves the row empty.
                val managers = userList
                if(null != managers) {
                    binding.rvManageList.apply {

                        // A new horizontal layout manager and adapter are set on each callback,
                        // replacing any earlier ones.
                        this.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
                        val adapter = TrainManagerListAdapter(mActivity).apply {
                            // Show at most the first three managers
                            if(managers.size > 3) {
                                // With five users, subList(0, 3) passes indices 0 to 2 as a view
                                // backed by userList.
                                setList(model?.userList?.subList(0, 3))
                            } else {
                                setList(model?.userList)
                            }
                        }
                        this.adapter = adapter
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {

    }
}
