/*
 * Shows a list of event labels in a bottom sheet sized to half the activity window's height.
 * Tapping a row marks it selected, reports its position and closes the sheet, and dragging rows
 * triggers a callback that hands the adapter's list to the listener. updateList sets the
 * selection, replaces the data and scrolls to the selected row, while showDialog must be called
 * separately to display the sheet. The subscribe button forwards to the listener without closing
 * the sheet. On dismissal the soft keyboard is toggled away when the visible frame suggests it is
 * open.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomShopEventBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.lib_video.adapter.ItemShopEventAdapter
import com.dallalix.lib_video.utils.ItemDragMyEventCallback
import com.teldatro.model.ai.event.EventLabel

/**
 * 底部栏事件
 */
class BottomMyEventDialog(activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    private lateinit var bsdl: BottomSheetDialog

    var activity: Activity = activity

    /**
     * A null listener makes the constructor throw NullPointerException here.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    lateinit var binding: DialogBottomShopEventBinding

    init {
        initDialog()
        addEvent()
    }

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    lateinit var mAdapter: ItemShopEventAdapter

    var type = 0

    private fun initDialog() {
        binding = DialogBottomShopEventBinding.inflate(LayoutInflater.from(activity))
        bsdl = object : BottomSheetDialog(activity, R.style.Translucent_NoTitle) {

            // onStart runs on each show, so the sheet container's height is recomputed every time
            // from the current decor height; for example, 2400 gives 1200. If the container view
            // is not found, the height is left unchanged.
            override fun onStart() {
                super.onStart()
                val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val params = it.layoutParams
                    val decorHeight = activity.window.decorView.height
                    params.height = decorHeight / 2
                    it.setLayoutParams(params)
                }
            }
        }
        bsdl.setContentView(binding.getRoot())
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior

        bsdl.setOnCancelListener(DialogInterface.OnCancelListener { dismissDialog() })

        bsdl.setOnDismissListener(DialogInterface.OnDismissListener {
            //监听对话框消失，如果软键盘是弹出状态，将它隐藏
            if (isSoftShowing()) {
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // This toggles rather than forces the keyboard hidden, so it relies on the
                // isSoftShowing check above.
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
            }
        })

        // On a row tap, the selection is set and the whole list redrawn before the listener is
        // told the position. The sheet is then closed.
        mAdapter = ItemShopEventAdapter(activity, {
            mAdapter.setCurrentPosition(it)
            mAdapter.notifyDataSetChanged()
            mListener.onItemClick(it)
            dismissDialog()
        })

        binding.recycle.layoutManager = LinearLayoutManager(activity)
        // ItemDragMyEventCallback runs this lambda; it passes the adapter's mList to the listener.
        val callback = ItemDragMyEventCallback(mAdapter, {
            mListener.onSortSubscribe(mAdapter.mList)
        })
        ItemTouchHelper(callback).attachToRecyclerView(binding.recycle)

        binding.recycle.adapter = mAdapter
    }

    /**
     * The selection is set before the data is replaced, so the refreshed rows draw with the new
     * selection; then the list scrolls to that index.
     */
    fun updateList(list: List<EventLabel>, selectPosition: Int) {
        mAdapter.setCurrentPosition(selectPosition)
        mAdapter.refreshList(list)
        binding.recycle.scrollToPosition(selectPosition)
    }

    fun addEvent() {
        binding.ivCancel.setOnClickListener(View.OnClickListener {
            dismissDialog()
        })

        binding.btvSubscribe.setOnClickListener(View.OnClickListener {
            // The sheet stays open here, unlike on a row tap.
            mListener.onEventSubscribe()
        })
    }

    /**
     * 展示Dialog
     */
    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onSortSubscribe(list: MutableList<EventLabel>)
        fun onItemClick(position: Int)
        fun onEventSubscribe()
    }


    /**
     * Dialog弹出后会点击任何一个EditText，弹出键盘，此方法可以判断关闭Dialog的时候能不能自动把键盘下
     *
     * @return true隐藏，false不隐藏
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的大小
        val screenHeight: Int = activity.window.getDecorView().getHeight()
        //获取View可见区域的bottom
        val rect = Rect()
        activity.window.getDecorView().getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as open when the visible bottom is above two thirds of the decor
        // height; for example, 2400 gives a threshold of 1600.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
