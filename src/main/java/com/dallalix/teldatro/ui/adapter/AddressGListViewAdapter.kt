/*
 * Lists Google Places results, showing each place's name and a possibly shortened address, and
 * marks one selected row. The caller sets position to the chosen index, and -1 means no selection.
 * getView colours that row and shows its location icon, recording the icon in mShowLocationIv so
 * hideLocationIv can hide it when another row is selected. Row views are reused through a
 * ViewHolder stored in the view's tag.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.libraries.places.api.model.Place
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ListItemSignAddressBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.BaseListViewAdapter

class AddressGListViewAdapter(activity: Activity?) : BaseListViewAdapter<Place>(activity) {
    private var mAddressList: List<Place>? = ArrayList()
    private var mShowLocationIv: ImageView? = null
    var position: Int = -1

    override fun getView(position: Int, mView: View?, parent: ViewGroup): View? {

        var mConvertView = mView
        val holder: ViewHolder
        // The list is read again from the base adapter on every call, so it follows any change
        // made there.
        this.mAddressList = list

        // A new row inflates the binding and stores its holder in the tag; a reused row gets its
        // holder back from the tag.
        if (mConvertView == null) {
            val binding = ListItemSignAddressBinding.inflate(layoutInflater, parent, false)
            mConvertView = binding.root
            holder = ViewHolder(binding)
            mConvertView!!.tag = holder
        } else {
            holder = mConvertView!!.tag as ViewHolder
        }

        if (!ListUtils.isEmpty(mAddressList)) {
            val place = mAddressList?.get(position)
            holder.binding.tvName.text = place?.name
            val address = place?.address
            if (address?.isNotEmpty() == true) {

                // When the address contains the marker text and has a space after its first
                // character, only the text before the first space is shown. For example, an
                // address beginning "ABC " shows "ABC". Otherwise the full address is shown.
                val i = address.indexOf(" ")
                if (i > 0 && address.contains("邮政编码")) {
                    val s = address.substring(0, i)
                    holder.binding.tvAddress.text = s
                } else {
                    holder.binding.tvAddress.text = address
                }
            } else {
                holder.binding.tvAddress.text = ""
            }
            if (this.position == position) {
                // Hiding the previously recorded icon before recording this one keeps only one
                // selection icon visible.
                hideLocationIv()
                holder.binding.ivImage.visibility = View.VISIBLE
                mShowLocationIv = holder.binding.ivImage
                holder.binding.tvName.setTextColor(
                    mActivity.resources.getColor(R.color.colorsendhearttext)
                )
                holder.binding.tvAddress.setTextColor(
                    mActivity.resources.getColor(R.color.colorsendhearttext)
                )
            } else {
                // A reused view may have been the selected row before, so unselected rows hide the
                // icon and go back to grey text.
                holder.binding.ivImage.visibility = View.GONE
                holder.binding.tvName.setTextColor(
                    mActivity.resources.getColor(R.color.main_text_gray_color)
                )
                holder.binding.tvAddress.setTextColor(
                    mActivity.resources.getColor(R.color.main_text_gray_color)
                )
            }
        }

        return mConvertView
    }

    inner class ViewHolder(
        var binding: ListItemSignAddressBinding
    )

    fun hideLocationIv() {
        if (mShowLocationIv != null && mShowLocationIv != null) {
            mShowLocationIv!!.visibility = View.GONE
        }
    }
}
