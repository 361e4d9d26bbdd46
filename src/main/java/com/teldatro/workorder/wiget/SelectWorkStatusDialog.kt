/*
 * Centred picker dialog that shows the names of SelectModel items on a wheel and reports the
 * picked name and id to a registered listener. The view is built in onCreate, so it exists only
 * once the dialog is first shown. The wheel's change callback writes the current item into two
 * fields, and the confirm button passes those fields to the listener before dismissing the dialog.
 */
package com.teldatro.workorder.wiget

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView
import com.teldatro.workorder.R
import com.teldatro.workorder.model.SelectModel

class SelectWorkStatusDialog(private val activity: Activity, private val title: String, private val list: List<SelectModel>) : SweetAlertDialog(activity) {

    /**
     * Hold the last item the wheel moved to; they stay null and 0 until a change event fires, so
     * confirming without scrolling reports null and 0.
     */
    private var currentShowName: String? = null
    private var currentRealValue = 0
    private var iWheelCommListener: IWheelCommListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_single_select, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_single_title)
        val wheelView = view.findViewById<WheelView>(R.id.single_wheelview_dialog)
        val confirm = view.findViewById<TextView>(R.id.tv_single_confirm)
        val cancel = view.findViewById<TextView>(R.id.tv_single_cancel)
        setContentView(view)
        val window = window
        var layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER
        }
        // The edited attributes are reassigned so the window applies the bottom-in animation and
        // the centred gravity.
        window?.attributes = layoutParams

        tvTitle.text = title
        wheelView.isCyclic = false
        wheelView.visibleItems = 5
        wheelView.adapter = CommonWheelAdapter(list)
        // newValue is the wheel index used to pick from list, so scrolling to index 2 stores
        // list[2].name and list[2].id.
        wheelView.addChangingListener(WheelView.OnWheelChangedListener { wheel, oldValue, newValue ->
            currentShowName = list[newValue].name
            currentRealValue = list[newValue].id
        })
        confirm.setOnClickListener(View.OnClickListener {
            // setListener must be called before either button is tapped, because the listener is
            // dereferenced with !!.
            iWheelCommListener!!.onConfirm(currentShowName, currentRealValue)
            dismiss()
        })
        cancel.setOnClickListener(View.OnClickListener {
            iWheelCommListener!!.onCancel()
            dismiss()
        })
    }

    fun setListener(iWheelCommListener: IWheelCommListener?) {
        this.iWheelCommListener = iWheelCommListener
    }

    interface IWheelCommListener {
        fun onConfirm(newShowName: String?, currentRealValue: Int)
        fun onCancel()
    }

    inner class CommonWheelAdapter(private val list: List<SelectModel>) : WheelAdapter {

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return list[index].name
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }

}
