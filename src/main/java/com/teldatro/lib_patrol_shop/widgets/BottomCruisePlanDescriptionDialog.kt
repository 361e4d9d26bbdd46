/*
 * Wraps a Material bottom sheet that shows one HTML-rendered description with a close icon. The
 * constructor inflates the binding and builds the sheet. Callers set the text with setDescription
 * and open the sheet with showDialog. Tapping outside or on the icon closes it.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCruisePlanDescriptionBinding
import com.teldatro.libproblem.R
import com.teldatro.utils.MImageGetter

class BottomCruisePlanDescriptionDialog(var activity: Activity) {

    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomCruisePlanDescriptionBinding

    init {
        initDialog()
        addEvent()
    }

    fun addEvent() {
        binding.ivCancle.setOnClickListener {
            dismissDialog()
        }
    }


    fun initDialog() {
        binding = DialogBottomCruisePlanDescriptionBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
    }

    fun showDialog() {
        // The isShowing check keeps repeated calls from showing a visible sheet a second time.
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
     * 设置内容，兼容处理 HTML 格式和纯文本格式
     */
    fun setDescription(description: String?) {
        // A null description renders as empty text. img tags get their drawables from
        // MImageGetter, and because no tag handler is given, other unknown tags are ignored.
        binding.btvDescription.text = Html.fromHtml(
            description ?: "",
            Html.FROM_HTML_MODE_COMPACT,
            MImageGetter(activity, binding.btvDescription),
            null
        )
    }

}
