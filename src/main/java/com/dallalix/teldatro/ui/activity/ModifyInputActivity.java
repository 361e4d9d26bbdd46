/*
 * Single-field edit screen used to change a text value such as a nickname, description, shop name
 * or phone number, or a device's name or subtitle. Launch extras read in onCreate set the mode,
 * the old value and the length limit. initViews then adjusts the limit, the tips and the submit
 * button per mode, and in subtitle mode it fetches the current subtitle from the server. Device
 * modes save through the submit button, which posts JSON to a device endpoint and returns the new
 * text as the activity result. Other modes save on back, returning the text through setResult and
 * the static callback.
 */
package com.dallalix.teldatro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teldatro.api.OkHttpApiManager;
import com.oblaria.okhttplib.okhttp.OkHttpMethod;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.event.device.DeviceStatusChangedEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.videosetting.VideoSubtitle;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.EmojiFilter;
import com.teldatro.utils.NewAddressUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.XEditText;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ModifyInputActivity extends ToolbarActivity {
    @BindView(R.id.modify_input_tips)   TextView        mTips;
   
    @BindView(R.id.modify_input_edit)   XEditText       mEdit;
   
    @BindView(R.id.modify_input_submit) Button          mSubmit;
    
    public static final String          TAG = "ModifyInputActivity";
    
    public static final String          INTENT_TAG_OLD_CONTENT                 = "INTENT_TAG_OLD_CONTENT";               // 旧值
    
    public static final String          INTENT_TAG_LIMIT                       = "INTENT_TAG_LIMIT";                     // 限制字数
    
    public static final String          INTENT_TAG_FROM_NAME                   = "INTENT_TAG_FROM_NAME";
    
    public static final String          INTENT_TAG_FROM_DESC                   = "INTENT_TAG_FROM_DESC";
    
    public static final String          INTENT_TAG_FROM_SHOP_SETTING_NAME      = "INTENT_TAG_FROM_SHOP_SETTING_NAME";
    
    public static final String          INTENT_TAG_FROM_SHOP_SETTING_TEL       = "INTENT_TAG_FROM_SHOP_SETTING_TEL";
    
    /**
     * 标记于 设备设置-设备重命名 跳转
     */
    public static final String          INTENT_TAG_FROM_DVC_NAME                  = "INTENT_TAG_FROM_DVC_NAME";
    /**
     * 标记于 设备设置-设备字幕 跳转
     */
    public static final String          INTENT_TAG_FROM_DVC_SUBTITLE              = "INTENT_TAG_FROM_DVC_SUBTITLE";
    
    /**
     * Key for the mode extra; its value is compared case-insensitively against the
     * INTENT_TAG_FROM_* constants.
     */
    public static final String          INTENT_TAG_FROM = "MODIFY_INTENT_TAG_FROM";           // 来源标记
    
    
    /**
     * Default 20, replaced by the launch extra in onCreate and then by the per-mode value in
     * initViews, so the extra only counts when the mode is empty or unknown.
     */
    private int                         limitWords                             = 20;
    
    /**
     * Trimmed current text; it starts as the old value when one was passed and is updated after
     * each edit.
     */
    private String                      mContentStr;
    
    /**
     * Defaults to an empty string when the extras lack an old value; stays null only when the
     * intent has no extras at all.
     */
    private String                      mOldContentStr;
    
    /**
     * Mode chosen by the launcher; empty when the extras lack it, which sends saving down the
     * plain result path in onSave.
     */
    private String                      mWhichFrom;
    
    /**
     * Device id sent with the subtitle fetch and the submit request; never set by the first
     * navToModify overload.
     */
    private String                      mDeviceId;
    
    
    /**
     * Static so navToModify can hand it over before the activity exists; only the first overload
     * sets it, and onSave calls it once and then clears it.
     */
    private static ModifyInterface      callBack;
    
    /**
     * Receives the trimmed new text when a non-device edit is saved.
     */
    public interface ModifyInterface {
        void onModify(String content);
    }
    
    @Override
    protected void initViews() {
        setTitle(R.string.title_modify_input);
        
        // Each known mode fixes its own character limit and whether submit shows; an unknown mode
        // keeps the limit from the intent and leaves the button as the layout defines it.
        if (!TextUtils.isEmpty(mWhichFrom)) {

            if (mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_NAME)) {
                // 修改昵称
                limitWords = 20;
                mSubmit.setVisibility(View.GONE);
            } else if (mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DESC)) {
                // 修改描述
                limitWords = 70;
                mSubmit.setVisibility(View.GONE);
            }
            else if(mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_SHOP_SETTING_NAME)){
            	    // 商铺设置 修改门店名称
            	    limitWords = 64;
            	    mTips.setVisibility(View.GONE);
            	    mSubmit.setVisibility(View.GONE);
            }
            else if(mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_SHOP_SETTING_TEL)){
        	    // 商铺设置 修改商铺电话
        	    limitWords = 13;
        	    mTips.setVisibility(View.GONE);
        	    mSubmit.setVisibility(View.GONE);
        	    // Phone mode also switches the field to a numeric keyboard, with 13 characters
        	    // allowed.
        	    mEdit.getXEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            else if (mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DVC_NAME)) {
                // 修改设备名称
                limitWords = 64;
                mSubmit.setVisibility(View.VISIBLE);
                
            }
            else if (mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DVC_SUBTITLE)) {
                // 修改设备字幕
                limitWords = 32;
                mSubmit.setVisibility(View.VISIBLE);
                
                // The fetch is asynchronous; when it returns a non-empty name, that text replaces
                // the old value placed in the field below.
                getDeviceName();
                
            }
        }
        
        // Starts disabled; the text listener enables it once the trimmed text is non-empty.
        mSubmit.setEnabled(false);
        
        if (!TextUtils.isEmpty(mOldContentStr)) {
            // 设置原始内容
            mEdit.setXEditTextContent(mOldContentStr);
            // Seeded with the old value so that leaving without editing compares equal in onBack
            // and simply closes.
            mContentStr = mOldContentStr;
            
            // 设置光标于文末
            mEdit.setXEditTextSelection(mContentStr.length());
        }
        
        // Uses the final limit for both the tip and the max length, e.g. subtitle mode formats the
        // tip with 32 and caps input at 32 characters.
        mTips.setText(String.format(getString(R.string.modify_input_tips), limitWords));
        mEdit.setXEditTextMaxLength(limitWords);
        mEdit.getXEditText().requestFocus();
        
    }
    
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify_input;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so mode, old value and limit are in place when initViews
        // reads them.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mDeviceId = mBundle.getString("INTENT_DEVICE_ID");
            mWhichFrom = mBundle.getString(INTENT_TAG_FROM, "");
            mOldContentStr = mBundle.getString(INTENT_TAG_OLD_CONTENT, "");
            limitWords = mBundle.getInt(INTENT_TAG_LIMIT, 20);
        }
        super.onCreate(savedInstanceState);
        
    }
    
    @Override
    protected void addEvents() {
        
        mEdit.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            
            @Override
            public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable edit) {
                mContentStr = edit.toString().trim();
                
            }
        });
        
        mSubmit.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                // Hides the keyboard before the request and the wait dialog start.
                if (mEdit != null) {
                    CommonUtils.hideInputMethod(ModifyInputActivity.this, mEdit.getXEditText());
                }
               
                onSubmit();
            }
        });
        
        mEdit.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            
            @Override
            public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable edit) {
                mContentStr = edit.toString().trim();
                
                // Submit is enabled only for non-empty trimmed text, e.g. three spaces trim to an
                // empty string and keep it disabled.
                if (!TextUtils.isEmpty(mContentStr)) {
                    if(TextUtils.isEmpty(mContentStr)){
                        // 禁用按钮
                        mSubmit.setEnabled(false);
                    } else {
                        // 启动按钮  
                        mSubmit.setEnabled(true);
                    }
                } else {
                    // 禁用按钮
                    mSubmit.setEnabled(false);
                }
            }
        });

    }
    
    @Override
    protected void handlerMessage(Message msg) {

    }
    
    @Override
    public void onClick(View v) {

    }
    
    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        mEdit.getXEditText().requestFocus();
        
        // The field is focused at once and the keyboard is requested 200 ms later through the base
        // class handler.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                CommonUtils.showInputMethod(ModifyInputActivity.this, mEdit.getXEditText());
                
            }
        }, 200);
        
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        
        if (mEdit != null) {
            CommonUtils.hideInputMethod(this, mEdit.getXEditText());
        }
    }
    

    /**
     * The back key takes the same save-or-close path as toolbar navigation.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }
    
    private void onBack() {
        
        if (mEdit != null) {
            CommonUtils.hideInputMethod(this, mEdit.getXEditText());
        }
        // Empty text closes without saving, whatever the old value was.
        if (!TextUtils.isEmpty(mContentStr)) {
            // The comparison ignores case, e.g. old "Cam" and new "cam" count as unchanged and
            // just close; changed text containing emoji stays on screen with a toast instead of
            // saving.
            if (!mContentStr.equalsIgnoreCase(mOldContentStr)) {
                // 不相等，保存
                
                if (EmojiFilter.containsEmoji(mContentStr)) {
                    //不能输入表情
                    ToastUtil.showToast(this, getString(R.string.not_support_expression));
                } else {
                    onSave();
                }
                
            } else {
                // 相等，关闭页面
                finish();
            }
        } else {
            finish();
        }
        
    }
    
    private void onSave() {
        // Device modes save only through submit, so going back here closes without sending
        // anything.
        if (mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DVC_NAME) || 
        		mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DVC_SUBTITLE)) {
            // 修改设备名称/设备字幕 直接关闭页面
            finish();
        } else {
            // 正常返回数据
            Intent data = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putString("result", mContentStr);
            data.putExtras(mBundle);
            // -1 is RESULT_OK; the text travels under the "result" key.
            setResult(-1, data);
            
            // 返回值
            if (callBack != null) {
                // Cleared after one use, so a later launch through another overload cannot reach
                // this callback.
                callBack.onModify(mContentStr);
                // 置空
                callBack = null;
            }
            finish();
        }
    }
    
    /**
     * 获取设备当前字幕
     */
    private void getDeviceName() {
    	    Log.i(TAG, " getDeviceName()~");
        // Sends the cached user token in the authenticator header and the device id as a parameter
        // of a GET to the subtitle endpoint; the reply arrives as a VideoSubtitle.
        OkHttpRequestParams mParams = new OkHttpRequestParams(this);
        mParams.addHeader("authenticator",  getCachedUser().token);
        mParams.addBodyParameter("devicesId", mDeviceId);
		new OkHttpApiManager.Builder()
				.setOkHttpMethod(OkHttpMethod.GET)
				.setParams(mParams)
				.setUrl(NewAddressUtils.getNewServerUrl(4)
						+ "/teldatro-device/subtitles/getvideoosd")
				.setCallback(
						new OnResponseCallback<VideoSubtitle>() {

							@Override
							public void onSuccess(VideoSubtitle data) {
								try {
									
									// Any exception while filling the field is caught and only
									// printed.
									String name = data.getName(); //设备字幕
									
									// An empty name leaves the old value in the field.
									if (!TextUtils.isEmpty(name)) {
										// 设置原始内容
										mEdit.setXEditTextContent(name);
										
										// 设置光标于文末
										mEdit.setXEditTextSelection(name.length());
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onSuccessError(String errorcode,
									String message) {
								// 通知错误
								super.onSuccessError(errorcode, message);
							}

							@Override
							public void onFailure(int errorCode, String message) {
								// Closes any wait dialog and shows the numeric error code in a
								// toast.
								closeDialog();
								CommonUtils.showToast(getApplicationContext(),
										String.format(getString(R.string.server_response_error), errorCode));
							}
						}).build().start();
    }
    private void onSubmit() {
    	Log.i(TAG, "onSubmit mContentStr# " + mContentStr);
        final String url;
        
        OkHttpRequestParams mParams = new OkHttpRequestParams(this);
        
        // The body is built as text and then parsed; JSON.toJSONString quotes and escapes the new
        // text, e.g. device id 12 and name Cam give {devicesId:12,deviceName:"Cam"}.
        String str = "{devicesId:" + mDeviceId;
        
        if (mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DVC_NAME)) {
            url = NewAddressUtils.getNewServerUrl(4) + "/teldatro-device/devices/updateDeviceName"; // 修改设备名称
            str += ",deviceName:" + JSON.toJSONString(mContentStr) + "}";
        } else if(mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DVC_SUBTITLE)) {
            url = NewAddressUtils.getNewServerUrl(4) + "/teldatro-device/subtitles/updateOsdName"; // 修改设备字幕
            str += ",osdName:" + JSON.toJSONString(mContentStr) + "}";
        }
        else {
            url = "";
        }

        mParams.applicationJson(JSONObject.parseObject(str));
        
        // The emoji check runs after the body is built but before the dialog opens, so a rejected
        // value sends nothing.
        if (!TextUtils.isEmpty(mContentStr)) {
            if (EmojiFilter.containsEmoji(mContentStr)) {
                //不能输入表情
                ToastUtil.showToast(this, getString(R.string.not_support_expression));
                return;
            }
        }
        
        // The dialog stays up until onSuccess or onFailure closes it.
        startDialog(getString(R.string.dialog_wait_message));
        
        OkHttpRequest.post(url, mParams, new StringHttpRequestCallback() {
            
            @Override
            public void onStart() {
                
            }
            
            @Override
            public void onSuccess(String result) {
                closeDialog();
                // A blank response only logs an error and leaves the screen open.
                if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(result.trim())) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(result);
                        int code = json.optInt("code");
                        // Code 0 means success; any other code shows the server's message field in
                        // a toast.
                        if (code == 0) {
                            // 设置成功
                            CommonUtils.showToast(ModifyInputActivity.this, getString(R.string.successful_operation));
                            
                            // Tells subscribers the device info changed; ManualRegisterActivity
                            // closes only on ADD, so it ignores this tag.
                            EventBus.getDefault().post(new DeviceStatusChangedEvent("CHANGE_INFO"));
                            
                            // 修改成功，返回数据
                            Intent intent = new Intent();
                            // The result carries the new text under the mode's own key plus the
                            // mode itself, so the caller can tell which field changed.
                            if(mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DVC_SUBTITLE)) {
                                intent.putExtra(INTENT_TAG_FROM_DVC_SUBTITLE, mContentStr);
                                intent.putExtra(INTENT_TAG_FROM, INTENT_TAG_FROM_DVC_SUBTITLE);
                            } else if(mWhichFrom.equalsIgnoreCase(INTENT_TAG_FROM_DVC_NAME)) {
                                intent.putExtra(INTENT_TAG_FROM_DVC_NAME, mContentStr);
                                intent.putExtra(INTENT_TAG_FROM, INTENT_TAG_FROM_DVC_NAME);
                            }
                            setResult(RESULT_OK, intent);
                            finish();
                            
                        } else {
                            // 设置失败
                            String message = new org.json.JSONObject(result).optString("message");
                            CommonUtils.showToast(ModifyInputActivity.this, message);
                        }
                    } catch (Exception e) {
                        // Unparseable JSON is only printed; the dialog is already closed and the
                        // screen stays open.
                        e.printStackTrace();
                    }
                    
                } else {
                    // 返回错误
                    Log.e(TAG, " setName success but return error  result: " + result);
                }
            }
            
            @Override
            public void onFailure(int errorNo, String strMsg) {
                closeDialog();
                
                CommonUtils.showToast(getApplicationContext(),
                        String.format(getString(R.string.server_response_error), errorNo));
            }
        });
    }
    
    @Override
    public boolean onNavigationClick() {
        onBack();
        return false;
    }
    
    /**
     * The only overload that registers the callback; it passes no mode or device id, so mWhichFrom
     * is empty and saving on back goes through setResult and the callback.
     */
    public static void navToModify(Activity context, String oldContent, int limit, ModifyInterface back) {
        Intent intent = new Intent(context, ModifyInputActivity.class);
        intent.putExtra(INTENT_TAG_OLD_CONTENT, oldContent);
        intent.putExtra(INTENT_TAG_LIMIT, limit);
        callBack = back;
        context.startActivity(intent);
    }
    
    /**
     * Started without a result request, so the caller never receives the intent that submit sets
     * as the result.
     */
    public static void navToModify(Activity context, String from, String oldContent, int limit, String deviceId) {
        Intent intent = new Intent(context, ModifyInputActivity.class);
        intent.putExtra("INTENT_DEVICE_ID", deviceId);
        intent.putExtra(INTENT_TAG_FROM, from);
        intent.putExtra(INTENT_TAG_OLD_CONTENT, oldContent);
        intent.putExtra(INTENT_TAG_LIMIT, limit);
        context.startActivity(intent);
    }
    
    public static void navToModifyForResult(Activity context, String from, String oldContent, int limit, String deviceId) {
        Intent intent = new Intent(context, ModifyInputActivity.class);
        intent.putExtra("INTENT_DEVICE_ID", deviceId);
        intent.putExtra(ModifyInputActivity.INTENT_TAG_FROM, from);
        intent.putExtra(INTENT_TAG_OLD_CONTENT, oldContent);
        intent.putExtra(INTENT_TAG_LIMIT, limit);
        // Request code 201 identifies this edit in the caller's onActivityResult; after a
        // successful submit the result intent carries the mode and the new text.
        context.startActivityForResult(intent, 201);
    }
}
