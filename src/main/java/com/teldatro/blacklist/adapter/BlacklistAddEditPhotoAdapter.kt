/*
 * Shows a list of image address strings, one image per row, loaded through GlideUtils into
 * item_blacklist_add_edit views. onCreateViewHolder builds BlacklistAddEditPhotoViewHolder, which
 * onBindViewHolder casts back to after the base class binding runs.
 */
package com.teldatro.blacklist.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.blacklist.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

class BlacklistAddEditPhotoAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val v: View = LayoutInflater.from(mActivity).inflate(R.layout.item_blacklist_add_edit, parent, false)
    return BlacklistAddEditPhotoViewHolder(v)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    // The cast holds because onCreateViewHolder only ever creates this holder type.
    bindContent((holder as BlacklistAddEditPhotoViewHolder), position)
  }

  private fun bindContent(holder: BlacklistAddEditPhotoViewHolder, position: Int) {
    GlideUtils.create(mActivity, list[position], holder.imageView)

  }


  class BlacklistAddEditPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The view is looked up once when the holder is built, so each bind reuses the same reference.
     */
    var imageView: ImageView = itemView.findViewById(R.id.blacklist_add_edit_item_img)
  }
}
