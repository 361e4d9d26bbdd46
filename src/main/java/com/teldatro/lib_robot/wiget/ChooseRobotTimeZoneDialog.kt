package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogRobotCommonChooseBinding
import com.teldatro.lib_robot.databinding.ItemDialogOutOfDeskShelfBinding
import com.teldatro.model.robot.RobotTimeZoneInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

/**
 * Bottom list of the robot's time zones. The zone at the chosen index is marked; tapping a zone
 * closes the dialog and passes its position to the result callback.
 */
class ChooseRobotTimeZoneDialog(private val context: Context, private val title: String) {

    private lateinit var binding: DialogRobotCommonChooseBinding
    private lateinit var dialog: BottomShowDialog
    private var dateList: MutableList<RobotTimeZoneInfo> = mutableListOf()
    private var chooseIndex = -1
    private var onResult: (Int) -> Unit = {}

    fun setDateList(list: MutableList<RobotTimeZoneInfo>) {
        dateList = list
    }

    fun setChooseIndex(index: Int) {
        chooseIndex = index
    }

    fun setOnResult(onResult: (Int) -> Unit) {
        this.onResult = onResult
    }

    fun builder(): ChooseRobotTimeZoneDialog {
        binding = DialogRobotCommonChooseBinding.inflate((context as Activity).layoutInflater)
        binding.tvFullTagDesc.text = title
        binding.tvConfirmChoose.isVisible = false

        val zoneAdapter = object : BaseBindingAdapter<ItemDialogOutOfDeskShelfBinding, RobotTimeZoneInfo>() {
            override fun convert(holder: VBViewHolder<ItemDialogOutOfDeskShelfBinding>, item: RobotTimeZoneInfo) {
                holder.vb.run {
                    tvTagName.text = item.name ?: item.value ?: ""
                    val chosen = holder.layoutPosition == chooseIndex
                    tvTagName.setTextColor(
                        ContextCompat.getColor(context, if (chosen) R.color.color_FF9900 else R.color.text_333333)
                    )
                    imIsChoice.isVisible = chosen
                    conItemDialogTag.setOnClickListener {
                        onResult.invoke(holder.layoutPosition)
                        dismiss()
                    }
                }
            }
        }
        binding.recTagList.run {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            adapter = zoneAdapter
        }
        zoneAdapter.setNewInstance(dateList)
        if (chooseIndex >= 0) binding.recTagList.scrollToPosition(chooseIndex)

        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        return this
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
