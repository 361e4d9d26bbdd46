/*
 * Shows a bottom sheet with a template name and an HTML-formatted tip, closed by an icon or by a
 * tap outside. The constructor builds and wires the sheet. The caller then calls setContent, which
 * fills both fields and shows the sheet in one step.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.databinding.DialogBottomTemplateTipBinding
import com.teldatro.lib_store_choose.adapter.DialogCruiseAdapter
import com.teldatro.libproblem.R

class BottomTemplateTipDialog(var activity: Activity) {

    lateinit var binding: DialogBottomTemplateTipBinding
    private lateinit var bsdl: BottomSheetDialog
    lateinit var mAdapter: DialogCruiseAdapter

    init {
        initDialog()
        addEvent()
    }

    fun addEvent() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
    }

    fun initDialog() {
        binding = DialogBottomTemplateTipBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
    }

    fun showDialog() {
        if (!bsdl.isShowing){
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing){
            bsdl.dismiss()
        }
    }

    /**
     * A null tip leaves btvTip with whatever text it had before, for example from an earlier
     * setContent call on the same instance.
     */
    fun setContent(tempName: String?, tip: String?) {
        binding.tvTitle.text = tempName
        tip?.let {
            // The tip is parsed as HTML, so markup in it is rendered as formatting rather than
            // shown as literal tags.
            binding.btvTip.text = HtmlCompat.fromHtml(tip, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        // Every call shows the sheet. If it is already visible, showDialog skips the second show.
        showDialog()
    }
}
