package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.teldatro.lib_robot.databinding.RobotLoadVideoFailViewBinding

class RobotLoadFailView : RtcFailView {
    private lateinit var binding: RobotLoadVideoFailViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = RobotLoadVideoFailViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
