/*
 * Extends the MVP activity so that addContentView inflates the subclass's ViewBinding through
 * reflection. It reads the third generic argument of the runtime class's direct superclass, calls
 * that class's static inflate(LayoutInflater) and makes the binding root the content view, leaving
 * the result in binding.
 */
package com.teldatro.ui.base.mvp;

import android.util.Log;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 *    desc   : MVP + ViewBingding 基类
 */
public abstract class BaseMvpBindingActivity<V extends MvpView, P extends MvpPresenter<V>, VB extends ViewBinding>
		extends BaseMvpActivity<V, P> {

	public VB binding;

	@Override
	protected void addContentView() {
		// 绑定元素，必须在子类指定泛型，再通过反射拿到ViewBinding
		Type superclass = getClass().getGenericSuperclass();
		// If the concrete class does not extend this class with type arguments, the method returns
		// early; no binding is made and no content view is set.
		if (!(superclass instanceof ParameterizedType)) {
			return;
		}
		try {
			// Index 2 is VB in <V, P, VB>, which holds only when the concrete class directly
			// extends this class with all three arguments.
			Class<VB> clazz = (Class<VB>) ((ParameterizedType) superclass).getActualTypeArguments()[2];
			Method method = clazz.getMethod("inflate", LayoutInflater.class);
			binding = (VB) method.invoke(null, getLayoutInflater());
		} catch (Exception e) {
			e.printStackTrace();
			// Any reflection failure, such as a missing inflate method, is rethrown as
			// IllegalStateException.
			throw new IllegalStateException("Unable to inflate ViewBinding", e);
		}
		Log.i("BaseMvpBindingActivity","binding: " + binding.toString());
		setContentView(binding.getRoot());
	}
}
