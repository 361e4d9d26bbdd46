/*
 * Shows a bottom sheet of actions for a cloud-drive entry: rename, download and delete. Which
 * buttons appear depends on the user's privileges, isFolder and panType. Each action button
 * reports an Int code from the companion to the callback and then dismisses the sheet. Cancel only
 * dismisses. Callers set the constructor values before showing, because visibility is decided once
 * in onViewCreated.
 */
package com.teldatro.lib_store_home.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.DialogStoreSelectFileFunctionBinding
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class DialogChooseFileFunctionFragment(var isFolder: Boolean = false, var panType: String = "", var callback: OnConfirmClickListener? = null) : BottomSheetDialogFragment() {
    private lateinit var binding: DialogStoreSelectFileFunctionBinding

    /**
     * Action codes passed to OnConfirmClickListener.onConfirm.
     */
    companion object {
        const val RENAME = 1
        const val SHARE = 2
        const val DELETE = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }


    /**
     * Replaces the default sheet dialog; touching outside it dismisses the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog= FixHeightBottomSheetDialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's own layoutInflater with no parent; the returned root
        // becomes the sheet content.
        binding = DialogStoreSelectFileFunctionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //判断有无云盘删除权限
        if (LoginUtils.isPrivileges("SHOP_MANAGE_DOCUMENT_MANAGE_DEL")&&panType!="PAN_TYPE_ENTERPRISE") {
            binding.tvDelete.visibility = View.VISIBLE
        } else binding.tvDelete.visibility = View.GONE
        //判断下载权限
        if (LoginUtils.isPrivileges("SHOP_MANAGE_DOCUMENT_MANAGE_DOWNLOAD")) {
            binding.tvDownload.visibility = View.VISIBLE
        } else binding.tvDownload.visibility = View.GONE

        // Rename is offered only for folders outside the "PAN_TYPE_ENTERPRISE" pan type, with no
        // privilege check.
        if (isFolder&&panType!="PAN_TYPE_ENTERPRISE") {
            binding.tvRename.visibility = View.VISIBLE
        } else binding.tvRename.visibility = View.GONE

        binding.tvDownload.setOnClickListener {
            callback?.onConfirm(SHARE)
            dismiss()
        }
        binding.tvRename.setOnClickListener {
            callback?.onConfirm(RENAME)
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            callback?.onConfirm(DELETE)
            dismiss()
        }
        // Cancel closes the sheet without calling the callback.
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    interface OnConfirmClickListener {
        fun onConfirm(type: Int)
    }
}
