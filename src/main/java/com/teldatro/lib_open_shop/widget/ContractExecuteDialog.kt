/*
 * Shows a bottom sheet that lists executor users in a RecyclerView. The init block builds the
 * view, the sheet and the adapter, then wires the cancel button. showDialog loads the list only
 * when the sheet is hidden. Both the cancel icon and the adapter's callback close the sheet
 * through dismissDialog.
 */
package com.teldatro.lib_open_shop.widget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.ContractExecuteAdapter
import com.teldatro.lib_open_shop.bean.ExecuteUser

class ContractExecuteDialog(var mActivity: Activity) {

    private lateinit var mAdapter: ContractExecuteAdapter
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var ivCancel: ImageView
    private lateinit var mRecycleView:RecyclerView

    /**
     * initDialog must run first because addEvent reads ivCancel, a lateinit field assigned in
     * initDialog. Reversing the calls would throw UninitializedPropertyAccessException.
     */
    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        val view = View.inflate(mActivity, R.layout.dialog_select_execute, null)
        ivCancel = view.findViewById(R.id.iv_cancel)
        mRecycleView = view.findViewById(R.id.rv_execute_user)

        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(view)
        // A tap outside the sheet also closes it, without going through dismissDialog.
        bsdl.setCanceledOnTouchOutside(true)

        // The adapter gets a lambda that closes the sheet, so the adapter decides when selection
        // ends the dialog.
        mAdapter = ContractExecuteAdapter(mActivity){
            dismissDialog()
        }

        mRecycleView.layoutManager = LinearLayoutManager(mActivity)
        mRecycleView.adapter = mAdapter
    }

    private fun addEvent() {
        ivCancel.setOnClickListener {
            dismissDialog()
        }
    }


    fun showDialog(executorList: List<ExecuteUser>) {
        // A call while the sheet is already showing is ignored entirely, so the list is not
        // refreshed with the new executors.
        if (!bsdl.isShowing) {
            mAdapter.refreshList(executorList)
            bsdl.show()
        }
    }

    fun dismissDialog() {
        // The guard makes repeated dismiss calls harmless when the sheet is already hidden.
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }
}
