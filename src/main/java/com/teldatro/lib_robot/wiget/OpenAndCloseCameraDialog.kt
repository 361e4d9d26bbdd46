/*
 * Builds a bottom-sheet dialog for editing three camera switches, an LED switch and a light-show
 * switch, and passes the chosen values to onResult when save is tapped. builder must run before
 * show or dismiss, because both use the dialog it creates, and onResult must be assigned before
 * save is tapped.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogChangeCameraStateBinding
import com.teldatro.widget.dialog.BottomShowDialog

class OpenAndCloseCameraDialog(private var context: Context) {

    private lateinit var binding: DialogChangeCameraStateBinding
    private lateinit var dialog: BottomShowDialog
    lateinit var onResult: ((List<Int>, Int, Int)->Unit)

    fun builder(
        listCameraInfo: List<Int>,
        currentLight: Int,
        currentRunningLantern: Int
    ): OpenAndCloseCameraDialog {
        // The context must be an Activity, since the cast throws otherwise.
        binding = DialogChangeCameraStateBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        binding.switchLedState.isChecked = currentLight == 1
        // Any nonzero light-show value counts as on, but save reports only 255 or 0.
        binding.switchLightShow.isChecked = currentRunningLantern != 0
        binding.btnSavePath.setOnClickListener {
            if (this::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
            // For example, with switches 1 and 3 on, this list becomes [1, 3].
            val listSwitch = mutableListOf<Int>()
            if (binding.switchRight1.isChecked) listSwitch.add(1)
            if (binding.switchRight2.isChecked) listSwitch.add(2)
            if (binding.switchRight3.isChecked) listSwitch.add(3)
            onResult(
                listSwitch,
                if (binding.switchLedState.isChecked) 1 else 0,
                if (binding.switchLightShow.isChecked) 255 else 0
            )

        }
        binding.imCloseDialog.setOnClickListener {
            if (this::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
        }
        // Only camera numbers 1 to 3 turn a switch on, and other values are ignored.
        listCameraInfo.forEach {
            when (it) {
                1 -> binding.switchRight1.isChecked = true
                2 -> binding.switchRight2.isChecked = true
                3 -> binding.switchRight3.isChecked = true
            }
        }
        return this
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }


}
