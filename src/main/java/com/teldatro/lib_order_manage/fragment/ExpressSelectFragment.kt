/*
 * Shows a bottom-sheet wheel picker for SaleExpressBean entries taken from the arguments and
 * reports the chosen entry. It reuses the customer express choice layout. onCreate loads the list,
 * and onViewCreated puts its names into the wheel and updates currentSelect on each selection
 * event. Confirm sends currentSelect to the constructor callback and dismisses, and cancel only
 * dismisses.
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
import com.teldatro.model.saleordermanage.SaleExpressBean
import com.teldatro.widget.picker.FixHeightBottomSheetDialog
import com.teldatro.widget.wheelview.stereo.StereoWheelView

public class ExpressSelectFragment(var callback: OnConfirmClickListener?) : BottomSheetDialogFragment() {
    private var tvSelectCancel: TextView? = null
    private var tvSelectConfirm: TextView? = null
    private var wpExpressList: StereoWheelView? = null
    private var expressList: List<SaleExpressBean>? = null
    private var currentSelect: SaleExpressBean? = null
    private var expressDataList = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
        val bundle = arguments
        bundle?.apply {
            // This requires an ArrayList<SaleExpressBean> under EXPRESS_TEXT_LIST, since an absent
            // key makes the non-null cast throw. If there are no arguments, expressList stays null
            // and onViewCreated fails at its !!.
            expressList = getSerializable(OrderManageConstants.EXPRESS_TEXT_LIST) as ArrayList<SaleExpressBean>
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
            // currentSelect is null only for an empty list, and in that case confirm closes the
            // sheet without a callback.
            currentSelect?.let {
                callback?.onConfirm(it)
            }
            dismiss()
        }
        // Clearing first keeps the wheel data from holding duplicate names when this view is
        // rebuilt.
        expressDataList.clear()
        expressList!!.forEach {
            expressDataList.add(it.name)
        }
        // The first bean is the default, so pressing confirm before the wheel reports any
        // selection yields the first bean.
        currentSelect = expressList?.firstOrNull()
        wpExpressList?.run {
            setData(expressDataList)
            // Beans are matched by name over the full list, so with duplicate names the last one
            // wins. For names [X, Y, X], choosing "X" gives the third bean.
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
        fun onConfirm(express: SaleExpressBean)
    }
}
