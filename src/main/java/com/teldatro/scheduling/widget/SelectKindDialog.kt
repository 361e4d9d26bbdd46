/*
 * Bottom-sheet dialog that lets the user pick between a normal kind and a rest kind on a
 * non-cyclic wheel. The views and the two-entry list are set up in onCreate, and the wheel's
 * changing listener keeps mCurrentName in step with the selection. The confirm or cancel button
 * reports to the listener set through setListener before dismissing. The listener receives the
 * kind's display name, not its number.
 */
package com.teldatro.scheduling.widget

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.teldatro.scheduling.R
import com.teldatro.scheduling.model.KindBean
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView

class SelectKindDialog : SweetAlertDialog {
    private lateinit var mTitle: TextView
    private lateinit var mConfirm: TextView
    private lateinit var mCancel: TextView
    /**
     * Display name of the currently selected kind, handed to onConfirm.
     */
    private var mCurrentName: String? = null
    private lateinit var mWheelView: WheelView
    private val activity: Activity
    private val mKindsList: MutableList<KindBean> = ArrayList()
    private var mListener: IWheelCommListener? = null
    private val title: String?


    constructor(activity: Activity, title: String?) : super(activity) {
        this.activity = activity
        this.title = title

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    private fun initView() {

        // Wheel position 0 is the normal kind and position 1 the rest kind; both labels come from
        // the activity's string resources.
        mKindsList.add(KindBean(activity.getString(R.string.str_choose_normal), 0))
        mKindsList.add(KindBean(activity.getString(R.string.rest), 1))

        val inflater = LayoutInflater.from(activity)
        val v = inflater.inflate(R.layout.item_select_kind_dialog, null);
        mTitle = v.findViewById(R.id.list_title_tv)
        mConfirm = v.findViewById(R.id.list_confirm_tv)
        mCancel = v.findViewById(R.id.list_cancel_tv)
        mWheelView = v.findViewById(R.id.wheelview_dialog)
        setContentView(v)

        //dialog从底部弹出，宽度铺满屏幕
        val dialogWindow = window
        // Slides in from the bottom via the shared animation style, spans the screen width and
        // sizes its height to the content.
        val lp = dialogWindow?.attributes
        lp?.windowAnimations = com.teldatro.lib_common.R.style.BottomInAndOutStyle
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp

        mTitle.text = title
        mWheelView.setVisibleItems(5)
        mWheelView.setCyclic(false);
        mWheelView.setAdapter(SelectAdapter(mKindsList))
        mCurrentName = mKindsList[0].name
        // mCurrentName starts as the first kind and changes when the wheel moves.
        mWheelView.addChangingListener { wheel, oldValue, newValue ->
            mCurrentName = mKindsList[newValue].name
        }
        // Confirming without moving the wheel reports the first kind's name.
        mConfirm.setOnClickListener {

            mListener?.onConfirm(mCurrentName)
            dismiss()
        }
        mCancel.setOnClickListener {
            mListener?.onCancel()
            dismiss()
        }


    }


    class SelectAdapter(private val list: List<KindBean>?) : WheelAdapter {

        override fun getItemsCount(): Int {
            return list!!.size
        }

        override fun getItem(index: Int): String {
            return list!![index].name
        }

        override fun getMaximumLength(): Int {
            // Longest name length among the kinds, found by folding from 0.
            return list!!.fold(0) { acc, bean -> maxOf(acc, bean.name.length) }
        }
    }

    /**
     * A null argument is ignored, so once set the listener cannot be cleared through this method.
     */
    fun setListener(mListener: IWheelCommListener?) {
        if (mListener != null) {
            this.mListener = mListener
        }
    }

    interface IWheelCommListener {
        fun onConfirm(currentRealValue: String?)
        fun onCancel()
    }
}
