/*
 * Shows ZoomViewPictureModel images in a RecyclerView. onCreateViewHolder inflates item_zoom_view
 * into a ZoomViewViewHolder. onBindViewHolder runs the base adapter's bind step first, then loads
 * the item's image URL into that holder's ImageView through GlideUtils. Items come from the base
 * adapter's list, and the activity comes from the constructor.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.model.ZoomViewPictureModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

class ZoomViewAdapter(activity: Activity) : BaseRecyclerViewAdapter<ZoomViewPictureModel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row. Every
        // view type gets this same layout.
        return ZoomViewViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_zoom_view, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ZoomViewViewHolder).bindContent(position)
    }

    private fun ZoomViewViewHolder.bindContent(position: Int) {
        val model = list[position]
        // The entry may be null, so imgUrl is read with a safe call and can reach GlideUtils as
        // null.
        GlideUtils.createRoundV2(mActivity, model?.imgUrl, ivPicture, 4)
    }

    class ZoomViewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per holder, so binding doesn't repeat findViewById.
         */
        var ivPicture: ImageView = view.findViewById(R.id.ivPicture)
    }
}
