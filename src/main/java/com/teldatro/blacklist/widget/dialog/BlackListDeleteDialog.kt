/*
 * Bottom dialog that confirms deleting the entry at a list position. Callers set the position with
 * setPosition before showing it. Confirm dismisses and passes that position to the listener, while
 * cancel only dismisses.
 */
package com.teldatro.blacklist.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldatro.blacklist.R
import com.teldatro.utils.ClickUtil
import com.teldatro.widget.member.dialog.SelectDownDialog

class BlackListDeleteDialog(context: Context, private val mListener: DeleteListener?) : SelectDownDialog(context) {

    /**
     * -1 means no position has been set; confirming while it is -1 dismisses without calling the
     * listener.
     */
    private var mPosition = -1

    init {
        var btOk:TextView = findViewById(R.id.delete_ok_tv)
        var btCancel:TextView = findViewById(R.id.delete_cancel_tv)

        ClickUtil.setOnClickListener(btOk, btCancel) {
            if (it == btOk){
                dismiss()
                if (mListener != null && mPosition != -1){
                    mListener.delete(mPosition)
                }
            }else if (it == btCancel){
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_delete_confirm
    }

    /**
     * The last value set is what delete receives, unchanged.
     */
    fun setPosition(position:Int){
        this.mPosition = position
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    interface DeleteListener {
        fun delete(position:Int)
    }
}
