/*
 * Shows a full-window confirmation dialog with confirm and cancel buttons. The caller may assign
 * confirmFun or cancelFun after construction. Each button runs its callback only if one was
 * assigned, then closes the dialog.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogDoubleCheckTemplatesBinding

class ChangeTempCheckDialog(context: Context, tempName: String) :
    Dialog(context, R.style.dialog) {

    private var binding: DialogDoubleCheckTemplatesBinding
    /**
     * Both callbacks are optional. The isInitialized checks in initView make an unassigned one a
     * silent no-op rather than an exception.
     */
    lateinit var confirmFun: () -> Unit
    lateinit var cancelFun: () -> Unit

    init {
        binding = DialogDoubleCheckTemplatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        // The window fills the screen in both directions, so the gravity mostly affects how the
        // content is placed inside it.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        initView()
    }

    private fun initView(){
        binding.btnConfirm.setOnClickListener {
            if (::confirmFun.isInitialized) {
                confirmFun.invoke()
            }
            // The dialog closes whether or not a confirm callback was set, and only after the
            // callback returns.
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            if (::cancelFun.isInitialized) {
                cancelFun.invoke()
            }
            dismiss()
        }
    }

}
