package com.dallalix.teldatro.module.watercamera.adapter

import android.content.Context
import android.widget.ImageView
import com.dallalix.teldatro.R
import com.teldatro.lib_utils.image.loadImage
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The row of pictures taken so far under the water-mark camera: one thumbnail per saved file path.
 */
class ShottedPicAdapter(context: Context, layoutId: Int, datas: List<String>) :
    CommonAdapter<String>(context, layoutId, datas) {

    override fun convert(holder: ViewHolder, path: String, position: Int) {
        holder.getView<ImageView>(R.id.iv_shotted_img).loadImage(path)
    }
}
