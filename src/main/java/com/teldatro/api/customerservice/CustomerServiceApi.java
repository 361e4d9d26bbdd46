/*
 * Sends the customer-service requests through the inherited httpRequestLoader as form POSTs, one
 * endpoint per method, and hands the parsed response to the given callback. getInstance creates
 * the one shared instance lazily, and clearInstance drops it.
 */
package com.teldatro.api.customerservice;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.ungroup.CustomerEntity;
import com.teldatro.model.ungroup.CustomerServiceEntity;
import com.teldatro.utils.NewAddressUtils;

public class CustomerServiceApi extends BaseApi {

	private CustomerServiceApi() {

	}
	private static volatile CustomerServiceApi mCustomerServiceApi = null;

	/**
	 * 获取CustomerServiceApi单例
	 * @return
	 */
	public static CustomerServiceApi getInstance() {
		// Locks on every call, not just the first, so two threads calling at the same time still
		// end up with one instance.
		synchronized (CustomerServiceApi.class){
			if(mCustomerServiceApi == null){
				mCustomerServiceApi = new CustomerServiceApi();
			}
		}
		return mCustomerServiceApi;
	}

	/**
	 * 清除mCustomerServiceApi
	 */
	public static void clearInstance() {
		// The next getInstance call builds a fresh instance, while callers still holding the old
		// one keep using it.
		mCustomerServiceApi = null;
	}

	public void doQueryMessageList(OkHttpRequestParams mOkHttpRequestParams, OnResponseCallback2<CustomerServiceEntity> mOnResponseCallback2){
		httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2)+"im/queryMessagesList", mOkHttpRequestParams, mOnResponseCallback2);
	}

	public void doUpdateMessageBatch(OkHttpRequestParams mOkHttpRequestParams, OnResponseCallback<Object> mOnResponseCallback){
		// The path is passed as written, without the NewAddressUtils.getNewServerUrl(2) prefix
		// that the other two methods put in front.
		httpRequestLoader.postFormParseRequest("teldatro-organize/message/updateMessageBatch", mOkHttpRequestParams, mOnResponseCallback);
	}

	public void querysecretary(OkHttpRequestParams mOkHttpRequestParams, OnResponseCallback2<CustomerEntity> mOnResponseCallback){
		httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2)+"im/querysecretary", mOkHttpRequestParams, mOnResponseCallback);
	}
}
