/*
 * Drives a three-page connection guide inside a custom view. The layout holds one panel per step,
 * and Previous and Next clicks move a position counter between 1 and 3, show only the matching
 * panel and restyle the Previous button. The base class routes clicks from the controls registered
 * in initialize to dealClickAction. Next on the last page and the close icon are not handled here;
 * both are reported through IActionCallback, which must be set with setIActionCallback first.
 */
package com.teldatro.intelligentcontrol.view

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import com.teldatro.intelligentcontrol.R
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView

class ConnectStepView(mActivity: Activity) : BaseCustomView<ViewBinding>(mActivity) {
    companion object {
        /**
         * Step numbers double as the values of mCurrentPosition, and STEP_THIRD is the position
         * passed to onNextClick from the last page.
         */
        const val STEP_FIRST: Int = 1
        const val STEP_SECOND: Int = 2
        const val STEP_THIRD: Int = 3
    }

    /**
     * Current page, kept between STEP_FIRST and STEP_THIRD; only dealClickAction changes it.
     */
    private var mCurrentPosition = 1

    lateinit var llFirstStep: LinearLayout
    lateinit var llSecondStep: LinearLayout
    lateinit var llThirdStep: LinearLayout
    lateinit var ivClose: ImageView
    lateinit var btnPrevious: Button
    lateinit var btnNext: Button
    /**
     * Reading an unset lateinit throws UninitializedPropertyAccessException, so a close click or a
     * Next click on the third page before setIActionCallback fails.
     */
    private lateinit var callback: IActionCallback
    init {
        // Runs after mCurrentPosition is initialised, so the child views are bound as soon as the
        // view is constructed.
        initialize()
    }

    interface IActionCallback {
        fun onClose()
        fun onNextClick(position: Int)
    }

    fun setIActionCallback(callback: IActionCallback) {
        this.callback = callback
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_connect
    }

    /**
     * Registering the two buttons and the close icon is what makes their clicks reach
     * dealClickAction.
     */
    override fun initialize() {
        btnPrevious = getRoot().findViewById(R.id.btn_previous)
        btnNext = getRoot().findViewById(R.id.btn_next)
        ivClose = getRoot().findViewById(R.id.iv_close)
        llFirstStep = getRoot().findViewById(R.id.ll_first_step)
        llSecondStep = getRoot().findViewById(R.id.ll_second_step)
        llThirdStep = getRoot().findViewById(R.id.ll_third_step)
        setSomeOnClickListeners(btnPrevious, btnNext, ivClose)
    }

    override fun dealClickAction(v: View) {
        // From page 3 Previous shows the second panel and keeps the button active; from page 2 it
        // shows the first panel and greys the button out, because no earlier page exists.
        if (v == btnPrevious) {
            when(mCurrentPosition) {
                STEP_SECOND -> {
                    llFirstStep.visibility = View.VISIBLE
                    llSecondStep.visibility = View.GONE
                    llThirdStep.visibility = View.GONE
                    mCurrentPosition = STEP_FIRST

                    btnPrevious.isClickable = false
                    btnPrevious.isEnabled = false
                    btnPrevious.setBackgroundResource(R.drawable.btn_rectangle_bg_radius_normal)
                    btnPrevious.setTextColor(mContext.resources.getColor(R.color.color_33000000))
                }
                STEP_THIRD -> {
                    llFirstStep.visibility = View.GONE
                    llSecondStep.visibility = View.VISIBLE
                    llThirdStep.visibility = View.GONE
                    mCurrentPosition = STEP_SECOND

                    btnPrevious.isClickable = true
                    btnPrevious.isEnabled = true
                    btnPrevious.setBackgroundResource(R.drawable.btn_rectangle_bg_radius_yellow)
                    btnPrevious.setTextColor(mContext.resources.getColor(R.color.white))
                }
                // Already on the first page, nothing moves and the button is only disabled again.
                STEP_FIRST -> {
                    btnPrevious.isClickable = false
                    btnPrevious.isEnabled = false
                    btnPrevious.setBackgroundResource(R.drawable.btn_rectangle_bg_radius_normal)
                    btnPrevious.setTextColor(mContext.resources.getColor(R.color.color_33000000))
                }
                else -> {}
            }
        } else if (v == btnNext) {
            // For example, at position 1 Next hides the first panel, shows the second, sets
            // position 2 and turns Previous yellow and clickable; a second press reaches position
            // 3 with the third panel shown.
            when(mCurrentPosition) {
                STEP_FIRST -> {
                    llFirstStep.visibility = View.GONE
                    llSecondStep.visibility = View.VISIBLE
                    llThirdStep.visibility = View.GONE
                    mCurrentPosition = STEP_SECOND

                    btnPrevious.isClickable = true
                    btnPrevious.isEnabled = true
                    btnPrevious.setBackgroundResource(R.drawable.btn_rectangle_bg_radius_yellow)
                    btnPrevious.setTextColor(mContext.resources.getColor(R.color.white))
                }
                STEP_SECOND -> {
                    llFirstStep.visibility = View.GONE
                    llSecondStep.visibility = View.GONE
                    llThirdStep.visibility = View.VISIBLE
                    mCurrentPosition = STEP_THIRD

                    btnPrevious.isClickable = true
                    btnPrevious.isEnabled = true
                    btnPrevious.setBackgroundResource(R.drawable.btn_rectangle_bg_radius_yellow)
                    btnPrevious.setTextColor(mContext.resources.getColor(R.color.white))
                }
                // The position stays at 3 and the panels are left unchanged; the callback decides
                // what happens next.
                STEP_THIRD -> {
                    callback?.onNextClick(mCurrentPosition)
                }
            }
        } else if (v == ivClose) {
            // Only notifies the callback; the view does not hide itself or reset mCurrentPosition.
            callback?.onClose()
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }

}
