/*
 * Activity for recording visit information that supplies its presenter and layout resource to the
 * MVP base class. Intent reading, view setup, event registration and click handling are all left
 * empty, so only createPresenter and provideContentViewId produce values.
 */
package com.teldatro.librealproperty.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.teldatro.librealproperty.R;
import com.teldatro.librealproperty.iview.IRegisterVisitCustomerView;
import com.teldatro.librealproperty.presenter.IRegisterVisitCustomerPresenter;
import com.teldatro.ui.base.mvp.BaseMvpActivity;

/**
 * 记录拜访信息
 */
public class RegisterVisitCustomerActivity extends BaseMvpActivity<IRegisterVisitCustomerView, IRegisterVisitCustomerPresenter> implements IRegisterVisitCustomerView {
    @Override
    public IRegisterVisitCustomerPresenter createPresenter() {



        // A fresh presenter is returned each time this is called.
        return new IRegisterVisitCustomerPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_visit_customer;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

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
