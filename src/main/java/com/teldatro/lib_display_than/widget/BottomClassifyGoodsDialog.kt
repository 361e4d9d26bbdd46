/*
 * Shows a bottom sheet for picking a goods category, either as a two-level pick in cityPicker or a
 * one-level pick in singlePicker. The caller fills it with setDoubleData or setSingleData, and
 * each of these also makes only its own picker visible. On confirm, the visible picker decides
 * whether doubleCallback or singleCallback fires, and then the sheet closes. The constructor runs
 * initDialog before addEvent because addEvent reads the binding that initDialog creates.
 */
package com.teldatro.lib_display_than.widget

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.DialogBottomClassifyGoodsBinding
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.model.display.GoodsCateBean

/**
 * 商品分类dialog
 */
class BottomClassifyGoodsDialog(
    private val mActivity: Activity,
    private val doubleCallback: (firstIndex: Int, secondIndex: Int) -> Unit,
    private val singleCallback: (firstIndex: Int, title : String) -> Unit
) {

    private lateinit var binding: DialogBottomClassifyGoodsBinding
    private var bsdl: BottomSheetDialog? = null

    init {
        initDialog()
        addEvent()
    }

    /**
     * 初始化dialog
     */
    fun initDialog() {
        binding = DialogBottomClassifyGoodsBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        with(bsdl!!) {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
            setOnDismissListener {
                if (isSoftShowing()) {
                    //获取InputMethodManager，隐藏软键盘
                    val inputMethodManager =
                        mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        0
                    )
                }
            }
        }
        // Posted so the sheet container lookup runs after the content is attached to the dialog.
        // Setting isHideable to false stops a downward drag from hiding the sheet, so it closes
        // through cancel, confirm or an outside touch.
        binding.root.post {
            val bottomDialog =
                bsdl!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomDialog!!)
            behavior.isHideable = false
        }

    }

    fun addEvent() {
        binding.run {
            tvCancel.setOnClickListener {
                // 关闭dialog
                dismissDialog()
            }
            tvConfirm.setOnClickListener {
                // The visibility set by the last setDoubleData or setSingleData call chooses the
                // path. If neither was called, the choice rests on the visibility the layout gave
                // cityPicker.
                if (cityPicker.visibility == View.VISIBLE){
                    doubleCallback.invoke(cityPicker.getProvincePosition(), cityPicker.getCityPosition())
                }else {
                    // Passes the text currently in tvTitle, which is the title last given to
                    // setSingleData.
                    singleCallback.invoke(singlePicker.getProvincePosition(), tvTitle.text.toString())
                }
                // Closes the sheet after either callback returns.
                dismissDialog()
            }
        }

    }

    fun showDialog() {
        if (bsdl != null && !bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }

    fun dismissDialog() {
        if (bsdl != null && bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }

    /**
     * Switches the sheet into two-level mode. Call it before the user confirms, so that confirm
     * reads cityPicker's positions.
     */
    fun setDoubleData(goodsCateBeans: MutableList<GoodsCateBean>) {
        binding.cityPicker.visibility = View.VISIBLE
        binding.singlePicker.visibility = View.GONE
        binding.cityPicker.setAreaInfo(goodsCateBeans)
    }

    /**
     * Switches the sheet into one-level mode and stores the title that singleCallback later
     * receives.
     */
    fun setSingleData(exhibitPickerBeans: MutableList<ExhibitPickerBean>, title : String) {
        binding.tvTitle.text = title
        binding.cityPicker.visibility = View.GONE
        binding.singlePicker.visibility = View.VISIBLE
        binding.singlePicker.setAreaInfo(exhibitPickerBeans)
    }

    /**
     * 键盘是否显示
     */
    private fun isSoftShowing(): Boolean {
        //获取当屏幕内容的高度
        val screenHeight = mActivity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // With a decor height of 2400 the threshold is 1600, so a visible bottom of 1500 counts as
        // the keyboard being open.
        return screenHeight * 2 / 3 > rect.bottom
    }

}
