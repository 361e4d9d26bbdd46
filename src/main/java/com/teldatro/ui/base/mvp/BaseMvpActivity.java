/*
 * Base activity that creates a presenter, attaches itself as the presenter's view and forwards
 * each lifecycle step (created, start, resume, pause, stop, destroy) to it. The presenter and
 * intent extras are set up before the superclass onCreate runs, so both are ready for anything
 * that runs during it. Requests registered under HTTP_TASK_KEY are removed on finish and again on
 * destroy. Clicks enter through onClick, which filters repeated taps unless the view was tagged by
 * setSupportFastClick, and only then reach the subclass's dealClickAction.
 */
package com.teldatro.ui.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.HttpTaskHandler;
import com.teldatro.lib_common.R;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.utils.CommonUtils;

/**
 * 功能描述:利用MVP模式设计的基类activity
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends ToolbarActivity
        implements MvpView, HttpCycleContext {

    private P presenter;
    /**
     * Built from this instance's hash code and handed out through getHttpTaskKey, so removeTask in
     * finish and onDestroy targets the requests registered under this screen's key.
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();
    public Context mContext;
    public abstract P createPresenter();

    public P getPresenter() {
        // Fails with IllegalArgumentException if called before onCreate has assigned the
        // presenter, or if createPresenter returned null.
        if (presenter == null) {
            throw new IllegalArgumentException("Presenter must be initialized");
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        presenter = createPresenter();
        // The cast is unchecked because of erasure, so the subclass must itself implement V or the
        // presenter's later calls through V fail.
        getPresenter().attachView((V) this);
        getPresenter().setContext(this.getApplicationContext());
        getPresenter().created();
        // 处理activity之间传递过来的数据
        Intent mIntent = this.getIntent();
        // getIntentData runs only when the intent carries a non-null extras bundle, so subclasses
        // are never called without extras.
        if (mIntent != null) {
            Bundle mBundle = mIntent.getExtras();
            if (mBundle != null) {
                getIntentData(mBundle);
            }
        }
        // Called last, after the presenter is attached and the extras are read.
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
        getPresenter().destroy();
        getPresenter().detachView();
    }

    protected abstract void getIntentData(Bundle bundle);

    @Override
    public void finish() {
        // Runs the same teardown as onDestroy as soon as finish is called, so pending requests and
        // the presenter are released before the system destroys the activity; the presenter
        // receives destroy and detachView again when onDestroy follows.
        super.finish();
        HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
        getPresenter().destroy();
        getPresenter().detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().resume();

        try {
            // If the view was detached, for example by finish, while the activity still resumes,
            // the presenter is attached again and created() repeats; any exception here is printed
            // and swallowed.
            if (getPresenter().getView() == null) {
                getPresenter().attachView((V) this);
                getPresenter().setContext(this.getApplicationContext());
                getPresenter().created();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().stop();
    }

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }

    @Override
    public void onClick(View view) {
        boolean fastClick = CommonUtils.getSupportFastClick(view);
        // A view tagged for fast clicks always reaches dealClickAction; any other view does only
        // when CommonUtils.isFastRepeatClick(600) returns false.
        if (fastClick || !CommonUtils.isFastRepeatClick(600)) {
            dealClickAction(view);
        }
    }

    /**
     * 设置多个View的点击事件
     * @param views
     */
    public void setSomeOnClickListeners(View... views) {
       CommonUtils.setSomeOnClickListeners(this,views);
    }

    protected abstract void dealClickAction(View v);

    public void setSupportFastClick(View... views){
        // A null varargs array is ignored; each view gets the is_support_fast_click tag that
        // onClick reads through CommonUtils.getSupportFastClick.
        if (views != null) {
            for (View view : views) {
                view.setTag(R.id.is_support_fast_click, true);
            }
        }
    }

}
