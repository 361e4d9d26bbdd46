/*
 * Draws a text view with a rounded, state-dependent background fill and an optional rounded border
 * over it. init reads the colors, stroke width, corner radius and follow-text-color flag from the
 * BorderTextView styleable, and initView turns them into the stroke paint and a StateListDrawable
 * background. onDraw draws the border after the text. Each setter changes the fields and then
 * calls initView again, so the paint and background are rebuilt and the view is redrawn.
 */
package com.teldatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldatro.lib_common.R;

/**
 * @描述 带边框，背景色的文本控件
 */
public class BorderTextView extends AppCompatTextView {

    private int contentColor;
    private int enableColor;
    private int pressedColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private Paint mPaint = new Paint();
    private RectF mRectF = new RectF();
    private boolean mFollowTextColor;

    public BorderTextView(Context context){
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);
        // Colors default to fully transparent, and the pressed and border colors default to the
        // content color, so with no attributes there is no visible fill or border.
        contentColor = typedArray.getColor(R.styleable.BorderTextView_contentBackColor, 0x00000000);
        pressedColor = typedArray.getColor(R.styleable.BorderTextView_contentPressedColor, contentColor);
        enableColor = typedArray.getColor(R.styleable.BorderTextView_enableBackColor, 0x00000000);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.BorderTextView_strokeWidth, 0);
        strokeColor = typedArray.getColor(R.styleable.BorderTextView_strokeColor, contentColor);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.BorderTextView_cornerRadius, 0);
        mFollowTextColor = typedArray.getBoolean(R.styleable.BorderTextView_followTextColor, false);
        typedArray.recycle();
    }

    private void initView(){
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(strokeWidth);
        // With followTextColor set, the border takes the current text color, and this overrides
        // any stroke color passed to a setter because setters call initView.
        if (mFollowTextColor) {
            if (strokeColor != getCurrentTextColor()) {
                strokeColor = getCurrentTextColor();
            }
        }
        setBackground(getPressedSelector(enableColor, contentColor, pressedColor, cornerRadius));
    }

    private Drawable getPressedSelector(int enableColor, int normalColor, int pressedColor, int cornerRadius) {
        GradientDrawable enabled = createShape(enableColor, cornerRadius);
        GradientDrawable pressed = createShape(pressedColor, cornerRadius);
        GradientDrawable normal = createShape(normalColor, cornerRadius);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state that matches, so pressed must come before enabled
        // or it would never show. The empty state set catches the rest, so disabled views show
        // enableColor.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        stateListDrawable.addState(new int[]{}, enabled);
        return stateListDrawable;
    }

    private GradientDrawable createShape(int color, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        mPaint.setColor(strokeColor);
        // A width of 0 skips the border entirely; the paint color is still set.
        if (strokeWidth > 0) {
            // The rectangle is inset by half the stroke so the stroke stays inside the view;
            // example: width 4 on a 100×40 view gives 2,2 to 98,38.
            mRectF.left = mRectF.top = strokeWidth * 0.5f;
            mRectF.right = getMeasuredWidth() - strokeWidth * 0.5f;
            mRectF.bottom = getMeasuredHeight() - strokeWidth * 0.5f;
            canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, mPaint);
        }

    }

    //region 设置内容背景色
    public int getContentColor(){
        return contentColor;
    }

    public void setContentColor(int contentColor){
        this.contentColor = contentColor;
        // Every setter also resets the pressed color to the content color, so pressing shows no
        // change in the fill after a setter call.
        pressedColor = contentColor;
        initView();
        invalidate();
    }
    //endregion

    //region 设置内容背景色和边框颜色
    public void setContentColor(int contentColor, int strokeColor){
        this.contentColor = contentColor;
        pressedColor = contentColor;
        this.strokeColor = strokeColor;
        initView();
        invalidate();
    }
    //endregion

    //region 设置内容背景色、边框颜色和边框宽度
    public void setContentColor(int contentColor, int strokeColor,int strokeWidth){
        this.contentColor = contentColor;
        pressedColor = contentColor;
        this.strokeColor = strokeColor;
        // The new width reaches the paint only through the initView call below.
        this.strokeWidth= strokeWidth;
        initView();
        invalidate();
    }
    //endregion

    //region 设置圆角矩形的圆角处的半径
    public void setCornerRadius(int cornerRadius){
        this.cornerRadius = cornerRadius;
        initView();
        invalidate();
    }
    //endregion

}
