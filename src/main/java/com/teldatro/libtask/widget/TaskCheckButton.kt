/*
 * A two-option toggle row with a deny half and a pass half. Tapping either half records the choice
 * in isRefuse, restyles both halves through setValue, and reports it to an ICheckCallback, with
 * true for pass and false for deny. Each constructor stores the context before inflating the
 * layout, and setCheckValue lets callers set the state without firing the callback.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskCheckButtonBinding

class TaskCheckButton : LinearLayout {
    lateinit var mContext: Context
    /**
     * This must be assigned, through the listener constructor or setCallBackListener, before
     * either half is tapped, because both click handlers call it.
     */
    lateinit var mCallBack: ICheckCallback
    /**
     * True means deny is selected; setValue reads it to decide which half looks active.
     */
    var isRefuse = false
    lateinit var binding: ViewTaskCheckButtonBinding

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mContext = context
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        mContext = context
        initView()
    }

    constructor(context: Context, listener: ICheckCallback) : super(context) {
        mContext = context
        mCallBack = listener
        initView()
    }

    /**
     * Inflates the layout into this view and wires the click handlers. No styling is applied here,
     * so the layout's own look stays until a click or a setCheckValue call.
     */
    private fun initView() {
        binding = ViewTaskCheckButtonBinding.bind(
            inflate(
                mContext,
                R.layout.view_task_check_button,
                this
            )
        )
        binding.llDeny.setOnClickListener {
            isRefuse = true
            setValue()
            mCallBack.onSwitch(false)
        }

        binding.llPass.setOnClickListener {
            isRefuse = false
            setValue()
            mCallBack.onSwitch(true)
        }
    }

    fun setCallBackListener(listener: ICheckCallback) {
        mCallBack = listener
    }

    /**
     * Only restyles the halves, so a change made from code does not reach the callback.
     */
    fun setCheckValue(isRefuse: Boolean) {
        this.isRefuse = isRefuse
        setValue()
    }

    /**
     * The active half gets the white background and a coloured icon and text, red for deny and
     * green for pass, while the other half goes grey.
     */
    private fun setValue() {
        if (isRefuse) {
            binding.llDeny.background =
                ContextCompat.getDrawable(mContext, R.drawable.circle_bg_white_radius_6)
            binding.ivDeny.setImageResource(R.drawable.ico_fail_red)
            binding.tvDeny.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
            binding.llPass.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_radius_6_e5e5e5)
            binding.ivPass.setImageResource(R.drawable.ico_success_grey)
            binding.tvPass.setTextColor(ContextCompat.getColor(mContext, R.color.color_B2B2B2))
        } else {
            binding.llDeny.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_radius_6_e5e5e5)
            binding.ivDeny.setImageResource(R.drawable.ico_fail_grey)
            binding.tvDeny.setTextColor(ContextCompat.getColor(mContext, R.color.color_B2B2B2))
            binding.llPass.background =
                ContextCompat.getDrawable(mContext, R.drawable.circle_bg_white_radius_6)
            binding.ivPass.setImageResource(R.drawable.ico_success_green)
            binding.tvPass.setTextColor(ContextCompat.getColor(mContext, R.color.color_1CBB61))
        }
    }

    interface ICheckCallback {
        fun onSwitch(check: Boolean)
    }
}
