/*
 * Bottom-sheet fragment that asks whether to delete a video or cancel. It finds its two buttons in
 * onViewCreated and attaches listeners in onActivityCreated, which runs after it. A delete tap
 * only notifies the registered ICallBack and leaves the sheet open, while cancel dismisses it.
 */
package com.teldatro.lib_short_video.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_short_video.R

class DeleteVideoDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var tvDelete: TextView? = null
    private var tvCancel: TextView? = null
    /**
     * While this is null, a delete tap has no effect.
     */
    private var mCallBack: ICallBack? = null
    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_delete_video, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvDelete = view.findViewById(R.id.tv_delete) as TextView?
        tvCancel = view.findViewById(R.id.tv_cancel) as TextView?
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Relies on onViewCreated having already assigned both buttons.
        tvDelete!!.setOnClickListener(this)
        tvCancel!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == tvDelete) { //delete
            // The sheet stays open here, so closing it after deletion is the callback's
            // responsibility.
            mCallBack?.onItemDelete()
        } else if (v == tvCancel) { //cancel
            dismiss()
        }
    }

    interface ICallBack {
        fun onItemDelete()
    }
}
