/*
 * Shows a list of AlgoSupportListModel check types in a bottom sheet fragment. It forwards the
 * model of each tapped row to callback. The list comes from setSelect and reaches the adapter only
 * in initContentView. Both the cancel and the sure action just dismiss the sheet.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.CheckTypeAdapter
import com.teldatro.lib_robot.databinding.DialogCheckTypeBinding
import com.teldatro.model.robot.AlgoSupportListModel
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment

class CheckTypeDialog(
    val activity: Activity,
    val callback: (AlgoSupportListModel) -> Unit = {}
) : TeldaTroBottomSheetBlackDialogFragment() {

    private lateinit var viewBinding: DialogCheckTypeBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogCheckTypeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        dismiss()
    }

    override fun setTitle(): String = getString(R.string.str_check_type)

    override fun setSubTitle(): String = ""

    override fun initContentView() {
        // Tapping a row does not close the sheet. With the default empty callback, a tap has no
        // effect.
        val checkTypeAdapter = CheckTypeAdapter(activity) {
            callback.invoke(it)
        }
        val layoutManager = LinearLayoutManager(activity)
        viewBinding.rvCheckType.layoutManager = layoutManager
        viewBinding.rvCheckType.adapter = checkTypeAdapter

        // An empty list is never submitted, so the adapter shows no rows.
        if (checkTypeList.isNotEmpty()) {
            checkTypeAdapter.submitList(checkTypeList)
        }
    }

    // Call setSelect before initContentView runs, because a list set later is not passed to the
    // adapter.
    private var checkTypeList: List<AlgoSupportListModel> = ArrayList()

    fun setSelect(list: List<AlgoSupportListModel>) {
        checkTypeList = list
    }

    override fun setCancelBtnInVisible(): Boolean = true

    override fun setSureBtnInVisible(): Boolean = true


}
