/*
 * A screen whose only actions are the back button, which finishes it, and the next button, which
 * opens SearchBleDeviceActivity. The presenter is created through the base class, and no intent
 * data is read.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.teldatro.lib_graffiti.Presenter.ResertDevicePresenter
import com.teldatro.lib_graffiti.View.IResertDeviceView
import com.teldatro.lib_graffiti.databinding.ActivityResertDeviceBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class ResertDeviceActivity :
    BaseMvpBindingActivity<IResertDeviceView, ResertDevicePresenter, ActivityResertDeviceBinding>() {
    lateinit var tvNext: TextView

    var state = false
    var deviceName = ""
    override fun initViews() {
        tvNext = binding.tvNext
        // Uses readyGo, not readyGoThenKill, to open the search screen.
        tvNext.setOnClickListener { readyGo(SearchBleDeviceActivity::class.java) }
        binding.ivHomeBack.setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): ResertDevicePresenter {
        return ResertDevicePresenter()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle?) {

    }

}
