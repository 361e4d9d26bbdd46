/*
 * Shows a dictionary attribute as a label plus a CustomRatingBar whose setup comes from
 * mInfo.value and which is made an indicator. The init block at the end of the class calls
 * initialize after mInfo is set. getData returns mInfo as is, and conformityRule always reports
 * STATE_CODE 0.
 */
package com.teldatro.librealproperty.wigets.custom.show

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.librealproperty.wigets.ratingbar.CustomRatingBar
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView

class CustomRefererShowView(context: Context?, private val mInfo: RealPropertyDictionaryModel) : BaseCustomView<ViewBinding>(context),
    RealPropertyCustom {

    override fun getData(): RealPropertyDictionaryModel
        = mInfo

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_referer
    }
    override fun getThisChildObject(): Any {
        return this
    }
    lateinit var mRatingBar: CustomRatingBar
    lateinit var mNameTv: TextView

    override fun initialize() {
        mNameTv = root.findViewById<View>(R.id.view_custom_input_name_tv) as TextView
        mRatingBar = root.findViewById<View>(R.id.rating_bar) as CustomRatingBar

        mNameTv.text = mInfo.name + ": "

        // mInfo.value is read as a number; a blank or non-numeric value keeps the layout's star count,
        // because initialize runs from init and must not throw.
        mInfo.value?.toDoubleOrNull()?.let { mRatingBar.setNumStars(it.toInt()) } // 设定默认星数
        mRatingBar.setIsIndicator(true) // 设置是否可以点击

    }

    override fun conformityRule(): Bundle {
        val args = Bundle()
        args.putInt("STATE_CODE", 0)
        return args
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * This block comes after the lateinit declarations and runs in constructor order, so
     * mRatingBar and mNameTv are bound before construction finishes.
     */
    init {
        initialize()
    }


    override fun onDestory() {

    }
}
