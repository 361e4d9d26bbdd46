package com.teldatro.librealproperty.wigets.custom

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.wigets.ratingbar.CustomRatingBar
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView

/**
 * Shows the field name and a rating bar whose star count is the field's value.
 */
class CustomRefererView(context: Context?, private val mInfo: RealPropertyDictionaryModel) : BaseCustomView<ViewBinding>(context), RealPropertyCustom {
    lateinit var mNameTv: TextView
    lateinit var mRatingBar: CustomRatingBar
    override fun conformityRule(): Bundle {
        val bundle = Bundle()
        bundle.putString("STATE_NAME", mNameTv.text.toString())
        bundle.putInt("STATE_CODE", 0)
        mRatingBar.numStars.toString()
        return bundle
    }

    override fun getData(): RealPropertyDictionaryModel {
        // Overwrites the stored value with the current star count, e.g. 3 stars gives "3". An empty
        // value stays empty: the bar ignores a count of 0 and would report its default instead.
        if (!mInfo.value.isNullOrEmpty()) mInfo.value = mRatingBar.numStars.toString()
        return mInfo
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_referer
    }

    override fun initialize() {
        mNameTv = root.findViewById(R.id.view_custom_input_name_tv) as TextView
        mRatingBar = root.findViewById(R.id.rating_bar) as CustomRatingBar
        mNameTv.setText(mInfo.name + ": ")
        val value = mInfo.value
        // An empty or null value shows zero stars; any other value must parse as an integer.
        // A non-numeric value throws here during construction.
        mRatingBar.numStars = if (value.isNullOrEmpty()) 0 else value.toInt()
    }

    override fun dealClickAction(v: View) {}
    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {}

    /**
     * Runs after the constructor property mInfo is set, so initialize() can read it.
     */
    init {
        initialize()
    }
}
