/*
 * Shows a document from the path passed in the launching intent inside an embedded
 * DocumentPreviewFragment, under a toolbar with a title. A button switches between portrait and
 * landscape. When the activity receives the resulting configuration change, it either resizes the
 * container to the full display and hides the toolbar, or restores the saved portrait layout. The
 * back key first leaves landscape before closing the activity, and isZoomed tracks which
 * orientation the toggle last asked for.
 */
package com.teldatro.lib_certificates.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ActivityCertificateFileReaderBinding
import com.teldatro.lib_document.DocumentPreviewFragment
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.VersionUtil

class CertificateFileReaderActivity :ToolbarActivity(){
    private lateinit var title: String
    private lateinit var url: String
    private var reader: DocumentPreviewFragment? = null
    private var isZoomed: Boolean = false
    private var portraitLps: ViewGroup.LayoutParams? = null
    private var landScapeLps: RelativeLayout.LayoutParams? = null
    private lateinit var mBinding:ActivityCertificateFileReaderBinding

    override fun addContentView() {
        mBinding = ActivityCertificateFileReaderBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * Title and url are read before super.onCreate so they are set before anything that call
     * triggers. Without extras, both lateinit fields stay unset and reading them throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.extras != null) {
            title = intent.extras!!.getString(TITLE, "")
            url = intent.extras!!.getString(URL, "")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        mBinding.toolbarFileReader.navigationIcon = ContextCompat.getDrawable(this, R.drawable.sales_top_back_button)
        mBinding.toolbarFileReader.setNavigationOnClickListener { v -> finish() }
        mBinding.toolbarFileReader.title = ""
        mBinding.tvTitle.text = title
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_171717).statusBarDarkFont(false).navigationBarColor(R.color.color_171717).navigationBarDarkIcon(false).init()
        // Saved once here so portrait() can put back the container's layout after fullScreen
        // replaces it.
        portraitLps = mBinding.flFileContainer.layoutParams
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // An empty path leaves reader null, and no fragment is shown.
        if (!TextUtils.isEmpty(url)) {
            reader = DocumentPreviewFragment.getInstance(url)
            addFragment(R.id.fl_file_container, reader, false)
            showFragment(reader)
        }

        mBinding.flOrientationChange
                .setOnClickListener {
                    if (!isZoomed) {
                        isZoomed = true
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        isZoomed = false
                    }
                }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> fullScreen()
            Configuration.ORIENTATION_PORTRAIT -> portrait()
            else->{

            }
        }

        // The immersion bar settings are applied again after each orientation change.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_171717).statusBarDarkFont(false).navigationBarColor(R.color.color_171717).navigationBarDarkIcon(false).init()


    }

    /**
     * Sizes the container to the display's current pixel size, for example 2400 by 1080 on a
     * landscape phone, and hides the toolbar so the document fills the screen.
     */
    private fun fullScreen() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val w = metrics.widthPixels
        val h = metrics.heightPixels
        landScapeLps = RelativeLayout.LayoutParams(w, h)
        mBinding.flFileContainer.layoutParams = landScapeLps
        mBinding.toolbarFileReader.visibility = View.GONE
    }

    private fun portrait() {
        mBinding.flFileContainer.layoutParams = portraitLps
        mBinding.toolbarFileReader.visibility = View.VISIBLE
    }

    override fun addEvents() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed. In landscape it resets isZoomed and asks for portrait.
        // In portrait it restores the portrait layout if landscape is still requested, and
        // otherwise runs the normal back action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    isZoomed = false
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                Configuration.ORIENTATION_PORTRAIT -> if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    portrait()
                } else {
                    onBackPressed()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment's onDestroy is called directly only when either VersionUtil flag is true.
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true || VersionUtil.getInstance(mContext)?.isStoreManage == true) {
            reader?.onDestroy()
        }
    }

    companion object {
        const val TITLE = "TITLE"
        /**
         * Extras key for the document path. Its value is LOCAL_PATH, not URL, so callers must use
         * this constant.
         */
        const val URL = "LOCAL_PATH"
    }
}
