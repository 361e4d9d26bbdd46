package com.teldatro.framework.xpager.indicator;

import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.teldatro.framework.xpager.XViewPager;

/**
 * The framework's copy of the indicator library's IndicatorViewPager (stubs/com/shizhefei/view/indicator):
 * couples a tab indicator with an XViewPager.
 */
public class IndicatorPager extends IndicatorViewPager {

    public interface OnIndicatorPageChangeListener extends IndicatorViewPager.OnIndicatorPageChangeListener {
    }

    public abstract static class IndicatorFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    private final XViewPager viewPager;

    public IndicatorPager(Indicator indicator, XViewPager viewPager) {
        super(indicator, viewPager);
        this.viewPager = viewPager;
    }

    public XViewPager getViewPager() {
        return viewPager;
    }
}
