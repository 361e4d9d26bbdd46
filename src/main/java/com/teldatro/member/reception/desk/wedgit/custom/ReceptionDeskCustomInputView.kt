/*
 * Shows one free-text custom field as a label, a required marker and an EditText filled in advance
 * from mInfo.value. conformityRule checks the trimmed text and getData writes it back into mInfo.
 * This view has no click handling and no bus subscription, so dealClickAction and onDestory are
 * empty.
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

class ReceptionDeskCustomInputView(ctx: Context?, private val mInfo: CustomerCustomInfo) : BaseCustomView<ViewBinding>(ctx), ReceptionDeskCustom {

    lateinit var mNameTv: TextView
    lateinit var mValueEt: EditText
    lateinit var mMustTv: TextView

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_custom_input
    }

    override fun initialize() {
        mMustTv = root.findViewById(R.id.view_reception_desk_custom_input_must_tv)
        mNameTv = root.findViewById(R.id.view_reception_desk_custom_input_name_tv)
        mValueEt = root.findViewById(R.id.view_reception_desk_custom_input_value_tv)
        mNameTv.text = mInfo.name
        if (mInfo.isRequiredLogin == 1) {
            mMustTv.visibility = View.VISIBLE
        }
        mValueEt.hint = mContext.getString(R.string.str_reception_desk_details_custom_view_tip, mInfo.name)
        mValueEt.setText(mInfo.value)
        // 8: phone number field
        if (mInfo.attributeType == 8) {
            // Type 8 fields get a numeric keyboard.
            mValueEt.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun conformityRule(): Bundle {
        val b = Bundle()
        b.putString("STATE_NAME", mNameTv.text.toString())
        b.putInt("STATE_CODE", 0)
        // The trim drops every character at or below the space character, so control characters go
        // as well as spaces.
        val vale = mValueEt.text.toString().trim { it <= ' ' }
        // Format checks run only on non-blank text, so an empty optional field passes; code 2
        // marks a malformed value.
        if (mInfo.attributeType == 8) {
            if (!StringUtils.isBlank(vale)) {
                // The phone rule depends on this flag: a length check when it is set, a
                // mobile-number pattern when it is not.
                if (VersionUtil.getInstance(mContext).isOpretail) {
                    if (!RegularUtils.isPhoneLength(vale)) {
                        b.putInt("STATE_CODE", 2)
                    }
                } else {
                    if (!RegularUtils.isMobileNum(vale)) {
                        b.putInt("STATE_CODE", 2)
                    }
                }
            }
        } else if (mInfo.attributeType == 9) {
            if (!StringUtils.isBlank(vale)) {
                if (!RegularUtils.isE_Mail(vale)) {
                    b.putInt("STATE_CODE", 2)
                }
            }
        }
        // This check runs last, so a required field with empty text ends with code 1 whatever the
        // format checks set.
        if (mInfo.isRequiredLogin == 1 && StringUtils.isEmpty(vale)) {
            b.putInt("STATE_CODE", 1)
        }

        return b
    }

    override fun getData(): CustomerCustomInfo {
        // Uses the same trim as conformityRule, so the saved value matches the text that was
        // validated.
        mInfo.value = mValueEt.text.toString().trim { it <= ' ' }
        return mInfo
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {
    }
}
