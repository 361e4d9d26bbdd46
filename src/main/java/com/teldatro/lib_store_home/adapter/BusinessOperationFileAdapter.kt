/*
 * Binds each BusinessOperationFile to a list row that shows its name and a type icon, and opens it
 * on tap. convert fills the row and installs a click listener. The listener sends pictures and
 * videos to the image viewer as a one-item PicBo list, and sends every other file to
 * DocumentPreviewActivity. getFileIconRes picks the icon separately from the click routing, using
 * its own FileTypeUtils check.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.teldatro.lib_document.DocumentPreviewActivity
import com.teldatro.lib_store_home.R
import com.teldatro.model.BusinessOperationFile
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class BusinessOperationFileAdapter(
    val context: Context,
    layoutId: Int,
    datas: MutableList<BusinessOperationFile>
) : CommonAdapter<BusinessOperationFile>(context, layoutId, datas) {

    override fun convert(
        viewHolder: ViewHolder,
        file: BusinessOperationFile,
        i: Int
    ) {
        // Null name or URL become empty strings, so setText and the type checks never see null. An
        // empty URL turns the click into a no-op at the blank check below.
        val fileName = file.name ?: ""
        val fileUrl = file.url ?: ""
        viewHolder.setText(R.id.tv_file_name, fileName)
        val ivIcon = viewHolder.getView<ImageView>(R.id.iv_file_icon)
        ivIcon.setImageResource(getFileIconRes(fileName))
        viewHolder.convertView.setOnClickListener {
            if (StringUtils.isBlank(fileUrl)) return@setOnClickListener
            // Both viewers are started from an Activity, so a context that is not an Activity
            // silently ignores the tap.
            val activity = context as? android.app.Activity ?: return@setOnClickListener
            when {
                // Pictures and videos share the media viewer. For example, a name that
                // FileTypeUtils classes as video passes this branch and then gets type 99.
                FileTypeUtils.isPictureFile(fileName) || FileTypeUtils.isVideoFile(fileName) -> {
                    // 99 为视频，90 为图片
                    val picType = if (FileTypeUtils.isVideoFile(fileName)) 99 else 90
                    val picBo = PicBo(fileUrl, picType).apply {
                        isFromNet = true
                        this.fileName = fileName
                    }
                    // The viewer gets a single-item list opened at index 0.
                    IntentUtils.goToViewImage(activity, null, arrayListOf(picBo), false, 0, intArrayOf())
                }
                else -> {
                    DocumentPreviewActivity.nav2X5(activity, fileUrl, fileName, false)
                }
            }
        }
    }

    private fun getFileIconRes(fileName: String): Int {
        // Maps the type string from fileTypeOther to a drawable, and any unlisted string falls
        // back to file_icon_other. Icon and click use different checks, so the icon does not
        // decide which viewer opens.
        return when (FileTypeUtils.fileTypeOther(fileName)) {
            "zip", "rar" -> com.teldatro.lib_common.R.drawable.file_icon_rar
            "mp3" -> com.teldatro.lib_common.R.drawable.file_icon_audio
            "excel" -> com.teldatro.lib_common.R.drawable.file_icon_excel
            "doc" -> com.teldatro.lib_common.R.drawable.file_icon_word
            "ppt", "pps" -> com.teldatro.lib_common.R.drawable.file_icon_ppt
            "pdf" -> com.teldatro.lib_common.R.drawable.file_icon_pdf
            "jpg", "gif", "bmp" -> com.teldatro.lib_common.R.drawable.file_icon_image
            "mp4" -> com.teldatro.lib_common.R.drawable.file_icon_video
            else -> com.teldatro.lib_common.R.drawable.file_icon_other
        }
    }
}
