/*
 * Shows the activity_reshoot_details layout with a fresh ReshootDetailPresenter attached. The
 * intent, view-setup, event and click hooks are all empty, so nothing reads extras, registers
 * listeners or reacts to taps.
 */
package com.teldatro.lib_store_home.ui;

import android.os.Bundle;
import android.view.View;

import com.teldatro.lib_store_home.R;
import com.teldatro.lib_store_home.callback.ReshootDetailView;
import com.teldatro.lib_store_home.presenter.ReshootDetailPresenter;
import com.teldatro.ui.base.mvp.BaseMvpActivity;

public class ReshootDetailActivity extends BaseMvpActivity<ReshootDetailView, ReshootDetailPresenter> implements ReshootDetailView {


    /**
     * Each call builds a new presenter; none is cached here.
     */
    @Override
    public ReshootDetailPresenter createPresenter() {
        return new ReshootDetailPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_reshoot_details;
    }

    @Override
    protected void getIntentData(Bundle data) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void dealClickAction(View v) {

    }
}
