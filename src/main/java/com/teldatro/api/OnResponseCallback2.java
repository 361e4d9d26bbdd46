/*
 * Wraps DataHttpRequestCallback2 with a loading dialog. The dialog is shown in onStart and
 * dismissed after the parent handles success, success-error, failure or finish. The constructors
 * offer many combinations of message source, cancel URL and cancelability, and each routes to
 * initDialog. The no-arg constructor skips the dialog entirely, leaving show and close as no-ops.
 */
package com.teldatro.api;

import android.content.Context;
import android.content.DialogInterface;

import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback2;
import com.teldatro.lib_common.R;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.MaterialLoadingDialog;

public class OnResponseCallback2<T> extends DataHttpRequestCallback2<T> {
	private MaterialLoadingDialog mMaterialDialog;
	
	/**
	 * Builds the dialog only when the field is null and applies autoCancel at that moment, then
	 * sets the message. A non-blank reqUrl links cancelling the dialog to OkHttpRequest.cancelUrl.
	 * Exceptions are printed rather than thrown, so a failed setup leaves the callback working
	 * without a dialog.
	 */
	private void initDialog(Context context, String msg, final String reqUrl, boolean autoCancel) {
		try {
            if (mMaterialDialog == null) {
	            mMaterialDialog = new MaterialLoadingDialog(context);
	            mMaterialDialog.setCancelable(autoCancel);
            }
			mMaterialDialog.setMessage(msg);
			if ( !StringUtils.isBlank( reqUrl ) ){
				mMaterialDialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel( DialogInterface dialogInterface ) {
						OkHttpRequest.cancelUrl( reqUrl );
					}
				} );
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public OnResponseCallback2(Context context, String reqUrl, int resId) {
		initDialog(context, context.getString(resId), reqUrl, true);
	}

	public OnResponseCallback2(Context context, int resId) {
		initDialog(context, context.getString(resId), null, true);
	}

	public OnResponseCallback2(Context context, String msg) {
		initDialog(context, msg, null, true);
	}

	public OnResponseCallback2(Context context) {
		initDialog(context, context.getString(R.string.dialog_wait_message), null, true);
	}

	public OnResponseCallback2(Context context,boolean autoCancel) {
		initDialog(context, context.getString(R.string.dialog_wait_message), null, autoCancel);
	}
	/**
	 * Same result as the (context, resId, autoCancel) constructor; only the parameter order
	 * differs.
	 */
	public OnResponseCallback2(Context context,boolean autoCancel,int resId) {
		initDialog(context, context.getString(resId), null, autoCancel);
	}

	/**
	 * Only this constructor combines a cancel URL with a chosen autoCancel. With false, the
	 * listener is still registered, but back press and outside taps cannot trigger it.
	 */
	public OnResponseCallback2(Context context,String url, int resId,boolean autoCancel) {
		initDialog(context, context.getString(resId), url, autoCancel);
	}

	public OnResponseCallback2(Context context, int resId,boolean autoCancel) {
		initDialog(context, context.getString(resId), null, autoCancel);
	}

	public OnResponseCallback2() {

	}
	
	private void showDialog() {
		if (mMaterialDialog != null) {
			mMaterialDialog.show();
		}
	}

	private void closeDialog() {
		if (mMaterialDialog != null) {
			mMaterialDialog.dismiss();
		}
	}
		
	@Override
	public void onStart() {
		// The dialog appears only after the parent's onStart returns; the later callbacks likewise
		// run super before dismissing.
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
		// Finish also dismisses, so the dialog does not outlive the request even when no success
		// or failure override ran first.
		super.onFinish();
		closeDialog();
	}

}
