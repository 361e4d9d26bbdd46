/*
 * Pages through a fixed list of already-built views. Each page is added to the container when
 * instantiated and removed when destroyed. The view itself is returned as the page key, so page
 * identity is a reference comparison.
 */
package com.teldatro.train.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
	private List<View> mViewList;

    public MyViewPagerAdapter(List<View> views) {
        mViewList = views;
    }

    //isViewFromObject(View view, Object object):判断instantiateItem(ViewGroup container, int position)函数所返回来的Key与一个页面视图是否是
    //是否为同一个 ，，在这里instantiateItem返回的就是相关联的View
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getCount() {
        // A null list is treated as having no pages.
        return null == mViewList ? 0 : mViewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at this position from the container; the view stays in the list, so the
        // same instance is added again when the page comes back.
        container.removeView(mViewList.get(position));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view must not already have a parent, since it is added directly to the container.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }



}
