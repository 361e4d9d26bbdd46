/*
 * Base MVP fragment that shows a single vertical RecyclerView and loads its content through a
 * request the subclass defines. initView builds the list with the subclass's adapter, hides the
 * app bar and turns off pull refresh and load-more. It then calls loadData, which empties mList
 * and hands the fragment to doRequestMethod as the HTTP context. The request reports back through
 * doGetRequestResult: a start code shows a cancelable loading dialog, success lets the subclass
 * fill mList and pushes it to the adapter, and failure shows a toast. Both success and failure
 * close the dialog.
 */
package com.teldatro.ui.base.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.lib_common.R;
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.utils.CommonUtils;
import com.teldatro.widget.MaterialLoadingDialog;

import java.util.ArrayList;

public abstract class BaseRefreshMvpV3Fragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseRefreshMvpFragment<V, P> {
    RecyclerView recycleview;
    AppBarLayout mAppBarLayout;
    private MaterialLoadingDialog mMaterialDialog = null;

    private BaseFootHeadRecyclerViewAdapter adapter;

    /**
     * Creates the adapter via createAdapter on the first call and returns that same instance
     * afterwards.
     */
    public BaseFootHeadRecyclerViewAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }


    /**
     * Rows shown by the adapter; cleared before each request and filled by
     * doSthWhenGetRequestResultSuccess.
     */
    public ArrayList<Object> mList = new ArrayList<>();


    @Override
    protected void initView() {
        recycleview = (RecyclerView) rootView.findViewById(R.id.recycleview);
        mAppBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        mAppBarLayout.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        recycleview.setLayoutManager(layoutManager);
        recycleview.setWillNotDraw(false);
        recycleview.setHasFixedSize(true);
        recycleview.setAdapter(getAdapter());

        // Both gestures are off, so reloads come from loadData and onRetry rather than from
        // pulling.
        enableRefresh(false, false);
        loadData();
    }


    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_base_pull_refresh;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void requestDataRefresh() {

    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    public void startDialog(String message) {
        try {
            // The dialog is built once and reused; its message and cancel listener are reset on
            // every call.
            if (mMaterialDialog == null) {
                mMaterialDialog = new MaterialLoadingDialog(mActivity);
                mMaterialDialog.setCancelable(true);
            }
            mMaterialDialog.setMessage(message).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the loading dialog, for example with Back, closes the whole host
                    // activity.
                    mActivity.finish();
                }
            });
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, mActivity, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeDialog() {
        // Does nothing before startDialog has built a dialog, or when isNull() reports true.
        if (mMaterialDialog != null && !mMaterialDialog.isNull()) {
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, mActivity, false);
        }
    }


    @Override
    protected void onRetry() {
        loadData();
    }

    @Override
    protected void dealClickAction(View v) {

    }

    /**
     * Requestresult codes: 0 means the request started, 1 means it succeeded and 2 means it
     * failed; any other value is ignored.
     */
    public void doGetRequestResult(int Requestresult, Object result) {
        switch (Requestresult) {
            // request failed
            case 2:
                CommonUtils.showToast(getContext(), getString(R.string.get_data_failed));
                closeDialog();
                break;
            // request succeeded
            case 1:
                // A null result on success skips both the subclass hook and the adapter refresh
                // but still closes the dialog.
                if (result != null) {
                    doSthWhenGetRequestResultSuccess(result);
                    adapter.refreshList(mList);
                }
                closeDialog();
                break;
            // request started
            case 0:
                startDialog(getString(R.string.reqeuest_data_ing));
            default:
                break;
        }

    }

    public void loadData() {
        // Clearing first means a retry or reload starts from an empty list instead of appending to
        // the old rows.
        mList.clear();
        doRequestMethod(this);
    }

    //用于接口请求
    public abstract void doRequestMethod(HttpCycleContext context);

    //用于处理结果的
    public abstract void doSthWhenGetRequestResultSuccess(Object result);


    //子类用于创建自定义的adapter
    public abstract BaseFootHeadRecyclerViewAdapter createAdapter();

}
