/*
 * Bottom sheet showing reply, delete and cancel actions for a comment under the given title. Views
 * are looked up in onViewCreated; reply and delete each notify the optional callback and then
 * dismiss, while cancel only dismisses.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libworkgroup.R

class WorkCircleCommentDialog(
    val mContext: Context,
    var title: String,
    val mCallback: ICallBack?
) : BottomSheetDialogFragment() {

    private var tvTitle: TextView? = null
    private var tvReply: TextView? = null
    private var tvDelete: TextView? = null
    private var tvCancel: TextView? = null

    interface ICallBack {
        fun onReply()
        fun onDelete()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.dialog_work_circle_comment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle = view.findViewById(R.id.tv_title)
        tvReply = view.findViewById(R.id.tv_reply)
        tvDelete = view.findViewById(R.id.tv_delete)
        tvCancel = view.findViewById(R.id.tv_cancel)

        // title is read only here, so changing it after the view exists does not update the shown
        // text.
        tvTitle!!.text = title

        // The callback runs before dismiss.
        tvReply!!.setOnClickListener {
            mCallback?.onReply()
            dismiss()
        }

        tvDelete!!.setOnClickListener {
            mCallback?.onDelete()
            dismiss()
        }

        tvCancel!!.setOnClickListener {
            dismiss()
        }
    }

}
