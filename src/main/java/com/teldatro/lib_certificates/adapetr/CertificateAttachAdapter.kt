/*
 * Shows certificate file attachments in a RecyclerView list. Each row gets the file name, an icon
 * chosen from the type string that FileTypeUtils.fileTypeOther returns for that name, and two
 * click handlers that report back through the OnItemListener passed to the constructor.
 * onCreateViewHolder builds the row, and onBindViewHolder fills it through bindContent.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemFormAttachmentBinding
import com.teldatro.model.certificate.CertificateFileBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

/**
 * clickback may be null; every handler calls it with ?., so taps then do nothing.
 */
class CertificateAttachAdapter(activity: Activity?, var clickback: OnItemListener?) :
    BaseRecyclerViewAdapter<CertificateFileBean>(activity) {

    //证书文件附件点击事件 回调
     interface  OnItemListener{
         /**
          * Receives the adapter position captured when the row was bound, not the bean.
          */
         fun onItemRemove(position: Int)
         /**
          * Receives the bound CertificateFileBean itself.
          */
         fun onItemPreview(bean:CertificateFileBean)
     }
    inner class  CertificateAttachViewHolder(var viewBinding: ItemFormAttachmentBinding):
        RecyclerView.ViewHolder(viewBinding.root){
        /**
         * Reads the row's bean with getItem(position) and sets both listeners again on every bind,
         * replacing the ones left from the row this view showed before.
         */
        fun bindContent(position: Int){
            with(getItem(position)){
                viewBinding.tvFileName.text = this.name
                // Matching is on exact strings, so any returned value other than the nine listed
                // ones falls to the else branch and gets the generic icon.
                when (FileTypeUtils.fileTypeOther(this.name)){
                    "jpg" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_icon_image))
                    } "mp3" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_music))
                    } "mp4" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_icon_video))
                    } "pdf" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_pdf))
                    } "txt" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_select_txt))
                    } "ppt" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_ppt))
                    }  "doc" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_word))
                    }  "excel" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_excel))
                    }  "zip" -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_zip))
                    } else -> {
                        viewBinding.ivFileIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_file_train_other))
                    }
                }

                // The this@ label is needed because inside with(...) a plain this is the bean; a
                // tap anywhere on the row opens the preview.
                this@CertificateAttachViewHolder.itemView.setOnClickListener{
                    clickback?.onItemPreview(this)
                }
                /*
                点击删除
                 */
                viewBinding.ivRemove.setOnClickListener{
                    // Reports the position given to bindContent; it is not read again at click
                    // time.
                    clickback?.onItemRemove(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs first, then this row's content is filled in.
        super.onBindViewHolder(holder, position)
        (holder as CertificateAttachViewHolder).bindContent(position)
    }
    /**
     * viewType is ignored, so every row is a CertificateAttachViewHolder, which the cast in
     * onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemFormAttachmentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CertificateAttachViewHolder(viewBinding)
    }
}
