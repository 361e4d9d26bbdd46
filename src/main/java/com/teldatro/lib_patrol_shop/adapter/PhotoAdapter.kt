/*
 * Binds the picture grid for one record (dataInput) inside a CruiseErrorAdapter detail row. Each
 * cell chooses how to load its image from the attachment type and URL, and it hides the delete
 * icon. It also wires tap listeners on the play overlay and the photo. Long presses on either view
 * open the detail holder's picture dialog, unless CommonUtils.isFastRepeatClick(600) flags a
 * repeat or the parent adapter's isOperate is false.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.databinding.ItemPhotoGridBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.WorkCircleUtils
import com.socks.library.KLog

class PhotoAdapter(
    private val dataInput: CruiseShopDBviewListObj,
    private val cruiseAdapter: CruiseErrorAdapter,
    private val detailHolder: CruiseErrorAdapter.CruiseDetailViewHolder,
    private val itemPosition: Int,
    activity: FragmentActivity
) : BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhotoGridBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, picIndex: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        val pic = mList[picIndex]
        val imageView: ImageView = viewHolder.binding.itemPhotoGridPhoto
        val itemPhotoGridDelete = viewHolder.binding.itemPhotoGridDelete
        val itemPhotoGridPlay = viewHolder.binding.itemPhotoGridPlay

        // 设置图片
        if ("1" == pic?.attachType) {
            // An attachType of "1" shows the play overlay and loads thumbUrl, not url, with radius
            // 5 and the nopicture placeholder.
            itemPhotoGridPlay.visibility = View.VISIBLE
            ImageLoader.loadRound(mActivity, pic.thumbUrl, imageView, 5, R.drawable.nopicture)
        } else {
            itemPhotoGridPlay.visibility = View.GONE
            // Only URLs starting with "http" go through getOssMiniImage at 200x200. A null pic or
            // url makes the comparison with true fail, so it falls to the direct-load branch.
            if (pic?.url?.startsWith("http") == true) {
                ImageLoader.loadRound(
                    mActivity,
                    WorkCircleUtils.getOssMiniImage(pic.url.toString(), 200, 200),
                    imageView, 5
                )
            } else {
                // Non-http or null paths load as given, with 5 dp converted to pixels by dip2px
                // and rounded on all corners.
                ImageLoader.load(
                    mActivity,
                    pic?.url,
                    imageView,
                    ImageOptions.Builder()
                        .round(
                            DensityUtils.dip2px(mActivity, 5f),
                            ImageOptions.CornerType.ALL
                        )
                        .build()
                )
            }
        }

        // The delete icon is hidden for every cell, whatever the picture.
        itemPhotoGridDelete.visibility = View.GONE

        // 设置点击监听
        itemPhotoGridPlay.setOnClickListener(PhotoPlayClickListener(dataInput, this, picIndex))
        // Listeners are rebuilt on each bind so they capture the current picIndex and pic. A
        // recycled view would otherwise act on the picture it showed before.
        imageView.setOnClickListener(PhotoClickListener(dataInput, this, pic, picIndex))

        // 设置长按监听
        imageView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // Returning false leaves the long press unconsumed, so a repeat or a non-operable
                // adapter opens nothing.
                if (CommonUtils.isFastRepeatClick(600)) return false
                if (!cruiseAdapter.isOperate) {
                    KLog.i(cruiseAdapter.TAG, "不可操作，return back! isOperate: ${cruiseAdapter.isOperate}")
                    return false
                }
                // itemPosition locates the row in the outer adapter and picIndex the picture
                // within this grid.
                detailHolder.showMorePicDialog(itemPosition, picIndex, dataInput, detailHolder.binding)
                return true
            }
        })

        // The play overlay repeats the photo's long-press logic, so a long press on either view
        // opens the same dialog.
        itemPhotoGridPlay.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (CommonUtils.isFastRepeatClick(600)) return false
                if (!cruiseAdapter.isOperate) {
                    KLog.i(cruiseAdapter.TAG, "不可操作，return back! isOperate: ${cruiseAdapter.isOperate}")
                    return false
                }
                detailHolder.showMorePicDialog(itemPosition, picIndex, dataInput, detailHolder.binding)
                return true
            }
        })
    }
}
