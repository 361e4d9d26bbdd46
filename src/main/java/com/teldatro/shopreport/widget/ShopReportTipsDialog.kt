/*
 * Shows a bottom sheet for an unfinished shop report with three choices: abandon editing, save a
 * draft, or cancel. Construction builds a BottomSheetDialog from dialog_shop_report_tips and wires
 * the three rows. The first two rows report to the optional Callback and then close the sheet,
 * while cancel only closes it. Callers create the object and then call showDialog.
 */
package com.teldatro.shopreport.widget

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.shopreport.R

class ShopReportTipsDialog(
    private val activity: Activity,
    private val callback: Callback?
) {
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var view: View? = null

    private var abandonEditingTv // 放弃编辑
            : TextView? = null
    private var saveDraftTv // 保存草稿
            : TextView? = null
    private var cancelTv // 取消
            : TextView? = null

    /**
     * 初始化dialog相关内容
     */
    private fun initView() {
        bottomSheetDialog = BottomSheetDialog(activity)

        view = View.inflate(activity, R.layout.dialog_shop_report_tips, null)
        view?.let { bottomSheetDialog?.setContentView(it) }

        abandonEditingTv = view?.findViewById(R.id.tv_shop_report_abandon)
        saveDraftTv = view?.findViewById(R.id.tv_shop_report_save)
        cancelTv = view?.findViewById(R.id.tv_shop_report_cancel)
    }

    /**
     * 添加事件
     */
    private fun addEvent() {
        // Even with a null callback, tapping a row still dismisses the sheet.
        this.abandonEditingTv?.setOnClickListener {
            this.callback?.onItemAbandonEditing()
            dismissDialog()
        }
        this.saveDraftTv?.setOnClickListener {
            this.callback?.onItemSaveDraft()
            dismissDialog()
        }
        this.cancelTv?.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * 显示弹窗
     */
    fun showDialog() {
        this.bottomSheetDialog?.show()
    }

    /**
     * 关闭弹窗
     */
    private fun dismissDialog() {
        this.bottomSheetDialog?.dismiss()
    }


    interface Callback {
        /**
         * 放弃编辑
         */
        fun onItemAbandonEditing()

        /**
         * 保存草稿
         */
        fun onItemSaveDraft()
    }


    /**
     * This block must stay after the field declarations, because Kotlin runs initializers from top
     * to bottom and would otherwise reset the found views to null. initView must run before
     * addEvent, which reads those views.
     */
    init {
        initView()
        addEvent()
    }
}
