/*
 * A bottom-sheet delete prompt offering delete-this-only, delete-all and cancel. For recurring
 * items (isRecycle) the first option puts the date in its label; otherwise that option is hidden
 * and the remaining one is labelled as a plain delete. Each delete option calls the matching
 * ICallBack method and then dismisses, while cancel only dismisses.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libtask.R

class TaskDeleteConfirmDialog(
    val mContext: Context,
    val date: String,
    val isRecycle: Boolean,
    val callBack: ICallBack
) :
    BottomSheetDialogFragment() {

    private lateinit var tvDeleteOne: TextView
    private lateinit var tvDeleteAll: TextView
    private lateinit var tvCancel: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        LayoutInflater.from(context).inflate(R.layout.dialog_task_delete_confirm, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the bottom-sheet
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvDeleteOne = view.findViewById(R.id.tv_delete_one)
        tvDeleteAll = view.findViewById(R.id.tv_delete_all)
        tvCancel = view.findViewById(R.id.tv_cancel)

        if (isRecycle) {
            tvDeleteOne.text = mContext.getString(R.string.lib_task_task_delete_this_only, date)
        } else {
            tvDeleteOne.visibility = View.GONE
            tvDeleteAll.text = getString(R.string.lib_task_task_delete)
        }
        tvDeleteOne.setOnClickListener {
            callBack.onDeleteOne()
            dismiss()
        }
        tvDeleteAll.setOnClickListener {
            callBack.onDeleteAll()
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Posted so that the sheet's container exists and carries its CoordinatorLayout params.
        // The behavior is then made non-hideable, so dragging down cannot hide the sheet.
        view?.post {
            val parent = view?.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
            bottomSheetBehavior.setHideable(false)
        }
    }

    interface ICallBack {
        fun onDeleteOne()
        fun onDeleteAll()
    }
}
