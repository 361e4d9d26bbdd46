/*
 * Shows a dialog with a title and one remark field, both optionally preset through the
 * three-argument constructor. onCreate inflates the layout, fills in the presets, wires the OK and
 * cancel buttons and caps the remark at eight characters. OK passes the trimmed remark to the
 * listener, if one is set, then dismisses; cancel only dismisses. The listener is read at click
 * time, so setListener works before or after show.
 */
package com.teldatro.member.reception.desk.wedgit.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.member.reception.desk.R
import com.teldatro.utils.CommonUtils

/**
 * 对话框的 Dialog
 */
class ReceptionDeskRegisterDialog : SweetAlertDialog{
    /**
     * The preset remark is copied into the edit field only when it is neither null nor empty;
     * otherwise the layout's own text stays.
     */
    private var mMarks :String? = null
    private var mTitleStr :String? = null
    //备注的编辑框
    private lateinit var mRemarkEt: EditText
    private var mListener: RegisterListener? = null

    constructor(context: Context?): super(context)

    constructor(context: Context?,  marks:String?,  title:String?): super(context){
        mMarks = marks
        mTitleStr = title
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_reception_desk_register,null,false)
        mRemarkEt = view.findViewById(R.id.dialog_reception_desk_register_remarks_et)
        val titleDesc = view.findViewById<TextView>(R.id.dialog_reception_desk_register_title_tv)
        if (!TextUtils.isEmpty(mMarks)){
            mRemarkEt.setText(mMarks)
        }
        if(!TextUtils.isEmpty(mTitleStr)){
            titleDesc.setText(mTitleStr)
        }

        view.findViewById<View>(R.id.dialog_reception_desk_register_ok_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The predicate strips every leading and trailing char at or below a space,
                // control characters included; with no listener the text is dropped, but the
                // dialog still closes.
                mListener?.commit(mRemarkEt.text.toString().trim { it <= ' ' })
                dismiss()
            }
        })

        view.findViewById<View>(R.id.dialog_reception_desk_register_cancel_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        // Keeps the LengthFilter(8) cap and adds a warning. dest.length minus the replaced span is
        // what survives the edit: with 8 chars and a plain insertion, 8 - 0 >= 8 shows the toast
        // and super rejects the input. A deletion from 8 gives 8 - 1 = 7, so no toast.
        val decimalFilter = object : InputFilter.LengthFilter(8){
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                if ((dest.length - (dend - dstart)) >= 8){
                    CommonUtils.showToast(context,context.getString(R.string.str_cannot_be_longer_than_8))
                }
                return super.filter(source, start, end, dest, dstart, dend)
            }
        }
        // Assigning this array replaces any filters the layout declared on the field.
        mRemarkEt.filters = arrayOf(decimalFilter)

        setContentView(view)
    }

    fun setListener(listener : RegisterListener?){
        mListener = listener
    }

    interface  RegisterListener{
        fun commit(trim:String)
    }
}
