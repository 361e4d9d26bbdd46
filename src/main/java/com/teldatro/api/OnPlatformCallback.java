/*
 * Extends the platform data callback with a loading dialog that appears when a request starts and
 * is dismissed after any success, success-error, failure or finish callback. Every constructor
 * except the no-arg one builds the dialog through initDialog, with either a literal message or a
 * string resource. The no-arg constructor leaves the dialog null, so show and close do nothing.
 * When a request URL is supplied, cancelling the dialog also cancels that URL's request through
 * OkHttpRequest.
 */
package com.teldatro.api;

import android.content.Context;
import android.content.DialogInterface;

import com.oblaria.okhttplib.okhttp.callback.DataPlatformCallback;
import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.teldatro.lib_common.R;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.MaterialLoadingDialog;

public class OnPlatformCallback<T> extends DataPlatformCallback<T> {
	private MaterialLoadingDialog mMaterialDialog;
	
	/**
	 * Creates the dialog once, always cancelable, then sets the message. Any exception is printed
	 * and swallowed. If construction itself fails, the field stays null and the callback runs
	 * without a dialog.
	 */
	private void initDialog(Context context, String msg, final String reqUrl) {
		try {
            if (mMaterialDialog == null) {
	            mMaterialDialog = new MaterialLoadingDialog(context);
	            mMaterialDialog.setCancelable(true);
            }
			mMaterialDialog.setMessage(msg);
			// With a null or blank URL no cancel listener is set, so backing out only hides the
			// dialog and nothing here cancels the request.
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
	
	public OnPlatformCallback(Context context, String reqUrl, int resId) {
		initDialog(context, context.getString(resId), reqUrl);
	}

	public OnPlatformCallback(Context context, int resId) {
		initDialog(context, context.getString(resId), null);
	}

	public OnPlatformCallback(Context context) {
		initDialog(context, context.getString(R.string.dialog_wait_message), null);
	}

	public OnPlatformCallback(Context context, String msg) {
		initDialog(context, msg, null);
	}

	public OnPlatformCallback() {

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
		// The parent handler runs before the dialog appears; every other override likewise calls
		// super first and then dismisses.
		super.onStart();
		showDialog();
	}

	@Override
	public void onSuccess(T t) {
		super.onSuccess(t);
		closeDialog();
	}

	@Override
	public void onSuccess(T t, Stat stat) {
		super.onSuccess(t, stat);
		closeDialog();
	}

	@Override
	public void onSuccessError(Stat stat) {
		super.onSuccessError(stat);
		closeDialog();
	}

	@Override
	public void onSuccess(T t, Stat stat, Integer totalCount) {
		super.onSuccess(t, stat, totalCount);
		closeDialog();
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		super.onFailure(errorCode, errorMsg);
		closeDialog();
	}

	@Override
	public void onFinish() {
		// Dismissing again in onFinish covers outcomes not overridden here, so a success followed
		// by finish calls dismiss twice in a row.
		super.onFinish();
		closeDialog();
	}
}
