/*
 * Shows a wheel picker inside a SweetAlertDialog: confirming on the picker passes the chosen
 * position to the caller's Callback and then closes the dialog, while cancelling only closes it.
 * Build the object, then call showDialog.
 */
package com.teldatro.lib_queue_remind.view

import android.app.Activity

import com.teldatro.model.ungroup.WheelBean
import com.teldatro.widget.dialog.SweetAlertDialog

class QueueRemindWheelSelectDialog(activity: Activity?, title: String?, list: List<WheelBean>, callback: Callback?) {


    private val sweetAlertDialog: SweetAlertDialog?

    init {
        sweetAlertDialog = SweetAlertDialog(activity)
        // Adapts the view's two-button callback to this dialog's single-method Callback, so
        // dismissal always happens here whichever button is pressed.
        val callback1 =object : QueueRemindWheelSelectView.Callback {
            override fun onConfimClick(position: Int)  {
                callback?.onConfimClick(position)
                dissmissDialog()
            }

            override fun onCancelClick() {
                dissmissDialog()
            }

        }

        // title must be non-null, or the !! throws a NullPointerException while the dialog is
        // being built.
        sweetAlertDialog.setCustomView(QueueRemindWheelSelectView(activity, title!!, list, callback1).getRoot())

    }
    fun showDialog(){
        sweetAlertDialog?.show()
    }
    fun dissmissDialog(){
        sweetAlertDialog?.dismissWithAnimation()
    }

    interface Callback{
        fun onConfimClick(position: Int)
    }


}
