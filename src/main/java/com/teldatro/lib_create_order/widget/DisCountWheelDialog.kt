/*
 * Shows a dialog at the bottom of the screen whose non-cyclic wheel lists DiscountDetailBean
 * names, and reports the chosen discount to a listener. onCreate runs initView, which seeds the
 * selection from the first entry. It also registers a change listener that overwrites the
 * selection by wheel index. Confirm passes the stored rates and names to IWheelCommListener,
 * cancel calls onCancel, and both then dismiss. The wheel labels are the plain discount names with
 * no suffix.
 */
package com.teldatro.lib_create_order.widget

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.lib_create_order.R
import com.teldatro.model.smartworkshop.DiscountDetailBean
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView

/**
 * @desc：自定义折扣公用滚轮实现
 */
class DisCountWheelDialog(
    private val activity: Activity,
    private val title: String,
    private val list: List<DiscountDetailBean>
) : SweetAlertDialog(activity) {

    /**
     * Bound in initView, so these views exist only after onCreate has run.
     */
    private lateinit var titleTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var comfirmTv: TextView
    private lateinit var wheelView: WheelView
    private lateinit var mTip: TextView


    /**
     * 当前折扣
     */
    private var currentDiscount: String? = null

    /**
     * 当前折扣率
     */
    private var mNewDiscountRate :Int = 0

    /**
     * 当前真实值
     */
    private var mCurrentDiscountRate :Int = 0

    /**
     * 当前真实数据
     */
    private var currentRealValue: String? = null


    private var iWheelCommListener: IWheelCommListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // No parent is passed, so the window attributes below decide the dialog's width and
        // placement.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_wheelview_select, null)
        titleTv = view.findViewById(R.id.item_custom_list_title_tv)
        wheelView = view.findViewById(R.id.wheelview_dialog)
        comfirmTv = view.findViewById(R.id.item_custom_list_confirm_tv)
        cancelTv = view.findViewById(R.id.item_custom_list_cancel_tv)
        mTip= view.findViewById(R.id.no_work_info)

        setContentView(view)

        // The attributes are read, set for a bottom slide-in at full width and content height, and
        // assigned back; a null window skips all of it.
        val windows = window
        val params = window?.attributes
        //设置弹出动画
        params?.windowAnimations = com.teldatro.lib_common.R.style.BottomInAndOutStyle
        //设置弹出出现位置在底部
        params?.gravity = Gravity.BOTTOM
        params?.width = LinearLayout.LayoutParams.MATCH_PARENT
        params?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        windows?.attributes = params

        titleTv.text = title

        //滚轮不循环滚动
        wheelView.isCyclic = false
        //设置显示的条目个数
        wheelView.visibleItems = 5
        wheelView.adapter = CommonWheelAdapter(list)
        //默认选中首项
        list.firstOrNull()?.let {
            currentDiscount = it.discountName
            currentRealValue = it.discountName
            mNewDiscountRate = it.discountRate
            mCurrentDiscountRate = it.discountRate
        }
        // newValue indexes list directly, so it must lie in 0 until list.size. An empty list
        // returns early and reveals the tip view, which nothing else touches.
        wheelView.addChangingListener { _, _, newValue ->
            if (list.isEmpty()){
                mTip.visibility = View.VISIBLE
                return@addChangingListener
            }else{
                mTip.visibility = View.GONE
            }
            //保存当前选中项
            currentDiscount = list[newValue].discountName
            currentRealValue = list[newValue].discountName
            mNewDiscountRate = list[newValue].discountRate
            mCurrentDiscountRate = list[newValue].discountRate
        }

        comfirmTv.setOnClickListener {
            // With an empty list this passes 0 for both rates and null for both names.
            // The listener runs before dismiss.
            iWheelCommListener?.onConfirm(mNewDiscountRate, mCurrentDiscountRate, currentDiscount, currentRealValue)
            dismiss()
        }
        // Cancel forwards no selection and closes the dialog.
        cancelTv.setOnClickListener {
            iWheelCommListener?.onCancel()
            dismiss()
        }
    }

    fun setListener(iWheelCommListener: IWheelCommListener?) {
        this.iWheelCommListener = iWheelCommListener
    }

    inner class CommonWheelAdapter(private val list: List<DiscountDetailBean>) : WheelAdapter {

        override fun getItemsCount(): Int {
            return list.size;
        }


        /**
         * The label is only the discount name; the rate is not shown on the wheel.
         */
        override fun getItem(index: Int): String {
            return list[index].discountName
        }

        override fun getMaximumLength(): Int {
            // Returns the longest name length across the list, or 0 when it is empty; names of 3
            // and 6 characters give 6.
            return list.indices.fold(0) { acc, i -> maxOf(acc, getItem(i).length) }
        }
    }


    /**
     * onConfirm takes its arguments in the order new rate, current rate, name, real name.
     */
    interface IWheelCommListener {
        /**
         * @param newDiscountRate    当前新折扣率
         * @param currentDiscountRate   当前折扣率
         * @param newDiscount   当前折扣
         * @param currentRealValue   当前真实折扣
         */
        fun onConfirm(newDiscountRate :Int, currentDiscountRate: Int, newDiscount :String?,currentRealValue :String?)

        fun onCancel()
    }
}
