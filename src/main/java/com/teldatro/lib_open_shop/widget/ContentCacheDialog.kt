/*
 * Wraps a plain Dialog that offers a save or don't save choice and reports it through CallBack as
 * true or false. Clicking either option only calls the callback and does not close the dialog, so
 * the caller must call dismissDialog.
 */
package com.teldatro.lib_open_shop.widget

import android.app.Activity
import android.app.Dialog
import com.teldatro.lib_open_shop.databinding.DialogContentCacheConfirmBinding

class ContentCacheDialog( activity: Activity,  private val callback:CallBack?) {
    private val binding:DialogContentCacheConfirmBinding
    private val dialog:Dialog
    init {
        binding = DialogContentCacheConfirmBinding.inflate(activity.layoutInflater)
        dialog = Dialog(activity)

        binding.tvSave.setOnClickListener {
            // With a null callback, both buttons do nothing.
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

    interface CallBack{
        fun onClick(save:Boolean)
    }

}
