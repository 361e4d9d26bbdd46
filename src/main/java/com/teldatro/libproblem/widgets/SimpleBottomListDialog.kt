/*
 * Bottom sheet with a non-cyclic wheel for picking one string from a list, reporting the chosen
 * index and text through ItemChooseCallBack. The constructor fills the list with thirty default
 * day labels. It binds an adapter that reads the list property on every call, so setData can swap
 * in another list without rebinding. show may move the wheel to a given position first; confirm
 * dismisses the sheet and then reports the wheel's current item.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView
import com.socks.library.KLog

class SimpleBottomListDialog(activity: Activity, var callback: ItemChooseCallBack? = null) {

    companion object {
        private const val TAG = "SimpleBottomListDialog"
    }

    private var mBottomSheetDialog: BottomSheetDialog? = null

    //wheelview
    private var wheelView: WheelView? = null

    private var adapter: WheelAdapter? = null

    private var list = mutableListOf<String>()

    /**
     * -1 means no position has been applied yet, so the first show with any position moves the
     * wheel.
     */
    private var currentIndex = -1
    private var mTitleTv: TextView? = null
    private var cancelTv: TextView? = null
    private var confirmTv: TextView? = null

    init {
        mBottomSheetDialog = BottomSheetDialog(activity)
        mBottomSheetDialog?.setContentView(R.layout.dialog_simple_bottom_list)
        mBottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        val view = mBottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = if (view != null) {
            BottomSheetBehavior.from(view)
        } else {
            null
        }

        behavior?.let {
            // With isHideable false, dragging the sheet down cannot hide it; the cancel and
            // confirm buttons close it.
            it.isHideable = false //能不能滑动隐藏
        }
        init(mBottomSheetDialog)
    }

    private fun init(dialog: BottomSheetDialog?) {
        if (dialog != null) {
            mTitleTv = dialog.findViewById(R.id.title_tv)
            cancelTv = dialog.findViewById(R.id.cancel_tv)
            confirmTv = dialog.findViewById(R.id.confirm_tv)
            wheelView = dialog.findViewById(R.id.wheel_view)
            wheelView?.setCyclic(false)
            wheelView?.visibleItems = 5
            list.clear()
            // Default entries are 30 labels, from "1 天" to "30 天".
            for (i in 1..30) {
                list.add("$i 天")
            }
            adapter = object : WheelAdapter {
                override fun getItemsCount(): Int {
                    return list.size
                }

                override fun getItem(index: Int): String {
                    return list[index] ?: ""
                }

                override fun getMaximumLength(): Int {
                    // Length of the longest label, e.g. 4 for "30 天".
                    return list.fold(0) { acc, item -> maxOf(acc, item.length) }
                }
            }
            wheelView?.adapter = adapter
            cancelTv?.setOnClickListener {
                mBottomSheetDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }
            confirmTv?.setOnClickListener {
                mBottomSheetDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                // Falls back to index 0 if the wheel is gone. The index is stored, so a later show
                // with the same position skips setCurrentItem.
                currentIndex = wheelView?.currentItem ?: 0
                callback?.onItemSelected(currentIndex, list[currentIndex])
            }
        }
    }

    /**
     * An empty datas list keeps the current entries, and a null title keeps the current title.
     */
    fun setData(title: String?, datas: MutableList<String>) {
        KLog.i(TAG, "set data title:${title},datas:${datas.size}")
        if (title != null) {
            mTitleTv?.text = title
        }
        if (datas.isNotEmpty()) {
            list = datas
        }
        wheelView?.setCyclic(false)
    }

    /**
     * position is applied only when it differs from currentIndex. For example, show(3) twice calls
     * setCurrentItem once, unless confirm stored another index in between.
     */
    fun show(position: Int? = null) {
        KLog.i(TAG, "show($position)~")
        position?.let {
            if (it != currentIndex) {
                currentIndex = it
                wheelView?.setCurrentItem(it)
            }
        }
        mBottomSheetDialog?.show()
    }

    fun onDestroy() {
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
        mBottomSheetDialog = null
        mTitleTv = null
    }

}
