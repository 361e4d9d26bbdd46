/*
 * Draws a rounded-rectangle tile in mBackgroundColor with a bitmap centred on it and a red count
 * badge at its top-right corner. Its default size comes from the tab_message_item_icon dimension.
 * Each setter changes the colour, icon or count and invalidates the view, and onDraw then paints
 * the layers in that order.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dallalix.teldatro.R;
import com.teldatro.utils.StringUtils;

/**
 * 带有icon，并在右上角显示数量和提示颜色的圆形视图。
 */
public class RoundView extends View {

	private Context context;
	private Paint paint;
	private int mBackgroundColor=0xff47cc95;
	/**
	 * An empty string or "0" hides the badge.
	 */
	private String newCount = "";
	private Bitmap mIcon = null;

	public RoundView(Context context) {
		super(context);
		initView(context, null);
	}

	public RoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public RoundView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);// 消除锯齿
		paint.setStyle(Paint.Style.FILL);

		// Default icon; drawIcon skips drawing if decoding returns null.
		mIcon = BitmapFactory.decodeResource(getResources(), R.drawable.gl_bj_blank);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int desiredSize = context.getResources().getDimensionPixelOffset(R.dimen.tab_message_item_icon);
		int width = measureDimension(desiredSize, widthMeasureSpec);
		int height = measureDimension(desiredSize, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	/**
	 * EXACTLY takes the parent's size, AT_MOST caps the desired size by it, and UNSPECIFIED uses
	 * the desired size. For example, AT_MOST 40 with a desired size of 48 gives 40.
	 */
	private int measureDimension(int desiredSize, int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		switch (mode) {
		case MeasureSpec.EXACTLY:
			return size;
		case MeasureSpec.AT_MOST:
			return Math.min(desiredSize, size);
		case MeasureSpec.UNSPECIFIED:
		default:
			return desiredSize;
		}

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawIcon(canvas);
		drawText(canvas);
	}
	
	private void drawBackground(Canvas canvas) {
		paint.setColor(mBackgroundColor);
		// Insets the rectangle by half the badge dimension on every side so the badge can overhang
		// its corner. A 20 px badge gives a 10 px inset and 5 px corner radii.
		float border = context.getResources().getDimension(
				R.dimen.tab_message_text_num) / 2.0F;

		RectF oval = new RectF(border, border, getWidth() - border, getHeight()
				- border);
		canvas.drawRoundRect(oval, border / 2, border / 2, paint);
	}

	private void drawText(Canvas canvas) {
		if(StringUtils.isEmpty(newCount) || newCount.equals("0")) {
			return;
		}
		int circle_r = context.getResources().getDimensionPixelOffset(
				R.dimen.tab_message_text_num);

		// With width 100 and circle_r 20, the white ring spans x 74 to 100 and y 0 to 26, and the
		// red disc inside it spans x 77 to 97 and y 3 to 23.
		int circle_x = getWidth() - circle_r;
		int circle_y = 0;
		int state_w = circle_r;
		int state_h = circle_r;

		paint.reset();
		paint.setAntiAlias(true);// 消除锯齿
		paint.setColor(Color.WHITE);// 设置画笔颜色
		RectF outer_oval = new RectF(circle_x - 3 * 2, circle_y,
				circle_x - 3 * 2 + state_w + 3 * 2, circle_y + state_h + 3 * 2);
		canvas.drawOval(outer_oval, paint);

		RectF oval = new RectF(circle_x - 3, circle_y + 3, circle_x - 3
				+ state_w, circle_y + state_h + 3);
		paint.setColor(Color.RED);// 设置画笔颜色
		canvas.drawOval(oval, paint);

		paint.setColor(Color.WHITE);// 设置画笔颜色

		paint.setTextSize(context.getResources().getDimensionPixelOffset(
				R.dimen.mini_micro_text));

		paint.setTextAlign(Paint.Align.CENTER);

		Rect mTextBounds = new Rect();
		paint.getTextBounds(newCount, 0, newCount.length(), mTextBounds);
		int intrinsicHeight = mTextBounds.height();
		// Places the baseline so the text's bounds sit vertically centred in the disc. In the
		// example, text 10 px tall gives y = 3 + (20 + 10) / 2 = 18, and x = 77 + 23 / 2 = 88
		// using integer division, with CENTER alignment centring the text on x.
		float y = oval.top
				+ (oval.bottom - oval.top + intrinsicHeight) / 2;
		float x = oval.left + (circle_r + 3) / 2;

		canvas.drawText(newCount, x, y, paint);

	}
	
	private void drawIcon(Canvas canvas) {
		
		if (mIcon == null) {
			return;
		}

		Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		mRingPaint.setFilterBitmap(true);
		mRingPaint.setDither(true);
		
		// Centres the bitmap at its decoded pixel size without scaling.
		int iconX = getWidth() / 2 - mIcon.getWidth() / 2;
		int iconY = getHeight() / 2 - mIcon.getHeight() / 2;

		canvas.drawBitmap(mIcon, iconX, iconY, mRingPaint);

	}

	public void setNotifyText(int i) {
		// Counts above 99 show as "99+", 0 hides the badge, and other values show as plain digits.
		if (i > 99) {
			newCount = "99+";
		} else {
			newCount = Integer.toString(i);
		}
		this.invalidate();
	}
	
	public void setBgColor(int res) {
		// res is a colour resource id, resolved to a colour value here.
		mBackgroundColor = getResources().getColor(res);
		this.invalidate();
	}
	
	
	public void setIcon(int res) {
		mIcon = BitmapFactory.decodeResource(getResources(), res);
		this.invalidate();
	}

	@SuppressWarnings("unused")
	private int dp2px(int dipValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				(float) dipValue, context.getResources().getDisplayMetrics());
	}

	
}
