/*
 * Feeds a tab indicator and view pager from a fixed fragment list and title array, where tab i
 * shows tabs[i] over fragments.get(i). The constructor uses reflection to swap the library's inner
 * pager adapter for a delegating one whose saveState returns null. Tab 0 can show a custom name,
 * and an arrow icon for the open or closed state that reports taps to a TabClickCall. showFilter
 * and setTabName change that state and redraw the tabs.
 */
package com.teldatro.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldatro.lib_common.R;
import com.teldatro.utils.DensityUtils;
import com.shizhefei.view.indicator.FragmentListPageAdapter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.socks.library.KLog;

import java.lang.reflect.Field;
import java.util.List;

public class FragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context context;
    private String[] tabs;
    private List<Fragment> fragments;
    private TabClickCall callBack;
    private boolean isShowArrow;
    /**
     * These are public, non-final ints used as arrow states; the arrow starts closed.
     */
    public static int ARROW_CLOSE = 0;
    public static int ARROW_OPEN  = 1;
    private int arrowDirection = ARROW_CLOSE;
    private boolean isCustom;
    private String newName;

    public FragmentPagerAdapter(Context context,FragmentManager fm,List<Fragment> fragments,String[] tabs) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.tabs = tabs;
        // Runs after super(fm), because it reads and wraps the inner adapter that the super
        // constructor set up.
        disableSaveState(fm);
    }

    public void setTabClickCall(TabClickCall call) {
        callBack = call;
    }
    private void disableSaveState(FragmentManager fragmentManager) {
        try {
            // Looks up the private field pagerAdapter by name. If the field is missing or has
            // another type, the exception is logged and the original adapter stays in place.
            Field pagerAdapterField = IndicatorViewPager.IndicatorFragmentPagerAdapter.class.getDeclaredField("pagerAdapter");
            pagerAdapterField.setAccessible(true);
            final FragmentListPageAdapter originalPagerAdapter = (FragmentListPageAdapter) pagerAdapterField.get(this);

            // The wrapper forwards items, count, page widths and item positions to the original
            // adapter, so paging works as before.
            pagerAdapterField.set(this, new FragmentListPageAdapter(fragmentManager) {

                @Override
                public Fragment getItem(int position) {
                    return originalPagerAdapter.getItem(position);
                }

                @Override
                public int getCount() {
                    return originalPagerAdapter.getCount();
                }

                @Override
                public float getPageWidth(int position) {
                    return originalPagerAdapter.getPageWidth(position);
                }

                @Override
                public int getItemPosition(Object object) {
                    return originalPagerAdapter.getItemPosition(object);
                }

                @Override
                public Parcelable saveState() {
                    // 啥也不做, 不保存状态
                    return null;
                }
            });
        } catch (Exception e) {
            KLog.e("Failed to disable saveState", e);
        }
    }

    @Override
    public View getViewForTab(final int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_textview, container, false);
        }
        final TextView textView = (TextView) convertView;
        // 12dp is converted to pixels and applied as horizontal padding on every bind, since views
        // are recycled.
        final int padding12dp = DensityUtils.dip2px(context.getApplicationContext(),12);
        textView.setPadding(padding12dp,0,padding12dp,0);
        // The custom name applies only to tab 0 while isCustom is set; other titles come from
        // tabs, which needs at least getCount entries.
        if (isCustom && position == 0) {
            //custom name
            textView.setText(newName);
        } else {
            textView.setText(tabs[position]);
        }
        // Any direction other than ARROW_CLOSE shows the up arrow.
        if (position == 0 && isShowArrow) {
            if (arrowDirection == ARROW_CLOSE) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.ico_downarrow), null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.ico_uparrow), null);
            }
            // The listener calls callBack directly, so setTabClickCall must be called before the
            // arrow is shown.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onTabClick(position, textView.getText().toString());
                }
            });
            return convertView;


        } else {
            // A recycled view may still carry tab 0's arrow and listener, so every other case
            // clears the icon, listener and clickability.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setOnClickListener(null);
            textView.setClickable(false);
        }


        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Expects ARROW_CLOSE or ARROW_OPEN; the arrow only ever appears on tab 0.
     */
    public void showFilter(boolean show, int direction) {
        isShowArrow = show;
        arrowDirection = direction;
        notifyDataSetChanged();
    }

    /**
     * newName replaces tab 0's title only while isCustom is true; otherwise tabs[0] is shown
     * again.
     */
    public void setTabName(boolean isCustom,String newName) {
        this.isCustom = isCustom;
        this.newName = newName;
        notifyDataSetChanged();
    }

    public interface TabClickCall {
        void onTabClick(int index, String oriTabName);
    }

}
