/*
 * Base fragment that creates its presenter in onCreate, attaches itself as the view and forwards
 * created, start, stop and destroy to it. Presenter resume and pause follow the visibility
 * callback from BaseToolbarFragment, while the fragment's own onResume and onPause only report to
 * MobclickAgent analytics. Requests registered under HTTP_TASK_KEY are removed in onDestroy before
 * the presenter is detached and destroyed. The class also keeps one loading dialog, created on
 * first use, that startDialog, closeDialog and changeDialogTitle share.
 */
package com.teldatro.ui.base.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.HttpTaskHandler;
import com.teldatro.ui.base.fragment.BaseToolbarFragment;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能描述:利用MVP模式设计的基类fragment
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseToolbarFragment
        implements MvpView,HttpCycleContext {

    /**
     * This class only reads hasStarted; it starts false, so statistics logs nothing until a
     * subclass sets it.
     */
    protected boolean hasStarted = false;
    private static final String TAG = "BaseMvpFragment";
    private P presenter;
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    public abstract P createPresenter();

    /**
     * No null check here: it returns null before onCreate or if createPresenter returned null.
     */
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        getPresenter().attachView((V) this);
        // getContext() must be non-null here, which requires the fragment to already be attached
        // to its host.
        getPresenter().setContext(this.getContext().getApplicationContext());
        getPresenter().created();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeForResumePause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeForResumePause);
        // The presenter is resumed or paused whenever visibility to the user changes, not on every
        // fragment onResume or onPause.
        if(isVisibleToUser){
            getPresenter().resume();
        }else {
            getPresenter().pause();
        }
    }

    @Override
    public void onDestroy() {
        HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
        // Detach happens before destroy here, the reverse of the activity's order.
        getPresenter().detachView();
        getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics calls use the host activity field and are skipped while it is null.
        if (mActivity != null) {
            MobclickAgent.onResume(mActivity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mActivity != null) {
            MobclickAgent.onPause(mActivity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().stop();
    }

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }

    /**
     * Fragment 统计
     *
     * @param which 1:切入   其他:切出
     */
    protected void statistics(int which) {
        if (hasStarted && mActivity != null) {
            // which equal to 1 logs the start marker; any other value logs the end marker.
            if (which == 1) {
                KLog.d(TAG,"开始埋点");
            } else {
                KLog.d(TAG,"结束埋点");
            }
        }
    }


    private com.teldatro.widget.MaterialLoadingDialog mLoadingDialog;

    /** Shows a loading dialog with the message; cancelling it closes the screen. */
    public void startDialog(String message) {
        try {
            // Created once with the host activity and reused; it stays cancelable by the user.
            if (mLoadingDialog == null) {
                mLoadingDialog = new com.teldatro.widget.MaterialLoadingDialog(getActivity());
                mLoadingDialog.setCancelable(true);
            }
            // The cancel listener is set again on every call; it finishes the host activity only
            // while the fragment still has one.
            mLoadingDialog.setMessage(message).setOnCancelListener(dialog -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeDialog() {
        // No-op when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Shows a new message in the loading dialog while it is open (upload or compress progress). */
    public void changeDialogTitle(String title) {
        // Messages sent while the dialog is hidden are dropped.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(title);
        }
    }
}
