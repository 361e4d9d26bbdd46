/*
 * Collects watermark text lines in a process-wide WaterCameraBean and draws them, centred and
 * stacked upward from the bottom, onto a copy of a bitmap. getInstance must be called before
 * setWaterTxt or createWatermark, because both use the bean it creates. createWatermark uses up
 * the lines gathered by setWaterTxt and then clears them. Type 1 lines get a larger text size than
 * the others.
 */
package com.teldatro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.TextPaint
import com.teldatro.lib_utils.video.WaterCameraBean
import java.util.Collections
import com.teldatro.lib_utils.ListUtils

class WaterMarkUtil {
    companion object {
        var mInstance: WaterMarkUtil? = null
        private var mContext: Context? = null
        private var mCameraBean: WaterCameraBean? = null

        /**
         * Stores the application context on every call, but creates the single instance and its
         * bean only on the first call.
         */
        fun getInstance(context: Context?): WaterMarkUtil? {
            mContext = context?.applicationContext
            if (null == mInstance) {
                mInstance = WaterMarkUtil()
                mCameraBean = WaterCameraBean()
            }
            return mInstance
        }
    }

    fun setWaterTxt(txt: String?, type: Int) {
        val bean = WaterCameraBean.DataBean()
        bean.type = type
        // Type 2 text gets a "by:" prefix, so "abc" becomes "by:abc".
        if (type == 2) {
            val s = String.format("%s%s", "by:", txt)
            bean.value = s
        } else {
            bean.value = txt
        }
        // Blank text is dropped, so a lone "by:" prefix is never stored.
        if (!StringUtils.isBlank(txt)) {
            mCameraBean!!.datas.add(bean)
        }
    }

    fun createWatermark(context: Context?, bitmap: Bitmap): Bitmap {

        DensityUtils.dp2px(mContext, 14)

        val list: List<WaterCameraBean.DataBean> = mCameraBean!!.datas
        // Reverses the stored list in place. The last line added is drawn first at the bottom, and
        // the first line added ends up on top.
        Collections.reverse(list)
        // With no lines, the original bitmap is returned, not a copy.
        if (ListUtils.isEmpty(list)) {
            return bitmap
        }
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val waterBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(waterBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val screenWidth = ScreenUtils.getScreenWidth(context!!)
        // 画最上面文字
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        val rect = Rect()
        var lastTxtHeight = 0
        for (data in list) {
            if (data.type == 1) {
                // Text size scales bitmap width against screen width, with integer division done
                // before toFloat. A 1080 px bitmap on a 1080 px screen gives 40 for type 1 and 30
                // for other types.
                paint.textSize = (bitmapWidth * 40 / screenWidth).toFloat()
            } else {
                paint.textSize = (bitmapWidth * 30 / screenWidth).toFloat()
            }
            paint.getTextBounds(data.value, 0, data.value.length, rect)
            val fm = paint.fontMetrics
            val txtHeight = (fm.bottom - fm.top).toInt()
            // lastTxtHeight is the running sum of line heights, so each baseline sits one line
            // above the previous one; type 1 lines are drawn 10 px lower than that sum.
            lastTxtHeight += txtHeight
            if (data.type == 1) {
                canvas.drawText(
                    data.value,
                    (bitmap.width - rect.width()) / 2f,
                    (bitmapHeight - (lastTxtHeight - 10)).toFloat(),
                    paint
                )
            } else {
                canvas.drawText(
                    data.value,
                    (bitmap.width - rect.width()) / 2f,
                    (bitmapHeight - lastTxtHeight).toFloat(),
                    paint
                )
            }
            // 保存前，执行这句代码
            canvas.save()
            canvas.restore()
        }
        // Clearing here means each set of lines goes onto one bitmap only; the next watermark
        // needs fresh setWaterTxt calls.
        mCameraBean!!.clearDatas()
        return waterBitmap
    }
}
