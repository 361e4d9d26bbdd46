/*
 * Shows a bottom sheet with a title, a delete button and a cancel button. Construction inflates
 * the layout, builds the dialog and wires both buttons. Delete only runs the caller's callback,
 * and cancel closes the sheet. updateTitle sets the text and then shows the sheet.
 */
package com.teldatro.libmediaviewer.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.databinding.DialogBottomPicDelectBinding

class BottomPicDelectDialog(var activity: Activity,private val delectClick: () -> Unit) {

    lateinit var binding: DialogBottomPicDelectBinding
    private lateinit var bsdl: BottomSheetDialog

    init {
        // Must run before addEvent, which reads the lateinit binding and would throw if it were
        // still unset.
        initDialog()
        addEvent()
    }

    fun addEvent() {
        // The sheet stays open here; the caller closes it through dismissDialog.
        binding.btvDelect.setOnClickListener {
            delectClick.invoke()
        }

        binding.btvCancel.setOnClickListener {
            dismissDialog()
        }
    }

    fun initDialog() {
        binding = DialogBottomPicDelectBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
    }

    fun updateTitle(title: String) {
        binding.tvTitle.text = title
        showDialog()
    }

    fun showDialog() {
        // The isShowing guards make repeated show or dismiss calls do nothing.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }
}
