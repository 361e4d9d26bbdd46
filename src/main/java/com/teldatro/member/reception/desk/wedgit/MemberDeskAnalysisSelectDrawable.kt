/*
 * Draws a white card with five wrapped text lines for the time range, shop, group, frameworks and
 * tags, taken from a DeskReceptionSaveBean. All drawing shares the mutable y cursor
 * mStartPosition. wrapText draws at the cursor and moves it down, and each pass resets it to 50
 * first. getIntrinsicHeight runs the same layout on a bare Canvas and returns the final cursor as
 * the height.
 */
package com.teldatro.member.reception.desk.wedgit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import com.teldatro.member.reception.desk.R
import model.DeskReceptionSaveBean

class MemberDeskAnalysisSelectDrawable(
    context: Context, bean: DeskReceptionSaveBean, private var viewWidth: Int
) : Drawable() {

    /**
     * These strings are formatted once, from the bean's values at construction.
     */
    private val mTime = context.getString(R.string.str_member_analysis_time,bean.startTime,bean.endTime)
    private val mShopName = context.getString(R.string.str_member_analysis_shop,bean.shopName)
    private val mGroup = context.getString(R.string.str_member_analysis_group,bean.groupName)
    private val mFrameworks = context.getString(R.string.str_member_analysis_framework,bean.frameworksName)
    private val mShopTag = context.getString(R.string.str_member_analysis_shop_tag,bean.tagNames)



    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Vertical baseline for the next line. Every wrapText call advances it, so its value after
     * onDraw is the total content height.
     */
    private var mStartPosition = 0f

    init {
        mPaint.textSize = 30.0F // 设置字号大小
        mPaint.setColor(ContextCompat.getColor(context, R.color.main_text_black_color)) // 设置颜色

        mStartPosition = 50F
    }



    /**
     * 按宽度换行绘制文本，首行之后的行缩进，并累加绘制位置
     */
    private fun wrapText(text: String, width: Float, canvas: Canvas) {
        Log.d(TAG, "wrapText: mStartPosition"+mStartPosition)

        var mStart = 0;
        var mEnd: Int
        var isFirst = true
        // breakText returns how many characters fit in width starting at mStart. The first segment
        // is drawn at x 40 and later segments at x 70.
        while (mStart < text.length) {
            mEnd = mPaint
                .breakText(text, mStart, text.length, true, width, FloatArray(0))
            if(isFirst){
                canvas.drawText(text, mStart, (mStart + mEnd), 40F, mStartPosition, mPaint)
            }else {
                canvas.drawText(text, mStart, (mStart + mEnd), 70F, mStartPosition, mPaint)
            }
            mStart += mEnd
            // Each line advances 1.5 times the font spacing.
            mStartPosition = mStartPosition + mPaint.fontSpacing * 1.5F
            isFirst = false
        }
        Log.d(TAG, "wrapText: mStartPosition"+mStartPosition)
    }


    override fun draw(canvas: Canvas) {
        // The cursor must be reset here, otherwise every redraw would start below the previous
        // one.
        mStartPosition = 50F

        onDraw(canvas)
    }

    fun onDraw(canvas: Canvas) {

        Log.d(TAG, "onDraw: mStartPosition"+mStartPosition)
        canvas.drawColor(Color.WHITE)
        // The wrap width is 70% of the view width: with viewWidth 1000, each segment is at most
        // 700 pixels wide.
        val windowWidth = viewWidth.times(0.7)



        //文本换行显示
        wrapText(mTime, windowWidth.toFloat(), canvas)
        wrapText(mShopName, windowWidth.toFloat(), canvas)
        wrapText(mGroup, windowWidth.toFloat(), canvas)
        wrapText(mFrameworks, windowWidth.toFloat(), canvas)
        wrapText(mShopTag, windowWidth.toFloat(), canvas)
    }

    override fun getIntrinsicHeight(): Int {
        // A measuring pass: drawing onto an unattached Canvas only moves the cursor, and the
        // cursor then gives the height.
        mStartPosition = 50F
        onDraw(Canvas())
        Log.d(TAG, "getIntrinsicHeight: mStartPosition"+mStartPosition)

        return mStartPosition.toInt()
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT;
    }

    companion object{
        private const val TAG = "MemberDeskAnalysisSelec"
    }

}
