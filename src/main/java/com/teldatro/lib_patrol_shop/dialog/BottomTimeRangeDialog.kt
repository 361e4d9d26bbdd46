/*
 * Shows a single-column picker in a bottom sheet and reports the confirmed choice to a callback.
 * Construction inflates the layout and wires the buttons, so a caller only fills the picker with
 * setSingleData and then calls showDialog. Confirm hands back the picker's position and text, then
 * dismisses, and every dismissal hides a visible soft keyboard.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogBottomTimeRangeBinding
import com.teldatro.model.display.ExhibitPickerBean

class BottomTimeRangeDialog(private val mActivity : Activity,
private val singleCallback :(id: Int , name : String) -> Unit) {

    private var bsdl: BottomSheetDialog? = null

    private lateinit var binding : DialogBottomTimeRangeBinding

    /**
     * initDialog must run first, because addEvent reads binding, which is a lateinit set there.
     */
    init {
        initDialog()
        addEvent()
    }

    fun initDialog(){
        binding = DialogBottomTimeRangeBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)

        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)
        // This runs on every dismissal: cancel, confirm or a touch outside.
        bsdl!!.setOnDismissListener {
            val isSoftShowing = isSoftShowing()
            if (isSoftShowing){
                val inputMethodManager = mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                //强制隐藏键盘
                inputMethodManager.toggleSoftInput(2,0)
            }
        }

        // The lookup is posted so it waits until the content view is laid out. With isHideable
        // false, a downward swipe cannot hide the sheet.
        binding.root.post {
            val parent = bsdl!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<View>(parent!!)
            behavior.isHideable = false
        }
    }

    fun addEvent(){
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }

        binding.tvConfirm.setOnClickListener {
            val provincePosition = binding.singlePicker.getProvincePosition()
            val province = binding.singlePicker.getProvince()
            singleCallback.invoke(provincePosition,province)
            dismissDialog()
        }
    }

    /**
     * Both show and dismiss check isShowing, so repeated calls do nothing.
     */
    fun showDialog(){
        if (bsdl != null){
            if (!bsdl!!.isShowing){
                bsdl!!.show()
            }
        }
    }

    fun dismissDialog(){
        if (bsdl != null){
            if (bsdl!!.isShowing){
                bsdl!!.dismiss()
            }
        }
    }

    /**
     * This works before or after showDialog, since the binding exists from construction.
     */
    fun setSingleData(exhibitPickerBeans : MutableList<ExhibitPickerBean>, title : String){
        binding.tvTitle.text = title
        binding.singlePicker.setAreaInfo(exhibitPickerBeans)
    }

    /**
     * The keyboard counts as shown when the visible frame ends above two thirds of the decor
     * height. With a height of 1800 the limit is 1200, so a bottom of 1000 gives true and a bottom
     * of 1700 gives false.
     */
    private fun isSoftShowing(): Boolean { //键盘是否显示
        //获取当屏幕内容的高度
        val screenHeight = mActivity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        //DecorView即为activity的顶级view
        mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        return (screenHeight * 2 / 3 > rect.bottom)
    }
}
