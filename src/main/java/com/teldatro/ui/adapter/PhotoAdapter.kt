/*
 * Shows a grid of photo and video attachments kept in the inherited mList, each with a rounded
 * thumbnail, a play badge for videos and an optional delete button. Tapping a row opens the image
 * viewer on the whole list, which resultToList converts. In edit mode, tapping a photo sends it to
 * the image editor instead, downloading it first through downloadPhoto when its URL is remote.
 * gotoPhotoEdit writes the edited file path back into mList, and deletion and itemMove also change
 * mList in place before notifying the RecyclerView.
 */
package com.teldatro.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemCruisePhotoBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.util.Collections

/**
 * showDelete sets the delete button's visibility on every row at bind time; isEdit picks what a
 * photo tap does (0 views, 1 edits); deleteClick runs after a row has been removed.
 */
class PhotoAdapter( activity: Activity,
         var showDelete: Boolean,
         var isEdit: Int,
         private val deleteClick : ()->Unit)
    : BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {

    private val TAG = "PhotoAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCruisePhotoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        KLog.i(TAG, "onBindViewHolder position:" + position + " ,type:" + mList[position].attachType+ "~\uff0cfinish:" + mList[position].finish + " downloadReq:" + mList[position].downloadReq)

        val bo = mList[position]
        if (bo != null) {
            // attachType "1" marks a video; any other value, including null, is handled as a
            // photo.
            if ("1" == bo.attachType) {//video

                KLog.i(TAG, "position->" + position + " ,finish:" + bo.finish + " downloadReq:" + bo.downloadReq)
                // The recording label replaces the play button only when finish is "0" and
                // downloadReq is non-empty; finish "0" with an empty downloadReq still shows play.
                if ("0" == bo.finish && !TextUtils.isEmpty(bo.downloadReq)) {//recording...
                    holder.binding.itemPhotoGridPlay.visibility = View.GONE
                    holder.binding.recordingVideoTv.visibility = View.VISIBLE
                } else {
                    holder.binding.itemPhotoGridPlay.visibility = View.VISIBLE
                    holder.binding.recordingVideoTv.visibility = View.GONE
                }

                KLog.i(TAG, "pos#" +  position + " ->url:" + bo.url + " , thumb:" + bo.thumbUrl)

                // Prefers the thumbnail, with R.drawable.nopicture as the placeholder; without a
                // thumbnail the video url itself is loaded, with no placeholder given.
                if (!StringUtils.isEmpty(bo.thumbUrl)) {
                    ImageLoader.loadRound(mActivity!!, bo.thumbUrl, holder.binding.itemPhotoGridPhoto,5,R.drawable.nopicture)
                } else  {
                    ImageLoader.loadRound(mActivity!!, bo.url, holder.binding.itemPhotoGridPhoto,5)
                }
            } else {
                holder.binding.itemPhotoGridPlay.visibility = View.GONE
                holder.binding.recordingVideoTv.visibility = View.GONE

                // Remote http(s) photos go through WorkCircleUtils.getOssMiniImage with 200 by 200
                // before loading; local paths load unchanged.
                if (bo.url != null && bo.url!!.startsWith("http")){
                    ImageLoader.loadRound(mActivity!!, WorkCircleUtils.getOssMiniImage("${bo.url}", 200, 200), holder.binding.itemPhotoGridPhoto,5)
                } else {
                    ImageLoader.loadRound(mActivity!!, bo.url, holder.binding.itemPhotoGridPhoto,5)
                }
            }
            holder.binding.itemPhotoGridDelete.visibility = if (showDelete) View.VISIBLE else View.GONE

            holder.binding.itemPhotoGridPlay.setOnClickListener(object : View.OnClickListener
                 {
                override fun onClick(v: View) {
                    if (CommonUtils.isFastRepeatClick(600)) {
                        return
                    }
                    // Uses the holder's current adapter position rather than the bind-time
                    // position, so the viewer opens on the right item after moves and deletions.
                    IntentUtils.goToViewImage(mActivity, v, resultToList(mList), false,
                        holder.adapterPosition, intArrayOf())
                }
            })
            holder.binding.itemPhotoGridPhoto.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (CommonUtils.isFastRepeatClick(600)) {
                        return
                    }
                    // Re-reads the position at click time; NO_POSITION means the row has no
                    // current place in the adapter, so the tap is ignored.
                    val position = holder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }

                    // A row without a url does nothing on tap, in either mode.
                    if (TextUtils.isEmpty( bo.url))
                        return

                    // Videos always open the viewer, even when isEdit is 1.
                    if ("1" == bo.attachType) {
                        IntentUtils.goToViewImage(mActivity, v, resultToList(mList), false,
                            position, intArrayOf())
                        return
                    }
                    // Any isEdit value other than 0 or 1 makes a photo tap do nothing.
                    when (isEdit) {
                        0 -> //normal state
                            IntentUtils.goToViewImage(mActivity, v, resultToList(mList), false,
                                position, intArrayOf())

                        //is edit state
                        1 -> if (bo.url != null
                            && bo.url!!.startsWith("http")) {
                            // A remote photo is downloaded first; downloadPhoto then calls
                            // gotoPhotoEdit with the downloaded local path instead of the URL.
                            val urls = ArrayList<String>()
                            urls.add(bo.url!!)

                            downloadPhoto(mActivity, urls, position)
                        } else {
                            gotoPhotoEdit(bo.url!!, position)
                        }
                    }
                }
            })
            holder.binding.itemPhotoGridDelete.setOnClickListener(object : View.OnClickListener
                 {
                override fun onClick(v: View) {
                    val position = holder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    // Removes by current position and redraws before calling deleteClick, so the
                    // owner sees the already shortened list.
                    mList.removeAt(position)

                    notifyDataSetChanged()
                    deleteClick()
                }

            })
        }
    }

    /**
     * Shows a loading dialog while DownloadUtil fetches imgUrls into
     * Constants.Path.IMAGE_CAHCE_DIR; a finished download closes the dialog and opens the editor
     * for the given position.
     */
    internal fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, position: Int) {
        KLog.i(TAG, "downloadPhoto~" + imgUrls)
        val dialog = MaterialLoadingDialog(mActivity)
        val listener = object : OnPicDownloadListener {
            // On failure, clears the tasks for these URLs, closes the dialog and shows a network
            // error toast; no edit starts.
            override fun onError(url: String) {
                DownloadUtil.clearAllTask(imgUrls)
                dialog.dismiss()
                CommonUtils.showToast(mActivity, mActivity.getString(R.string.network_connection_exception))
            }

            override fun onPicDownloadFinish(path: String) {
                dialog.dismiss()
                gotoPhotoEdit(path, position)
            }

            override fun onAllDownloadEnd() {}
        }

        // Clears all earlier download tasks before queuing this request.
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        dialog.setMessage(mActivity.getString(R.string.waitting_tips)).show()
        dialog.setOnDismissListener{ dialog->
                dialog.cancel()
        }
    }

    /**
     * Opens the gallery editor on path with an output path from BitmapUtils.buildImagePath(1); on
     * success the row's id is emptied and its url replaced by the first result's photoPath, then
     * every row is redrawn, while a failure leaves the row unchanged.
     */
    internal fun gotoPhotoEdit(path: String, position: Int) {
        KLog.i(TAG, "gotoPhotoEdit($path , position:$position)")
        GalleryUtils.openImageEdit(path, BitmapUtils.buildImagePath(1), object : GalleryManager.OnHandlerResultCallback {

                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        // Any exception here, such as a position that is no longer a valid index
                        // or an empty resultList, is only printed and the list is left as it was.
                        try {
                            mList[position].id = ""
                            mList[position].url = resultList[0].photoPath
                            notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                    }
                })

    }

    /**
     * Keeps the order of mList, so an adapter position is also the index into the viewer list;
     * videos get type 99, everything else 0.
     */
    internal fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val picBoList = ArrayList<PicBo>()
        mList.forEach {
            picBoList.add(PicBo(it.url, if ("1" == it.attachType) 99 else 0))
        }
        return picBoList
    }

    /**
     * Moves the item one step at a time so the others keep their relative order; from 1 to 3 swaps
     * (1,2) then (2,3), leaving the moved item at 3 and the former items 2 and 3 at 1 and 2. Equal
     * positions swap nothing.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            var i = fromPosition
            while (i > toPosition) {
                Collections.swap(mList, i, i-1)
                i--
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    private class ViewHolder(var binding: ItemCruisePhotoBinding) : RecyclerView.ViewHolder(binding.root)
}
