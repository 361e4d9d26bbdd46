/*
 * Presents a list of PostList items in a bottom sheet. The constructor builds the sheet, list and
 * adapter, then wires the close icon. showDialog loads the given list into the adapter and shows
 * the sheet; tapping an item passes it to the listener and closes the sheet.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.model.train.PostList
import com.teldatro.train.R
import com.teldatro.train.ui.grade.adapter.MapPostAdapter

class MapPostChooseDialog(var mActivity: Activity, private var mListener: MapPostChooseDialog.OnItemClickListener?) {

    private lateinit var bsdl: BottomSheetDialog
    private lateinit var ivCancel: ImageView
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mAdapter: MapPostAdapter

    init {
        initDialog()
        addEvent()
    }

    /**
     * @description 初始化dialog
     */
    private fun initDialog() {
        val view = View.inflate(mActivity, R.layout.dialog_choose_map_post, null)
        ivCancel = view.findViewById(R.id.iv_cancel)
        mRecycleView = view.findViewById(R.id.rv_execute_user)
        // The sheet is created once here and reused for every later show and dismiss.
        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(view)
        // Tapping outside the sheet closes it as well as the close icon.
        bsdl.setCanceledOnTouchOutside(true)
        //适配器使用
        mAdapter = MapPostAdapter(mActivity) {
            mListener?.onItemClick(it)
            dismissDialog()
        }

        mRecycleView.layoutManager = LinearLayoutManager(mActivity)
        mRecycleView.adapter = mAdapter
    }

    /**
     * @description 事件添加
     */
    private fun addEvent() {
        //关闭dialog
        ivCancel.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * @description 展示dialog
     */
    fun showDialog(executorList: List<PostList>) {
        // While the sheet is already open the call does nothing, so the new list is not loaded
        // either.
        if (!bsdl.isShowing) {
            mAdapter.refreshList(executorList)
            bsdl.show()
        }
    }


    /**
     * @description 关闭dialog
     */
    fun dismissDialog() {
        // Guarded so dismissing an already hidden sheet is skipped.
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }


    interface OnItemClickListener {
        fun onItemClick(item: PostList)
    }
}
