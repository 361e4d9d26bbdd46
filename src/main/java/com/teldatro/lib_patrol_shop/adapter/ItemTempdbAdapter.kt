/*
 * Shows attachment thumbnails and marks video entries with a play overlay. Tapping a thumbnail
 * opens IntentUtils.goToTempdb with the tapped position and every entry converted to PicBo, so the
 * opened screen gets the whole list rather than one item.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseTempdbBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils

class ItemTempdbAdapter(activity: Activity) : BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {

    private class ViewHolder(var binding: ItemCruiseTempdbBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCruiseTempdbBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as ViewHolder
        val item = mList[position]!!
        // "0" hides the overlay and "1" shows it. Any other attachType changes nothing, so the row
        // keeps the visibility left by the item it showed before.
        if(item.attachType == "0") {
            holder.binding.itemPlay.visibility = View.GONE
        }else if(item.attachType == "1"){
            holder.binding.itemPlay.visibility =View.VISIBLE
        }

        // Pictures and videos both load their thumbnail from url.
        ImageLoader.load(mActivity, item.url, holder.binding.itemImg)

        holder.binding.itemImg.setOnClickListener {
            // The PicBo list is rebuilt from mList on every tap, so it reflects the list contents
            // at tap time.
            IntentUtils.goToTempdb(
                mActivity,
                null,
                false,
                false,
                position,
                false,
                -1,
                -1,
                null,
                null,
                resultToList(mList),
                true
            )
        }
    }

    /**
     * Builds one PicBo per entry in the same order, so the tapped position points at the same
     * attachment. For example, attachTypes ["0","1"] give types [0, 99]. Any value other than "1",
     * null included, maps to 0.
     */
    private fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val list = arrayListOf<PicBo>()
        for (c in mList){
            // attachType "1" is a video, marked with type 99
            list.add(PicBo(c.url,if(c.attachType=="1") 99 else 0))
        }
        return list
    }


}
