/*
 * Bottom sheet with continue and cancel actions: continue dismisses the sheet, while cancel only
 * calls the registered ICallBack and leaves dismissal to it. The two views are found in
 * onViewCreated and their clicks are wired in onActivityCreated, which the fragment lifecycle
 * calls later.
 */
package com.teldatro.lib_short_video.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_short_video.R

class ReleaseReturnDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Must be set through setOnItemClick before cancel is tapped, because reading an unset
     * lateinit property throws.
     */
    private lateinit var mCallBack: ICallBack

    private lateinit var tvContinue:TextView
    private lateinit var tvCancel:TextView

    interface ICallBack {
        fun onItemCancel()
    }

    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.dialog_release_return, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvContinue = view.findViewById(R.id.tv_continue)
        tvCancel = view.findViewById(R.id.tv_cancel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvContinue.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Matches the clicked view against the two stored views; other views do nothing.
        when(view) {
            tvContinue -> dismiss()
            tvCancel -> {
                mCallBack.onItemCancel()
            }
        }
    }


}
