/*
 * Shows one mutual-inspection proposal, identified by the "id" intent extra, and lets the user
 * agree to it or reject it while it is still pending. initViews reads the id and asks the
 * presenter for the detail. The presenter answers through mutualProposeDetail, which fills in the
 * labels and then shows either the action row or a status badge. Agree and reject both send the
 * same id with a decision code. The presenter then calls mutualProposeSuccess, which toasts and
 * closes the screen, or mutualProposeFailure or getFailure, which only toast.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityMutualInspectionDetailBinding
import com.teldatro.lib_patrol_shop.iview.IMutualInspectionDetailView
import com.teldatro.lib_patrol_shop.presenter.MutualInspectionDetailPresenter
import com.teldatro.model.cruise.MutualProposeDetailBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

import java.text.SimpleDateFormat
import java.util.Locale

class MutualInspectionDetailActivity : BaseMvpBindingActivity<IMutualInspectionDetailView, MutualInspectionDetailPresenter, ActivityMutualInspectionDetailBinding>(), IMutualInspectionDetailView {
    /**
     * Proposal id shared by loading and deciding. It stays 0 when the launching intent has no "id"
     * extra, and 0 is then sent to the presenter as is.
     */
    var id = 0

    override fun createPresenter(): MutualInspectionDetailPresenter {
        return MutualInspectionDetailPresenter()
    }

    override fun dealClickAction(view: View) {

    }

    override fun addEvents() {
        binding.btnReject.setOnClickListener {
            // Ignores the click when CommonUtils reports a repeat within the 600 interval, so one
            // double tap sends a single decision.
            if (CommonUtils.isFastRepeatClick(600)) { return@setOnClickListener }
            // Rejecting sends decision 2, the same value that mutualProposeDetail renders as the
            // refused badge. The single id goes in a one-element list.
            getPresenter().mutualPropose(this@MutualInspectionDetailActivity, this@MutualInspectionDetailActivity, mutableListOf(id), 2)
        }

        binding.btnAgree.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) { return@setOnClickListener }
            // Agreeing sends decision 1, which matches status "1" that is rendered as agreed.
            getPresenter().mutualPropose(this@MutualInspectionDetailActivity, this@MutualInspectionDetailActivity, mutableListOf(id), 1)
        }
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        // The id is read here rather than in getIntentData, so it is set just before the detail
        // request that needs it.
        id = intent.getIntExtra("id", 0)
        title = getString(R.string.propose_title)
        getPresenter().mutualProposeDetail(this, id)
    }

    override fun mutualProposeDetail(bean: MutualProposeDetailBean) {
        //申请人（既用户）
        binding.tvApplicantValue.text = bean.creatorName
        //申请门店（既部门）
        binding.tvShopValue.text = bean.deptName
        //申请时间
        val applyTime = formatValidityTime(bean.createTime)
        // Shows the reformatted time, or the raw string when parsing fails, or empty text when the
        // server sent none.
        binding.tvApplyTimeValue.text = applyTime
        //有效期时间
        binding.tvValidityValue.text = getString(R.string.tour_last_tip, bean.durationHours)

        //状态......需要进行判断
        when(bean.status){
            "0" -> {
                // Only status "0" reveals the agree and reject buttons. For any status outside
                // "0", "1" and "2", neither the actions nor the badge are touched.
                binding.llActions.visibility = View.VISIBLE
            }
            "1" -> {
                binding.btvStatus.visibility = View.VISIBLE
                // contentColor sets the badge fill, and setTextColor sets its label. Each decided
                // status sets both so the badge styling matches that status.
                binding.btvStatus.contentColor = (ContextCompat.getColor(this, R.color.color_1AB2B2B2))
                binding.btvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
                binding.btvStatus.text = getString(R.string.agreed)
            }

            "2" -> {
                binding.btvStatus.visibility = View.VISIBLE
                binding.btvStatus.contentColor = (ContextCompat.getColor(this, R.color.color_0FFF1111))
                binding.btvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FFDE2727))
                binding.btvStatus.text = getString(R.string.refused)
            }
        }
    }

    override fun mutualProposeSuccess() {
        ToastUtil.showToast(this,getString(R.string.process_complete))
        finish()
    }

    override fun mutualProposeFailure(code: String?) {
        // This one code string gets a dedicated message. Any other code is passed to the toast
        // unchanged.
        if (code == "99990002") {
            ToastUtil.showToast(this,getString(R.string.applicant_store_access))
        } else {
            ToastUtil.showToast(this,code)
        }
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this,msg)
    }

    /**
     * Parses text like yyyy-MM-dd'T'HH:mm:ss.SSSZ, which needs milliseconds and a zone offset such
     * as +0800, and prints yyyy/MM/dd HH:mm in the device's default zone, so seconds and
     * milliseconds are dropped. Any input that does not fit the pattern throws, and the original
     * text is returned instead.
     */
    private fun formatValidityTime(originalTime: String?): String {
        if (originalTime.isNullOrEmpty()) return ""
        return try {
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            val date = input.parse(originalTime)
            val output = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            // The elvis fallback only covers parse's nullable return type. In practice, bad input
            // ends in the catch block.
            date?.let { output.format(it) } ?: originalTime
        } catch (e: Exception) {
            // 解析失败时返回原始字符串
            originalTime
        }
    }
}
