/*
 * Asks the user to confirm deleting the current chat in a bottom sheet fragment. Delete runs
 * deleteCallback and then dismisses; cancel only dismisses. With @JvmOverloads, Java callers can
 * construct it with no arguments, and the callback then does nothing.
 */
package com.teldatro.im.widgets

import android.view.View
import android.widget.TextView
import com.teldatro.im.R
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class DeleteDialog @JvmOverloads constructor(
    val deleteCallback: () -> Unit = {}
) : TeldaTroBottomSheetDialogFragment() {
    override fun getDialogContentResId(): Int {
        return R.layout.dialog_delete
    }

    override fun onCancelClick() {
        this.dismiss()
    }

    // The callback runs before dismiss, so it is invoked while the fragment is still attached.
    override fun onSureClick() {
        deleteCallback.invoke()
        this.dismiss()
    }

    override fun setTitle(): String {
        return getString(R.string.str_be_sure_to_delete_current_chat)
    }

    override fun setSubTitle(): String {
        return ""
    }

    // The layout's own tv_delete and tv_cancel views are routed to the same handlers the base
    // class overrides expose.
    override fun initContentView(view: View) {
        val delete: TextView = view.findViewById(R.id.tv_delete)
        val cancel: TextView = view.findViewById(R.id.tv_cancel)
        delete.setOnClickListener { onSureClick() }
        cancel.setOnClickListener { onCancelClick() }
    }

    override fun setCancelBtnInVisible(): Boolean {
        return true
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return false
    }

    override fun setSureBtnInVisible(): Boolean {
        return true
    }
}
