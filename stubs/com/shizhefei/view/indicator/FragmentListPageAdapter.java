// Stand-in for com.shizhefei.view.indicator (ViewPagerIndicator by shizhefei), not served by any registry: only the members this project calls.
package com.shizhefei.view.indicator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** A pager adapter whose pages are fragments. */
public abstract class FragmentListPageAdapter extends FragmentPagerAdapter {
    public FragmentListPageAdapter(FragmentManager fm) {
        super(fm);
    }
}
