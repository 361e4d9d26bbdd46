/*
 * Runs phone-number registration. Each of the five input fields copies its trimmed text into a
 * matching string field on every change, then re-evaluates whether the register button is enabled.
 * The get-code button checks the number, locks itself behind a 60-step countdown on mHandler and
 * posts the number to sendValidateCode.action. The register button checks the number, that the
 * passwords match and their length, then posts all four values to phoneRegister.action. A status
 * code of 24577 counts as success for both requests; for registration, success caches the returned
 * user and moves on to HomeActivity.
 */
package com.dallalix.teldatro.ui.activity;

import butterknife.ButterKnife;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.HomeActivity;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.PatternUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.TLog;
import com.teldatro.widget.XEditText;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends ToolbarActivity{
	public static final String TAG = "RegisterActivity";
	
	private String mMobileStr = null;
	private String mCodeStr = null;
	private String mNameStr = null;
	private String mPasswdStr = null;
	private String mRetryPasswdStr = null;
	
	/**
	 * Countdown start value; the runnable displays it down to 0, so a full run is 61 ticks one
	 * second apart.
	 */
	private static final int GET_CODE_COUNT = 60;
	/**
	 * Counter shared by the countdown runnable and the request failure path; both reset it to
	 * GET_CODE_COUNT when they stop.
	 */
	private int mGetCodeCount = GET_CODE_COUNT;
	
	@BindView(R.id.register_mobile_edt)
	XEditText mMobileEdt;
	@BindView(R.id.register_validate_code_edt)
	XEditText mCodeEdt;
	@BindView(R.id.register_name_edt)
	XEditText mNameEdt;
	@BindView(R.id.register_passwd_edt)
	XEditText mPasswdEdt;
	@BindView(R.id.register_retry_passwd_edt)
	XEditText mRetryPasswdEdt;
	@BindView(R.id.register_validate_code_get_btn)
	Button mBtnGetCode;
	@BindView(R.id.register_btn_login)
	Button mBtnLogin;
	
	// 标记是否正在获取验证码
	private boolean isGetingCode = false;

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_register_new;
	}

	@Override
	protected void initViews() {
		setTitle(R.string.title_register_user);
	}

	@Override
	protected void addEvents() {
		// The layout is set by now; its views are bound onto the @BindView fields before use.
		ButterKnife.bind(this);
		// Both buttons go to this activity's onClick, which dispatches on the view id.
		mBtnGetCode.setOnClickListener(this);
		mBtnLogin.setOnClickListener(this);
		mMobileEdt.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Trimmed before storing, so spaces alone count as empty for checkBtnEnabled; the
				// other four fields follow the same pattern.
				mMobileStr = s.toString().trim();
				checkBtnEnabled();
			}
		});
		mCodeEdt.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				mCodeStr = s.toString().trim();
				checkBtnEnabled();
			}
		});
		mNameEdt.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				mNameStr = s.toString().trim();
				checkBtnEnabled();
			}
		});
		mPasswdEdt.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// A password typed as " abc123 " is stored as "abc123", which passes the
				// six-character check in onRegister.
				mPasswdStr = s.toString().trim();
				checkBtnEnabled();
			}
		});
		mRetryPasswdEdt.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				mRetryPasswdStr = s.toString().trim();
				checkBtnEnabled();
			}
		});
	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {

	}

	@Override
	public void onNetDisconnected() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_btn_login:
			// Repeat taps inside the isFastRepeatClick window are dropped; registering passes 2000
			// and the code request passes 1000.
			if(CommonUtils.isFastRepeatClick(2000)){
				return;
			}
			if(mMobileEdt != null){
				// The keyboard is hidden before any toast or dialog that onRegister may show.
				CommonUtils.hideInputMethod(this, mMobileEdt.getXEditText());
			}
			onRegister();
			break;
		case R.id.register_validate_code_get_btn:
			if(CommonUtils.isFastRepeatClick(1000)){
				return;
			}
			// An empty number and a malformed number get separate toasts, and nothing is sent in
			// either case.
			if(!TextUtils.isEmpty(mMobileStr)){
				if(PatternUtils.isMobileStr(mMobileStr)){
					// 通过接口获取验证码
					if(isGetingCode == false){
						// The button is disabled and the countdown started before the request is
						// sent; a failed request ends the countdown early.
						mBtnGetCode.setEnabled(false);
						isGetingCode = true;
						final MyCountDownRunnable countDown = new MyCountDownRunnable();
						// The first run displays 60 at once; later runs are posted one second
						// apart.
						mHandler.post(countDown);
						OkHttpRequestParams params = new OkHttpRequestParams(this);
						params.addBodyParameter("phone", mMobileStr);
						OkHttpRequest.post("service/sendValidateCode.action", params, new StringHttpRequestCallback(){

							@Override
							public void onSuccess(String responseInfo) {
								TLog.d(TAG, responseInfo);
								// The countdown keeps running whether or not the server accepts
								// the request; only onFailure stops it.
								ResponseData<User> user = DataProvider.getInstance().fasetjsonProviderUserData(RegisterActivity.this, responseInfo);
								if(user.getStatusCode() == 24577){
									CommonUtils.showToast(RegisterActivity.this, getString(R.string.code_sent_successfully_please_check));
								}else{
									CommonUtils.showToast(RegisterActivity.this, user.getResponseEntity().getFailureMsg());
								}
							}

							@Override
							public void onFailure(int errorCode, String msg) {
								// Removing this exact runnable stops further ticks, and resetting
								// the counter, the flag and the button lets the user request a
								// code again at once.
								mHandler.removeCallbacks(countDown);
								mGetCodeCount = GET_CODE_COUNT;
								isGetingCode = false;
								mBtnGetCode.setEnabled(true);
								mBtnGetCode.setText(getString(R.string.btn_get_validate_code));
								CommonUtils.showToast(RegisterActivity.this, msg);
							}

							@Override
							public void onStart() {
								
							}
							
						});						
					}
				}else{
					CommonUtils.showToast(this, getString(R.string.enter_correct_phone_number));
				}
			}else{
				CommonUtils.showToast(this, getString(R.string.phone_number_can_not_be_empty));
			}
			break;
		default:break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		// The mobile field gets focus at once, and the soft keyboard is requested 200 ms later
		// through mHandler.
		mMobileEdt.getXEditText().requestFocus();
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				CommonUtils.showInputMethod(RegisterActivity.this, mMobileEdt.getXEditText());
			}
		}, 200);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		// Hides the keyboard when leaving the screen, matching the one shown in onResume.
		if(mMobileEdt != null){
			CommonUtils.hideInputMethod(this, mMobileEdt.getXEditText());
		}
	}

	@Override
	protected void handlerLocalMessage(Message msg) {

	}

	private void checkBtnEnabled(){
		// Enabled only when all five trimmed fields are non-empty; clearing any one of them
		// disables it again.
		if(!TextUtils.isEmpty(mMobileStr) && !TextUtils.isEmpty(mCodeStr) 
				&& !TextUtils.isEmpty(mNameStr) && !TextUtils.isEmpty(mPasswdStr) 
				&& !TextUtils.isEmpty(mRetryPasswdStr)){
			mBtnLogin.setEnabled(true);
		}else{
			mBtnLogin.setEnabled(false);
		}
	}
	
	//验证码倒计时
	private class MyCountDownRunnable implements Runnable{

		@Override
		public void run() {
			// Displays the current count, then decrements: at 60 it shows 60 and reposts with 59;
			// at 0 it shows 0, drops to -1 and restores the button.
			mBtnGetCode.setText("("+mGetCodeCount + getString(R.string.after_re_acquisition));
			mGetCodeCount--;
			if(mGetCodeCount >= 0){
				mHandler.postDelayed(this, 1000);
			}else{
				mGetCodeCount = GET_CODE_COUNT;
				isGetingCode = false;
				mBtnGetCode.setEnabled(true);
				mBtnGetCode.setText(getString(R.string.btn_get_validate_code));
			}
		}
		
	};
	
	private void onRegister(){
		if(PatternUtils.isMobileStr(mMobileStr)){
			// The checks run in order: phone format, matching passwords, then a length of at least
			// 6. The first failure shows its toast and nothing is sent.
			if(mPasswdStr.equals(mRetryPasswdStr)){
				// The length is checked on the retyped copy, which equals mPasswdStr at this
				// point.
				if(mRetryPasswdStr.length() >= 6){
					OkHttpRequestParams params = new OkHttpRequestParams(this);
					params.addBodyParameter("phone", mMobileStr);
					params.addBodyParameter("valCode", mCodeStr);
					params.addBodyParameter("password", mPasswdStr);
					params.addBodyParameter("username", mNameStr);
					// 用户注册，参数 phone：注册手机号。valCode：短信验证码。password：注册密码。username：注册用户名。
					
					OkHttpRequest.post("service/phoneRegister.action", params, new StringHttpRequestCallback(){

						@Override
						public void onSuccess(String responseInfo) {
							TLog.d(TAG, responseInfo);
							// The progress dialog started in onStart is closed before the response
							// is parsed, on both success and failure.
							closeDialog();
							ResponseData<User> user = DataProvider.getInstance().fasetjsonProviderUserData(RegisterActivity.this, responseInfo);
							if(user.getStatusCode() == 24577){
								User userEntity = user.getResponseEntity().getSuccessEntity();
								// A success status without a user entity leaves the screen as it
								// is, with no message.
								if(userEntity != null){
									// Before leaving, the PUSH_INFO_UPLOAD flag in
									// TELDATRO_APP.prefs is set to false and the new user is
									// cached through LoginUtils.
									SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(RegisterActivity.this, "PUSH_INFO_UPLOAD", false);
									LoginUtils.saveCacheUser(userEntity);
									readyGoThenKill(HomeActivity.class);
								}
							}else{
								CommonUtils.showToast(RegisterActivity.this, user.getResponseEntity().getFailureMsg());
							}
						}

						@Override
						public void onFailure(int errorCode, String msg) {
							closeDialog();
							CommonUtils.showToast(RegisterActivity.this, msg);
						}

						@Override
						public void onStart() {
							startDialog(getString(R.string.message_register_ing));
						}
						
					});
				}else{
					CommonUtils.showToast(getApplicationContext(), getString(R.string.password_length_of_at_least_6));	
				}
				
			}else{
				CommonUtils.showToast(getApplicationContext(), getString(R.string.password_not_consistent));	
			}
		}else{
			CommonUtils.showToast(this, getString(R.string.enter_correct_phone_number));
		}
	}

	/**
	 * Both toolbar hooks answer true for this screen.
	 */
	@Override
	public boolean titleMiddle() {
		return true;
	}

	@Override
	public boolean canBack() {
		return true;
	}
}
