/*
 * Renders one preset name per grid cell. createView inflates item_grid_preset and keeps its
 * TextView. showData then styles that view using the fragment's mCurrentPresetPos: the matching
 * position gets the yellow border and yellow text, and every other position gets the grey border
 * and translucent white text.
 */
package com.dallalix.lib_video.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.oblaria.lib_video.R
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.model.ungroup.PresettingInfo

class VideoFragmentPresetViewHolder(private val fragment: VideoFragment) : ViewHolderBase<PresettingInfo>() {
    private var tvpreset: TextView? = null
    override fun createView(layoutInflater: LayoutInflater): View {
        // Inflated with a null parent, so the inflater does not apply the layout params of the XML
        // root.
        val inflate = layoutInflater.inflate(R.layout.item_grid_preset, null)
        tvpreset = inflate.findViewById<View>(R.id.tv_grid_preset) as TextView
        return inflate
    }

    /**
     * A null item is skipped, and the view keeps whatever text and colors it already had.
     */
    override fun showData(position: Int, itemData: PresettingInfo?) {
        itemData?.let {
            val name = it.name
            tvpreset?.text = name
            // Example: with mCurrentPresetPos 2, only position 2 is highlighted. A new selection
            // appears only after the cells are rendered again.
            if (position == fragment.mCurrentPresetPos) {
                tvpreset?.setBackgroundResource(R.drawable.textview_border_yello_stroke)
                tvpreset?.setTextColor(fragment.resources.getColor(R.color.main_text_yellow_color))
            } else {
                tvpreset?.setBackgroundResource(R.drawable.textview_border_grey26)
                tvpreset?.setTextColor(fragment.resources.getColor(R.color.color_alpha_70_white))
            }
        }
    }
}
