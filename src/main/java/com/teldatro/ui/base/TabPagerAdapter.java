package com.teldatro.ui.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each (the titles a tab strip shows for the pager), in the same
 * order as the fragments.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> mListFragments;
    private String[] mTitles;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> listFragments, String[] titles) {
        super(fm);
        mListFragments = listFragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mListFragments != null ? mListFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return (mTitles != null && position < mTitles.length) ? mTitles[position] : null;
    }
}
