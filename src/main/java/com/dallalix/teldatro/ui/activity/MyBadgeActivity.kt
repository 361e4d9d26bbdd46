/*
 * Shows the signed-in user's badge screen. initViews fills the header with a badge count passed in
 * by the caller and the cached user's round avatar, then attaches an adapter to the badge list.
 * getUserBadge fetches the user's badges and hands the parsed list to that adapter. The adapter
 * has to be attached before the request is sent, because the response callback writes straight
 * into it.
 */
package com.dallalix.teldatro.ui.activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.MyBadgeLayoutBinding
import com.dallalix.teldatro.model.BadgeEntity
import com.dallalix.teldatro.ui.adapter.MyBadgeAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import org.json.JSONObject

/**
 * Description: (我的徽章)
 *
 */
class MyBadgeActivity : ToolbarActivity() {

    private var mBadgeList: MutableList<BadgeEntity> = mutableListOf()
    private var mBadgeNum = 0
    private var mBinding: MyBadgeLayoutBinding? = null
    private var mAdapter: MyBadgeAdapter? = null


    override fun addContentView() {
        mBinding = MyBadgeLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
    }

    override fun initViews() {
        // The count comes from the launching intent's "INTENT_CONTENT" extra and defaults to 0
        // when the extra is absent. It is not derived from the list fetched below.
        mBadgeNum = intent.getIntExtra("INTENT_CONTENT", 0)
        mBinding?.tvBadgeCount?.text = this.getString(R.string.mine_badge_count, mBadgeNum)
        mBinding?.ivBack?.setOnClickListener(View.OnClickListener { finish() })
        // Upgrade the cached avatar URL from http to https
        if (LoginUtils.getCachedUser()?.thumbUrl != null && LoginUtils.getCachedUser()?.thumbUrl?.startsWith(
                "http://"
            ) == true
        ) {
            LoginUtils.getCachedUser()?.thumbUrl =
                LoginUtils.getCachedUser()?.thumbUrl?.replaceFirst("http://", "https://")
        }
        ImageLoader.loadCircle(
            this,
            LoginUtils.getCachedUser()?.thumbUrl,
            mBinding?.ivAvatar,
            R.drawable.my_face
        )
        mAdapter = MyBadgeAdapter(this)
        mBinding?.rvBadge?.adapter = mAdapter
        // Sent last, so that mAdapter already exists when the response callback uses it.
        getUserBadge()
    }

    private fun getUserBadge() {
        val requestUrl = "/teldatro-emblem/emblem/getEmblemListByUser"
        OkHttpRequest.get(requestUrl, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                try {
                    val rootObject = JSONObject(string)
                    // optBoolean returns false when "isError" is missing, so a response without
                    // that key is treated as a success. An error response leaves the list and
                    // adapter untouched.
                    if (!rootObject.optBoolean("isError")) {
                        val dataArray = JSONObject(string).optString("data")
                        // "data" is read as JSON array text and parsed by fastjson into
                        // BadgeEntity objects. The result replaces mBadgeList rather than adding
                        // to it.
                        mBadgeList = JSON.parseArray(dataArray, BadgeEntity::class.java)
                        // An empty or null parse result skips the adapter update, so the list
                        // keeps whatever it showed before.
                        if (!ListUtils.isEmpty(mBadgeList)) {
                            mAdapter?.setList(mBadgeList)
                            mAdapter?.let { adapter ->
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A null body or malformed JSON lands here. It is only logged, and the screen
                    // stays as it was.
                    e.printStackTrace()
                }
            }

            // A failed request only reaches the base callback and changes nothing on screen.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }


    override fun onClick(v: View) {

    }

    override fun addEvents() {}

}
