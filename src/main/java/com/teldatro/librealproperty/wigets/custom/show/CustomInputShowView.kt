/*
 * Shows one dictionary attribute as a read-only, labelled text field and reports its value back.
 * The init block calls initialize, which binds the three views from root, fills the label and
 * field from mInfo, and turns editing off. getData and conformityRule read mValueEt, so they rely
 * on that binding having run during construction. getData writes the trimmed field text back into
 * mInfo. conformityRule returns a Bundle holding the label and a status code, and it checks the
 * format only for attributeType 8 and 9.
 */
package com.teldatro.librealproperty.wigets.custom.show

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class CustomInputShowView(ctx: Context?, private val mInfo: RealPropertyDictionaryModel) : BaseCustomView<ViewBinding>(ctx),
    RealPropertyCustom {

    lateinit var mMustTv: TextView
    lateinit var mNameTv: TextView
    lateinit var mValueEt: EditText

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_custom_show_input
    }

    /**
     * Returns the same mInfo instance after overwriting its value, so any caller holding mInfo
     * sees the change. The trim drops every leading and trailing char at or below space, so "
     * ab\t" becomes "ab".
     */
    override fun getData(): RealPropertyDictionaryModel {
            val value = mValueEt.text.toString()
            mInfo.value = value.trim { it <= ' ' }
            return mInfo
        }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    init {
        initialize()
    }

    override fun conformityRule(): Bundle {
        val args = Bundle()
        // The label text still carries the ": " suffix added in initialize, so a name "Area" is
        // reported as "Area: ".
        args.putString("STATE_NAME", mNameTv.text.toString())
        args.putInt("STATE_CODE", 0)
        val contentTemp = mValueEt.text.toString()
        val content = contentTemp.trim { it <= ' ' }
        when (mInfo.attributeType) {
            // Blank content is never checked, so an empty field keeps STATE_CODE 0. For 8,
            // isOpretail picks the check: isPhoneLength when true, isMobileNum otherwise.
            8 -> if (!StringUtils.isBlank(content)) {
                val currentAppInfo = VersionUtil.getInstance(mContext)
                if (currentAppInfo.isOpretail) {
                    if (!RegularUtils.isPhoneLength(content)) {
                        args.putInt("STATE_CODE", 2)
                    }
                } else {
                    if (!RegularUtils.isMobileNum(content))
                        args.putInt("STATE_CODE", 2)
                }
            }
            9 -> if (!StringUtils.isBlank(content) && !RegularUtils.isE_Mail(content)) {
                args.putInt("STATE_CODE", 2)
            }
        }

        return args
    }

    override fun initialize() {
        mMustTv = root.findViewById<View>(R.id.view_custom_input_must_tv) as TextView
        mNameTv = root.findViewById<View>(R.id.view_custom_input_name_tv) as TextView
        mValueEt = root.findViewById<View>(R.id.view_custom_input_value_tv) as EditText

        mNameTv.text = mInfo.name + ": "
        mValueEt.hint = mInfo.name
        mValueEt.setText(mInfo.value)
        // With editing off, getData normally hands back the trimmed value loaded here.
        mValueEt.isEnabled = false

        if (mInfo.attributeType == 8) {
            mValueEt.inputType = InputType.TYPE_CLASS_NUMBER
        }

    }

    override fun onDestory() {
    }
}
