/*
 * Shows one badge passed in through the intent, either as an owned badge with its date or as a
 * greyed-out badge the user has not earned, and sets up sharing for it. provideViewBindingView
 * inflates the layout and stores mBinding, and initViews reads both mBinding and badgeEntity
 * through safe calls, so nothing is filled in when either is null. For owners, initViews builds a
 * share page URL from the badge fields and the cached user's name and avatar. The share button
 * then passes that URL to ShareModeBar with a reduced set of channels.
 */
package com.dallalix.teldatro.ui.activity

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.BadgeDetailLayoutBinding
import com.dallalix.teldatro.model.BadgeEntity
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import java.net.URLEncoder

class BadgeDetailActivity :ToolbarActivity()  {

    private var mBinding: BadgeDetailLayoutBinding?=null
    private var badgeEntity: BadgeEntity?= null
    override fun provideViewBindingView(): View? {
        mBinding = BadgeDetailLayoutBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initViews() {

        // A missing extra leaves badgeEntity null; an extra of another type makes the cast below
        // throw ClassCastException.
        val intentExtra = intent.getSerializableExtra("INTENT_CONTENT")
        if (intentExtra!=null){
            badgeEntity = intentExtra as BadgeEntity
        }

        mBinding?.ivBack?.setOnClickListener { finish() }

        mBinding?.tvBadgeName?.text = badgeEntity?.name
        ImageLoader.load(this,badgeEntity?.pictureUrl,mBinding?.ivBadge)
        if (badgeEntity?.owner ==true){  //勋章所有者
            mBinding?.tvCatchTime?.text =getString(R.string.badge_get_date,badgeEntity?.createTime)
        }else{  //非勋章所有者
            mBinding?.btnBadgeShare?.visibility = View.GONE

            mBinding?.tvCatchTime?.text = getString(R.string.badge_not_get)

            // Saturation 0 turns the badge image grayscale to mark it as not earned; the share
            // button is hidden as well.
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            val colorMatrixColorFilter = ColorMatrixColorFilter(colorMatrix)
            mBinding?.ivBadge?.colorFilter = colorMatrixColorFilter
            mBinding?.tvBadgeName?.setTextColor(resources.getColor(R.color.color_B2B2B2))
        }
        val totalShowMap = ShareUtils.getTotalShowMap(true)
        // Starts from the full channel map and switches off three channels for this share.
        totalShowMap.isQQ = false
        totalShowMap.isDING = false
        totalShowMap.isSYSTEM = false
        val encode1 = badgeEntity?.pictureUrl?.let { URLEncoder.encode(it, "utf-8") }
        val cachedUser = LoginUtils.getCachedUser()
        // The avatar URL is encoded only when a cached user and its thumbUrl both exist.
        var thumbUrl = cachedUser?.thumbUrl
        if (cachedUser!=null && thumbUrl!=null){
            thumbUrl = URLEncoder.encode(thumbUrl, "utf-8")
        }
        // Each value except date is URL-encoded, so a name such as "Gold Star" goes into the query
        // as "Gold+Star". The URL is built once here, so it holds the user data cached when the
        // screen opened.
        val shareUrl = WebViewIntentUtils.getBaseHttpUrl()+"app-share/badge.html?picUrl="+encode1+"&name="+badgeEntity?.name?.let { URLEncoder.encode(it, "utf-8") }+"&userName="+LoginUtils.getCachedUser()?.showName?.let { URLEncoder.encode(it, "utf-8") }+"&userHead="+thumbUrl+"&date="+badgeEntity?.createTime
        mBinding?.btnBadgeShare?.setOnClickListener { ShareModeBar.showShareMode(this,totalShowMap,
            10004,badgeEntity?.pictureUrl,null,getString(R.string.badge_share_title),getString(R.string.badge_share_content,badgeEntity?.name),shareUrl,null,null) }
    }

    override fun addEvents() {
    }

    override fun onClick(v: View?) {
    }

}
