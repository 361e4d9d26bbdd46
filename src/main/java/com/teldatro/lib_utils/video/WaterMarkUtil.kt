/*
 * Stamps text watermarks onto photos. Callers queue text entries with setWaterTxt or
 * setWaterTxtSimple into a WaterCameraBean list held in the companion object, so every instance
 * shares it. A createWatermark variant then draws those entries on a copy of the bitmap, working
 * upward from the bottom edge, and clears the list. When isOpenDiagonal is set, a translucent
 * string is also tiled at a slant across the image. The path-based createWatermark decodes a file,
 * renders it with createWatermarkNew and writes a JPEG whose path it returns. getInstance must run
 * before any other call, because it is what creates the shared list.
 */
package com.teldatro.lib_utils.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils

import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.PathConstants
import com.teldatro.lib_utils.R
import com.teldatro.lib_utils.ScreenUtils
import com.socks.library.KLog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.sqrt

@SuppressLint("StaticFieldLeak")
class WaterMarkUtil {
    /**
     * Log tag passed to every KLog call in this class.
     */
    private val TAG = "WaterMarkUtil"

    /**
     * The trim predicate strips control characters as well as spaces, so "  " is blank. The "null"
     * comparison uses the untrimmed string, so "null" is blank but " null " is not.
     */
    fun isBlank(str: String?): Boolean {
        if (str == null) {
            return true
        }
        return str.trim { it <= ' ' }.isEmpty() || str == "null"
    }

    /**
     * Both render methods read this flag when they draw, so it must be set before createWatermark
     * or createWatermarkNew is called.
     */
    fun setDiagonal(diagonal: Boolean) {
        isOpenDiagonal = diagonal
    }


    /**
     * Type 1 ignores txt and builds a timestamp instead. Type 2 prefixes "by:". Any other type
     * stores txt as given. Only type 1 is queued inside its branch; the check further down queues
     * the rest.
     */
    fun setWaterTxt(txt: String?, type: Int) {
        val dataBean = WaterCameraBean.DataBean()
        dataBean.type = type
        when (type) {
            1 -> {
                val sb = StringBuilder()
                // When the clock difference passes the threshold, the device clock is used and
                // "（Local）" is appended. Otherwise the corrected time is formatted with the same
                // pattern.
                if (WaterTimeUtil.isExceedDiffThreshold()) {
                    val sdf = SimpleDateFormat("HH:mm:ss yyyy-MM-dd", Locale.getDefault())
                    sb.append(sdf.format(Date()))
                } else {
                    sb.append(WaterTimeUtil.getCorrectedTimeStr("HH:mm:ss yyyy-MM-dd"))
                }
                // The zone suffix is left off only when the zone string is exactly "UTC+8".
                if (WaterTimeUtil.getCurrentTimeZoneString() != "UTC+8") {
                    sb.append(" ${WaterTimeUtil.getCurrentTimeZoneString()}")
                }
                if (WaterTimeUtil.isExceedDiffThreshold()) {
                    sb.append("（Local）")
                }
                dataBean.value = sb.toString()
                mCameraBean?.datas?.add(dataBean)
            }
            2 -> dataBean.value = String.format("%s%s", "by:", txt)
            else -> dataBean.value = txt
        }
        // Type 1 is excluded here so it is not added twice. The blank check uses the raw txt, so a
        // null type 2 entry is dropped instead of being stored as "by:null".
        if (!isBlank(txt) && type != 1) {
            mCameraBean?.datas?.add(dataBean)
        }
    }

    /**
     * Queues txt unchanged under the given type. Blank or "null" values are skipped.
     */
    fun setWaterTxtSimple(txt: String?, type: Int) {
        val dataBean = WaterCameraBean.DataBean()
        dataBean.type = type
        dataBean.value = txt
        if (!isBlank(txt)) {
            mCameraBean?.datas?.add(dataBean)
        }
    }

    /**
     * decodeFile returns null for an unreadable path, and the !! then throws. Type 1 puts the
     * output in the temp directory. writeImage2SD swallows write errors, so the returned path can
     * point to no file.
     */
    fun createWatermark(context: Context?, sourcePath: String): String {
        val bitmap = BitmapFactory.decodeFile(sourcePath)
        val waterBitmap = createWatermarkNew(context, bitmap!!)
        val finalPath = buildImagePath(context, 1)
        writeImage2SD(context, waterBitmap, finalPath)
        return finalPath
    }


    /**
     * Centres each entry horizontally. Text size scales with bitmap width over screen width using
     * integer division. With a 3000 px bitmap on a 1080 px screen, type 1 gives 111, type 4 gives
     * 55 and other types give 83.
     */
    fun createWatermark(context: Context?, source: Bitmap): Bitmap {
        // The converted value is discarded.
        WindowUtil.dp2px(mContext, 18f)
        // Throws if getInstance was never called, since mCameraBean is then null.
        val datas = mCameraBean!!.datas
        // Reverses the shared list in place, so the last entry queued is drawn lowest. The
        // reversal happens before the empty check.
        Collections.reverse(datas)
        if (ListUtils.isEmpty(datas)) {
            return source
        }

        val srcBmpW: Int = source.width
        val srcBmpH: Int = source.height
        val newbmp =
            Bitmap.createBitmap(srcBmpW, srcBmpH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newbmp)
        canvas.drawBitmap(source, 0f, 0f, null)

        val screenWidth: Int = ScreenUtils.getScreenWidth(context!!)
        val textPaint = TextPaint()
        textPaint.setAntiAlias(true)
        textPaint.setColor(Color.WHITE)
        val bounds = Rect()

        var lineIndex = 0
        var bottomTxtHeight = 0
        // Each entry's font height is added before it is drawn, so every baseline sits one line
        // above the previous one. Type 1 is nudged 10 px lower and type 4 is nudged 5 px higher.
        for (info in datas) {
            when (info.type) {
                1 -> textPaint.setTextSize((srcBmpW * 40 / screenWidth).toFloat())
                4 -> textPaint.setTextSize((srcBmpW * 20 / screenWidth).toFloat())
                else ->
                    textPaint.textSize = (srcBmpW * 30 / screenWidth).toFloat()
            }
            // Only bounds.width() is used, to centre the line.
            textPaint.getTextBounds(info.value, 0, info.value.length, bounds)
            val fontMetrics = textPaint.fontMetrics
            bottomTxtHeight += (fontMetrics.bottom - fontMetrics.top).toInt()
            when (info.type) {
                1 -> canvas.drawText(
                    info.value,
                    (srcBmpW - bounds.width()) / 2f,
                    (srcBmpH - (bottomTxtHeight - 10)).toFloat(),
                    textPaint
                )
                4 -> canvas.drawText(
                    info.value,
                    (srcBmpW - bounds.width()) / 2f,
                    (srcBmpH - (bottomTxtHeight + 5)).toFloat(),
                    textPaint
                )
                else -> canvas.drawText(
                    info.value,
                    (srcBmpW - bounds.width()) / 2f,
                    (srcBmpH - bottomTxtHeight).toFloat(),
                    textPaint
                )
            }
            canvas.save()
            canvas.restore()
        }

        // Tile the translucent text diagonally across the whole image
        if (isOpenDiagonal) {
            // The image diagonal sets how far the rows reach after rotation. For 3000x4000 the
            // diagonal is 5000, rows are 5000/15 + 50 = 383 apart, and y runs 0, 383 … 4979,
            // giving 14 rows.
            val diagonalLine =
                sqrt((srcBmpW * srcBmpW + srcBmpH * srcBmpH).toDouble()).toInt()
            val paint = TextPaint()
            canvas.drawColor(Color.TRANSPARENT)
            val angle = -17


            // Canvas.rotate turns about the top-left origin. Negative degrees tilt the text
            // counter-clockwise, which is why columns start at a negative x.
            canvas.rotate(angle.toFloat())

            // Alpha 38 of 255 gives roughly 15% opacity.
            paint.setColor(Color.argb(38, 255, 255, 255))
            paint.setAntiAlias(true)
            paint.textSize = 17f

            paint.setTypeface(Typeface.DEFAULT_BOLD)
            val txtLen = paint.measureText(
                context.getString(R.string.use_enterprises_self_examination_correction)
            )
            val txtH = 50
            val startHeightItem: Int = diagonalLine / 15 + txtH
            val lineBlank: Int = (2 * txtLen + 70).toInt()
            // Both steps stay positive: startHeightItem is at least 50 and lineBlank is at least
            // 70. Each row after its increment shifts alternate rows by txtLen, so the tiles
            // stagger.
            for (i in 0..diagonalLine step startHeightItem) {
                lineIndex++
                val offset = lineIndex % 2 * txtLen
                for (j in (-srcBmpW + offset + 2 * 70).toInt()..srcBmpW step lineBlank) {
                    canvas.drawText(
                        context.getString(R.string.use_enterprises_self_examination_correction),
                        j.toFloat(),
                        i.toFloat(),
                        paint
                    )
                }
            }
        }

        // Empties the shared list so the next photo starts fresh. The early return above skips
        // this, but the list is already empty in that case.
        mCameraBean!!.clearDatas()

        return newbmp
    }


    /**
     * Lays text out from the bottom-left, scaled by the shorter bitmap side over screen width. For
     * 3024x4032 on a 1080 px screen, scale is 2.8: margin is 112, bottomBlackHei 151, logoH 84,
     * dcTxtSize 95.2 and addrTxtSize 112.
     */
    fun createWatermarkNew(context: Context?, source: Bitmap): Bitmap {
        WindowUtil.dp2px(mContext, 18f)
        val mDatas = mCameraBean?.datas
        val msg = "waterMarkList size:" + mDatas?.size + " ~bitmap W,H:" + source.width + "," + source.height
        KLog.e(TAG, msg)
        if (mDatas != null) {
            for (bean in mDatas) {
                KLog.i(TAG, "type:" + bean.type + ", value:" + bean.value+"\n")
            }
        }
        // Reverses the shared list in place, so the last entry queued ends up nearest the bottom.
        Collections.reverse(mDatas)
        if (ListUtils.isEmpty(mDatas)) {
            return source
        }

        // For a square bitmap this is false and height is used, which equals width, so the shorter
        // side always drives scale.
        val isPortrait: Boolean =
            source.width < source.height

        val screenWidth: Int = ScreenUtils.getScreenWidth(context!!)
        val scale: Float =
            (if (isPortrait) source.width else source.height) / screenWidth.toFloat()
        KLog.i(
            TAG,
            "screenWidth:" + screenWidth + " , isPortrait:" + isPortrait + " , bitmap W,H:" + source.width + "," + source.height + " ,scale:" + scale + " "
        )

        val bmpW = source.width
        val bmpH: Int = source.height
        val margin: Int = (40 * scale).toInt()
        val bottomBlackHei: Int = (54 * scale).toInt()
        val logoH: Int = (30 * scale).toInt()
        val logoPlaceTxtSize: Float = (24 * scale)
        val dcTxtSize: Float = (34 * scale)
        val addrTxtSize: Float = (40 * scale)

        val newbmp = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newbmp)
        canvas.drawBitmap(source, 0f, 0f, null)

        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        val bounds = Rect()

        // The validated label is drawn first at x = 1.5 × margin, just above the bottomBlackHei
        // band.
        val logoTxt = context.getString(R.string.cruise_water_validated)
        textPaint.textSize = logoPlaceTxtSize
        textPaint.color = context.resources.getColor(R.color.white)
        textPaint.getTextBounds(logoTxt, 0, logoTxt.length, bounds)
        val fontMetrics = textPaint.fontMetrics
        val fontHeight = fontMetrics.bottom - fontMetrics.top
        KLog.i(
            TAG,
            "底部水印文字~~font height:" + fontHeight + " , logo height:" + logoH + " "
        )

        // Despite the name, this value is the x position of the label.
        val tmpH = (margin / 2 + margin).toFloat()
        canvas.drawText(logoTxt, tmpH, (bmpH - fontHeight / 3 - bottomBlackHei + 5), textPaint)
        // With the example scale, halfDcTxtSize is 47 and txtHeight starts at 84 + 40 + 47 = 171
        // px from the bottom.
        val halfDcTxtSize = dcTxtSize.toInt() / 2
        // Distance of the next text line from the bottom edge
        var txtHeight = logoH + 40 + halfDcTxtSize

        textPaint.color = context.resources.getColor(R.color.white)
        textPaint.style = Paint.Style.FILL

        textPaint.typeface =
            Typeface.DEFAULT_BOLD
        if (mDatas != null) {
            for (info in mDatas) {
                KLog.e(TAG, "门店水印~：bean:" + info.value+",start drawing...")
                // Types 1 and 2 use the smaller dcTxtSize. Every other type, including addresses,
                // uses addrTxtSize.
                val curTxtSize = when (info.type) {
                    1, 2 -> dcTxtSize

                    else -> addrTxtSize
                }
                KLog.i(TAG, "set font textSize:$curTxtSize")

                textPaint.textSize = curTxtSize

                textPaint.getTextBounds(info.value, 0, info.value.length, bounds)
                val curFontMetrics = textPaint.fontMetrics
                val curTxtHeight =
                    (curFontMetrics.bottom - curFontMetrics.top)

                // Types 0, 1 and 2 raise txtHeight before drawing, so each baseline is bmpH −
                // txtHeight. Types 1 and 2 sit 5 px higher still. The else branch draws first and
                // raises txtHeight afterwards.
                when (info.type) {
                    0 -> {
                        txtHeight += curTxtHeight.toInt()
                        val y = (bmpH - txtHeight).toFloat()
                        canvas.drawText(
                            info.value, margin.toFloat(), y, textPaint
                        )
                        KLog.e(
                            TAG, "draw门店名称水印~：x,y:" + margin.toFloat() + "," + y +
                                    "  fontHeight:" + curTxtHeight + " , new Height:" + txtHeight
                        )
                    }

                    1 -> {
                        txtHeight += curTxtHeight.toInt()
                        canvas.drawText(
                            info.value, margin.toFloat(), (bmpH - (txtHeight + 5)).toFloat(), textPaint
                        )
                        KLog.e(
                            TAG, "draw 水印~：fontHeight:" + curTxtHeight + " , new Height:" + txtHeight
                        )
                    }
                    2 -> {
                        txtHeight += curTxtHeight.toInt()
                        canvas.drawText(
                            info.value, margin.toFloat(), (bmpH - (txtHeight + 5)).toFloat(), textPaint
                        )
                        KLog.e(
                            TAG, "draw 水印~用户名：x,y:" + margin.toFloat() + "," + (bmpH - txtHeight).toFloat() +
                                    "   fontHeight:" + curTxtHeight + " , new Height:" + txtHeight
                        )
                    }

                    // Reserves ceil(length / 20) lines, e.g. 45 chars gives 3 lines. Addresses of
                    // 20 chars or fewer reserve one line before drawing. drawMultilineText draws
                    // downward from y, and half a type 1 text size is added afterward as a gap.
                    4 -> {
                        // Long addresses wrap every 20 characters
                        if (info.value.length > 0) {
                            txtHeight += curTxtHeight.toInt() * (info.value.length / 20 + (if (info.value.length % 20 > 0) 1 else 0))
                        }
                        // y is the baseline of the first wrapped line. drawMultilineText moves
                        // each later line down by textSize + 10, into the space reserved above.
                        val y = bmpH - (txtHeight + 5)
                        val textH = drawMultilineText(
                            canvas, info.value, textPaint, margin,
                            y, 20
                        )
                        KLog.e(
                            TAG, "draw地址水印~：x,y:" + margin.toFloat() + "," + y +
                                    "  logoTxtHeight:" + textH + " , new Height:" + txtHeight
                        )
                        txtHeight += halfDcTxtSize
                    }

                    else -> {
                        // Unlisted types draw at the current height, then claim one line for the
                        // entry that follows.
                        canvas.drawText(
                            info.value, margin.toFloat(), (bmpH - txtHeight).toFloat(), textPaint
                        )
                        txtHeight += curTxtHeight.toInt()
                    }
                }
                canvas.save()
                canvas.restore()
            }
        }

        // Tile the translucent text diagonally across the whole image
        if (isOpenDiagonal) {
            // Uses the same tiling as createWatermark, but hSpace, txtH and text size (1.5 ×
            // addrTxtSize) scale with the bitmap. lineIndex restarts at 0 here.
            val diagonalLine =
                sqrt((bmpW * bmpW + bmpH * bmpH).toDouble()).toInt()

            val hSpace: Int = (70 * scale).toInt()
            val paint = TextPaint()
            canvas.drawColor(Color.TRANSPARENT)
            val angle = -17
            canvas.rotate(angle.toFloat())

            paint.color = Color.argb(38, 255, 255, 255)
            paint.isAntiAlias = true
            paint.textSize = addrTxtSize * 1.5f
            paint.typeface = Typeface.DEFAULT_BOLD

            val txtLen = paint.measureText(
                context.getString(R.string.use_enterprises_self_examination_correction)
            )

            val txtH: Int = (50 * scale).toInt()
            val startHeightItem: Int = diagonalLine / 15 + txtH
            val lineBlank: Int = (2 * txtLen + hSpace).toInt()
            var lineIndex = 0
            for (i in 0..diagonalLine step startHeightItem) {
                lineIndex++
                val offset = lineIndex % 2 * txtLen
                for (j in (-bmpW + offset + hSpace * 2).toInt()..bmpW step lineBlank) {
                    canvas.drawText(
                        context.getString(R.string.use_enterprises_self_examination_correction),
                        j.toFloat(),
                        i.toFloat(),
                        paint
                    )
                }
            }
        }

        // Empties the shared list so later renders do not repeat these entries.
        mCameraBean?.clearDatas()

        return newbmp
    }


    /**
     * Scales the bitmap, then multiplies each channel by mulColor through LightingColorFilter; the
     * add value 1 raises blue by one. The original is recycled only when createScaledBitmap
     * returned a new bitmap, so callers must not reuse it afterwards.
     */
    private fun changeLogoColor(
        originalBitmap: Bitmap,
        mulColor: Int,
        scaledWidth: Int,
        scaledHeight: Int
    ): Bitmap {
        val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true)

        // Some bitmaps report a null config; ARGB_8888 is the fallback.
        val config = scaledBitmap.config
        val mutableBitmap = Bitmap.createBitmap(
            scaledWidth, scaledHeight, config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(mutableBitmap)
        val paint = Paint()

        val modifyFilter: ColorFilter = LightingColorFilter(mulColor, 1)
        paint.colorFilter = modifyFilter
        canvas.drawBitmap(scaledBitmap, 0f, 0f, paint)

        if (scaledBitmap != originalBitmap) {
            originalBitmap.recycle()
        }

        return mutableBitmap
    }

    /**
     * Splits text by character count, not by measured width. With 45 characters and a limit of 20,
     * the lines are [0,20), [20,40) and [40,45). The return value is the line count times the font
     * height, not the distance y actually advanced.
     */
    private fun drawMultilineText(
        canvas: Canvas,
        text: String,
        paint: Paint,
        x: Int,
        inputY: Int,
        maxCharsPerLine: Int
    ): Int {
        KLog.i(TAG, "drawMultilineText: text:$text, x:$x, inputy:$inputY")

        val lineHeight = paint.textSize.toInt() + 10
        var totalTxtHeight = 0

        val fontMetrics = paint.fontMetrics

        val singleTxtHeight = fontMetrics.bottom - fontMetrics.top
        KLog.i(TAG, "drawMultilineText: lineHeight:$lineHeight")
        var start = 0
        var end: Int
        var y = inputY
        while (start < text.length) {
            // Caps end at text.length so the last line can be shorter than maxCharsPerLine.
            end = min(
                (start + maxCharsPerLine).toDouble(), text.length.toDouble()
            ).toInt()
            val line = text.substring(start, end)
            val bounds = Rect()
            paint.getTextBounds(line, 0, line.length, bounds)
            canvas.drawText(line, x.toFloat(), y.toFloat(), paint)
            y += lineHeight
            start = end
            totalTxtHeight += singleTxtHeight.toInt()
        }
        return totalTxtHeight
    }

    /**
     * Type 0 targets the upload directory and any other type the temp directory. The name carries
     * a millisecond timestamp, so two calls within the same millisecond produce the same path.
     * Parent directories are created here.
     */
    private fun buildImagePath(context: Context?, type: Int): String {
        var fileName = "teldatro_image_"
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS")

        fileName += dateFormat.format(Date()) + ".jpg"

        val finalPath =
            if (type == 0) PathConstants.uploadPath(context) + fileName else PathConstants.tempPath(
                context
            ) + fileName

        val file = File(finalPath)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return finalPath
    }

    /**
     * Walks up level + 1 ancestors of filePath and deletes any that is not a directory, such as a
     * plain file holding a folder's name. Level 0 checks only the immediate parent.
     */
    private fun createDirectory(level: Int, filePath: File) {
        if (level < 0) {
            return
        }
        var file = filePath

        var index = 0
        while (file.parentFile != null) {
            file = file.parentFile
            if (!file.isDirectory) {
                file.delete()
            }
            if (index == level) {
                return
            }
            index++
        }
    }

    /**
     * Removes any file already at the path. Otherwise it clears non-directory ancestors up to the
     * sandbox and creates the parents. For a parent of <sandbox>/a/b, "a/b" has 2 segments, so b,
     * a and the sandbox itself are checked. Exceptions are printed, not rethrown.
     */
    private fun writeImage2SD(context: Context?, bmp: Bitmap?, imageName: String) {
        var stream: FileOutputStream? = null
        try {
            val filePic = File(imageName)
            if (filePic.exists()) {
                filePic.delete()
            } else {
                if (!TextUtils.isEmpty(
                        filePic.parent.replace(
                            PathConstants.getSandboxPath(
                                context
                            ) + "/", ""
                        )
                    )
                ) {
                    createDirectory(
                        filePic.parent.replace(
                            PathConstants.getSandboxPath(
                                context
                            ) + "/", ""
                        ).split("/").size, filePic
                    )
                }
                if (!filePic.parentFile.exists()) {
                    val parentFile = filePic.parentFile
                    parentFile?.mkdirs()
                }
            }
            filePic.createNewFile()
            stream = FileOutputStream(filePic)
            // Writes a JPEG at quality 100. A null bitmap leaves an empty file.
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns a second-resolution timestamped .mp4 path under cacheDir/watermarked_videos,
     * creating that folder if needed.
     */
    private fun generateVideoOutputPath(context: Context): String {
        val outputDir = File(context.cacheDir, "watermarked_videos")
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File(outputDir, "watermarked_video_$timeStamp.mp4").absolutePath
    }


    /**
     * Holds the single shared instance, the application context and the entry list that all render
     * calls read and clear.
     */
    companion object {

        @SuppressLint("StaticFieldLeak")
        var mInstance: WaterMarkUtil? = null

        @SuppressLint("StaticFieldLeak")
        private var mContext: Context? = null

        @SuppressLint("StaticFieldLeak")
        private var mCameraBean: WaterCameraBean? = null

        /**
         * Every call replaces mContext with the application context, or null when context is null.
         * The instance and its list are created only on the first call, so queued entries survive
         * later calls.
         */
        fun getInstance(context: Context?): WaterMarkUtil? {
            mContext = context?.applicationContext
            if (mInstance == null) {
                mInstance = WaterMarkUtil()
                mCameraBean = WaterCameraBean()
            }
            return mInstance
        }
    }

    /**
     * Off by default. Being an instance field, it is shared only through the single instance that
     * getInstance returns.
     */
    var isOpenDiagonal: Boolean = false

}
