/*
 * Feeds a list adapter with badge tiles, each showing the name and picture of a BadgeEntity from
 * mList. getView reuses a recycled row by reading its binding from the view tag, greys out badges
 * that are not owned, and opens BadgeDetailActivity with the tapped entity.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallalix.teldatro.R
import com.dallalix.teldatro.model.BadgeEntity
import com.dallalix.teldatro.ui.activity.BadgeDetailActivity
import com.teldatro.lib_common.databinding.ItemImageTitleBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.utils.IntentUtils

class MyBadgeAdapter(val activity: Activity) :
    BaseListViewAdapter<BadgeEntity>(activity) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root: View
        val binding: ItemImageTitleBinding
        // A new row stores its binding in the tag so that later getView calls on the recycled view
        // skip inflation.
        if (convertView == null) {
            binding = ItemImageTitleBinding.inflate(
                LayoutInflater.from(activity))
            root = binding.root
            root.tag = binding
        } else {
            root = convertView
            binding = convertView.tag as ItemImageTitleBinding
        }
        binding.itemName.text = mList[position].name
        ImageLoader.load(activity, mList[position].pictureUrl, binding.itemImg)

        // An owner of false or null both count as not owned; a saturation of 0 renders the image
        // in greyscale.
        if (mList[position].owner != true) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            binding.itemImg.colorFilter = ColorMatrixColorFilter(matrix)
            binding.itemName.setTextColor(activity.resources.getColor(R.color.color_B2B2B2))
        } else {
            // Clearing the filter matters because a recycled view may still carry the greyscale
            // filter from an unowned badge it showed before.
            binding.itemImg.colorFilter = null
            binding.itemName.setTextColor(activity.resources.getColor(R.color.color_FF33333))
        }

        binding.itemImg.setOnClickListener {//直接点击徽章，跳转到徽章详情页
            val bundle = Bundle()
            // The entity is passed as a Serializable under the INTENT_CONTENT key.
            bundle.putSerializable("INTENT_CONTENT", mList[position])
            IntentUtils.readyGo(mActivity, BadgeDetailActivity::class.java, bundle)
        }
        return root
    }

    /**
     * Item ids equal the row position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
