/*
 * Shows a check item's pictures as a grid of rounded thumbnails and connects each cell to the
 * owning CruiseTempCheckItemDialog. onCreateViewHolder inflates one ItemPhotoGridBinding per cell.
 * onBindViewHolder reads the entry at the bound position from mList and chooses how to load its
 * image. It then attaches four listeners that carry that position.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemPhotoGridBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.WorkCircleUtils

class CruiseTempCheckItemAdapter(
    private val dialog: CruiseTempCheckItemDialog,
    activity: AppCompatActivity
) : BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPhotoGridBinding =
            ItemPhotoGridBinding.inflate(this.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, picIndex: Int) {
        val itemViewHolder = holder as ViewHolder
        val bean = mList[picIndex]
        val picIv: ImageView = itemViewHolder.binding.itemPhotoGridPhoto
        val deleteIv: ImageView = itemViewHolder.binding.itemPhotoGridDelete
        val playIv = itemViewHolder.binding.itemPhotoGridPlay
        val moreIv = itemViewHolder.binding.moreIv
        // The more and delete icons are hidden for every entry, whatever its type.
        moreIv.setVisibility(View.GONE)
        deleteIv.setVisibility(View.GONE)
        // An attachType of "1" shows the play icon and loads thumbUrl rather than url, with
        // R.drawable.nopicture as the placeholder. A null bean makes this comparison false, so it
        // falls into the else branch.
        if ("1" == bean?.attachType) {
            playIv.setVisibility(View.VISIBLE)
            ImageLoader.loadRound(
                this.mActivity, bean.thumbUrl, picIv, 5,
                R.drawable.nopicture
            )
        } else {
            playIv.setVisibility(View.GONE)
            // A url starting with "http" is replaced by a 200x200 thumbnail from
            // WorkCircleUtils.getOssMiniImage. Any other url, including a null one, goes to
            // ImageLoader.load with 5 dp corners converted to pixels by DensityUtils.dip2px.
            if (bean?.url?.startsWith("http") == true) {
                ImageLoader.loadRound(
                    this.mActivity,
                    WorkCircleUtils.getOssMiniImage(bean.url.toString(), 200, 200), picIv, 5
                )
            } else {
                ImageLoader.load(
                    this.mActivity, bean?.url, picIv,
                    ImageOptions.Builder()
                        .round(
                            DensityUtils.dip2px(
                                this.mActivity,
                                5f
                            ), ImageOptions.CornerType.ALL
                        ).build()
                )
            }
        }

        // New listeners are created on every bind and capture picIndex as it was at bind time. A
        // tap on the play icon opens a plain viewer through the adapter, and a tap on the photo
        // opens an editable viewer through the dialog. A long press on either calls
        // dialog.showMorePicDialog.
        playIv.setOnClickListener(PicPlayClickListener(this, picIndex))
        picIv.setOnClickListener(PicClickListener(dialog, picIndex, this))
        picIv.setOnLongClickListener(PicLongClickListener(dialog, picIndex))
        playIv.setOnLongClickListener(PicPlayLongClickListener(dialog, picIndex))
    }
}
