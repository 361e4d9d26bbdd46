/*
 * Draws an animated switch as a rounded track with a round knob, and moves it through four ordered
 * states. A tap on a settled switch only moves it to an intermediate state (OFF to OFF2, ON to
 * ON2) and tells the listener. The final ON or OFF is reached only through toggleSwitch or
 * setOpened, which set the animation factors and call refreshState. onSizeChanged builds the track
 * path, knob rectangle and knob stop positions that onDraw and calcBTranslate read. onDraw lowers
 * sAnim and bAnim each frame and keeps redrawing until both reach zero.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.teldatro.lib_common.R;

public class UISwitchView extends View {

	/**
	 * The values run in order from off to on, and calcBTranslate picks the knob's path from state
	 * minus lastState, so the numbering must keep this order; for example OFF2 to ON gives 4 - 2 =
	 * 2.
	 */
	public static final int STATE_SWITCH_OFF = 1;
	public static final int STATE_SWITCH_OFF2 = 2;
	public static final int STATE_SWITCH_ON2 = 3;
	public static final int STATE_SWITCH_ON = 4;
	private final Paint paint = new Paint();

	/**
	 * 形状相关属性
	 */
	private int mWidth;
	private int mHeight;
	private float sLeft; // switch衬底外切四边形左边距离
	private float sTop; // switch衬底外切四边形上边距离
	private float sRight; // switch衬底外切四边形右边距离
	private float sBottom; // switch衬底外切四边形下边距离
	private float sWidth; // switch衬底宽度
	private float sHeight; // switch衬底高度
	private float sCenterX; // switch中心点X坐标
	private float sCenterY; // switch中心点Y坐标
	private final Path sPath = new Path(); // switch轮廓
	private final Path bPath = new Path(); // 拖动块轮廓
	private final RectF bRectF = new RectF(); // 缩放控制用矩形

	private float sScale; // switch衬底缩放比例
	private float sAnim; // switch衬底动画因子
	// 按钮关闭时停留的X坐标
	private float bOffLeftX;
	// 按钮打开时停留的X坐标
	private float bOnLeftX;
	// 按钮关闭后再打开时停留的X坐标
	private float bOff2LeftX;
	// 按钮打开后再关闭时停留的X坐标
	private float bOn2LeftX;
	private float bLeft; // 圆形拖动块外切四边形左边距离
	private float bTop; // 圆形拖动块外切四边形上边距离
	private float bRight; // 圆形拖动块外切四边形右边距离
	private float bBottom; // 圆形拖动块外切四边形下边距离
	private float bWidth; // 圆形拖动块宽度
	private float bRadius; // 圆形拖动块半径
	private float bAnim; // 拖动块位移动画因子
	private float bStrokeWidth; // 圆形拖动块边框宽度
	private float bOffset; // 拖动块放大幅度

	private final AccelerateInterpolator aInterpolator = new AccelerateInterpolator(2f);

	/**
	 * 颜色相关属性
	 */
	private int openColor = ContextCompat.getColor(getContext(), R.color.main_text_yellow_color);  //开启时的颜色
	private int offColor =  ContextCompat.getColor(getContext(), R.color.color_FFE5E5E5); // 关闭时的颜色
	private int shaderColor =  ContextCompat.getColor(getContext(), R.color.color_alpha_20_black); // 拖动块边框颜色
	private int roundHandlerOpenColor =  ContextCompat.getColor(getContext(), R.color.white);
	private int roundHandlerCloseColor =  ContextCompat.getColor(getContext(), R.color.color_FFF7F7F7);
	public boolean isEnable = true;

	/**
	 * Changes only on a final state (ON or OFF), in toggleSwitch(boolean) or on restore, so it
	 * keeps its old value while the switch sits in OFF2 or ON2.
	 */
	private boolean isOpened = false;

	/**
	 * 触摸相关属性
	 */
	private int state = STATE_SWITCH_OFF;
	/**
	 * The state before the last change; together with state it picks the knob animation in
	 * calcBTranslate and decides in toggleSwitch whether the track animates.
	 */
	private int lastState = STATE_SWITCH_OFF;

	/**
	 * 状态监听器
	 */
	private OnStateChangedListener listener;

	public UISwitchView(Context context) {
		this(context, null);
	}

	public UISwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes each size as given and ignores the spec mode, so with wrap_content the view fills
		// all the space offered.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w;
		mHeight = h;

		sLeft = 0x00;
		sTop = 0x00;
		sRight = sLeft + w;
		sBottom = sTop + h;
		sWidth = sRight - sLeft;
		sHeight = sBottom - sTop;
		sCenterX = (sLeft + sRight) / 2f;
		sCenterY = (sTop + sBottom) / 2f;

		// The knob is a square of side h at the left edge. For a 100 x 40 view: bRadius = 20 *
		// 0.95 = 19, bStrokeWidth = 2 * (20 - 19) = 2, bOffset = 3.8, bOnLeftX = 100 - 40 = 60,
		// bOn2LeftX = 56.2, and below sScale = 1 - 2 / 40 = 0.95.
		bLeft = 0x00;
		bTop = 0x00;
		bBottom = bTop + h;
		bRight = bBottom;
		bWidth = bRight - bLeft;
		bRadius = (bBottom - bTop) / 2f * 0.95f;
		bOffset = bRadius * 0.2f; // 拖动块放大幅度
		bStrokeWidth = 2 * ((bBottom - bTop) / 2f - bRadius); // 拖动块边框宽度
		bOnLeftX = sWidth - bWidth;
		bOn2LeftX = bOnLeftX - bOffset;
		bOffLeftX = bOff2LeftX = 0x00;

		// 开关控件能缩放的空间
		float sScaleRange = bStrokeWidth;
		sScale = 1f - sScaleRange / sHeight;

		// 开关框
		RectF switchRectF = new RectF(sLeft, sTop, sBottom, sBottom);

		// Builds a stadium shape: the left half circle in the h by h square at the left, then the
		// right half circle in the square at the right end, joined by close().
		sPath.reset();
		sPath.arcTo(switchRectF, 90f, 180f);
		switchRectF.left = sRight - (sBottom - sTop);
		switchRectF.right = sRight;
		sPath.arcTo(switchRectF, 270f, 180f);
		sPath.close();

		// 圆形拖动块用区域
		bRectF.left = bLeft;
		bRectF.right = bRight;
		bRectF.top = bTop + bStrokeWidth / 2f;
		bRectF.bottom = bBottom - bStrokeWidth / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setAntiAlias(true);
		boolean isOpen = (state == STATE_SWITCH_ON || state == STATE_SWITCH_ON2);

		// 外切四边形衬底的绘制
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(isOpen ? openColor : offColor);
		canvas.drawPath(sPath, paint);

		// 动画因子递减
		sAnim = sAnim - 0.1f > 0 ? sAnim - 0.1f : 0f;
		bAnim = bAnim - 0.1f > 0 ? bAnim - 0.1f : 0f;
		float aniSMid = aInterpolator.getInterpolation(sAnim);
		float aniBMid = aInterpolator.getInterpolation(bAnim);

		// 衬底内部关闭色层的缩放绘制
		float targetScale = isOpen ? sScale * aniSMid : sScale * (1f - aniSMid);
		float previousScale = bOnLeftX + bRadius - sCenterX;
		float translationSX = isOpen ? previousScale * (1f - aniSMid) : previousScale * aniSMid;
		canvas.save();
		canvas.scale(targetScale, targetScale, sCenterX + translationSX, sCenterY);
		paint.setColor(offColor);
		canvas.drawPath(sPath, paint);
		canvas.restore();

		// 圆形拖动块的绘制
		canvas.save();
		canvas.translate(calcBTranslate(aniBMid), 0f);
		// In OFF2 and ON2 the stretch grows as bAnim falls, so the knob ends stretched by bOffset;
		// in the final states it shrinks back to a circle.
		calcBPath(state == STATE_SWITCH_ON2 || state == STATE_SWITCH_OFF2 ? 1f - aniBMid : aniBMid);

		// Shrinks the knob to 96% about the center of its square, so it sits inside the track.
		canvas.scale(0.96f, 0.96f, bWidth / 2, bWidth / 2);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(isOpen ? roundHandlerOpenColor : roundHandlerCloseColor);
		canvas.drawPath(bPath, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(bStrokeWidth * 0.2f);
		paint.setColor(shaderColor);
		canvas.drawPath(bPath, paint);
		canvas.restore();
		paint.reset();

		// Keeps asking for frames until both factors have reached zero.
		if (sAnim > 0f || bAnim > 0f) invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnable) return super.onTouchEvent(event);
		// Taps are taken only in a final state, and only while at most one factor is still
		// running; in OFF2 or ON2 every touch goes to the default handling.
		if (!(state == STATE_SWITCH_ON || state == STATE_SWITCH_OFF) || sAnim * bAnim != 0f)
			return super.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 根据是否响应onTouch消息,这里一定要根据场景返回true或者false，否则down,up不成对，出现问题
				return true;
			case MotionEvent.ACTION_UP:
				lastState = state;
				if (state == STATE_SWITCH_OFF) {
					refreshState(STATE_SWITCH_OFF2);
				} else if (state == STATE_SWITCH_ON) {
					refreshState(STATE_SWITCH_ON2);
				}
				// Only the knob stretch animates here; the track color stays the same, because
				// OFF2 counts as off and ON2 as open.
				bAnim = 1f;
				invalidate();
				// The listener hears the requested direction, not a finished change; the move
				// completes only when toggleSwitch or setOpened is called with the final state.
				if (state == STATE_SWITCH_OFF2 && listener != null) {
					listener.toggleToOn(this);
				} else if (state == STATE_SWITCH_ON2 && listener != null) {
					listener.toggleToOff(this);
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 根据动画因子刷新圆形拖动块形状
	 *
	 * @param factor 动画因子
	 */
	private void calcBPath(float factor) {
		// The left half stays fixed while the right half shifts by bOffset * factor. Factor 1
		// gives a pill bOffset wider than the knob, and factor 0 gives a circle.
		bPath.reset();
		bRectF.left = bLeft + bStrokeWidth;
		bRectF.right = bRight - bStrokeWidth;
		bPath.arcTo(bRectF, 90f, 180f);
		bRectF.left = bLeft + bOffset * factor + bStrokeWidth;
		bRectF.right = bRight + factor * bOffset - bStrokeWidth;
		bPath.arcTo(bRectF, 270f, 180f);
		bPath.close();
	}

	/**
	 * 根据动画因子计算圆形拖动块位移
	 *
	 * @param factor
	 *            动画因子
	 * @return 圆形拖动块位移
	 */
	private float calcBTranslate(float factor) {
		// Moves between the two stops of the current transition; factor falls toward 0, so the
		// result ends at the new state's stop. OFF to ON (difference 3) gives 60 - 60 * factor in
		// the example, ending at 60. Equal state and lastState leave the distance at 0.
		float distance = 0f;
		switch (state - lastState) {
		case -3:
			distance = bOffLeftX + (bOnLeftX - bOffLeftX) * factor;
			break;
		case -2:
			if (state == STATE_SWITCH_OFF) {
				distance = bOffLeftX + (bOn2LeftX - bOffLeftX) * factor;
			} else if (state == STATE_SWITCH_OFF2) {
				distance = bOff2LeftX + (bOnLeftX - bOff2LeftX) * factor;
			}
			break;
		case -1:
			if (state == STATE_SWITCH_ON2) {
				distance = bOn2LeftX + (bOnLeftX - bOn2LeftX) * factor;
			} else if (state == STATE_SWITCH_OFF) {
				distance = bOffLeftX + (bOff2LeftX - bOffLeftX) * factor;
			}
			break;
		case 1:
			if (state == STATE_SWITCH_OFF2) {
				distance = bOff2LeftX - (bOff2LeftX - bOffLeftX) * factor;
			} else if (state == STATE_SWITCH_ON) {
				distance = bOnLeftX - (bOnLeftX - bOn2LeftX) * factor;
			}
			break;
		case 2:
			if (state == STATE_SWITCH_ON) {
				distance = bOnLeftX - (bOnLeftX - bOff2LeftX) * factor;
			} else if (state == STATE_SWITCH_ON) {
				distance = bOn2LeftX - (bOn2LeftX - bOffLeftX) * factor;
			}
			break;
		case 3:
			distance = bOnLeftX - (bOnLeftX - bOffLeftX) * factor;
			break;
		}
		// Offsets are relative to bOffLeftX, which onSizeChanged sets to 0.
		return distance - bOffLeftX;
	}

	/**
	 * Records the previous state only when the state really changes, so repeating a target keeps
	 * the earlier transition for calcBTranslate. postInvalidate allows calls from any thread.
	 */
	private void refreshState(int targetState) {
		if (targetState == STATE_SWITCH_ON) {
			isOpened = true;
		} else if (targetState == STATE_SWITCH_OFF) {
			isOpened = false;
		}
		if (state != targetState) {
			lastState = state;
			state = targetState;
		}
		postInvalidate();
	}

	/**
	 * 设置关闭颜色
	 */
	public void setRoundHandlerCloseColor(int roundHandlerCloseColor) {
		this.roundHandlerCloseColor = roundHandlerCloseColor;
	}

	/**
	 * 设置打开颜色
	 */
	public void setRoundHandlerOpenColor(int roundHandlerOpenColor) {
		this.roundHandlerOpenColor = roundHandlerOpenColor;
	}

	/**
	 * 设置是否能够生效
	 */
	public void setEnable(boolean enable) {
		// isEnable gates onTouchEvent; setEnabled updates the View's own enabled flag.
		isEnable = enable;
		setEnabled(enable);
	}

	/**
	 * 设置拖动块边框颜色
	 *
	 * @param color 拖动块边框颜色
	 */
	public void setShaderColor(int color) {
		this.shaderColor = color;
	}

	/**
	 * 设置关闭时switch衬底背景颜色
	 *
	 * @param color 颜色
	 */
	public void setOffColor(int color) {
		this.offColor = color;
	}

	/**
	 * 设置打开时switch衬底背景颜色
	 *
	 * @param color 颜色
	 */
	public void setOpenColor(int color) {
		this.openColor = color;
	}

	/**
	 * 获取开关状态
	 */
	public boolean isOpened() {
		return isOpened;
	}


	/**
	 * Changes state without starting an animation: sAnim and bAnim stay as they are, so when both
	 * are zero the knob is drawn straight at its end stop.
	 */
	public void setOpened(boolean open) {
		refreshState(open ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
	}


	public void toggleSwitch(final boolean isSwitchOpened) {
		// isOpened changes at once, but the drawn state and animation follow 300 ms later, through
		// the view's message queue.
		isOpened = isSwitchOpened;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				toggleSwitch(isSwitchOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
			}
		}, 300);

	}

	/**
	 * 开关切换
	 *
	 * @param targetState 目标状态
	 */
	private synchronized void toggleSwitch(int targetState) {
		// Only final states are accepted. The track animates only when lastState lies on the other
		// side, e.g. ON after a tap from OFF; the knob always animates.
		if (!(targetState == STATE_SWITCH_ON || targetState == STATE_SWITCH_OFF))
			return;
		if ((targetState == STATE_SWITCH_ON && (lastState == STATE_SWITCH_OFF || lastState == STATE_SWITCH_OFF2))
				|| (targetState == STATE_SWITCH_OFF && (lastState == STATE_SWITCH_ON || lastState == STATE_SWITCH_ON2))) {
			sAnim = 1f;
		}
		bAnim = 1f;
		refreshState(targetState);
	}

	/**
	 * 监听设置
	 * @param listener 监听器
	 */
	public void setOnStateChangedListener(OnStateChangedListener listener) {
		// Null is rejected with IllegalArgumentException, so a listener can't be cleared this way.
		if (null == listener) {
			throw new IllegalArgumentException("empty listener");
		}
		this.listener = listener;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		// Only isOpened is saved; the intermediate states and animation factors are not.
		ss.isOpened = isOpened;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		isOpened = ss.isOpened;
		// Restores a final state with no animation; lastState keeps its value.
		this.state = isOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
	}

	static final class SavedState extends BaseSavedState {

		private boolean isOpened ;
		SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			// Reads the flag right after the superclass fields, in the same order that
			// writeToParcel writes them.
			isOpened = (1 == in.readInt());
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(isOpened  ? 1 : 0);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

	}

	/**
	 * 状态监听接口
	 */
	public interface OnStateChangedListener {
		/**
		 * 切换至打开状态
		 * @param view 开关控件
		 */
		void toggleToOn(View view);

		/**
		 * 切换至关闭状态
		 * @param view 开关控件
		 */
		void toggleToOff(View view);
	}

}
