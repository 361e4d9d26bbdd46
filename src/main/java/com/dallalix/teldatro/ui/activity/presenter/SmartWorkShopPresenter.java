/*
 * Asks the server for smart-workshop messages one page at a time and updates a message's status,
 * then reports each outcome to the attached ISmartWorkShopView. Each public method builds
 * OkHttpRequestParams tied to the caller's HttpCycleContext and starts a request through
 * OkHttpApiManager. The view is answered from the request callback, with null or false on failure.
 * Any exception thrown while answering is only logged.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpMethod;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.ui.activity.iview.ISmartWorkShopView;
import com.teldatro.api.OkHttpApiManager;
import com.teldatro.model.smartworkshop.SmartWorkShop;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.LoginUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartWorkShopPresenter extends BaseMvpPresenter<ISmartWorkShopView> {
	
	@Override
	public void initialize() {

	}

	/**
	 * 获取询访信息列表
	 */
	public void getSmartInfo(HttpCycleContext httpCycleContext, int id, String smallClass, int pageNo, int pageSize) {
		// The cached user id and the fixed object type SMART_WORK_SHOP select whose messages come
		// back, and pageNo and pageSize pick the page.
		OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);
		params.addBodyParameter("userId", LoginUtils.getCachedUserId());
		params.addBodyParameter("objectType", "SMART_WORK_SHOP");
		params.addBodyParameter("pageNum", pageNo);
		params.addBodyParameter("pageSize", pageSize);
		OkHttpApiManager build = new OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.GET).setParams(params).setUrl("shopweb-smart-workshop/message/page")
				.setCallback(new StringHttpRequestCallback() {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						try {
							// The list sits two levels down, under data and then records, and each
							// level is read as a string and parsed again. If data is missing or is
							// not an object, the inner parse throws, the exception is logged and
							// the view gets no call.
							JSONObject jsonObject = new JSONObject(result);
							String data = jsonObject.optString("data");
							JSONObject json = new JSONObject(data);
							String list = json.optString("records");
							List<SmartWorkShop> smartWorkShops = JSON.parseArray(list,SmartWorkShop.class);
							getView().querySmartInfo(smartWorkShops);
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onSuccessError(String result, String errorMessage) {
						try {
							// A null list is how the view learns that the page could not be
							// loaded, both here and in onFailure.
							getView().querySmartInfo(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int code, String desc) {
						super.onFailure(code, desc);
						try {
							getView().querySmartInfo(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}).build();
		build.start();
	}


	/**
	 * 已处理询访信息
	 */
	public void getProcessedInfo(HttpCycleContext httpCycleContext,int id,int status){
		OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);
		params.addBodyParameter("messageId",id);
		params.addBodyParameter("status",status);
		// The message id and the new status are sent as body parameters.
		new OkHttpApiManager.Builder().setParams(params).setUrl("shopweb-smart-workshop/message/updateStatus").setCallback(new StringHttpRequestCallback() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
					// The server's isError flag is passed straight to the view. A body that lacks
					// the flag or is not JSON ends in the catch, and the view hears nothing.
					boolean error = jsonObject.getBoolean("isError");
					getView().processedSmartInfo(error);
				} catch (Exception e) {
						e.printStackTrace();
				}
			}
			@Override
			public void onSuccessError(String result, String errorMessage) {
				try {
					// Both failure paths report false to the view.
					getView().processedSmartInfo(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int code, String desc) {
				super.onFailure(code, desc);
				try {
					getView().processedSmartInfo(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}).build().start();
	}


}
