/*
 * Backs a ListView of ShakeCheckEntity rows, each with an image, a caption built from shop name
 * and name, and buttons for image, play, share, download and refresh. Inflated row views are
 * reused through a ViewHolder stored in the view tag. A blank url shows the failure container and
 * refresh button instead of the image. Image, play, share and refresh taps are passed to
 * IShakeCheckListener as a position or an entity. Download is handled here: the bitmap is fetched,
 * saved as a png under the DCIM download path, and confirmed with a toast.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StorageUtils

class ShakeCheckAdapter(activity: Activity, private val listener: IShakeCheckListener?) : BaseListViewAdapter<ShakeCheckEntity>(activity) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // Inflated with a null parent; the holder looks up all child views once and is kept in
            // the tag for reuse.
            convertView = layoutInflater.inflate(R.layout.list_item_shake_chek, null)
            holder = ViewHolder(convertView!!, position)
            convertView?.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val xEntity = mList[position]
        // TextUtils.isEmpty is true for both null and "", so either case takes the failure branch.
        if (!TextUtils.isEmpty(xEntity?.url)) {
            ImageLoader.load(mActivity, xEntity?.url, holder.mImage)
            // Both branches set visibility explicitly, because a reused view may still show the
            // previous row's failure state.
            holder.disableFailure()
        } else {
            holder.showFailure()
        }
        val name = xEntity?.name
        val shopName = xEntity?.shopName

        // Shows "shopName(name)", or whichever of the two is present
        val sbName = StringBuffer()
        if (shopName != null && !TextUtils.isEmpty(shopName)) {
            sbName.append(shopName)
            if (name != null && !TextUtils.isEmpty(name)) {
                sbName.append("(")
                sbName.append(name)
                sbName.append(")")
            }
        } else if (name != null && !TextUtils.isEmpty(name)) {
            sbName.append(name)
        }

        // Trims leading and trailing characters up to the space code, meaning whitespace and
        // control characters.
        holder.mName.text = sbName.toString().trim { it <= ' ' }

        // Listeners are reattached on every getView call, so the captured position and xEntity
        // always match the row being shown.
        holder.mImage.setOnClickListener(View.OnClickListener {
            if (listener != null) {
                val photo = mList[position]!!
                // The image tap is forwarded only when the entity has a url.
                if (!TextUtils.isEmpty(photo.url)) {
                    listener.onImage(position)
                }
            }
        })

        holder.mPlay.setOnClickListener(View.OnClickListener {
            if (listener != null) {
                listener.onPlay(position)
            }
        })

        holder.mDownload.setOnClickListener(View.OnClickListener {
            if (!TextUtils.isEmpty(xEntity?.url)) {
                // Nothing is downloaded when the url is blank.
                ImageLoader.download(mActivity, xEntity?.url, object :
                    ImageDownloadCallback {
                    override fun onSuccess(resource: Bitmap?) {
                        // A null bitmap saves nothing and shows no toast.
                        if (resource != null) {
                            StorageUtils.saveBitmap(mActivity, StorageUtils.createFileName("png"), Constants.Path.IMAGE_DOWNLOAD_DCIM, resource)
                            CommonUtils.showToast(mActivity, mActivity.getString(R.string.picture_saved_to_album))
                        }
                    }
                })

            }
        })

        holder.mShare.setOnClickListener(View.OnClickListener {
            // Share needs both a non-null entity and a listener.
            if (xEntity != null && listener != null) {
                listener.onShare(xEntity)
            }
        })

        holder.mRefreshIv.setOnClickListener {
            if (listener != null) {
                listener.onRefresh(position)
            }
        }

        return convertView!!
    }

    interface IShakeCheckListener {
        fun onImage(position: Int)

        fun onPlay(position: Int)

        fun onShare(entity: ShakeCheckEntity)

        fun onRefresh(position: Int)
    }

    /**
     * The position argument is not stored or used.
     */
    inner class ViewHolder(convertView: View, position: Int) {
        var mImage: ImageView = convertView.findViewById<View>(R.id.list_item_shake_check_image) as ImageView
        var mName: TextView = convertView.findViewById<View>(R.id.list_item_shake_check_name) as TextView
        var mShare: ImageView = convertView.findViewById<View>(R.id.list_item_shake_check_share) as ImageView
        var mDownload: ImageView = convertView.findViewById<View>(R.id.list_item_shake_check_download) as ImageView
        var mPlay: ImageView = convertView.findViewById<View>(R.id.list_item_shake_check_play) as ImageView
        var mRefreshIv: ImageView = convertView.findViewById<View>(R.id.list_item_shake_refresh) as ImageView
        var mErrorView: RelativeLayout = convertView.findViewById<View>(R.id.container_failure) as RelativeLayout

        /**
         * The refresh button is visible only together with the failure container.
         */
        fun showFailure() {
            mRefreshIv.visibility = View.VISIBLE
            mErrorView.visibility = View.VISIBLE
        }

        fun disableFailure() {
            mRefreshIv.visibility = View.GONE
            mErrorView.visibility = View.GONE
        }

    }
}
