/*
 * Base fragment that builds its root view once in onCreate, from a layout resource or else a
 * view-binding view, and hands that same view back from onCreateView. Initialization runs through
 * beforeInitialize then initialize, either at once when isSelect is true or 300 ms later through
 * the weakly referencing handler. Clicks pass a repeat-click guard before reaching
 * dealClickAction, and one loading dialog is reused and closed on destroy. The saved hidden flag
 * is read in onCreate and reapplied with a hide or show transaction.
 */
package com.teldatro.ui.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.teldatro.lib_common.R;
import com.teldatro.ui.base.helpers.ToolbarHelper;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.utils.KeyboardUtils;
import com.teldatro.widget.MaterialLoadingDialog;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;

public abstract class BaseToolbarFragment extends BaseStatisticsFragment implements ToolbarHelper.ToolbarProvider, View.OnClickListener {

    private static final String TAG = "BaseToolbarFragment";

    protected View rootView;

    private LayoutInflater inflater;
    public Activity mActivity;

    /**
     * Bundle的key,用以判断首次加载时是否需要延时初始化
     */
    public static final String isSelectStr = "isSelect";
    /**
     * Defaults to true, so initialization runs right away unless the arguments carry isSelect set
     * to false.
     */
    public boolean isSelect = true;

    public static final String STATE_SAVE_IS_HIDDEN = "stateSaveStatus";


    /**
     * Overwritten from the saved state in onCreate; it is only consulted when there is saved
     * state.
     */
    private boolean mIsHidden = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    private ToolbarHelper mToolbarHelper;
    public UnLeakHandler mHandler = null;

    public ToolbarHelper getToolbarHelper() {
        return mToolbarHelper;
    }

    @Override
    public void provideToolbar(Toolbar bar) {
        this.mToolbarHelper = new ToolbarHelper(bar);
        // When the fragment already has a view, the toolbar passed in is replaced by the one with
        // id toolbar in that view, and a missing title view there throws.
        if (getView() != null) {
            bar = getView().findViewById(R.id.toolbar);
            this.mToolbarHelper = new ToolbarHelper(bar);
            if (this.mToolbarHelper.getToolbarTitle() == null) {
                throw new IllegalStateException("Layout file is required to include a TextView with id: toolbar_title");
            }
        }
    }

    public boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created first so that onViewCreated can post the delayed initialization through it.
        mHandler = new UnLeakHandler(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mIsHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
        }
        isCreated = true;
        if (getArguments() != null) {
            isSelect = getArguments().getBoolean(isSelectStr, true);
        }
        // Depends on onAttach having set mActivity; the view is inflated without a parent once per
        // instance, so later view recreations reuse it.
        inflater = mActivity.getLayoutInflater();
        // A positive layout id takes priority over the view-binding view; if neither is given,
        // rootView stays null and onCreateView returns null.
        if (provideLayoutResourceID() > 0) {
            rootView = inflater.inflate(provideLayoutResourceID(), null);
        } else if (provideViewBindingView() != null) {
            rootView = provideViewBindingView();
        }
        processRestoreInstanceState(savedInstanceState);
    }

    protected abstract void initialize();

    protected void beforeInitialize() {
    }

    //使用ViewBinding初始化View
    protected View provideViewBindingView() {
        return null;
    }

    protected int provideLayoutResourceID() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView and can still sit in the old container, so it is
        // detached first because a view can have only one parent.
        if (rootView != null && rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CompanyConfigUtils.translateViewTree(view);

        if (isSelect) {
            beforeInitialize();
            initialize();
        } else {
            // onDestroy removes this runnable, so a pending initialization does not run after
            // destruction.
            mHandler.postDelayed(runnableInit, 300);
        }
    }

    private Runnable runnableInit = new Runnable() {
        @Override
        public void run() {
            beforeInitialize();
            initialize();
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads back to restore visibility.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnableInit);
        }
        closeDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // Hides the soft keyboard whenever the fragment stops being visible while it still has a
        // view.
        if (!isVisibleToUser && getView() != null) {
            KeyboardUtils.hideSoftKeyBoard(getActivity(), getView());
        }
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
    }

    @Override
    public void onClick(View v) {
        // Views tagged through setSomeEnaleFastClicks skip the guard; for the others, a true
        // result from isFastRepeatClick with 600 and this tag logs and drops the click.
        if (CommonUtils.getSupportFastClick(v)) {
            dealClickAction(v);
        } else {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                KLog.e(TAG, "fast click cancel!");
                return;
            }
            dealClickAction(v);
        }
    }

    protected abstract void dealClickAction(View v);

    private MaterialLoadingDialog mLoadingDialog;

    /** Shows the loading dialog with the message; one dialog is reused for every call. */
    public void startDialog(String message) {
        // Any exception while creating or showing the dialog is printed and swallowed, so callers
        // never see it.
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new MaterialLoadingDialog(getActivity());
            }
            mLoadingDialog.setMessage(message).setCancelable(true);
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeDialog() {
        // Does nothing when no dialog was created or it is already hidden, so onDestroy can call
        // it unconditionally.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void processRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs only on restore, reapplying the saved hidden flag as a hide or show in a
            // committed transaction.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden()) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    boolean isSupportHidden() {
        return mIsHidden;
    }

    protected void handleMessage(Message msg) {
    }

    /**
     * Holds the fragment weakly so a pending message does not keep it alive; messages arriving
     * after it is collected are dropped.
     */
    public static class UnLeakHandler extends Handler {

        WeakReference<BaseToolbarFragment> mWeakReferenceFragment;

        public UnLeakHandler(BaseToolbarFragment fragment) {
            this.mWeakReferenceFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mWeakReferenceFragment.get() != null) {
                mWeakReferenceFragment.get().handleMessage(msg);
            }
        }
    }

    public void setSomeOnClickListeners(View... views) {
        CommonUtils.setSomeOnClickListeners(this, views);
    }

    public void setSomeEnaleFastClicks(View... views) {
        // A null array is ignored; each view gets the is_support_fast_click tag set to true.
        if (views != null) {
            for (View view : views) {
                view.setTag(R.id.is_support_fast_click, true);
            }
        }
    }
}
