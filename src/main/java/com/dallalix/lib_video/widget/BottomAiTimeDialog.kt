/*
 * Wraps a bottom-sheet dialog holding a title and a single picker. setSingleData fills both,
 * stores a caller-chosen type and shows the sheet. The confirm button then hands the picker's
 * provincePosition and that type to the listener before closing. The constructor builds the dialog
 * and wires the buttons, so setSingleData can be called right away, and on dismiss a soft keyboard
 * judged visible is toggled.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomTimeBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.model.display.ExhibitPickerBean

class BottomAiTimeDialog(
    var activity: Activity,
    private val mListener: OnDialogClickListener
) {
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomTimeBinding
    var message: String? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    var type = 0

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomTimeBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        // This uses the toggle form of the input manager, and it only runs when isSoftShowing
        // reports the keyboard as up, so the toggle acts on a keyboard that is already shown.
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                //切换软键盘状态
                ((activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        }
        // This is deferred by posting to the root view, which runs after setContentView has placed
        // it in the sheet container; turning off isHideable keeps the sheet from being dragged
        // down to a hidden state.
        binding.root.post(Runnable {
            val view =
                bsdl.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as View
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
            bottomSheetBehavior.isHideable = false
        })
    }

    /**
     * 设置内容
     */
    fun setSingleData(defaultPositin: Int, exhibitPickerBeans: List<ExhibitPickerBean>, title: String, type: Int) {
        // The type is stored so the confirm click returns it alongside the picked position; it
        // stays until the next call.
        this.type = type
        binding.tvTitle.text = title
        binding.singlePicker.setAreaInfo(exhibitPickerBeans,defaultPositin)
        showDialog()
    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener { dismissDialog() }
        binding.tvConfirm.setOnClickListener {
            mListener.onSubmitClick(binding.singlePicker.provincePosition, type)
            dismissDialog()
        }
    }

    fun showDialog() {
        // The isShowing checks here and in dismissDialog make repeated show or dismiss calls do
        // nothing.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }


    /**
     * 判断软键盘是否显示
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的大小
        val screenHeight: Int = activity.window.decorView.height
        //创建一个Rect对象
        val rect = Rect()
        //请求获得窗口可见显示框并保存到rect中
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as up when the visible frame ends above two thirds of the decor
        // height. For example, a height of 1920 gives 1280 with integer math, so a visible bottom
        // of 1100 returns true and one of 1920 returns false.
        return screenHeight * 2 / 3 > rect.bottom
    }

    /**
     * 定义接口，对话框动作回调，类似onClickListener
     */
    interface OnDialogClickListener {
        fun onSubmitClick(id: Int, type: Int)
    }
}
