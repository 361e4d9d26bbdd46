/*
 * Presents a list of PostModuleVo items in a bottom sheet. The constructor builds the sheet, list
 * and adapter and wires the close icon. Unlike showDialog in the post chooser, loading data is a
 * separate call: refreshList updates the adapter at any time, even while the sheet is open, and
 * showDialog only displays it. Tapping an item passes it to the listener and closes the sheet.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.model.train.PostModuleVo
import com.teldatro.train.R
import com.teldatro.train.ui.grade.adapter.MapPostProjectAdapter

class MapPostProjectChooseDialog(
    var mActivity: Activity,
    private var mListener: MapPostProjectChooseDialog.OnItemClickListener?
) {

    private lateinit var bsdl: BottomSheetDialog
    private lateinit var ivCancel: ImageView
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mAdapter: MapPostProjectAdapter

    init {
        initDialog()
        addEvent()
    }

    /**
     * @description 初始化dialog
     */
    private fun initDialog() {
        val view = View.inflate(mActivity, R.layout.dialog_choose_map_post_project, null)
        ivCancel = view.findViewById(R.id.iv_cancel)
        mRecycleView = view.findViewById(R.id.rv_execute_user)
        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(view)
        // Tapping outside the sheet closes it as well as the close icon.
        bsdl.setCanceledOnTouchOutside(true)
        //适配器使用
        mAdapter = MapPostProjectAdapter(mActivity) {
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
     * Call before or after showDialog; the list is not cleared on dismiss, so the last data
     * reappears on the next show.
     */
    fun refreshList(executorList: List<PostModuleVo>) {
        mAdapter.refreshList(executorList)
    }

    /**
     * @description 展示dialog
     */
    fun showDialog() {
        // Showing an already open sheet is skipped.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }


    /**
     * @description 关闭dialog
     */
    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }


    interface OnItemClickListener {
        fun onItemClick(item: PostModuleVo)
    }
}
