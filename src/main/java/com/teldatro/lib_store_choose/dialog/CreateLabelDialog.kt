/*
 * Shows a dialog that inflates its own layout, fills a remark field and a title from constructor
 * arguments, and reports the outcome through a RegisterListener. The confirm button passes the
 * trimmed remark text to commit and the cancel button calls cancel, and both then dismiss the
 * dialog. The listener is read only at click time, so setListener may be called any time before a
 * button is tapped. The remark field is capped at 20 characters by a length filter that also shows
 * a toast when the limit is hit.
 */
package com.teldatro.lib_store_choose.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.lib_store_choose.R
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class CreateLabelDialog : SweetAlertDialog {
    private var mMarks: String? = null
    private var mTitleStr: String? = null
    private var mLlContent: LinearLayout? = null
    private var mRemarkEt: EditText? = null
    private var mListener: RegisterListener? = null

    /**
     * With this constructor marks and title stay null, so the layout's own text and title are left
     * unchanged.
     */
    constructor(context: Context?) : super(context)
    constructor(
        context: Context?,
        marks: String?,
        title: String?
    ) : super(context) {
        mMarks = marks
        mTitleStr = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and only attached by setContentView at the end,
        // after all lookups and listeners are set.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_create_label, null, false)
        mLlContent = view.findViewById<View>(R.id.ll_content) as LinearLayout
        mRemarkEt = view.findViewById<View>(R.id.dialog_reception_desk_register_remarks_et) as EditText
        val titleText = view.findViewById<View>(R.id.dialog_reception_desk_register_title_tv) as TextView
        if (!TextUtils.isEmpty(mMarks)) {
            mRemarkEt?.setText(mMarks)
        }
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleText.text = mTitleStr
        }
        view.findViewById<View>(R.id.dialog_reception_desk_register_ok_tv).setOnClickListener {
            if (mListener != null) {
                // The predicate strips every leading and trailing char up to a space, control
                // characters included, so "  abc\n" becomes "abc".
                val txt = mRemarkEt?.text.toString().trim { it <= ' ' };
                mListener!!.commit(txt);
            }
            dismiss()
        }
        view.findViewById<View>(R.id.dialog_reception_desk_register_cancel_tv).setOnClickListener {
            if (mListener != null) {
                mListener!!.cancel()
            }
            dismiss()
        }
        // Length filter that also shows a toast once the 20-character limit is reached
        val filter1 = object : InputFilter.LengthFilter(20) {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // The left side is the length left after the replaced range is removed: at 20
                // chars with no selection it is 20, so the toast shows, while typing over one
                // selected char gives 19 and no toast.
                if (dest != null && dest.length - (dend - dstart) >= 20) {
                    ToastUtil.showToast(getContext(), R.string.str_cannot_be_longer_than_20)
                }
                // LengthFilter returns null to accept the input, the part that still fits, or an
                // empty string when nothing fits.
                return super.filter(source, start, end, dest, dstart, dend)
            }
        }
        // setFilters replaces any filters set on the field in the layout rather than adding to
        // them.
        mRemarkEt?.setFilters(arrayOf<InputFilter>(filter1))
        setContentView(view)
    }

    interface RegisterListener {
        fun cancel();
        fun commit(trim: String);
    }

    fun setListener(listener: RegisterListener?) {
        mListener = listener
    }
}
