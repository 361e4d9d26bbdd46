/*
 * Shows a bottom dialog where the user toggles which path points to keep, then returns the chosen
 * points through onResult. builder() must run first, because it creates the binding and dialog
 * that setRecList, show and dismiss use. setRecList draws one chip per point and keeps the list it
 * is given. Each chip's click flips isPageChoose on its own RobotPosInfo, so the selection lives
 * in the caller's objects rather than in the views. Reset clears every flag and redraws, while
 * save dismisses and passes on only the flagged points.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogAddPathPointBinding
import com.teldatro.lib_robot.databinding.ItemEditPathContentBinding
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.widget.dialog.BottomShowDialog

class AddPathPointDialog(private val context:Context){
    private lateinit var dialog:BottomShowDialog
    private lateinit var binding: DialogAddPathPointBinding
    /**
     * Must be assigned before the save button is tapped, since the click handler invokes it
     * without checking.
     */
    lateinit var  onResult:(List<RobotPosInfo>)->Unit
    /**
     * Holds the same list object handed to setRecList, so flag changes made here are visible to
     * the caller.
     */
    private var listPathPointDataList:List<RobotPosInfo> = mutableListOf()
    fun builder():AddPathPointDialog{
        binding = DialogAddPathPointBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)

        binding.btnRestartAddPath.setOnClickListener {
            // Clears the flags in place and redraws, so every chip goes back to the unchosen
            // style.
            for (posInfo in listPathPointDataList ){
                posInfo.isPageChoose = false
            }
            setRecList(listPathPointDataList)
        }

        binding.btnSavePath.setOnClickListener {
            if (this::dialog.isInitialized && dialog.isShowing){
                dialog.dismiss()
            }
            // Passes a new list of the flagged points in their original order; with three points
            // where only the second is chosen, it receives one element.
            onResult.invoke(listPathPointDataList.filter { it.isPageChoose }.toMutableList())
        }

        binding.imCloseDialog.setOnClickListener {
            if (this::dialog.isInitialized && dialog.isShowing){
                dialog.dismiss()
            }
        }
        return this
    }

    fun setRecList(listPathPointDataList:List<RobotPosInfo>){
        this.listPathPointDataList = listPathPointDataList
        // Drops the previous chips so repeated calls do not stack duplicates.
        binding.flowPathPointCanChoose.removeAllViews()
        listPathPointDataList.forEach {
            val  itemEditPathContentBinding = ItemEditPathContentBinding.inflate((context as Activity).layoutInflater)
            itemEditPathContentBinding.rlPathEditOrDel.visibility = View.GONE
            itemEditPathContentBinding.tvPathName.text = it.name
            itemEditPathContentBinding.root.setOnClickListener { view ->
                if (view.tag == null) return@setOnClickListener
                // The point is read from the tag set further down rather than from the loop
                // variable.
                val obj  =  view.tag as RobotPosInfo
                obj.isPageChoose = !obj.isPageChoose
                if (obj.isPageChoose ) {
                    itemEditPathContentBinding.tvPathName.setTextColor(ContextCompat.getColor(context,R.color.main_text_yellow_color))
                    itemEditPathContentBinding.tvPathName.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
                } else {
                    itemEditPathContentBinding.tvPathName.setTextColor(ContextCompat.getColor(context,R.color.text_333333))
                    itemEditPathContentBinding.tvPathName.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
                }
            }

            // The starting style follows the current flag, so chips show choices kept from an
            // earlier call.
            if (it.isPageChoose ) {
                itemEditPathContentBinding.tvPathName.setTextColor(ContextCompat.getColor(context,R.color.main_text_yellow_color))
                itemEditPathContentBinding.tvPathName.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
            } else {
                itemEditPathContentBinding.tvPathName.setTextColor(ContextCompat.getColor(context,R.color.text_333333))
                itemEditPathContentBinding.tvPathName.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
            }
            itemEditPathContentBinding.root.tag = it
            binding.flowPathPointCanChoose.addView(itemEditPathContentBinding.root)
        }
    }


    fun show(){
        dialog.show()
    }

    fun dismiss(){
        dialog.dismiss()
    }
}
