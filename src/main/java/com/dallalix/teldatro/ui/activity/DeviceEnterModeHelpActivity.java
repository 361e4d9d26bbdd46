/*
 * Help step of adding a device: it shows a reminder image for the chosen connection type, then
 * opens CaptureActivity. onCreate reads the "SCAN_INTENT_TAG_FROM" and "SCAN_INTENT_TAG_TO" extras
 * and the root id. initViews picks the image from the "TO" value, and the next button forwards all
 * three values unchanged. It also finishes on the "ADD" device event, so it does not stay behind
 * once a device has been added.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.teldatro.scan.qrcode.CaptureActivity;
import com.teldatro.event.device.DeviceStatusChangedEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.ui.base.ToolbarActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 添加设备帮助页面
 */
public class DeviceEnterModeHelpActivity extends ToolbarActivity {

    /**
     * Bundle key for the parent id, shared with DeviceEnterModeActivity.
     */
    public static final String INTENT_ROOT_ID_TAG = "INTENT_ROOT_ID_TAG";

    @BindView(R.id.device_enter_mode_help_next)
    Button mNextButton;
    @BindView(R.id.device_enter_mode_help_image)
    PhotoView mImageView;

    private String mWhichFrom = null;
    private String mWhichTo = null;
    private String mRootId = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_device_enter_mode_help;
    }

    @Override
    public boolean titleMiddle() {
        return true;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are set before the base class's
        // creation code runs.
        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null) {
            mWhichFrom = mBundle.getString("SCAN_INTENT_TAG_FROM");
            mWhichTo = mBundle.getString("SCAN_INTENT_TAG_TO");
            mRootId = mBundle.getString(INTENT_ROOT_ID_TAG);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceStatusChangedEvent event) {
        if (event != null) {
            // The tag match is case-sensitive, as in DeviceEnterModeActivity.
            if (event.getTag().equals("ADD")) {
                finish();
            }
        }
    }

    @Override
    protected void addEvents() {
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are forwarded exactly as received, nulls included.
                Bundle bundle = new Bundle();
                bundle.putString("SCAN_INTENT_TAG_FROM", mWhichFrom);
                bundle.putString("SCAN_INTENT_TAG_TO", mWhichTo);
                bundle.putString(INTENT_ROOT_ID_TAG, mRootId);

                readyGo(CaptureActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle(R.string.add_device_internet);

        // A mode other than Wi-Fi or wired leaves the image the layout provides.
        if ("INTENT_TAG_TO_WIFI".equalsIgnoreCase(mWhichTo)) {
            mImageView.setImageResource(R.drawable.myvideo_wifi_reminder);
        } else if ("INTENT_TAG_TO_LINE".equalsIgnoreCase(mWhichTo)) {
            mImageView.setImageResource(R.drawable.myvideo_cablenetwork_reminder);
        }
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
}
