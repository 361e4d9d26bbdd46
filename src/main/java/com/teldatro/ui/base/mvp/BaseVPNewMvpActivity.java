/*
 * Builds a tab screen in which a CommonTabLayout and a NoneScrollPager stay in step: subclasses
 * give the titles and fragments, one TabEntity is made per title, and the pager gets a
 * TabPagerFragmentAdapter over the fragment list. Pressing a tab moves the pager and then calls
 * onTabSelected, while a page selection only moves the tab highlight back. initViews ends by
 * calling initViewAfter once all of this is wired.
 */
package com.teldatro.ui.base.mvp;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.lib_common.R;
import com.teldatro.model.base.TabEntity;
import com.teldatro.ui.base.TabPagerFragmentAdapter;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVPNewMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpActivity<V, P> {
    protected CommonTabLayout mTabLayout;
    private String[] mIndicatorTitles;
    protected NoneScrollPager mViewPager;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragmentList;


    @Override
    protected int provideContentViewId() {
        return R.layout.layout_common_tab_viewpager;
    }

    @Override
    protected void initViews() {
        mTabLayout = (CommonTabLayout) findViewById(R.id.common_tab_layout);
        mViewPager = (NoneScrollPager) findViewById(R.id.common_viewpager);

        mIndicatorTitles = getIndicatorTitles();
        mFragmentList = getFragments();

        /**
         * 获取TitleEntry
         */
        for (String string :
                mIndicatorTitles) {
            mTabEntities.add(new TabEntity(string));
        }

        // Tab i and page i are paired only by index, since tab presses pass their position
        // straight to the pager.
        mViewPager.setAdapter(new TabPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList));

        mTabLayout.setTabData(mTabEntities);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                // The subclass hook runs for tab presses only; swipes reach the page listener
                // below, which just updates the tab highlight.
                onTabSelected(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /**
         * 初始化viewpager ，设置当前的 下标
         */
        mViewPager.setCurrentItem(0);
        // Keeps all other pages alive: 4 fragments give a limit of 3, while one or zero fragments
        // fall back to 1, the lowest limit ViewPager accepts.
        mViewPager.setOffscreenPageLimit(((mFragmentList.size() > 1) ? mFragmentList.size() - 1 : 1));
        mViewPager.setPagingEnabled(true);
        initViewAfter();
    }

    /**
     * Hook for tab presses, called after the pager has been asked to move; the default does
     * nothing.
     */
    public void onTabSelected(int position) {

    }

    /**
     * Called last in initViews, once tabs, adapter and both listeners are in place.
     */
    public abstract void initViewAfter();

    public abstract List<Fragment> getFragments();

    public abstract String[] getIndicatorTitles();
}
