/*
 * Builds a labelled text field from a property-dictionary model, with the model's name as the
 * label and in the hint, and its value as the starting text. conformityRule checks the trimmed
 * text by attribute type and returns the label with code 0 on a pass or 2 on a failure. getData
 * writes the trimmed text back into the same model.
 */
package com.teldatro.librealproperty.wigets.custom

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class CustomInputView(context: Context?, private val info: RealPropertyDictionaryModel)  : BaseCustomView<ViewBinding>(context), RealPropertyCustom {


    lateinit var mMustTv: TextView
    lateinit var mNameTv: TextView
    lateinit var mValueEt: EditText

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_custom_input
    }

    override fun initialize() {

        this.mMustTv = root.findViewById(R.id.view_custom_input_must_tv)
        this.mNameTv = root.findViewById(R.id.view_custom_input_name_tv)
        this.mValueEt = root.findViewById(R.id.view_custom_input_value_tv)

        this.mNameTv.text = info.name
        this.mValueEt.hint = mContext.getString(R.string.str_reception_desk_details_custom_view_tip, info.name)
        this.mValueEt.setText(info.value)
        // Type 8 is validated as a phone number in conformityRule, so it gets a numeric keyboard.
        if (info.attributeType == 8) {
            this.mValueEt.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun conformityRule(): Bundle {
        // This local Bundle shadows the info property, so the model is reached as this.info below.
        val info = Bundle()
        info.putString("STATE_NAME", mNameTv.text.toString())
        info.putInt("STATE_CODE", 0)
        // Strips spaces and control characters at both ends, so "  138 " is checked as "138".
        val str = mValueEt.text.toString().trim { it <= ' ' }

        when (this.info.getAttributeType()) {

        // Blank input skips the check and keeps code 0, so an empty field passes.
        8 -> if (!StringUtils.isBlank(str)) {
            // The VersionUtil flag picks the rule: a phone-length check when it is set, a
            // mobile-number check otherwise.
            if (VersionUtil.getInstance(mContext).isOpretail) {
                if (!RegularUtils.isPhoneLength(str)) {
                    info.putInt("STATE_CODE", 2)
                }
            } else {
                if (!RegularUtils.isMobileNum(str)) {
                    info.putInt("STATE_CODE", 2)
                }
            }
        }
        9 -> if (!StringUtils.isBlank(str) && !RegularUtils.isE_Mail(str)) {
            info.putInt("STATE_CODE", 2)
        }
    }
        return info
  }

    override fun dealClickAction(v: View) {
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun getData(): RealPropertyDictionaryModel {
      // Unlike the image view, the value is always overwritten, even with an empty string.
      val str = mValueEt.text.toString().trim { it <= ' ' }
      info.value = str
      return info
    }

    override fun onDestory() {

    }
}
