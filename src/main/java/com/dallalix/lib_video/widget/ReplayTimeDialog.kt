/*
 * Displays replay time options in a RecyclerView inside a transparent, focusable PopupWindow that
 * closes on outside touch. setDataList passes the options to the adapter. Tapping a row makes it
 * the only selected item through updateList, reports its position and name through CallBack, then
 * closes the window.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.lib_video.databinding.DialogReplayTimeBinding
import com.dallalix.lib_video.adapter.ReplayTimeDialogAdapter
import com.teldatro.model.cruise.ReplayTimeSelectBean

class ReplayTimeDialog(var mActivity: Activity, var callback: CallBack?) :
    PopupWindow(mActivity) {
    private lateinit var adapter: ReplayTimeDialogAdapter
    /**
     * Declared before the init block, so the binding already exists when initView attaches the
     * adapter and sets the content view.
     */
    private var binding: DialogReplayTimeBinding =
        DialogReplayTimeBinding.inflate(LayoutInflater.from(mActivity))

    private var currentIndex = 0

    init {
        initView()
    }

    private fun initView() {
        adapter = ReplayTimeDialogAdapter(mActivity, object : ReplayTimeDialogAdapter.ClickCallBack{
            override fun clickFunc(position: Int, name: String) {
                // Selection is updated before the callback runs, so the callback already sees the
                // new flags.
                updateList(position)
                callback?.onCallBackType(position,name)
                dismiss()
            }
        })
        binding.rvStudyModule.layoutManager = LinearLayoutManager(mActivity)
        binding.rvStudyModule.adapter = adapter

        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        contentView = binding.root
    }

    fun setDataList(list: List<ReplayTimeSelectBean>) {
        adapter.refreshList(list)
    }
    /**
     * For example, position 2 in a four-item list sets the flags to false, false, true, false; an
     * out-of-range position clears them all.
     */
    fun updateList(position: Int) {
        currentIndex = position
        for (index in adapter.mList.indices) {
            adapter.mList[index].isSelect = position == index
        }
        adapter.notifyDataSetChanged()
    }


    interface CallBack {
        fun onCallBackType(position: Int,name: String)
    }
}
