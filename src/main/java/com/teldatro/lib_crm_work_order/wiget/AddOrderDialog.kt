/*
 * Shows a bottom sheet that lists work-order form types as a four-column icon grid and reports the
 * tapped type to the caller. The list and the callback come in through the constructor, and
 * onViewCreated binds the grid to them. A tap calls onIconClick with the matching item and then
 * closes the sheet, and onStart turns off hiding by drag.
 */
package com.teldatro.lib_crm_work_order.wiget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.OrderIconListAdapter
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo

class AddOrderDialog(
    val mContext: Context,
    val dataList: List<DynamicFormTypeInfo>,
    val callBack: ICallBack
) : BottomSheetDialogFragment() {

    private lateinit var ivCancel: ImageView
    private lateinit var gvOrderList: GridView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_add_order, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the bottom sheet theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivCancel = view.findViewById(R.id.iv_close)
        gvOrderList = view.findViewById(R.id.gv_order_list)

        ivCancel.setOnClickListener {
            dismiss()
        }
        gvOrderList.adapter = OrderIconListAdapter(mContext, dataList)
        gvOrderList.numColumns = 4
        // Position i indexes dataList directly, so the adapter must show items in dataList order.
        // The callback fires before dismiss.
        gvOrderList.setOnItemClickListener { _, _, i, _ ->
            callBack.onIconClick(dataList[i])
            dismiss()
        }
    }

    interface ICallBack {
        fun onIconClick(orderType: DynamicFormTypeInfo)
    }

    override fun onStart() {
        super.onStart()
        // Keep the bottom sheet from being dragged away
        view?.post {
            val parent: View = view?.parent as View
            val params: CoordinatorLayout.LayoutParams =
                parent.getLayoutParams() as CoordinatorLayout.LayoutParams
            val behavior: CoordinatorLayout.Behavior<*>? = params.getBehavior()
            val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
            bottomSheetBehavior.setHideable(false)
        }
    }
}
