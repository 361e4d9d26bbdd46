package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.databinding.ItemPhotoGridBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.glide.GalleryUtils

/**
 * Picture grid of the inspection photo screen (InspectionPhotoActivity). An entry without a url is
 * the add tile (it opens the gallery); a tap on a picture reports its position to itemClick, a
 * delete removes it; listChange gets the list after every change (the screen enables its save
 * button by its size).
 */
class PhotoInspectionAdapter(
    activity: Activity,
    var showDelete: Boolean,
    var isEdit: Int,
    private val itemClick: (Int, CruiseShopParentListPic?) -> Unit,
    private val listChange: (List<CruiseShopParentListPic>) -> Unit
) : BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {

    private val maxPic = 12

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ItemPhotoGridBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = (viewHolder as ViewHolder).binding
        val pic = mList[position]
        if (TextUtils.isEmpty(pic?.url)) {
            binding.itemPhotoGridPhoto.setImageResource(R.drawable.ico_than_uppic)
            binding.itemPhotoGridDelete.visibility = View.GONE
            binding.itemPhotoGridPlay.visibility = View.GONE
        } else {
            binding.itemPhotoGridPlay.visibility = if ("1" == pic?.attachType) View.VISIBLE else View.GONE
            ImageLoader.loadRound(mActivity, if ("1" == pic?.attachType) pic?.thumbUrl else pic?.url, binding.itemPhotoGridPhoto, 5)
            binding.itemPhotoGridDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
        }
        binding.itemPhotoGridDelete.setOnClickListener {
            mList.remove(pic)
            notifyDataSetChanged()
            listChange(mList)
        }
        binding.itemPhotoGridPhoto.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            itemClick(position, pic)
            if (TextUtils.isEmpty(pic?.url)) addPictures()
        }
    }

    override fun setList(list: List<CruiseShopParentListPic>?) {
        super.setList(list)
        listChange(mList)
    }

    /** Picked pictures go in after the add tile. */
    private fun addPictures() {
        GalleryUtils.openGalleryAllMuti(maxPic - getFilterPic(mList).size, 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                for (photoInfo in resultList) {
                    val bean = CruiseShopParentListPic()
                    bean.attachType = if (photoInfo.fileType == 1002) "1" else "0"
                    bean.url = photoInfo.photoPath
                    bean.thumbUrl = photoInfo.photoPath
                    bean.isOriginal = isOriginal
                    mList.add(bean)
                }
                notifyDataSetChanged()
                listChange(mList)
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
        })
    }

    /** The pictures only: entries with a url (the add tile has none). */
    fun getFilterPic(list: MutableList<CruiseShopParentListPic>): MutableList<CruiseShopParentListPic> =
        list.filter { !TextUtils.isEmpty(it.url) }.toMutableList()
}
