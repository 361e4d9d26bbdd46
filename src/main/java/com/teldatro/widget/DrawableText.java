/*
 * Builds a compound widget: an ImageView icon next to a centered TextView inside this
 * LinearLayout, set up from the DrawableText styleable attributes. init creates both children and
 * applies the text, color, size, icon, background and spacing attributes. It then uses the DtMode
 * attribute to pick the orientation and child order through leftTop or rightBottom, and puts
 * mPadding on the icon as margins along that axis. setStyle repeats that layout step at runtime
 * after removing both children. The remaining setters pass their values on to the icon or the text
 * view.
 */
package com.teldatro.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.framework.R;
import com.teldatro.utils.DensityUtils;

public class DrawableText extends LinearLayout {

    private TextView mContent;
    private ImageView mDrawable;
    /**
     * Gap between icon and text, used as the icon's margins on both sides of the layout axis; it
     * stays 0 unless DtdrawablePadding is set.
     */
    private int mPadding;

    public DrawableText(Context context) {
        super(context);
        init(context, null);
    }

    public DrawableText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mDrawable = new ImageView(context);
        mContent = new TextView(context);
        mContent.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.O){
            // On API 26 and later, the text shrinks or grows uniformly between 2 and 20 in steps
            // of 1 to fit its bounds.
            mContent.setAutoSizeTextTypeUniformWithConfiguration(2, 20, 1, 1);
        }
        // With attrs null, as from the one-argument constructor, every hasValue check below is
        // false, so only the default horizontal, icon-first layout is applied.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableText);
        //文本内容
        if (a.hasValue(R.styleable.DrawableText_DtText)) {
            String content = a.getString(R.styleable.DrawableText_DtText);
            if (!TextUtils.isEmpty(content)) {
                mContent.setText(content);
            }
        }
        //设置为单行显示
        if (a.hasValue(R.styleable.DrawableText_DtSingleLine)) {
            boolean singleLine = a.getBoolean(R.styleable.DrawableText_DtSingleLine, true);
            // Ellipsizing at END is set together with the single-line and max-lines options, so
            // overflowing text is cut with a trailing ellipsis.
            mContent.setSingleLine(singleLine);
            mContent.setEllipsize(TextUtils.TruncateAt.END);
        }
        //设置最大行数
        if (a.hasValue(R.styleable.DrawableText_DtMaxLines)) {
            int maxLines = a.getInteger(R.styleable.DrawableText_DtMaxLines, 2);
            mContent.setMaxLines(maxLines);
            mContent.setEllipsize(TextUtils.TruncateAt.END);
        }
        //设置文本颜色
        if (a.hasValue(R.styleable.DrawableText_DtTextColor)) {
            ColorStateList textColor = a.getColorStateList(R.styleable.DrawableText_DtTextColor);
            if (textColor != null) {
                mContent.setTextColor(textColor);
            }
        }
        //设置文本字体大小
        if (a.hasValue(R.styleable.DrawableText_DtTextSize)) {
            int textSize = a.getDimensionPixelSize(R.styleable.DrawableText_DtTextSize, 12);
            // The pixel size is passed through DensityUtils.px2dip, and the result goes to
            // setTextSize, which reads a bare number in sp.
            textSize = DensityUtils.px2dip(context, textSize);
            mContent.setTextSize(textSize);
        }
        //设置Drawable资源
        if (a.hasValue(R.styleable.DrawableText_Dtdrawable)) {
            Drawable imageDrawable = a.getDrawable(R.styleable.DrawableText_Dtdrawable);
            if (imageDrawable != null) {
                mDrawable.setImageDrawable(imageDrawable);
            }
        }
        //设置背景
        if (a.hasValue(R.styleable.DrawableText_Dtbackground)) {
            Drawable background = a.getDrawable(R.styleable.DrawableText_Dtbackground);
            if (background != null) {
                setBackgroundDrawable(background);
            }else{
                // When the attribute is present but gives no drawable, a transparent color is set
                // as the background.
                setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
        //图文间距
        if (a.hasValue(R.styleable.DrawableText_DtdrawablePadding)) {
            // mPadding has to be read here, before the mode block below, because each branch
            // copies it into the icon's margins.
            mPadding = a.getDimensionPixelSize(R.styleable.DrawableText_DtdrawablePadding, 10);
        }
        //布局方向
        {
            if (a.hasValue(R.styleable.DrawableText_DtMode)) {
                int mode = a.getInteger(R.styleable.DrawableText_DtMode, 0);
                DTMode dtMode = DTMode.mapIntToValue(mode);
                switch (dtMode) {
                    case left:
                        setOrientation(LinearLayout.HORIZONTAL);
                        leftTop();
                        // The cast works only after leftTop or rightBottom has added the icon;
                        // addView gives it LinearLayout params, and before that getLayoutParams
                        // returns null.
                        LayoutParams lp = (LayoutParams) mDrawable.getLayoutParams();
                        lp.leftMargin = mPadding;
                        lp.rightMargin = mPadding;
                        mDrawable.setLayoutParams(lp);
                        break;
                    case right:
                        setOrientation(LinearLayout.HORIZONTAL);
                        rightBottom();
                        LayoutParams lp2 = (LayoutParams) mDrawable.getLayoutParams();
                        lp2.leftMargin = mPadding;
                        lp2.rightMargin = mPadding;
                        mDrawable.setLayoutParams(lp2);
                        break;
                    case top:
                        setOrientation(LinearLayout.VERTICAL);
                        leftTop();
                        LayoutParams lp3 = (LayoutParams) mDrawable.getLayoutParams();
                        lp3.topMargin = mPadding;
                        lp3.bottomMargin = mPadding;
                        mDrawable.setLayoutParams(lp3);
                        break;
                    case bottom:
                        setOrientation(LinearLayout.VERTICAL);
                        rightBottom();
                        LayoutParams lp4 = (LayoutParams) mDrawable.getLayoutParams();
                        lp4.topMargin = mPadding;
                        lp4.bottomMargin = mPadding;
                        mDrawable.setLayoutParams(lp4);
                        break;
                    default:
                        break;
                }
            } else {
                // With no DtMode attribute, the layout matches the left mode: horizontal, icon
                // before the text.
                setOrientation(LinearLayout.HORIZONTAL);
                leftTop();
                LayoutParams lp = (LayoutParams) mDrawable.getLayoutParams();
                lp.leftMargin = mPadding;
                lp.rightMargin = mPadding;
                mDrawable.setLayoutParams(lp);
            }
        }
        a.recycle();
        // Children are centered, 10dp of padding is applied on every side, and focus is kept on
        // this layout instead of the child views.
        setGravity(Gravity.CENTER);
        setPadding(DensityUtils.dp2px(context,10),DensityUtils.dp2px(context,10),DensityUtils.dp2px(context,10),DensityUtils.dp2px(context,10));
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

    }

    private void leftTop() {
        // Icon first means it sits left of the text when horizontal and above it when vertical.
        addView(mDrawable);
        addView(mContent);
    }

    private void rightBottom() {
        // Text first puts the icon to the right of the text when horizontal, or below it when
        // vertical.
        addView(mContent);
        addView(mDrawable);
    }

    public void setStyle(DTMode mode){
        // Children are removed first because adding a view that already has a parent throws. The
        // icon keeps its old params, so its margins are cleared before the new mode sets them.
        removeAllViews();
        ((LayoutParams) mDrawable.getLayoutParams()).setMargins(0, 0, 0, 0);
        switch (mode){
            case left:
                setOrientation(LinearLayout.HORIZONTAL);
                leftTop();
                LayoutParams lp = (LayoutParams) mDrawable.getLayoutParams();
                lp.leftMargin = mPadding;
                lp.rightMargin = mPadding;
                mDrawable.setLayoutParams(lp);
                break;
            case right:
                setOrientation(LinearLayout.HORIZONTAL);
                rightBottom();
                LayoutParams lp2 = (LayoutParams) mDrawable.getLayoutParams();
                lp2.leftMargin = mPadding;
                lp2.rightMargin = mPadding;
                mDrawable.setLayoutParams(lp2);
                break;
            case top:
                setOrientation(LinearLayout.VERTICAL);
                leftTop();
                LayoutParams lp3 = (LayoutParams) mDrawable.getLayoutParams();
                lp3.topMargin = mPadding;
                lp3.bottomMargin = mPadding;
                mDrawable.setLayoutParams(lp3);
                break;
            case bottom:
                setOrientation(LinearLayout.VERTICAL);
                rightBottom();
                LayoutParams lp4 = (LayoutParams) mDrawable.getLayoutParams();
                lp4.topMargin = mPadding;
                lp4.bottomMargin = mPadding;
                mDrawable.setLayoutParams(lp4);
                break;
            default:
                break;
        }
        postInvalidate();
    }

    /**
     * 设置文本
     *
     * @param text
     */
    public void setText(String text) {
        mContent.setText(text);
    }

    public String getText(){
        // Surrounding whitespace is trimmed, so the result may differ from what setText was given.
        return mContent.getText().toString().trim();
    }

    /**
     * 设置文字颜色
     *
     * @param colorRes
     */
    public void setTextColorRes(int colorRes) {
        // The resource id is resolved to a color value before it goes to TextView.setTextColor(int).
        mContent.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 设置ImageView资源ID
     *
     * @param res
     */
    public void setDrawableResource(int res) {
        // Only the icon changes; its placement and margins come from the current mode.
        mDrawable.setImageResource(res);
    }

    /**
     * 设置ImageView bitmap
     *
     * @param bitmap
     */
    public void setDrawableBitmap(Bitmap bitmap) {
        mDrawable.setImageBitmap(bitmap);
    }




    /**
     * DrawableText 布局方向，包括“left”，“right”，“top”，“bottom”
     */
    public enum DTMode {
        /**
         * The int values match the DtMode attribute values read in init.
         */
        left(0x00), right(0x01), top(0x02), bottom(0X03);

        /**
         * Looks up a mode by its int value; any unknown value, such as 7, falls back to left.
         */
        static DTMode mapIntToValue(final int stateInt) {
            for (DTMode value : DTMode.values()) {
                if (stateInt == value.getIntValue())
                    return value;
            }
            return left;
        }

        private int mIntValue;

        DTMode(int intValue) {
            mIntValue = intValue;
        }

        int getIntValue() {
            return mIntValue;
        }
    }

}
