/*
 * Wraps a plain Dialog around a vertical RecyclerView of SimpleListBean rows, centered and sized
 * to a share of the display width. The constructor builds the window and the adapter at once
 * through initView, so activityContext must be non-null when the object is created. After that,
 * setDataList fills the rows and show or dismiss toggle the dialog. A row tap records its index,
 * passes it to the listener and closes the dialog.
 */
package com.teldatro.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogSimpleRecyclerBinding
import com.teldatro.utils.DensityUtils

/**
 * 简单列表弹窗，使用Adapter的形式实现
 */
@SuppressLint("InflateParams")
class SimpleAlertDialog(private var activityContext: Activity?, private val callback: OnItemClickListener?) {

    private val TAG = "SimpleAlertDialog"
    /**
     * Holds the last list passed to setDataList.
     */
    private var dataList: List<SimpleListBean>? = null
    /**
     * Stays -1 until a row is tapped, then holds the tapped position.
     */
    private var currentIndex = -1
    protected var mDialog: Dialog? = null
    private var binding: DialogSimpleRecyclerBinding? = null
    private var adapter: SimpleAlertAdapter? = null

    init {
        this.initView()
    }

    /**
     * Returns false while mDialog is null.
     */
    val isShowing: Boolean
        get() = mDialog?.isShowing ?: false

    fun interface OnItemClickListener {
        fun onItemClick(_position: Int, _data: SimpleListBean)
    }

    private fun initView() {
        // The !! throws NullPointerException when activityContext is null, so construction fails.
        mDialog = Dialog(activityContext!!, R.style.CommonDialogNoAnim)
        binding = DialogSimpleRecyclerBinding.inflate(
            LayoutInflater.from(
                this.activityContext
            )
        )
        val window = mDialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 55% of getDisplayWidth, truncated to Int; for example, 1080 gives 594. The
        // height wraps the content.
        window.setContentView(
            binding?.getRoot(), ViewGroup.LayoutParams(
                (DensityUtils.getDisplayWidth(activityContext!!) * 0.55).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        window.setGravity(Gravity.CENTER)
        // The order is record the index, notify, then dismiss, so the listener runs while the
        // dialog is still showing.
        val back: SimpleAlertAdapter.ClickCallBack = object : SimpleAlertAdapter.ClickCallBack{
            override fun onclick(position: Int, data: SimpleListBean) {
                currentIndex = position
                callback?.onItemClick(position, data)
                dismiss()
            }
        }
        adapter = SimpleAlertAdapter(activityContext!!, back)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.activityContext)
        binding?.recyclerView?.adapter = adapter

    }

    /**
     * Works before or after show, since it only refreshes the adapter that initView already
     * attached.
     */
    fun setDataList(list: List<SimpleListBean>) {
        this.dataList = list
        adapter?.refreshList(list)
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    fun show() {
        mDialog?.show()
    }
}
