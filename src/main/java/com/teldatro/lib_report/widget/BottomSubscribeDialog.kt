/*
 * Shows a Material bottom sheet that lists subscription entries in a RecyclerView and passes edit,
 * delete and add actions to a listener the caller supplies. Construction builds the layout, sheet
 * and adapter, then wires the close and add buttons. Callers push rows through updateData, which
 * also opens the sheet, and remove rows with deleteSub. Edit and add close the sheet after
 * notifying the listener, while delete leaves it open.
 */
package com.teldatro.lib_report.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_report.R
import com.teldatro.lib_report.adapter.SubscribeSettingAdapter
import com.teldatro.lib_report.databinding.DialogBottomSubscribeBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.aireport.SubReportBean

class BottomSubscribeDialog(
    var activity: Activity,
    private val mListener: OnDialogClickListener
) {

    lateinit var binding: DialogBottomSubscribeBinding
    private lateinit var bsdl: BottomSheetDialog
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    //定义 Adapter 对象
    lateinit var mAdapter: SubscribeSettingAdapter

    /**
     * initDialog must run before addEvent, because addEvent reads the lateinit binding that
     * initDialog assigns.
     */
    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomSubscribeBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior
        // The peek height is 60% of the screen height: a 2000 px screen gives 1200.
        val calMaxHeight = (ScreenUtils.getScreenHeight(activity) * 0.6).toInt()
        bottomSheetBehavior.peekHeight = calMaxHeight

        mAdapter = SubscribeSettingAdapter(activity, { bean ->
            mListener.onEditClick(bean)
            dismissDialog()
        }, { bean ->
            mListener.onDeleteClick(bean)
        })
        binding.rvSubscribe.layoutManager = LinearLayoutManager(activity)
        binding.rvSubscribe.adapter = mAdapter

        bsdl.setOnCancelListener {
            dismissDialog()
        }
        bsdl.setOnDismissListener {
            // If the keyboard still looks open when the sheet closes, the input method is toggled
            // once.
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

    }

    fun updateData(list: List<SubReportBean>) {
        mAdapter.refreshList(list)
        showDialog()
    }

    fun deleteSub(subId: Int) {
        // indexOfFirst gives -1 when no row has this subId, so an unknown id changes nothing, and
        // only the first match is removed.
        val findIndexById =
            mAdapter.mList.indexOfFirst { subReportBean -> subReportBean.subId == subId }
        if (findIndexById != -1) {
            mAdapter.removeList(findIndexById)
        }
    }


    fun addEvent() {
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }
        binding.btvAdd.setOnClickListener {
            mListener.onAddClick()
            dismissDialog()
        }
    }

    fun showDialog() {
        // Both show and dismiss check isShowing first, so repeated calls, such as a cancel that
        // leads to dismissDialog, do nothing extra.
        if (!bsdl.isShowing) {
            bsdl.show()

        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的大小
        val screenHeight: Int = activity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the visible frame ends above two thirds of the decor
        // view height. With a height of 1800, a bottom of 1000 is below the 1200 limit, so this
        // returns true.
        return screenHeight * 2 / 3 > rect.bottom
    }

    interface OnDialogClickListener {
        fun onEditClick(bean: SubReportBean)
        fun onDeleteClick(bean: SubReportBean)
        fun onAddClick()
    }

}
