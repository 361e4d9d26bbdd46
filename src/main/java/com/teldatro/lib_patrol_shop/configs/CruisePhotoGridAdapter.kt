/*
 * Binds the photos of one inspection row into grid cells: each bind picks the image source, sets
 * the video indicators and attaches fresh click and long-click listeners. The listeners capture
 * config, data, the cell's picIndex and this adapter. itemPosition and the row binding are only
 * forwarded, through the long-click listeners, to config.showMorePicDialog.
 */
package com.teldatro.lib_patrol_shop.configs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemPhotoGridBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.WorkCircleUtils

/**
 * 照片网格适配器
 */
class CruisePhotoGridAdapter(
    private val data: CruiseShopDBviewListObj,
    private val config: CruiseDetailNewConfig,
    private val itemPosition: Int,
    private val binding: ItemCruiseShopSimpleBinding,
    context: Context?
) : BaseRecyclerViewAdapter<CruiseShopParentListPic>(context as FragmentActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemPhotoGridBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, picIndex: Int) {
        val itemView = holder as ViewHolder
        val photoInfo = mList[picIndex]
        val imageView = itemView.binding.itemPhotoGridPhoto
        val deleteImg = itemView.binding.itemPhotoGridDelete
        val playImg = itemView.binding.itemPhotoGridPlay
        val recordingTv = itemView.binding.recordingVideoTv
        var photoUrl = photoInfo?.url
        // attachType "1" is treated as video, so its thumbUrl is shown. While finish is "0" with a
        // non-empty downloadReq, the recording label replaces the play icon; finish "1", for
        // example, shows the play icon. Both views are set in every branch because cells are
        // reused.
        if (photoInfo != null && photoInfo.attachType == "1") {
            photoUrl = photoInfo.thumbUrl
            if (photoInfo.finish == "0" && !TextUtils.isEmpty(photoInfo.downloadReq)) {
                playImg.visibility = View.GONE
                recordingTv.visibility = View.VISIBLE
            } else {
                playImg.visibility = View.VISIBLE
                recordingTv.visibility = View.GONE
            }
        } else {
            playImg.visibility = View.GONE
            recordingTv.visibility = View.GONE
        }
        // A url starting with http goes through getOssMiniImage at 200x200 and loadRound with
        // radius 5. Any other non-empty string loads as-is with 5dp corners, and null or empty
        // shows the nopicture drawable.
        if (photoUrl != null && photoUrl.startsWith("http")) {
            ImageLoader.loadRound(
                mActivity,
                WorkCircleUtils.getOssMiniImage(photoUrl.toString(), 200, 200),
                imageView,
                5
            )
        } else if (photoUrl != null && photoUrl.isNotEmpty()) {
            ImageLoader.load(
                mActivity,
                photoUrl,
                imageView,
                ImageOptions.Builder()
                    .round(DensityUtils.dip2px(mActivity, 5f), ImageOptions.CornerType.ALL)
                    .build()
            )
        } else {
            ImageLoader.load(
                mActivity, R.drawable.nopicture,
                imageView,
                ImageOptions.Builder()
                    .round(DensityUtils.dip2px(mActivity, 5f), ImageOptions.CornerType.ALL)
                    .build()
            )
        }
        // The delete icon is hidden in every cell. Tapping the play icon opens the plain viewer
        // with no edit option, after the same repeat-tap check.
        deleteImg.visibility = View.GONE
        playImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CommonUtils.isFastRepeatClick(600)) return
                IntentUtils.goToViewImage(
                    mActivity, v, CruiseModelUtils.resultToList(mList as List<CruiseShopParentListPic>), false,
                    picIndex, intArrayOf()
                )
            }
        })
        // Listeners are rebuilt on each bind so they hold the position this cell is currently
        // showing.
        imageView.setOnClickListener(
            CruisePhotoClickListener(photoInfo, data, config, picIndex, this)
        )
        // 长按弹出更多操作
        imageView.setOnLongClickListener(
            CruisePhotoLongClickListener(config, itemPosition, picIndex, data, binding)
        )
        // 长按弹出更多操作
        playImg.setOnLongClickListener(
            CruisePhotoPlayLongClickListener(config, itemPosition, picIndex, data, binding)
        )
    }
}
