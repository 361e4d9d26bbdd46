/*
 * Wraps a BottomSheetDialog that shows the image at picUrl and opens a full image view of it when
 * tapped. The constructor builds the sheet and loads the image once, so showDialog and
 * dismissDialog only change visibility. Each of them checks isShowing first, so repeated calls do
 * nothing.
 */
package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.DialogBottomStanderPicBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.IntentUtils

class BottomStanderPicDialog(private val mActivity: Activity,var picUrl: String?) {

    private lateinit var binding: DialogBottomStanderPicBinding
    private var bsdl: BottomSheetDialog? = null

    init {
        initDialog()
        addEvent()
    }

    fun initDialog(){
        binding = DialogBottomStanderPicBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)

        ImageLoader.load(mActivity, picUrl, binding.ivStander)

    }

    fun addEvent(){
        binding.imgClose.setOnClickListener{
            dismissDialog()
        }

        // picUrl is read at tap time, so reassigning it later changes what the viewer opens but
        // not the image already loaded into the sheet.
        binding.ivStander.setOnClickListener {
            IntentUtils.goToViewImage(mActivity, null,picUrl,false)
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

}
