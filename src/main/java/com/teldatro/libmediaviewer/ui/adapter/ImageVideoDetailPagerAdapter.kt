/*
 * Feeds a ViewPager with one page per PicBo, showing each item either as a zoomable image or as a
 * video player. instantiateItem builds an ImageViewHolder for each page and stores it in
 * viewHolders under its position, and destroyItem releases and removes it. The hosting screen sets
 * currentItem and latestSelect, which the load, edit, signature and save flows then read. Images
 * load through ImageLoader or, above a size threshold, through a subsampling view; signed remote
 * images get their dimensions from an "x-oss-process=image/info" request. Image downloads stream
 * through OkHttp and report progress as WorkCircleDownloadEvent on EventBus, one at a time under
 * isDownloading, while videos download through FileDownloader behind a progress dialog. Editing
 * and signing first obtain a local file and then open the editor or signature pad on it.
 */
package com.teldatro.libmediaviewer.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.common.Constants
import com.teldatro.common.Constants.Path
import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.framework.photoview.PhotoViewAttacher
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.listener.PageAdapterClickListener
import com.teldatro.libmediaviewer.ui.activity.ImageVideoDetailActivity
import com.teldatro.libmediaviewer.widget.DragPhotoView
import com.teldatro.libmediaviewer.widget.SignatureDialog
import com.teldatro.libmediaviewer.widget.WdzMediaController
import com.teldatro.model.handover.PicBo
import com.teldatro.oss.OssConstant
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.FileUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.HttpProxyCacheUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.HackyViewPager
import com.teldatro.widget.RatioImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

import tv.danmaku.ijk.media.ijkplayerview.widget.IjkPrettyVideoView

/**
 * 图片视频详情的pager adapter
 */
class ImageVideoDetailPagerAdapter(val mContext: Context,
                                   val localImage: Boolean,
                                   val defaultIndex: Int,
                                   val picBos: MutableList<PicBo>) : PagerAdapter() {
    /**
     * Holders for the pages that are currently instantiated, keyed by adapter position.
     * instantiateItem fills it and destroyItem removes entries, so a lookup for a page that is not
     * alive returns null.
     */
    val viewHolders = SparseArray<ImageViewHolder>()

    /**
     * Position that the edit, sign and video-download flows act on, also passed to saveImage for
     * large remote images. instantiateItem loads an image page's picture at once only when the
     * page's position equals this value.
     */
    private var currentItem = 0
    /**
     * Position whose PicBo path and holder are updated after a local edit or signature. init
     * starts it at defaultIndex, and setLatestSelect replaces it.
     */
    private var latestSelect = -1
    private var lastSelect = -1
    /**
     * Stores the receiver for finish requests and showDownloadPic toggles. It replaces any earlier
     * listener.
     */
    fun setClickListener(listener: PageAdapterClickListener) {
        mListener = listener
    }

    fun setLatestSelect(latestSelect: Int) {
        this.latestSelect = latestSelect
    }

    /**
     * Only stores the value. Nothing here reloads a page, so the caller must call loadImage itself
     * if the newly current page still needs its picture.
     */
    fun setCurrentItem(currentItem: Int) {
        this.currentItem = currentItem
    }

    /**
     * May stay null, so every use below checks it before calling finish or showDownloadPic.
     */
    private var mListener: PageAdapterClickListener? = null
    var layoutInflater: LayoutInflater? = LayoutInflater.from(mContext)

    companion object {
        // Levels handed to DragPhotoView.setScaleLevels. The double-tap handler in instantiateItem
        // uses its own scales of 6 and 1 instead.
        private const val MIN_ZOOM_LEVEL = 1f
        private const val MED_ZOOM_LEVEL = 6.5f
        private const val MAX_ZOOM_LEVEL = 12f
    }

    init {
        latestSelect = defaultIndex
    }


    /**
     * One page for each entry in picBos.
     */
    override fun getCount(): Int {
        return picBos.size
    }

    /**
     * For video pages (type 99), releases the player before the view is detached. The holder is
     * then dropped, so later lookups by this position get null.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val vh = viewHolders[position]
        if (vh.picBo!!.type != null && viewHolders[position].picBo!!.type == 99) {
            viewHolders[position].videoView!!.release()
        }
        (container as HackyViewPager).removeView(`object` as View)
        viewHolders.remove(position)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Builds one page and attaches it to the container. Video pages start playing on creation only
     * at defaultIndex. Image pages load their picture only when their position equals currentItem,
     * so other image pages stay blank until loadImage runs for them.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (lastSelect == -1) {
            lastSelect = position
        }
        // Inflates without a parent. container.addView further down attaches the view, and
        // PagerAdapter hands the same view back to destroyItem and isViewFromObject.
        val view = layoutInflater!!.inflate(R.layout.item_image_video_detail_pager_adapter, null)
        val viewHolder = ImageViewHolder(view)
        viewHolder.picBo = picBos[position]
        viewHolder.mDownload.visibility = View.GONE
        // Captures this page's position, so the button always downloads the PicBo the page was
        // created for, whichever page is current when it is tapped.
        viewHolder.mDownload.setOnClickListener { v: View? -> downloadSource(position) }
        // Type 99 marks a video page. It hides every image control, shows the video layout and
        // returns early, so none of the image tap or zoom listeners below are attached.
        if (viewHolder.picBo!!.type != null && viewHolder.picBo!!.type == 99) {
            viewHolder.mEdit.visibility = View.GONE
            viewHolder.mSignature.visibility = View.GONE
            viewHolder.mImg.visibility = View.GONE
            viewHolder.scaleImageView.visibility = View.GONE
            viewHolder.videoLayout.visibility = View.VISIBLE

            if (position == defaultIndex) {
                viewHolder.playHttpVideo(viewHolder.picBo!!.url)
            }
            container.addView(view)
            viewHolders.put(position, viewHolder)
            return view
        }
        viewHolder.videoLayout.visibility = View.GONE
        if (position == currentItem) {
            loadImage(position, viewHolder)
        }
        viewHolder.mEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                editImage()
            }
        })
        // Edit and signature are offered only for local images. The isFromNet check below hides
        // them again for entries that come from the network.
        viewHolder.mEdit.visibility = if (localImage) View.VISIBLE else View.GONE
        viewHolder.mSignature.visibility = if (localImage) View.VISIBLE else View.GONE
        viewHolder.mSignature.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
            }
        })
        if (viewHolder.picBo!!.isFromNet) {
            viewHolder.mEdit.visibility = View.GONE
            viewHolder.mSignature.visibility = View.GONE
        }
        // A tap on the huge-image view closes the viewer through the listener.
        viewHolder.scaleImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mListener != null) {
                    mListener!!.finish()
                }
            }
        })
        // Dragging the photo out, a view tap and a confirmed single tap all end the viewer the
        // same way, through mListener.finish.
        viewHolder.mImg.setOnExitListener(object : DragPhotoView.OnExitListener {
            override fun onExit(dragPhotoView: DragPhotoView, v: Float, v1: Float, v2: Float, v3: Float) {
                if (mListener != null) {
                    mListener!!.finish()
                }
            }
        })
        viewHolder.mImg.setOnViewTapListener(object : PhotoViewAttacher.OnViewTapListener {
            override fun onViewTap(view: View, v: Float, v1: Float) {
                if (mListener != null) {
                    mListener!!.finish()
                }
            }
        })
        viewHolder.mImg.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (mListener != null) {
                    mListener!!.finish()
                }
                return false
            }

            // zoomIn flips on every double tap. The first double tap zooms to 6x around the touch
            // point, the next returns to 1x, and so on. Both callbacks return false.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (viewHolder.zoomIn) {
                    viewHolder.mImg.setScale(6f, e.x, e.y, true)
                } else {
                    viewHolder.mImg.setScale(1f, e.x, e.y, true)
                }
                viewHolder.zoomIn = !viewHolder.zoomIn
                return false
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return false
            }
        })
        // Scale levels 1, 6.5 and 12 for the photo view's own zoom stepping.
        viewHolder.mImg.setScaleLevels(MIN_ZOOM_LEVEL, MED_ZOOM_LEVEL, MAX_ZOOM_LEVEL)
        container.addView(view)
        viewHolders.put(position, viewHolder)
        return view
    }

    /**
     * Opens the image editor on currentItem's picture, writing to a new file from
     * FileUtils.genEditFile. The source is the local path when localImage is set. Otherwise it is
     * the cached origin file when isOrigin is 1 and that file exists. Failing both, the URL is
     * downloaded to a bitmap and saved as a JPEG first, with a toast if the download fails.
     */
    fun editImage() {
        if (localImage) {
            val outPath = FileUtils.genEditFile()
            openImageEdit(picBos[currentItem].path, outPath!!.absolutePath)
        } else {
            // isOriginExist returns "" when the file is absent, so this emptiness test is really
            // an existence check. The path is computed again on the next lines.
            if (picBos[currentItem].isOrigin != null && picBos[currentItem].isOrigin == 1 && !StringUtils.isEmpty(isOriginExist(picBos[currentItem]))) {
                val outPath = FileUtils.genEditFile()
                val path = isOriginExist(picBos[currentItem])
                openImageEdit(path, outPath!!.absolutePath)
            } else {
                ImageLoader.download(mContext, picBos[currentItem].url, object : ImageDownloadCallback {
                    override fun onError(e: Exception?) {
                        super.onError(e)
                        CommonUtils.showToast(mContext, mContext.getString(R.string.load_failed))
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        // A null bitmap leaves nothing to edit, so the editor is not opened.
                        if (bitmap == null) return
                        var outPath = FileUtils.genEditFile()
                        val path = saveImageToFile(bitmap, true)
                        openImageEdit(path, outPath!!.absolutePath)

                    }
                })
            }
        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the download directory, named with the current
     * epoch milliseconds plus ".jpg", and registers it with the album through
     * FileUtils.updateAlbum. When saveForEdit is true it returns the file path; otherwise it
     * returns the directory path. Any exception shows a toast and returns "".
     */
    fun saveImageToFile(bmp: Bitmap, saveForEdit: Boolean): String {
        var filePath: String
        val dir = File(Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        // Creates the download directory on first use so FileOutputStream can create the file.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        //create file with jpg
        val tempFileName = Date().time.toString() + ".jpg"
        val image = File(dir, tempFileName)

        var out: FileOutputStream
        try {
            out = FileOutputStream(image)
            // The inner finally closes the stream even if compress or flush throws. The exception
            // then reaches the outer catch, which returns "".
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            } finally {
                out.close()
            }
            FileUtils.updateAlbum(mContext, image.path)
            filePath = if (saveForEdit) image.path else dir.path
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(mContext, mContext.getString(R.string.handover_save_image_fail))
            filePath = ""
        }
        return filePath
    }

    /**
     * Launches the editor and uses only the first PhotoInfo in the result list. For local images,
     * the edited path replaces the PicBo at latestSelect and that page's holder reloads it. For
     * remote images, it only shows a toast naming EDIT_FOLDER. The failure callback does nothing.
     */
    private fun openImageEdit(path: String, outPath: String) {
        GalleryUtils.openImageEdit(path, outPath, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(reqeustCode: Int, isOrigin: Boolean, resultList: List<PhotoInfo>) {
                val resultPhoto = resultList[0]
                if (localImage) {
                    picBos[latestSelect].path = resultPhoto.photoPath
                    val sensitive: String = picBos[latestSelect].path
                    val holder: ImageViewHolder = viewHolders[latestSelect]
                    ImageLoader.load(mContext, sensitive, holder.mImg,
                            ImageOptions.Builder().placeholder(R.drawable.nopicture).build())
                } else {
                    val string = mContext.getString(R.string.handover_save_image_success)
                    CommonUtils.showToast(mContext, String.format(string, FileUtils.EDIT_FOLDER))
                }
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

            }
        })
    }

    /**
     * Picks the path to display for a page, then starts loading it. Local mode uses bo.path.
     * Remote entries with isOrigin 1 or an OSS-signed URL try, in order, the cached origin file,
     * an earlier downloaded copy, bo.path, and finally the URL. Other remote entries use the URL
     * directly.
     */
    fun loadImage(position: Int, viewHolder: ImageViewHolder?) {
        val bo = picBos[position]
        var path = ""
        if (localImage) {
            viewHolder!!.mOrigin.visibility = View.GONE
            path = bo.path
        } else {
            if ((bo.isOrigin != null && bo.isOrigin == 1) || bo.url.contains(ImageVideoDetailActivity.OSS_SIGN) || bo.url.contains(ImageVideoDetailActivity.OSS_SIGN_TWO)) {
                var originPath = isOriginExist(bo)
                if (!StringUtils.isEmpty(originPath)) {
                    path = originPath
                    viewHolder!!.mOrigin.visibility = View.GONE
                } else {
                    var downLoadPath = isDownLoadExist(bo)
                    if (!StringUtils.isEmpty(downLoadPath)) {
                        path = downLoadPath
                        viewHolder!!.mOrigin.visibility = View.GONE
                    } else {
                        if (StringUtils.isEmpty(bo.path)) {
                            path = bo.url
                            viewHolder!!.mOrigin.visibility = View.VISIBLE
                        } else {
                            path = bo.path
                            viewHolder!!.mOrigin.visibility = View.GONE
                        }
                    }
                }
            } else {
                path = bo.url
                viewHolder!!.mOrigin.visibility = View.VISIBLE
            }
        }
        // Last fallback if every branch above produced an empty path: bo.path if set, otherwise
        // the URL.
        if (StringUtils.isEmpty(path)) {
            if (StringUtils.isEmpty(bo.path)) {
                path = bo.url
            } else {
                path = bo.path
            }
        }
        // Whatever the branches above chose, mOrigin is now shown with the loading text and the
        // download action is turned off. The load callbacks later hide the text and turn the
        // action back on.
        viewHolder.mImg.visibility = View.VISIBLE
        viewHolder.scaleImageView.visibility = View.GONE
        viewHolder.mOrigin.visibility = View.VISIBLE
        viewHolder.mOrigin.text = mContext.getString(R.string.dialog_load_message)
        if (mListener != null) mListener!!.showDownloadPic(false)
        // Paths without the OSS signature markers, such as local files or plain URLs, are measured
        // with BitmapUtils.getImageWidthHeight. Signed URLs use cached dimensions or ask the
        // server for them.
        if (!path.contains(ImageVideoDetailActivity.OSS_SIGN) &&
                !path.contains(ImageVideoDetailActivity.OSS_SIGN_TWO)) {
            var size = BitmapUtils.getImageWidthHeight(path = path)
            loadImageWithSize(path, size[0], size[1], viewHolder)
        } else {
            // Dimensions stored on the PicBo by an earlier info query skip a second request.
            if (bo.height > 0 && bo.width > 0) {
                loadImageWithSize(path, bo.width, bo.height, viewHolder);
            } else {
                // Sends x-oss-process=image/info to the same signed URL. It reads
                // ImageHeight.value and ImageWidth.value as strings and parses them to ints; for
                // example, {"ImageHeight":{"value":"3000"},"ImageWidth":{"value":"2000"}} gives
                // height 3000 and width 2000. These are cached on bo before loading.
                var params = OkHttpRequestParams()
                params.addBodyParameter("x-oss-process", "image/info");
                val finalPath = path
                OkHttpToRetrofit.getInstance().getFormParseRequest(finalPath, params,
                        object : OnResponseStringCallback() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                var jsonOb = JSON.parseObject(data)
                                var imageHeight = jsonOb.getJSONObject("ImageHeight").getString("value")
                                var height = Integer.parseInt(imageHeight)
                                var imageWidth = jsonOb.getJSONObject("ImageWidth").getString("value")
                                var width = Integer.parseInt(imageWidth)
                                bo.height = height
                                bo.width = width
                                loadImageWithSize(finalPath, width, height, viewHolder)
                            }

                            // On a failed query it shows a toast and hides the status text. The
                            // download action stays off because no image was shown.
                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                CommonUtils.showToast(mContext,mContext.getString(R.string.load_failed))
                                viewHolder.mOrigin.visibility = View.GONE
                                if (mListener != null) mListener!!.showDownloadPic(false)
                            }
                        })
            }

        }
    }

    /**
     * Chooses a renderer by size. An image counts as large if its height is over 5000 or its pixel
     * count is over 16588800. For example, 4000x5000 gives 20,000,000 pixels and is large, while
     * 4000x4000 gives 16,000,000 with height 4000 and is not. Large remote images go to
     * saveImage(currentItem) instead of being displayed. Large local images open in the
     * SubsamplingScaleImageView. Everything else goes through ImageLoader into the DragPhotoView.
     */
    private fun loadImageWithSize(
        path: String,
        imgWidth: Int,
        imgHeight: Int,
        viewHolder: ImageViewHolder,
    ) {
        if (imgHeight > 5000 || imgWidth * imgHeight > 16588800) {
            if (path.startsWith("http", true)) {
                saveImage(currentItem)
            } else {
                viewHolder.scaleImageView.visibility = View.VISIBLE
                viewHolder.scaleImageView.setImage(ImageSource.uri(path))
                if (mListener != null) mListener!!.showDownloadPic(true)
                viewHolder.mOrigin.visibility = View.GONE
            }
        } else {
            viewHolder.mImg.visibility = View.VISIBLE
            ImageLoader.load(mContext, path, viewHolder.mImg as ImageView,
                    ImageOptions.Builder().placeholder(R.drawable.nopicture).error(R.drawable.nopicture)
                            .drawableCallback(object : ImageDrawableCallback {
                                override fun onStart() {
                                    super.onStart()
                                }

                                // The picture is shown, so the loading text goes away and the
                                // download action is enabled.
                                override fun onSuccess(resource: Drawable?) {
                                    viewHolder.mOrigin.visibility = View.GONE
                                    if (mListener != null) mListener!!.showDownloadPic(true)
                                }

                                // After an error, the host's download action is still enabled, but
                                // this page's own download button stays hidden.
                                override fun onError() {
                                    CommonUtils.showToast(mContext,mContext.getString(R.string.load_failed))
                                    if (mListener != null) mListener!!.showDownloadPic(true)
                                    viewHolder.mDownload.visibility = View.GONE
                                }

                            }).build())
        }
    }

    /**
     * Looks for a cached original at SANDBOX_PATH + "/Teldatro/Origin/" + localFileName. It
     * returns that path if the file exists and "" otherwise.
     */
    private fun isOriginExist(pb: PicBo): String {
        val fineName = pb.localFileName
        val path = Constants.Path.SANDBOX_PATH + "/Teldatro/Origin/" + fineName
        val file = File(path)
        return if (file.exists()) {
            path
        } else ""
    }

    //添加签名
    fun signImage() {
        // Follows the same source choice as editImage, but opens the signature pad. A failed
        // download here is ignored without a toast.
        if (localImage) {
            var outPath = FileUtils.genEditFile()
            openSignaturePad(picBos[currentItem].path, outPath!!.absolutePath)
        } else {
            if (picBos[currentItem].isOrigin != null && picBos[currentItem].isOrigin == 1 && !StringUtils.isEmpty(isOriginExist(picBos[currentItem]))) {
                var outPath = FileUtils.genEditFile()
                val path = isOriginExist(picBos[currentItem])
                openSignaturePad(path, outPath!!.absolutePath)
            } else {
                ImageLoader.download(mContext, picBos[currentItem].url, object : ImageDownloadCallback {
                    override fun onError(e: Exception?) {
                        super.onError(e)
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        if (bitmap == null) return
                        var outPath = FileUtils.genEditFile()
                        val saveImagePath = saveImageToFile(bitmap, true)
                        openSignaturePad(saveImagePath, outPath!!.absolutePath)
                    }
                })
            }
        }
    }

    /**
     * The dialog returns the signed bitmap, which is saved as a JPEG. If saving fails and returns
     * "", the dialog stays open. For local images, the new path replaces the PicBo at latestSelect
     * and its page reloads. For remote images, a toast names the download directory. mContext must
     * be an Activity for the dialog to be built.
     */
    private fun openSignaturePad(path: String, outPath: String) {
        val signature: SignatureDialog.OnFinishSignature = object : SignatureDialog.OnFinishSignature {
            override fun onFinishSignatureListener(bitmap: Bitmap, signatureDialog: SignatureDialog) {
                val saveImagePath = saveImageToFile(bitmap, true)
                if (saveImagePath.isEmpty()) return
                if (localImage) {
                    picBos[latestSelect].path = saveImagePath
                    val path: String = picBos[latestSelect].path
                    val holder: ImageViewHolder = viewHolders[latestSelect]
                    ImageLoader.load(mContext, path, holder.mImg,
                            ImageOptions.Builder().placeholder(R.drawable.nopicture).build())
                } else {
                    val string = mContext.getString(R.string.handover_save_image_success)
                    CommonUtils.showToast(mContext, String.format(string, Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH))
                }
                signatureDialog.dismiss()
            }
        }
        SignatureDialog(mContext as Activity, signature, path).show()
    }

    /**
     * Video entries (type 99) download through FileDownloader; all other entries go through
     * saveImage.
     */
    fun downloadSource(position: Int) {
        val bo = picBos[position]
        if (bo.type != null && bo.type == 99) {
            startDownloadService(bo)
        } else {
            saveImage(position)
        }
    }

    /**
     * Allows one image download at a time through isDownloading. If a file named localFileName
     * already exists in the download directory, it only shows the success toast. Otherwise it sets
     * the flag, shows the downloading text on the page if that page is alive, and calls
     * downloadFile.
     */
    fun saveImage(position: Int) {
        if (isDownloading) {
            CommonUtils.showToast(mContext, mContext.getString(R.string.downloading))
        } else {
            val bo = picBos[position]
            val path: String = isDownLoadExist(bo)
            if (path.isEmpty()) {
                isDownloading = true
                val holder: ImageViewHolder? = viewHolders[position]
                if (holder != null) {
                    holder.mOrigin.visibility = View.VISIBLE
                    holder.mOrigin.text = mContext.getString(R.string.downloading)
                }
                downloadFile(bo, Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH, position)
            } else {
                val string = mContext.getString(R.string.handover_save_image_success)
                CommonUtils.showToast(mContext, String.format(string, Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH))
            }
        }
    }
    /**
     * Builds the path by joining the directory constant and localFileName as plain strings. It
     * returns the path if a file exists there and "" otherwise.
     */
    private fun isDownLoadExist(pb: PicBo): String {
        val fileName = pb.localFileName
        val path = Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH + fileName
        val file = File(path)
        return if (file.exists()) {
            path
        } else ""
    }

    /**
     * Set by saveImage and cleared in every branch of downloadFile's callbacks. Those callbacks
     * run on OkHttp's background threads, while saveImage reads the flag on the caller's thread.
     */
    private var isDownloading = false //标记是否有正在下载的动作

    /**
     * Fetches picBo.url with a new OkHttpClient and streams it into savePath/localFileName in
     * 2048-byte chunks. It posts a WorkCircleDownloadEvent for every chunk, one on completion, and
     * one with progress -1 on any failure.
     */
    fun downloadFile(
        picBo: PicBo?,
        savePath: String?,
        position: Int,
    ) {

        val path = picBo!!.url

        var startTime = System.currentTimeMillis()
        Log.i("DOWNLOAD", "startTime=$startTime")
        val client = OkHttpClient()

        val holder = viewHolders[position]
        if (holder != null) {
            holder.mOrigin.visibility = View.VISIBLE
            holder.mOrigin.text = mContext.getString(R.string.downloading)
        }

        val request = Request.Builder().url(path).build()
        client.newCall(request).enqueue(object : Callback {


            // Network failure posts progress -1 with an empty path and a true flag, then clears
            // the busy flag.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                EventBus.getDefault().post(WorkCircleDownloadEvent(-1,
                        picBo.localFileName,
                        "",
                        0,
                        true,
                        position))
                isDownloading = false
                Log.i("DOWNLOAD", "download failed")
            }

            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                val buf = ByteArray(2048)
                var len = 0
                var fos: FileOutputStream? = null
                try {
                    // A non-2xx status becomes an IOException, so the catch below posts the same
                    // failure event as a network error.
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    `is` = response.body!!.byteStream()
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val total = response.body!!.contentLength()
                    val file = File(savePath)
                    // mkdirs creates savePath itself as a directory, and the image file is then
                    // created inside it.
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val bo = picBo
                    val fileName = bo.localFileName
                    val imgFile = File(savePath, fileName)
                    fos = FileOutputStream(imgFile)
                    var sum: Long = 0
                    while (`is`.read(buf).also({ len = it }) != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        // Percent from bytes so far; for example, 512000 of 1024000 gives 50. When
                        // the length is unknown (contentLength -1), progress stays 0. Each chunk's
                        // event carries a false flag and includes the file path only once progress
                        // reaches 100.
                        val progress = if (total > 0) (sum * 1.0f / total * 100).toInt() else 0
                        //下载中更新进度条
                        EventBus.getDefault().post(WorkCircleDownloadEvent(progress,
                                fileName,
                                if (progress == 100) imgFile.absolutePath else "",
                                0,
                                false,
                                position))
                    }
                    fos.flush()
                    //下载完成
                    EventBus.getDefault().post(WorkCircleDownloadEvent(100,
                            fileName,
                            imgFile.absolutePath,
                            0,
                            true,
                            position))
                    Log.i("DOWNLOAD", "download success")
                    var endTime = System.currentTimeMillis()
                    Log.i("DOWNLOAD", "totalTime=" + (endTime - startTime))

                    // Asks the media scanner to index the saved file. The completion callback does
                    // nothing.
                    MediaScannerConnection.scanFile(mContext, arrayOf(imgFile.absolutePath), null,
                            object : MediaScannerConnection.OnScanCompletedListener {
                                override fun onScanCompleted(path: String, uri: Uri?) {
                                }
                            })
                } catch (e: Exception) {
                    // Any exception from status, I/O or file creation posts progress -1 with a
                    // true flag.
                    e.printStackTrace()
                    EventBus.getDefault().post(WorkCircleDownloadEvent(-1,
                            picBo.localFileName,
                            "",
                            0,
                            true,
                            position))
                    Log.e("DOWNLOAD", "download failed:" + e.message)
                } finally {
                    // Closes both streams and clears isDownloading in every outcome, so the next
                    // saveImage call can proceed.
                    try {
                        `is`?.close()
                        fos?.close()

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    isDownloading = false
                }
            }
        })
    }

    private var circleProgressDialog: CircleProgressDialog? = null
    /**
     * Downloads the video of the page at currentItem, reading the URL from that page's holder,
     * while a reused CircleProgressDialog shows progress. The file name is the text after the
     * URL's last '/', with ".mp4" added unless it already ends that way; for example, ".../clip"
     * becomes "clip.mp4" and ".../clip.mp4" is kept as is. The request sends the cached user token
     * plus register info and the Referer header.
     */
    private fun startDownloadService(picBo: PicBo?) {
        if (circleProgressDialog == null) {
            circleProgressDialog = CircleProgressDialog(mContext)
        }
        val holder = viewHolders[currentItem]
        val activity = mContext as Activity
        DialogUtil.controlDialogShow(circleProgressDialog, activity, true)
        circleProgressDialog!!.setTitle(mContext.getString(R.string.download_viedo_start))
        val i = holder.picBo!!.url.lastIndexOf("/")
        val fileName = holder.picBo!!.url.substring(i + 1)
        // Initializes the FileDownloader library with the context before getImpl is used.
        FileDownloader.setup(mContext)
        val path: String = if (fileName.endsWith(".mp4")) {
            Path.DOWNLOAD_VIDEO_PATH + fileName
        } else {
            Path.DOWNLOAD_VIDEO_PATH + fileName + ".mp4"
        }
        FileUtil.checkFileDirectorySafe(path)
        FileDownloader.getImpl()
                .create(holder.picBo!!.url)
                .setPath(path)
                .addHeader("Ovo-Authorization",
                        LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .addHeader("Referer",
                        OssConstant.refererValue)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // Passes the bytes so far and the total bytes to the dialog.
                        circleProgressDialog!!.setProgress(0, soFarBytes, totalBytes, 0, 1)
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    }

                    // Retitles and closes the dialog, then shows a toast with the saved path,
                    // rebuilt with the same ".mp4" rule as above.
                    override fun completed(task: BaseDownloadTask) {
                        try {
                            circleProgressDialog!!.setTitle(mContext.getString(R.string.download_viedo_complete))
                            val activity = mContext as Activity
                            DialogUtil.controlDialogShow(circleProgressDialog, activity, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val path: String = if (fileName.endsWith(".mp4")) {
                            Path.DOWNLOAD_VIDEO_PATH + fileName
                        } else {
                            Path.DOWNLOAD_VIDEO_PATH + fileName + ".mp4"
                        }
                        val desc = mContext.getString(R.string.ticket_downloaded)
                        ToastUtil.showToast(mContext, desc + path)
                    }

                    // Closes the dialog and shows a load-failed toast. Any exception thrown while
                    // closing the dialog is only printed.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        try {
                            DialogUtil.controlDialogShow(circleProgressDialog, mContext as Activity, false)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        ToastUtil.showToast(mContext, R.string.load_failed)
                    }

                    override fun warn(task: BaseDownloadTask) {
                    }
                }).start()
    }

    /**
     * View references and video controls for one page, plus the page's PicBo and its double-tap
     * zoom state. The video methods use videoView, which init sets for every holder.
     */
    inner class ImageViewHolder @SuppressLint("ClickableViewAccessibility")
    constructor(convertView: View) {
        /**
         * True means the next double tap zooms in to 6x; false means it returns to 1x.
         */
        var zoomIn = true
        var picBo: PicBo? = null
        var mImg: DragPhotoView
        var mDownload: ImageView
        var mOrigin: TextView
        var mEdit: TextView
        var draweeView: RatioImageView
        var videoView: IjkPrettyVideoView?
        var videoLayout: LinearLayout
        var scaleImageView: SubsamplingScaleImageView
        var mSignature: TextView
        var mCustomMediaController: WdzMediaController?
        fun pauseVideo() {
            // Pauses the player and hides the controller. resumeVideo does not unpause; it
            // restarts from the URL and seeks.
            if (videoView != null) {
                videoView!!.videoView.pause()
            }
            if (mCustomMediaController != null) {
                mCustomMediaController!!.hide()
            }
        }

        /**
         * Current playback position from the player, or 0 when there is no player.
         */
        fun getProgress(): Int {
            return if (videoView != null) {
                videoView!!.currentPosition
            } else {
                0
            }
        }

        fun hideControl() {
            if (mCustomMediaController != null) {
                mCustomMediaController!!.hide()
            }
        }

        /**
         * Restarts playback from this page's URL, then seeks to the given position
         * in milliseconds.
         */
        fun resumeVideo(porgress: Int) {
            // The seek is issued right after playHttpVideo starts playback. The controller is
            // shown again either way.
            if (videoView != null) {
                playHttpVideo(picBo!!.url)
                videoView!!.videoView.seekTo(porgress)
            }
            if (mCustomMediaController != null) {
                mCustomMediaController!!.show()
            }
        }

        fun playHttpVideo(url: String?) {
            // 地址为空时提示视频不存在
            if (TextUtils.isEmpty(url)) {
                // An empty URL reports an error to the player and shows a toast; nothing plays.
                videoView!!.onError(null, -3, -10000)
                ToastUtil.showToast(mContext, R.string.tips_video_not_exist)
                return
            }
            // URLs starting with "http" go through the proxy from HttpProxyCacheUtil, and the
            // proxy URL is played. Any other value is passed directly, with a different second
            // argument.
            if (url != null && url.startsWith("http")) { //网络视频
                val proxy = HttpProxyCacheUtil.getProxy(mContext)
                val proxyUrl = proxy.getProxyUrl(url)
                videoView!!.setVideoPath(proxyUrl, 3)
            } else {
                videoView!!.setVideoPath(url, 10)
            }
            // Starts playback after the path is set, for both kinds of source.
            videoView!!.start()
        }

        init {
            mImg = convertView.findViewById<View>(R.id.pager_item_handover_image) as DragPhotoView
            mDownload = convertView.findViewById<View>(R.id.pager_item_download) as ImageView
            mOrigin = convertView.findViewById<View>(R.id.pager_item_handover_origin) as TextView
            mEdit = convertView.findViewById<View>(R.id.pager_item_edit) as TextView
            draweeView = convertView.findViewById<View>(R.id.pager_item_handover_large_image) as RatioImageView
            videoView = convertView.findViewById<View>(R.id.pager_item_video) as IjkPrettyVideoView
            videoLayout = convertView.findViewById<View>(R.id.pager_item_layout) as LinearLayout
            scaleImageView = convertView.findViewById(R.id.pager_item_handover_huge_image)

            // The huge-image view zooms from 1x to 12x. -1 is the library's ORIENTATION_USE_EXIF
            // value, so rotation follows the file's EXIF data.
            scaleImageView.maxScale = 12f
            scaleImageView.minScale = 1f
            scaleImageView.orientation = -1
            mSignature = convertView.findViewById<View>(R.id.pager_item_signature) as TextView
            // Every holder creates its own controller and attaches it to its video view, including
            // holders for image pages.
            mCustomMediaController = WdzMediaController(convertView.context, false)
            videoView!!.setMediaController(mCustomMediaController)
        }
    }

}
