/*
 * Builds a filter panel with three radio buttons and two buttons, and reports the chosen filter as
 * one of the companion's integer codes. The init block calls initialize, which binds the views
 * from root and then wires the listeners. Confirm turns the checked button into a code and hands
 * it to the callback set through setCallback. Reset puts the selection back to all.
 */
package com.teldatro.lib_store_choose.widget

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import com.teldatro.lib_store_choose.R
import com.teldatro.ui.base.BaseCustomView

class ScreenView(var activity : Activity) : BaseCustomView(activity) {

    private lateinit var btConfirm: AppCompatButton
    private lateinit var btReset: AppCompatButton
    private lateinit var rgAll: RadioButton
    private lateinit var rgHaveDevice: RadioButton
    private lateinit var rgNoDevice: RadioButton
    /**
     * Holds the last confirmed code; it starts at all and is only rewritten when Confirm is
     * pressed.
     */
    private var mType = all
    private var mCallback : OnItemCallback? = null

    init {
        initialize()
    }


    override fun provideLayoutResourceID(): Int {
        return R.layout.view_screen
    }

    private fun findViewById(){
        btConfirm = root.findViewById(R.id.bt_commit)
        btReset = root.findViewById(R.id.bt_reset)
        rgAll = root.findViewById(R.id.rg_all)
        rgHaveDevice = root.findViewById(R.id.rg_have_device)
        rgNoDevice = root.findViewById(R.id.rg_no_device)
    }

    override fun initialize() {
        findViewById()
        btConfirm.setOnClickListener{
            // Checks run in the order all, have_device, then anything else, so if no button is
            // checked the result is no_device.
            mType = when {
                rgAll.isChecked -> all
                rgHaveDevice.isChecked -> have_device
                else -> no_device
            }
            // With no callback set, the choice is stored in mType but goes nowhere.
            mCallback?.onConfirm(mType)
        }
        btReset.setOnClickListener{
            setStatus()
        }
    }


    fun setCallback(callback : OnItemCallback){
        this.mCallback =callback
    }

    fun setStatus(){
        rgAll.isChecked = true
        rgNoDevice.isChecked = false
        rgHaveDevice.isChecked = false
    }



    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(view: View) {

    }

    override fun onDestory() {

    }


    companion object {
        const val all = 0
        const val have_device = 1
        const val no_device = 2
    }

    interface OnItemCallback{
        fun onConfirm(type:Int)
    }
    
}
