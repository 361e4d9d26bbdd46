/*
 * Callback with start, success carrying string data, and failure carrying code and message.
 */
package com.teldatro.api.data;

public interface DataCallBack {
	void onFailure(int code, String msg);

	void onSuccess(String data);

	void onStart();
}
