/*
 * Base fragment for screens that inflate a subclass layout, hook up an optional pull-to-refresh
 * layout, show loading dialogs, request runtime permissions and manage child fragments. The view
 * lifecycle runs in a fixed order: onCreateView inflates getLayoutId() into rootView, then
 * onViewCreated translates the view tree and looks for the refresh layout, then onActivityCreated
 * calls addEvents before initViews. HTTP tasks are tagged with HTTP_TASK_KEY, and onDestroy
 * removes them along with any open dialog. Handler messages go to handlerMessage until onDetach
 * clears the queue. A permission request keeps one pending callback, which is cleared once it has
 * run.
 */
package com.teldatro.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.HttpTaskHandler;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.MaterialLoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseChangeFragment extends Fragment implements HttpCycleContext, Handler.Callback {

    /**
     * Set in onAttach and null before it; the analytics calls in onResume and onPause pass this
     * value.
     */
    public Activity mContext = null;
    protected View rootView;
    /**
     * Uses this fragment as the callback, so every message posted here reaches handleMessage and
     * then the subclass's handlerMessage.
     */
    public Handler mHandler = new Handler(this);
    protected boolean onlyLoadFirst = true;
    /**
     * Lazily created loading dialog that the startDialog overloads reuse; closeDialog dismisses
     * it, but the instance is kept for the next show.
     */
    private com.teldatro.widget.MaterialLoadingDialog mMaterialDialog = null;
    /**
     * Separate dialog reused by startDialogFinish, whose cancel listener cancels a request by URL;
     * closeDialog dismisses it too.
     */
    private MaterialLoadingDialog mMaterialDialogFinish = null;
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Built once at construction from the instance hash, so registering a task and removing it in
     * onDestroy use the same key.
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }

    public BaseChangeFragment() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        handlerMessage(msg);
        return false;
    }

    protected abstract void handlerMessage(Message msg);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void addEvents();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (isVisibleToUser) {
                onRealResume();
            } else {
                onRealPause();
            }
        }
    }

    protected abstract void onRealResume();

    protected abstract void onRealPause();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A View can have only one parent, so a rootView kept from an earlier creation is detached
        // first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // With a positive id, a fresh view always replaces rootView. With zero or a negative id,
        // the previous rootView, or null, is returned unchanged.
        if (getLayoutId() > 0)
            rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CompanyConfigUtils.translateViewTree(view);
        // Uses rootView, which is the view just returned from onCreateView, to find the refresh
        // layout.
        trySetupSwipeRefresh(rootView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are wired before initViews runs, so anything initViews triggers already sees
        // them.
        addEvents();
        initViews();
    }

    protected User getCachedUser() {
        return LoginUtils.getCachedUser();
    }

    protected void readyGo(Class<?> clazz) {
        Intent i = new Intent(getActivity(), clazz);
        startActivity(i);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent i = new Intent(getActivity(), clazz);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Starts the target and then finishes the host activity unless it is already finishing;
     * getActivity() must be non-null, so call this only while attached.
     */
    protected void readyGoThenKill(Class<?> clazz) {
        Intent i = new Intent(getActivity(), clazz);
        startActivity(i);
        if (!getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        Intent i = new Intent(getActivity(), clazz);
        i.putExtras(bundle);
        startActivity(i);
        if (!getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent i = new Intent(getActivity(), clazz);
        startActivityForResult(i, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent i = new Intent(getActivity(), clazz);
        i.putExtras(bundle);
        startActivityForResult(i, requestCode);
    }

    protected void startActivityShareView(View view, Class<?> clazz) {
        // The default shared-element name is "title"; the target screen's matching view must use
        // the same transition name for the animation to pair them.
        startActivityShareView(view, clazz, "title", null);
    }

    protected void startActivityShareView(View view, Class<?> clazz, String shareName, Bundle bundle) {
        Intent i = new Intent(getActivity(), clazz);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        // The scene transition animates the given view into the element with the same name in the
        // started activity.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                view, shareName);
        ActivityCompat.startActivity(getActivity(), i,
                activityOptions.toBundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so that analytics measures the time this fragment is in the
        // foreground.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses any showing dialog before the host goes away, then drops every HTTP task
        // registered under this fragment's key.
        closeDialog();

        // Cancel the HTTP requests for this context
        HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mHandler != null) {
            // A null token removes every pending callback and message, so handlerMessage is not
            // called after detachment.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * If the view has no R.id.smart_refresh_layout, mSmartRefreshLayout stays null and every
     * refresh helper below does nothing. Otherwise it gets a 200 rebound duration and a 0.35 drag
     * rate, and the pull-down and pull-up gestures are routed to requestDataRefresh and
     * loadMoreData.
     */
    private void trySetupSwipeRefresh(View v) {
        if (v != null) {
            mSmartRefreshLayout = v.findViewById(R.id.smart_refresh_layout);
            if (null != mSmartRefreshLayout) {
                mSmartRefreshLayout.setReboundDuration(200);
                mSmartRefreshLayout.setDragRate(0.35f);//顶部箭头完全出现时的下拉比例
                mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        requestDataRefresh();
                    }
                });

                mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        loadMoreData();
                    }
                });
            }
        }
    }

    /**
     * Empty hook that the load-more gesture calls; subclasses override it to fetch the next page
     * and then call refreshFinish.
     */
    public void loadMoreData() {

    }
    /**
     * Empty hook that the pull-down gesture and autoRefresh call; subclasses override it to reload
     * data.
     */
    public void requestDataRefresh() {

    }

    /**
     * Ends both the refresh and the load-more states at once, so one call covers whichever gesture
     * started the load.
     */
    public void refreshFinish() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * With true, autoRefresh(delay) starts a refresh after the delay, which ends in
     * requestDataRefresh. With false, both states end after the same delay.
     */
    public void setRefresh(boolean enableRefresh, int delay) {
        if (mSmartRefreshLayout == null)
            return;
        if (enableRefresh) {
            mSmartRefreshLayout.autoRefresh(delay);
        } else {
            mSmartRefreshLayout.finishLoadMore(delay);
            mSmartRefreshLayout.finishRefresh(delay);
        }
    }

    /**
     * Same as setRefresh(enable, delay), but a start has no delay and a finish waits 200.
     */
    public void setRefresh(boolean enableRefresh) {
        if (mSmartRefreshLayout == null)
            return;
        if (enableRefresh) {
            mSmartRefreshLayout.autoRefresh(0);
        } else {
            mSmartRefreshLayout.finishLoadMore(200);
            mSmartRefreshLayout.finishRefresh(200);
        }
    }

    /**
     * Turns the pull-down and pull-up gestures on or off independently; without a refresh layout
     * it does nothing.
     */
    public void enableRefresh(boolean enableRefresh, boolean enableLoadMore) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(enableRefresh);
            mSmartRefreshLayout.setEnableLoadMore(enableLoadMore);
        }
    }

    /**
     * Any exception while creating or showing the dialog is printed and swallowed, so a failed
     * show never reaches the caller.
     */
    public void startDialog(String msg) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = new com.teldatro.widget.MaterialLoadingDialog(
                        getActivity());
            }
            mMaterialDialog.setMessage(msg).setCancelable(true)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            getActivity().finish();
                        }
                    });// 添加对手动取消的支持，取消即结束当前Activity
            mMaterialDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shared loading dialog with the given cancel flag; unlike the one-argument
     * overload, it sets no cancel listener here.
     */
    public void startDialog(String msg, boolean isCancnel) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = new com.teldatro.widget.MaterialLoadingDialog(
                        getActivity());
            }
            mMaterialDialog.setMessage(msg).setCancelable(isCancnel);
            mMaterialDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelable is set only when the dialog is first built. Each call replaces the cancel
     * listener, so cancelling affects only the URL from the latest call.
     */
    public void startDialogFinish(String msg, final String url, OkHttpRequestParams params, final boolean isFinish) {
        try {
            if (mMaterialDialogFinish == null) {
                mMaterialDialogFinish = new MaterialLoadingDialog(
                        getActivity());
                mMaterialDialogFinish.setCancelable(true);
            }
            mMaterialDialogFinish.setMessage(msg).setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog cancels the request for this URL; when isFinish is
                    // true it also finishes the host activity.
                    OkHttpRequest.cancelUrl(url);
                    if (isFinish)
                        getActivity().finish();
                }
            });// 手动取消时取消请求，isFinish 为 true 时结束当前Activity
            mMaterialDialogFinish.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeDialog() {
        // Checking isShowing first means calling this on an unused or already closed dialog does
        // nothing.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
        if (mMaterialDialogFinish != null && mMaterialDialogFinish.isShowing()) {
            mMaterialDialogFinish.dismiss();
        }
    }

    //=================================================================申请权限相关

    private PermissionCallback permissionRunnable;

    /**
     * Fixed request code 88 that onRequestPermissionsResult uses to tell this class's requests
     * from others, which go to super.
     */
    private int permissionRequestCode = 88;

    /**
     * hasPermission runs when every requested permission is granted, noPermission when any is
     * denied; each pending callback runs at most once.
     */
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /**
     * 运行时权限处理
     *
     * @param permissionDes    权限用途描述
     * @param permissionRunner 自动授权完成后的回调
     * @param permissions      要申请的权限
     */
    public void performCodeWithPermission(String permissionDes, PermissionCallback permissionRunner, String... permissions) {
        // With no permissions it returns without storing or calling the callback.
        if (permissions.length == 0) {
            return;
        }
        // Only one callback is pending at a time, so a second request before the first result
        // replaces the first callback.
        permissionRunnable = permissionRunner;
        if (checkPermissionGranted(permissions)) {
            if (permissionRunnable != null) {
                permissionRunnable.hasPermission();
                permissionRunnable = null;
            }
        } else {
            // 没有授权，编写申请权限代码
            requestPermission(permissionDes, permissionRequestCode, permissions);
        }
    }

    /**
     * @param permissions 需要的权限
     * @return true 已经获得所有权限， false 没有全部获得权限
     */
    private boolean checkPermissionGranted(String[] permissions) {
        // Checks every permission and returns false if any one of them is not granted.
        boolean flag = true;
        for (String p : permissions) {
            int status = ActivityCompat.checkSelfPermission(getActivity(), p);
            if (status != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 申请权限
     *
     * @param requestCode 自定义
     * @param permissions 申请的权限
     */
    private void requestPermission(String permissionDes, int requestCode, final String[] permissions) {
        // If any permission needs a rationale, a dialog showing permissionDes comes first. Only
        // its allow button sends the request, so if it is dismissed another way neither callback
        // runs.
        if (shouldShowRequestPermissionRationale(permissions)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.prompt))
                    .setMessage(permissionDes)
                    .setPositiveButton(getString(R.string.allow),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The fragment's own requestPermissions is used, so the result
                                    // comes back to this fragment's onRequestPermissionsResult.
                                    requestPermissions(permissions,
                                            requestCode);
                                }
                            }).show();

        } else {
            requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 根据需要给用户申请的权限参数，显示提示用户信息
     *
     * @param permissions 需要的权限
     * @return true 需要向用户显示提示信息
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        // Stops at the first permission that needs a rationale; one is enough to show the prompt.
        boolean flag = false;
        for (String p : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 处理权限申请结果
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Grant calls hasPermission; denial shows a toast and then calls noPermission. Either way
        // the callback is cleared, so a later result cannot run it again.
        if (requestCode == permissionRequestCode) {
            if (verifyPermissions(grantResults)) {
                if (permissionRunnable != null) {
                    permissionRunnable.hasPermission();
                    permissionRunnable = null;
                }
            } else {
                ToastUtil.showToast(getActivity(), getString(R.string.no_permission_operations));
                if (permissionRunnable != null) {
                    permissionRunnable.noPermission();
                    permissionRunnable = null;
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * An empty array, as returned when the request is interrupted, counts as denied; otherwise
     * every entry must be granted.
     */
    public boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Does nothing if the fragment is already added. Otherwise it removes whatever fragment
     * occupies layId in its own transaction, then adds the new one, optionally onto the back
     * stack.
     */
    protected void addFragment(int layId, Fragment fragment, boolean addToStack) {
        if (fragment.isAdded()) {
            return;
        }
        Fragment oldFragment = getChildFragmentManager().findFragmentById(layId);

        if (oldFragment != null) {
            removeFragment(oldFragment);
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(layId, fragment);
        if (addToStack) {
            transaction.addToBackStack(null);
        }
        // Allowing state loss lets this commit after the host has saved its state, but the change
        // is not kept if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each of these helpers commits its own transaction with state loss allowed; show and hide
     * change visibility without removing the fragment.
     */
    public void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }
}
