/*
 * Shows the given business cards in a bottom sheet, each row with a give-back action, and passes
 * the chosen card to the caller's callback before closing. onCreate sets the sheet style,
 * onCreateView inflates the layout and creates the binding, and onViewCreated then uses that
 * binding to wire the close button and the card list, so these steps must run in this order.
 */
package com.teldatro.crm.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmMyCardAdapter
import com.teldatro.crm.databinding.DialogBackCardBinding
import com.teldatro.model.crm.CrmBusinessCardInfo

/**
 * 名片夹归还弹窗
 */
class CrmBackCardDialog(
    private val dataList: MutableList<CrmBusinessCardInfo>,
    val callBack: ICallBack
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBackCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_back_card, container, false)
        // binding is lateinit and is assigned only here, so onViewCreated depends on onCreateView
        // having run first.
        binding = DialogBackCardBinding.bind(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set in onCreate, before the dialog is built, or the bottom-sheet
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        val adapter = CrmMyCardAdapter(activity, object : CrmMyCardAdapter.ClickListener {
            override fun onGiveBack(item: CrmBusinessCardInfo) {
                // The callback runs before dismiss, so the caller gets the card while the sheet is
                // still attached.
                callBack.onGiveBack(item)
                dismiss()
            }
        })
        binding.rcyCardList.adapter = adapter
        binding.rcyCardList.layoutManager = LinearLayoutManager(activity)
        adapter.refreshList(dataList)
    }

    interface ICallBack {
        fun onGiveBack(item: CrmBusinessCardInfo)
    }
}
