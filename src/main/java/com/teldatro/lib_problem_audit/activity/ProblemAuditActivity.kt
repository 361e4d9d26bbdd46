/*
 * Hosts two fragments, one real-time and one detection-rate, and shows only one of them, chosen by
 * the audit config type. initViews reads the date range from the intent and falls back to today,
 * builds both fragments and the filter popup, and only then asks the presenter for the config. The
 * getConfig callback caches the config, swaps the visible fragment and resets the filter panel.
 * Later filter submissions go to the fragment that matches the cached type. The bottom dialog
 * checks and saves a new warn mode, and saveConfigSuccess repeats the fragment swap.
 */
package com.teldatro.lib_problem_audit.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ActivityProblemAuditListBinding
import com.teldatro.lib_problem_audit.event.RefreshAuditListEvent
import com.teldatro.lib_problem_audit.fragment.DetactionRateFragment
import com.teldatro.lib_problem_audit.fragment.RealTimeFragment
import com.teldatro.lib_problem_audit.iview.IProblemAuditListView
import com.teldatro.lib_problem_audit.presenter.ProblemAuditListPresenter
import com.teldatro.lib_problem_audit.widget.BottomWarnModeDialog
import com.teldatro.lib_problem_audit.widget.FilterProblemAuditView
import com.teldatro.model.problemaudit.AuditConfigBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.CommonPopupWindow

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AI巡检识别
 */
class ProblemAuditActivity :
    BaseMvpBindingActivity<IProblemAuditListView, ProblemAuditListPresenter, ActivityProblemAuditListBinding>(),
    IProblemAuditListView {

    private var filterView: FilterProblemAuditView? = null
    private var popupWindow: CommonPopupWindow? = null

    var mRealTimeFragment: RealTimeFragment? = null
    var mDetactionRateFragment: DetactionRateFragment? = null
    private lateinit var warnModeDialog: BottomWarnModeDialog
    /**
     * Filter date range as YYYY_MM_DD strings, taken in initViews from the extras keyed "type" and
     * "picture".
     */
    private var startTime: String? = ""
    private var endTime: String? = ""
    /**
     * Null until getConfig arrives; saveConfigSuccess dereferences it with !!, so it relies on
     * getConfig having run first.
     */
    var auditConfigBean: AuditConfigBean? = null
    /**
     * Stays empty here and is passed unchanged to both fragment factories.
     */
    private var deptIds: String = ""

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivFilter.setOnClickListener {
            // Drops the full-screen filter panel below the header layout.
            popupWindow!!.showAsDropDown(binding.llLayout)
        }
        binding.btvState.setOnClickListener {
            // Hands the cached config to the dialog before showing it, so the dialog opens on the
            // saved mode; before getConfig this is null.
            warnModeDialog.refreshData(auditConfigBean)
            warnModeDialog.showDialog()
        }
    }

    override fun initViews() {
        startTime = intent.extras?.getString("type")
        endTime = intent.extras?.getString("picture")
        warnModeDialog =
            BottomWarnModeDialog(this) { warnModeType: Int, rate: String?, sendTime: String? ->
                if (warnModeType == 2) {
                    if (TextUtils.isEmpty(rate) || rate == "0" || rate == "00") {
                        ToastUtil.showToast(this, getString(R.string.ai_detection_rate_empty_tip))
                        return@BottomWarnModeDialog
                    }
                    if (TextUtils.isEmpty(sendTime)) {
                        ToastUtil.showToast(this, getString(R.string.ai_send_time_not_empty))
                        return@BottomWarnModeDialog
                    }
                }
                // saveConfigSuccess and saveConfigFailure are this view's handlers for the
                // outcome.
                presenter.saveConfig(this, this, warnModeType, rate, sendTime)
            }
        // Each end that is empty falls back to today on its own. An end that was passed stays as
        // it was.
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        }
        // This must run after the defaults above, because initFragment dereferences startTime and
        // endTime with !!.
        initFragment()
        initFilterPopupWindow()
        if (VersionUtil.getInstance(this)?.isOpretail == true) {
            binding.btvState.visibility = View.GONE
        } else {
            binding.btvState.visibility = View.GONE
        }
        // This is called last, so the getConfig callback finds the fragments and filterView
        // already built.
        presenter.getConfig(this)
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun dealClickAction(v: View?) {

    }


    /**
     * The null checks keep existing instances on a repeat call. The real-time fragment gets the
     * filter range. The detection-rate fragment gets a fixed window from six days ago through
     * today, which is seven days inclusive.
     */
    private fun initFragment() {
        if (mRealTimeFragment == null) {
            mRealTimeFragment = RealTimeFragment.getInstance(deptIds, startTime!!, endTime!!)
        }
        addFragment(R.id.real_time_layout, mRealTimeFragment, false)
        if (mDetactionRateFragment == null) {
            mDetactionRateFragment = DetactionRateFragment.getInstance(
                deptIds,
                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)!!,
                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)!!
            )
        }
        addFragment(R.id.detection_rate_layout, mDetactionRateFragment, false)
    }

    /**
     * 初始化弹窗筛选
     */
    private fun initFilterPopupWindow() {
        // Only dismiss and submit do anything; the two shop callbacks are empty.
        filterView = FilterProblemAuditView(this, this, object : FilterProblemAuditView.FilterProblemAuditCallback {
            override fun onPopDismiss() {
                popupWindow!!.dismiss()
            }

            override fun onSubmit(mStartTime: String, mEndTime: String) {
                popupWindow!!.dismiss()
                // Type 1 routes to the real-time fragment. Every other value, including a missing
                // config, routes to the detection-rate fragment.
                if (auditConfigBean?.type == 1) {
                    mRealTimeFragment?.refreshData(mStartTime, mEndTime)
                } else {
                    mDetactionRateFragment?.refreshData(mStartTime, mEndTime)
                }
            }

            override fun onShopApplyClick() {
            }

            override fun onShopClick() {
            }
        })
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(filterView)
            .setWidthAndHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            .setOutsideTouchable(true)
            .create()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refreshAuditList: RefreshAuditListEvent?) {
        // Any non-null event makes the real-time fragment reload through its no-argument
        // refreshData.
        refreshAuditList?.let { mRealTimeFragment?.refreshData() }
    }

    override fun onClick(view: View) {
    }

    override fun createPresenter(): ProblemAuditListPresenter {
        return ProblemAuditListPresenter()
    }

    override fun getConfig(bean: AuditConfigBean) {
        auditConfigBean = bean
        // Type 2 shows the detection-rate fragment with the custom label; any other type shows
        // real-time.
        if (bean.type == 2) {
            binding.btvState.text = getString(R.string.workcircle_report_custom)
            showFragment(mDetactionRateFragment)
            hideFragment(mRealTimeFragment)
        } else {
            binding.btvState.text = getString(R.string.ai_real_time)
            showFragment(mRealTimeFragment)
            hideFragment(mDetactionRateFragment)
        }
        // The filter is reset for the current mode first, then showFilterTime puts the activity's
        // date range back into it.
        filterView?.reset(bean.type == 2)
        filterView?.showFilterTime(startTime!!, endTime!!)
    }

    override fun saveConfigSuccess(type: Int, threshold: String?) {
        // This branch tests for type 1, the opposite of getConfig's test for type 2; other values
        // land in the detection-rate branch.
        if (type == 1) {
            binding.btvState.text = getString(R.string.ai_real_time)
            showFragment(mRealTimeFragment)
            hideFragment(mDetactionRateFragment)
        } else {
            binding.btvState.text = getString(R.string.workcircle_report_custom)
            showFragment(mDetactionRateFragment)
            hideFragment(mRealTimeFragment)
        }
        auditConfigBean!!.type = type
        if (threshold != null) {
            // toInt throws NumberFormatException if the threshold is not a plain integer string.
            auditConfigBean!!.threshold = threshold.toInt()
        }
        // Unlike getConfig, this does not call showFilterTime again.
        filterView?.reset(type == 2)
    }

    override fun saveConfigFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}
