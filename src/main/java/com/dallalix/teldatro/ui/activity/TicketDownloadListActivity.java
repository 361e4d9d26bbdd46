/*
 * Sets up the ticket download screen: a paged view of two ticket lists, a POS list and a normal
 * list, both switched into download mode with setDownload(true). It reuses the ticket list layout
 * but hides the search box, locks the filter drawer closed and turns off swiping between pages.
 * The presenter is a blank one that only receives this activity as its context. Switching pages
 * clears the search text, and the text listener does nothing, so the two lists are shown without
 * keyword filtering.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.fragment.TicketListNormalFragment;
import com.dallalix.teldatro.ui.fragment.TicketListPosFragment;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.xpager.XViewPager;
import com.teldatro.ui.base.mvp.BaseVPMvpActivity;
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.widget.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单管理-回看下载-列表
 *
 */
public class TicketDownloadListActivity extends BaseVPMvpActivity<MvpView, BaseBlankMvpPresenter> implements MvpView {

    /**
     * Bound from the shared ticket list layout; it is hidden in initViews but still cleared on
     * every page change.
     */
    @BindView(R.id.ticket_search_edittext)
    XEditText mSearch;

    /**
     * Root of the filter drawer from the same layout; LOCK_MODE_LOCKED_CLOSED below keeps the user
     * from opening it with a swipe.
     */
    @BindView(R.id.ticket_detail_drawer_root)
    DrawerLayout mDrawerRoot;

    /**
     * Pages in the order of the indicator titles: index 0 is the POS list and index 1 the normal
     * list, and getFragments casts by exactly these indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        // Shared with TicketListActivity, so the layout must contain the search and drawer ids
        // bound above.
        return R.layout.activity_ticket_list;
    }

    @Override
    protected void initViews() {
        // viewPager used below is a field of the base class, and super.initViews runs before it is
        // touched.
        super.initViews();
        setTitle(R.string.ticket_download_list);
        getPresenter().setContext(this);

        mSearch.setVisibility(View.GONE);
        mDrawerRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        viewPager.setEnableScroll(false);
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void addEvents() {
        super.addEvents();
        viewPager.setOnPageChangeListener(new XViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps a keyword typed on one page from carrying over to the other list.
                mSearch.setXEditTextContent("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 注册监听
        mSearch.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public String[] getIndicatorTitles() {
        // Each entry labels the page at the same index in getFragments.
        return getResources().getStringArray(R.array.ticket_list_titles);
    }

    @Override
    public List<? extends Fragment> getFragments() {
        // Unlike TicketListActivity, no ITicketCallback is passed here, so these lists are built
        // with a null callback.
        fragments.add(TicketListPosFragment.getInstance(false, "", null, null));
        fragments.add(TicketListNormalFragment.getInstance(false, "", null, null));
        ((TicketListPosFragment)fragments.get(0)).setDownload(true);
        ((TicketListNormalFragment)fragments.get(1)).setDownload(true);
        return fragments;
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public BaseBlankMvpPresenter createPresenter() {
        // Blank presenter: this screen keeps no presenter logic of its own.
        return new BaseBlankMvpPresenter();
    }

}
