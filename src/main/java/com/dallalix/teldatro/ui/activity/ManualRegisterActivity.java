/*
 * Screen where a device MAC address is typed by hand before device setup continues. The register
 * button stays disabled until the trimmed text is non-empty. A click checks the text with
 * PatternUtils.isMacAddr: a valid address opens DeviceEnterModeActivity with the MAC plus two
 * extras read from the launching intent in onCreate, and anything else shows a toast. onResume
 * focuses the field and opens the keyboard after a short delay, onPause hides it, and a
 * DeviceStatusChangedEvent tagged ADD closes the screen.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.teldatro.event.device.DeviceStatusChangedEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.PatternUtils;
import com.teldatro.widget.XEditText;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManualRegisterActivity extends ToolbarActivity {
	
    public static final String TAG = "ManualRegisterActivity";
	
    @BindView(R.id.manual_register_btn)  Button mRegisterBtn;
	
    @BindView(R.id.manual_register_edit) XEditText mEdit;
	
    /**
     * Trimmed field text, updated after every edit; the button can only be enabled once this is
     * non-empty, so a click never sees the initial null.
     */
    private String mMacStr = null;
    /**
     * Passed through unchanged from the launching intent to the next screen; null when the intent
     * carries no extras, like mRootId below.
     */
    private String mWhichTo = null;
    private String mRootId = null;
    
    @Override
    protected void initViews() {
        setTitle(R.string.btn_manage_dev);
        // Starts disabled because the field begins empty; afterTextChanged turns it on once there
        // is text.
        mRegisterBtn.setEnabled(false);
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
                mMacStr = edit.toString().trim();
                
                if (!TextUtils.isEmpty(mMacStr)) {
                    // 启动按钮
                    mRegisterBtn.setEnabled(true);
                } else {
                    // 禁用按钮
                    mRegisterBtn.setEnabled(false);
                }
            }
        });
        
        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                // Only the format is checked here, e.g. a non-empty string that fails the pattern
                // keeps the user on this screen with a toast.
                if (PatternUtils.isMacAddr(mMacStr)) {
                    // 格式正确
                    Bundle mBundle = new Bundle();
                    // Forwards the MAC together with the same two values this screen received,
                    // reusing the same keys for the last two; either may be null.
                    mBundle.putString("INTENT_TAG_MAC", mMacStr);
                    mBundle.putString("SCAN_INTENT_TAG_TO", mWhichTo);
                    mBundle.putString("INTENT_ROOT_ID_TAG", mRootId);
                    readyGo(DeviceEnterModeActivity.class, mBundle);
                } else {
                    // 提示不正确，重新输入
                    CommonUtils.showToast(ManualRegisterActivity.this, getString(R.string.enter_the_correct_mac_address));
                }
            }
        });
    }
    
    @Override
    public void onClick(View view) {
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics start, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
        mEdit.getXEditText().requestFocus();
        
        // Focus is requested first and the keyboard is shown 200 ms later through the base class
        // handler.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                CommonUtils.showInputMethod(ManualRegisterActivity.this, mEdit.getXEditText());
                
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
    
    @Override
    public boolean canBack() {
        return true;
    }
    
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_manual_register;
    }
    
    @Override
    public boolean titleMiddle() {
        return true;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so both values are already set when the base class runs its
        // creation steps.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            mWhichTo = extra.getString("SCAN_INTENT_TAG_TO");
            mRootId = extra.getString("INTENT_ROOT_ID_TAG");
        }
        
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceStatusChangedEvent event) {
        // Only the ADD tag closes this screen; every other tag is ignored.
        if(event!=null){
            String tag=event.getTag();
            if(tag.equals("ADD")){
                finish();
            }
        }
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

}
