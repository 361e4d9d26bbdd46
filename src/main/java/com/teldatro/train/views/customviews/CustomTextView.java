/*
 * A text view that, after normal measuring, replaces its measured height with one estimated from
 * its text, an available width and the font's line height. The three-argument constructor, also
 * reached from the one-argument one, starts the width at the display width; fixViewWidth overrides
 * it.
 */
package com.teldatro.train.views.customviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    /** 计算TextView的宽度是使用的屏幕宽度*/
    private float mWidth = 0f;

    public CustomTextView(Context context) {
        this(context,null,0);
    }

    public CustomTextView(Context context , AttributeSet attrs ){
        super(context, attrs, 0);
    }

    public CustomTextView(Context context , AttributeSet attrs , int defStyleAttr){
        super(context,attrs,defStyleAttr);
        // The context must be an Activity, or this cast throws.
        mWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    }


    /**
     * 固定的View的宽度
     * @param width     View的宽度
     */
    public void fixViewWidth(float width){
        mWidth = width;
    }

    /**
     * 计算文本的最大的高度
     * @param text      TextView中的文本内容
     * @return          返回文本的最大的高度
     */
    private float getMaxLineHeight(String text){
        float mLeftPadding = ((LinearLayout)getParent()).getPaddingLeft();
        float mRightPadding = ((LinearLayout)getParent()).getPaddingRight();
        // Removes the parent's and this view's horizontal padding; the parent must be a
        // LinearLayout.
        final float mAvailableSize = mWidth - mLeftPadding - mRightPadding - getPaddingLeft() - getPaddingRight();
        // 文字的长度 / View的最大的长度(最小更新成最大的长度)
        int result = (int) Math.ceil(getPaint().measureText(text) / mAvailableSize);
        // Newline pieces add to the wrap estimate: text 250px wide in 100px with one newline gives
        // 3 + 2 = 5 lines.
        if(text.contains("\n")){
            result = result + text.split("\n").length;
        }
        return (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) * result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the normal height until the text layout exists.
        if (getLayout() != null) {
            int height = getCompoundPaddingTop() + getCompoundPaddingBottom() + (int) Math.ceil(getMaxLineHeight(getText().toString()));
            height = height + 5;
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }


}
