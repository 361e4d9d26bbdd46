/*
 * Shows a bottom sheet listing templates in a RecyclerView and reports one chosen position to the
 * listener on confirm. clickPostion is the single shared selection: a valid tap, setSelect or
 * setList overwrites it, and the confirm button reads it. A tap and setSelect also set isClick on
 * exactly the chosen adapter item and clear it on every other one, then refresh the list. The init
 * block builds the views and the adapter before wiring the buttons, so setList and setSelect can
 * be called right after construction. When the sheet is dismissed while the soft keyboard looks
 * open, the keyboard is toggled.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.InspectionTemplateDialogAdapter
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.utils.ToastUtil

/**
 * 描述:巡检单模板
 */
class InspectionTemplateDialog(
    private val mActivity: Activity,
    onDialogClickListener: OnDialogClickListener
) {
    private var bsdl: BottomSheetDialog? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var recycle: RecyclerView? = null
    private var adapter: InspectionTemplateDialogAdapter? = null
    /**
     * Starts at 0, so confirming before any selection reports position 0.
     */
    private var clickPostion = 0

    /**
     * dialog列表
     */
    var deviceList: List<CruiseTemplateResult> = ArrayList()

    private val mListener: OnDialogClickListener = onDialogClickListener

    /**
     * 加载布局
     */
    @SuppressLint("InflateParams")
    fun initDialog() {
        val view = View.inflate(mActivity, R.layout.dialog_inspection_template, null)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        recycle = view.findViewById(R.id.recycle_category)
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(view)
        bsdl!!.setCanceledOnTouchOutside(true)
        // toggleSoftInput flips the keyboard state, so calling it only when isSoftShowing is true
        // hides a keyboard that is open when the sheet closes.
        bsdl!!.setOnDismissListener {
            if (isSoftShowing) {
                val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
        adapter = InspectionTemplateDialogAdapter(
            mActivity,
            object : InspectionTemplateDialogAdapter.InspectionTemplateDialogCallback {
                override fun onItemClick(position: Int) {
                    // Only templates with childNum above 0 can be chosen; any other tap shows a
                    // toast and leaves clickPostion and the highlight unchanged.
                    if (deviceList[position].childNum > 0) {
                        clickPostion = position
                        // The loop walks deviceList indices but reads adapter.list, so both lists
                        // must have the same length. For example, tapping index 2 of 4 sets
                        // isClick on item 2 and clears it on items 0, 1 and 3.
                        for (i in deviceList.indices) {
                            if (i == clickPostion) {
                                val result = adapter!!.list[i] as CruiseTemplateResult?
                                result?.isClick = true
                            } else {
                                val result = adapter!!.list[i] as CruiseTemplateResult?
                                result?.isClick = false
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    } else {
                        ToastUtil.showToast(mActivity, R.string.cruise_shop_template_error)
                    }
                }
            })
        recycle?.setLayoutManager(LinearLayoutManager(mActivity))
        recycle?.setAdapter(adapter)
    }

    /**
     * 增加事件
     */
    fun addEvent() {
        tvCancel!!.setOnClickListener { dismissDialog() }
        // The confirm button always reports clickPostion, which is the last valid tap or the
        // position passed to setList or setSelect, whichever came last.
        tvConfirm!!.setOnClickListener {
            mListener.onConfirmClick(clickPostion)
            dismissDialog()
        }
    }

    /**
     * 动态设置选中项
     * @param index
     */
    fun setSelect(index: Int) {
        // Unlike a tap, this does not check childNum. An index outside the list highlights
        // nothing, but it is still stored and reported on confirm.
        clickPostion = index
        for (i in deviceList.indices) {
            if (i == index) {
                val result = adapter!!.list[i] as CruiseTemplateResult?
                result?.isClick = true
            } else {
                val result = adapter!!.list[i] as CruiseTemplateResult?
                result?.isClick = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 设置列表
     *
     * @param list
     */
    fun setList(list: List<CruiseTemplateResult>?, position: Int) {
        // A null list keeps the previous deviceList for tap checks, while the adapter is still
        // refreshed with null. The position is stored without setting any isClick flag, so the row
        // it names is not highlighted.
        if (list != null) {
            deviceList = list
        }
        clickPostion = position
        adapter!!.refreshList(list)
    }

    /**
     * 显示dialog
     */
    fun showDialog() {
        if (null != bsdl && !bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }

    /**
     * 关闭dialog
     */
    fun dismissDialog() {
        if (null != bsdl && bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }

    /**
     * Treats the keyboard as open when the visible frame ends above two thirds of the window
     * height. For example, with a height of 1920 the limit is 1280: a bottom of 1100 gives true,
     * while a bottom of 1800 (only a navigation bar) gives false.
     */
    private val isSoftShowing: Boolean
        get() {
            //获取当前屏幕的大小
            val screenHeight = mActivity.window.decorView.height
            //获取View可见区域的bottom
            val rect = Rect()
            //DecorView即为activity的顶级view
            mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
            //选取screenHeight*2/3进行判断
            return screenHeight * 2 / 3 > rect.bottom
        }

    /**
     * 点击按钮回调
     */
    interface OnDialogClickListener {
        /**
         * 确认
         * @param postion 点击位置
         */
        fun onConfirmClick(postion: Int)
    }

    /**
     * The adapter is created in initDialog, and setSelect and setList dereference it with !!, so
     * this block must finish before those methods are called.
     */
    init {
        initDialog()
        addEvent()
    }
}
