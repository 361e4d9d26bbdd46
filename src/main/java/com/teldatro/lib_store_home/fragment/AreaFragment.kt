/*
 * Holds a bottom image URL and a heart-map URL, each tied to a mac value, and loads them into two
 * ImageViews. setData and setHeartMapData may run before or after initViews, because the values
 * are cached in fields and initViews applies whatever was cached once the views exist. The heart
 * map is drawn only while the mac passed with it matches the one given to setData.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Message
import android.widget.ImageView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.base.BaseChangeFragment

open class AreaFragment : BaseChangeFragment() {

    private var mMac: String? = null
    private var mHeartMapUrl: String? = null
    private var mBottomImage: String? = null
    private var ivBottom: ImageView? = null
    private var ivHeartMap: ImageView? = null
    private var heartMac: String? = null
    fun setData(bottomImage: String?, mac: String?) {
        mBottomImage = bottomImage
        mMac = mac
        // When the mac changes, the heart map is cleared so an overlay from the previous mac
        // doesn't stay visible until setHeartMapData brings a matching one.
        if (mac != heartMac) {
            ivHeartMap?.setImageDrawable(null)
        }
        ivBottom?.let {
            it.loadImage(bottomImage)
        }

    }
    fun setHeartMapData(heartMapUrl: String?,mac: String?) {
        mHeartMapUrl = heartMapUrl
        heartMac = mac
        // The URL is always cached but only shown for the current mac: a heart map for mac A is
        // ignored once setData has switched to mac B, and initViews shows it later only if the
        // macs match.
        if(ivHeartMap!=null && mac == mMac){
            ivHeartMap!!.loadImage(mHeartMapUrl)
        }
        ivBottom?.let {
            it.loadImage(mBottomImage)
        }
    }
    companion object{
        fun getInstance(): AreaFragment {
            return AreaFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_heart_map
    }

    override fun initViews() {
        ivBottom = rootView.findViewById<ImageView>(R.id.iv_bottom)
        ivHeartMap = rootView.findViewById<ImageView>(R.id.iv_heart_map)
        ivBottom?.let {
            it.loadImage(mBottomImage)
        }
        if(heartMac == mMac && ivHeartMap!=null){
            ivHeartMap!!.loadImage(mHeartMapUrl)
        }
    }

    override fun addEvents() {

    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }

    override fun handlerMessage(msg: Message?) {
    }

}
