/*
 * Hosts a calendar's year mode: a vertical layout with previous, current and next year labels
 * above a ViewPager whose pages are YearGridView instances, one per year from the delegate's
 * minimum to maximum year. Page position and year are linked as year = minimum year + position,
 * and each page also stores its position as its tag so the current page can be found for
 * animations. setup must run before any touch, click or update call, because those read the
 * delegate. showYear zooms the whole group in from the cell of the delegate's indexed month.
 */
package com.teldatro.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarViewDelegate;
import com.haibin.calendarview.YearGridView;
import com.haibin.calendarview.YearViewGroup;
import com.teldatro.lib_common.R;

public class MainYearViewGroup extends LinearLayout implements YearViewGroup {

    private ViewPager mViewPager;
    private TextView mTextPre, mTextCur, mTextNext;

    private PagerAdapter mAdapter;
    private CalendarViewDelegate mDelegate;

    /**
     * Read each time a page is created, so a page only gets the layout that setParentLayout set
     * before its creation.
     */
    CalendarLayout mCalendarLayout;

    /**
     * True only inside updateRange, where it makes the adapter report every page as changed.
     */
    private boolean isUpdateYearView;

    private int mYearCount;

    private YearGridView.OnMonthSelectedListener mListener;

    public MainYearViewGroup(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and looks up the child views.
     */
    public MainYearViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_main_year_view_group, this, true);

        this.setOrientation(LinearLayout.VERTICAL);

        mViewPager = findViewById(R.id.viewPager);
        mTextPre = findViewById(R.id.tv_pre);
        mTextCur = findViewById(R.id.tv_cur);
        mTextNext = findViewById(R.id.tv_next);


        ((ViewGroup) mTextPre.getParent()).setOnClickListener(v -> {
            // Current year minus one: with minimum year 2000 and page 5 (year 2005) this asks for
            // 2004, which is page 4. ViewPager clamps positions outside 0..count-1.
            scrollToYear(mViewPager.getCurrentItem() + mDelegate.getMinYear() - 1, true);
        });

        ((ViewGroup) mTextNext.getParent()).setOnClickListener(v -> {
            scrollToYear(mViewPager.getCurrentItem() + mDelegate.getMinYear() + 1, true);
        });

        mViewPager.setPageTransformer(false, new TabletTransformer());

    }

    @Override
    public void setup(CalendarViewDelegate calendarViewDelegate, boolean isSingleSelect) {
        mDelegate = calendarViewDelegate;
        // The range is inclusive: 1900 to 2100 gives 201 pages.
        mYearCount = mDelegate.getMaxYear() - mDelegate.getMinYear() + 1;
        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mYearCount;
            }

            @Override
            public int getItemPosition(Object object) {
                if (isUpdateYearView) {
                    // Forces ViewPager to destroy and recreate every page, so each one is
                    // re-initialised for the new minimum year. Otherwise existing pages are kept.
                    return POSITION_NONE;
                } else {
                    return super.getItemPosition(object);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                YearGridView view = new YearGridView(getContext());
                container.addView(view);
                view.bindView(mCalendarLayout,MainYearViewGroup.this);
                view.setup(mDelegate);
                view.setOnMonthSelectedListener(mListener);
                // findViewWithTag in the animation methods below matches this Integer tag.
                view.setTag(position);
                view.init(mDelegate.getMinYear() + position);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the three labels and the year-change listener in step with the page the
                // user lands on.
                int year = mDelegate.getMinYear() + position;
                if (mDelegate.mYearChangeListener != null) {
                    mDelegate.mYearChangeListener.onYearChange(year);
                }
                mTextPre.setText(String.valueOf(year - 1));
                mTextCur.setText(String.valueOf(year));
                mTextNext.setText(String.valueOf(year + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on today's year without animation.
        setCurrentItem(mDelegate.getCurrentDay().getYear() - mDelegate.getMinYear());
    }

    @Override
    public void setParentLayout(CalendarLayout calendarLayout) {
        mCalendarLayout = calendarLayout;
    }

    @Override
    public void setCurrentItem(int position) {
        setCurrentItem(position, false);
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        mViewPager.setCurrentItem(position, smoothScroll);
    }

    @Override
    public int getCurrentYearItem() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void notifyDataSetChanged() {
        // The count must be refreshed before notifying, because ViewPager compares the adapter's
        // count after notification and rejects changes it was not told about.
        mYearCount = mDelegate.getMaxYear() - mDelegate.getMinYear() + 1;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToYear(int year, boolean smoothScroll) {
        setCurrentItem(year - mDelegate.getMinYear(), smoothScroll);
    }

    @Override
    public final void updateRange() {
        // The flag must be set around the notify call so getItemPosition sees it while ViewPager
        // repopulates. Clearing it afterwards lets later notifies keep existing pages.
        isUpdateYearView = true;
        notifyDataSetChanged();
        isUpdateYearView = false;
    }

    @Override
    public final void update() {
        // Only pages currently attached to the pager are visited. Every child is a YearGridView,
        // because instantiateItem adds nothing else.
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            YearGridView yearView = (YearGridView) mViewPager.getChildAt(i);
            yearView.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public final void updateWeekStart() {
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            YearGridView yearView = (YearGridView) mViewPager.getChildAt(i);
            yearView.updateWeekStart();
        }
    }

    @Override
    public final void updateStyle() {
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            YearGridView yearView = (YearGridView) mViewPager.getChildAt(i);
            yearView.updateStyle();
        }
    }

    @Override
    public final void setOnMonthSelectedListener(YearGridView.OnMonthSelectedListener listener) {
        mListener = listener;
    }

    private boolean isAnimating;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes nothing while year scrolling is disabled (super is then not called at all) or
        // while an animation runs.
        return mDelegate.isYearViewScrollable() && super.onTouchEvent(event) && !isAnimating;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mDelegate.isYearViewScrollable() && super.onInterceptTouchEvent(event) && !isAnimating;
    }

    @Override
    public void setVisible() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void setGone() {
        this.setVisibility(GONE);
    }

    @Override
    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public void setAnimating(boolean animating) {
        isAnimating = animating;
    }

    @Override
    public boolean isAnimating() {
        return isAnimating;
    }

    @Override
    public void startAnimation(long duration) {
        if (getChildCount() == 0) {
            return;
        }

        // The current page is found by the position tag set in instantiateItem.
        YearGridView yearView = findViewWithTag(mViewPager.getCurrentItem());
        yearView.startAnimation(duration);
    }

    @Override
    public void endAnimation() {
        if (getChildCount() == 0) {
            return;
        }
        YearGridView yearView = findViewWithTag(mViewPager.getCurrentItem());
        yearView.endAnimation();

    }

    @Override
    public void onYearViewClose() {
        if (getChildCount() == 0) {
            return;
        }
        YearGridView yearView = findViewWithTag(mViewPager.getCurrentItem());
        yearView.onYearViewClose();
    }

    @Override
    public void showYear(Animation.AnimationListener listener, int height, int width, long duration, Interpolator interpolator) {
        int month = mDelegate.mIndexCalendar.getMonth();

        int h = getHeight();

        int w = getWidth();

        // The measured size wins once it is known; the passed size is used only when getHeight()
        // is 0, e.g. before layout.
        if (h != 0) {
            height = h;
            width = w;
        }
        // Months are laid out three per row, so itemWidth is a third of the content width and w2
        // is half a month cell.
        int itemWidth = (width - getPaddingLeft() - getPaddingRight()) / 3;
        int heightHeader = mDelegate.getYearHeaderViewHeight();
        height -= heightHeader;


        // The pivot starts at the bottom-right corner, which stays for a month outside 1 to 12.
        // The left, middle and right columns use x = 0, width/2 + w2 (width/2 for November) and
        // width. Rows use y = height/8, times 4, times 7, and full height, with integer division
        // first. With width 1080, no padding, height 1600 and a 100 header, May gives x = 180 +
        // 540 = 720 and y = 1500/8*4 = 748, then 848 once the header is added back.
        int x = width, y = height;
        int w2 = itemWidth / 2;//半个月份格子宽
        if (month == 1) {//一月份
            x = 0;
            y = height / 8;
        } else if (month == 2) {//二月份
            x = w2 + width / 2;
            y = height / 8;
        } else if (month == 3) {//三月份
            x = width;
            y = height / 8;
        } else if (month == 4) {//四月份
            x = 0;
            y = height / 8 * 4;
        } else if (month == 5) {//五月
            x = w2 + width / 2;
            y = height / 8 * 4;
        } else if (month == 6) {//六月
            x = width;
            y = height / 8 * 4;
        } else if (month == 7) {//七月
            x = 0;
            y = height / 8 * 7;
        } else if (month == 8) {//八月
            x = w2 + width / 2;
            y = height / 8 * 7;
        } else if (month == 9) {//九月
            x = width;
            y = height / 8 * 7;
        } else if (month == 10) {//十月
            x = 0;
            y = height;
        } else if (month == 11) {//十一月
            x = width / 2;
            y = height;
        } else if (month == 12) {//十二月
            x = width;
            y = height;
        }

        //x是水平挪动了多少为了对准年视图月份的位置。y表示向下移动了多少为了对准月份的位置。
        y += mDelegate.getYearHeaderViewHeight();

        //scale 开始方法是从 相对于正常视图从大到小变化
        /** fromXScale,toXScale, // Values for the horizontal pivot point's position.
         * pivotXType, pivotXValue,
         // Values for the vertical pivot point's position.
         * pivotYType, pivotYValue
         * */
//        1.View的坐标系统：是以屏幕左上角为坐标原点，向右为x轴正方向，向下为y轴正方向。
        //变大300%（放大三倍）
        Animation scaleAnimation = new ScaleAnimation(3, 1, 3, 1, Animation.ABSOLUTE, x, Animation.ABSOLUTE, y);
        // Scales the whole group from 3x down to normal size about that absolute pivot, so the
        // view seems to shrink out of the chosen month's cell. The caller's listener is notified
        // of the animation's progress.
        scaleAnimation.setDuration(duration);
        scaleAnimation.setAnimationListener(listener);
        // Falls back to a decelerate curve when no interpolator is given.
        if (interpolator != null) {
            scaleAnimation.setInterpolator(interpolator);
        } else {
            scaleAnimation.setInterpolator(new DecelerateInterpolator());
        }
        // Cancels any running animation first so the new one starts cleanly from 3x.
        clearAnimation();
        startAnimation(scaleAnimation);

    }
}
