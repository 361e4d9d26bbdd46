/*
 * Shows a bottom sheet with a single-column picker and a descending/ascending toggle. On confirm
 * it passes the picker position and the sort order (0 descending, 1 ascending) to the callback,
 * then closes. The tvSorceType label joins the picked text and an order word. The picker callback
 * rebuilds that label, while the two toggle buttons swap only the order word inside the existing
 * text. Only the confirm button calls back; cancel and outside touch close silently.
 */
package com.teldatro.lib_reward_punishment.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.databinding.DialogBottomSortPickerBinding
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.widget.ShortSinglePickerLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BottomSortPickerDialog(val mActivity: Activity, private val callback: ((Int,Int) -> Unit)) {

    private var bottomSheetDialog: BottomSheetDialog? = null

    lateinit var binding: DialogBottomSortPickerBinding
    /**
     * 0 means descending and 1 ascending; it starts at 0, so labels begin with the descending
     * word.
     */
    var sortOrder = 0

    init {
        initDialog()
        addEvent()
    }

    fun initDialog(){
        binding = DialogBottomSortPickerBinding.inflate(LayoutInflater.from(mActivity))
        bottomSheetDialog = BottomSheetDialog(mActivity,R.style.Translucent_NoTitle)
        bottomSheetDialog!!.setContentView(binding.root)

        bottomSheetDialog!!.setCanceledOnTouchOutside(true)

        // Hides the keyboard if it appears open when the sheet closes; no callback runs here.
        bottomSheetDialog!!.setOnDismissListener {
            if(isSoftShowing()){
                val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
        // Posted so the sheet's internal view exists before it is made non-hideable, which blocks
        // drag-down hiding.
        binding.root.post {
            val bottomSheet = bottomSheetDialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
        }

        binding.singlePicker.setOnCallBackListener(object : ShortSinglePickerLayout.CallBackListener {
            override fun onSelect(content: String) {
                // Launched on the main dispatcher so the TextView changes on the main thread
                // whichever thread calls onSelect.
                GlobalScope.launch(Dispatchers.Main) {
                    binding.tvSorceType.text = content + " " + (if(sortOrder == 0){
                        mActivity.getString(R.string.manage_descending_order)
                    }else{
                        mActivity.getString(R.string.manage_ascending_order)
                    })
                }
            }
        })

        binding.atvDesce.setOnClickListener {
            binding.atvDesce.isChecked = true
            binding.atvOrder.isChecked = false
            sortOrder = 0

            // Replaces the ascending word with the descending one in place: "<title> <ascending
            // word>" becomes "<title> <descending word>". Text without the ascending word stays
            // unchanged.
            binding.tvSorceType.text = binding.tvSorceType.text.toString().replace(mActivity.getString(R.string.manage_ascending_order),mActivity.getString(R.string.manage_descending_order))
        }

        binding.atvOrder.setOnClickListener {
            binding.atvDesce.isChecked = false
            binding.atvOrder.isChecked = true
            sortOrder = 1

            // Mirror of the descending handler: it swaps the descending word for the ascending one
            // and sets sortOrder to 1.
            binding.tvSorceType.text = binding.tvSorceType.text.toString().replace(mActivity.getString(R.string.manage_descending_order),mActivity.getString(R.string.manage_ascending_order))
        }


    }

    fun addEvent(){
        binding.tvCancel.setOnClickListener { dismissDialog() }
        binding.tvConfirm.setOnClickListener {
            // Reports the picker's current position and sortOrder before closing, so the values
            // match what the user saw.
            callback(binding.singlePicker.getProvincePosition(),sortOrder)
            dismissDialog()
        }
    }


    fun showDialog(){
        bottomSheetDialog?.let {
            if(!it.isShowing){
                bottomSheetDialog!!.show()
            }
        }
    }
    fun dismissDialog(){
        bottomSheetDialog?.let {
            if(it.isShowing){
                bottomSheetDialog!!.dismiss()
            }
        }
    }



    /**
     * Builds the label from title and the current sortOrder, makes the picker visible and loads
     * the list starting at position.
     */
    fun setSingleData(exhibitPickerBeans : MutableList<ExhibitPickerBean>, title :String,position: Int){
        // The label's order word follows the current sortOrder.
        binding.tvSorceType.text = title+" "+mActivity.getString(if(sortOrder == 0) R.string.manage_descending_order else R.string.manage_ascending_order)
        binding.singlePicker.setVisibility(View.VISIBLE)
        binding.singlePicker.setAreaInfo(exhibitPickerBeans,position);
    }



    /**
     * Same two-thirds height test as the keyboard check elsewhere: the keyboard counts as shown
     * when the visible frame's bottom is below 2/3 of the decor height in integer arithmetic.
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的高度
        val screenHeight: Int = mActivity.window.decorView.height
        //当前窗口可用高度
        val rect = Rect()
        //获取当前窗口可用区域
        mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //高度判断
        return screenHeight * 2 / 3 > rect.bottom
    }

}
