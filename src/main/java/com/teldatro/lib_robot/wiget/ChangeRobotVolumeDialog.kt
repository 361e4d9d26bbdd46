/*
 * Lets the user choose a robot volume with a seek bar in a bottom dialog. builder(current) creates
 * the view and dialog and presets the bar, so it must run before show or dismiss. Save closes the
 * dialog and then reports the bar's progress, while the close icon only dismisses.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogChangeRobotVolumeBinding
import com.teldatro.widget.dialog.BottomShowDialog

class ChangeRobotVolumeDialog constructor(private var context: Context) {
    private lateinit var binding : DialogChangeRobotVolumeBinding
    private  lateinit var dialog: BottomShowDialog
    lateinit var onResult : (Int) -> Unit

    fun builder(current : Int) : ChangeRobotVolumeDialog{
        binding = DialogChangeRobotVolumeBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)

        binding.btnSavePath.setOnClickListener {
            if (::dialog.isInitialized && dialog.isShowing){
                dialog.dismiss()
            }
            // onResult is read without an isInitialized check, so it must be assigned before Save
            // is tapped.
            onResult.invoke(binding.seekBarChangeVolume.progress)
        }

        binding.imCloseDialog.setOnClickListener {
            if (::dialog.isInitialized && dialog.isShowing){
                dialog.dismiss()
            }
        }

        // SeekBar clamps a value outside its range to the nearest bound.
        binding.seekBarChangeVolume.progress = current;

        return this
    }

    fun show(){
        dialog.show()
    }
    fun dismiss(){
        dialog.dismiss()
    }

}
