package com.teldatro.lib_base_webview.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.common.Constants
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_base_webview.utils.VideoUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.webview.OpenCameraBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.water.WaterConfigUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This part of BaseWebViewFragment queues picked photos and videos, adds watermarks,
// and passes the results to the web view or to the upload list. Members used here but declared elsewhere:
// fun uploadOssDirect(templist: List<OssFileModel>, callBack: String?)
// fun getOpenCameraStr(resultList: List<OssFileModel>): String
// fun mergeImage(waterMark: String?, index: Int, picList: List<PhotoInfo>, pic: CruiseShopParentListPic, waterPic: String, videoPath: String, isOriginal: Boolean, shopName: String?, callBack: String?)
// fun directMergeImage(waterMark: String?, index: Int, picList: List<PhotoInfo>, waterPic: String, videoPath: String, isOriginal: Boolean, shopName: String?, callBack: String?)
class BaseWebViewFragment : BaseToolbarFragment() {

    val photos: ArrayList<CompressImageModel> = ArrayList()

    /**
     * 获取开放相机字符串
     *
     * @param keyPath 存储key
     * @param url     文件地址
     * @param videoTime 视频长度
     */
    fun getOpenCameraStr(keyPath: String, url: String?, videoTime: Long): String {
        cameraList.clear()
        cameraList.add(OpenCameraBean(keyPath, url, videoTime))
        return GsonUtils.toJson(cameraList)
    }

    fun getTembDbStr(resultList: List<OssFileModel>): String {
        cameraList.clear()
        for (model in resultList) {
            if (model.type == 0) {
                cameraList.add(OpenCameraBean("", model.url, 0))
            } else {
                cameraList.add(OpenCameraBean("", model.url + "," + model.thumbUrl, model.time.toLong()))
            }
        }
        return GsonUtils.toJson(cameraList)
    }

    val cameraList: MutableList<OpenCameraBean> = ArrayList()

    /**
     * 添加图片到列表中
     * @param picList   图片地址
     * @param index     当前索引
     */
    fun addPicList(
        waterMark: String?, picList: List<PhotoInfo>, isOriginal: Boolean, index: Int,
        shopName: String?, callBack: String?
    ) {
        for (i in index until cruseTempResultList.size) {
            val info = cruseTempResultList.get(i)
            val pic = CruiseShopParentListPic()
            if (info.fileType == 1002) {
                pic.attachType = "1"
                var waterMarkUr: String? = null
                pic.size = (info.length.toInt() / 1024).toString() + ""
                pic.videoTime = (info.duration.toInt() / 1000).toString() + ""
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, requireContext()))
                    && !TextUtils.isEmpty(waterMark)
                ) { //判断是否需要打水印

                    val shopWater = requireContext()?.let { WaterConfigUtils.getVideoConfigWaterMark(it, shopName) }

                    val videoWidth = VideoUtils.getVideoWidth(info.photoPath)
                    val videoHeight = VideoUtils.getVideoHeight(info.photoPath)
                    //参数待定
                    val corper = 1280
                    val bitmap = Bitmap.createBitmap(videoWidth.coerceAtLeast(corper), videoHeight.coerceAtLeast(720), Bitmap.Config.ARGB_8888)
                    val createWatermarkNew = shopWater?.createWatermarkNew(requireContext(), bitmap)

                    val canvas1 = Canvas(bitmap)
                    canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    waterMarkUr = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"
                    val file = File(waterMarkUr)
                    try {
                        val fileOutputStream: FileOutputStream = FileOutputStream(file)
                        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                        createWatermarkNew?.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream)
                        bufferedOutputStream.flush()
                        bufferedOutputStream.close()
                    } catch (o: IOException) {
                        o.printStackTrace()
                    }
                    mergeImage(waterMark, i, picList, pic, waterMarkUr, info.photoPath, isOriginal, shopName, callBack)
                    return
                }
                // 不需要水印,不打水印
                pic.url = info.photoPath
                pic.original = isOriginal
                cameraList.add(OpenCameraBean(info.photoPath,
                    BitmapUtils.bitmapToBase64(
                        BitmapUtils.reSizeImage(
                            VideoThumbUtils.getThumbnail(
                                mActivity,
                                info.photoPath
                            )
                        )
                    ),
                    info.duration))
                if (i == cruseTempResultList.size - 1) {
                    lifecycleScope.launch (Dispatchers.Main){
                        binding?.webProWebview?.evaluateJavascript(
                            "javascript:" + callBack + "({files:" + GsonUtils.toJson(cameraList) + "})", { s ->
                                closeDialog()
                            })
                    }

                }

            } else {
                var waterMarkUr: String? = info.photoPath
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, requireContext()))
                    && !TextUtils.isEmpty(waterMark)
                ) {

                    val wewaterMark =
                        requireContext()?.let {
                            WaterConfigUtils.getConfigWaterMark(it, shopName)
                        }

                    val bitmap = BitmapUtils.reSizeImage(info.photoPath)

                    val createWatermarkNew =
                        if (bitmap != null && wewaterMark != null) {
                            wewaterMark.createWatermarkNew(requireContext(), bitmap)
                        } else {
                            null
                        }
                    waterMarkUr = BitmapUtils.saveBitmap(createWatermarkNew)
                    if (waterMarkUr == null) {
                        waterMarkUr = ""
                    }
                }
                pic.attachType = "0"
                pic.url = waterMarkUr
                pic.original = isOriginal
                cameraList.add(OpenCameraBean(waterMarkUr,
                    BitmapUtils.bitmapToBase64(BitmapUtils.reSizeImage(waterMarkUr)),
                    info.duration))
                if (i == cruseTempResultList.size - 1) {

                    lifecycleScope.launch (Dispatchers.Main){
                        binding?.webProWebview?.evaluateJavascript(
                            "javascript:" + callBack + "({files:" + GsonUtils.toJson(cameraList) + "})", { s ->
                                closeDialog()
                            })
                    }
                }
            }
        }
    }

    /**
     * 添加图片到列表中
     * @param picList   图片地址
     * @param index     当前索引
     */
    fun directAddPicList(
        waterMark: String?, picList: List<PhotoInfo>, isOriginal: Boolean, index: Int,
        shopName: String?, callBack: String?
    ) {
        for (i in index until cruseTempResultList.size) {

            val info = cruseTempResultList.get(i)
            if (info.fileType == 1002) {
                var waterMarkUr: String? = null
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, requireContext()))
                    && !TextUtils.isEmpty(
                        waterMark
                    )
                ) {
                    val shopWater =
                        requireContext()?.let {
                            WaterConfigUtils.getVideoConfigWaterMark(
                                it,
                                shopName
                            )
                        }

                    val videoWidth = VideoUtils.getVideoWidth(info.photoPath)
                    val videoHeight = VideoUtils.getVideoHeight(info.photoPath)
                    //参数待定
                    val corpper = 1280
                    val bitmap =
                        Bitmap.createBitmap(
                            videoWidth.coerceAtLeast(corpper),
                            videoHeight.coerceAtLeast(720),
                            Bitmap.Config.ARGB_8888
                        )
                    val createWatermarkNew =
                        shopWater?.createWatermarkNew(requireContext(), bitmap)

                    val canvas1 = Canvas(bitmap)
                    canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    waterMarkUr = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"
                    val file = File(waterMarkUr)
                    try {
                        val fileOutputStream: FileOutputStream = FileOutputStream(file)
                        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                        createWatermarkNew?.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            bufferedOutputStream
                        )
                        bufferedOutputStream.flush()
                        bufferedOutputStream.close()
                    } catch (o: IOException) {
                        o.printStackTrace()
                    }
                    directMergeImage(
                        waterMark,
                        i,
                        picList,
                        waterMarkUr,
                        info.photoPath,
                        isOriginal,
                        shopName,
                        callBack
                    )
                    return
                }
                val t = OssFileModel()
                t.url = info.photoPath
                t.type = 3
                t.time = info.duration.toString() + ""
                tempList.add(t)
                if (i == cruseTempResultList.size - 1) {
                    lifecycleScope.launch (Dispatchers.Main) {
                        uploadOssDirect(tempList, callBack)
                        closeDialog()
                    }
                }

            } else {
                var waterMarkUr: String? = info.photoPath
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, requireContext()))
                    && !TextUtils.isEmpty(
                        waterMark
                    )
                ) {

                    val wewaterMark =
                        requireContext()?.let { WaterConfigUtils.getConfigWaterMark(it, shopName) }

                    val bitmap = BitmapUtils.reSizeImage(info.photoPath)

                    val createWatermarkNew =
                        if (bitmap != null && wewaterMark != null) {
                            wewaterMark.createWatermarkNew(requireContext(), bitmap)
                        } else {
                            null
                        }
                    waterMarkUr = BitmapUtils.saveBitmap(createWatermarkNew)
                    if (waterMarkUr == null) {
                        waterMarkUr = ""
                    }
                }
                val t = OssFileModel()
                t.url = waterMarkUr
                t.type = 0
                tempList.add(t)
                if (i == cruseTempResultList.size - 1) {
                    lifecycleScope.launch (Dispatchers.Main) {
                        uploadOssDirect(tempList, callBack)
                        closeDialog()
                    }
                }
            }
        }
    }


    internal var binding: FragmentWebviewToolbarBinding? = null
    val tempList: MutableList<OssFileModel> = ArrayList()
    private lateinit var cruseTempResultList: List<PhotoInfo>

    /**
     * 压缩图片
     */
    fun getCompressBase64Img(path: String, videoTime: Long, callBack: String?) {
        photos.clear()
        var size: Long = 0
        if (videoTime > 0) {
            val fileSize =
                FileUtils.getFileSize(VideoThumbUtils.getThumbnail(mActivity, path))
            size = fileSize
        } else {
            val fileSize = FileUtils.getFileSize(path)
            size = fileSize
        }

        if (size > 5 * 1024 * 1024) {
            val model = CompressImageModel(path)
            photos.add(model)
            CompressImageManager.build(requireContext(), null, photos, null, CompressCallback(videoTime,this,callBack,path))
                .compress()


        } else {
            if (videoTime > 0) {
                val bitmap =
                    BitmapUtils.reSizeImage(VideoThumbUtils.getThumbnail(mActivity, path))
                binding?.webProWebview?.loadUrl(
                    "javascript:" + callBack + "({files:" + getOpenCameraStr(
                        path,
                        BitmapUtils.bitmapToBase64(bitmap),
                        videoTime
                    ) + "})"
                )
            } else {
                val bitmap = BitmapUtils.reSizeImage(path)
                binding?.webProWebview?.loadUrl(
                    "javascript:" + callBack + "({files:" + getOpenCameraStr(
                        path,
                        BitmapUtils.bitmapToBase64(bitmap),
                        videoTime
                    ) + "})"
                )
            }
        }
    }

}
