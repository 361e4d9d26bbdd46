/*
 * Lets the user type a detailed street address under an area that was already chosen, previews the
 * combined text as they type, and hands it back to the caller. The area arrives as the
 * INTENT_TIPS_TAG extra and is shown in mTips. As the user edits, it is joined to the trimmed
 * typed text with "-". Pressing submit returns the joined string under the "result" key with
 * RESULT_OK and closes the screen.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;

/**  
 *
 * @description: 门店详细地址设置.
 * 
 */
public class ShopLocationDetailSettingActivity extends ToolbarActivity {

    
    /**
     * Extra key for the area text that goes in front of the typed address.
     */
    public static final String INTENT_TIPS_TAG = "INTENT_TIPS_TAG";
    
    @BindView(R.id.shop_location_detail_setting_tips)
    TextView mTips;
    
    @BindView(R.id.shop_location_detail_setting_edit)
    EditText mEdit;
    
    @BindView(R.id.shop_location_detail_setting_submit)
    Button mSubmit;
    
    private String mAreaTips = null;
    private String mDetailAddress = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so mAreaTips is already set for any setup that
        // runs inside that call.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAreaTips = extras.getString(INTENT_TIPS_TAG);
        }
        super.onCreate(savedInstanceState);
    }

    
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_location_detail_setting;
    }

    
    @Override
    public boolean canBack() {
        return true;
    }

    
    @Override
    protected void initViews() {
        setTitle(R.string.title_setting);
        // With no area passed, mTips keeps the text from the layout.
        if (mAreaTips != null && !TextUtils.isEmpty(mAreaTips)) {
            mTips.setText(mAreaTips);
        }
    }

    
    @Override
    protected void addEvents() {
        // The layout is set by now; its views are bound onto the @BindView fields before use.
        ButterKnife.bind(this);
        mEdit.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // unused.
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // unused.
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Example: area "A" and typed "  12 Main " preview as "A-12 Main". With no area
                // the preview is the typed text alone, and clearing the field leaves "A-".
                mDetailAddress = s.toString().trim();
                mTips.setText(TextUtils.isEmpty(mAreaTips) ? mDetailAddress : mAreaTips + "-" + mDetailAddress);
            }
        });
        
        mSubmit.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // If nothing was typed, the result is the area alone, or null when no area was
                // passed; otherwise area "A" plus "B" returns "A-B".
                if (mDetailAddress != null && !TextUtils.isEmpty(mDetailAddress)) {
                    mAreaTips = TextUtils.isEmpty(mAreaTips) ? mDetailAddress : mAreaTips + "-" + mDetailAddress;
                }
                bundle.putString("result", mAreaTips);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    
    @Override
    protected void handlerLocalMessage(Message msg) {
        // unused.
    }
    
    @Override
    protected void onPause() {
        // The keyboard is hidden whenever the screen pauses; the null check covers a pause before
        // the views have been bound.
        super.onPause();
        if (mEdit != null) {
            CommonUtils.hideInputMethod(this, mEdit);
        }
    }

    
    @Override
    public void onClick(View v) {
        // unused.
    }

    
    @Override
    public void onNetConnected(NetUtils.NetType type) {
        // unused.
    }

    
    @Override
    public void onNetDisconnected() {
        // unused.
    }

    
    @Override
    public boolean titleMiddle() {
        return true;
    }

}
