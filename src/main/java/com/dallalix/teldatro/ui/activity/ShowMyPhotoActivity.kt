/*
 * Screen that loads one photo into a view-binding layout. The image URL is read from the launching
 * intent's extras under "PUSH_INFO_UPLOAD". provideViewBindingView must inflate the binding before
 * initViews runs, because initViews loads into mBinding's image view.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Message
import android.view.View
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShowMyPhotoBinding
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.ToolbarActivity

class ShowMyPhotoActivity : ToolbarActivity() {

    /**
     * Set once in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var photoUrl:String
    private var mBinding: ActivityShowMyPhotoBinding? = null

    override fun provideViewBindingView(): View? {
        mBinding = ActivityShowMyPhotoBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun initViews() {
        setTitle(R.string.yuangongzhao)
        // A missing extra or extras bundle gives an empty string, which is still passed to
        // ImageLoader.
        photoUrl = intent.extras?.getString("PUSH_INFO_UPLOAD") ?: ""
        ImageLoader.load(this, photoUrl, mBinding?.imgUserPhoto)
    }

    override fun addEvents() {
    }

    override fun handlerLocalMessage(message: Message?) {
    }

    override fun onClick(view: View) {
    }
}
