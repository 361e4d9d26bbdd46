/*
 * Builds a bottom-sheet dialog with one clickable row per broadcast status and reports the action
 * a tapped row asks for through onResult. builder creates the binding and dialog, so it has to run
 * before show or dismiss. onResult has to be assigned before any row is tapped. A row whose status
 * is 3 shows the play icon, and any other status shows the stop icon.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogChangeVoiceListBinding
import com.teldatro.lib_robot.databinding.ItemVoiceDeviceTaskBinding
import com.teldatro.lib_robot.model.BroadcastStatus
import com.teldatro.widget.dialog.BottomShowDialog

class VoiceTaskListDialog(private val context: Context) {
    private lateinit var binding: DialogChangeVoiceListBinding
    private lateinit var dialog: BottomShowDialog
    lateinit var onResult: (mac: String, opt: String) -> Unit

    /**
     * @param voiceInfoList 正在播放语音的组件列表
     */
    fun builder(voiceInfoList: List<BroadcastStatus>): VoiceTaskListDialog {
        // The context is cast to Activity to reach its layoutInflater, so this dialog needs an
        // Activity; any other Context throws ClassCastException here.
        binding = DialogChangeVoiceListBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        binding.imCloseDialog.setOnClickListener {
            if (::dialog.isInitialized && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        try {
            binding.linTaskVoiceDevice.removeAllViews()
            voiceInfoList.forEach { status ->
                val itemBack = ItemVoiceDeviceTaskBinding.inflate(context.layoutInflater)
                itemBack.tvVoiceTaskDesc.text =
                    status.mac + context.getString(R.string.robot_active_sales_mode_running)
                itemBack.imVoiceStopOrStart.setImageResource(if (status.status != null && status.status == 3) R.mipmap.robot_voice_play else R.mipmap.robot_voice_stop)

                // A tap sends "2" when status is 3 and "3" otherwise, and a null mac is passed as
                // an empty string, so a row with mac "A1" and status 3 calls onResult("A1", "2").
                itemBack.root.setOnClickListener {
                    val mac = status.mac ?: ""
                    if (status.status != null && status.status == 3) {
                        onResult.invoke(mac, "2")
                    } else {
                        onResult.invoke(mac, "3")
                    }
                }

                binding.linTaskVoiceDevice.addView(itemBack.root)
            }

        } catch (e: Exception) {
        }
        // Returning this lets a caller chain builder(list).show().
        return this
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

}
