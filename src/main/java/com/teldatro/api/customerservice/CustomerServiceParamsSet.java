/*
 * Builds the parameters for the customer-service calls. Each builder starts from getBaseParams and
 * stores the result in the inherited static params field, then returns that object.
 */
package com.teldatro.api.customerservice;

import com.alibaba.fastjson.JSONArray;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

public class CustomerServiceParamsSet extends BaseHttpParamsSet {

	public static OkHttpRequestParams getQueryMsgListParams(HttpCycleContext mHttpCycleContext, int pageNumber, int pageSize){
		params = getBaseParams(mHttpCycleContext);
		params.addBodyParameter("pageSize", pageSize);
		params.addBodyParameter("pageNumber", pageNumber);
		return params;
	}

	public static OkHttpRequestParams getUpdateMessageBatchParams(HttpCycleContext mHttpCycleContext, String idLists){
		params = getBaseParams(mHttpCycleContext);
		// Wraps idLists in brackets so that fastjson parses it as a JSON array, e.g. 3,5,8 becomes
		// [3,5,8]. The array is set as a JSON body, not as form fields.
		String mStr = "["+idLists+"]";
		params.applicationJsonArray(JSONArray.parseArray(mStr));
		return params;
	}

	public static OkHttpRequestParams querysecretary(HttpCycleContext mHttpCycleContext){
		params = getBaseParams(mHttpCycleContext);
		return params;
	}
}
