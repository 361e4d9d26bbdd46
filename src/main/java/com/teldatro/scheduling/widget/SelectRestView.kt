/*
 * A bottom-anchored dialog that lets the user pick one of the integers 1 to 24 on a wheel that
 * does not loop. Its views are built in onCreate, so the lateinit fields exist only once the
 * dialog has been created. The wheel's changing listener keeps the selected value as a string. The
 * confirm and cancel buttons report to the listener given by setListener and then dismiss the
 * dialog.
 */
package com.teldatro.scheduling.widget

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.teldatro.scheduling.R
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView

class SelectRestView(private val activity: Activity) : SweetAlertDialog(activity)  {
    private lateinit var mTitle: TextView
    private lateinit var mConfirm: TextView
    private lateinit var mCancel: TextView
    private lateinit var mWheelView: WheelView
    /**
     * Wheel index i both shows and yields mKindsList[i], so index 0 is 1 and index 23 is 24. The
     * adapter and the changing listener both index this array, which keeps the displayed value and
     * the confirmed value in step.
     */
    private val mKindsList = intArrayOf(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24)
    private var mCurrentName: String? = mKindsList[0].toString() // 当前选项的真实值
    private var mListener: IWheelCommListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        val layoutInflater = LayoutInflater.from(activity)
        val view = layoutInflater.inflate(R.layout.item_select_rest_dialog,null)

        mTitle = view.findViewById(R.id.list_title_tv)
        mConfirm = view.findViewById(R.id.list_confirm_tv)
        mCancel = view.findViewById(R.id.list_cancel_tv)
        mWheelView = view.findViewById(R.id.wheelview_dialog)

        // The content is set before the window attributes are changed. Each attribute step is
        // skipped when window is null, which leaves the default placement.
        setContentView(view)
        val window = window
        val layoutParams = window?.attributes
        layoutParams?.windowAnimations = com.teldatro.lib_common.R.style.BottomInAndOutStyle
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        // 设置wheel可见的item个数
        mWheelView.visibleItems = 5
        // 设置是否循环滚动
        mWheelView.isCyclic = false
        // 设置wheel数据
        mWheelView.adapter = SelectAdapter(mKindsList)
        // 设置滚轮监听
        mWheelView.addChangingListener { wheel, oldValue, newValue -> mCurrentName = mKindsList[newValue].toString() }
        // mCurrentName starts at the first value and the changing listener updates it, so
        // confirming before the wheel moves passes the first value.
        mConfirm.setOnClickListener {
            // After the user scrolls to index 7, this sends "8".
            mListener?.onConfirm(mCurrentName)
            dismiss()
        }
        mCancel.setOnClickListener {
            mListener?.onCancel()
            dismiss()
        }
    }

    /**
     * A null argument leaves any earlier listener in place, so the listener cannot be cleared
     * through this method.
     */
    fun setListener(iWheelCommListener: IWheelCommListener?) {
        if (iWheelCommListener != null) {
            this.mListener = iWheelCommListener
        }
    }

    interface IWheelCommListener {
        fun onConfirm(currentRealValue: String?)
        fun onCancel()
    }
    /**
     * The item count is the array length, and getItem turns an index into the text of that
     * element.
     */
    class SelectAdapter(private val list: IntArray): WheelAdapter {
        override fun getItemsCount(): Int = list.size

        override fun getItem(index: Int): String = list[index].toString()

        override fun getMaximumLength(): Int = list.size
    }
}
