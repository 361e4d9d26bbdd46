/*
 * Dialog fragment base that shows a subclass layout over the whole window on a transparent
 * background. Its HTTP tasks are tagged with a per-instance key and removed in onDestroy.
 * onCreateView inflates the layout once and then reuses it, calling initView on every creation.
 */
package com.teldatro.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.HttpTaskHandler;

public abstract class BaseDialogFragment extends DialogFragment implements HttpCycleContext {
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }
    protected View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getDialog() must be non-null here, so this fragment has to be shown as a dialog.
        Window window = getDialog().getWindow();
        if(null != window){
            // The view is inflated only once and kept; on later creations it is detached from its
            // old parent before being returned.
            if (view == null) {
                view = inflater.inflate(getLayoutId(),window.findViewById(android.R.id.content), false);
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // A transparent background and MATCH_PARENT in both dimensions let the layout alone
            // decide what covers the screen.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setLayout(wl.width, wl.height);
        }
        // Runs even when the window is null and the view was never inflated, so initView must
        // tolerate a null view.
        initView();
        return view;
    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel the HTTP request for this context
        HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
    }
}
