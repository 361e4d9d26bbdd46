// Stand-in for com.shizhefei.view.indicator (ViewPagerIndicator by shizhefei), not served by any registry: only the members this project calls.
package com.shizhefei.view.indicator;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager adapter whose pages are fragments. As the library's, it keeps the page it made for each
 * position until the page is destroyed, so a page asked for again (a caller reaching the current
 * page before the pager has laid it out) is the same one, not added twice.
 */
public abstract class FragmentListPageAdapter extends FragmentPagerAdapter {
    private final SparseArray<Object> mItems = new SparseArray<>();

    public FragmentListPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = mItems.get(position);
        if (item == null) {
            item = super.instantiateItem(container, position);
            mItems.put(position, item);
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mItems.remove(position);
        super.destroyItem(container, position, object);
    }
}
