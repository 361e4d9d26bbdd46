/*
 * Builds a clickable tile that pairs an image with a text label inside a LinearLayout, with the
 * image placed left, right, above or below the text according to a mode from XML attributes or
 * setStyle. init reads the styled attributes, adds the ImageView and TextView in the order the
 * mode needs, and prepares the shrink and grow animations and two overlay bitmaps. onTouchEvent
 * sets mTouchState and isMoved, which onDraw reads to paint a fingerprint while pressed. The click
 * listener runs one animation length after release, and only if the finger moved 40 px or less on
 * both axes. setNewTips and setLocked set flags that make onDraw paint a red count badge at the
 * top right or a lock icon at the bottom right.
 */
package com.teldatro.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.framework.R;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DensityUtils;

/**
 * Layout类 用于 一个点击了Imageview显示一个TextView的显示功能的 封装起来了
 * 有draweble 包含一个Text
 */
public class TileButton extends LinearLayout {

	private java.lang.String TAG = "TileButton";

	// 按钮原始大小的缩放比例
	private float mScaleStart = 1.0f;
	// 按下时按钮缩小到的比例
	private float mScaleEnd = (float) 0.85;
	// 默认的触摸的动画时间
	private int mAnimationDuration = 200;

	// view 按下去的动画缩小动画
	private ScaleAnimation mDownAnimation = null;
	// view 抬起时的动画放大动画
	private ScaleAnimation mUpAnimation = null;
	// 按钮显示的图片
	private ImageView mDrawable;
	// 文字标识按钮显示的内容
	private TextView mContent;

	/**
	 * Margin set on the text on the side that faces the image; stays 0 when the XML attribute is
	 * absent.
	 */
	private int mPadding; // 图像和文字的间隔

	// 触摸是否移动，是否是点击事件的消费标识，
	private boolean isMoved = false;

	// 当前的按钮处于那种默认的触摸模式中
	private int mTouchState = 0;
	// 按钮按下去按钮里面显示的指纹图标
	private Bitmap mFingerPrint = null;

	/*
	 * 是否需要显示新的记录
	 */
	private boolean isNewTips = false;
	private String newCount;

	/*
	 * 该tilebutton是否需要响应
	 */
	private boolean cleckEnable = true;

	// 这些模式是用来描述图像放置的方式的，分别是在文字的 左边右边上边下边
	public enum DTMode {
		/**
		 * The int values match the DtMode XML attribute; mapIntToValue scans them, so 2 gives top
		 * and an unknown value such as 7 falls back to left.
		 */
		left(0), right(1), top(2), bottom(3);

		private int mIntValue;

		/**
		 * Try to get the named Value given an int.
		 *
		 * @return the value, or left if the value couldn't be mapped.
		 */
		static DTMode mapIntToValue(int value) {
			for (DTMode modeValue : DTMode.values()) {
				if (value == modeValue.getIntValue()) {
					return modeValue;
				}
			}
			// 将默认的值放在左侧
			return DTMode.left;
		}

		DTMode(int intValue) {
			mIntValue = intValue;
		}

		int getIntValue() {
			return mIntValue;
		}
	}

	private Bitmap mLocked = null;
	private boolean isLocked = false;

	// 触摸开始时的点位置，用来计算是否移动了 isMoved
	private float oldX = 0;
	private float oldY = 0;
	private Context context;

	/**
	 * 按钮被点击的回调
	 *
	 */
	public interface onTileButtonClickListener {
		void onTileButtonClick(View v);
	}

	public TileButton(Context context) {
		super(context);
		this.context = context;
		init(context, null);
	}

	public TileButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context, attrs);
	}

	/**
	 * Children must be added before their layout params are read, because the TextView has no
	 * layout params until addView gives it the parent's default LinearLayout.LayoutParams.
	 */
	private void init(Context context, AttributeSet attrs) {
		mFingerPrint = BitmapFactory.decodeResource(getResources(),
				R.drawable.fingerprint);
		mLocked = BitmapFactory.decodeResource(getResources(),
				R.drawable.password);
		// 按下和抬起时的缩放动画
		mDownAnimation = new ScaleAnimation(mScaleStart, mScaleEnd, mScaleStart,
				mScaleEnd, Animation.RELATIVE_TO_SELF, (float) 0.5,
				Animation.RELATIVE_TO_SELF, (float) 0.5);
		// Reverse of the press animation, from 0.85 back to 1.0 around the view's centre;
		// fillAfter keeps each end scale, so the tile stays shrunk while held.
		mUpAnimation = new ScaleAnimation(mScaleEnd, mScaleStart, mScaleEnd,
				mScaleStart, Animation.RELATIVE_TO_SELF, (float) 0.5,
				Animation.RELATIVE_TO_SELF, (float) 0.5);
		mDownAnimation.setDuration(mAnimationDuration);
		mDownAnimation.setFillAfter(true);
		mUpAnimation.setDuration(mAnimationDuration);
		mUpAnimation.setFillAfter(true);

		mDrawable = new ImageView(context);
		// 设置的文字显示的组件
		mContent = new TextView(context);
		mContent.setGravity(Gravity.CENTER);

		// 默认的设置
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.DrawableText);

		// 设置内容显示的文字
		if (a.hasValue(R.styleable.DrawableText_DtText)) {

			String text = a.getString(R.styleable.DrawableText_DtText);
			if (!TextUtils.isEmpty(text)) {
				mContent.setText(text);
			}
		}
		// 设置内容显示的字体颜色
		if (a.hasValue(R.styleable.DrawableText_DtTextColor)) {

			ColorStateList textColor = a
					.getColorStateList(R.styleable.DrawableText_DtTextColor);
			if (textColor != null) {
				mContent.setTextColor(textColor);
			}
		}
		// 设置内容显示的字体大小
		if (a.hasValue(R.styleable.DrawableText_DtTextSize)) {

			// The dimension arrives in px, is turned into dip by DensityUtils, and is then passed
			// to setTextSize, which reads it as sp.
			int textSize = DensityUtils.px2dip(context, a.getDimensionPixelSize(
					R.styleable.DrawableText_DtTextSize,
					12));
			mContent.setTextSize(textSize);
		}
		// 设置内容显示的图片使用的资源文件
		if (a.hasValue(R.styleable.DrawableText_Dtdrawable)) {

			Drawable drawable = a
					.getDrawable(R.styleable.DrawableText_Dtdrawable);
			if (drawable != null) {
				mDrawable.setImageDrawable(drawable);
			}

		}
		// 设置按钮的背景
		if (a.hasValue(R.styleable.DrawableText_Dtbackground)) {

			Drawable background = a
					.getDrawable(R.styleable.DrawableText_Dtbackground);
			if (background != null) {
				setBackgroundDrawable(background);
			} else {
				// Reached only when the attribute exists but yields no drawable; the background
				// becomes fully transparent.
				setBackgroundColor(Color.parseColor("#00000000"));
			}
		}
		// 设置图像和文字排版间隔
		if (a.hasValue(R.styleable.DrawableText_DtdrawablePadding)) {

			// Must be read before the mode switch below, which copies mPadding into the text
			// margin.
			mPadding = a.getDimensionPixelSize(
					R.styleable.DrawableText_DtdrawablePadding, 10);
		}
		// 图像显示的位置
		{

			// Example: DtMode 3 maps to bottom, giving a vertical layout with text then image and
			// mPadding as the text's bottom margin, which is the gap above the image.
			if (a.hasValue(R.styleable.DrawableText_DtMode)) {
				DTMode dtMode = DTMode.mapIntToValue(a.getInteger(
						R.styleable.DrawableText_DtMode, 0));
				switch (dtMode) {
				// 左侧
				case left:
					setOrientation(HORIZONTAL);
					leftTop();
					LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mContent
							.getLayoutParams();
					leftParams.leftMargin = mPadding;
					mContent.setLayoutParams(leftParams);
					break;
				case right:
					setOrientation(HORIZONTAL);
					rightBottom();
					LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) mContent
							.getLayoutParams();
					rightParams.rightMargin = mPadding;
					mContent.setLayoutParams(rightParams);
					break;
				case top:
					setOrientation(VERTICAL);
					leftTop();
					LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) mContent
							.getLayoutParams();
					topParams.topMargin = mPadding;
					mContent.setLayoutParams(topParams);
					break;
				case bottom:
					setOrientation(VERTICAL);
					rightBottom();
					LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) mContent
							.getLayoutParams();
					bottomParams.bottomMargin = mPadding;
					mContent.setLayoutParams(bottomParams);
					break;
				}

			} else {
				// With no mode attribute the layout is the same as left mode.
				setOrientation(HORIZONTAL);
				leftTop();
				LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mContent
						.getLayoutParams();
				leftParams.leftMargin = mPadding;
				mContent.setLayoutParams(leftParams);
			}

		}

		a.recycle();
		setGravity(Gravity.CENTER);

		// 设置内边距

		setPadding(DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10),
				DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10));

		// Keeps the child views from taking focus, so the tile itself is the focus target.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

	}

	// 图片在左边或上边
	private void leftTop() {
		addView(mDrawable);
		addView(mContent);
	}

	// 图片在右边或下边
	private void rightBottom() {
		addView(mContent);
		addView(mDrawable);
	}

	/**
	 * 设置图片相对文字的位置
	 */
	public void setStyle(DTMode mode) {
		// Removed children keep their layout params, so margins are zeroed first; otherwise
		// switching from left to top would keep the old left margin as well as the new top one.
		removeAllViews();
		((LinearLayout.LayoutParams) mContent.getLayoutParams()).setMargins(0, 0, 0, 0);
		switch (mode) {
		case left:
			setOrientation(HORIZONTAL);
			leftTop();
			LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) mContent
					.getLayoutParams();
			lParams.leftMargin = mPadding;
			mContent.setLayoutParams(lParams);
			break;
		case right:
			setOrientation(HORIZONTAL);
			rightBottom();
			LinearLayout.LayoutParams rParams = (LinearLayout.LayoutParams) mContent
					.getLayoutParams();
			rParams.rightMargin = mPadding;
			mContent.setLayoutParams(rParams);
			break;
		case top:
			setOrientation(VERTICAL);
			leftTop();
			LinearLayout.LayoutParams tParams = (LinearLayout.LayoutParams) mContent
					.getLayoutParams();
			tParams.topMargin = mPadding;
			mContent.setLayoutParams(tParams);
			break;
		case bottom:
			setOrientation(VERTICAL);
			rightBottom();
			LinearLayout.LayoutParams bParams = (LinearLayout.LayoutParams) mContent
					.getLayoutParams();
			bParams.bottomMargin = mPadding;
			mContent.setLayoutParams(bParams);
			break;
		}
		this.postInvalidate();
	}

	public void setText(String text) {
		mContent.setText(text);
	}

	public String getText() {
		// Leading and trailing whitespace is trimmed from the returned label.
		return mContent.getText().toString().trim();
	}

	/**
	 * 设置文字显示的颜色
	 */
	public void setTextColorRes(int resId) {
		mContent.setTextColor(getResources().getColor(resId));
	}

	public void setDrawableResource(int resId) {
		mDrawable.setImageResource(resId);
	}

	public void setDrawableBitmap(Bitmap bitmap) {
		mDrawable.setImageBitmap(bitmap);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When disabled, touches are ignored entirely, but the method still returns true below, so
		// the event is swallowed rather than passed on.
		if (cleckEnable) {// 不可点击时不处理触摸
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.oldX = event.getX();
				this.oldY = event.getY();
				mTouchState = 1;
				isMoved = false;
				startAnimation(mDownAnimation);
				invalidate();
				break;

			case MotionEvent.ACTION_UP:
				float nowX = event.getX();
				float nowY = event.getY();
				// Distances are measured from the ACTION_DOWN point; for example, down at
				// (100,100) and up at (130,145) gives dy 45 > 40, so the touch counts as moved and
				// no click fires.
				if (Math.abs(nowY - oldY) > 40 || Math.abs(nowX - oldX) > 40)
					isMoved = true;
				mTouchState = 0;
				startAnimation(mUpAnimation);
				invalidate();
				// The delay equals the 200 ms animation, so the listener runs after the grow-back
				// finishes; isMoved is read when the Runnable runs, not when it is posted.
				this.postDelayed(new Runnable() { // 利用post方式延迟响应时间，可以让时间更加友好点
					public void run() {
						if (mTileButtonClickListener != null && !isMoved) {
							// 防止快速重复点击
							if (!CommonUtils.isFastRepeatClick(1000)) {
								mTileButtonClickListener.onTileButtonClick(TileButton.this);
							}

						}
					}
				}, mAnimationDuration);
				break;
			// A cancelled gesture restores the idle look but never reaches the click path.
			case MotionEvent.ACTION_CANCEL:
				mTouchState = 0;
				startAnimation(mUpAnimation);
				invalidate();
				break;
			default:
				break;
			}
		}
		// Always consumes the event so later MOVE and UP events keep coming to this view.
		return true;
	}

	private onTileButtonClickListener mTileButtonClickListener;

	public void setOnTileButtonClickListener(
			onTileButtonClickListener listener) {
		mTileButtonClickListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer halves centre the bitmap; for a 200 px wide view and a 60 px bitmap the x offset
		// is 100 - 30 = 70.
		if (mTouchState == 1) {// 按下时在按钮中间位置画上指纹
			Matrix matrix = new Matrix();
			matrix.postTranslate(getWidth() / 2 - mFingerPrint.getWidth() / 2,
					getHeight() / 2 - mFingerPrint.getHeight() / 2);
			Paint paint = new Paint();
			canvas.drawBitmap(mFingerPrint, matrix, paint);
		}
		if (isNewTips) {

			// The badge is a 20dp circle whose right edge sits 7dp inside the view's right edge
			// and whose top is 10dp from the top.
			int left = getWidth() - DensityUtils.dip2px(context, 27);
			int top = DensityUtils.dip2px(context, 10);
			int right = left + DensityUtils.dip2px(context, 20);
			int bottom = top + DensityUtils.dip2px(context, 20);

			RectF rectF1 = new RectF(left, top, right, bottom);
			Paint mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG); //画笔
			mPaint2.setColor(Color.RED);
			canvas.drawOval(rectF1, mPaint2);

			Paint.FontMetricsInt fontMetrics = mPaint2.getFontMetricsInt();
			// The baseline is the circle's top plus half of the circle height plus the font height
			// taken from the current paint metrics.
			float baseline = rectF1.top + (rectF1.bottom - rectF1.top + fontMetrics.bottom - fontMetrics.top) / 2;


			mPaint2.setColor(Color.WHITE);
			mPaint2.setTextSize(DensityUtils.dip2px(context, 10));
			mPaint2.setTextAlign(Paint.Align.CENTER);
			// newCount must be "99+" or a parseable integer while tips are shown; a null or
			// non-numeric value throws here. Two-digit counts shift 2 px left, and single digits
			// stay centred and drop 1 px.
			if (newCount.equals("99+")) {
				canvas.drawText(newCount, rectF1.centerX()-2,baseline, mPaint2);
			} else {
				int value = Integer.valueOf(newCount);
				if (value > 9) {
					canvas.drawText(newCount, rectF1.centerX() - 2, baseline, mPaint2);
				} else {
					canvas.drawText(newCount, rectF1.centerX(), baseline + 1f , mPaint2);
				}
			}

		}

		if (isLocked) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setFilterBitmap(true);
			paint.setDither(true);

			// The whole lock bitmap is scaled into a 20dp square whose right and bottom edges are
			// 7dp inside the view's bottom right corner.
			Rect b = new Rect(0, 0, mLocked.getWidth(), mLocked.getHeight());
			int left = getWidth() - DensityUtils.dip2px(context, 27);
			int top = getHeight() - DensityUtils.dip2px(context, 27);
			int right = left + DensityUtils.dip2px(context, 20);
			int bottom = top + DensityUtils.dip2px(context, 20);
			Rect a = new Rect(left, top, right, bottom);

			canvas.drawBitmap(mLocked, b, a, paint);
		}
	}

    public boolean isNewTips() {
        return isNewTips;
    }

    /**
     * Both values are stored together because onDraw reads newCount whenever isNewTips is true.
     */
    public void setNewTips(boolean isNewTips, String newCount) {
        this.isNewTips = isNewTips;
        this.newCount = newCount;
        invalidate();
    }

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
		invalidate();
	}


	/**
	 * Only gates onTouchEvent; a tile disabled while pressed keeps its current touch state and
	 * scale.
	 */
	public void setCleckEnable(boolean cleckEnable) {
		this.cleckEnable = cleckEnable;
	}
}
