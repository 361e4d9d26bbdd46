/*
 * Shows the work order screen: two benefit pages in a ViewPager kept in step with a
 * CommonTabLayout, a shop name updated from store-choice events, and buttons for the detail list
 * and for changing store. initViews builds the fragments, tab entries and adapter once, and the
 * tab listener moves the pager while the page listener moves the tab, so either control drives the
 * other. Clicks are passed through setSomeOnClickListeners to dealClickAction, which tells the two
 * buttons apart by object identity.
 */
package com.teldatro.workorder.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teldatro.event.choose.ChooseStoreEvent;
import com.teldatro.model.base.TabEntity;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.workorder.R;
import com.teldatro.workorder.R2;
import com.teldatro.workorder.presenter.WorkOrderManagerPresenter;
import com.teldatro.workorder.ui.fragment.EmployBenefitFragment;
import com.teldatro.workorder.ui.fragment.WorkStationBenefitFragment;
import com.teldatro.workorder.view.IWorkOrderManagerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderManagerActivity extends BaseMvpActivity<IWorkOrderManagerView, WorkOrderManagerPresenter> implements IWorkOrderManagerView {

    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R2.id.tv_change)
    TextView tvChange;
    @BindView(R2.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R2.id.tv_watch_detail)
    TextView tvWatchDetail;
    @BindView(R2.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R2.id.viewpager)
    ViewPager viewPager;

    /**
     * Order is fixed by initFragment: index 0 is the workstation page and index 1 the employee
     * page, matching mTitles and tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    /**
     * Page selected at start; 0 opens the workstation page.
     */
    private int mPageIndex = 0;
    /**
     * Id of the last chosen shop, set by onStoreChoose.
     */
    private int mDepId;

    @Override
    public WorkOrderManagerPresenter createPresenter() {
        return new WorkOrderManagerPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_work_order_manager;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void addEvents() {
        setSomeOnClickListeners(tvWatchDetail,tvChange);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.str_work_order);
        initFragment();

    }

    private void initFragment() {
        // The work_order array needs at least two entries, because indices 0 and 1 are read below
        // and again by getPageTitle.
        mTitles = getResources().getStringArray(R.array.work_order);
        WorkStationBenefitFragment workStationBenefitFragment =WorkStationBenefitFragment.getInstance();
        EmployBenefitFragment employBenefitFragment =EmployBenefitFragment.getInstance();
        fragments.add(workStationBenefitFragment);
        fragments.add(employBenefitFragment);
        tabs.add(new TabEntity(mTitles[0]));
        tabs.add(new TabEntity(mTitles[1]));
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and onPageSelected then sets the same position back
                // on the tab.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(mPageIndex);
        // With only two pages, a limit of 2 keeps both alive, so swiping never destroys either
        // page's view.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void dealClickAction(View v) {
        if (v == tvWatchDetail) {
            // Hands WorkOrderListActivity to readyGo, the base class's helper.
            readyGo(WorkOrderListActivity.class);
        } else if (v == tvChange) {
            goSelectStore();
        }

    }

    private void goSelectStore() {
        // Starts store selection through CommonIntentUtils, passing this class's simple name.
        // onStoreChoose below handles ChooseStoreEvent on the main thread.
        CommonIntentUtils.goToStoreChoose(this, 9, WorkOrderManagerActivity.class.getSimpleName());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChoose(ChooseStoreEvent event) {
        // An event without a favor shop leaves both the shop name and mDepId unchanged.
        if (event.getFavorShop()!=null){
            tvShopName.setText(event.getFavorShop().getName());
            mDepId=event.getFavorShop().getId();
        }
    }

    /**
     * Serves the pre-built instances from fragments rather than creating new ones, so getItem(1)
     * always returns the same EmployBenefitFragment.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by position, so mTitles must be at least as long as fragments or
            // this throws.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }
    }


}
