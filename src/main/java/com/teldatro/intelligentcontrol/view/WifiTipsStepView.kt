/*
 * Steps the user through three tip pages for setting up the network, inside one view with
 * Previous, Next and close buttons. Each page is a LinearLayout. mCurrentPosition records which
 * page is showing, and each Previous or Next click in dealClickAction sets page visibility and
 * moves the position by one within 1 to 3. Previous is styled as disabled on the first page and
 * enabled in yellow on the others. Next on the last page and close on any page are passed to
 * ICallback, so setICallback must run before the first click.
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

/**
 * @Description 分步提示布网进行到了哪个步骤
 */
class WifiTipsStepView(activity: Activity) : BaseCustomView<ViewBinding>(activity) {

    /**
     * Values taken by mCurrentPosition. Each when block matches only these three, so any other
     * position would make Previous and Next do nothing.
     */
    companion object {
        const val STEP_FIRST = 1
        const val STEP_SECOND = 2
        const val STEP_THIRD = 3
    }

    /**
     * Left public, so other code can reach the buttons and pages directly.
     */
    lateinit var btnPrevious: Button
    lateinit var btnNext: Button
    lateinit var ivClose: ImageView
    lateinit var llFirstStep: LinearLayout
    lateinit var llSecondStep: LinearLayout
    lateinit var llThirdStep: LinearLayout
    /**
     * Assigned only through setICallback; Next on the last page or close before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ICallback

    fun setICallback(callback: ICallback) {
        this.callback = callback
    }

    /**
     * Starts at STEP_FIRST on the assumption that the layout first shows page one; only
     * dealClickAction changes it.
     */
    private var mCurrentPosition = 1

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_wifi_tips_step
    }

    override fun initialize() {
        btnPrevious = root.findViewById(R.id.btn_previous)
        btnNext = root.findViewById(R.id.btn_next)
        ivClose = root.findViewById(R.id.iv_close)

        llFirstStep = root.findViewById(R.id.ll_first_step)
        llSecondStep = root.findViewById(R.id.ll_second_step)
        llThirdStep = root.findViewById(R.id.ll_third_step)

        setSomeOnClickListeners(btnPrevious, btnNext, ivClose)
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            btnPrevious -> {
                when (mCurrentPosition) {
                    STEP_FIRST -> {
                        // Already on page one, so no page changes; Previous is only given its
                        // disabled look, and as a disabled view it stops receiving clicks.
                        btnPrevious.isClickable = false
                        btnPrevious.isEnabled = false
                        btnPrevious.setBackgroundResource(R.drawable.btn_rectangle_bg_radius_normal)
                        btnPrevious.setTextColor(mContext.resources.getColor(R.color.color_33000000))
                    }
                    // Example: position 2 and Previous shows page one, sets position 1 and
                    // disables Previous.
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
                    // Position 3 and Previous goes back to page two; Previous stays enabled
                    // because a step before it remains.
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
                }
            }
            btnNext -> {
                when (mCurrentPosition) {
                    // Position 1 and Next shows page two, sets position 2 and turns Previous back
                    // on with the yellow background and white text.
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
                    // Position 2 and Next shows page three; Previous is restyled the same way as a
                    // safeguard.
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
                    // The last page does not change the position, so each further Next click calls
                    // onNextClick again.
                    STEP_THIRD -> {
                        callback.onNextClick()
                    }
                }
            }
            // Close works on any page and does not reset mCurrentPosition or the page visibility.
            ivClose -> {
                callback.onClose()
            }
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Nothing to release here.
     */
    override fun onDestory() {
    }

    interface ICallback {
        fun onNextClick()
        fun onClose()
    }

}
