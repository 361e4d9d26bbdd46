/*
 * Shows a help image picked by the SCAN_INTENT_TAG_TO extra (Wi-Fi or cable) and, on Next, passes
 * the from, to and root-id extras on to CaptureActivity. It finishes itself when a
 * DeviceStatusChangedEvent tagged "ADD" arrives, so it leaves the back stack once a device has
 * been added.
 */
package com.teldatro.scan.qrcode

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Button
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.photoview.PhotoView
import com.teldatro.scan.R
import com.teldatro.ui.base.ToolbarActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceEnterModeHelpActivity : ToolbarActivity() {
    private var mWhichFrom: String? = null
    private var mWhichTo: String? = null
    private lateinit var mImageView: PhotoView
    private lateinit var mNextButton: Button
    private var mRootId: String? = null

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }

    /**
     * Reads mImageView, which addEvents assigns, so addEvents must already have run or the
     * lateinit access throws.
     */
    override fun initViews() {
        setTitle(R.string.add_device_internet)
        // The match ignores case; a null or unknown value leaves whatever image the layout sets.
        if (mWhichTo.equals("SCAN_INTENT_TAG_TO_WIFI", ignoreCase = true)) {
            mImageView.setImageResource( R.drawable.myvideo_wifi_reminder)
        } else if (mWhichTo.equals("SCAN_INTENT_TAG_TO_LINE", ignoreCase = true)) {
            mImageView.setImageResource( R.drawable.myvideo_cablenetwork_reminder)
        }
    }

    /**
     * Extras are read before super.onCreate so mWhichTo is already set if initViews runs during
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            mWhichFrom = bundle.getString("SCAN_INTENT_TAG_FROM")
            mWhichTo = bundle.getString("SCAN_INTENT_TAG_TO")
            mRootId = bundle.getString("INTENT_ROOT_ID_TAG")
        }
        super.onCreate(savedInstanceState)
    }

    override fun handlerLocalMessage(message: Message?) {}

    override fun addEvents() {
        this.mImageView = findViewById(R.id.device_enter_mode_help_image) as PhotoView
        this.mNextButton = findViewById(R.id.device_enter_mode_help_next) as Button
        // Forwards the same three extras unchanged, so CaptureActivity sees exactly what this
        // screen received.
        this.mNextButton.setOnClickListener {
            val bundle: Bundle = Bundle()
            bundle.putString("SCAN_INTENT_TAG_FROM", mWhichFrom)
            bundle.putString("SCAN_INTENT_TAG_TO", mWhichTo)
            bundle.putString("INTENT_ROOT_ID_TAG", mRootId)
            readyGo(CaptureActivity::class.java, bundle)
        }
    }

    /**
     * Finishes on "ADD", which DeviceEnterApModeActivity posts after a successful registration;
     * other tags and null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStatusChangedEvent?) {
        if (event != null && event.tag == "ADD") {
            finish()
        }
    }

    override fun onClick(v: View) {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun provideContentViewId(): Int {
        return R.layout.activity_device_enter_mode_help
    }
}
