/*
 * Runs the account cancellation flow as one screen with two views: an application form and a
 * progress page. Each onResume asks the presenter for the current cancellation record, and
 * getStatusInfo then shows either the form (no record) or the progress page styled for the
 * record's state. On the form, judgeCanApply re-runs whenever a reason is toggled or the extra
 * text changes, and keeps isFormCanApply and the button look up to date. Applying sends the chosen
 * reasons as one comma-joined string, and applyResult reloads the record on success so the
 * progress page appears.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityCancellationStepBinding
import com.dallalix.teldatro.model.CancelRecord
import com.dallalix.teldatro.ui.activity.iview.ICancellationStepView
import com.dallalix.teldatro.ui.activity.presenter.CancellationStepPresenter
import com.dallalix.teldatro.ui.adapter.CancellationReasonAdapter
import com.teldatro.lib_certificates.utils.HelpUtil
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

/**
 * CancellationStepActivity:    账号注销 - 进度流程页
 */

class CancellationStepActivity : BaseMvpActivity<ICancellationStepView, CancellationStepPresenter>(), ICancellationStepView {

    /**
     * initViews and every callback read this binding, so addContentView must assign it before any
     * of them run, or the lateinit access throws.
     */
    private lateinit var mBinding: ActivityCancellationStepBinding

    /** 适配器 */
    private lateinit var adapter: CancellationReasonAdapter

    /** 是否可以申请的标识 */
    private var isFormCanApply: Boolean = false

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): CancellationStepPresenter? {
        return CancellationStepPresenter()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun addContentView() {
        mBinding = ActivityCancellationStepBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        // 状态栏等处理
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // 返回
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // Each onJudge call re-evaluates the form from adapter.selectedList, so the apply button
        // follows the current selection.
        adapter = CancellationReasonAdapter(this, object : CancellationReasonAdapter.OnReasonClick {
            override fun onJudge() {
                // 判断是否可以申请
                judgeCanApply()
            }
        })
        mBinding.rvCancelReason.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvCancelReason.adapter = adapter

        // 输入框监听
        mBinding.tvOtherReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only afterTextChanged re-evaluates. When the "other" reason is selected, the typed
            // text alone decides whether the form is valid.
            override fun afterTextChanged(s: Editable?) {
                // 判断是否可以申请
                judgeCanApply()
            }
        })

        // 点击注销申请
        mBinding.btnApply.setOnClickListener {
            // A tap rejected by isFastRepeatClick(1000) shows a toast. A tap on an invalid form
            // does nothing and gives no feedback.
            if (!CommonUtils.isFastRepeatClick(1000)) {
                // 判断是否可以申请
                if (isFormCanApply) {
                    startDialog(getString(R.string.cancellation_applying))
                    // The "other" label is swapped for the user's text inside adapter.selectedList
                    // itself. For example, ["A", other] with text "B" becomes ["A", "B"] and is
                    // sent as "A,B". If the text is blank, only "A" remains.
                    if (adapter.selectedList.contains(getString(R.string.ai_other))) {
                        adapter.selectedList.remove(getString(R.string.ai_other))
                        if (!TextUtils.isEmpty(mBinding.tvOtherReason.text.toString())) {
                            adapter.selectedList.add(mBinding.tvOtherReason.text.toString())
                        }
                    }
                    presenter.applyCancellation(this, HelpUtil.listToString(adapter.selectedList, ","))
                }
            } else {
                ToastUtil.showToast(this, R.string.str_click_fast)
            }
        }

        // 点击重新申请
        mBinding.btnRetry.setOnClickListener {
            // Retry goes back to the form and reloads the reason list. The previous record is not
            // cleared here.
            mBinding.llCancelApplyView.visibility = View.VISIBLE
            mBinding.llCancellationStepPage.visibility = View.GONE
            presenter.getCancelReasonList(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The record is fetched on every resume, so returning to this screen always redraws
        // whichever view matches the server state.
        presenter.getCancelRecord(this)
    }

    /**
     * judgeCanApply    判断是否可以申请
     */
    private fun judgeCanApply() {
        // With "other" selected, the form is valid only if the text box is non-empty. For example,
        // ["A", other] with "" gives false and with "x" gives true. Without "other", at least one
        // reason must be selected. The text box is shown or hidden to match.
        var result: Boolean
        if (adapter.selectedList.contains(getString(R.string.ai_other))) {
            // 若选择其他原因，则显示编辑框
            mBinding.tvOtherReason.visibility = View.VISIBLE
            result = if (adapter.selectedList.isNotEmpty()) {
                !TextUtils.isEmpty(mBinding.tvOtherReason.text.toString())
            } else {
                false
            }
        } else {
            // 隐藏
            mBinding.tvOtherReason.visibility = View.GONE
            result = adapter.selectedList.isNotEmpty()
        }
        // The button stays clickable in both states. isFormCanApply is what gates submission, and
        // the background only shows whether the form is valid.
        if (result) {
            isFormCanApply = true
            mBinding.btnApply.setBackgroundResource(R.drawable.common_yellow_btn_selector)
        } else {
            isFormCanApply = false
            mBinding.btnApply.setBackgroundResource(R.drawable.common_yellow_btn_selector_light)
        }
    }

    /**
     * On failure the adapter keeps whatever list it already shows.
     */
    override fun getReasonList(isSuccess: Boolean, reasonList: List<String>) {
        if (isSuccess) {
            adapter.refreshList(reasonList)
        }
    }

    /**
     * isHasNotRecord chooses the view. When it is false, the look of the progress page depends
     * entirely on bean?.state.
     */
    override fun getStatusInfo(bean: CancelRecord?, isHasNotRecord: Boolean) {
        if (isHasNotRecord) {
            mBinding.llCancelApplyView.visibility = View.VISIBLE
            mBinding.llCancellationStepPage.visibility = View.GONE
            presenter.getCancelReasonList(this)
        } else {
            mBinding.llCancelApplyView.visibility = View.GONE
            mBinding.llCancellationStepPage.visibility = View.VISIBLE
            // Only states 0 and 2 restyle the page. A null bean or any other state shows the
            // progress page with whatever styling the layout or an earlier call left.
            when (bean?.state) {
                0 -> {
                    // 待审核
                    mBinding.tvStepStatus.text = getString(R.string.wait_for_handle)
                    mBinding.tvStepStatus.setTextColor(ContextCompat.getColor(this, R.color.color_191A1B))

                    mBinding.viewApplyInspect.background = ContextCompat.getDrawable(this, R.drawable.drawable_cancel_status_03)
                    mBinding.viewApplyInspectLine.setBackgroundColor(ContextCompat.getColor(this, R.color.divider_e5e5e5))
                    mBinding.viewApplyResult.background = ContextCompat.getDrawable(this, R.drawable.drawable_cancel_status_02)

                    mBinding.tvApplyResult.text = getString(R.string.cancellation_inspect_result)
                    mBinding.tvApplyResult.setTextColor(ContextCompat.getColor(this, R.color.color_FF5E5E5E))

                    mBinding.llApplyInspectTip.visibility = View.VISIBLE
                    mBinding.tvInspectFailReason.visibility = View.GONE
                    mBinding.tvApplyInspect.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))

                    mBinding.llRetry.visibility = View.GONE
                }
                2 -> {
                    // 不通过
                    mBinding.tvStepStatus.text = getString(R.string.manage_refuse)
                    mBinding.tvStepStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))

                    mBinding.viewApplyInspect.background = ContextCompat.getDrawable(this, R.drawable.drawable_cancel_status_01)
                    mBinding.viewApplyInspectLine.background = ContextCompat.getDrawable(this, R.drawable.drawable_cancel_status_05)
                    mBinding.viewApplyResult.background = ContextCompat.getDrawable(this, R.drawable.drawable_cancel_status_04)

                    mBinding.tvApplyResult.text = getString(R.string.cancellation_fail)
                    mBinding.tvApplyResult.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))

                    mBinding.llApplyInspectTip.visibility = View.GONE
                    mBinding.tvInspectFailReason.visibility = View.VISIBLE
                    // bean is non-null here, because a null bean would give a null state and never
                    // match 2. checkReason fills the format string's placeholder.
                    mBinding.tvInspectFailReason.text = String.format(getString(R.string.cancellation_inspect_fail_reason_format), bean.checkReason)
                    mBinding.tvApplyInspect.setTextColor(ContextCompat.getColor(this, R.color.text_333333))

                    mBinding.llRetry.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun applyResult(isSuccess: Boolean) {
        // This closes the dialog opened by the apply tap. On success, the record reload leads to
        // getStatusInfo, which switches the screen to the progress page.
        closeDialog()
        if (isSuccess) {
            presenter.getCancelRecord(this)
        } else {
            ToastUtil.showToast(this, getString(R.string.cancellation_apply_fail))
        }
    }

}
