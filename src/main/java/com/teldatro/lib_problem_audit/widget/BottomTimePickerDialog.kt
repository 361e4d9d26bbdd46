/*
 * Wraps a BottomSheetDialog that holds a single picker, a title and cancel/confirm buttons.
 * Callers fill it with setSingleData and show it with showDialog. Confirm reports the picker's
 * provincePosition to singleCallback and then closes the sheet. Closing by any path triggers the
 * dismiss listener, which hides a visible keyboard. The sheet is also made non-hideable, so it
 * cannot be swiped away.
 */
package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.DialogBottomTimePickerBinding
import com.teldatro.model.display.ExhibitPickerBean

class BottomTimePickerDialog(private val mActivity: Activity,private val singleCallback: (Int) -> Unit){

    private lateinit var binding: DialogBottomTimePickerBinding
    private var bsdl: BottomSheetDialog? = null

    init {
        initDialog()
        addEvent()
    }

    fun initDialog(){
        binding = DialogBottomTimePickerBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)

        bsdl!!.setOnDismissListener {
            // 校验键盘是否显示 手动隐藏键盘
            if (isSoftShowing()){
                (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        }

        // Deferred with post so the bottom-sheet container is looked up after the content view has
        // been set up; the !! throws if that container is not found.
        binding.root.post {
            val view: View = bsdl!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(view)
            behavior.setHideable(false)
        }

    }

    fun addEvent(){
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvConfirm.setOnClickListener {
            singleCallback(binding.singlePicker.provincePosition)
            dismissDialog()
        }

    }

    fun showDialog(){
        if (bsdl != null && !bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }

    fun dismissDialog(){
        if (bsdl != null && bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }

    fun setSingleData(exhibitPickerBeans: MutableList<ExhibitPickerBean>,title:String){

        binding.tvTitle.text = title
        binding.singlePicker.visibility = View.VISIBLE
        binding.singlePicker.setAreaInfo(exhibitPickerBeans)

    }


    private fun isSoftShowing(): Boolean {
        //获取当屏幕内容的高度
        val screenHeight: Int = mActivity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Compares the bottom of the visible frame with two thirds of the decor height, using
        // integer math. With a height of 1920 the limit is 3840/3 = 1280, so a bottom of 1000
        // (keyboard covering the screen) gives true and a bottom of 1920 gives false. Before
        // layout the height is 0, which gives false for any non-negative bottom.
        return screenHeight * 2/3 > rect.bottom
    }

}
