/*
 * Shows a list of PoiItemV2 places, each row with a title and a joined address line. The row whose
 * index equals the public position field is highlighted and shows its location icon; all other
 * rows are grey with the icon hidden. getView remembers the last icon it showed, so hideLocationIv
 * can clear it before another row takes the highlight. Rows reuse a ViewHolder stored in the view
 * tag.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.amap.api.services.core.PoiItemV2
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ListItemSignAddressBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.BaseListViewAdapter

class AddressListViewAdapter(activity: Activity) : BaseListViewAdapter<PoiItemV2>(activity) {

    /**
     * The one location icon currently shown; it is replaced each time the selected row is bound.
     */
    private var mShowLocationIv: ImageView? = null

    private var mAddressList: List<PoiItemV2>? = ArrayList()

    /**
     * Index of the highlighted row; -1 matches no row, so every row draws unselected.
     */
    var position = -1
    /**
     * Detail: view的持有者
     */
    inner class ViewHolder(var binding: ListItemSignAddressBinding)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        var view: View
        /**
         * The list is copied from the base adapter on every call, so updates to the base list show
         * on the next bind.
         */
        mAddressList = list
        /**
         * A new row is inflated only when there is no recycled view; otherwise the holder comes
         * back from the view tag set here.
         */
        if (convertView == null) {
            val binding = ListItemSignAddressBinding.inflate(
                layoutInflater, parent, false
            )
            view = binding.root
            holder = ViewHolder(binding)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        if (!ListUtils.isEmpty(mAddressList)) {
            val v: PoiItemV2? = mAddressList?.get(position)
            holder.binding.tvName.text = v?.title
            // Joining nullable values with + writes "null" for each missing part, and replace
            // removes those, so a null provinceName with cityName "X" gives "X..." and not
            // "nullX...".
            holder.binding.tvAddress.text = (v?.provinceName + v?.cityName + v?.adName + v?.snippet).replace("null", "")

            // Before showing this row's icon, the icon from the earlier selected row is hidden, so
            // only one is visible at a time.
            if (this.position == position){
                hideLocationIv()
                holder.binding.ivImage.visibility = View.VISIBLE
                mShowLocationIv = holder.binding.ivImage
                holder.binding.tvName.setTextColor(mActivity.resources.getColor(R.color.colorsendhearttext))
                holder.binding.tvAddress.setTextColor(mActivity.resources.getColor(R.color.colorsendhearttext))
            }else{
                holder.binding.ivImage.visibility = View.GONE
                holder.binding.tvName.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color))
                holder.binding.tvAddress.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color))
            }

        }
        return view
    }

    /**
     * Safe-call on a null field, so calling this before any selected row is bound does nothing.
     */
    fun hideLocationIv(){
        mShowLocationIv?.visibility = View.GONE
    }
}
