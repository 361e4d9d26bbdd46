/*
 * Wraps a plain Dialog that is built once at construction, and whose two buttons report true or
 * false to the optional callback. A click does not close the dialog, so the caller must call
 * dismissDialog itself.
 */
package com.teldatro.lib_new_product.widget

import android.app.Activity
import android.app.Dialog
import com.teldatro.lib_new_product.databinding.DialogNewProductContentCacheConfirmBinding

// 内容缓存确认对话框：保存 / 不保存
class ContentCacheDialog(activity: Activity,private val callback: CallBack?) {
    private val binding: DialogNewProductContentCacheConfirmBinding =
        DialogNewProductContentCacheConfirmBinding.inflate(activity.layoutInflater)
    private val dialog = Dialog(activity)

    init {
        binding.tvSave.setOnClickListener {
            callback?.onClick(true)
        }
        binding.tvNotSave.setOnClickListener {
            callback?.onClick(false)
        }
        dialog.setContentView(binding.root)
    }

    fun showDialog(){
        dialog.show()
    }

    fun dismissDialog(){
        dialog.dismiss()
    }

    /**
     * If the callback is null, both buttons do nothing.
     */
    interface CallBack{
        fun onClick(save: Boolean)
    }
}
