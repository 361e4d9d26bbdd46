package com.teldatro.lib_base_webview.ui

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.dormenex.ffmpeg_cmd.FFmpegError
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.utils.VideoUtils
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.lib_utils.compress.CompressUtil
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.NewStoreBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BaseWebViewFragment : BaseToolbarFragment() {

            private var compressUtils: CompressUtil? = null

            private var geocodeSearch: GeocodeSearch? = null

            /**
             * Burns the watermark image into the video, with MediaCodec or FFmpeg depending on the test config.
             */
            @Throws(IOException::class)
            private fun directMergeImage(
                waterMark: String,
                index: Int,
                picList: List<PhotoInfo>,
                waterPic: String,
                videoPath: String,
                isOriginal: Boolean,
                shopName: String,
                callBack: String
            ) {
                // A millisecond timestamp keeps successive outputs from overwriting each other in
                // the shared cache folder.
                val outPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
                val outFile = File(outPath)
                // The cache folder may not exist yet, and both encoders need it in place before
                // they open the output file.
                if (!outFile.parentFile.exists()) {
                    outFile.parentFile.mkdirs()
                }

                if (TestingConfig.isCompressMediaCodec) {
                    // CompressManager is initialised together with the first CompressUtil, so it
                    // runs only once per fragment instance.
                    if (compressUtils == null) {
                        compressUtils = CompressUtil(requireContext().applicationContext)
                        CompressManager.getInstance().initialize(requireContext().applicationContext)
                    }
                    // The merged video is written to outPath, and success or failure is only
                    // logged here, so the caller learns neither the result nor when it is ready.
                    compressUtils?.compress(
                        videoPath,
                        true,
                        waterPic,
                        object : CompressCallback {
                            override fun onSuccess(outputPath: String?, file: File?) {
                                KLog.d("BaseWebViewFragment", "MP4 watermark merged: $outPath")
                            }

                            override fun onProgress(progress: Int) {
                            }

                            override fun onError(error: String?, exception: Exception?) {
                                KLog.e("BaseWebViewFragment", "MP4 watermark merge failed: $error")
                            }
                        },
                        outPath
                    )
                } else {
                    val ffmpegCmd = FFWdzUtil.buildMp4OverLay2(videoPath, waterPic, outPath)
                    KLog.d("BaseWebViewFragment", "MP4===>\u8f6c\u7801\u52a0\u6c34\u5370 cmds: ${ffmpegCmd.joinToString()}")
                    val totalDuration = VideoUtils.getVideoDuration(videoPath)
                    val ffmpegUtil = FFmpegUtil.getInstance()
                    // getInstance may return null, in which case no task is queued and nothing is
                    // logged.
                    ffmpegUtil?.enQueueTask(
                        ffmpegCmd,
                        totalDuration,
                        object : FFmpegUtil.Callback {
                            override fun onSuccess() {
                                KLog.d("BaseWebViewFragment", "MP4 watermark merged: $outPath")
                            }

                            override fun onError(error: FFmpegError?) {
                                KLog.e("BaseWebViewFragment", "MP4 watermark merge failed")
                            }

                            override fun onProgress(progress: Double) {
                            }
                        })
                }
            }

            protected override fun fetchData() {
            }

            override fun forceFetchData(): Boolean {
                return false
            }

            override fun dealClickAction(v: View?) {
            }

            fun getDeviceInfoSuccess(rvc: RvcVo?, replayTime: String) {
                // Any failure while building or launching playback is only printed, so the user
                // sees no message.
                try {
                    // A null device reply shows an error toast and stops before any playback
                    // screen opens.
                    if (rvc == null) {
                        ToastUtil.showToast(
                            requireContext(),
                            com.teldatro.lib_common.R.string.problem_operate_video_error
                        )
                        return
                    }
                    val rvcDeviceVo = rvc.convert2Device()
                    DateChangeUtils.addSecond(replayTime.replace("T", " "), -3)
                    // With an empty replayTime, the device keeps the start time that
                    // convert2Device gave it.
                    if (!TextUtils.isEmpty(replayTime) && rvcDeviceVo != null) {
                        rvcDeviceVo.playStartTime = replayTime
                    }
                    // The list holds at most one device, and playback is still launched with an
                    // empty list when conversion returns null.
                    val list: MutableList<Device> = ArrayList<Device>()
                    if (rvcDeviceVo != null) {
                        list.add(rvcDeviceVo)
                    }
                    CommonIntentUtils.goToPlayVideo(
                        requireActivity(), list, "VIDEO_FLV",
                        0, rvc.depName, rvc.depId?.toInt(),
                        "INTENT_FROM_PROBLEM", rvcDeviceVo?.playStartTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Reverse-geocodes the point and passes the formatted address, or an empty string on failure, to the callback.
             */
            @Throws(AMapException::class)
            fun getGeocodeSearch(latitude: Double, longitude: Double, callback: (address: String) -> Unit) {
                // The search object is created once and reused, but each call installs a new
                // listener, so a result that arrives after a newer call goes to the newer
                // callback.
                if (null == geocodeSearch) geocodeSearch = GeocodeSearch(requireActivity())
                geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                        // Any code other than 1000 gives the callback an empty string; a 1000
                        // result with a null address never calls the callback.
                        if (i == 1000) {
                            if (null != regeocodeResult.regeocodeAddress) callback(regeocodeResult.regeocodeAddress!!.formatAddress)
                        } else callback("")
                    }

                    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
                })
                // The query searches within a radius of 100 around the point, with the point read
                // in AMap's own coordinate system.
                val query = RegeocodeQuery(LatLonPoint(latitude, longitude), 100f, "autonavi")
                geocodeSearch?.getFromLocationAsyn(query)
            }

            override fun onClick(v: View) {
            }

            private fun getIdList(storeAccountList: List<NewStoreBean>?): Map<Int?, Int?>? {
                // A null or empty list gives null rather than an empty map.
                if (ListUtils.isEmpty(storeAccountList)) {
                    return null
                }
                val map: MutableMap<Int?, Int?> = HashMap<Int?, Int?>()
                for (i in storeAccountList!!.indices) {
                    // Each id maps to itself, so duplicate ids collapse into one entry and a null
                    // id becomes the null key.
                    map[storeAccountList.get(i).id] = storeAccountList.get(i).id
                }
                return map
            }

            fun savePicture(url: String) {
                // A null permission helper counts as denied, and the toast is shown instead of
                // downloading.
                if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                    downloadImage(url)
                } else {
                    ToastUtil.showToast(
                        requireActivity(),
                        com.teldatro.lib_common.R.string.no_permission_r_w
                    )
                }
            }

            fun downloadImage(url: String) {
                CommonUtils.showToast(
                    requireActivity(),
                    getString(R.string.start_snapshot_picture)
                )
                if (URLUtil.isValidUrl(url)) {
                    ImageLoader.download(requireContext(), url, object : ImageDownloadCallback {
                        override fun onSuccess(resource: android.graphics.Bitmap) {
                            // saveForEdit is false, so the success toast shows the folder path
                            // rather than the file name.
                            val saveImagePath: String = saveImageToFile(resource, false)
                            if (!StringUtils.isEmpty(saveImagePath)) {
                                CommonUtils.showToast(
                                    requireActivity(),
                                    String.format(
                                        getString(R.string.handover_save_image_success),
                                        saveImagePath
                                    )
                                )
                            } else {
                                CommonUtils.showToast(
                                    requireActivity(),
                                    getString(R.string.handover_save_image_fail)
                                )
                            }
                        }

                        override fun onError(e: Exception) {
                            CommonUtils.showToast(
                                requireActivity(),
                                getString(R.string.handover_save_image_fail)
                            )
                        }
                    })
                } else {
                    // A string that is not a valid URL but contains "base64" is decoded in place
                    // instead of being downloaded.
                    if (url.contains("base64")) {
                        val saveImagePath: String = saveImageToFile(BitmapUtils.stringToBitmap(url), false)
                        if (!StringUtils.isEmpty(saveImagePath)) {
                            CommonUtils.showToast(
                                requireActivity(),
                                String.format(
                                    getString(R.string.handover_save_image_success),
                                    saveImagePath
                                )
                            )
                        } else {
                            CommonUtils.showToast(
                                requireActivity(),
                                getString(R.string.handover_save_image_fail)
                            )
                        }
                    } else {
                        CommonUtils.showToast(
                            requireActivity(),
                            getString(com.teldatro.lib_base_webview.R.string.invalidate_url)
                        )
                    }
                }
            }

            /**
             * @param saveForEdit true to return the saved file's path, false to return its folder's path
             */
            fun saveImageToFile(bmp: android.graphics.Bitmap?, saveForEdit: Boolean): String {
                val file: File = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The millisecond timestamp keeps saves made one after another from sharing a file
                // name.
                val saveFileName: String = System.currentTimeMillis().toString() + ".jpg"
                val file1: File = File(file, saveFileName)
                try {
                    val fos: FileOutputStream = FileOutputStream(file1)
                    // Quality 100 is the highest JPEG setting; a null bitmap writes nothing, yet
                    // the empty file is still kept and its path returned.
                    bmp?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                    // The album update runs after the stream is closed, so the gallery sees the
                    // finished file.
                    FileUtils.updateAlbum(requireContext(), file1.path)
                    return if (saveForEdit) file1.path else file.path
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.handover_save_image_fail)
                    )
                }
                // An empty string means failure, and callers check for it before showing the
                // success toast.
                return ""
            }

            protected open fun afterPageFinish() {
            }

            // Maps an upload file type to its album type.
            fun getAlbumType(type: Int): Int {
                // For example, 1 gives 1001 and 2 gives 1002; every other value, including 0 or
                // negatives, gives 1003.
                when (type) {
                    1 -> {
                        return 1001
                    }

                    2 -> {
                        return 1002
                    }

                    else -> {
                        return 1003
                    }
                }
            }

            protected open fun setTitleDefault(): Boolean {
                return false
            }

            private inner class Controller {
                /**
                 * requireActivity is called on every read, so this throws whenever the fragment is
                 * detached.
                 */
                val activity: Activity
                    get() = requireActivity()
            }

    companion object {
        /**
         * Without a bundle the fragment is returned with no arguments set.
         */
        fun getInstance(bundle: Bundle? = null): BaseWebViewFragment {
            val fragment: BaseWebViewFragment = BaseWebViewFragment()
            if (bundle != null) fragment.setArguments(bundle)
            return fragment
        }

        fun getPath(context: Context, uri: Uri): String? {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    // A document id such as "primary:DCIM/a.jpg" splits into a volume name and a
                    // path relative to that volume.
                    val split = docId.split(":".toRegex())
                        .toTypedArray()
                    val type = split[0]

                    // Only the primary volume is resolved; any other volume falls through and the
                    // method returns null.
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                } else if (isDownloadsDocument(uri)) {
                    val id: String = DocumentsContract.getDocumentId(uri)
                    // The document id is parsed as a long, and a non-numeric id throws here,
                    // because getPath does not catch it.
                    val contentUri: Uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLong()
                    )

                    return getDataColumn(context, contentUri, null, null)
                } else if (isMediaDocument(uri)) {
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex())
                        .toTypedArray()

                    // An unknown media type gives a null uri, and getDataColumn then returns null.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }

                    val selection = "_id=?"
                    val selectionArgs: Array<String> = arrayOf<String>(split[1])

                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // For Google Photos the last path segment is returned as it is, without querying
                // the provider.
                if (isGooglePhotosUri(uri)) {
                    return uri.lastPathSegment
                }

                return getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }

            return null
        }

        fun getDataColumn(
            context: Context,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            val column = "_data"
            val projection: Array<String> = arrayOf<String>(column)

            var cursor: Cursor? = null
            try {
                // The null check sits inside the try, so the finally block still runs for every
                // return.
                if (uri == null) return null
                cursor = context.getContentResolver().query(
                    uri, projection, selection, selectionArgs,
                    null
                )
                // Only the first matching row is read; an empty result returns null.
                if (cursor != null && cursor.moveToFirst()) {
                    val index: Int = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The cursor is closed on success, on an empty result and after a caught
                // exception.
                cursor?.close()
            }
            return null
        }

        fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        fun isGooglePhotosUri(uri: Uri): Boolean {
            return "com.google.android.apps.photos.content" == uri.authority
        }
    }
}
