/*
 * Pager adapter that serves fragments from a caller-supplied list, which it holds by reference
 * rather than copying.
 */
package com.teldatro.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mListFragments;

    public TabPagerFragmentAdapter(FragmentManager fm, List<Fragment> listFragments) {
        super(fm);
        mListFragments = listFragments;
    }

    @Override
    public int getCount() {
        return mListFragments != null ? mListFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions and a null list give null instead of throwing; with a null list
        // getCount is 0.
        return (mListFragments != null && position > -1 && position < mListFragments.size()) ? mListFragments.get(position) : null;
    }
}
