/*
 * Wraps an inflated layout in a plain object so it can be reused as a view component with filtered
 * click handling. If provideLayoutResourceID() returns a negative value, the constructors inflate
 * through the ViewBinding named as the subclass's type argument; otherwise they inflate that
 * layout. The resulting root is then translated. Views passed to setSomeOnClickListeners send
 * clicks through onClick's repeat filter to dealClickAction.
 */
package com.teldatro.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.CompanyConfigUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseCustomView<VB extends ViewBinding> implements View.OnClickListener {

    public Context mContext;
    public Activity mActivity;
    private LayoutInflater inflater;
    private View rootView;

    public View getRoot() {
        return rootView;
    }

    public BaseCustomView(Activity mActivity) {
        super();
        this.mActivity = mActivity;
        // mContext holds the application context, while inflation uses the activity itself.
        this.mContext = mActivity.getApplicationContext();
        this.inflater = LayoutInflater.from(this.mActivity);
        // provideLayoutResourceID runs inside the superclass constructor, before subclass fields
        // are initialized, so it must not depend on them.
        if (provideLayoutResourceID() > -1) {
            rootView = inflater.inflate(provideLayoutResourceID(), null, false);
        } else { // use view binding
            generateViewBindingReflect(null);
        }
        if (rootView != null) {
            CompanyConfigUtils.translateViewTree(rootView);
        }
    }

    public BaseCustomView(Context mContext) {
        super();
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        if (provideLayoutResourceID() > -1) {
            rootView = inflater.inflate(provideLayoutResourceID(), null, false);
        } else {
            generateViewBindingReflect(null);
        }
        if (rootView != null) {
            CompanyConfigUtils.translateViewTree(rootView);
        }
    }

    public BaseCustomView(Context mContext, ViewGroup container) {
        super();
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        if (provideLayoutResourceID() > -1) {
            this.rootView = inflater.inflate(provideLayoutResourceID(), container, false);
        } else {
            generateViewBindingReflect(container);
        }
        if (rootView != null) {
            CompanyConfigUtils.translateViewTree(rootView);
        }
    }

    /**
     * Set only on the view-binding path; it stays null when a layout id is used.
     */
    public VB binding;

    protected abstract int provideLayoutResourceID();

    protected abstract void initialize();

    protected abstract void dealClickAction(View v);

    protected abstract Object getThisChildObject();

    public abstract void onDestory();

    @Override
    public void onClick(View v) {
        // A click is dropped when the view is not tagged for fast clicks and
        // isFastRepeatClick(600L) reports a repeat.
        if (!CommonUtils.getSupportFastClick(v) && CommonUtils.isFastRepeatClick(600L)) {// 快速重复
            return;
        }
        dealClickAction(v);
    }

    /**
     * 设置一系列视图的点击事件，本类的onClick()方法将会被调用，
     * 子类需实现 dealClickAction(View v)
     */
    public void setSomeOnClickListeners(View... views) {
        CommonUtils.setSomeOnClickListeners(this, views);
    }

    /**
     * 设置View支持快速点击
     */
    public void setSupportFastClick(View... views) {
        // The tag set here is what getSupportFastClick reads in onClick to let the view bypass the
        // repeat filter; a null or empty argument is ignored.
        if (views != null && views.length > 0) {
            for (View view : views) {
                view.setTag(R.id.is_support_fast_click, true);
            }
        }
    }

    private void generateViewBindingReflect(ViewGroup container) {
        // The direct superclass must be parameterized, with the binding as its first argument; a
        // subclass two levels down fails this cast. For FooView extends
        // BaseCustomView<FooBinding>, FooBinding.inflate(inflater, container, false) is invoked.
        Class<VB> viewBindingClass = (Class<VB>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];

        try {
            Method method = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (VB) method.invoke(null, inflater, container, false);
            rootView = binding.getRoot();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so a wrong binding type fails at
            // construction rather than later.
            throw new IllegalStateException("Cannot inflate " + viewBindingClass.getName(), e);
        }
    }
}
