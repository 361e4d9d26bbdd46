/*
 * A bottom dialog that shows a title and a customer-flow trend chart built from one model. builder
 * sets every lateinit field, so it must run before show or dismiss. Called first, either of those
 * throws UninitializedPropertyAccessException. Each builder call inflates a new layout and creates
 * a new dialog.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogRobotFlowInfoBinding
import com.teldatro.lib_store_home.model.BusinessIndicatorsDataModel
import com.teldatro.widget.dialog.BottomShowDialog

class RobotFlowInfoDialog(private var context: Context, private var title: String) {
    private lateinit var binding: DialogRobotFlowInfoBinding
    private lateinit var customerFlowTrendView: CustomerRobotFlowTrendView

    private lateinit var dialog: BottomShowDialog

    private val viewParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    fun builder(model: BusinessIndicatorsDataModel): RobotFlowInfoDialog {

        // The context is cast to Activity, so any other Context type throws ClassCastException
        // here.
        binding = DialogRobotFlowInfoBinding.inflate((context as Activity).layoutInflater)
        binding.tvFullTagDesc.text = title
        // The close icon calls dismiss on the dialog that builder creates below.
        binding.imCloseDialog.setOnClickListener { dismiss() }
        customerFlowTrendView = CustomerRobotFlowTrendView(context)
        customerFlowTrendView.setData(model.trendEchartData, 2)
        // viewParams makes the chart fill fraContent in both directions.
        binding.fraContent.addView(customerFlowTrendView.root, viewParams)

        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        return this

    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
