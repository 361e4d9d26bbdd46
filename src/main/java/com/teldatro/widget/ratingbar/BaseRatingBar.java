/*
 * A horizontal LinearLayout of PartialView stars that shows a possibly fractional rating and lets
 * the user change it by tapping or dragging. The constructor reads styled attributes, clamps them,
 * creates one star view per index from 1 to mNumStars, and then applies the initial rating. Every
 * change goes through the private setRating. It clamps the value to the minimum and star count,
 * rounds down to the step size, notifies the listener and repaints through fillRatingBar. Touches
 * are intercepted from the child stars and mapped from x position to a rating on move or on a
 * qualifying click.
 */
package com.teldatro.widget.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.teldatro.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class BaseRatingBar extends LinearLayout implements SimpleRatingBar {

	public static final String TAG = "SimpleRatingBar";

    /**
     * 星星大小
     */
    private int mStarWidth;
    private int mStarHeight;

    /**
     * star间隔
     */
    private int mPadding = 20;

    /**
     * 星星总个数
     */
    private int mNumStars;

    /**
     * star最少个数
     */
    private float mMinimumStars = 0;

    /**
     * star空的drawable
     */
    private Drawable mEmptyDrawable;

    /**
     * star实心的drawable
     */
    private Drawable mFilledDrawable;


    /**
     * 当前状态
     */
    private float mRating = -1f;

    protected List<PartialView> mPartialViews;

    /**
     * 是否仅作为指示器（不响应触摸事件）
     */
    private boolean mIsIndicator = false;

    /**
     * 是否可以触摸滑动事件改变状态
     */
    private boolean mIsScrollable = true;

    /**
     * 是否可以点击事件改变状态
     */
    private boolean mIsClickable = true;

    /**
     * 步进值
     */
    private float mStepSize = 1f;

    /**
     * 点击后是否可以取消
     */
    private boolean mClearRatingEnabled = true;


    /**
     * Rating captured at ACTION_DOWN. A click that lands on this same value clears the rating when
     * clearing is enabled.
     */
    private float mPreviousRating = 0;


    private OnRatingChangeListener mOnRatingChangeListener;


    /**
     * Down-event coordinates that RatingBarUtils.isClickEvent compares against the up event.
     */
    private float mStartY;
    private float mStartX;



    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //初始化参数
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        // The rating is read first because initParamsValue recycles the TypedArray. The order
        // after it matters: defaults must be fixed before the views are built, and setRating needs
        // mPartialViews to exist.
        float rating = typedArray.getFloat(R.styleable.BaseRatingBar_srb_rating, 0);

        initParamsValue(typedArray, context);
        verifyParamsValue();
        initRatingView();
        setRating(rating);
    }

    private void initParamsValue(TypedArray typedArray, Context context) {
        // mNumStars starts at 0, so without this attribute it stays 0 until verifyParamsValue
        // replaces it with 5.
        mNumStars = typedArray.getInt(R.styleable.BaseRatingBar_srb_numStars, mNumStars);
        mStepSize = typedArray.getFloat(R.styleable.BaseRatingBar_srb_stepSize, mStepSize);
        mMinimumStars = typedArray.getFloat(R.styleable.BaseRatingBar_srb_minimumStars, mMinimumStars);
        mPadding = typedArray.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, mPadding);
        mStarWidth = typedArray.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starWidth, 0);
        mStarHeight = typedArray.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starHeight, 0);
        // The -1 fallback id is not used in practice, because the resource id is only read when
        // hasValue is true.
        mEmptyDrawable = typedArray.hasValue(R.styleable.BaseRatingBar_srb_drawableEmpty) ? ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.BaseRatingBar_srb_drawableEmpty, -1)) : null;
        mFilledDrawable = typedArray.hasValue(R.styleable.BaseRatingBar_srb_drawableFilled) ? ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.BaseRatingBar_srb_drawableFilled, -1)) : null;
        mIsIndicator = typedArray.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, mIsIndicator);
        mIsScrollable = typedArray.getBoolean(R.styleable.BaseRatingBar_srb_scrollable, mIsScrollable);
        mIsClickable = typedArray.getBoolean(R.styleable.BaseRatingBar_srb_clickable, mIsClickable);
        mClearRatingEnabled = typedArray.getBoolean(R.styleable.BaseRatingBar_srb_clearRatingEnabled, mClearRatingEnabled);
        typedArray.recycle();
    }

    private void verifyParamsValue() {
        if (mNumStars <= 0) {
            mNumStars = 5;
        }
        if (mPadding < 0) {
            mPadding = 0;
        }

        if (mEmptyDrawable == null) {
            mEmptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ico_collect_c);
        }
        if (mFilledDrawable == null) {
            mFilledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ico_collect_b);
        }

        // The step is kept within 0.1 to 1. The minimum is recalculated afterwards, with the final
        // star count and step.
        if (mStepSize > 1) {
            mStepSize = 1;
        } else if (mStepSize < 0.1f) {
            mStepSize = 0.1f;
        }
        mMinimumStars = RatingBarUtils.getValidMinimumStars(mMinimumStars, mNumStars, mStepSize);
    }


    private void initRatingView() {
        mPartialViews = new ArrayList<>();
        PartialView partialView;
        for (int i = 1; i <= mNumStars; ++i) {
            partialView = getPartialView(i, mStarWidth, mStarHeight, mPadding, mFilledDrawable, mEmptyDrawable);
            addView(partialView);
            mPartialViews.add(partialView);
        }
    }


    private PartialView getPartialView(int viewId, int starWidth, int starHeight, int padding, Drawable filledDrawable, Drawable emptyDrawable) {
        PartialView partialView = new PartialView(getContext(), viewId, starWidth, starHeight, padding);
        partialView.setFilledDrawable(filledDrawable);
        partialView.setEmptyDrawable(emptyDrawable);
        return partialView;
    }


    protected void emptyRatingBar() {
        fillRatingBar(0);
    }


    /**
     * fillRatingBar compares each view's tag with ceil(rating). For a rating of 2.5 on five stars,
     * ceil is 3: stars 1 and 2 fill, star 3 gets setPartialFilled(2.5), and stars 4 and 5 empty. A
     * rating of 0 empties every star.
     */
    protected void fillRatingBar(float rating) {
        for (PartialView partialView : mPartialViews) {
            int viewId = (int) partialView.getTag();
            if (viewId > Math.ceil(rating)) {
                partialView.setEmpty();
            } else if (viewId == Math.ceil(rating)) {
                partialView.setPartialFilled(rating);
            } else {
                partialView.setFilled();
            }
        }
    }

    @Override
	public void setNumStars(int numStars) {
        // Non-positive counts are ignored. Otherwise all star views are rebuilt.
        if (numStars <= 0) {
            return;
        }
        mPartialViews.clear();
        removeAllViews();
        this.mNumStars = numStars;
        mMinimumStars = RatingBarUtils.getValidMinimumStars(mMinimumStars, mNumStars, mStepSize);

        initRatingView();
        // setRating usually returns early here because mRating has not changed. The explicit
        // fillRatingBar call is what paints the new views, while setRating still clamps a rating
        // above the new count.
        setRating(mRating);
        fillRatingBar(mRating);
    }

    @Override
	public int getNumStars() {
        return mNumStars;
    }

    @Override
	public void setRating(float rating) {
        setRating(rating, false);
    }

 
    /**
     * The input is clamped first, then rounded down to a multiple of the step. With five stars and
     * a step of 0.5, an input of 3.7 becomes floor(7.4) × 0.5 = 3.5. The equality check compares
     * the clamped input before rounding, so 3.6 after 3.5 still notifies.
     */
    private void setRating(float rating, boolean fromUser) {
        if (rating > mNumStars) {
            rating = mNumStars;
        }
        if (rating < mMinimumStars) {
            rating = mMinimumStars;
        }

        if (mRating == rating) {
            return;
        }

        mRating = (float) Math.floor(rating / this.mStepSize) * this.mStepSize;
        if (mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onRatingChange(this, mRating, fromUser);
        }
        fillRatingBar(mRating);
    }

    @Override
	public float getRating() {
        return mRating;
    }

    @Override
	public void setStarWidth(int starWidth) {
        this.mStarWidth = starWidth;
        // Existing stars are resized here, and views rebuilt later by setNumStars also pick up the
        // stored width.
        for (PartialView pv : mPartialViews) {
            pv.setStarWidth(mStarWidth);
        }
    }

    @Override
	public int getStarWidth() {
        return this.mStarWidth;
    }

    @Override
	public void setStarHeight(int starHeight) {
        this.mStarHeight = starHeight;
        for (PartialView pv : mPartialViews) {
            pv.setStarHeight(mStarHeight);
        }
    }

    @Override
	public int getStarHeight() {
        return this.mStarHeight;
    }

    @Override
	public void setStarPadding(int padding) {
        // Negative padding is ignored. The value is applied to all four sides of every star.
        if (padding >= 0) {
            this.mPadding = padding;
            for (PartialView pv : mPartialViews) {
                pv.setPadding(this.mPadding, this.mPadding, this.mPadding, this.mPadding);
            }
        }
    }

    @Override
	public int getStarPadding() {
        return this.mPadding;
    }

    @Override
	public void setEmptyDrawableRes(int emptyDrawableId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), emptyDrawableId);
        // A resource that resolves to null leaves the current drawable in place.
        if (drawable != null) {
            setEmptyDrawable(drawable);
        }
    }

    @Override
	public void setFilledDrawableRes(int filledDrawableId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), filledDrawableId);
        if (drawable != null) {
            setFilledDrawable(drawable);
        }
    }

    @Override
	public void setEmptyDrawable(Drawable drawable) {
        this.mEmptyDrawable = drawable;
        for (PartialView pv : mPartialViews) {
            pv.setEmptyDrawable(drawable);
        }
    }

    @Override
	public void setFilledDrawable(Drawable drawable) {
        this.mFilledDrawable = drawable;
        for (PartialView pv : mPartialViews) {
            pv.setFilledDrawable(drawable);
        }
    }

    @Override
	public void setMinimumStars(float minimumStars) {
        // The current rating is not clamped again, so the new minimum only applies from the next
        // setRating.
        mMinimumStars = RatingBarUtils.getValidMinimumStars(minimumStars, mNumStars, mStepSize);
    }

    @Override
	public boolean isIndicator() {
        return mIsIndicator;
    }

    @Override
	public void setIsIndicator(boolean isIndicator) {
        this.mIsIndicator = isIndicator;
    }

    @Override
	public boolean isScrollable() {
        return mIsScrollable;
    }

    @Override
	public void setScrollable(boolean scrollable) {
        this.mIsScrollable = scrollable;
    }

    @Override
	public boolean isClickable() {
        return mIsClickable;
    }

    @Override
	public void setClickable(boolean clickable) {
        this.mIsClickable = clickable;
    }

    @Override
	public void setClearRatingEnabled(boolean clearRatingEnabled) {
        this.mClearRatingEnabled = clearRatingEnabled;
    }

    @Override
	public boolean isClearRatingEnabled() {
        return mClearRatingEnabled;
    }

    @Override
	public float getStepSize() {
        return mStepSize;
    }

    @Override
	public void setStepSize(float stepSize) {
        // Unlike the constructor path, the value is stored without the 0.1 to 1 limits and without
        // recalculating mMinimumStars.
        mStepSize = stepSize;
    }

    @Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true sends every gesture to onTouchEvent here, so the child star views never
        // handle touches themselves.
        return true;
    }



    @Override
	public boolean onTouchEvent(MotionEvent event) {
        // In indicator mode, events are left unconsumed for the parent.
        if (isIndicator()) {
            return false;
        }

        final float x = event.getX();
        final float y = event.getY();
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                mPreviousRating = mRating;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollable()) {
                    return false;
                }

                handleMoveEvent(x);
                break;
            case MotionEvent.ACTION_UP:
                // An up event changes the rating only if isClickEvent accepts it relative to the
                // down point and clicking is enabled.
                if (!RatingBarUtils.isClickEvent(mStartX, mStartY, event) || !isClickable()) {
                    return false;
                }

                handleClickEvent(x);
                break;
        }

        // Once a gesture is consumed, ancestors are told not to intercept it, so a drag across the
        // stars is not taken over by a scrolling parent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }


    /**
     * The minimum threshold is tested on the first star before any position check, and it returns
     * from there. With a star width of 100 and a minimum of 0, any x below 10 sets the minimum.
     * Otherwise the star containing x supplies a rating from calculateRating.
     */
    private void handleMoveEvent(float x) {
        for (PartialView pv : mPartialViews) {
            if (x < ((pv.getWidth() / 10.0f) + (mMinimumStars * pv.getWidth()))) {
                setRating(mMinimumStars, true);
                return;
            }

            if (!isPositionInRatingView(x, pv)) {
                continue;
            }

            float rating = RatingBarUtils.calculateRating(pv, mStepSize, x);
            if (mRating != rating) {
                setRating(rating, true);
            }
        }
    }


    /**
     * With a step of 1, the rating is the tapped star's tag, so tapping the third star gives 3. If
     * that equals the rating captured at down and clearing is enabled, the rating falls back to
     * the minimum.
     */
    private void handleClickEvent(float x) {
        for (PartialView pv : mPartialViews) {
            if (!isPositionInRatingView(x, pv)) {
                continue;
            }

            float rating = mStepSize == 1 ? (int) pv.getTag() : RatingBarUtils.calculateRating(pv, mStepSize, x);
            if (mPreviousRating == rating && isClearRatingEnabled()) {
                setRating(mMinimumStars, true);
                return;
            }
            setRating(rating, true);
            return;
        }
    }


    /**
     * The bounds are strict, so an x exactly on a star's left or right edge matches no star.
     */
    private boolean isPositionInRatingView(float x, View view) {
        return x > view.getLeft() && x < view.getRight();
    }


    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.mOnRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {


        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }



    /**
     * Only the rating is saved. The other settings come back from XML attributes when the view is
     * recreated.
     */
    @Override
	protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.setRating(mRating);
        return ss;
    }

    @Override
	protected void onRestoreInstanceState(Parcelable state) {
        // The cast relies on the state being the SavedState produced by onSaveInstanceState. The
        // restored rating goes through the public setRating, so the listener is told fromUser is
        // false.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setRating(ss.getRating());
    }

}
