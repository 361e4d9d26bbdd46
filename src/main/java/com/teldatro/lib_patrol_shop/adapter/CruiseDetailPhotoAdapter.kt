package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.databinding.ItemPhotoGridBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseDetailNewConfig
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.WorkCircleUtils
import com.socks.library.KLog

/**
 * The check item's photo grid in the check list (CruiseDetailNewConfig): a tap opens the viewer
 * over the whole grid, a long press opens the config's picture dialog for the item at
 * itemPosition and the pressed picture, while the config allows operating.
 */
class CruiseDetailPhotoAdapter(
    private val dataInput: CruiseShopDBviewListObj,
    private val config: CruiseDetailNewConfig,
    private val itemPosition: Int,
    private val itemBinding: ItemCruiseShopSimpleBinding,
    context: Context?
) : BaseRecyclerViewAdapter<CruiseShopParentListPic>(context as Activity) {

    private val TAG = "CruiseDetailPhotoAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhotoGridBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, picIndex: Int) {
        val viewHolder = holder as ViewHolder
        val pic = mList[picIndex]
        val imageView: ImageView = viewHolder.binding.itemPhotoGridPhoto
        val itemPhotoGridPlay = viewHolder.binding.itemPhotoGridPlay

        if ("1" == pic?.attachType) {
            // A video shows its play overlay over its cover.
            itemPhotoGridPlay.visibility = View.VISIBLE
            ImageLoader.loadRound(mActivity, pic.thumbUrl, imageView, 5, R.drawable.nopicture)
        } else {
            itemPhotoGridPlay.visibility = View.GONE
            if (pic?.url?.startsWith("http") == true) {
                ImageLoader.loadRound(
                    mActivity,
                    WorkCircleUtils.getOssMiniImage(pic.url.toString(), 200, 200),
                    imageView, 5
                )
            } else {
                ImageLoader.load(
                    mActivity,
                    pic?.url,
                    imageView,
                    ImageOptions.Builder()
                        .round(DensityUtils.dip2px(mActivity, 5f), ImageOptions.CornerType.ALL)
                        .build()
                )
            }
        }
        viewHolder.binding.itemPhotoGridDelete.visibility = View.GONE

        itemPhotoGridPlay.setOnClickListener(CruiseDetailPhotoClickListener(dataInput, this, picIndex))
        imageView.setOnClickListener(CruiseDetailPhotoInfoClickListener(dataInput, this, pic, picIndex))

        val longClick = View.OnLongClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@OnLongClickListener false
            if (!config.isOperate) {
                KLog.i(TAG, "不可操作，return back! isOperate: ${config.isOperate}")
                return@OnLongClickListener false
            }
            config.showMorePicDialog(itemPosition, picIndex, dataInput, itemBinding)
            true
        }
        imageView.setOnLongClickListener(longClick)
        itemPhotoGridPlay.setOnLongClickListener(longClick)
    }

    class ViewHolder(val binding: ItemPhotoGridBinding) : RecyclerView.ViewHolder(binding.root)
}
