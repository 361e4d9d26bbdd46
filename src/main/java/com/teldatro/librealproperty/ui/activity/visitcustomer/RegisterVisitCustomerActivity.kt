/*
 * Runs a two-step flow: step one registers a visiting customer, and step two assigns that customer
 * a property consultant. Two fragments sit in a ViewPager2 with swiping turned off, so only the
 * single tvNextStep button moves the flow forward. Whether mDistributeConsultantModel is null
 * decides what a tap does: null submits step one, and a chosen consultant triggers the assignment.
 * A successful assignment opens DistributeConsultantSuccessActivity under request code 1008. An OK
 * result from that screen closes this one with OK as well.
 */
package com.teldatro.librealproperty.ui.activity.visitcustomer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IRegisterVisitCustomerView
import com.teldatro.librealproperty.presenter.IRegisterVisitCustomerPresenter
import com.teldatro.librealproperty.ui.fragment.DistributePropertyConsultantFragment
import com.teldatro.librealproperty.ui.fragment.RegisterVisitCustomerInfoFragment
import com.teldatro.model.realproperty.DistributeConsultantModel
import com.teldatro.ui.base.mvp.BaseMvpActivity

class RegisterVisitCustomerActivity : BaseMvpActivity<IRegisterVisitCustomerView, IRegisterVisitCustomerPresenter>(), IRegisterVisitCustomerView {
    lateinit var tvStepOne: TextView
    lateinit var tvStepTwo: TextView
    lateinit var tvNextStep: TextView
    lateinit var viewPager2: ViewPager2

    /**
     * Department id read from the "DEP_ID" extra; Bundle.getInt gives 0 when the extra is absent,
     * and that 0 is still passed to both fragments.
     */
    private var mDepId = 0
    /**
     * Customer id from the "FACE_CUSTOMER_ID" extra; initViews needs it non-null or its !! throws.
     */
    private var mFaceCustomerId: String? = null

    // 注册到访客户fragment
    private lateinit var registerVisitCustomerInfoFragment: RegisterVisitCustomerInfoFragment

    // 分配置业顾问fragment
    private lateinit var distributePropertyConsultantFragment: DistributePropertyConsultantFragment

    // 选择的置业顾问
    private var mDistributeConsultantModel: DistributeConsultantModel? = null

    override fun addEvents() {}
    override fun createPresenter(): IRegisterVisitCustomerPresenter {
        return IRegisterVisitCustomerPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_register_visit_customer
    }

    override fun initViews() {
        setTitle(R.string.str_register_visit_customer)
        tvStepOne = findViewById<View>(R.id.tv_step_one) as TextView
        tvStepTwo = findViewById<View>(R.id.tv_step_two) as TextView
        tvNextStep = findViewById<View>(R.id.tv_next_step) as TextView
        viewPager2 = findViewById<View>(R.id.viewPager2) as ViewPager2
        val fragmentList: MutableList<Fragment> = ArrayList()
        // Both fragments are built here with the current mDepId and mFaceCustomerId, so these must
        // already hold the intent values when initViews runs.
        registerVisitCustomerInfoFragment = RegisterVisitCustomerInfoFragment(this, mDepId, mFaceCustomerId!!)
        distributePropertyConsultantFragment = DistributePropertyConsultantFragment(this, mFaceCustomerId!!)
        fragmentList.add(registerVisitCustomerInfoFragment)
        fragmentList.add(distributePropertyConsultantFragment)
        val adapter = FragmentAdapter2(this, fragmentList)
        viewPager2.adapter = adapter
        // With only two pages, a limit of 1 keeps both fragments attached, so step one keeps its
        // state while step two is shown.
        viewPager2.offscreenPageLimit = 1
        // Swiping is turned off, so the page changes only through the onSaveSuccess callback in
        // dealClickAction.
        viewPager2.isUserInputEnabled = false
        distributePropertyConsultantFragment.setDepId(mDepId)
        distributePropertyConsultantFragment.setOnItemClick(object : DistributePropertyConsultantFragment.ICallBack {
            // Storing the chosen consultant switches the meaning of the next tvNextStep tap from
            // submit to distribute.
            override fun onItemClick(distributeConsultantModel: DistributeConsultantModel?) {
                mDistributeConsultantModel = distributeConsultantModel
            }

            override fun onDistributeSuccess() {
                // 跳转到分配成功页面
                val bundle = Bundle()
                // Relies on onItemClick having stored a non-null consultant before distribution
                // succeeded; a null here throws.
                bundle.putInt("DISTRIBUTE_CONSULTANT_PERSON_ID", mDistributeConsultantModel!!.id)
                bundle.putString("DISTRIBUTE_CONSULTANT_PERSON_NAME", mDistributeConsultantModel!!.userName)
                readyGoForResult(DistributeConsultantSuccessActivity::class.java, 1008, bundle)
            }
        })
        setSomeOnClickListeners(tvNextStep)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result is ignored, so backing out of the success screen leaves
        // this activity open.
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun dealClickAction(v: View) {
        // While no consultant is chosen, each tap calls submitResult again and re-registers a
        // fresh save callback.
        if (v === tvNextStep) {
            if (mDistributeConsultantModel != null) {
                // 点击分配
                distributePropertyConsultantFragment.distribute()
            } else {
                // 第一步提交
                registerVisitCustomerInfoFragment.submitResult()
                registerVisitCustomerInfoFragment.setICallback(object : RegisterVisitCustomerInfoFragment.ICallback {
                    override fun onSaveSuccess() {
                        // Moves to the consultant page, recolours the two step labels to mark
                        // progress, and renames the button for the assignment step.
                        viewPager2.currentItem = 1
                        tvStepOne.setTextColor(ActivityCompat.getColor(mContext, R.color.color_ff05c300))
                        tvStepTwo.setTextColor(ActivityCompat.getColor(mContext, R.color.color_FF9900))
                        tvNextStep.text = getString(R.string.str_be_sure_to_distribute)
                    }
                })
            }
        }
    }

    override fun getIntentData(bundle: Bundle) {
        mDepId = bundle.getInt("DEP_ID")
        mFaceCustomerId = bundle.getString("FACE_CUSTOMER_ID")
    }

    /**
     * Returns the prebuilt fragment instances by position instead of creating new ones, so the
     * activity keeps direct references to the same objects the pager shows.
     */
    private class FragmentAdapter2(
            fragmentActivity: FragmentActivity,
            private val mFragmentList: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }
    }
}
