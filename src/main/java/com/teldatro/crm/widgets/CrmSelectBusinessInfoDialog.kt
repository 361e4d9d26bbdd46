/*
 * Shows a bottom sheet that lists the business records passed to the constructor and reports the
 * one the user taps through ICallBack. onCreate applies the sheet theme and onCreateView inflates
 * the layout. onViewCreated then binds the views, makes the close button dismiss the sheet, and
 * gives the list to a ClueSelectBusinessAdapter whose item clicks go to mCallback. A tap only
 * reports the choice; the sheet stays open unless the receiver dismisses it.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ClueSelectBusinessAdapter
import com.teldatro.crm.databinding.DialogSelectBusinessBinding
import com.teldatro.model.crm.CrmBusinessInfo

class CrmSelectBusinessInfoDialog(
    private val givenContext: Context? = null,
    private val businessList: MutableList<CrmBusinessInfo> = mutableListOf(),
    val mCallback: ICallBack? = null
): BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws an
     * uninitialized-property exception.
     */
    private lateinit var binding: DialogSelectBusinessBinding

    // The defaults give the no-argument constructor the system uses to recreate the sheet; a
    // recreated sheet uses the activity it is attached to.
    val mContext: Context
        get() = givenContext ?: requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_select_business, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It runs here, before the dialog is built, so that the theme reaches the dialog window.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogSelectBusinessBinding.bind(view)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The cast needs mContext to be an Activity; a Context that is not an Activity would throw
        // ClassCastException here.
        val mAdapter = ClueSelectBusinessAdapter(mContext as Activity)
        mAdapter.setList(businessList)
        mAdapter.setItemCallback(object: ClueSelectBusinessAdapter.IClickCallback{
            override fun itemClick(info: CrmBusinessInfo) {
                mCallback?.onConfirm(info)
            }
        })
        binding.rcyBusinessList.layoutManager = LinearLayoutManager(mContext)
        binding.rcyBusinessList.adapter = mAdapter
    }


    interface ICallBack {
        fun onConfirm(selectData: CrmBusinessInfo)
    }
}
