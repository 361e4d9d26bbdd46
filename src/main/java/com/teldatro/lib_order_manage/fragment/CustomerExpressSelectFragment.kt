/*
 * Shows a bottom-sheet wheel picker over a list of CustomerExpress entries passed in the arguments
 * and returns the chosen entry. onCreate reads the list, and onViewCreated feeds its names to the
 * wheel and keeps currentSelect in step with the wheel's selection events. Confirm passes
 * currentSelect to the constructor callback and then dismisses, while cancel only dismisses.
 */
package com.teldatro.lib_order_manage.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.constant.OrderManageConstants
import com.teldatro.model.saleordermanage.CustomerExpress
import com.teldatro.widget.picker.FixHeightBottomSheetDialog
import com.teldatro.widget.wheelview.stereo.StereoWheelView

public class CustomerExpressSelectFragment(var callback: OnConfirmClickListener?) : BottomSheetDialogFragment() {
    private var tvSelectCancel: TextView? = null
    private var tvSelectConfirm: TextView? = null
    private var wpExpressList: StereoWheelView? = null
    private var expressList: List<CustomerExpress>? = null
    private var currentSelect: CustomerExpress? = null
    private var expressDataList = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
        val bundle = arguments
        bundle?.apply {
            // The value under CUSTOMER_EXPRESS_TEXT_LIST must be an ArrayList<CustomerExpress>,
            // because a missing key makes this non-null cast throw. With no arguments at all,
            // expressList stays null and the !! in onViewCreated throws.
            expressList = getSerializable(OrderManageConstants.CUSTOMER_EXPRESS_TEXT_LIST) as ArrayList<CustomerExpress>
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FixHeightBottomSheetDialog(requireContext()).also {
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(activity, R.layout.layout_customer_express_choice, null).also {
            tvSelectCancel = it.findViewById(R.id.tv_select_cancel)
            tvSelectConfirm = it.findViewById(R.id.tv_select_confirm)
            wpExpressList = it.findViewById(R.id.wp_express_list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvSelectCancel?.setOnClickListener {
            dismiss()
        }
        tvSelectConfirm?.setOnClickListener {
            // currentSelect is null only when the list is empty, and then confirm just closes the
            // sheet.
            currentSelect?.let {
                callback?.onConfirm(it)
            }
            dismiss()
        }
        // The list is cleared first so the names are not added twice when the view is created
        // again for the same fragment.
        expressDataList.clear()
        expressList!!.forEach {
            expressDataList.add(it.name)
        }
        // The first entry is the default, so confirming before any wheel selection event returns
        // the first entry.
        currentSelect = expressList?.firstOrNull()
        wpExpressList?.run {
            setData(expressDataList)
            // The wheel reports only a name, so it is mapped back by scanning the whole list, and
            // the last match wins. For names [A, B, A], picking "A" selects the third entry.
            setOnSelectListener { _, string ->
                expressList!!.forEach { express ->
                    if (string == express.name) {
                        currentSelect = express
                    }
                }
            }
        }

    }

    interface OnConfirmClickListener {
        fun onConfirm(express: CustomerExpress)
    }
}
