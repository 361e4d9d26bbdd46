/*
 * Builds, once per instance, a bottom sheet that lists ExecuteUser entries in a RecyclerView.
 * showDialog loads the list into the adapter and then shows the sheet. The sheet closes on the
 * cancel icon, an outside tap, or the adapter's callback.
 */
package com.teldatro.lib_new_product.widget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductContractExecuteAdapter
import com.teldatro.lib_new_product.bean.ExecuteUser

class ContractExecuteDialog(var mActivity: Activity) {
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var ivCancel: ImageView
    private lateinit var mRecycleView: RecyclerView

    private lateinit var mAdapter: NewProductContractExecuteAdapter

    init {
        // initDialog must run first because addEvent reads ivCancel, which initDialog assigns.
        // Reversing the two calls would throw on the lateinit property.
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        val view: View = View.inflate(mActivity, R.layout.dialog_select_execute_new_product, null)
        ivCancel = view.findViewById(R.id.iv_cancel)
        mRecycleView = view.findViewById(R.id.rv_execute_user)

        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(view)
        bsdl.setCanceledOnTouchOutside(true)

        // Whenever the adapter invokes this lambda, the sheet is closed.
        mAdapter = NewProductContractExecuteAdapter(mActivity) {
            dismissDialog()
        }
        mRecycleView.layoutManager = LinearLayoutManager(mActivity)
        mRecycleView.adapter = mAdapter
    }

    private fun addEvent() {
        ivCancel.setOnClickListener { dismissDialog() }
    }

    fun showDialog(executorList: List<ExecuteUser>) {
        // A call made while the sheet is already visible is ignored entirely. The new executorList
        // only appears after the sheet is closed and shown again.
        if (!bsdl.isShowing) {
            mAdapter.refreshList(executorList)
            bsdl.show()
        }
    }

    fun dismissDialog() {
        // The guard makes repeated dismiss calls harmless, for example a cancel click after the
        // adapter has already closed the sheet.
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }
}
