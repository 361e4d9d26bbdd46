/*
 * Bottom dialog with a cyclic wheel of the numbers 1 to 31. The view and click handlers are built
 * in the constructor, and showDialog displays the dialog full width at the bottom. Commit hands
 * the wheel's current item to the Callback.
 */
package com.teldatro.scheduling.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.teldatro.scheduling.R
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView

class SelectPeriodDialog(private val activity: Activity,private val callback: Callback?) {

    /**
     * Uses the module's SelectPeriodDialog style; it is created with this object, so it exists
     * before showDialog is called.
     */
    private val dialog: Dialog = Dialog(activity, R.style.SelectPeriodDialog)
    private var view: View? = null
    private var wheelView: WheelView? = null
    private var cancelTv: TextView? = null
    private var commitTv: TextView? = null

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(activity)
        view = inflater.inflate(R.layout.dialog_scheduling_select_period, null, false)
        dialog.setContentView(view!!)
        wheelView = view?.findViewById(R.id.wheelview_scheduling_select_period)
        cancelTv = view?.findViewById(R.id.tv_cancel)
        commitTv = view?.findViewById(R.id.tv_commit)

        val list = ArrayList<String>()
        // Position 0 holds "1" and position 30 holds "31", so position p shows the number p + 1.
        for (i in 1 until 32) {
            list.add(i.toString())
        }
        wheelView?.setCyclic(true)
        wheelView?.visibleItems = 5
        wheelView?.adapter = object : WheelAdapter {
            override fun getItemsCount(): Int {
                return list.size
            }

            override fun getItem(index: Int): String {
                return list[index]
            }

            override fun getMaximumLength(): Int {
                return list.size
            }
        }
    }

    private fun addEvent() {
        cancelTv?.setOnClickListener {
            this.dismissDialog()
        }

        // With a null callback the commit tap does nothing and the dialog stays open.
        commitTv?.setOnClickListener {
            if (callback != null) {
                callback.onCommitClick(wheelView!!.currentItem)
                this.dismissDialog()
            }
        }
    }

    fun showDialog() {
        // Gravity and width are applied after show(), on the dialog's own window.
        dialog.show()
        dialog.window?.setGravity(Gravity.BOTTOM)
        val params = dialog.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = params
        // Also clears the padding of the hosting activity's decor view, not the dialog's.
        val dialogWindow = activity.window
        val lp = dialogWindow.decorView
        lp.setPadding(0, 0, 0, 0)
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    /**
     * Receives wheelView.currentItem when commit is tapped.
     */
    interface Callback {
        fun onCommitClick(postion: Int)
    }
}
