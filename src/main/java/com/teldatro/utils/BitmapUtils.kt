/*
 * Converts between Android views, bitmaps, files, byte arrays and Base64 strings, and downsamples
 * images while decoding them. The decoding paths read only the bounds first (inJustDecodeBounds),
 * choose an inSampleSize, and then decode again. The sample size comes from computeSampleSize,
 * from the 2000/1600 caps in reSizeImage, or from the 2500 cap in revitionImageSize. The batch
 * helpers mpressionFiles, getFilesFromCruise, getCompressionFile and getCompressionFilePath chain
 * revitionImageSize, buildImagePath(1) and StorageUtils.saveBitmap to produce re-encoded copies in
 * the temp directory. The object holds no mutable state, and shootViewGroupBitmap is the one
 * asynchronous method: it reports through BitmapSave2PathCallback after a 500 ms Handler delay.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import com.teldatro.common.Constants
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.math.pow

object BitmapUtils {
    /**
     * Log tag used by buildImageThumb and getImageWidthHeight.
     */
    const val TAG = "BitmapUtils"
    /**
     * Receives the outcome of shootViewGroupBitmap. success gets the full path of the written JPEG
     * and its bare file name; failed fires when the rescaled bitmap could not be produced. Both
     * run on the Looper thread that called shootViewGroupBitmap.
     */
    interface BitmapSave2PathCallback {
        fun success(path:String,fileName:String)
        fun failed()
    }
    /**
     * Captures the view through its drawing cache, so the view must already be measured and
     * drawable. Drawing caching stays enabled on the view after the call.
     */
    @JvmStatic
    fun getViewBitmap(view: View): Bitmap {
        //打开图像缓存
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
        view.destroyDrawingCache()
        return bitmap
    }

    /**
     * Draws v at its current width and height into a new ARGB_8888 bitmap. A view with zero width
     * or height makes createBitmap throw.
     */
    fun viewConversionBitmap(v: View): Bitmap {
        val w = v.width
        val h = v.height
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // Repositions the view at (0,0) of its parent before drawing; this layout change persists
        // after the call.
        v.layout(0, 0, w, h)
        v.draw(c)
        return bmp
    }

    /**
     * Returns the given sub-region and recycles the source, so callers must not touch the source
     * bitmap afterwards. The region must lie inside the source or createBitmap throws
     * IllegalArgumentException; a null source returns null.
     */
    fun cropImage(bitmap: Bitmap?, retX: Int, retY: Int, width: Int, height: Int): Bitmap? {
        if (bitmap != null) {
            val w = bitmap.width // 得到图片的宽，高
            val h = bitmap.height
            val newbmp = Bitmap.createBitmap(bitmap, retX, retY, width, height, null, false)
            bitmap.recycle()
            return newbmp
        }
        return null
    }

    /**
     * Keeps the source alive. A negative retY is clamped to 0 (e.g. -5 becomes 0), but retX and
     * height are not adjusted, so the region must still fit.
     */
    fun cropImageNoRecycle(bitmap: Bitmap?, retX: Int, retY: Int, width: Int, height: Int):Bitmap? {
        if (bitmap!=null){
            val newY = if (retY<0)0 else retY
            return Bitmap.createBitmap(bitmap, retX, newY, width, height, null, false)
        }
        return null
    }

    /**
     * 将布局 转成Bitmap
     *
     * @param view
     * @param displayWidth
     * @param displayHeight
     * @return
     */
    fun makingView2Bitmap(view: View?, displayWidth: Int, displayHeight: Int): Bitmap? {

        // A null view gives null. Otherwise the view is drawn at its current layout into a
        // displayWidth × displayHeight ARGB_8888 bitmap, and anything outside that size is
        // clipped.
        if (view == null)  return null

        val bitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }


    /**
     * Captures the whole scrolled content, not only the visible part, by sizing the bitmap to the
     * summed child heights. For example, children of 800 and 1200 px give a 2000 px tall bitmap.
     * RGB_565 has no alpha channel, so transparent areas render as opaque.
     */
    fun shotScrollView(scrollView: ScrollView): Bitmap {
        var h = 0
        val bitmap: Bitmap
        for (i in 0 until scrollView.childCount) {
            h += scrollView.getChildAt(i).height
            // Each child's background is set to #f7f7f7 and is not restored afterwards, so this
            // changes the live UI.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#f7f7f7"))
        }
        bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * 通过file获取Bitmap,
     *
     * @param dst
     * @param width
     * @param height
     * @return
     */
     fun getBitmapFromFile(dst: File?, width: Int, height: Int): Bitmap? {
        // Delegates to the path overload only for an existing file; a null or missing file returns
        // null.
        if (null != dst && dst.exists()) {
            return getBitmapFromFile(dst.path, width, height)
        }
        return null
    }

    /**
     * Decodes a drawable resource, building sampling options only when both target dimensions are
     * positive. With a non-positive dimension, opts stays null and the resource decodes at full
     * size.
     */
    fun getBitmapFromFile(context: Context, id: Int, width: Int, height: Int): Bitmap? {
        var bitmap: Bitmap? = null
        var opts: BitmapFactory.Options? = null
        if (width > 0 && height > 0) {
            opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            opts.inSampleSize = computeSampleSize(opts, Math.min(width, height), width * height)
            opts.inJustDecodeBounds = false
            opts.inInputShareable = true
            opts.inPurgeable = true
        }
        try {
            bitmap = BitmapFactory.decodeResource(context.resources, id, opts)
        } catch (e: OutOfMemoryError) {
            bitmap = null
            e.printStackTrace()
        }

        return bitmap
    }

    /**
     * 通过图片路径获取Bitmap
     *
     * @param path 图片路径
     * @param width
     * @param height
     * @return Bitmap
     */
     fun getBitmapFromFile(path: String?, width: Int, height: Int): Bitmap? {

        // Paths rejected by StringUtils.isEmpty return null without any decoding.
        if (!StringUtils.isEmpty(path)) {
            var bitmap: Bitmap? = null
            var opts: BitmapFactory.Options? = null
            if (width > 0 && height > 0) {
                // Options are built only when both dimensions are positive; otherwise decodeFile
                // gets null options and returns a full-resolution bitmap, or null for a missing or
                // undecodable file.
                opts = getOptions(width, height)

            }

            try {
                bitmap = BitmapFactory.decodeFile(path, opts)
            } catch (e: OutOfMemoryError) {
                bitmap = null
                e.printStackTrace()
            }

            return bitmap
        }
        return null
    }

    /**
     * 获取采样压缩参数
     *
     * @param width
     * @param height
     * @return
     */
    private fun getOptions(width: Int, height: Int): BitmapFactory.Options? {

        // Same option set as the resource overload of getBitmapFromFile; non-positive dimensions
        // give null, which the caller treats as "no sampling".
        if (width > 0 && height > 0) {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            opts.inSampleSize = computeSampleSize(opts, Math.min(width, height), width * height)
            opts.inJustDecodeBounds = false
            opts.inInputShareable = true
            opts.inPurgeable = true
            return opts
        }
        return null
    }

    /**
     * 计算采样率
     *
     * @param options
     * @param minSideLength
     * @param maxNumOfPixels
     * @return
     */
    fun computeSampleSize(options: BitmapFactory.Options, minSideLength: Int,
            maxNumOfPixels: Int): Int {
        val initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels)

        var roundedSize: Int
        // Up to 8, the factor is rounded up to a power of two: 3 becomes 4, 5 becomes 8.
        if (initialSize <= 8) {
            roundedSize = 1
            while (roundedSize < initialSize) {
                roundedSize = roundedSize shl 1
            }
        } else {
            // Above 8, the factor is rounded up to a multiple of 8: 9 becomes 16, 17 becomes 24.
            roundedSize = (initialSize + 7) / 8 * 8
        }

        return roundedSize
    }

    /**
     * lowerBound is the smallest factor that keeps the pixel count within maxNumOfPixels;
     * upperBound is the largest factor that keeps both sides at least minSideLength. A value of -1
     * disables either limit. Example: 4000×3000 with minSide 500 and maxPixels 1,000,000 gives
     * lower = ceil(√12) = 4 and upper = min(8, 6) = 6. The result is 6, which computeSampleSize
     * rounds to 8.
     */
    private fun computeInitialSampleSize(options: BitmapFactory.Options, minSideLength: Int,
            maxNumOfPixels: Int): Int {
        val w = options.outWidth.toDouble()
        val h = options.outHeight.toDouble()

        val lowerBound = if (maxNumOfPixels == -1)
            1
        else
            Math.ceil(Math.sqrt(w * h / maxNumOfPixels)).toInt()
        val upperBound = if (minSideLength == -1)
            128
        else
            Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength)).toInt()

        // When the two ranges do not overlap, the pixel cap wins.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound
        }

        // With both limits disabled, no downsampling is applied. Otherwise upperBound is used
        // whenever a minimum side is given.
        if (maxNumOfPixels == -1 && minSideLength == -1) {
            return 1
        } else return if (minSideLength == -1) {
            lowerBound
        } else {
            upperBound
        }
    }

    fun recycle(bmp: Bitmap?) {
        if (bmp != null && !bmp.isRecycled) {

        }
    }


     /**
      * Ensures that path names a directory: it is created if missing, and anything at that path
      * that is not a directory is deleted and recreated. Failures, including a null path making
      * File throw, are only printed.
      */
     fun setDirs(path: String?) {

        try {
            val file = File(path)

            if (!file.exists()) {
                file.mkdirs()
                // mkdirs may fail to produce a directory, so the result is checked and one
                // delete-and-retry is made.
                if (!file.isDirectory) {
                    file.delete()
                    file.mkdirs()
                }
            } else {

                if (!file.isDirectory) {
                    file.delete()
                    file.mkdirs()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * 将Bitmap 图片写到指定路径
     *
     * @param bmp
     * @param filePath
     */
    @JvmStatic
    fun writeImage2SD(bmp: Bitmap?, filePath: String?) {

        // Writes bmp as a JPEG at quality 100, replacing any existing file. A null bmp still
        // leaves an empty file behind. Every exception is printed rather than thrown.
        var fos: FileOutputStream? = null
        try {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            } else {
                //创建文件夹
                val parent = file.parent
                if (!TextUtils.isEmpty(parent.replace(Constants.Path.SANDBOX_PATH+"/",""))) {
                    createDirectory(parent.replace(Constants.Path.SANDBOX_PATH+"/","").split("/").size, file)
                }

                if (!file.parentFile.exists()) {
                    val parentFile = file.parentFile
                    parentFile?.mkdirs()
                }
            }
            file.createNewFile()
            fos = FileOutputStream(file)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * A random UUID name keeps repeated saveBitmap calls from overwriting each other.
     */
    private fun generateFileName(): String {
        return UUID.randomUUID().toString()
    }

    @JvmStatic
    fun saveBitmap(mBitmap: Bitmap?): String? {
        val outPath = Constants.Path.IMAGE_CAHCE_DIR
        val f = File(outPath + generateFileName() + ".jpg")
        try {
            if (!f.exists()) {
                val parent = f.parent
                // Same sandbox-level cleanup as writeImage2SD, but applied even when the relative
                // part is empty (split then gives 1 level).
                createDirectory(parent.replace(Constants.Path.SANDBOX_PATH+"/","").split("/").size, f)

                if (!f.parentFile.exists()) {
                    f.parentFile.mkdirs()
                }
                f.createNewFile()
            }

            val fOut = FileOutputStream(f)
            //保存图片 不压缩
            mBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        return f.absolutePath

    }

    /**
     * Walks up from filePic and deletes any ancestor that is not a directory (a missing entry is a
     * no-op). It stops after directoryLevel + 1 ancestors or at the root. Level 2 checks the
     * parent, the grandparent and the great-grandparent; a negative level does nothing.
     */
    fun createDirectory(directoryLevel: Int, filePic: File) {

        // Shadows the parameter so the loop can step upward through the ancestors.
        var filePic = filePic
        if (directoryLevel >= 0) {
            var num = 0
            while (filePic.parentFile != null) {
                filePic = filePic.parentFile
                if (!filePic.isDirectory) {
                    filePic.delete()
                }
                if (num == directoryLevel) {
                    return
                }
                num++
            }

        }

    }

    /**
     * 缩放图片
     *
     * @param bm
     * @param newWidth
     * @param newHeight
     * @return Bitmap
     */
    fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Scales each axis independently, so the aspect ratio changes unless the targets match it.
        // For example, 400×300 to 200×200 uses scales of 0.5 and 0.667. Bilinear filtering is on.
        val width = bm.width
        val height = bm.height
        val matrix = Matrix()
        val scaleWidht = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        matrix.postScale(scaleWidht, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * @param bm
     * @return byte[]
     */
    fun Bitmap2Bytes(bm: Bitmap): ByteArray {
        // PNG is lossless, so the quality argument has no effect on the output.
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    /**
     * 检测本地生成的图片
     *
     * @param path 图片地址
     * @return
     * @throws IOException
     */
    @Throws(IOException::class)
    @JvmStatic
    fun reSizeImage(path: String?): Bitmap? {
        try {

            var imageStream: InputStream?=null
            var displayImageOptions: BitmapFactory.Options? = null
            imageStream = BufferedInputStream(FileInputStream(path))

            var theImage: Bitmap? = null

            // 查看得图片宽高
            displayImageOptions = BitmapFactory.Options()
            displayImageOptions.inJustDecodeBounds = true
            displayImageOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeStream(imageStream, null, displayImageOptions)
            imageStream.close()

            // 按照比例进行缩放
            val displayWidth = displayImageOptions!!.outWidth
            val displayHeight = displayImageOptions.outHeight
            val max = Math.max(displayWidth, displayHeight)
            val maxLength = 2000
            imageStream = BufferedInputStream(FileInputStream(path))

            displayImageOptions.inSampleSize = if (max > maxLength)
                Math.ceil(max.toDouble() / maxLength.toDouble()).toInt()
            else
                1
            displayImageOptions.inJustDecodeBounds = false
            theImage = BitmapFactory.decodeStream(imageStream, null, displayImageOptions)

            return theImage

        } catch (e: OutOfMemoryError) {

            // On OutOfMemoryError the decode is retried with RGB_565 (2 bytes per pixel instead of
            // 4) and a tighter 1600 px cap; errors in this retry propagate to the caller.
            var imageStream = BufferedInputStream(FileInputStream(path))

            // 查看得图片宽高
            var displayImageOptions = BitmapFactory.Options()
            displayImageOptions.inJustDecodeBounds = true
            displayImageOptions.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeStream(imageStream, null, displayImageOptions)
            imageStream.close()

            // 按照比例进行缩放
            val displayWidth = displayImageOptions!!.outWidth
            val displayHeight = displayImageOptions.outHeight
            val max = Math.max(displayWidth, displayHeight)
            val maxLength = 1600
            imageStream = BufferedInputStream(FileInputStream(path))

            displayImageOptions.inSampleSize = if (max > maxLength)
                Math.ceil(max.toDouble() / maxLength.toDouble()).toInt()
            else
                1
            displayImageOptions.inJustDecodeBounds = false
            return BitmapFactory.decodeStream(imageStream, null, displayImageOptions)
        }

    }

    /**
     * 通过采样设置压缩图片文件
     * 修改图片的大小
     *
     * @param path
     * @return
     * @throws IOException
     */
    @Throws(IOException::class)
    @JvmStatic
    fun revitionImageSize(path: String?): Bitmap? {
        // Wraps the path in File; a missing file throws FileNotFoundException from the File
        // overload.
        return revitionImageSize(File(path))
    }

    @Throws(IOException::class)
    @JvmStatic
    fun revitionImageSize(path: File?): Bitmap? {
        val `in` = BufferedInputStream(FileInputStream(path))
        var inputSampleSize = 0

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(`in`, null, options)
        `in`.close()

        // Finds the smallest shift that brings both sides to 2500 px or less. For 6000×4000: shift
        // 1 gives 3000 (too big), shift 2 gives 1500×1000, so it stops at 2. An undecodable file
        // leaves the outputs negative, the loop stays at 0, and the final decode returns null.
        while (options.outWidth shr inputSampleSize > 2500 || options.outHeight shr inputSampleSize > 2500) {
            inputSampleSize++
        }

        val inJ = BufferedInputStream(FileInputStream(path))
        // Turns the shift into a power-of-two sample size, for example shift 2 gives inSampleSize
        // 4.
        options.inSampleSize = 2.0.pow(inputSampleSize.toDouble()).toInt()
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeStream(inJ, null, options)
    }

    @JvmStatic
    fun buildImagePath(type:Int):String{
        val image_name = "teldatro_image_" + SimpleDateFormat("yyyyMMddHHmmssSSS")
            .format(Date()) + ".jpg"
        val dirpath = if (type==0)Constants.Path.UPLOAD_DIR else Constants.Path.TEMP_DIR
        val image_path = dirpath + image_name
        val destDir = File(image_path)
        if (!destDir.parentFile.exists()) {
            destDir.parentFile.mkdirs()
        }
        return image_path
    }

    /**
     * Same naming scheme as buildImagePath, but always under DOWNLOAD_TEMP_DIR.
     */
    fun buildImageSdPath():String{
        val image_name = "teldatro_image_" + SimpleDateFormat("yyyyMMddHHmmssSSS")
                .format(Date()) + ".jpg"
        val dirpath = Constants.Path.DOWNLOAD_TEMP_DIR
        val image_path = dirpath + image_name
        val destDir = File(image_path)
        if (!destDir.parentFile.exists()) {
            destDir.parentFile.mkdirs()
        }
        return image_path
    }

    @JvmStatic
    fun buildImageThumb(appliationContext: Context, userId: String, deviceId: String): String {
        KLog.i(TAG, "buildImageThumb userID:$userId deviceID:$deviceId")
        val dir = File(Constants.Path.IMAGE_CAHCE_DIR, userId)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        KLog.i(TAG, "cache File dir:" + dir.absolutePath)
        val imgfileName = "$deviceId.jpg"
        return dir.absolutePath + "/" + imgfileName
    }

    /**
     * Re-encodes each picture through revitionImageSize into a new temp file. It returns null for
     * an empty input (as judged by ListUtils.isEmpty). Entries that throw IOException or leave no
     * file are skipped, so the result can be shorter than the input; the input order is kept.
     */
    fun mpressionFiles(picList: List<String>): List<File>? {
        if (ListUtils.isEmpty(picList)){
            return null
        }
        val list = ArrayList<File>()
        var bitmap: Bitmap? = null
        for (path in picList) {
            // The previous iteration's bitmap is recycled before decoding the next one, so only
            // one downsampled bitmap is held at a time.
            if (bitmap != null) {
                bitmap.recycle()
                bitmap = null
            }

            try {
                bitmap = BitmapUtils.revitionImageSize(path.replace("file://",""))
                val imgpath = BitmapUtils.buildImagePath(1)
                StorageUtils.saveBitmap(imgpath, bitmap)
                val file = File(imgpath)
                // The file's existence is the only success check here; StorageUtils.saveBitmap's
                // outcome is not inspected.
                if (file.exists())
                    list.add(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return list
    }
    /**
     * 压缩文件
     */
    @JvmStatic
    fun getCompressionFile(path:String?):File?{
        if (null==path) return null
        try{
            val bitmap = BitmapUtils.revitionImageSize(path)
            val imgpath = BitmapUtils.buildImagePath(1)
            StorageUtils.saveBitmap(imgpath, bitmap)
            return File(imgpath)
        }catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the temp path of the re-encoded copy, or "" when IOException is thrown before a path
     * is assigned.
     */
    fun getCompressionFilePath(path:String?):String?{
        if (null==path) return null
        var imgpath = ""
        try{
            val bitmap = BitmapUtils.revitionImageSize(path)
            imgpath = BitmapUtils.buildImagePath(1)
            StorageUtils.saveBitmap(imgpath, bitmap)
            return imgpath
        }catch (e: IOException) {
            e.printStackTrace()
        }
        return imgpath
    }


    /**
     * Same per-item flow as mpressionFiles, but each pic.url is used as a path unchanged, and an
     * empty input gives an empty list rather than null.
     */
    fun getFilesFromCruise(picList: List<CruiseShopParentListPic>):List<File>{
        if (ListUtils.isEmpty(picList)){
            return ArrayList()
        }
        val list = ArrayList<File>()
        var bitmap: Bitmap? = null
        for (pic in picList) {
            if (bitmap != null) {
                bitmap.recycle()
                bitmap = null
            }

            try {
                bitmap = BitmapUtils.revitionImageSize(pic.url)
                val imgpath = BitmapUtils.buildImagePath(1)
                StorageUtils.saveBitmap(imgpath, bitmap)
                val file = File(imgpath)
                if (file.exists())
                    list.add(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return list
    }

    @JvmStatic
    fun bitmapToBase64(bitmap: Bitmap?): String? {

        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                baos!!.flush()
                baos.close()

                val bitmapBytes = baos.toByteArray()
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos!!.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result

    }

    /**
     * Same as bitmapToBase64, but NO_WRAP yields a single line with no line breaks.
     */
    fun bitmapToBase64NoWrap(bitmap: Bitmap?): String? {

        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                baos!!.flush()
                baos.close()

                val bitmapBytes = baos.toByteArray()
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos!!.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result

    }

    @Throws(IOException::class)
    fun imgToBase64WithoutCompress(imgPath: String?):String{
        val imgFile = File(imgPath)
        val inputStream = FileInputStream(File(imgPath))
        val buffer = ByteArray(imgFile.length().toInt())
        inputStream.read(buffer, 0, buffer.size)
        inputStream.close()
        return Base64.encodeToString(buffer, Base64.NO_WRAP)
    }

    @Throws(IOException::class)
    fun imgToBase64(imgPath: String?): String? {

        var result: String? = null
        var baos: ByteArrayOutputStream? = null

        val bitmap = if (imgPath == null || imgPath.length <= 0) {
            null
        } else {
            BitmapUtils.revitionImageSize(imgPath)
        }

        if (null == bitmap) {
            return null
        }

        try {
            baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            baos.flush()
            baos.close()

            val bitmapBytes = baos.toByteArray()
            result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            // 转换失败时返回 null
        } finally {
            try {
                baos!!.flush()
                baos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result

    }

    @JvmStatic
    fun stringToBitmap(string: String):Bitmap? {
        //将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        try {
            val arrays = string.split(",".toRegex()).toTypedArray()
            val bitmapArray: ByteArray
            bitmapArray = android.util.Base64.decode(arrays[1], android.util.Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    fun bitmapToDrawable(bitmap: Bitmap?): Drawable {

        // Wraps the bitmap without a Resources object.
        return BitmapDrawable(bitmap)
    }

    /**
     * A failed stringToBitmap still produces a BitmapDrawable wrapping null; null is returned only
     * if the BitmapDrawable constructor itself throws.
     */
    fun base64ToDrawable(string: String): Drawable? {

        val bd: BitmapDrawable
        try {
            val bitmap = stringToBitmap(string)
            bd = BitmapDrawable(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return bd
    }

    /**
     * Draws text onto the given bitmap in place and returns the same object, so the bitmap must be
     * mutable or Canvas throws. The text wraps at width w and is centered horizontally; fontSize
     * passes through DeviceUtils.dp2px first.
     */
    fun drawTextToCenter(context: Context, bitmap: Bitmap, text: String?, fontSize: Int,
            textColor: Int, w: Int): Bitmap {

        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = textColor
        // text size in pixels
        paint.textSize = DeviceUtils.dp2px(context, fontSize).toFloat()
        val canvas = Canvas(bitmap)
        val staticLayout = StaticLayout(text, paint, w, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f,
                true)

        // 让文本居中
        canvas.save()
        // The vertical offset depends on the text height, not the bitmap height: a 100 px layout
        // is drawn 60 px from the top.
        canvas.translate(0f, ((staticLayout.height + 20) * 0.5).toFloat())
        // 开始绘制文字
        staticLayout.draw(canvas)
        canvas.restore()

        return bitmap
    }

    /**
     * Writes a full-quality JPEG named with the current milliseconds into a fixed folder under
     * external storage. When saveForEdit is true it returns the file path, otherwise the folder
     * path. On failure it shows a toast and returns "".
     */
    fun saveImageToFile(context: Context, bmp: Bitmap, saveForEdit: Boolean): String {
        //应用目录。
        val appDir = File(Environment.getExternalStorageDirectory(), "OvoImage")
        if (!appDir.exists()) {
            // mkdir creates only this one level; the external storage root must already exist.
            appDir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            return if (saveForEdit) {
                file.path
            } else {
                appDir.path
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(context, context.getString(R.string.handover_save_image_fail))
        }

        return ""
    }

    /**
     * 根据图片路径获取图片的宽高(px)
     * @param context 用于解析 content:// 类型的 Uri；可为 null（仅用于 file/原始路径）
     * @return 宽高数组：[width, height]，失败时返回 [0, 0]
     */
    @JvmStatic
    @JvmOverloads
    fun getImageWidthHeight(context: Context? = null, path: String?): IntArray {
        if (path.isNullOrBlank()) return intArrayOf(0, 0)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            when {
                path.startsWith("content://", ignoreCase = true) && context != null -> {
                    context.contentResolver.openInputStream(Uri.parse(path))?.use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                }
                path.startsWith("file://", ignoreCase = true) -> {
                    val uri = Uri.parse(path)
                    val filePath = uri.path ?: path.removePrefix("file://")
                    BitmapFactory.decodeFile(filePath, options)
                }
                else -> BitmapFactory.decodeFile(path, options)
            }
        } catch (e: Exception) {
            KLog.w(TAG, "getImageWidthHeight failed, path:$path", e)
        }
        // A failed bounds decode leaves non-positive outputs, which are normalised to [0, 0].
        if (options.outWidth <= 0 || options.outHeight <= 0) return intArrayOf(0, 0)
        return intArrayOf(options.outWidth, options.outHeight)
    }

    @JvmStatic
    fun shootViewGroupBitmap(viewGroup: ViewGroup?, bmpWidth:Int, bmpHeight:Int, callback:BitmapSave2PathCallback?) {
        var shotbmp: Bitmap? = null
        val bmp = arrayOfNulls<Bitmap>(1)
        val imgName = System.currentTimeMillis().toString() + "_group.jpg"
        val filePath = Constants.Path.TEMP_DIR + imgName
        if (null == viewGroup) return
        if (!viewGroup.isDrawingCacheEnabled)
            viewGroup.isDrawingCacheEnabled = true
        val count = viewGroup.childCount
        var column = 1
        // Column count: 1 child gives 1 column, 2 to 4 children give 2, and more than 4 give 3.
        if (count > 4) {
            column = 3
        } else if (count > 1) {
            column = 2
        }
        viewGroup.measure(View.MeasureSpec.makeMeasureSpec(bmpWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bmpHeight, View.MeasureSpec.EXACTLY))
        // This UNSPECIFIED measure runs last, so its result determines the measuredWidth and
        // measuredHeight used for layout and for the bitmap size.
        viewGroup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // 先测量group内部view大小，确保layout已经填充好view
        for (position in 0 until count) {
            val child = viewGroup.getChildAt(position)
            // Cell side is the width share minus 16 px: with bmpWidth 1080 and 3 columns, each
            // child becomes 344×344.
            val width = bmpWidth / column - 16
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY))
        }
        viewGroup.layout(0, 0, viewGroup.measuredWidth, viewGroup.measuredHeight)
        viewGroup.destroyDrawingCache()
        viewGroup.buildDrawingCache()
        // The capture runs on the Looper thread after 500 ms, so the method returns before any
        // file exists.
        Handler().postDelayed({
            try {
                shotbmp = Bitmap.createBitmap(viewGroup.measuredWidth, viewGroup.measuredHeight,
                        Bitmap.Config.ARGB_8888)
                val canvas = shotbmp?.let { Canvas(it) }
                if (canvas != null) viewGroup.draw(canvas)
                val path = File(Constants.Path.TEMP_DIR)
                if (!path.exists()) {
                    path.mkdirs()
                }
                //保存图片
                val fos = FileOutputStream(File(filePath))
                if (shotbmp != null) {
                    shotbmp!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                }
                bmp[0] = CompressPicture().compressWithBoundsPicture(filePath, bmpWidth, bmpHeight)
            } catch (e: Exception) {
                KLog.d("yaoao", e)
            } finally {
                // The full-size capture is released whether or not saving succeeded.
                if (shotbmp != null) {
                    if (!shotbmp!!.isRecycled) {
                        shotbmp!!.recycle()
                        shotbmp = null
                    }
                }
                if (bmp[0] != null) {
                    bmp[0]!!.recycle()
                    bmp[0] = null
                    callback?.success(filePath,imgName)
                } else {
                    callback?.failed()
                }
            }
        }, 500)

    }
    /**
     * Like shotScrollView, it sizes the bitmap to the summed child heights and uses RGB_565, but
     * it leaves the children's backgrounds untouched.
     */
    fun getBitmapByView(scrollView: FrameLayout): Bitmap {
        var h = 0
        val bitmap: Bitmap
        for (i in 0 until scrollView.childCount) {
            h += scrollView.getChildAt(i).height
        }
        bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val bgDrawable = scrollView.background
        // Only a solid ColorDrawable background is pre-filled onto the canvas; other background
        // types are not pre-filled.
        if (bgDrawable != null) {
            if (bgDrawable is ColorDrawable) {
                canvas.drawColor(bgDrawable.color)
            }
        }

        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * 图片按比例大小压缩并返回压缩的图片(不改变宽高比例)
     *
     * @param image
     * @param size  压缩后的size大小  单位是kb
     * @return
     */
    fun compressImage(image: Bitmap, size: Int): Bitmap? {
        // Lowers the JPEG quality in steps of 10 until the encoded size in whole KB is at most
        // size, then decodes those bytes into a new bitmap with the same dimensions. The sizes use
        // integer division, so with size 100, an encoding of 103,000 bytes counts as 100 KB and
        // passes.
        val baos = ByteArrayOutputStream()
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        var options = 100
        image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        //循环判断如果压缩后图片是否大于size kb,大于继续压缩
        while (baos.toByteArray().size / 1024 > size) {
            //重置baos即清空baos
            baos.reset()
            //每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        val isBm = ByteArrayInputStream(baos.toByteArray())
        //把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    fun screenShotWholeScreen(activity: Activity): Bitmap {
        // Copies the window's decor view through its drawing cache, which is left enabled and
        // built. The window must already be laid out for the cache to exist.
        val view = activity.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        return Bitmap.createBitmap(view.drawingCache)
    }

    /**
     * 合并三个的bitmap
     *
     * @param firstBitmap
     * @param secondBitmap
     * @param threeBitmap
     * @return
     */
    private fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap,
            threeBitmap: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(firstBitmap.width,
                firstBitmap.height + secondBitmap.height + threeBitmap.height, firstBitmap.config
                ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(firstBitmap, Matrix(), null)

        canvas.drawBitmap(secondBitmap, 0f, firstBitmap
                .height.toFloat(), null)

        canvas.drawBitmap(threeBitmap, secondBitmap
                .width
                .toFloat(), firstBitmap.height.toFloat(), null)

        return bitmap
    }

    /**
     *
     * 两个bitmap的合成一个图片 第二张叠加在第一张上
     *
     * @param firstBitmap
     * 第一张
     * @param secondBitmap
     * 第二张
     * @return
     */
    fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap?): Bitmap {
        val bitmap = Bitmap.createBitmap(firstBitmap.width, firstBitmap
                .height, firstBitmap.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(firstBitmap, Matrix(), null)
        if(secondBitmap!=null)
        canvas.drawBitmap(secondBitmap, 0f, 0f, null)
        return bitmap
    }

    /**
     * 上下图片拼接
     *
     * @param firstBitmap
     * 第一张
     * @param secondBitmap
     * 第二张
     * @return
     */
    fun mergeBitmap_TB(firstBitmap: Bitmap?, secondBitmap: Bitmap?,
            isBaseMax: Boolean): Bitmap? {
        var firstBitmap = firstBitmap
        var secondBitmap = secondBitmap
        if (firstBitmap == null || firstBitmap.isRecycled
                || secondBitmap == null
                || secondBitmap.isRecycled) {
            return null
        }

        val width: Int
        if (isBaseMax) {

            width = if (firstBitmap.width > secondBitmap.width) {
                firstBitmap.width
            } else {
                secondBitmap.width
            }

        } else {

            width = if (firstBitmap.width < secondBitmap.width) {
                firstBitmap.width
            } else {
                secondBitmap.width
            }

        }
        // 重新定义宽高
        if (firstBitmap.width != width) {

            // Example: first 800×600 with second 400×300 and isBaseMax false gives width 400,
            // first scaled to 400×300, and a 400×600 result. With isBaseMax true, the second is
            // scaled to 800×600 instead, giving 800×1200.
            val height = (firstBitmap.height * 1.0f / firstBitmap.width * width)
                    .toInt()
            firstBitmap = Bitmap.createScaledBitmap(firstBitmap, width, height,
                    false)
        } else if (secondBitmap.width != width) {
            val height = (secondBitmap.height * 1.0f / secondBitmap.width * width)
                    .toInt()
            secondBitmap = Bitmap.createScaledBitmap(secondBitmap, width,
                    height, false)
        }
        val height = firstBitmap.height + secondBitmap.height
        val newBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        val src = Rect(0, 0, firstBitmap.width, firstBitmap.height)
        val src1 = Rect(0, 0, secondBitmap.width, secondBitmap.height)
        val des2 = Rect(0, firstBitmap.height, width, height)
        // Using src as the destination draws the first bitmap unscaled at the top-left; the second
        // fills the band below it.
        canvas.drawBitmap(firstBitmap, src, src, null)
        canvas.drawBitmap(secondBitmap, src1, des2, null)

        return newBitmap
    }

    /**
     * Stretches the drawable to w×h. RGB_565 is used only when the drawable reports itself as
     * OPAQUE; otherwise ARGB_8888 keeps transparency. Also prints a line to standard output.
     */
    fun drawableToBitamp(drawable: Drawable, w: Int, h: Int): Bitmap {
        println("Drawable转Bitmap")
        val bitmap = Bitmap
                .createBitmap(
                        w,
                        h,
                        if (drawable.opacity != PixelFormat.OPAQUE)
                            Bitmap.Config.ARGB_8888
                        else
                            Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * view转bitmap
     *
     * @param v
     * @return
     */
    fun viewConvert2Bitmap(v: View): Bitmap {
        // Draws at the view's current size without relaying it out, unlike viewConversionBitmap; a
        // zero width or height makes createBitmap throw.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        v.draw(c)
        return bmp
    }

    /**
     * Bitmap 转 byte[]
     *
     * @param bitmap
     * 要转换的Bitmap
     * @return 转换后的byte[]
     */
    fun getBytes(bitmap: Bitmap?): ByteArray {
        // PNG ignores the quality value, so 0 still gives lossless output. A null bitmap gives an
        // empty array.
        val baos = ByteArrayOutputStream()
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos)
        }
        return baos.toByteArray()
    }

    /**
     * byte[] 转 Bitmap
     *
     * @param data
     * 图片字节数组
     * @return 转化后的Bitmap
     */
    fun getBitmap(data: ByteArray): Bitmap {
        // Decodes the whole array at full resolution, with no sampling.
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    /**
     * 从本地得到图片
     *
     * @param dir
     * @return 失败时返回null 成功时返回图片
     */
     fun getLocalImage(dir: String): Bitmap? {
        // Decodes at full resolution with no sampling. It returns null for a missing path, and
        // decodeFile also yields null for unreadable image data.
        val file = File(dir)
        if (file.exists()) {
            val bitmap = BitmapFactory.decodeFile(file
                    .absolutePath)
            return bitmap
        } else {
            return null
        }
    }

    /**
     * 按指定角度旋转返回一张图，可选水平翻转
     *
     * @param b
     * @return
     */
    fun getRotateBitmap(b: Bitmap, rotateDegree: Float, mirror: Boolean): Bitmap {
        // Rotation is applied first, then an optional horizontal flip, both on the final
        // orientation. createBitmap fits the transformed bounds, so a 90° turn of 400×300 gives
        // 300×400.
        val matrix = Matrix()
        matrix.postRotate(rotateDegree.toFloat())
        if (mirror) {
            matrix.postScale(-1f, 1f)
        }
        return Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, false)
    }

    fun drawableToByteArray(drawable: Drawable): ByteArray {
        // A BitmapDrawable's own bitmap is encoded directly. Any other drawable is drawn at its
        // intrinsic size, and a non-positive size, as reported by drawables with no intrinsic
        // size, is clamped to 1 px. The output is lossless PNG.
        val bitmap =
                if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    val w = drawable.intrinsicWidth
                    val h = drawable.intrinsicHeight
                    Bitmap.createBitmap(if (w > 0) w else 1, if (h > 0) h else 1, Bitmap.Config.ARGB_8888).also { bitmap ->
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                }
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()

    }
    @Throws(IOException::class)
    fun getImageAsByteArray(imageUrl: String): ByteArray {
        return try {
            URL(imageUrl).readBytes()
        } catch (e: IOException) {
            throw IOException("Failed to download image from URL: $imageUrl", e)
        }
    }

    /**
     * Returns null for a missing file or a read error; use closes the stream on both paths.
     */
    fun getImageBytesFromPath(filePath: String): ByteArray? {
        return try {
            val file = File(filePath)
            if (!file.exists()) {
                return null
            }

            FileInputStream(file).use {
                it.readBytes()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }



}
