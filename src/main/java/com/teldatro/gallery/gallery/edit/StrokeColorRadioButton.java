/*
 * A radio button that replaces the standard indicator with a drawn colored circle. onMeasure
 * caches the size and a radius of half the larger side. onDraw fills a circle at 0.9 of that
 * radius when checked, or at scaleType (default 0.7) when not. A white outline is added only when
 * the drawn scale exceeds scaleType, which happens only in the checked state with scaleType below
 * 0.9. The setters change only fields, so new values show on the next draw.
 */
package com.teldatro.gallery.gallery.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class StrokeColorRadioButton extends AppCompatRadioButton {

	/**
	 * 外圈填充色色
	 */
	private int strokeColor = -26368;

	/**
	 * 内圈圈颜色
	 */
	private int whiteColor = -1;

	/**
	 * 内圈圈宽度
	 */
	private int strokeWidth = 3;

	/**
	 * 缩放倍率
	 */
	private float scaleType = 0.7f;

	/**
	 * 宽度
	 */
	private int width;
	/**
	 * 高度
	 */
	private int height;
	/**
	 * 圆的半径
	 */
	private float radius;
	/**
	 * 画笔
	 */
	private Paint mPaint;

	public StrokeColorRadioButton(Context context) {
		super(context);
		initView();
	}

	public StrokeColorRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setAntiAlias(true);
		// 设置无图标
		setButtonDrawable(new BitmapDrawable((Bitmap) null));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 重新设置测量后的宽高
		setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
		//计算宽度和高度
		width = getMeasuredWidth();
		// These are the sizes measured in this pass, so they are set before the first layout pass.
		height = getMeasuredHeight();
		// The division is done on ints before the result becomes a float, so an 81x81 button gets
		// radius 40; an 80x80 button draws a circle of radius 36 when checked and 28 when not.
		radius = Math.max(getMeasuredWidth(), getMeasuredHeight()) / 2;
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isChecked()) drawRect(canvas, 0.9f);
		else drawRect(canvas, scaleType);
	}

	/**
	 * 绘图
	 *
	 * @param canvas 画板
	 */
	private void drawRect(Canvas canvas, float scale) {
		mPaint.setColor(strokeColor);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		//画圆圈
		canvas.drawCircle(width / 2, height / 2, radius * scale, mPaint);
		if (scale > scaleType) {
			mPaint.setColor(whiteColor);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(strokeWidth);
			canvas.drawCircle(width / 2, height / 2, radius * scale, mPaint);
		}

	}

	/**
	 * 设置圈色
	 *
	 * @param strokeColor 圈色
	 */
	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	/**
	 * 设置圈宽
	 *
	 * @param strokeWidth 圈宽
	 */
	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	/**
	 * 设置有效的放大倍率
	 *
	 * @param scaleType 缩放倍率 (0,0.9]
	 */
	public void setScaleType(float scaleType) {
		// Values outside (0, 0.9] are ignored, which keeps the unchecked circle no larger than the
		// checked one at 0.9.
		if (scaleType > 0 && scaleType <= 0.9f) {
			this.scaleType = scaleType;
		}
	}
}
