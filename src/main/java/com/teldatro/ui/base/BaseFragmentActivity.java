/*
 * Base activity that drives a fixed setup sequence and shared services for its subclasses.
 * onCreate builds a main-looper Handler that forwards to handlerMessage, registers the activity
 * with BaseAppManager, then calls bindLayoutResource, initHeaderLayout, addEvents and initViews in
 * that order. The header view is looked up inside setContentView(int), so a layout set in
 * bindLayoutResource is available to initHeaderLayout. One lazily created loading dialog is shared
 * by the start/close dialog methods. onDestroy dismisses that dialog, drops HTTP tasks filed under
 * this instance's key and unregisters the activity.
 */
package com.teldatro.ui.base;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.HttpTaskHandler;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_common.R;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.ungroup.User;
import com.teldatro.widget.HeaderLayout;
import com.teldatro.widget.MaterialLoadingDialog;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("Registered")
public abstract class BaseFragmentActivity extends AppCompatActivity implements View.OnClickListener, HttpCycleContext {


    /**
     * The key is built from this instance's hashCode. getHttpTaskKey returns it, and onDestroy
     * passes it to HttpTaskHandler.removeTask so tasks filed under it are dropped.
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }


    protected Handler mHandler = null;
    protected HeaderLayout mHeaderLayout = null;
    protected boolean onlyLoadFirst = true;
    /**
     * Created by whichever of startDialog or startDialogFinish runs first, then reused. Its
     * message and cancel listener stay as that first call set them.
     */
    private MaterialLoadingDialog mMaterialDialog = null;



    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Forwards messages on the main looper to handlerMessage()
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                BaseFragmentActivity.this.handlerMessage(msg);
            }
        };

        // The handler is created before super.onCreate, so it already exists if a subclass hook or
        // fragment posts to it during creation.
        super.onCreate(savedInstanceState);
        // The activity is removed again in both finish() and onDestroy().
        BaseAppManager.getInstance().addActivity(this);
        // The subclass hooks always run in this order, so addEvents can register listeners before
        // initViews fills the views.
        bindLayoutResource();
        initHeaderLayout();
        addEvents();
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
         // The header is null when the layout has no view with this id. Only this setContentView
         // overload sets the field.
         mHeaderLayout = (HeaderLayout) findViewById(R.id.common_header_layout);

    }

    protected abstract void bindLayoutResource();

    protected abstract void initViews();

    protected abstract void addEvents();

    protected abstract void initHeaderLayout();

    /**
     * Handles messages posted to mHandler on the UI thread.
     *
     * @param msg
     */
    protected abstract void handlerMessage(Message msg);

    /**
     * Nothing in this class calls these two network callbacks.
     */
    public abstract void onNetDisconnected();

    public abstract void onNetConnected(NetUtils.NetType type);

    /**
     * Reads the user held by AppDataAttach rather than loading one.
     */
    protected User getCachedUser() {
        return AppDataAttach.getUser();
    }



    protected void readyGo(Class<?> desActivity) {
        Intent intent = new Intent(this, desActivity);
        startActivity(intent);
    }

    protected void readyGo(Class<?> desActivity, Bundle bundle) {
        Intent intent = new Intent(this, desActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * finish() runs right after startActivity, so this activity leaves the stack and is
     * unregistered from BaseAppManager at once.
     */
    protected void readyGoThenKill(Class<?> desActivity) {
        Intent intent = new Intent(this, desActivity);
        startActivity(intent);
        finish();
    }

    protected void readyGoThenKill(Class<?> desActivity, Bundle bundle) {
        Intent intent = new Intent(this, desActivity);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * The result comes back to onActivityResult with this requestCode.
     */
    protected void readyGoForResult(Class<?> desActivity, int requestCode) {
        Intent intent = new Intent(this, desActivity);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> desActivity,
                                    int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, desActivity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // umeng
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // umeng
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so its window is not left attached to a destroyed activity.
        closeDialog();
        HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
        BaseAppManager.getInstance().removeActivity(this);
    }

    /**
     * Unregistering happens here and again in onDestroy, so an activity that is destroyed without
     * finish() is also removed.
     */
    @Override
    public void finish() {
        super.finish();
        BaseAppManager.getInstance().removeActivity(this);
    }


    /**
     * On the first call this creates the dialog with the message and a cancel listener that
     * finishes the activity. Later calls only show the existing dialog, so their message is
     * ignored. Any exception thrown while showing, for example once the window is gone, is printed
     * and swallowed.
     */
    public void startDialog(String message) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = new MaterialLoadingDialog(this);
                mMaterialDialog.setMessage(message).setCancelable(true)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        });
                mMaterialDialog.show();
            } else {
                mMaterialDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog; cancelling it cancels the request to url
     * and, if isFinish is set, finishes the activity.
     *
     * @param message
     * @param url
     */
    public void startDialogFinish(String message, final String url, OkHttpRequestParams params, final boolean isFinish) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = new MaterialLoadingDialog(this);
                mMaterialDialog.setCancelable(true)
                        .setMessage(message).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The url and isFinish used here are the ones captured when the dialog was
                        // created. If an earlier call created the dialog, this listener was never
                        // attached.
                        OkHttpRequest.cancelUrl(url);
                        if (isFinish) {
                            finish();
                        }
                    }
                });
            }
            mMaterialDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog is only dismissed, not discarded, so the next start call shows the same instance.
     */
    public void closeDialog() {
        if (null != mMaterialDialog && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
    }


    /**
     * Commits with commitAllowingStateLoss to avoid
     * IllegalStateException:Can not perform this action after onSaveInstanceState
     *
     * @param containerViewId
     * @param fragment
     */
    protected void addFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        if (addToBackStack) {
            // A null back-stack name pushes the transaction, so pressing Back removes the added
            // fragment.
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * show and hide only change visibility, so the fragment must already be added. The enter
     * animation plays when showing and the exit animation plays when hiding.
     */
    public void showFragmentFromBottom(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    public void hideFragmentFromBottom(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

}
