/*
 * Shows one login request record and lets the user approve or reject it. initViews fills every
 * view from a Records object carried in the launching intent, styles the status badge from
 * authorizeResult, and shows the bottom action bar only when canAuthorize is 1. Tapping either
 * button passes the stored request id and a result code to the presenter's authorizeLoginApply.
 * The presenter answers through authorizeLoginApplySuccess, which reports RESULT_OK and closes the
 * screen, or through authorizeLoginApplyError, which only shows the message.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginDetailBinding
import com.dallalix.teldatro.ui.activity.iview.ILoginDetailView
import com.dallalix.teldatro.ui.activity.presenter.ILoginDetailPresenter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.notmaindevice.Records
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil

class LoginDetailActivity : BaseMvpActivity<ILoginDetailView, ILoginDetailPresenter>(), ILoginDetailView {

    /**
     * Holds the id of the shown request, copied from the record in initViews; while it is null,
     * button taps send nothing to the presenter.
     */
    private var applyId: Int? = null
    /**
     * Assigned in provideViewBindingView; initViews, addEvents and dealClickAction all read it, so
     * it must be inflated before any of them runs.
     */
    private lateinit var viewBinding: ActivityLoginDetailBinding

    override fun createPresenter(): ILoginDetailPresenter {
        return ILoginDetailPresenter()
    }

    override fun provideViewBindingView(): View {
        viewBinding = ActivityLoginDetailBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setTitle(getString(R.string.str_login_detail))
        // The intent must carry a Records under this key; if it is absent, the cast to the
        // non-null type throws before any view is filled.
        val record = intent?.getSerializableExtra("NOT_MAIN_DEVICE_LOGIN_DETAIL") as Records
        applyId = record.id
        // Both a null and an empty thumbnail URL fall back to the default avatar drawable.
        if (!record.userThumbUrl.isNullOrEmpty()) {
            ImageLoader.load(this, record.userThumbUrl, viewBinding.ivImg)
        } else {
            viewBinding.ivImg.setBackgroundResource(R.drawable.ico_default_avatar)
        }
        viewBinding.tvTitle.text = record.roleNames
        viewBinding.tvName.text = record.userName
        viewBinding.tvRequestTime.text = record.createTime
        viewBinding.tvRequestDevice.text = record.deviceName + "\n" + record.deviceType
        viewBinding.tvOperator.text = record.authorizeName
        viewBinding.tvOperatorTime.text = record.authorizeTime
        viewBinding.tvLoginEffectiveTime.text = record.endTime
        // 0: pending, 1: authorized, 2: rejected
        when (record.authorizeResult) {
            // Pending: the operator and operator-time rows are hidden, and the request time gets a
            // 12 dp left margin; values outside 0 to 2 match no branch and leave the inflated
            // layout unchanged.
            0 -> {
                viewBinding.tvStatus.text = getString(R.string.propose_status_unauthor)
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_type_will_invalidate_background)
                viewBinding.tvOperatorTitle.visibility = View.GONE
                viewBinding.tvOperator.visibility = View.GONE
                viewBinding.tvOperatorTimeTitle.visibility = View.GONE
                viewBinding.tvOperatorTime.visibility = View.GONE
                CommonUtils.setMargins(viewBinding.tvRequestTime, DensityUtils.dip2px(this, 12f), 0, 0, 0)
            }
            // Authorized: the same operator rows are relabeled as authorizer and authorization
            // time, and the login effective-time row is shown.
            1 -> {
                viewBinding.tvStatus.text = getString(R.string.propose_status_author)
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
                viewBinding.tvStatus.setBackgroundResource(R.drawable.bg_radius_4_0f1cbb61)
                viewBinding.tvOperatorTitle.text = getString(R.string.str_auth_person)
                viewBinding.tvOperatorTitle.visibility = View.VISIBLE
                viewBinding.tvOperator.visibility = View.VISIBLE
                viewBinding.tvOperatorTimeTitle.text = getString(R.string.str_auth_time)
                viewBinding.tvOperatorTimeTitle.visibility = View.VISIBLE
                viewBinding.tvOperatorTime.visibility = View.VISIBLE
                viewBinding.tvLoginEffectiveTimeTitle.visibility = View.VISIBLE
                viewBinding.tvLoginEffectiveTime.visibility = View.VISIBLE
                viewBinding.llBottom.visibility = View.GONE
            }
            // Rejected: the operator rows get the operator labels, and the effective-time row is
            // hidden.
            2 -> {
                viewBinding.tvStatus.text = getString(R.string.propose_status_reject)
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
                viewBinding.tvStatus.setBackgroundResource(R.drawable.bg_store_rent_black_6)
                viewBinding.tvOperatorTitle.text = getString(com.dallalix.teldatro.R.string.str_operator)
                viewBinding.tvOperatorTitle.visibility = View.VISIBLE
                viewBinding.tvOperator.visibility = View.VISIBLE
                viewBinding.tvOperatorTimeTitle.text = getString(R.string.str_operator_time)
                viewBinding.tvOperatorTimeTitle.visibility = View.VISIBLE
                viewBinding.tvOperatorTime.visibility = View.VISIBLE
                viewBinding.tvLoginEffectiveTimeTitle.visibility = View.GONE
                viewBinding.tvLoginEffectiveTime.visibility = View.GONE
                viewBinding.llBottom.visibility = View.GONE
            }
        }
        // Runs after the status branches, so it alone decides the bottom bar; for example,
        // authorizeResult 1 with canAuthorize 1 still ends with the buttons visible.
        if(record.canAuthorize == 1){
            viewBinding.llBottom.visibility = View.VISIBLE
        }else{
            viewBinding.llBottom.visibility = View.GONE
        }
    }

    override fun addEvents() {
        // Both buttons are routed to dealClickAction.
        setSomeOnClickListeners(viewBinding.tvReject, viewBinding.tvSure)
    }

    override fun dealClickAction(v: View) {
        if (v == viewBinding.tvReject) {
            // The codes sent match the authorizeResult values above: 2 means reject and 1 means
            // approve.
            applyId?.let { presenter.authorizeLoginApply(this, it, 2) }
        } else if (v == viewBinding.tvSure) {
            applyId?.let { presenter.authorizeLoginApply(this, it, 1) }
        }
    }

    override fun authorizeLoginApplySuccess() {
        ToastUtil.showToast(this, getString(R.string.successful_operation))
        // RESULT_OK tells the launching screen that the request was handled before this one
        // closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun authorizeLoginApplyError(errorMsg: String) {
        // The screen stays open after a failure, so the user can tap a button again.
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * Left empty because initViews reads the record straight from the intent.
     */
    override fun getIntentData(bundle: Bundle?) {}
}
