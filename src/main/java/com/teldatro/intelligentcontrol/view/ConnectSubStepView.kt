/*
 * Shows a single connection page with a Next button and a close icon, forwarding each click to an
 * IActionCallback set through setIActionCallback; it keeps no paging state, so Next always reports
 * the fixed position 0.
 */
package com.teldatro.intelligentcontrol.view

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.teldatro.intelligentcontrol.R
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView

class ConnectSubStepView(mActivity: Activity) : BaseCustomView<ViewBinding>(mActivity) {
    companion object {
        const val CURRENT_POSITION: Int = 0
    }

    lateinit var ivClose: ImageView
    lateinit var btnNext: Button
    /**
     * Must be set before the first click, because reading an unset lateinit throws.
     */
    private lateinit var callback: IActionCallback
    init {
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
        return R.layout.view_sub_connect
    }

    override fun initialize() {
        ivClose = getRoot().findViewById(R.id.iv_close)
        btnNext = getRoot().findViewById(R.id.btn_next)
        // Registering both controls is what routes their clicks to dealClickAction.
        setSomeOnClickListeners(btnNext, ivClose)
    }

    override fun dealClickAction(v: View) {
        if (v == btnNext) {
            callback?.onNextClick(CURRENT_POSITION)
        } else if (v == ivClose) {
            callback?.onClose()
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }

}
