/*
 * Draws a filled shape with rounded corners whose top edge spans the full view width while the
 * bottom edge ends at 8/9 of the width, so the right side slopes inward toward the bottom. Each
 * constructor calls initView, which builds the one Paint that every onDraw reuses. setPaintColor
 * changes that paint's colour and calls invalidate so the next draw uses the new colour.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.teldatro.lib_home_data_floor.R
import com.teldatro.utils.DensityUtils

/**
 * 梯形布局类
 * 1. 涉及知识点：Canvas画布 绘制 path     paint画笔 设置样式 以及颜色，重写 onDraw
 * 2. 通过画笔的path 使用画笔 绘制出梯形
 * */
class TrapeziumView : View {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    private fun initView() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = resources.getColor(R.color.color_26208BEE)
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 20f// 画笔宽度
    }

    fun setPaintColor(color: Int) {
        mPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //获取画布宽高
        val width = width
        val height = height
        //获取画布边界
        val w = width.toFloat()
        val h = height.toFloat()
        val mPath = Path()//获得路径管理器对象
        // The corner radius is 8dp converted to pixels, and the straight edges start and end this
        // distance away from each corner.
        val roundPx = DensityUtils.dip2px(context, 8f)//圆角距离
        // For a 270px-wide view, the bottom edge ends at 240px, which is 30px left of the top
        // right corner.
        val baseW = w * 8 / 9 //梯形底部长度
        mPath.reset()//重置路径。清空路径的点与点的连接，使这个空路径可以重新使用（回到原点）
        //moveTo是改变起点位置，不画线，开始画线时可将路径想象成一根有弹性的绳子,固定住moveTo()，lineTo()和cubicTo()等方法会让绳子收紧
        mPath.moveTo(roundPx.toFloat(), 0f)
        //画直线到右上角圆角起点
        mPath.lineTo(w - roundPx, 0f)
        //画切线圆角区域
        mPath.quadTo(w, 0f, w, roundPx.toFloat())

        // The slanted side stops half a radius short of the bottom, and the next curve ends half a
        // radius left of baseW, so the lower right corner is rounded by half as much as the other
        // three.
        mPath.lineTo(baseW + roundPx / 2, h - roundPx / 2)
        mPath.quadTo(baseW, h, baseW - roundPx / 2, h)

        mPath.lineTo(roundPx.toFloat(), h)
        //画切线圆角区域
        mPath.quadTo(0f, h, 0f, h - roundPx)


        mPath.lineTo(0f, roundPx.toFloat())
        mPath.quadTo(0f, 0f, roundPx.toFloat(), 0f)//画切线圆角区域
        canvas.drawPath(mPath, mPaint)
    }

    //画笔
    private lateinit var mPaint: Paint
}
