/*
 * Shows a pre-check panel with a loading animation, success and failure texts, and one button
 * whose action depends on the last reported status. The owner creates it with a
 * BtnPreClickListener, feeds status changes through preStatusUpdate, and calls destroy to stop the
 * animation. The button starts disabled and is enabled by preStatusUpdate or detailBtnEnable. A
 * click calls toDetail when the stored status is CHECK_SUCCESS and reTry otherwise.
 */
package com.teldatro.lib_electronic_control_engineer.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.lib_electronic_control_engineer.databinding.PreLoadingViewBinding

class PreScreenLoadingView(context: Context, listener: BtnPreClickListener) : LinearLayout(context) {
    private val mBinding: PreLoadingViewBinding

    //  0 成功  1 失败 2 检测中
    private var checkStatus = 0
    /**
     * Public and reassignable, so the click handler uses whichever listener is set at click time,
     * not only the one passed to the constructor.
     */
    var listener: BtnPreClickListener

    init {
        this.listener = listener
        mBinding = PreLoadingViewBinding.inflate(LayoutInflater.from(context))
        initialize()
    }

    private fun initialize() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The binding was inflated
        // without a parent, so its root is attached here.
        addView(mBinding.root, LayoutParams(-1, -2))
        mBinding.viewLoading.setAnimation("loading.json")
        mBinding.viewLoading.playAnimation()
        mBinding.btnPreDetail.isEnabled = false
        mBinding.btnPreDetail.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // checkStatus starts at CHECK_SUCCESS (0), but the button stays disabled until a
                // status update or detailBtnEnable. If detailBtnEnable runs before any update, a
                // click therefore goes to toDetail.
                if (checkStatus == CHECK_SUCCESS) {
                    listener.toDetail()
                } else {
                    listener.reTry()
                }
            }
        })
    }

    /**
     * Cancels the animation only if it is running; the view stays attached and can still take
     * status updates.
     */
    fun destroy() {
        if (mBinding.viewLoading.isAnimating) {
            mBinding.viewLoading.cancelAnimation()
        }
    }

    fun preStatusUpdate(status: Int) {
        // The status is stored before the views change, so the next click uses it. A value outside
        // 0 to 2 is stored but changes no view, and a later click then goes to reTry.
        checkStatus = status
        when (status) {
            CHECK_SUCCESS -> {
                // 成功
                mBinding.llPreLoading.visibility = View.GONE
                mBinding.tvStatusSuccess.visibility = View.VISIBLE
                mBinding.tvStatusFailed.visibility = View.GONE
                if (!mBinding.btnPreDetail.isEnabled) {
                    mBinding.btnPreDetail.isEnabled = true
                }
                mBinding.btnPreDetail.text = context.resources.getString(R.string.to_pre_detail)
            }
            CHECK_FAILED -> {
                // 失败
                mBinding.llPreLoading.visibility = View.GONE
                mBinding.tvStatusSuccess.visibility = View.GONE
                mBinding.tvStatusFailed.visibility = View.VISIBLE
                if (!mBinding.btnPreDetail.isEnabled) {
                    mBinding.btnPreDetail.isEnabled = true
                }
                mBinding.btnPreDetail.text = context.resources.getString(R.string.to_repre)
            }
            CHECK_LOADING -> {
                // 检测中
                mBinding.llPreLoading.visibility = View.VISIBLE
                mBinding.tvStatusSuccess.visibility = View.GONE
                mBinding.tvStatusFailed.visibility = View.GONE
                mBinding.btnPreDetail.isEnabled = false
                mBinding.btnPreDetail.text = context.resources.getString(R.string.pre_check_loading)
            }
        }
    }

    /**
     * Enables the button without touching checkStatus, so a click made during CHECK_LOADING calls
     * reTry.
     */
    fun detailBtnEnable() {
        if (!mBinding.btnPreDetail.isEnabled) {
            mBinding.btnPreDetail.isEnabled = true
        }
    }

    interface BtnPreClickListener {
        fun reTry()
        fun toDetail()
    }

    companion object {
        const val CHECK_SUCCESS = 0
        const val CHECK_FAILED = 1
        const val CHECK_LOADING = 2
    }
}
