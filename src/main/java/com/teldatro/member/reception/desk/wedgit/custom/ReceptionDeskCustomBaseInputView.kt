/*
 * Shows a custom field as a free-text row. initialize() runs from init, fills the label, hint and
 * saved value, and switches the input to digits for type 8. conformityRule() checks the trimmed
 * text, phone format for type 8 and e-mail format for type 9, and then applies the required rule.
 * getData() writes the trimmed text back into mInfo.
 */
package com.teldatro.member.reception.desk.wedgit.custom

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.CustomerCustomInfo
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

/**
 * 文本样式
 */
class ReceptionDeskCustomBaseInputView(ctx: Context, private val mInfo: CustomerCustomInfo) : BaseCustomView<ViewBinding>(ctx), ReceptionDeskCustom {

    lateinit var mMustTv: TextView
    lateinit var mNameTv: TextView
    lateinit var mValueEt: EditText

    override fun getThisChildObject(): Any = this@ReceptionDeskCustomBaseInputView

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_custom_input
    }

    override fun initialize() {
        mMustTv = root.findViewById<TextView>(R.id.view_reception_desk_custom_input_must_tv)
        mNameTv = root.findViewById<TextView>(R.id.view_reception_desk_custom_input_name_tv)
        mValueEt = root.findViewById<EditText>(R.id.view_reception_desk_custom_input_value_tv)
        mNameTv.text = mInfo.name
        if (mInfo.isRequiredBase == 1) mMustTv.visibility = View.VISIBLE
        mValueEt.hint = mContext.getString(R.string.str_reception_desk_details_custom_view_tip, mInfo.name)
        mValueEt.setText(mInfo.value)
        // Type 8 gets a numeric keyboard, matching the phone check in conformityRule().
        if (mInfo.attributeType == 8) {
            mValueEt.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun onDestory() {

    }

    override fun dealClickAction(view: View) {}

    override fun conformityRule(): Bundle {
        val state = Bundle()
        state.putString("STATE_NAME", mNameTv.text.toString())
        state.putInt("STATE_CODE", 0)
        val text = mValueEt.text.toString()
        // Trimming every char up to ' ' removes spaces and control characters, so input of only
        // spaces counts as empty.
        val temp_text = text.trim { it <= ' ' }
        when (mInfo.attributeType) {
            8 ->
                //不为空时才验证
                if (!StringUtils.isBlank(temp_text)) {
                    val versionUtil = VersionUtil.getInstance(mContext)
                    // The isOpretail flag picks the rule: a length-only phone check when true,
                    // otherwise the stricter mobile-number pattern.
                    if (versionUtil.isOpretail) {
                        if (!RegularUtils.isPhoneLength(temp_text)) {
                            state.putInt("STATE_CODE", 2)
                        }
                    } else if (!RegularUtils.isMobileNum(temp_text)) {
                        state.putInt("STATE_CODE", 2)
                    }
                }

            9 ->
                //不为空时才验证
                if (!StringUtils.isBlank(temp_text)) {
                    if (!RegularUtils.isE_Mail(temp_text)) {
                        state.putInt("STATE_CODE", 2)
                    }
                }
        }
        // The required check runs after the format checks and overwrites their code, so a required
        // blank field reports 1, and a filled field with a bad format reports 2.
        if (mInfo.isRequiredBase == 1) {
            if (StringUtils.isEmpty(temp_text)) {
                state.putInt("STATE_CODE", 1)
            }
        }
        return state
    }

    override fun getData(): CustomerCustomInfo {
        // The trimmed text becomes the stored value, so surrounding spaces typed by the user are
        // never saved.
        mInfo.value = mValueEt.text.toString().trim { it <= ' ' }
        return mInfo
    }
}
