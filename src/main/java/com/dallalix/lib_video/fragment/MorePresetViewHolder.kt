/*
 * Binds one ShopSceneModel into a grid cell that holds a single text label, showing the model's
 * sceneName. The cell is highlighted when its position equals the fragment's mCurrentMorePos.
 * createView must run before showData because it stores the label that showData writes to.
 */
package com.dallalix.lib_video.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.oblaria.lib_video.R
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.model.videosetting.ShopSceneModel

class MorePresetViewHolder(
    private val fragment: VideoPictureFragment
) : ViewHolderBase<ShopSceneModel>() {
    private var tvpreset: TextView? = null

    override fun createView(layoutInflater: LayoutInflater): View {
            val view = layoutInflater.inflate(R.layout.video_play_grid_preset, null)
            tvpreset = view.findViewById(R.id.tv_grid_preset)
            return view
        }

    override fun showData(position: Int, itemData: ShopSceneModel?) {
            itemData?.let {
                val name = it.sceneName
                tvpreset?.text = name
                // The highlight is worked out again on every bind. Both branches set the
                // background and the text color, so a reused cell that was highlighted before is
                // reset here. For example, if mCurrentMorePos is 3, only position 3 gets the
                // orange background with white text.
                if (position == fragment.mCurrentMorePos) {
                    tvpreset?.setBackgroundResource(R.drawable.bg_rect_solid_radius4_ff9900)
                    tvpreset?.setTextColor(Color.WHITE)
                } else {
                    tvpreset?.setBackgroundResource(R.drawable.bg_rect_solid_f7f7f7_radius_4)
                    tvpreset?.setTextColor(fragment.resources.getColor(R.color.color_FF33333))
                }
            }
        }
}
