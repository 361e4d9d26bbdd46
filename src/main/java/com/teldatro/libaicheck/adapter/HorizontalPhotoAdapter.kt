/*
 * Shows a horizontal strip of square photo thumbnails from a mutable list of paths. The isLocal
 * flag, fixed at construction, picks whether the paths are decoded as local files through
 * BitmapUtils or handed to loadImage. isSmallSize sets each cell's side, and a corner mark appears
 * for paths found in markedPaths. Taps report the position and path to onPhotoClick.
 */
package com.teldatro.libaicheck.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.databinding.ItemHorizontalPhotoBinding
import com.teldatro.libaicheck.utils.BitmapUtils
import com.teldatro.libaicheck.utils.dp

import java.io.File

/**
 * 横向滚动的图片缩略图适配器
 */
class HorizontalPhotoAdapter(
    private val items: MutableList<String>,
    private val isLocal: Boolean,
    private val isSmallSize: Boolean = false,
    private val markedPaths: Set<String> = emptySet(),
    private val onPhotoClick: (Int, String) -> Unit
) : RecyclerView.Adapter<HorizontalPhotoAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemHorizontalPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHorizontalPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)

        /**
         * Attached once per holder. The position is read at tap time, so the callback receives the
         * path the row shows now.
         */
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onPhotoClick(position, items[position])
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filePath = items[position]
        val context = holder.itemView.context
        // The cell is square. For example, isSmallSize true gives 48.dp for both width and height,
        // and false gives 80.dp.
        val sizePx = if (isSmallSize) 48.dp else 80.dp

        // 更新容器尺寸
        val params = holder.binding.cardPhotoContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.width = sizePx
        params.height = sizePx
        // Assigning the params back is what makes the card lay out at the new size. Editing the
        // fields alone does not request a layout pass.
        holder.binding.cardPhotoContainer.layoutParams = params

        if (isLocal) {
            val file = File(filePath)
            // A missing local file shows the stock camera icon.
            if (file.exists()) {
                // 处理右上角标记
                holder.binding.ivCornerMark.visibility =
                    if (markedPaths.contains(filePath)) View.VISIBLE else View.GONE

                // 清除图片边距，容器显示背景
                val imgParams = holder.binding.ivPhoto.layoutParams as android.widget.FrameLayout.LayoutParams
                imgParams.setMargins(0, 0, 0, 0)
                val bgColor = ContextCompat.getColor(context, R.color.aicheck_card_dark)
                holder.binding.cardPhotoContainer.setCardBackgroundColor(bgColor)
                holder.binding.ivPhoto.layoutParams = imgParams

                // 加载图片，设置较小的采样尺寸
                val bitmap = BitmapUtils.decodeSampledBitmapFromFile(file, 150, 150)
                if (bitmap != null) {
                    holder.binding.ivPhoto.setImageBitmap(BitmapUtils.getRotateBitmap(bitmap, filePath))
                } else {
                    holder.binding.ivPhoto.setImageResource(android.R.drawable.ic_menu_camera)
                }
            } else {
                holder.binding.ivPhoto.setImageResource(android.R.drawable.ic_menu_camera)
            }
        } else {
            // 设置网络图
            // 处理右上角标记
            holder.binding.ivCornerMark.visibility =
                if (markedPaths.contains(filePath)) View.VISIBLE else View.GONE

            // Remote cells use the border color for the card background, while local cells use the
            // dark card color. Both clear the image margins.
            val bgColor = ContextCompat.getColor(context, R.color.aicheck_card_dark_border)
            holder.binding.cardPhotoContainer.setCardBackgroundColor(bgColor)
            val imgParams = holder.binding.ivPhoto.layoutParams as android.widget.FrameLayout.LayoutParams
            imgParams.setMargins(0, 0, 0, 0)
            holder.binding.ivPhoto.layoutParams = imgParams

            // The path is passed straight to loadImage as the image source. No existence check is
            // made.
            holder.binding.ivPhoto.loadImage(filePath)
        }
    }

    /**
     * The count always matches the current size of items.
     */
    override fun getItemCount(): Int = items.size
}
