/*
 * Offers four map actions in a bottom dialog and reports the tapped one as an index through
 * onResult. builder() creates the lateinit binding and dialog, so it must be called before show or
 * dismiss. onResult may be set before or after builder because each tap checks that it is
 * initialized. Tapping an option leaves the dialog open, so the caller closes it with dismiss.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogChangeMapOptionsBinding
import com.teldatro.widget.dialog.BottomShowDialog

class ChangeMapOptionsDialog constructor(private var context: Context) {
    private lateinit var binding : DialogChangeMapOptionsBinding
    private  lateinit var dialog: BottomShowDialog
    lateinit var onResult : (Int) -> Unit

    /**
     * The context must be an Activity, or the cast throws. Indexes are 0 for linRebuildMap, 1 for
     * linExtendMap, 2 for linPlusMap and 3 for linRenameMap.
     */
    fun builder() : ChangeMapOptionsDialog{
        binding = DialogChangeMapOptionsBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)

        binding.linRebuildMap.setOnClickListener{
            // If no handler is set, the tap is ignored instead of throwing on the lateinit access.
            if (::onResult.isInitialized) {
                onResult.invoke(0)
            }
        }
        binding.linExtendMap.setOnClickListener{
            if (::onResult.isInitialized) {
                onResult.invoke(1)
            }
        }
        binding.linPlusMap.setOnClickListener{
            if (::onResult.isInitialized) {
                onResult.invoke(2)
            }
        }
        binding.linRenameMap.setOnClickListener{
            if (::onResult.isInitialized) {
                onResult.invoke(3)
            }
        }

        return this
    }

    fun show(){
        dialog.show()
    }
    fun dismiss(){
        dialog.dismiss()
    }

}
