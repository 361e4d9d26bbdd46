/*
 * Lays out an optional image to the left of a bold, centered label inside a horizontal, centered
 * LinearLayout with 10 dp padding on every side. init reads text, color, size, image and image
 * margin from the AiDrawableText styleable, adds both children, then applies the margin to the
 * image. The public setters reach into the two children afterwards, and because descendants cannot
 * take focus, the whole row acts as one focusable unit.
 */
package com.teldatro.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.framework.R;
import com.teldatro.utils.DensityUtils;

/**
 *自定义带图视图
 */
public class AiDrawableText extends LinearLayout {

    /**文字*/
    private TextView mContent;

    /**左边或右边图片*/
    private ImageView mDrawable;

    /**边距*/
    private int mPadding;

    public AiDrawableText(Context context)
    {
        super(context);
        init(context, null);
    }

    public AiDrawableText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * @param context 上下文
     * @param attrs
     */
    @SuppressWarnings("deprecation")
    private void init(Context context, AttributeSet attrs)
    {

        // Both children are created for every instance, so the image view still takes its place
        // and margins even when no drawable is given.
        mDrawable = new ImageView(context);
        mContent = new TextView(context);

        // 初始化文本
        mContent.setGravity(Gravity.CENTER);
        mContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // With a null AttributeSet, as from the one-argument constructor, no attribute is present
        // and every hasValue branch below is skipped.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AiDrawableText);

        // 文本内容
        if (a.hasValue(R.styleable.AiDrawableText_AiDtText))
        {
            String text = a.getString(R.styleable.AiDrawableText_AiDtText);
            if (!TextUtils.isEmpty(text))
            {
                mContent.setText(text);
            }
        }

        // 文本内容颜色
        if (a.hasValue(R.styleable.AiDrawableText_AiDtTextColor))
        {
            ColorStateList clr = a.getColorStateList(R.styleable.AiDrawableText_AiDtTextColor);
            if (clr != null)
            {
                mContent.setTextColor(clr);
            }
        }

        // 文本内容大小(sp)
        if (a.hasValue(R.styleable.AiDrawableText_AiDtTextSize))
        {
            // The pixel size goes through DensityUtils.px2dip, and the result is passed to
            // setTextSize(float), which TextView reads as scaled pixels; the default of 12 is only
            // reached when the attribute exists.
            int size = DensityUtils.px2dip(context, a.getDimensionPixelSize(R.styleable.AiDrawableText_AiDtTextSize, 12));
            mContent.setTextSize(size);
        }

        //图片
        if (a.hasValue(R.styleable.AiDrawableText_AiDtdrawable))
        {
            Drawable drawable = a.getDrawable(R.styleable.AiDrawableText_AiDtdrawable);
            if (null != drawable)
            {
                mDrawable.setImageDrawable(drawable);
            }
        }

        //图片边距
        if (a.hasValue(R.styleable.AiDrawableText_AiDtdrawablePadding))
        {
            // When the attribute is absent mPadding stays 0, so the image gets no side margins.
            mPadding = a.getDimensionPixelSize(R.styleable.AiDrawableText_AiDtdrawablePadding, 10);
        }

        this.setOrientation(HORIZONTAL);

        // Must run before the margin step below: addView gives the image LinearLayout params, and
        // without them getLayoutParams would return null and the cast and field writes would fail.
        leftTop();

        LinearLayout.LayoutParams drawableParams = (android.widget.LinearLayout.LayoutParams) mDrawable.getLayoutParams();
        // The same value is used on both sides, spacing the image from the layout edge and from
        // the text.
        drawableParams.leftMargin = mPadding;
        drawableParams.rightMargin = mPadding;
        mDrawable.setLayoutParams(drawableParams);

        a.recycle();

        this.setGravity(Gravity.CENTER);

        this.setPadding(DensityUtils.dp2px(context, 10),
                DensityUtils.dp2px(context, 10),
                DensityUtils.dp2px(context, 10),
                DensityUtils.dp2px(context, 10));

        // Blocks focus for the image and text so that focus and clicks go to this layout.
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

    }


    /**
     * 图片在左 文字在右
     */
    private void leftTop()
    {
        addView(mDrawable);
        addView(mContent);
    }


    /**
     * 设置文本内容
     */
    public void setText(String strValue)
    {
        mContent.setText(strValue);
    }

    /**
     * 获得文本控件的文本内容
     */
    public String getText()
    {
        // Trims the text, so text made only of spaces reads back as an empty string.
        return mContent.getText().toString().trim();
    }

    public void setTextColorRes(int color)
    {
        // The int goes straight to TextView.setTextColor(int), which treats it as a color value,
        // not as a resource id.
        mContent.setTextColor(color);
    }

    /**
     * 设置图片内容
     */
    public void setDrawableResource(int resourceId)
    {
        this.mDrawable.setImageResource(resourceId);
    }

    /**
     * 设置图片内容
     */
    public void setDrawableBitmap(Bitmap bitmap)
    {
        this.mDrawable.setImageBitmap(bitmap);
    }

}
