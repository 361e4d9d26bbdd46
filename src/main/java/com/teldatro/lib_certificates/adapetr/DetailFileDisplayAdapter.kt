/*
 * Shows a list of certificate attachment files, each row with the file name and an icon chosen
 * from the file type, and hands a tapped file to the caller through OnFileCallBack. On each bind,
 * onBindViewHolder delegates to the holder's update. update reads the item from the base adapter
 * and sets the text, the icon and a fresh click listener. A click that the repeat-click guard
 * flags shows a toast instead of reaching the callback.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemDetailFileBinding
import com.teldatro.lib_certificates.utils.HelpUtil
import com.teldatro.model.certificate.CertificateFileBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

class DetailFileDisplayAdapter(activity: Activity, var callback: OnFileCallBack?) : BaseRecyclerViewAdapter<CertificateFileBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileDisplayViewHolder(ItemDetailFileBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileDisplayViewHolder).update(position)
    }

    inner class FileDisplayViewHolder(private val binding: ItemDetailFileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            binding.tvFileName.text = item.name
            val s: String? = HelpUtil.fileType(item.name)
            // The type string from HelpUtil.fileType selects one of five icons, and any other
            // value, including null, falls through to the generic icon.
            when (s) {
                "doc" -> binding.ivFileIcon.setImageResource(R.drawable.doc)
                "pdf" -> binding.ivFileIcon.setImageResource(R.drawable.pdf)
                "ppt" -> binding.ivFileIcon.setImageResource(R.drawable.ppt)
                "zip" -> binding.ivFileIcon.setImageResource(R.drawable.zip)
                "excel" -> binding.ivFileIcon.setImageResource(R.drawable.excel)
                else -> binding.ivFileIcon.setImageResource(R.drawable.file_icon_other)
            }
            itemView.setOnClickListener {
                // When CommonUtils.isFastRepeatClick(1000) reports a repeat, the tap only shows a
                // toast and is not forwarded.
                if (CommonUtils.isFastRepeatClick(1000)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return@setOnClickListener
                }
                // callback is a nullable var read at click time, so it can be replaced or cleared
                // after binding, and a null callback makes the tap do nothing.
                callback?.onGotoFileReader(item!!)
            }
        }
    }

    interface OnFileCallBack {
        fun onGotoFileReader(bean: CertificateFileBean)
    }
}
