/*
 * Adds a loading dialog to the generic data request callback. It is shown in onStart and dismissed
 * in each success, success-error, failure and finish callback after the parent handler runs.
 * Constructors differ in where the message comes from, whether a request URL is tied to
 * cancelling, and whether the user may cancel. With the no-arg constructor, or the four-argument
 * one with showDialog false, the dialog stays null and show and close become no-ops.
 */
package com.teldatro.api;

import android.content.Context;
import android.content.DialogInterface;

import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback;
import com.teldatro.lib_common.R;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.MaterialLoadingDialog;

public class OnResponseCallback<T> extends DataHttpRequestCallback<T> {
	private MaterialLoadingDialog mMaterialDialog;
	
	/**
	 * autoCancel is applied only when the dialog is first created. When reqUrl is non-blank,
	 * cancelling the dialog calls OkHttpRequest.cancelUrl for it. Exceptions are printed and
	 * swallowed; a failed construction leaves the field null.
	 */
	private void initDialog(Context context, String msg, final String reqUrl, boolean autoCancel) {
		try {
			if (mMaterialDialog == null) {
				mMaterialDialog = new MaterialLoadingDialog(context);
				mMaterialDialog.setCancelable(autoCancel);
			}
			mMaterialDialog.setMessage(msg);
			if ( !StringUtils.isBlank( reqUrl ) ){
				mMaterialDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialogInterface) {
						OkHttpRequest.cancelUrl(reqUrl);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public OnResponseCallback(Context context, String reqUrl, int resId) {
		initDialog(context, context.getString(resId), reqUrl, true);
	}

	public OnResponseCallback(Context context, int resId) {
		initDialog(context, context.getString(resId), null, true);
	}

	/**
	 * With autoCancel false, back press and outside taps do not cancel, so the dialog closes only
	 * through the callbacks below.
	 */
	public OnResponseCallback(Context context, int resId, boolean autoCancel) {
		initDialog(context, context.getString(resId), null, autoCancel);
	}

	public OnResponseCallback(Context context, String msg) {
		initDialog(context, msg, null, true);
	}

	// The dialog is only created when showDialog is true
	public OnResponseCallback(Context context, int resId, String reqUrl, boolean showDialog) {
		// When showDialog is false, reqUrl is never registered either, so no cancel hook exists
		// for that request.
		if (showDialog) {
			initDialog(context, context.getString(resId), reqUrl, true);
		}
	}

	public OnResponseCallback(Context context) {
		initDialog(context, context.getString(R.string.dialog_wait_message), null, true);
	}


	public OnResponseCallback(Context context, boolean autoCancel) {
		initDialog(context, context.getString(R.string.dialog_wait_message), null, autoCancel);

	}

	public OnResponseCallback() {

	}
	
	private void showDialog() {
		if (mMaterialDialog != null) {
			mMaterialDialog.show();
		}
	}

	/**
	 * The field is not cleared, so a later onStart on the same callback object can show the dialog
	 * again.
	 */
	private void closeDialog() {
		if (mMaterialDialog != null) {
			mMaterialDialog.dismiss();
		}
	}
		
	@Override
	public void onStart() {
		super.onStart();
		showDialog();
	}

	@Override
	public void onSuccess(T t) {
		super.onSuccess(t);
		closeDialog();
	}

	@Override
	public void onSuccessError(String errorCode, String errorMsg) {
		super.onSuccessError(errorCode, errorMsg);
		closeDialog();
	}

	@Override
	public void onSuccess(T t, Integer totalCount) {
		super.onSuccess(t, totalCount);
		closeDialog();
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		super.onFailure(errorCode, errorMsg);
		closeDialog();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		closeDialog();
	}

}
