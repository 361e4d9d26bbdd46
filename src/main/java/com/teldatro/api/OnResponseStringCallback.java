/*
 * Adds a loading dialog to requests whose result arrives as a raw string. The dialog appears in
 * onStart and is dismissed after onSuccess, onFailure or onFinish. Two things can silence it: a
 * dialog left null by the no-arg constructor, or the showDialog flag set to false, which blocks
 * both show and dismiss.
 */
package com.teldatro.api;

import android.content.Context;
import android.content.DialogInterface;

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.lib_common.R;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.MaterialLoadingDialog;

public class OnResponseStringCallback extends StringHttpRequestCallback {
	private MaterialLoadingDialog mMaterialDialog;
	/**
	 * Defaults to true. Only the (context, showDialog, resId) constructor changes it.
	 */
	private boolean showDialog = true;
	
	/**
	 * Creates the dialog once with the given cancelability and sets its message. A non-blank
	 * reqUrl makes cancelling the dialog cancel that request. Exceptions are printed and
	 * swallowed.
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
	
	public OnResponseStringCallback(Context context, int resId, boolean autoCancel) {
		initDialog(context, context.getString(resId), null, autoCancel);
	}

	public OnResponseStringCallback(Context context, String reqUrl, int resId) {
		initDialog(context, context.getString(resId), reqUrl, true);
	}

	public OnResponseStringCallback(Context context, boolean autoCancel) {
		initDialog(context, context.getString(R.string.dialog_wait_message), null, autoCancel);
	}
	/**
	 * initDialog runs before the flag is stored, so the dialog is built even when showDialog is
	 * false; it is just never shown.
	 */
	public OnResponseStringCallback(Context context, boolean showDialog,int resId) {
		initDialog(context, context.getString(resId), null, true);
		this.showDialog = showDialog;
	}

	public OnResponseStringCallback() {

	}
	private void showDialog() {
		if(showDialog) {
			if (mMaterialDialog != null) {
				mMaterialDialog.show();
			}
		}
	}

	private void closeDialog() {

		// Uses the same flag as showDialog, so a suppressed dialog is never dismissed; since it
		// never appeared, nothing stays on screen.
		if(showDialog) {
			if (mMaterialDialog != null) {
				mMaterialDialog.dismiss();
			}
		}
	}
		
	@Override
	public void onStart() {
		super.onStart();
		showDialog();
	}

	@Override
	public void onSuccess(String resultStr) {
		super.onSuccess(resultStr);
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
