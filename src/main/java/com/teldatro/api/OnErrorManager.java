/*
 * Turns HTTP-layer error codes and raw result strings into user-facing text from the app's string
 * resources, and shows a toast on failure, acting as the OkHttpErrorManager. Result strings go to
 * ResultCodeUtil, a few transport codes map to fixed messages, and any other code is passed to
 * CruiseShopUtils for conversion.
 */
package com.teldatro.api;

import com.oblaria.okhttplib.okhttp.OkHttpErrorManager;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.lib_common.R;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.ResultCodeUtil;
import com.teldatro.utils.coordinate.CruiseShopUtils;

public class OnErrorManager implements OkHttpErrorManager {

	@Override
	public String onResultMessage(String result) {
		return ResultCodeUtil.parseErrorCode(result, AppDataAttach.getApplicationContext());
	}

	@Override
	public String getErrorMessage(int errorCode) {
		String errorMsg = null;
		try {
			// Codes 1001 and 1005 share one message. A code such as 2000 falls to default, which
			// passes it as both arguments to convertSuccessError and returns that text directly.
			// If a lookup throws, the exception is printed and errorMsg is returned as it stood,
			// null if the first lookup failed.
			switch (errorCode) {
				//连接和传讯节点断开
				case 1001:
				case 1005:
					errorMsg = AppDataAttach.getApplicationContext().getString(R.string.connect_failed);
					break;
				//解析失败
				case 1002:
					errorMsg = AppDataAttach.getApplicationContext().getString(R.string.connect_parse_failed);
					break;
				//未知错误
				case 1003:
					errorMsg = AppDataAttach.getApplicationContext().getString(R.string.connect_unknown_failed);
					break;
				//连接超时
				case 1004:
					errorMsg = AppDataAttach.getApplicationContext().getString(R.string.connect_timeout);
					break;
				default:
					errorMsg = AppDataAttach.getApplicationContext().getString(R.string.connect_unknown_failed);
					return CruiseShopUtils.INSTANCE.convertSuccessError(errorCode + "", errorCode + "", AppDataAttach.getApplicationContext().getResources());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return errorMsg;
	}

	
	@Override
	public void showOnStart(String message) {

	}
	
	@Override
	public void showOnFailure(int errorCode, String message) {
		// Code and message are joined with no separator, so code 1004 with "timeout" reads
		// "errorCode = 1004msg = timeout".
		CommonUtils.showToast(AppDataAttach.getApplicationContext(), "errorCode = " + errorCode + "msg = " + message);
	}

}
