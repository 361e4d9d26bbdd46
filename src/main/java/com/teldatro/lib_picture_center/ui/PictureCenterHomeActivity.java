/*
 * Hosts a pager of three pages, photo list, video list and albums, under a tab strip, with a
 * filter view inside an end-side drawer. initViews reads the intent extras first, then builds the
 * filter view seeded with the org ids and names, then builds the pages and moves to the requested
 * start page. Tab taps, page swipes and menu creation all pass through changeMenu, which sets the
 * drawer lock and menu visibility for the current page. A filter commit writes its values into the
 * shared FilterParams singleton and into this activity's fields, then asks the visible list page
 * to refilter. Album events from the event bus refresh the album page, and the manage menu item
 * forwards the current filter fields to PicCenterManageActivity.
 */
package com.teldatro.lib_picture_center.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teldatro.event.picture.AlbumInfoChangeEvent;
import com.teldatro.event.picture.AlbumSizeChangeEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_picture_center.R;
import com.teldatro.lib_picture_center.R2;
import com.teldatro.lib_picture_center.common.FilterParams;
import com.teldatro.lib_picture_center.fragment.PicCenterAlbumFragment;
import com.teldatro.lib_picture_center.iview.IPictureCenterHomeView;
import com.teldatro.lib_picture_center.presenter.PicCenterHomePresenter;
import com.teldatro.lib_picture_center.ui.fragment.PicCenterHomeListFragment;
import com.teldatro.lib_picture_center.ui.fragment.PicCenterHomeVideoListFragment;
import com.teldatro.lib_picture_center.widget.view.PicCenterFilterView;
import com.teldatro.model.base.TabEntity;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.IntentUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureCenterHomeActivity extends BaseMvpActivity<IPictureCenterHomeView, PicCenterHomePresenter> implements IPictureCenterHomeView {
    @BindView(R2.id.piccenterhome_drawer_layout)
    DrawerLayout drawer;

    /**
     * Extra keys written by setIntentData and setWaterCameraIntentData and read back by
     * getIntentData, so both sides must use these constants.
     */
    private static final String KEY_ORG_IDS = "KEY_ORG_IDS";
    private static final String KEY_ORG_NAMES = "ORG_NAMES";
    private static final String KEY_PAGE_INDEX = "PAGE_INDEX";

    @BindView(R2.id.piccenterhome_ll_filter_area)
    LinearLayout llFilterArea;

    @BindView(R2.id.piccenter_viewpager)
    ViewPager viewPager;
    @BindView(R2.id.piccenter_tab_layout)
    CommonTabLayout mTabLayout;

    /**
     * Nothing in this class sets this to false, so every drawer close calls filterView.restore().
     */
    private boolean isNeedRestorePicFilterArea = true;

    /**
     * Makes the filter view's root fill llFilterArea when initPicFilterArea attaches it.
     */
    private LinearLayout.LayoutParams params4picFilterArea = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
    );
    private PicCenterFilterView filterView;

    /**
     * Current filter selection. It starts empty, takes the org ids and names from the intent, and
     * is overwritten by each filter commit. The manage menu item reads it.
     */
    private String orgIds = "";
    private String orgNames = "";
    private String sceneIds = "";
    private String startData = "";
    private String endData = "";
    private String sourceTypes = "";

    /**
     * These references are swapped for the instances the pager actually shows in
     * MyPagerAdapter.instantiateItem.
     */
    private PicCenterAlbumFragment picCenterAlbumFragment;
    private PicCenterHomeListFragment picCenterHomeListFragment;
    private PicCenterHomeVideoListFragment picCenterHomeVideoListFragment;

    private String[] titles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();

    /**
     * Start page index, 0 when no extra is given. 0 is photos, 1 is videos and 2 is albums,
     * following the order in initFragment.
     */
    private int mPageIndex = 0;

    @Override
    public PicCenterHomePresenter createPresenter() {
        return new PicCenterHomePresenter();
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        // Bundle.getString returns null for a missing key, so a caller that never used
        // setIntentData leaves these fields null rather than empty.
        orgIds = bundle.getString(KEY_ORG_IDS);
        orgNames = bundle.getString(KEY_ORG_NAMES);
        mPageIndex = bundle.getInt(KEY_PAGE_INDEX);
    }

    @Override
    protected void addEvents() {
        llFilterArea.setOnClickListener(this);
        // initPicFilterArea switches clickability together with attaching or removing the filter
        // view. dealClickAction does nothing with the click.
        llFilterArea.setClickable(false);

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                KLog.d("onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                KLog.d("onDrawerClosed");
                // Closing the drawer without committing hands control back to the filter view
                // through restore().
                if (isNeedRestorePicFilterArea) {
                    filterView.restore();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                KLog.d("onDrawerStateChanged");
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page also fires onPageSelected, which calls changeMenu again. The
                // second call sets the same state, so the repeat is harmless.
                viewPager.setCurrentItem(position);
                changeMenu(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    protected void initViews() {
        setTitle(R.string.pic_center);

        //读取Intent传入的数据
        Intent intent = getIntent();
        // The extras must be read before the two init calls: the filter view is seeded from orgIds
        // and orgNames, and initFragment uses mPageIndex to pick the start page.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                getIntentData(extras);
            }
        }
        //初始化filter

        initPicFilterArea();

        initFragment();
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void onDestroy() {
        // filterView is null if initViews never reached initPicFilterArea.
        if (filterView != null) {
            filterView.onDestory();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlbumSizeChangeEvent albumSizeChangeEvent) {
        // Size and info changes both trigger the same album reload on the main thread.
        picCenterAlbumFragment.requestDataRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlbumInfoChangeEvent albumInfoChangeEvent) {
        picCenterAlbumFragment.requestDataRefresh();
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pic_center_home_list;
    }

    private MenuItem menuFilter;
    private MenuItem menuManage;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pic_center_home, menu);
        // Items are taken by position, so the menu resource must list filter first and manage
        // second.
        menuManage = menu.getItem(1);
        menuFilter = menu.getItem(0);
        // The menu items may not exist yet when the pager first reports its page, so the start
        // page's menu state is applied once they do. Page 0 is skipped and keeps the inflated
        // defaults.
        if (mPageIndex != 0)
            changeMenu(mPageIndex);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            toggleRightSliding();
        } else if (item.getItemId() == R.id.action_pic_manager) {

            // Without the batch-manage privilege a toast is shown and the method returns false
            // without calling super.
            if (!LoginUtils.isPrivileges("PHOTO_BATCH_MANAGE")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none));
                return false;
            }
            // Passes org, scene and date values to the manage screen. sourceTypes is not included.
            Bundle bundle = new Bundle();
            bundle.putString("intent_pic_orgids", orgIds);
            bundle.putString("intent_pic_sceneids", sceneIds);
            bundle.putString("intent_pic_startdate", startData);
            bundle.putString("intent_pic_enddate", endData);
            IntentUtils.readyGo(this, PicCenterManageActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets callers fill an Intent with the extras that getIntentData reads back.
     */
    public static void setIntentData(Intent intent, String orgIds, String orgNames) {
        intent.putExtra(KEY_ORG_IDS, orgIds);
        intent.putExtra(KEY_ORG_NAMES, orgNames);
    }

    /**
     * pageIndex chooses the start page; for example, 2 opens the album page.
     */
    public static void setWaterCameraIntentData(Intent intent, int pageIndex) {
        intent.putExtra(KEY_PAGE_INDEX, pageIndex);
    }


    /**
     * Page 0 unlocks the drawer, shows both items and shows the scene row in the filter. Page 1
     * keeps the filter but hides manage and the scene row. Any other page locks the drawer closed,
     * hides both items and leaves the scene row as it was. The null checks cover calls made before
     * the menu or the filter view exist.
     */
    private void changeMenu(int position) {
        if (position == 0) {
            if (drawer != null) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            if (menuFilter != null) {
                menuFilter.setVisible(true);
            }
            if (menuManage != null) {
                menuManage.setVisible(true);
            }
            if (filterView != null) {
                filterView.setSceneUiVis(View.VISIBLE);
            }
        } else if (position == 1) {
            if (drawer != null) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            if (menuFilter != null) {
                menuFilter.setVisible(true);
            }
            if (menuManage != null) {
                menuManage.setVisible(false);
            }
            if (filterView != null) {
                filterView.setSceneUiVis(View.GONE);
            }


        } else {
            if (drawer != null) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            if (menuFilter != null) {
                menuFilter.setVisible(false);
            }
            if (menuManage != null) {
                menuManage.setVisible(false);
            }
        }
    }


    /**
     * Used by the filter menu item and after a commit.
     */
    private void toggleRightSliding() {
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            drawer.openDrawer(Gravity.END);
        }
    }

    private void initFragment() {
        // The titles array needs at least three entries, since titles[0] to titles[2] are read.
        titles = getResources().getStringArray(R.array.pic_center_header);

        picCenterAlbumFragment = PicCenterAlbumFragment.getInstance();
        picCenterHomeListFragment = PicCenterHomeListFragment.getInstance();
        picCenterHomeVideoListFragment = PicCenterHomeVideoListFragment.getInstance();

        // The order of insertion fixes the page positions, and titles and tabs follow the same
        // order.
        fragments.add(picCenterHomeListFragment);
        fragments.add(picCenterHomeVideoListFragment);

        fragments.add(picCenterAlbumFragment);
        tabs.add(new TabEntity(titles[0]));
        tabs.add(new TabEntity(titles[1]));
        tabs.add(new TabEntity(titles[2]));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setTabData(tabs);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                changeMenu(position);
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page listener is already attached, so a non-zero start page syncs the tab and the
        // menu. For index 0 the item does not change and no callback fires.
        viewPager.setCurrentItem(mPageIndex);
        // With three pages, a limit of 3 keeps every page alive, so the fragment references stay
        // usable for filterData and requestDataRefresh.
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * 初始化条件筛选
     */
    private void initPicFilterArea() {
        // Toggles the filter view: it is attached when the area is empty and removed otherwise.
        // The view itself is created only once and reused.
        if (llFilterArea.getChildCount() == 0) {
            if (null == filterView) {
                filterView = new PicCenterFilterView(this);
                filterView.setInitOrgIds(orgIds);
                if (!StringUtils.isEmpty(orgNames)) {
                    filterView.setOrgNames(orgNames);
                    filterView.setOrganizationContent(orgNames);
                }

                // Seeds the shared params before any commit. At this point only orgIds can be
                // non-empty.
                FilterParams.getInstance().setParams(orgIds, sceneIds, startData, endData, sourceTypes);

                filterView.setPressCommitListener(new PicCenterFilterView.PressCommitListener() {
                    @Override
                    public void pressCommit(String orgIds, String sceneIds, String startDate, String endDate, String sourceType) {
                        FilterParams.getInstance().setParams(orgIds, sceneIds, startDate, endDate, sourceType);
                        // The activity keeps its own copy so the manage screen receives the latest
                        // selection.
                        PictureCenterHomeActivity.this.orgIds = orgIds;
                        PictureCenterHomeActivity.this.sceneIds = sceneIds;
                        PictureCenterHomeActivity.this.startData = startDate;
                        PictureCenterHomeActivity.this.endData = endDate;
                        PictureCenterHomeActivity.this.sourceTypes = sourceType;
                        // Commits come from the open drawer, so this toggle closes it.
                        toggleRightSliding();

                        // Only the visible list page refilters, and the album page triggers
                        // nothing. On the video page the scene ids are blanked in FilterParams,
                        // which matches changeMenu hiding the scene row there. For example, a
                        // commit with sceneIds "5" stores "" in FilterParams but keeps "5" in
                        // this.sceneIds.
                        if (viewPager.getCurrentItem() == 0) {
                            FilterParams.getInstance().setParams(orgIds, sceneIds, startDate, endDate, sourceType);
                            picCenterHomeListFragment.filterData();
                        }
                        if (viewPager.getCurrentItem() == 1) {
                            FilterParams.getInstance().setParams(orgIds, "", startDate, endDate, sourceType);
                            picCenterHomeVideoListFragment.filterData();
                        }
                    }

                    @Override
                    public void pressCommit(String orgIds, String sceneIds) {

                    }
                });
            }

            llFilterArea.addView(filterView.getRoot(), params4picFilterArea);
            llFilterArea.setClickable(true);
        } else {
            llFilterArea.removeView(filterView.getRoot());
            llFilterArea.setClickable(false);
        }
    }


    /**
     * Serves pages from the fragments list, titled from titles by the same index.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * After a state restore, the FragmentManager can return a fragment instance other than the
         * one in the list. Storing the live instance keeps filterData and requestDataRefresh aimed
         * at the page on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (fragment instanceof PicCenterHomeListFragment) {
                picCenterHomeListFragment = (PicCenterHomeListFragment) fragment;
            } else if (fragment instanceof PicCenterHomeVideoListFragment) {
                picCenterHomeVideoListFragment = (PicCenterHomeVideoListFragment) fragment;
            } else if (fragment instanceof PicCenterAlbumFragment) {
                picCenterAlbumFragment = (PicCenterAlbumFragment) fragment;
            }
            return fragment;
        }
    }


}
