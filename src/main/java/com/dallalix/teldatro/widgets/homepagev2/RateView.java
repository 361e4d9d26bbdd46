/*
 * Compound view that shows a rate as an up or down arrow beside a coloured percentage.
 * Construction inflates the layout and applies a text size read from the RateView styleable, which
 * defaults to 10dp in pixels. setContent then chooses the arrow and text colour from isUp and
 * formats the percent into a string resource.
 */
package com.dallalix.teldatro.widgets.homepagev2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.databinding.ViewRateViewBinding;
import com.teldatro.utils.DensityUtils;

public class RateView extends LinearLayout {
    private ViewRateViewBinding mBinding;
    private Context mContext;
    private float textSize;

    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        mBinding = ViewRateViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RateView);
        // Index 0 is the first attribute in R.styleable.RateView. getDimension already returns
        // pixels, which is why the next line uses COMPLEX_UNIT_PX so the size is not scaled a
        // second time.
        textSize=mTypedArray.getDimension(0, DensityUtils.dip2px(getContext(),10));
        mBinding.rateViewTvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // TypedArray instances are pooled, so each one is recycled once its values have been read.
        mTypedArray.recycle();
    }

    public void setContent( boolean isUp, String percent) {
        if (isUp) {
            mBinding.rateViewIvArrow.setImageResource(R.drawable.home_icon_up);
            mBinding.rateViewTvNumber.setTextColor(mContext.getResources().getColor(R.color.color_F13737));
        } else {
            mBinding.rateViewIvArrow.setImageResource(R.drawable.home_icon_down);
            mBinding.rateViewTvNumber.setTextColor(mContext.getResources().getColor(R.color.color_1D8E2D));
        }

        // percent is inserted unchanged as the resource's format argument. Direction is shown only
        // by the arrow and colour chosen above.
        mBinding.rateViewTvNumber.setText(mContext.getString(R.string.percent_home_date_center,percent));
    }
   
}
