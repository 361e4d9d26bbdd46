/*
 * Shows a material's attachments as rows with a name and a file-type icon, and routes taps from
 * those rows. The icon is chosen from the type string that FileTypeUtils.fileTypeOther returns for
 * the attachment URL. A tap on the download area goes to the CallBack, while a tap elsewhere on
 * the row opens a screen through OvoRouter. That screen is the attachment reader when
 * FileTypeUtils.isTrainSupportFile accepts the URL, and otherwise the download screen, which also
 * receives the attachment name.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.MaterialAttachment
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMaterialAttachmentBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

/**
 * callback is nullable, and download taps are dropped while it is null.
 */
class MaterialAttachmentListAdapter(activity: Activity, var callback: CallBack?): BaseRecyclerViewAdapter<MaterialAttachment>(activity) {

    /**
     * This returns the concrete holder type, and since it is the only type this adapter creates,
     * the unchecked cast in onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialAttachmentViewHolder {
        val binding = ItemMaterialAttachmentBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return MaterialAttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base class bind runs first, then the row's own update. The cast would throw if a
        // holder of another type ever reached here.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as MaterialAttachmentViewHolder).onUpdate(position)
    }

    inner class MaterialAttachmentViewHolder(var binding: ItemMaterialAttachmentBinding): RecyclerView.ViewHolder(binding.root){
        fun onUpdate(position: Int){
            val item = getItem(position)
            // Several type strings share one icon (ppt and pps; jpg, bmp and gif), and any string
            // not listed gets the generic other icon.
            binding.tvAttachName.text = item.name
            //设置图标
            when(FileTypeUtils.fileTypeOther(item.url)){
                "doc" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_word))
                "ppt" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_ppt))
                "pps" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_ppt))
                "excel" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_excel))
                "txt" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_text))
                "pdf" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_pdf))
                "jpg" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_picture))
                "bmp" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_picture))
                "gif" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_picture))
                "mp3" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_audio))
                "zip" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_zip))
                "mp4" -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_video))
                else -> binding.ivAttachIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_new_material_course_other))
            }
            // The download area has its own listener, so a tap there goes to the callback instead
            // of the row click below.
            binding.flDownload.setOnClickListener {
                callback?.onAttachmentClick(item)
            }
            itemView.setOnClickListener {
                // Supported files open in the reader with only the URL in the bundle. All other
                // files go to the download screen, with the URL under URL and the display name
                // under NAME.
                if (FileTypeUtils.isTrainSupportFile(item.url)){
                    val bundle = Bundle()
                    bundle.putString("URL",item.url)
                    OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                }else{
                    val bundle = Bundle()
                    bundle.putString("URL",item.url)
                    bundle.putString("NAME",item.name)
                    OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle).navigation()
                }
            }
        }
    }

    /**
     * The callback receives the attachment whose download area was tapped.
     */
    interface CallBack{
        fun onAttachmentClick(attach: MaterialAttachment)
    }
}
