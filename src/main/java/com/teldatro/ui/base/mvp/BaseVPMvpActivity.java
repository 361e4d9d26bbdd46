/*
 * Builds a tabbed pager screen: subclasses supply titles and fragments, and initViews links a
 * FixedIndicatorView with a colored slide bar to an XViewPager through an IndicatorPager whose
 * adapter reads those two lists. When type is 1 the indicator is hidden and the adapter reports
 * one page fewer than there are titles. On each page change the listener casts the page object at
 * the new position to OnPageChanged and calls onPageSelected, then calls pageChange, so pages must
 * implement OnPageChanged or the cast fails. initViews fires that listener once by hand for the
 * starting page.
 */
package com.teldatro.ui.base.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldatro.framework.xpager.XViewPager;
import com.teldatro.framework.xpager.indicator.FixedIndicatorView;
import com.teldatro.framework.xpager.indicator.IndicatorPager;
import com.teldatro.framework.xpager.indicator.slidebar.ColorSlideBar;
import com.teldatro.framework.xpager.indicator.transition.OnTextTransitionListener;
import com.teldatro.lib_common.R;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.ui.callback.OnPageChanged;

import java.util.List;

public abstract class BaseVPMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpActivity<V, P> {

    protected XViewPager viewPager;
    protected FixedIndicatorView indicatorView;
    protected IndicatorPager mIndicatorPager;
    private List<? extends Fragment> mFragmentList;
    private String[] mIndicatorTitles;

    /**
     * A value of 1 hides the indicator, keeps a single offscreen page and drops the last title
     * from the page count; any other value shows every title. It is read in initViews and again
     * live by the adapter's getCount.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_base_vp_mvp;
    }

    @Override
    protected void addEvents() {
        // initViews repeats these lookups, so the fields are set whichever of the two methods runs
        // first.
        indicatorView = (FixedIndicatorView) findViewById(R.id.fiv_indicator);
        viewPager = (XViewPager) findViewById(R.id.xvp_pager);
    }

    @Override
    protected void initViews() {

        indicatorView = (FixedIndicatorView) findViewById(R.id.fiv_indicator);
        viewPager = (XViewPager) findViewById(R.id.xvp_pager);
        mIndicatorTitles = getIndicatorTitles();
        mFragmentList = getFragments();
        if (getType() == 1) {
            indicatorView.setVisibility(View.GONE);
            viewPager.setOffscreenPageLimit(1);
        }else{
            // An offscreen limit equal to the title count keeps every page alive once it has been
            // created.
            viewPager.setOffscreenPageLimit(mIndicatorTitles.length);
        }
        int selectColor = R.color.check_center_selected_color;
        int unSelectColor = R.color.check_center_unselected_color;
        indicatorView.setOnTransitionListener(
                new OnTextTransitionListener().setColorId(this, selectColor, unSelectColor));
        indicatorView.setSlideBar(new ColorSlideBar(this,
                getResources().getColor(R.color.check_center_selected_color), 5));
        mIndicatorPager = new IndicatorPager(indicatorView, viewPager);
        IndicatorPagerAdapter mIndicatorPagerAdapter = new IndicatorPagerAdapter(getSupportFragmentManager());
        mIndicatorPager.setAdapter(mIndicatorPagerAdapter);
        mIndicatorPager.setOnIndicatorPageChangeListener(mOnIndicatorPageChangeListener);
        // mCurrentPos is 0 here, so the first page is selected on both indicator and pager without
        // animation, and the listener is then called with previous item -1 so the first page still
        // gets onPageSelected and pageChange although no change event fired.
        indicatorView.setCurrentItem(mCurrentPos);
        mIndicatorPager.setCurrentItem(mCurrentPos, false);
        mOnIndicatorPageChangeListener.onIndicatorPageChange(mCurrentPos - 1, mCurrentPos);
    }


    public abstract List<? extends Fragment> getFragments();

    public abstract String[] getIndicatorTitles();

    /**
     * Subclass hook, run after the page's own onPageSelected on every indicator change and once at
     * the end of initViews; the default does nothing.
     */
    protected void pageChange(int nowIndex){}

    /**
     * Starting page for initViews; it stays 0 because nothing in this class assigns it.
     */
    private int mCurrentPos = 0;

    private IndicatorPager.OnIndicatorPageChangeListener mOnIndicatorPageChangeListener = new IndicatorPager.OnIndicatorPageChangeListener() {
        @Override
        public void onIndicatorPageChange(int preItem, int currentItem) {
            ((OnPageChanged) mIndicatorPager.getAdapter().getPagerAdapter().instantiateItem(mIndicatorPager.getViewPager(), currentItem)).onPageSelected(currentItem);
            pageChange(currentItem);
        }
    };

    /**
     * Tabs are TextViews inflated from indicator_text and showing the title at their position;
     * pages are taken by position from the subclass fragment list.
     */
    private class IndicatorPagerAdapter extends IndicatorPager.IndicatorFragmentPagerAdapter {

        private LayoutInflater mLayoutInflater;

        public IndicatorPagerAdapter(FragmentManager fm) {
            super(fm);
            mLayoutInflater = LayoutInflater.from(BaseVPMvpActivity.this);
        }

        @Override
        public int getCount() {
            int count = mIndicatorTitles == null ? 0 : mIndicatorTitles.length;
            // With type 1 the count is the title count minus one, e.g. 3 titles give 2 pages;
            // otherwise it is the title count, or 0 when there are no titles.
            return type == 1 ? (mIndicatorTitles.length - 1) : count;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled view is reused as is and only relabelled; the layout root has to be a
            // TextView for the cast below.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.indicator_text, container, false);
            }
            TextView tv = (TextView) convertView;
            tv.setText(mIndicatorTitles[position]);
            return tv;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Position indexes the fragment list directly, so the list needs at least as many
            // entries as getCount reports.
            return mFragmentList.get(position);
        }
    }
}
