/*
 * Binds a grid of shop patrol pictures and videos held in mList, each a CruiseShopParentListPic.
 * getView fills each cell: items whose attachType is "1" are videos and show a thumbnail, while
 * other items load their url either as a remote OSS mini image or as a local path. A tap on a
 * picture first notifies callback, then either opens the viewer or, when isEdit is 1, opens the
 * editor. Remote images go through downloadPhoto before reaching gotoPhotoEdit, which writes the
 * edited path back into the list entry and refreshes the grid.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.ui.base.BaseListViewHolder
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog

/**
 * @description 添加照片的适配器
 */
class PhotoGridWithIdAdapter : BaseListViewAdapter<CruiseShopParentListPic> {
    private val TAG = "PhotoGridWithIdAdapter"
    /**
     * Set only by the constructors; getView uses it to show or hide the delete icon on every cell.
     */
    private var mShowDelete: Boolean = false
    /**
     * 0 opens the viewer on tap and 1 opens the editor. Any other value makes a non-video tap do
     * nothing beyond the callback.
     */
    var isEdit: Int = 0
    /**
     * Controls the more icon. The first constructor never assigns it, so it stays false there
     * whatever _isBottomDelete is.
     */
    private var isBottomDelete: Boolean = false
    var callback: IPhotoGridClickCallback? = null

    /**
     * @param activity
     * @param showDelete       是否显示删除按钮
     * @param isEdit           是否需要编辑图像 0 不需要 1 需要
     * @param _isBottomDelete  不使用，底部选项保持隐藏
     */
    constructor(activity: Activity?, showDelete: Boolean, isEdit: Int, _isBottomDelete: Boolean = false) : super(activity) {
        mShowDelete = showDelete
        this.isEdit = isEdit
    }

    /**
     * @param activity
     * @param showDelete       是否显示删除按钮
     * @param isEdit           是否需要编辑图像 0 不需要 1 需要
     * @param _isBottomDelete  是否显示底部选项
     * @param _callback        回调
     */
    constructor(activity: Activity?, showDelete: Boolean, isEdit: Int, _isBottomDelete: Boolean = false, _callback: IPhotoGridClickCallback?) : super(activity) {
        mShowDelete = showDelete
        this.isEdit = isEdit
        this.isBottomDelete = _isBottomDelete
        callback = _callback
    }

    /**
     * Returns true at the first item whose attachType is "1". A null or empty list yields false.
     */
    fun hasVideoType(): Boolean {
        mList?.run {
            if (size > 0) {
                forEach {
                    if ("1" == it?.attachType) return true
                }
            }
        }
        return false
    }

    @SuppressLint("CheckResult")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // The cell view is reused when given, and its child views are looked up through
        // BaseListViewHolder on every bind.
        val view: View = convertView ?: layoutInflater.inflate(R.layout.item_photo_grid, null)

        KLog.v(TAG, "getView:position = ${position},convertView=${convertView}")
        val photo = BaseListViewHolder.get(view, R.id.item_photo_grid_photo) as ImageView
        val delete = BaseListViewHolder.get(view, R.id.item_photo_grid_delete) as ImageView
        val play = BaseListViewHolder.get(view, R.id.item_photo_grid_play) as ImageView
        val recording_video_tv = BaseListViewHolder.get(view, R.id.recording_video_tv) as TextView
        val more = BaseListViewHolder.get(view, R.id.more_iv) as ImageView
        val bo = mList[position]
        more.visibility = if (isBottomDelete) View.VISIBLE else View.GONE

        // 设置视频封面数据
        if ("1" == bo?.attachType) {
            KLog.i(TAG, "position->${position} ,finish:${bo.finish} downloadReq:${bo.downloadReq}")

            // A video still recording (finish "0" with a non-empty downloadReq) shows the
            // recording text instead of the play icon. For example, finish "1" shows play.
            if (bo.finish == "0" && !TextUtils.isEmpty(bo.downloadReq)) {
                play!!.visibility = View.GONE
                recording_video_tv!!.visibility = View.VISIBLE
            } else {
                play!!.visibility = View.VISIBLE
                recording_video_tv!!.visibility = View.GONE
            }
            ImageLoader.loadRound(mActivity, bo.thumbUrl, photo, 5, R.drawable.nopicture)
        } else {
            play!!.visibility = View.GONE
            recording_video_tv!!.visibility = View.GONE
            //说明是网络地址
            ImageLoader.run {
                // A url starting with "http" is treated as remote and is requested as a 200x200
                // OSS mini image. Anything else, including null, goes through load with 5dp
                // corners converted to pixels.
                if (bo?.url?.startsWith("http") == true) {
                    // oss图片加载
                    loadRound(mActivity, WorkCircleUtils.getOssMiniImage(bo.url.toString(), 200, 200), photo, 5)
                } else {
                    load(mActivity, bo?.url, photo, ImageOptions.Builder()
                            .round(DensityUtils.dip2px(mActivity, 5F), ImageOptions.CornerType.ALL).build())
                }
            }
        }
        if (!mShowDelete) {
            delete.visibility = View.GONE
        } else {
            delete.visibility = View.VISIBLE
        }


        // Opens the viewer on the whole list converted by resultToList, starting at this cell.
        // Clicks within 600 ms of the previous one are ignored.
        play.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            IntentUtils.goToViewImage(mActivity, it, resultToList(mList), false, position, IntArray(0))
        }


        // Forwards this cell's item to onImageLongClick, whose default body does nothing.
        more.setOnClickListener {
            callback?.onImageLongClick(position, bo)
        }

        photo.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@OnClickListener
            // An empty or null url ignores the tap completely, so the callback is not called
            // either.
            if (TextUtils.isEmpty(bo?.url)) return@OnClickListener
            callback?.onImageClick(position, bo?.url)
            // 如果是视频
            if ("1" == bo?.attachType) {
                IntentUtils.goToViewImage(mActivity, it, resultToList(mList), false, position, IntArray(0))
                return@OnClickListener
            }

            // 不可编辑
            if (isEdit == 0) {
                IntentUtils.goToViewImage(mActivity, it, resultToList(mList), false, position, IntArray(0))
                return@OnClickListener
            }

            // Remote images must be downloaded to the cache before editing. A local path goes
            // straight to the editor.
            if (isEdit == 1) {
                // 如果是网络图片 下载之后再编辑 否则直接进行编辑
                bo?.run {
                    if (url != null && url?.startsWith("http") == true) {
                        val imgList = ArrayList<String>()
                        imgList.add(bo.url.toString())
                        downloadPhoto(mActivity, imgList, position)
                        return@OnClickListener
                    }
                }
                gotoPhotoEdit(bo?.url.toString(), position)
            }
        })


        // Removes by the position captured when this cell was bound. notifyDataSetChanged rebinds
        // every cell so later positions are refreshed.
        delete.setOnClickListener { v ->
            mList.removeAt(position)
            notifyDataSetChanged()
        }
        return view
    }

    /**
     * 下载图片
     */
    private fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, position: Int) {
        // The loading dialog stays up while the download runs. Success dismisses it and edits the
        // downloaded file. An error clears the tasks for these URLs, dismisses the dialog and
        // shows a network toast.
        val dialog = MaterialLoadingDialog(mActivity)
        val listener = object : OnPicDownloadListener {
            override fun onPicDownloadFinish(imgPath: String) {
                dialog.dismiss()
                gotoPhotoEdit(imgPath, position)
            }

            override fun onError(url: String) {
                DownloadUtil.clearAllTask(imgUrls)
                dialog.dismiss()
                CommonUtils.showToast(mActivity, mActivity.getString(R.string.network_connection_exception))
            }

            override fun onAllDownloadEnd() {}
        }

        // Pending download tasks are cleared before this request starts.
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        dialog.setMessage(mActivity.getString(R.string.waitting_tips)).show()
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog1: DialogInterface) {
                dialog1.cancel()
            }
        })
    }

    /**
     * The editor writes to a path from BitmapUtils.buildImagePath(1). On success, the first
     * result's path replaces the entry's url and its id is set to "". An exception, such as a list
     * that shrank meanwhile or an empty result, is only printed.
     */
    private fun gotoPhotoEdit(path: String, position: Int) {
        GalleryUtils.openImageEdit(path, BitmapUtils.buildImagePath(1), object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<out PhotoInfo>) {
                try {
                    mList[position].run {
                        id = ""
                        url = resultList[0].getPhotoPath()
                    }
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
     * Maps each item to a PicBo with its url and type 99 for videos (attachType "1") or 0
     * otherwise, in list order, so viewer indexes match grid positions.
     */
    private fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val picBoList = ArrayList<PicBo>()
        mList.forEach {
            picBoList.add(PicBo(it.url, if ("1" == it.attachType) 99 else 0))
        }
        return picBoList
    }

    /**
     * onImageClick must be implemented. onImageLongClick has an empty default and is called from
     * the more icon's click in getView.
     */
    interface IPhotoGridClickCallback {
        fun onImageClick(picIndex: Int, imgUrl: String?)

        // 长按事件
        fun onImageLongClick(picIndex: Int, pic: CruiseShopParentListPic?) {

        }
    }

}
