/*
 * A refreshable MVP page for workstation benefits, built through getInstance and backed by
 * WorkStationBenefitPresenter. It inflates fragmemt_work_station_benefit, and its view, click,
 * fetch, retry, refresh and load-more hooks add no behaviour beyond BaseRefreshMvpFragment.
 */
package com.teldatro.workorder.ui.fragment;

import android.view.View;

import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.workorder.R;
import com.teldatro.workorder.presenter.WorkStationBenefitPresenter;
import com.teldatro.workorder.view.IWorkStationBenefitView;

public class WorkStationBenefitFragment extends BaseRefreshMvpFragment<IWorkStationBenefitView, WorkStationBenefitPresenter> implements IWorkStationBenefitView {
    @Override
    public WorkStationBenefitPresenter createPresenter() {
        return new WorkStationBenefitPresenter();
    }

    /**
     * Returns a fresh instance on each call; WorkOrderManagerActivity calls it once and keeps the
     * result as pager item 0.
     */
    public static WorkStationBenefitFragment getInstance(){
        return new WorkStationBenefitFragment();
    }



    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragmemt_work_station_benefit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void requestDataRefresh() {

    }

    @Override
    protected void loadMoreData() {

    }
}
